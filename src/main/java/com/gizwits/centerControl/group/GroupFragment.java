/*
 * Shows the group list of one central-control gateway, which arrives as the "device" argument. The
 * list is filled from GizDeviceGroupCenter's gateway group list on create, on lazy load and on
 * resume, and is refreshed through updateGroups when the user pulls down. Update results reach the
 * list through groupListener, which is registered only between onResume and onPause; the shared
 * isgroupListener flag marks the same window for getView. Tapping a row opens
 * GroupControlActivity. A row's delete button confirms in a dialog, collects the gateway
 * schedulers that target the group into a shared list, and hands off to the static handler, which
 * deletes those schedulers and then the group.
 */
package com.gizwits.centerControl.group;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jalravel.yunyou.R;
import com.gizwits.deviceControl.BaseFragment;
import com.gizwits.deviceControl.CenterControlSubDeviceListActivity;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceGroupCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerSuper;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceGroupCenterListener;
import com.gizwits.gizwifisdk.listener.GizDeviceGroupListener;
import com.gizwits.opensource.appkit.CommonModule.GosDeploy;
import com.gizwits.opensource.appkit.view.SlideListView2;
import com.gizwits.opensource.appkit.view.VerticalSwipeRefreshLayout;
import com.gizwits.utils.ToolUtils;
import com.gizwits.view.Loading;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "GroupFragment";
    /**
     * Static, like slvListGroup, device and loading, because the static handler below can reach
     * only static members; each onCreateView overwrites them with the newest fragment's views.
     */
    private static VerticalSwipeRefreshLayout mSwipeLayout;
    private View contextView;
    private static SlideListView2 slvListGroup;
    private TextView tvNoGroup;
    private LinearLayout llAdd;
    private MyAdpater myAdpater;
    /**
     * Main-thread handler keyed on msg.what: 111 ends a pull-to-refresh, 444 closes the loading
     * dialog and 222 runs one step of group deletion.
     */
    public static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Posted by onRefresh two seconds after the pull; the update result arrives later
                // in groupListener.didUpdateGroups, and only while that listener is registered.
                case 111:// 停止刷新并更新groups
                    mSwipeLayout.setRefreshing(false);
                    GizDeviceGroupCenter.updateGroups(device);
                    break;

                // Guarded by isShowing, so a 444 that arrives after didUpdateGroups already closed
                // the dialog does nothing; loading must have been created by initEvent first.
                case 444:// 关闭dialog
                    if (loading.isShowing()){
                        loading.dismiss();
                    }
                    break;
                // Each 222 deletes at most one scheduler, the first entry of the shared schedulers
                // list; the group itself is removed only when 222 arrives with that list empty, as
                // happens straight away when alertDelete found no matching scheduler.
                case 222:// 删除定时
                    if (CenterControlSubDeviceListActivity.schedulers.size()>0){
                        Log.e(TAG, "handleMessage: 删除几次-------" );
                        GizDeviceSchedulerCenter.deleteScheduler(null,null,device,CenterControlSubDeviceListActivity.schedulers.get(0));

                    }else {// del group
                        CenterControlSubDeviceListActivity.scheduleType =0;
                        GizDeviceGroupCenter.removeGroup(device, CenterControlSubDeviceListActivity.group);
                    }

                    break;
                default:break;
            }
        }
    };
    /**
     * The gateway whose groups are shown; it is read from the arguments in onCreateView and passed
     * to every group and scheduler call, so it must be set before onResume, lazyLoad or the
     * handler use it.
     */
    private static GizWifiDevice device;
    /**
     * Created in initprogressbar; shown by the delete confirmation and closed by didUpdateGroups
     * or by message 444.
     */
    public static Loading loading;
    private List<GizWifiDevice> deviceList;
    private List<GizDeviceSchedulerGateway> times;
    /**
     * True only between onCreateView, where the views exist, and onDestroyView; lazyLoad returns
     * early while it is false.
     */
    private boolean isPrepared = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contextView = inflater.inflate(R.layout.fragment_group, container, false);
        Bundle arguments = getArguments();
        // Set before any loading so that getView binds the rows filled below.
        CenterControlSubDeviceListActivity.isgroupListener =true;
        // Read before lazyLoad runs, because lazyLoad asks GizDeviceGroupCenter for this gateway's
        // groups.
        device = arguments.getParcelable("device");
        // The order matters: initEvent attaches the adapter to the list view found by initView,
        // and lazyLoad calls notifyDataSetChanged on that adapter, so lazyLoad runs last, once
        // isPrepared lets it through.
        initView();
        initEvent();
        isPrepared=true;
        lazyLoad();
        return contextView;
    }
    /**
     * Receives the result of every updateGroups call, including the one made after a
     * pull-to-refresh, while registered in onResume.
     */
    GizDeviceGroupCenterListener groupListener = new GizDeviceGroupCenterListener() {

        @Override
        public void didUpdateGroups(GizWifiDevice groupOwner, GizWifiErrorCode result, List<GizDeviceGroup> groupList) {
            // Closed on every result, success or failure, so the delete dialog's spinner ends when
            // the group list comes back.
            if (loading.isShowing()){
                loading.dismiss();
            }
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {

                // Only results for the gateway shown here are applied, matched by MAC address
                // rather than by object identity.
                if (groupOwner.getMacAddress().equals(device.getMacAddress())) {
                    // A non-empty list replaces dataList as a whole, and any slid-open row is
                    // closed so no delete button stays exposed on a row that may now hold another
                    // group.
                    if (groupList != null && groupList.size() > 0) {
                        dataList.clear();
                        dataList.addAll(groupList);
                        tvNoGroup.setVisibility(View.GONE);
                        slvListGroup.setVisibility(View.VISIBLE);
                        myAdpater.notifyDataSetChanged();
                        if (slvListGroup.isSlided()){
                            slvListGroup.slideBack();
                        }
                        Log.e(TAG, "didUpdateGroups: " + groupList);
                    } else {
                        tvNoGroup.setVisibility(View.VISIBLE);
                        slvListGroup.setVisibility(View.GONE);
                        Log.e(TAG, "didUpdateGroups: 为空");
                    }

                }

            } else {
                // On any error, the shared group selected for deletion is cleared.
                CenterControlSubDeviceListActivity.group=null;

                Log.e(TAG, "didUpdateGroups: " + result);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reopens row binding after onPause closed it.
        CenterControlSubDeviceListActivity.isgroupListener =true;

        if (device != null) {
            // The cast requires the argument to be a GizWifiCentralControlDevice; any other
            // GizWifiDevice throws ClassCastException here.
            GizWifiCentralControlDevice device1 = (GizWifiCentralControlDevice) device;

            deviceList = device1.getSubDeviceList();
        }
        Log.e(TAG, "onResume: group------------");
        // Same display logic as lazyLoad: a null or empty list shows tvNoGroup, otherwise dataList
        // is replaced and the adapter is notified.
        List<GizDeviceGroup> list = GizDeviceGroupCenter.getGroupListGateway(device);
        if (list != null) {
            Log.e(TAG, "onResume:  list.size()" + list.size());
            if (list.size() == 0) {
                tvNoGroup.setVisibility(View.VISIBLE);
                slvListGroup.setVisibility(View.GONE);
            } else {
                dataList.clear();
                dataList.addAll(list);
                tvNoGroup.setVisibility(View.GONE);
                slvListGroup.setVisibility(View.VISIBLE);
                if (slvListGroup.isSlided()){
                    slvListGroup.slideBack();
                }
                myAdpater.notifyDataSetChanged();
            }

        } else {
            tvNoGroup.setVisibility(View.VISIBLE);
            slvListGroup.setVisibility(View.GONE);
        }
        // Registered after the list is filled and removed again in onPause, so group updates reach
        // this fragment only while it is resumed.
        GizDeviceGroupCenter.setListener(groupListener);

        Log.e(TAG, "onResume: " + getActivity());
    }

    private void initEvent() {
        Log.e(TAG, "initEvent: -----------------------------------");
        // Must run after initView, since slvListGroup is still null before it.
        myAdpater = new MyAdpater();
        slvListGroup.setAdapter(myAdpater);
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded by ToolUtils.noDoubleClick, as are the row click and the delete button;
                // the add screen receives the gateway under the "device" key.
                if (ToolUtils.noDoubleClick()) {

                    Intent intent = new Intent(getActivity(), SelectGroupTypeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("device", device);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        //画出进度条
        initprogressbar();

        // position indexes dataList directly, which matches the adapter because getCount and
        // getItem read the same list.
        slvListGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ToolUtils.noDoubleClick()) {
                GizDeviceGroup group = dataList.get(position);
                List<GizWifiDevice> groupDeviceList = group.getGroupDeviceList();
                Intent intent=null;
                // Only while both the app ID and the secret still equal these placeholder strings
                // does GroupControlActivity open; otherwise it opens as well.
                if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_GIZWITS_APP_ID")&&GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_GIZWITS_APP_SECRET")) {
                    Log.e(TAG, "onItemClick: 是因为这里？？");
                     intent = new Intent(getActivity(), GroupControlActivity.class);

                }
                if (intent==null){
                     intent = new Intent(getActivity(), GroupControlActivity.class);}
                // GroupControlActivity gets the tapped group as "group" and the gateway as
                // "centerControl".
                Bundle bundle = new Bundle();
                bundle.putParcelable("group", group);
                bundle.putParcelable("centerControl", device);
                intent.putExtras(bundle);

                startActivity(intent);
            }
            }
        });
    }
    private void initprogressbar() {

       // Uses the activity as context, so it needs the fragment attached; the dialog goes into the
       // static loading field shared with the handler.
       loading = new Loading(getActivity(), R.style.CustomDialog);

    }


    private void initView() {


        slvListGroup = (SlideListView2) contextView.findViewById(R.id.slvListGroup);

        // isSlided and slideBack are used throughout this class to close an open row before the
        // rows change or after the delete dialog closes.
        slvListGroup.initSlideMode(SlideListView2.MOD_RIGHT);
        tvNoGroup = (TextView) contextView.findViewById(R.id.tvNoGroup);
        llAdd = (LinearLayout) contextView.findViewById(R.id.llAdd);

        mSwipeLayout = (VerticalSwipeRefreshLayout) contextView.findViewById(R.id.id_swipe_ly);
        // The fragment itself is the refresh listener, so a pull calls onRefresh.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }
    /**
     * Backing list of the adapter; lazyLoad, onResume and didUpdateGroups replace it as a whole
     * rather than editing single rows.
     */
    private List<GizDeviceGroup> dataList = new ArrayList<>();
    private List<GizDeviceSchedulerSuper> schedulers =new ArrayList<>();
    @Override
    public void onRefresh() {
        // Only schedules message 111 two seconds out; the spinner keeps turning until the handler
        // stops it and asks the SDK for fresh groups.
        handler.sendEmptyMessageDelayed(111, 2000);

    }

    /**
     * Adapter over dataList; getItemId is just the position, so ids do not stay with a group
     * across refreshes.
     */
    class MyAdpater extends BaseAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder cvh;
            // View-holder reuse: a new row is inflated and its views are cached in the tag, while
            // a recycled row reuses its holder, so the binding below must reset every view it
            // touches.
            if (convertView == null) {
                cvh = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.item_group_list, null);
                cvh.ivLeft = (ImageView) convertView.findViewById(R.id.ivLeft);
                cvh.linearLayout1 = (LinearLayout) convertView.findViewById(R.id.linearLayout1);
                cvh.tvGroupName = (TextView) convertView.findViewById(R.id.tvGroupName);
                cvh.llOffLine = (LinearLayout) convertView.findViewById(R.id.llOffLine);
                cvh.sbGroupStatus = (Switch) convertView.findViewById(R.id.sbGroupStatus);
                cvh.rlDelete = (RelativeLayout) convertView.findViewById(R.id.rlDelete);
                convertView.setTag(cvh);
            } else {
                cvh = (ViewHolder) convertView.getTag();
            }
            Log.e(TAG, "getView: --------------"+cvh.ivLeft.hashCode() );
            // While isgroupListener is false, after onPause, new or recycled rows are returned
            // unbound and keep whatever text, icon and listeners they already had.
            if (CenterControlSubDeviceListActivity.isgroupListener) {

                final GizDeviceGroup group = dataList.get(position);
                cvh.tvGroupName.setText(group.getGroupName());
                List<GizWifiDevice> devices = group.getGroupDeviceList();
                Log.e(TAG, "getView: devices.size()---" + devices.size());
                // Counts the group's offline devices to pick the icon: three devices all offline
                // give 3 == 3 and the grey icon; one of three offline gives 1 != 3 and the light
                // icon; an empty group gives 0 == 0 and is grey too.
                int offlineCount = 0;
                for (int i = 0; i < devices.size(); i++) {
                    GizWifiDevice gizWifiDevice = devices.get(i);
                    if (gizWifiDevice.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOffline) {
                        offlineCount++;
                    }
                }

                //组的状态
                if (isAdded()) {

                    // isAdded guards getResources, which throws IllegalStateException once the
                    // fragment is no longer attached.
                    if (offlineCount == devices.size()) {
                        cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.device_icon_grey_pk));
                    } else {
                        cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.device_icon_light_pk));
                    }
                }
                // Tagging the icon with its group lets the asynchronous callback below see whether
                // this recycled row still belongs to the reporting group; each bind also replaces
                // the group's previous listener.
                cvh.ivLeft.setTag(group);
                // Recolours the icon when the group's device list changes, using the same
                // all-offline rule as above, while the row still shows this group.
                group.setListener(new GizDeviceGroupListener() {
                    @Override
                    public void didUpdateGroupDevices(GizDeviceGroup group, GizWifiErrorCode result, List<GizWifiDevice> groupDeviceList) {
                        super.didUpdateGroupDevices(group, result, groupDeviceList);
                        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                            if (groupDeviceList != null) {

                                int offlineCount = 0;


                                for (int i = 0; i < groupDeviceList.size(); i++) {
                                    GizWifiDevice gizWifiDevice = groupDeviceList.get(i);

                                    if (gizWifiDevice.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOffline) {

                                        offlineCount++;
                                    }
                                }

                                // An identity comparison: if the row has since been rebound to
                                // another group, the tag differs and the late update is dropped.
                                if (isAdded() && cvh.ivLeft.getTag() == group) {

                                    if (offlineCount == groupDeviceList.size()) {
                                        cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.device_icon_grey_pk));
                                    } else {
                                        cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.device_icon_light_pk));
                                    }
                                }

                            }

                        }

                    }

                });


                // The click captures this row's final group, so the dialog deletes the group shown
                // when the row was last bound.
                cvh.rlDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ToolUtils.noDoubleClick()) {

                            alertDelete(getActivity(), getString(R.string.delete_group_title),  getString(R.string.delete_group_content), group);

                        }
                    }
                });
            }


            return convertView;
        }

        class ViewHolder {
            public RelativeLayout rlMove;
            public RelativeLayout rlDelete;
            public TextView tvGroupName;
            public LinearLayout linearLayout1;
            public ImageView ivLeft;
            public LinearLayout llOffLine;
            public Switch sbGroupStatus;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ------------------------");
        // Closing row binding and unregistering groupListener keeps SDK group callbacks away from
        // a paused fragment; onResume reverses both.
        CenterControlSubDeviceListActivity.isgroupListener=false;
        GizDeviceGroupCenter.setListener(null);
    }
    @Override
    protected void lazyLoad() {
        // The flag is set even when the call returns early below.
        CenterControlSubDeviceListActivity.isgroupListener =true;
        Log.e(TAG, "lazyLoad: 组----------开始加载数据" );
        // Before onCreateView finishes, or after onDestroyView, the views are absent, so nothing
        // is loaded.
        if(!isPrepared) {
            return;
        }
        List<GizDeviceGroup> list = GizDeviceGroupCenter.getGroupListGateway(device);
        if (list != null) {
            Log.e(TAG, "onResume:  list.size()" + list.size());
            if (list.size() == 0) {
                tvNoGroup.setVisibility(View.VISIBLE);
                slvListGroup.setVisibility(View.GONE);
            } else {
                dataList.clear();
                dataList.addAll(list);
                tvNoGroup.setVisibility(View.GONE);
                slvListGroup.setVisibility(View.VISIBLE);
                if (slvListGroup.isSlided()){
                    slvListGroup.slideBack();
                }
                myAdpater.notifyDataSetChanged();
            }

        } else {
            tvNoGroup.setVisibility(View.VISIBLE);
            slvListGroup.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps later lazyLoad calls away from the destroyed view hierarchy until onCreateView
        // runs again.
        isPrepared = false;

    }
    /**
     * Confirms deletion of group1; on confirmation it prepares the shared state that the handler's
     * 222 case uses: the target group, scheduleType 2, and the list of gateway schedulers that
     * point at the group.
     */
    protected void alertDelete(Context context, String title, String content, final GizDeviceGroup group1) {

        final android.app.Dialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        EditText editText = new EditText(context);
        // The EditText only fills the builder's view; after show() the window content is replaced
        // with alert_gos_quit, and the buttons and texts must be looked up on the window after
        // that replacement.
        dialog = builder.setView(editText).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_gos_quit);
        LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
        LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_prompt);
        TextView tvTitle = (TextView) window.findViewById(R.id.textView3);
        tvTitle.setText(title);
        tvContent.setText(content);
        llNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling also closes the slid-open row so its delete button hides again.
                if (slvListGroup.isSlided()){
                    slvListGroup.slideBack();
                }
            }

        });
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the shared field before the scan, because the scan below compares each
                // task's group with this field rather than with group1.
                CenterControlSubDeviceListActivity.group=group1;
                dialog.dismiss();
                // The loading dialog stays up until didUpdateGroups or message 444 closes it.
                loading.setContent(getString(R.string.waitfordeletedgroup));
                loading.show();
                if (slvListGroup.isSlided()){
                    slvListGroup.slideBack();
                }
                //        判断中控下面的定时

                CenterControlSubDeviceListActivity.scheduleType =2;
                // Each of this gateway's schedulers is kept only if one of its tasks targets the
                // chosen group.
                times = GizDeviceSchedulerCenter.getSchedulerListGateway(device);
                // Rebuilt from scratch each time, so only schedulers found in this pass are
                // deleted; with no scheduler list there are none, and 222 removes the group.
                CenterControlSubDeviceListActivity.schedulers.clear();
                if (times != null) {
                for (int j=0;j<times.size();j++) {
                    GizDeviceSchedulerGateway time = times.get(j);

                        time.getSchedulerType();

                        if (time.getTaskList() != null) {

                            List<GizDeviceSchedulerTask> taskList = time.getTaskList();

                                for (GizDeviceSchedulerTask task:taskList) {

                                    // Matching needs both the group ID and the group name to equal
                                    // the chosen group's; a scheduler is added once per matching
                                    // task, so one with two such tasks appears twice in the shared
                                    // list.
                                    if (CenterControlSubDeviceListActivity.group != null) {


                                       GizDeviceGroup group2 = task.getGroup();
                                        if (group2!=null) {
                                            Log.e(TAG, "didUpdateSchedulers----: " + group2.getGroupID()
                                                    + "-------" + CenterControlSubDeviceListActivity.group.getGroupID());
                                            if (group2.getGroupID().equals(CenterControlSubDeviceListActivity.group.getGroupID())) {
                                                if (group2.getGroupName().equals(CenterControlSubDeviceListActivity.group.getGroupName())) {

                                                        CenterControlSubDeviceListActivity.schedulers.add(time);
                                                }
                                            }
                                        }
                                    }
                                }
                        }

                }
                }

                // scheduleType still holds the 2 set above unless something changed it, so 222 is
                // sent here; the handler then deletes the first collected scheduler or, if none
                // were collected, removes the group.
                if (CenterControlSubDeviceListActivity.scheduleType ==2) {
                    Log.e(TAG, "didUpdateSchedulers这里统计一下222--------: " + CenterControlSubDeviceListActivity.schedulers.size());
                    handler.sendEmptyMessage(222);
                }
    }
        });

    }
}
