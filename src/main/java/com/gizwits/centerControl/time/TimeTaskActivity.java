/*
 * Lists the timed schedulers of a central control device that target one device or one group, with
 * pull-to-refresh. onCreate reads the device or group from the intent extras, finds the central
 * control device that owns it, then builds the views and the adapter over the shared timeList.
 * Each onResume registers the scheduler listener and then either asks the SDK to refresh (when the
 * static isUpdate flag is set) or filters the SDK's cached list straight away. The listener
 * callback applies the same filter to fresh results. onPause clears the listener, and a pull
 * gesture requests a refresh after two seconds.
 */
package com.gizwits.centerControl.time;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalravel.yunyou.R;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerSuper;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizSchedulerType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerCenterListener;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.opensource.appkit.utils.AssetsUtils;
import com.gizwits.opensource.appkit.view.VerticalSwipeRefreshLayout;
import com.gizwits.view.DividerItemDecoration;
import com.gizwits.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class TimeTaskActivity extends GosBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "TimeTaskActivity";
    private RecyclerView mRecyclerView;
    private LinearLayout llAdd;
    private TimeAdapter myAdpater;
    private TextView tvNoScheduler;
    private GizWifiCentralControlDevice centralControlDevice;
    private GizWifiDevice mDevice;
    private GizDeviceGroup mGroup;
    /**
     * Cleared and refilled in place by onResume and by the listener callback; the same instance is
     * handed to the adapter in initEvent.
     */
    private List<GizDeviceSchedulerGateway> timeList = new ArrayList<>();
    private VerticalSwipeRefreshLayout mSwipeLayout;
    /**
     * When true at the next onResume, a fresh fetch is requested instead of reading the cached
     * list, and the flag is reset to false there.
     */
    public static boolean isUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetask);

        // Order matters: initData resolves centralControlDevice for the adapter, and initView must
        // find mRecyclerView and llAdd before initEvent uses them.
        initData();
        initView();
        initEvent();
    }

    private void initData() {

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // If both "device" and "group" are present, the group's owner wins because it is assigned
        // second; if neither is present, centralControlDevice stays null and onResume and onPause
        // skip all scheduler work.
        mDevice = bundle.getParcelable("device");
        mGroup = bundle.getParcelable("group");
        if (mDevice != null) {
            // The cast throws ClassCastException unless the root device really is a
            // GizWifiCentralControlDevice; the same holds for the group owner below.
            centralControlDevice = (GizWifiCentralControlDevice) mDevice.getRootDevice();
        }

        if (mGroup != null) {
            centralControlDevice = (GizWifiCentralControlDevice) mGroup.getGroupOwner();
        }

        Log.e(TAG, "initData: "+centralControlDevice);


    }

    private void initEvent() {

        myAdpater = new TimeAdapter(this, centralControlDevice, mDevice, timeList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.setAdapter(myAdpater);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, AssetsUtils.diptopx(this, 1)));
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opens the editor in create mode with whichever of device or group this screen
                // received, plus the resolved central control device.
                Intent intent = new Intent(TimeTaskActivity.this, SetTimeActivity.class);
                //通过Bundle对象存储需要传递的数据
                Bundle bundle = new Bundle();
                if (mDevice != null) {
                    bundle.putParcelable("device", mDevice);
                }
                if (mGroup != null) {
                    bundle.putParcelable("group", mGroup);
                }

                bundle.putBoolean("isCreate", true);
                bundle.putParcelable("centralControlDevice", centralControlDevice);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    private void initView() {
        setActionBar(true, true, getString(R.string.scheduler));

        mRecyclerView = (RecyclerView) findViewById(R.id.rvTime);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        llAdd = (LinearLayout) findViewById(R.id.llAdd);
        tvNoScheduler = (TextView) findViewById(R.id.tvNoScheduler);


        mSwipeLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
        // A pull gesture calls onRefresh on this activity.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (centralControlDevice != null) {
            // Registered here and cleared in onPause, so scheduler callbacks reach this screen
            // only while it is resumed.
            GizDeviceSchedulerCenter.setListener(scheduleCenterListener);
            if (isUpdate) {
                isUpdate = false;
                // The result arrives asynchronously in scheduleCenterListener.didUpdateSchedulers,
                // which rebuilds the list and the views.
                GizDeviceSchedulerCenter.updateSchedulers(null, null, centralControlDevice);

            } else {
                // If the cached list is null, neither timeList nor the views are touched.
                List<GizDeviceSchedulerGateway> times = GizDeviceSchedulerCenter.getSchedulerListGateway(centralControlDevice);
                if (times != null) {
                    Log.e(TAG, "onResume: "+times.size());
                    timeList.clear();
                    for (int i = 0; i < times.size(); i++) {
                        GizDeviceSchedulerGateway schedulerSuper = times.get(i);
                        GizSchedulerType type = schedulerSuper.getSchedulerType();
                        // Delay schedulers are skipped; every other type is checked task by task.
                        if (type != GizSchedulerType.GizSchedulerDelay) {
                            if (schedulerSuper.getTaskList() != null) {
                                List<GizDeviceSchedulerTask> taskList = schedulerSuper.getTaskList();
                                for (GizDeviceSchedulerTask task : taskList) {

                                    // A match needs both MAC address and did to be equal. A
                                    // scheduler is added once per matching task, so one with two
                                    // tasks for this device appears twice in timeList.
                                    if (mDevice != null) {
                                        GizWifiDevice device = task.getDevice();
                                        if (device != null && device.getMacAddress().equals(mDevice.getMacAddress()) && device.getDid().equals(mDevice.getDid())) {
                                            timeList.add(schedulerSuper);

                                        }
                                    }
                                    if (mGroup != null) {
                                        GizDeviceGroup group = task.getGroup();
                                        if (group != null && group.getGroupID().equals(mGroup.getGroupID())) {
                                            timeList.add(schedulerSuper);

                                        }
                                    }

                                }
                            }
                        }
                    }
                    // An empty result hides the list and shows the no-scheduler text; the adapter
                    // is not notified in that branch.
                    if (timeList.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        tvNoScheduler.setVisibility(View.GONE);
                        myAdpater.notifyDataSetChanged();
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        tvNoScheduler.setVisibility(View.VISIBLE);
                    }

                }
            }


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (centralControlDevice != null) {
            GizDeviceSchedulerCenter.setListener(null);
        }
    }

    /**
     * On success, rebuilds timeList with the same filter as onResume; on any other result code
     * nothing changes, so the previous list and views stay on screen.
     */
    private GizDeviceSchedulerCenterListener scheduleCenterListener = new GizDeviceSchedulerCenterListener() {
        @Override
        public void didUpdateSchedulers(GizWifiDevice schedulerOwner, GizWifiErrorCode result, List<GizDeviceSchedulerSuper> schedulerList) {
            super.didUpdateSchedulers(schedulerOwner, result, schedulerList);
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                if (schedulerList != null) {
                    Log.e(TAG, "didUpdateSchedulers: "+schedulerList.size());
                    timeList.clear();
                    for (int i = 0; i < schedulerList.size(); i++) {
                        // Each entry is cast to the gateway type, so any other subclass in the
                        // list would throw ClassCastException.
                        GizDeviceSchedulerGateway schedulerSuper = (GizDeviceSchedulerGateway) schedulerList.get(i);
                        GizSchedulerType type = schedulerSuper.getSchedulerType();
                        if (type != GizSchedulerType.GizSchedulerDelay) {
                            if (schedulerSuper.getTaskList() != null) {
                                List<GizDeviceSchedulerTask> taskList = schedulerSuper.getTaskList();
                                for (GizDeviceSchedulerTask task : taskList) {

                                    if (mDevice != null) {
                                        GizWifiDevice device = task.getDevice();
                                        if (device != null && device.getMacAddress().equals(mDevice.getMacAddress()) && device.getDid().equals(mDevice.getDid())) {
                                            timeList.add(schedulerSuper);

                                        }
                                    }

                                    if (mGroup != null) {
                                        GizDeviceGroup group = task.getGroup();
                                        if (group != null && group.getGroupID().equals(mGroup.getGroupID())) {
                                            timeList.add(schedulerSuper);

                                        }
                                    }

                                }
                            }
                        }
                    }
                    if (timeList.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        tvNoScheduler.setVisibility(View.GONE);
                        // An open swipe menu is closed before the data set changes, so no row
                        // stays swiped open over changed data.
                        if(myAdpater.menuIsOpen()){
                            myAdpater.closeMenu();
                        }
                        myAdpater.notifyDataSetChanged();
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        tvNoScheduler.setVisibility(View.VISIBLE);
                    }
                }else{
                    mRecyclerView.setVisibility(View.GONE);
                    tvNoScheduler.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Home finishes the activity; the superclass is still called for every item.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity, which
     * is the main thread; the view calls in handleMessage rely on that.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 111:
                    // The spinner stops as soon as the fetch is requested, not when results arrive
                    // in the listener.
                    mSwipeLayout.setRefreshing(false);
                    GizDeviceSchedulerCenter.updateSchedulers(null, null, centralControlDevice);
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        // Message 111 is the only one handleMessage acts on; with the 2000 ms delay the spinner
        // shows for two seconds before the fetch is requested.
        handler.sendEmptyMessageDelayed(111, 2000);
    }
}
