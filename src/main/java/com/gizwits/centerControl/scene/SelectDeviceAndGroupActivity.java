/*
 * Lists the sub-devices and device groups of a central control device passed in through the
 * intent, so the user can pick one and open AddActionActivity with it as a parcelable extra.
 * initEvent first fills deviceList and groupsList from the SDK's cached lists, then asks the SDK
 * for fresh ones. The results arrive in centerControlListener and groupListener, which replace the
 * list contents and notify the two adapters that read those same lists. The Handler switches
 * between the list view (222) and the empty view (333). Code 111, sent two seconds after a
 * pull-to-refresh, requests another update.
 */
package com.gizwits.centerControl.scene;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalravel.yunyou.R;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceGroupCenter;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceGroupCenterListener;
import com.gizwits.gizwifisdk.listener.GizWifiCentralControlDeviceListener;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.opensource.appkit.CommonModule.GosDeploy;
import com.gizwits.opensource.appkit.view.SlideListView2;
import com.gizwits.opensource.appkit.view.VerticalSwipeRefreshLayout;
import com.gizwits.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：SelectDeviceAndGroupActivity 选择设备页面
 */


public class SelectDeviceAndGroupActivity extends GosBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "SelectDeviceAndGroupAct";
    /**
     * Shared by DeviceAdpater, the device click listener and the sub-device callback, so a row
     * position always indexes the same element in all three.
     */
    private List<GizWifiDevice> deviceList = new ArrayList<>();
    /**
     * Shared by GroupAdpater, the group click listener and the group callback in the same way as
     * deviceList.
     */
    private List<GizDeviceGroup> groupsList = new ArrayList<>();
    private DeviceAdpater deviceAdapter;
    private GroupAdpater groupAdapter;
    /**
     * Null when the intent has no "centralControl" extra; then nothing is loaded or requested, and
     * refresh messages do nothing but stop the spinners.
     */
    private GizWifiCentralControlDevice centerControl;
    private VerticalSwipeRefreshLayout mSwipeLayout;
    private TextView tvNoDevice;
    private LinearLayout llAll;
    private ScrollView svListGroup, svNoDevice;
    private View icDeviceList, icGroupList;
    private SlideListView2 slvDevice, slvGroup;
    private TextView tvDeviceTitle, tvGroupTitle;
    private LinearLayout llNoDevices, llNoGroup;
    /**
     * Second pull-to-refresh layout, made visible by message 333 together with svNoDevice and
     * hidden by 222, so a refresh can still be started while the empty view is shown.
     */
    private VerticalSwipeRefreshLayout mSwipeLayout1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device_group);
        setActionBar(true,true,getString(R.string.select_device_group));
        // Order matters: initData sets centerControl, initView finds the list views, and initEvent
        // needs both.
        initData();
        initView();
        initEvent();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The group listener is set through a static call, so clearing it stops group callbacks
        // from reaching this finished activity.
        GizDeviceGroupCenter.setListener(null);
    }

    private void initData() {
        // Read under the key "centralControl"; the starting screen must put the device under
        // exactly this key.
        centerControl = this.getIntent().getParcelableExtra("centralControl");
        if (centerControl != null) {
            // Sub-device results requested later through updateSubDevices are delivered to this
            // listener.
            centerControl.setListener(centerControlListener);
        }
        GizDeviceGroupCenter.setListener(groupListener);
    }

    private void initEvent() {
        // 主动查询设备列表
        if (centerControl != null) {
           // The cached group list is shown at once; updateGroups below requests a fresh list,
           // which later replaces it in groupListener.
           List<GizDeviceGroup> list1 = GizDeviceGroupCenter.getGroupListGateway(centerControl);
            if (list1!=null) {
                groupsList.addAll(list1);

            }
            GizDeviceGroupCenter.updateGroups(centerControl);
            List<GizWifiDevice> list2 = centerControl.getSubDeviceList();
            if (list2!=null) {
                deviceList.addAll(list2);
            }
            // Shows the list view even if both lists are still empty; the size check below then
            // hides llAll in that case.
            handler.sendEmptyMessage(222);
            Log.e(TAG, "initEvent: "+groupsList.size()+deviceList.size() );
            // The result comes back in didUpdateSubDevices, which clears and refills deviceList.
            centerControl.updateSubDevices();
        }
        // The adapters hold no copy of the data; they read deviceList and groupsList directly, so
        // notifyDataSetChanged is enough after the lists change.
        deviceAdapter = new DeviceAdpater();
        slvDevice.setAdapter(deviceAdapter);
        slvDevice.setFocusable(false);
        groupAdapter = new GroupAdpater();
        slvGroup.setAdapter(groupAdapter);

        // Only the initial empty check; afterwards both callbacks set tvNoDevice and llAll each
        // time new data arrives.
        if ( deviceList.size() == 0 && groupsList.size() == 0) {
            tvNoDevice.setVisibility(View.VISIBLE);
            llAll.setVisibility(View.GONE);
        }
        slvGroup.setFocusable(false);
        slvDevice.initSlideMode(SlideListView2.MOD_FORBID);
        slvGroup.initSlideMode(SlideListView2.MOD_RIGHT);

        slvDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if (ToolUtils.noDoubleClick()) {
                    Intent intent;
                    // The target screen depends on the configured app id and secret; any other
                    // configuration falls back to AddActionActivity, the same as the first
                    // branch.
                    if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_1")&&GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_1")) {
                        intent = new Intent(SelectDeviceAndGroupActivity.this, AddActionActivity.class);
                    } else if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_2")&&GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_2")) {
                        intent = new Intent(SelectDeviceAndGroupActivity.this, AddActionActivity.class);
                    } else {
                        intent = new Intent(SelectDeviceAndGroupActivity.this, AddActionActivity.class);
                    }
                    // The click position indexes deviceList directly, which matches the row
                    // because DeviceAdpater takes its count and items from the same list.
                    GizWifiDevice device = deviceList.get(position);
                    Bundle bundle = new Bundle();
                    // The receiving screen must read the device under the key "GizWifiDevice"; a
                    // group is passed under "group" instead.
                    bundle.putParcelable("GizWifiDevice", device);
                    Log.e(TAG, "onItemClick: device--"+device );
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        slvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ToolUtils.noDoubleClick()) {
                    Intent intent;
                    // The screen is chosen the same way as for device rows.
                    if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_1")&&GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_1")) {
                        intent = new Intent(SelectDeviceAndGroupActivity.this, AddActionActivity.class);
                    } else if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_2")&&GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_2")) {
                        intent = new Intent(SelectDeviceAndGroupActivity.this, AddActionActivity.class);
                    } else {
                        intent = new Intent(SelectDeviceAndGroupActivity.this, AddActionActivity.class);
                    }
                    // As with devices, the position matches groupsList because GroupAdpater is
                    // backed by it.
                    GizDeviceGroup group = groupsList.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("group", group);
                    Log.e(TAG, "onItemClick: group---"+group );
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }

    private void initView() {
        tvNoDevice = (TextView) findViewById(R.id.tvNoDevice);
        llAll = (LinearLayout) findViewById(R.id.llALL);
        svListGroup = (ScrollView) findViewById(R.id.svListGroup);
        svNoDevice = (ScrollView) findViewById(R.id.svNoDevice);
        icDeviceList = findViewById(R.id.icDeviceList);
        icGroupList = findViewById(R.id.icGroupList);
        // Both included layouts use the same inner ids, so each lookup starts from its own include
        // root to tell the device list from the group list.
        slvDevice = (SlideListView2) icDeviceList.findViewById(R.id.slideListView1);
        slvGroup = (SlideListView2) icGroupList.findViewById(R.id.slideListView1);
        llNoDevices = (LinearLayout) slvDevice.findViewById(R.id.llHaveNotDevice);
        llNoGroup = (LinearLayout) slvGroup.findViewById(R.id.llHaveNotDevice);
        tvDeviceTitle = (TextView) icDeviceList.findViewById(R.id.tvListViewTitle);
        tvGroupTitle = (TextView) icGroupList.findViewById(R.id.tvListViewTitle);
        tvDeviceTitle.setText(getString(R.string.device_list));
        tvGroupTitle.setText(getString(R.string.group_list));
        // 下拉刷新
        mSwipeLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.id_swipe_ly);
        // Both swipe layouts report to the same onRefresh, so a pull on either one triggers the
        // same delayed update.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // 下拉刷新
        mSwipeLayout1 = (VerticalSwipeRefreshLayout) findViewById(R.id.id_swipe_ly1);
        mSwipeLayout1.setOnRefreshListener(this);
        mSwipeLayout1.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

    }

    /**
     * Handles the answer to updateSubDevices, called from initEvent and from message 111.
     */
    GizWifiCentralControlDeviceListener centerControlListener = new GizWifiCentralControlDeviceListener() {
        @Override
        public void didUpdateSubDevices(GizWifiCentralControlDevice centralControlDevice, GizWifiErrorCode result,
                                        List<GizWifiDevice> subDevices) {
            super.didUpdateSubDevices(centralControlDevice, result, subDevices);
            // Three outcomes: success with a list replaces deviceList and shows the list view
            // (222), success with a null list shows the empty view (333), and any error code only
            // shows a toast and leaves the screen as it is.
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                if (subDevices != null) {
                    deviceList.clear();
                    deviceList.addAll(subDevices);
                    Log.e(TAG, "didUpdateSubDevices: "+deviceList.size() );
                    deviceAdapter.notifyDataSetChanged();
                    // The combined check considers both lists, e.g. 0 sub-devices but 3 groups
                    // still shows llAll, since only 0 and 0 shows tvNoDevice.
                    if ( deviceList.size() == 0 && groupsList.size() == 0) {
                        tvNoDevice.setVisibility(View.VISIBLE);
                        llAll.setVisibility(View.GONE);
                    } else {
                        llAll.setVisibility(View.VISIBLE);
                        tvNoDevice.setVisibility(View.GONE);
                    }
                    handler.sendEmptyMessage(222);
                }else {
                    handler.sendEmptyMessage(333);
                }
            } else {
                Toast.makeText(SelectDeviceAndGroupActivity.this,toastError(result), toastTime).show();
            }
        }
    };

    /**
     * Mirrors the sub-device listener for groups: on success it replaces groupsList, refreshes
     * GroupAdpater and updates the same empty check over both lists.
     */
    GizDeviceGroupCenterListener groupListener = new GizDeviceGroupCenterListener() {
        @Override
        @SuppressLint("WrongConstant")
        public void didUpdateGroups(GizWifiDevice gizWifiDevice, GizWifiErrorCode result, List<GizDeviceGroup> list) {
            super.didUpdateGroups(gizWifiDevice, result, list);
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                if (list != null) {
                    groupsList.clear();
                    groupsList.addAll(list);
                    // The log tag text names the sub-device callback, but this line reports the
                    // group count.
                    Log.e(TAG, "didUpdateSubDevices: "+list.size() );
                    groupAdapter.notifyDataSetChanged();
                    if ( deviceList.size() == 0 && groupsList.size() == 0) {
                        tvNoDevice.setVisibility(View.VISIBLE);
                        llAll.setVisibility(View.GONE);
                    } else {
                        llAll.setVisibility(View.VISIBLE);
                        tvNoDevice.setVisibility(View.GONE);
                    }
                    handler.sendEmptyMessage(222);
                }else {
                    handler.sendEmptyMessage(333);
                }
            } else {
                Toast.makeText(SelectDeviceAndGroupActivity.this,toastError(result), toastTime).show();
            }
        }
    };

    /**
     * Created while the activity is built, so it is bound to the main thread's looper and every
     * message below changes views on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 111: end both refresh spinners and ask for fresh groups and sub-devices; the new
                // data arrives through the two listeners.
                case 111:
                    mSwipeLayout.setRefreshing(false);
                    mSwipeLayout1.setRefreshing(false);
                    if (centerControl != null) {
                        GizDeviceGroupCenter.updateGroups(centerControl);
                        centerControl.updateSubDevices();
                    }
                    break;
                // 222: show the scrolling lists and hide the empty view with its swipe layout.
                case 222:
                    svNoDevice.setVisibility(View.GONE);
                    svListGroup.setVisibility(View.VISIBLE);
                    mSwipeLayout1.setVisibility(View.GONE);
                    break;
                // 333: the reverse of 222, shown when a successful callback delivers a null list.
                case 333:
                    svNoDevice.setVisibility(View.VISIBLE);
                    svListGroup.setVisibility(View.GONE);
                    mSwipeLayout1.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The activity finishes and the call still falls through to the superclass, whose
                // result is returned.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One holder type serves both adapters, since device and group rows inflate the same row
     * layout.
     */
    class ViewHolder {
        public ImageView ivLeft;
        public TextView tvDeviceName;
        public TextView tvDeviceState;
    }

    class DeviceAdpater extends BaseAdapter {

        @Override
        public int getCount() {
            return deviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return deviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so an id is only meaningful against the current
            // list contents.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder cvh;
            // A row view is inflated only when none is offered for reuse; a recycled row keeps its
            // holder in its tag.
            if (convertView == null) {
                cvh = new ViewHolder();
                convertView = View.inflate(SelectDeviceAndGroupActivity.this, R.layout.item_select_devcie_group, null);
                cvh.ivLeft = (ImageView) convertView.findViewById(R.id.ivLeft);
                cvh.tvDeviceName = (TextView) convertView.findViewById(R.id.tvDeviceName);
                cvh.tvDeviceState = (TextView) convertView.findViewById(R.id.tvDeviceState);
                convertView.setTag(cvh);
            } else {
                cvh = (ViewHolder) convertView.getTag();
            }
            GizWifiDevice device = deviceList.get(position);
            // Rows show the alias and fall back to the product name when the alias is empty.
            if (device.getAlias().isEmpty()) {
                cvh.tvDeviceName.setText(device.getProductName());
            }else {
                cvh.tvDeviceName.setText(device.getAlias());
            }
            // Text follows the net status, and the icon follows both status and isLAN, e.g.
            // offline on LAN gives light_off, and online but not on LAN gives light_on_not.
            if (device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOffline) {// 设备离线
                cvh.tvDeviceState.setText(R.string.device_offline);// 离线状态
                if (device.isLAN()) {
                    cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.light_off));// 图标
                } else {
                    cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.light_off_not));// 图标
                }
            } else if (device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceControlled
                    || device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOnline) {// 设备在线
                cvh.tvDeviceState.setText(getString(R.string.device_online));// 在线状态
                if (device.isLAN()) {
                    cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.light_on));// 图标
                } else {
                    cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.light_on_not));// 图标
                }
            }

            return convertView;
        }

    }

    class GroupAdpater extends BaseAdapter {

        @Override
        public int getCount() {
            return groupsList.size();
        }

        @Override
        public Object getItem(int position) {
            return groupsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder cvh;
            if (convertView == null) {
                cvh = new ViewHolder();
                convertView = View.inflate(SelectDeviceAndGroupActivity.this, R.layout.item_select_devcie_group, null);
                cvh.ivLeft = (ImageView) convertView.findViewById(R.id.ivLeft);
                cvh.tvDeviceName = (TextView) convertView.findViewById(R.id.tvDeviceName);
                cvh.tvDeviceState = (TextView) convertView.findViewById(R.id.tvDeviceState);
                convertView.setTag(cvh);
            } else {
                cvh = (ViewHolder) convertView.getTag();
            }
            GizDeviceGroup group = groupsList.get(position);
            // A group's icon is grey when every member is offline, e.g. 3 of 3 offline gives grey,
            // while 2 of 3 gives the lit icon. An empty group also gets grey, because 0 offline
            // equals size 0.
            List<GizWifiDevice> devices = group.getGroupDeviceList();
            Log.e(TAG, "getView: devices.size()---"+devices.size() );
            int offlineCount = 0;
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOffline) {
                    offlineCount++;
                }
            }

            if (offlineCount == devices.size()) {// 设备离线
                cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.device_icon_grey_pk));// 图标
            } else {
                cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.device_icon_light_pk));// 图标
            }
            cvh.tvDeviceName.setText(group.getGroupName());

            // Group rows show no status line.
            cvh.tvDeviceState.setVisibility(View.GONE);
            return convertView;
        }

    }

    @Override
    public void onRefresh() {
        // The update is only requested two seconds later through message 111, which also stops the
        // spinner.
        handler.sendEmptyMessageDelayed(111, 2000);
    }
}
