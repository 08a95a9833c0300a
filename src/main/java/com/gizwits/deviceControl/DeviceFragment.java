/*
 * Shows a gateway's sub-devices in a slide-to-delete list and its scenes as a horizontal strip of
 * tiles. SDK callbacks for the gateway, the scene center and tapped devices post messages to the
 * Handler hand. Message 666 reloads the saved scene tiles from SharedPreferences, keyed by the
 * gateway MAC, then posts 123 to rebuild the device list and 222 to merge the gateway's scenes
 * into the tiles; onPause writes the tiles back. Static fields and
 * CenterControlSubDeviceListActivity's static flags are shared with that activity, and its
 * isdeviceListener flag gates the gateway and scene callbacks and row binding. Deleting a
 * sub-device goes through the static handler, which removes the schedulers that reference it
 * before the device itself.
 */
package com.gizwits.deviceControl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.jalravel.yunyou.R;
import com.gizwits.centerControl.scene.DeviceSceneSettingActivty;
import com.gizwits.centerControl.scene.IntelligentSceneActivty;
import com.gizwits.centerControl.scene.StringListUtils;
import com.gizwits.custom.TanksMonitorActivity;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceGroupCenter;
import com.gizwits.gizwifisdk.api.GizDeviceScene;
import com.gizwits.gizwifisdk.api.GizDeviceSceneCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSceneItem;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerSuper;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizDeviceSceneStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSceneCenterListener;
import com.gizwits.gizwifisdk.listener.GizDeviceSceneListener;
import com.gizwits.gizwifisdk.listener.GizWifiCentralControlDeviceListener;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.gizwits.gizwifisdk.log.SDKLog;
import com.gizwits.opensource.appkit.CommonModule.GosDeploy;
import com.gizwits.opensource.appkit.utils.AssetsUtils;
import com.gizwits.opensource.appkit.view.SlideListView2;
import com.gizwits.opensource.appkit.view.VerticalSwipeRefreshLayout;
import com.gizwits.utils.ToolUtils;
import com.gizwits.view.Loading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

/**
 * Extends BaseFragment for its lazyLoad hook and acts as the pull-to-refresh listener.
 * onCreateView must call initData, initView and initEvent in that order: initEvent uses the views
 * found by initView and the gateway read by initData.
 */
public class DeviceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "DeviceFragment";
    private View contextView;
    /**
     * Public and static, so it is visible outside this fragment. Each long-press on a scene tile
     * flips it. onResume, lazyLoad and handler 222 set it back to false; 222 does this when a
     * saved scene tile no longer has a gateway scene behind it.
     */
    public static boolean isDelete = false;
    private VerticalSwipeRefreshLayout mSwipeLayout;
    private static GizWifiDevice device = null;
    /**
     * Static because the static handler's message 444 dismisses it. It is created in
     * initprogressbar, shown while a sub-device is being deleted, and dismissed in
     * didUpdateSubDevices.
     */
    private static Loading loading;
    private myadapter adapter;
    /**
     * Copy of the gateway's sub-device list, refilled on each message 123. Adapter rows index it
     * directly. The row click listener shifts ListView positions by the header count before
     * indexing it.
     */
    private List<GizWifiDevice> mySubDevicelist =
            new ArrayList<GizWifiDevice>();
    private LinearLayout llAdd;
    private SlideListView2 slideListView1;
    private LinearLayout llMore;
    private LinearLayout llLeftMore;
    private LinearLayout llScene;
    /**
     * Quarter of the screen width in pixels, handed to RecyclerAdapter; a 1080 px wide screen
     * gives 270.
     */
    private int width;
    private RecyclerView mRecyclerView;//场景列表
    /**
     * Scene tiles as maps with the keys name, icon and id, saved to SharedPreferences under the
     * gateway MAC. A negative id (-1 to -4) marks a default tile. A non-negative id is a gateway
     * scene ID, and the code parses it with Integer.parseInt.
     */
    private List<Map<String, Object>> allList = new ArrayList<Map<String, Object>>();
    /**
     * Latest scenes reported by the gateway, replaced wholesale in didUpdateScenes and in message
     * 666 before 222 merges them into allList.
     */
    private List<GizDeviceScene> scenesList = new ArrayList<GizDeviceScene>();
    /**
     * The default tiles: the same map objects that also sit in allList with negative ids. Message
     * 666 rebuilds it, and handler 222 compares its size against allList to decide between adding
     * and pruning tiles.
     */
    private List<Map<String, Object>> listfalse =
            new ArrayList<Map<String, Object>>();
    private RecyclerAdapter mAdapter;
    /**
     * True while message 666 rebuilds allList from preferences. The tile strip's touch listener
     * returns this value, so touches are consumed during that time.
     */
    private boolean mIsRefreshing;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Distinct tile names from allList, rebuilt at the end of each 222 pass. The same list object
     * is given to RecyclerAdapter, and AlertAdd copies it into the "names" extra.
     */
    List<String> defaultNames = new ArrayList<String>();
    /**
     * Set whenever a row tap requests a subscribe, and cleared after navigating. didSetSubscribe
     * opens the monitor screen only while it is true, so a subscribe result that follows no tap
     * here causes no navigation.
     */
    private boolean isSkip = false;
    private LinearLayout llActionModule;
    private LinearLayout llNoDevice;
    private View headerView;
    private List<GizDeviceSchedulerSuper> schedulers = new ArrayList<GizDeviceSchedulerSuper>();
    private boolean isDeleteScheduler = false;
	private RelativeLayout rlDeviceList;
    private boolean isDelete1;
	/**
	 * The gateway taken from the "device" argument. It is static so the static handler can reach
	 * it, and it may be null; most paths check for that.
	 */
	private static GizWifiCentralControlDevice centralControlDevice;
    /**
     * Preferences file "set". Each gateway's serialized tile list is stored under that gateway's
     * MAC address.
     */
    private SharedPreferences spf;
    /**
     * "Wait for device" progress dialog. It is dismissed at once if the gateway is already
     * controlled, and otherwise by didUpdateNetStatus.
     */
    private ProgressDialog dialog2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contextView = inflater.inflate(R.layout.fragment_device, container, false);
        initData();
        initView();
        initEvent();

        // lazyLoad posts 666 only when isPrepared is true. It must therefore be set after the
        // views exist and before this call, or the first load is skipped.
        isPrepared = true;
        lazyLoad();
        return contextView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause clears this shared flag. Without setting it again, the gateway and scene
        // callbacks and getView would ignore updates after returning to this screen.
        CenterControlSubDeviceListActivity.isdeviceListener = true;
        isDelete = false;
        // The scene-center listener is set through a static setter. Setting it again on each
        // resume makes this fragment's listener the one that receives scene updates.
        GizDeviceSceneCenter.setListener(listener);
        if (centralControlDevice != null) {
            SDKLog.e("DeviceFragment OnResume  setListener centralControlDevice------------------" + centralControlListener);
            centralControlDevice.setListener(centralControlListener);
        }
        // Triggers the full reload: tiles from preferences, then device list (123) and scenes
        // (222).
        hand.sendEmptyMessage(666);
        Log.e(TAG, "onResume: device---------------");
    }

    private void initData() {
        // Reads the gateway from the arguments; getArguments must not be null here. A missing
        // "device" entry leaves centralControlDevice null.
        centralControlDevice = getArguments().getParcelable("device");
        spf = getActivity().getSharedPreferences("set", Context.MODE_PRIVATE);
        // Set here as well as in onResume, so callbacks arriving before the first resume are
        // handled.
        CenterControlSubDeviceListActivity.isdeviceListener = true;
    }

    private void initView() {
        llScene = (LinearLayout) contextView.findViewById(R.id.llScene);
        //刷新控件
        mSwipeLayout = (VerticalSwipeRefreshLayout) contextView.findViewById(R.id.id_swipe_ly);
        // Pulling down calls onRefresh, which asks the gateway for its sub-devices and stops the
        // spinner two seconds later.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mRecyclerView = (RecyclerView) contextView.findViewById(R.id.recyclerview);
        rlDeviceList = (RelativeLayout) contextView.findViewById(R.id.rlDeviceList);
        llActionModule = (LinearLayout) contextView.findViewById(R.id.llActionModule);
        slideListView1 = (SlideListView2) contextView.findViewById(R.id.slideListView1);
        llMore = (LinearLayout) contextView.findViewById(R.id.llMore);
        llLeftMore = (LinearLayout) contextView.findViewById(R.id.llLeftMore);
        slideListView1.initSlideMode(SlideListView2.MOD_RIGHT);
        llAdd = (LinearLayout) contextView.findViewById(R.id.llAdd);
    }

    /**
     * Makes a ListView tall enough to show every row at once. It measures each row from the
     * adapter and sums the heights plus the dividers between rows. When headers were added before
     * setAdapter, getAdapter returns the header-wrapping adapter, so header rows are counted too.
     * Example: three rows of 120 px with 2 px dividers give 360 + 2 × 2 = 364. A list with no
     * adapter is left unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Builds the loading dialog used later when deleting, and shows the wait dialog until the
     * gateway reaches the controlled state. If it is controlled already, the wait dialog is
     * dismissed right away.
     */
    private void initprogressbar() {
        loading = new Loading(getActivity(), R.style.CustomDialog);
        dialog2 = new ProgressDialog(getActivity());
        dialog2.setMessage(getResources().getString(R.string.waitfordevice));
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.show();
        if (centralControlDevice != null){
            Log.e(TAG, "initprogressbar: "+centralControlDevice.getNetStatus());
            if (centralControlDevice.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceControlled) {
                dialog2.dismiss();
            }
        }
    }

    private void initEvent() {

        // Must run before anything can call loading.show(), because it creates the static loading
        // dialog.
        initprogressbar();
        adapter = new myadapter();
        // Header views must be added before setAdapter. This header (title and no-device notice)
        // is position 0. The gateway row, when enabled, is position 1, and sub-devices follow;
        // this is why the click listener subtracts 1 or 2.
        slideListView1.addHeaderView(createHeaderView2());
        if (GosDeploy.appConfig_ShowGatewayDataPoint()){
            slideListView1.addHeaderView(createHeaderView1());
        }

        slideListView1.setAdapter(adapter);
        // Sized once here with whatever rows exist; message 123 resizes the list after every
        // refresh.
        setListViewHeightBasedOnChildren(slideListView1);
        // Without the scene module, the tile strip is hidden and the device list's margins are set
        // to zero so it fills the space.
        if (!GosDeploy.appConfig_SceneModule()){
            llActionModule.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(rlDeviceList.getLayoutParams());
            lp.setMargins(0, 0, 0, 0);
            rlDeviceList.setLayoutParams(lp);
        }
        //获取屏幕的分辨率
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Subtracting diptopx of 0 removes nothing, so each tile gets exactly a quarter of the
        // screen width.
        width = (metric.widthPixels - AssetsUtils.diptopx(getActivity(), 0)) / 4;

        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // RecyclerAdapter needs the gateway, so without one mAdapter stays null.
        if (centralControlDevice != null) {
            mAdapter = new RecyclerAdapter(getActivity(), allList, scenesList, centralControlDevice, defaultNames, width);
        }
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // A tap on a tile does nothing here. A long-press flips isDelete and redraws every tile so
        // the adapter picks up the new flag.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(),
                mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e(TAG, "onItemLongClick: 长按点击触发------------");
                if (isDelete) {
                    isDelete = false;
                } else {
                    isDelete = true;
                }
                mAdapter.notifyDataSetChanged();
            }
        }));

        // Shows the right-hand "more" hint at the start of the strip, the left-hand hint at its
        // end, and neither in between. Example: with 6 tiles, when the last visible index reaches
        // 5 (item count 6 minus 1), only llLeftMore is shown. An empty strip reports -1 as the
        // first visible position, which falls into the first branch.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisible = mLinearLayoutManager.findFirstVisibleItemPosition();
                int lastVisible = mLinearLayoutManager.findLastVisibleItemPosition();
                // firstVisible is checked first, so when every tile fits on screen the right-hand
                // hint wins over the left.
                if (firstVisible <= 0) {
                    llLeftMore.setVisibility(View.GONE);
                    llMore.setVisibility(View.VISIBLE);
                } else if (lastVisible>= (mAdapter.getItemCount() - 1)) {
                    llLeftMore.setVisibility(View.VISIBLE);
                    llMore.setVisibility(View.GONE);
                } else {
                    llLeftMore.setVisibility(View.GONE);
                    llMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0){
                    isSlidingToLast = true;
                }else{
                    isSlidingToLast = false;
                }
            }

        });
        //添加按钮
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!GosDeploy.appConfig_SceneModule()){
                    Intent intent = new Intent(getActivity(), AddSubDeviceActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("centralControl", centralControlDevice);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else {
                    AlertAdd();
                }

            }
        });

        slideListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // noDoubleClick throttles taps, so a quick second tap does not subscribe again.
                if (ToolUtils.noDoubleClick()) {
                    if (mySubDevicelist.size() > 0) {
                        Log.e(TAG, "onItemClick  mySubDevicelist------: " + mySubDevicelist.size());
                        GizWifiDevice device = null;
                        // Turns the ListView position into a list index by skipping the headers.
                        // Example: with the gateway row shown, position 2 is sub-device 0.
                        // Positions 0 and 1 fall outside the range and leave device null.
                        if (GosDeploy.appConfig_ShowGatewayDataPoint()) {
                            if ((position - 2) >= 0 && (position - 2) < mySubDevicelist.size()) {
                                device = mySubDevicelist.get(position - 2);
                            }
                        } else {
                            if ((position - 1) >= 0 && (position - 1) < mySubDevicelist.size()) {
                                device = mySubDevicelist.get(position - 1);
                            }
                        }
                        if (device != null) {
                            // Subscribe results for this device come back to deviceListener, which
                            // opens the monitor screen.
                            device.setListener(deviceListener);
                            Log.e(TAG, "onResume3333333: " + deviceListener.hashCode());
                            boolean isAuto = false;
                            Log.e(TAG, "onItemClick: ---------------------------------");
                            // Each configured map pairs product keys with values. When the tapped
                            // device's product key matches, that value is passed to setSubscribe
                            // and isAuto skips the manual prompt. Duplicate matches subscribe once
                            // per match.
                            List<Map<String, String>> list = GosDeploy.appConfig_ProductList();
                            for (Map<String, String> map2 : list) {
                                String productkey = device.getProductKey();
                                for (Map.Entry<String, String> entry1 : map2.entrySet()) {
                                    if (productkey.equals(entry1.getKey())) {
                                        isAuto = true;
                                        Log.e(TAG, "onItemClick: 开始订阅");
                                        isSkip = true;
                                        device.setSubscribe(entry1.getValue(), true);
                                    }
                                }
                            }

                            // The manual prompt appears only for an online, unbound sub-device
                            // that has a did and whose product key is not configured. In every
                            // other state, an unconfigured device is subscribed with null.
                            if (device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOnline && !TextUtils.isEmpty(device.getDid())
                                    && !device.isBind() && device.getProductType() == GizWifiDeviceType.GizDeviceSub) {
                                if (!isAuto) {
                                    final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(new EditText(getActivity())).create();
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                    Window window = dialog.getWindow();
                                    //设置窗口的内容页面,alert_gos_edit_name.xml文件中定义view内容
                                    window.setContentView(R.layout.alert_gos_edit_name);
                                    TextView title = (TextView) window.findViewById(R.id.tvTitle);
                                    title.setText(getResources().getString(R.string.pleaseenterps));
                                    final EditText remarkname = (EditText) window.findViewById(R.id.remarkname);
                                    remarkname.setHint(getResources().getString(R.string.pleaseenter32ps));
                                    final LinearLayout llyes = (LinearLayout) window.findViewById(R.id.llSure);
                                    LinearLayout llno = (LinearLayout) window.findViewById(R.id.llNo);
                                    llno.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    final GizWifiDevice finalDevice = device;
                                    llyes.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            String ps = remarkname.getText().toString();
                                            // Only input of exactly 32 characters is accepted. For
                                            // example, 31 characters shows the error toast and
                                            // leaves the dialog open.
                                            if (!TextUtils.isEmpty(ps) && ps.length() == 32) {
                                                finalDevice.setSubscribe(remarkname.getText().toString(), true);
                                                isSkip = true;
                                                // Hides the keyboard using the activity's decor view
                                                // token before the dialog closes.
                                                View view = getActivity().getWindow().peekDecorView();//隐藏键盘
                                                if (view != null) {
                                                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                                }
                                                dialog.dismiss();
                                            } else {
                                                Toast.makeText(getActivity(), getResources().getString(R.string.psiserror), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });

                                }
                            } else {
                                if (!isAuto) {
                                    Log.e(TAG, "onItemClick: 订阅-----");
                                    // A null first argument subscribes without a value from the
                                    // config or the prompt. isSkip makes the success callback
                                    // navigate.
                                    device.setSubscribe(null, true);
                                    isSkip = true;
                                }

                            }

                        }
                    }
                }
            }
        });

        llScene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.noDoubleClick()) {
                    // Opens the scene screen, passing the gateway under "device".
                    Intent intent = new Intent(getActivity(), IntelligentSceneActivty.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("device", centralControlDevice);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the tile strip ignores gestures while
                // message 666 rebuilds allList.
                return mIsRefreshing;
            }
        });
    }

    /**
     * Shows the gateway itself as the first list row, with its delete button hidden. Its status
     * and icon are set once when the view is built, and tapping it opens TanksMonitorActivity
     * with request code 1.
     */
    private View createHeaderView1() {
        // Stored in the field headerView, which message 123 reads. The local in createHeaderView2
        // shadows it, so only this header sets the field.
        headerView = LayoutInflater.from(slideListView1.getContext()).inflate(R.layout.item_gos_subdevice_list, null);

        RelativeLayout rlDevice = (RelativeLayout) headerView.findViewById(R.id.rl_device);
        TextView tvDeviceName = (TextView) headerView.findViewById(R.id.tvDeviceName);
        TextView tvDeviceMac = (TextView) headerView.findViewById(R.id.tvDeviceMac);
        RelativeLayout rlDelete = (RelativeLayout) headerView.findViewById(R.id.delete1);
        // The gateway row never shows the slide-out delete button.
        rlDelete.setVisibility(View.GONE);
        if (centralControlDevice != null) {
            if (!TextUtils.isEmpty(centralControlDevice.getAlias())) {
                tvDeviceName.setText(centralControlDevice.getAlias());
            } else {
                tvDeviceName.setText(centralControlDevice.getProductName());
            }
            ImageView ivLeft = (ImageView) headerView.findViewById(R.id.imgLeft);
            rlDevice.setPadding(0, 0, 0, 0);
            // Only offline, online and controlled statuses change the text and icon; any other
            // status keeps the layout defaults. isLAN picks between the two icon variants.
            if (centralControlDevice.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOffline) {
                tvDeviceMac.setText(getString(R.string.device_offline));
                if (centralControlDevice.isLAN()) {
                    ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.device_icon_grey_pk));
                } else {
                    ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.device_icon_grey_pk_not));
                }
            } else if (centralControlDevice.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceControlled ||
                    centralControlDevice.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOnline) {
                tvDeviceMac.setText(getString(R.string.device_online));
                if (centralControlDevice.isLAN()) {
                    ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.device_icon_light_pk));
                } else {
                    ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.device_icon_light_pk_not));
                }
            }

            rlDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), TanksMonitorActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("GizWifiDevice", centralControlDevice);
                    intent.putExtras(bundle);
                    // Request code 1 is also used when the monitor screen is opened after a
                    // subscribe.
                    startActivityForResult(intent, 1);
                }
            });
        }
        return headerView;
    }

    /**
     * 子设备列表 adapter
     */
    class myadapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mySubDevicelist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder cvh;

            // Standard holder pattern: a recycled row reuses its looked-up views from the tag
            // instead of searching again.
            if (convertView == null) {
                cvh = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.item_gos_subdevice_list, null);
                cvh.rlDevice = (RelativeLayout) convertView
                        .findViewById(R.id.rl_device);
                cvh.sbDeviceStatus = (Switch) convertView
                        .findViewById(R.id.sbDeviceStatus);
                cvh.tvDeviceName = (TextView) convertView
                        .findViewById(R.id.tvDeviceName);
                cvh.tvDeviceMac = (TextView) convertView
                        .findViewById(R.id.tvDeviceMac);
                cvh.llOffLine = (LinearLayout) convertView.findViewById(R.id.llOffLine);
                cvh.ivLeft = (ImageView) convertView.findViewById(R.id.imgLeft);
                cvh.rlDelete = (RelativeLayout) convertView.findViewById(R.id.delete1);
                convertView.setTag(cvh);
            } else {
                cvh = (ViewHolder) convertView.getTag();
            }

            // Rows bind only while the shared flag is on. Otherwise a recycled row keeps its
            // previous device's contents, and a new row keeps the layout defaults.
            if (CenterControlSubDeviceListActivity.isdeviceListener) {
                Log.e(TAG, "getView: 这里不跑吧");
                final GizWifiDevice gizWifiDevice = mySubDevicelist.get(position);

                // Offline hides llOffLine and online or controlled shows it. isLAN again picks the
                // icon variant.
                if (gizWifiDevice.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOffline) {
                    cvh.llOffLine.setVisibility(View.GONE);
                    cvh.tvDeviceMac.setText(getString(R.string.device_offline));
                    if (gizWifiDevice.isLAN()) {
                        cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.light_off));
                    } else {
                        cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.light_off_not));
                    }
                } else if (gizWifiDevice.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceControlled ||
                        gizWifiDevice.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOnline) {
                    cvh.tvDeviceMac.setText(getString(R.string.device_online));
                    cvh.llOffLine.setVisibility(View.VISIBLE);
                    if (gizWifiDevice.isLAN()) {
                        cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.light_on));
                    } else {
                        cvh.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.light_on_not));
                    }
                }

                Log.e(TAG, "getView:getProductUI------------------ " + gizWifiDevice.getProductUI());
                // The alias is preferred, with the product name as fallback, as in the gateway
                // row.
                if (!TextUtils.isEmpty(gizWifiDevice.getAlias())) {
                    cvh.tvDeviceName.setText(gizWifiDevice.getAlias());
                } else {
                    cvh.tvDeviceName.setText(gizWifiDevice.getProductName());
                }

                // The config maps product keys to a data-point title. The device's product UI JSON
                // is parsed into element maps, and the switch is shown only when the element with
                // that title is a QBooleanElement. Devices whose product key is not listed leave
                // the switch's visibility as it was, so a recycled row can keep an earlier row's
                // state.
                List<Map<String, String>> list = GosDeploy.appConfig_UsingPowerOnShortcutButton();
                for (int i = 0; i < list.size(); i++) {
                    Map<String, String> map = list.get(i);
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if ((gizWifiDevice.getProductKey()).equals(entry.getKey())) {
                            String name = entry.getValue();

                            List<Map<String, Object>> list1 = new ArrayList<Map<String, Object>>();
                            try {
                                // If parsing throws, list1 stays empty and the switch visibility
                                // is left untouched.
                                list1 = ToolUtils.parseJson(getActivity(), gizWifiDevice.getProductUI());
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }

                            for (int j = 0; j < list1.size(); j++) {
                                Map<String, Object> map1 = list1.get(j);
                                if (map1.get("title").equals(name)) {
                                    if (map1.get("type").equals("QBooleanElement")) {
                                        cvh.sbDeviceStatus.setVisibility(View.VISIBLE);
                                    } else {
                                        cvh.sbDeviceStatus.setVisibility(View.GONE);

                                    }

                                }
                            }
                        }
                    }
                }

                // Builds the delete-confirmation text from every gateway scene and group that
                // contains this device, one line each. A line already present is not added again.
                // Example: the device in scenes A and B and group G gives three lines. With no
                // match, the "no dependent task" text is shown. The dialog opens only when a
                // gateway exists.
                cvh.rlDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = null;
                        List<GizDeviceScene> sceneKey = GizDeviceSceneCenter.getSceneListGateway(centralControlDevice);
                        if (sceneKey != null) {
                            for (int i = 0; i < sceneKey.size(); i++) {
                                List<GizDeviceSceneItem> sceneItems = sceneKey.get(i).getSceneItemList();
                                for (int j = 0; j < sceneItems.size(); j++) {
                                    // Scene items are compared by object reference, not with
                                    // equals.
                                    if (sceneItems.get(j).getDevice() == gizWifiDevice) {
                                        String con = getActivity().getString(R.string.intelligent_scene_title) + sceneKey.get(i).getSceneName();
                                        if (content == null) {
                                            content = con;
                                        } else {
                                            if (!content.contains(con)) {
                                                content = content + "\n" + con;
                                            }
                                        }
                                    }

                                }
                            }
                        }


                        List<GizDeviceGroup> groupKey = GizDeviceGroupCenter.getGroupListGateway(centralControlDevice);
                        if (groupKey != null) {
                            for (int i = 0; i < groupKey.size(); i++) {
                                List<GizWifiDevice> groupItems = groupKey.get(i).getGroupDeviceList();
                                for (int j = 0; j < groupItems.size(); j++) {
                                    // Group members are compared by reference as well.
                                    if (groupItems.get(j) == gizWifiDevice) {
                                        String con = getActivity().getString(R.string.group_list_title) + groupKey.get(i).getGroupName();
                                        if (content == null) {
                                            content = con;
                                        } else {
                                            if (!content.contains(con)) {
                                                content = content + "\n" + con;
                                            }
                                        }
                                    }
                                }

                            }
                        }

                        if (centralControlDevice != null) {
                            if (content == null) {
                                content = getActivity().getString(R.string.no_dependent_task);
                            }
                            alertDeleteDevice(content, gizWifiDevice);
                        }

                    }
                });


                // 开关事件
                cvh.sbDeviceStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (gizWifiDevice.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceControlled) {

                            if (isChecked) {
                                int sn = 4;
                                ConcurrentHashMap<String, Object> command = new ConcurrentHashMap<String, Object>();
                                command.put("ON_OFF", true);
                                gizWifiDevice.write(command, sn);
                            } else {
                                int sn = 4;
                                ConcurrentHashMap<String, Object> command = new ConcurrentHashMap<String, Object>();
                                command.put("ON_OFF", false);
                                gizWifiDevice.write(command, sn);
                            }

                        }

                    }
                });
            }


            return convertView;
        }

        class ViewHolder {
            public TextView tvDeviceName;
            public TextView tvDeviceMac;
            public LinearLayout llOffLine;
            public RelativeLayout rlDevice;
            public Switch sbDeviceStatus;
            public ImageView ivLeft;
            public RelativeLayout rlDelete;
            public LinearLayout linearLayout1;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause:------------ ");
        // Clearing the shared flag makes the gateway and scene callbacks and getView ignore
        // updates while this screen is not resumed.
        CenterControlSubDeviceListActivity.isdeviceListener = false;

        // Saves allList under the gateway MAC; message 666 reads it back. commit writes
        // synchronously before onPause returns.
        String ss = StringListUtils.ListToString(allList);
        if (centralControlDevice != null) {
            String key = centralControlDevice.getMacAddress();
            spf.edit().putString(key, ss).commit();
        }

    }
    GizWifiCentralControlDeviceListener centralControlListener = new GizWifiCentralControlDeviceListener() {
        @Override
        public void didUpdateNetStatus(GizWifiDevice device, GizWifiDeviceNetStatus netStatus) {
            super.didUpdateNetStatus(device, netStatus);
            if (CenterControlSubDeviceListActivity.isdeviceListener) {
                Log.e(TAG, "didUpdateNetStatus: " + netStatus);

                if (netStatus == GizWifiDeviceNetStatus.GizDeviceControlled) {
                    //已连接状态
                    dialog2.dismiss();
                    hand.sendEmptyMessage(666);
                } else {
                    dialog2.dismiss();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

            }

        }

        @Override
        public void didUpdateSubDevices(GizWifiCentralControlDevice device, GizWifiErrorCode result, List<GizWifiDevice> subDeviceList) {
            super.didUpdateSubDevices(device, result, subDeviceList);
            if (CenterControlSubDeviceListActivity.isdeviceListener) {
                if (loading.isShowing()) {
                    loading.dismiss();
                }

                Log.e(TAG, "接收到子设备信息:-------- " + subDeviceList);
                if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {

                    hand.sendEmptyMessage(123);
                    if (subDeviceList != null) {
                        Log.e(TAG, "didUpdateSubDevices:-------- " + subDeviceList.size());
                    }

                } else {
                    Log.e(TAG, "didUpdateSubDevices:" + result);
                }
            }
        }
    };

    /**
     * Set as listener on each tapped device. A successful subscribe after a tap opens the monitor
     * screen with both the device and the gateway. A failed one shows a toast only for bound
     * devices.
     */
    GizWifiDeviceListener deviceListener = new GizWifiDeviceListener() {
        @Override
        public void didSetSubscribe(GizWifiErrorCode result, final GizWifiDevice device, boolean isSubscribed) {
            super.didSetSubscribe(result, device, isSubscribed);
            Log.e(TAG, "didSetSubscribe: " + result);
            if (GizWifiErrorCode.GIZ_SDK_SUCCESS == result) {
                if (isSkip) {
                    Intent intent = null;
                    // TanksMonitorActivity is chosen only while both app ID and app secret
                    // still equal their placeholder strings. Otherwise it is
                    // used.
                    if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_GIZWITS_APP_ID")
                            && (GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_GIZWITS_APP_SECRET"))) {
                        intent = new Intent(getActivity(), TanksMonitorActivity.class);
                    }

                    if (intent == null) {
                        intent = new Intent(getActivity(), TanksMonitorActivity.class);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("GizWifiDevice", device);
                    bundle.putParcelable("centralControlDevice", centralControlDevice);
                    intent.putExtras(bundle);
                    // isSkip is cleared after starting the activity, so a later subscribe result
                    // without a new tap does not open the screen again.
                    startActivityForResult(intent, 1);
                    isSkip = false;
                }

            } else {
                if (device.isBind()) {
                    Toast.makeText(getActivity(), "" + result, 2000).show();

                }

            }

        }
    };
    /**
     * On a successful, non-null update, the scene list is replaced and 222 merges it into the
     * tiles. Failures and null lists are ignored.
     */
    GizDeviceSceneCenterListener listener = new GizDeviceSceneCenterListener() {
        @Override
        public void didUpdateScenes(GizWifiDevice sceneOwner, GizWifiErrorCode result, List<GizDeviceScene> sceneList) {
            super.didUpdateScenes(sceneOwner, result, sceneList);
            if (CenterControlSubDeviceListActivity.isdeviceListener) {
                if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS && sceneList != null) {
                    scenesList.clear();
                    scenesList.addAll(sceneList);
                    hand.sendEmptyMessage(222);
                    Log.e(TAG, "didUpdateScenes:刷新出的数量为 " + sceneList.size() + allList.size());
                }
            }
        }
    };
    /**
     * Created on the thread that constructs the fragment, so messages run there in the order
     * posted. 666 posts 123 and then 222, so the device list is rebuilt before the tile merge.
     */
    Handler hand = new Handler() {

        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 123://刷新设备列表

                    Log.e(TAG, "handleMessage:刷新设备 ");
                    // Replaces rather than appends, so devices removed from the gateway disappear
                    // from the list.
                    mySubDevicelist.clear();
                    SDKLog.e("centralControlDevice.getSubDeviceList()1111111" + centralControlDevice.getSubDeviceList());
                    mySubDevicelist.addAll(centralControlDevice.getSubDeviceList());
                        // When the gateway row is present the list is never empty, so the
                        // no-device notice stays hidden. Without it, the notice shows only when
                        // there are no sub-devices.
                        if (headerView != null) {
                            llNoDevice.setVisibility(View.GONE);
                        } else {
                            if (mySubDevicelist.size() != 0) {
                                llNoDevice.setVisibility(View.GONE);
                            } else {
                                llNoDevice.setVisibility(View.VISIBLE);
                            }
                        }

                    // Closes any row left slid open before the rows are bound to new data.
                    if (slideListView1.isSlided()) {
                        slideListView1.slideBack();
                    }
                    adapter.notifyDataSetChanged();
                    // The row count may have changed, so the list height is recomputed.
                    setListViewHeightBasedOnChildren(slideListView1);


                    break;

                case 222://刷新场景
                    // Entries in listfalse whose id is not negative are dropped here. Ids -1 to -4
                    // mark the four default tiles that have no gateway scene behind them yet,
                    // while gateway scene ids are parsed as non-negative numbers.
                    for (int i = listfalse.size() - 1; i >= 0; i--) {
                        Map<String, Object> map = listfalse.get(i);
                        Log.e(TAG, "handleMessage: " + map.get("id"));
                        String id = map.get("id").toString();
                        int idd = Integer.parseInt(id);
                        if (idd >= 0) {
                            listfalse.remove(i);
                        }
                    }
                    Log.e(TAG, "sceneList" + scenesList.size() + "listfalse: " + listfalse.size() + "allList" + allList.size());
                    // Chooses between two branches. If the gateway has more scenes than the tiles
                    // account for, scenes are added or matched; otherwise tiles are renamed or
                    // pruned. Example: four default tiles (listfalse 4, allList 4) plus one
                    // gateway scene gives 1 + 4 > 4, so the add branch runs.
                    if (scenesList.size() + listfalse.size() > allList.size()) {
                        String name = null;
                        int icon = 0;
                        for (int i = 0; i < scenesList.size(); i++) {
                            GizDeviceScene gizDeviceScene = scenesList.get(i);
                            String scenename = gizDeviceScene.getSceneName();
                            Log.e(TAG, "handleMessage: 这里走的是添加-----" + scenename + "id" + gizDeviceScene.getSceneID());
                            if (isAdded()) {
                                // Built-in scene names in Chinese or English map to the localized
                                // default tile name and icon; any other name leaves name null.
                                // When the fragment is not attached, name keeps its value from the
                                // previous scene.
                                if (scenename.equals("回家") || scenename.equals("Back home")) {
                                    name = getString(R.string.go_home);
                                    icon = R.drawable.gethome;
                                } else if (scenename.equals("离家") || scenename.equals("Leave home")) {
                                    name = getString(R.string.leaving);
                                    icon = R.drawable.leave;
                                } else if (scenename.equals("起床") || scenename.equals("Wake up")) {
                                    name = getString(R.string.get_up);
                                    icon = R.drawable.getup;
                                } else if (scenename.equals("睡眠") || scenename.equals("Sleep")) {
                                    name = getString(R.string.sleep);
                                    icon = R.drawable.sleep;
                                } else {
                                    name = null;
                                }
                            }


                            // Scene IDs must parse as integers, because they are compared
                            // numerically with tile ids.
                            int sceneid = Integer.parseInt(gizDeviceScene.getSceneID());
                            boolean matched = false;//是否已存在
                            // A scene with a built-in name matches the tile with the same
                            // localized name and takes it over. Other scenes match by numeric id
                            // and only update the tile's name. Example: gateway scene "Sleep" with
                            // id "7" and the sleep tile with id -4: the tile keeps its icon and
                            // now has id "7".
                            for (int j = 0; j < allList.size(); j++) {
                                Map<String, Object> stringObjectMap = allList.get(j);
                                String name1 = stringObjectMap.get("name").toString();
                                String type = stringObjectMap.get("id").toString();
                                int id = Integer.parseInt(type);
                                if (name != null) {
                                    if (name.equals(name1)) {
                                        // This map may be the same object that listfalse holds.
                                        // Writing a non-negative id here makes the next 222 pass
                                        // drop it from listfalse.
                                        Map<String, Object> map1 = allList.get(j);
                                        map1.put("name", name);
                                        map1.put("icon", icon);
                                        map1.put("id", gizDeviceScene.getSceneID());
                                        matched = true;
                                    }
                                } else {
                                    if (id == sceneid) {
                                        matched = true;
                                        Map<String, Object> map1 = allList.get(j);
                                        map1.put("name", gizDeviceScene.getSceneName());
                                    }
                                }
                            }

                            // A scene matched by no tile is appended as a new tile with the
                            // generic new-scene icon.
                            if (!matched) {//条件成立 应该添加
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("name", gizDeviceScene.getSceneName());
                                map.put("icon", R.drawable.newscene);
                                map.put("id", gizDeviceScene.getSceneID());
                                allList.add(map);
                                Log.e(TAG, "这里是添加的" + gizDeviceScene.getSceneName() + "Id-----" + gizDeviceScene.getSceneID());
                            }


                        }
                    } else {
                        Log.e(TAG, "allList 的具体情况: " + allList);
                        // With fewer scenes than tiles, duplicate tiles are collapsed first.
                        // HashMap equality compares entries, so two maps with the same name, icon
                        // and id count as one.
                        if (scenesList.size() < allList.size()) {
                            List<Map<String, Object>> newList =
                                    new ArrayList<Map<String, Object>>();
                            for (int i = 0; i < allList.size(); i++) {
                                if (!newList.contains(allList.get(i))) {
                                    newList.add(allList.get(i));
                                }
                            }
                            allList.clear();
                            allList.addAll(newList);
                        }

                        // Tiles to delete are collected and removed after the loop, so the
                        // index-based loop does not skip entries.
                        List<Map<String, Object>> removelist = new ArrayList<Map<String, Object>>();
                        for (int i = 0; i < allList.size(); i++) {
                            Map<String, Object> map = allList.get(i);
                            Log.e(TAG, "到底跑了什么: " + map + "----------" + i);
                            String type = map.get("id").toString();
                            int id = Integer.parseInt(type);
                            String savedName = map.get("name").toString();
                            String name = null;
                            Log.e(TAG, "handleMessage:这里走的是删除或者修改id" + id);
                            // For a scene-backed tile, the gateway scene with the same id supplies
                            // the name: the localized built-in name if it has one, otherwise the
                            // raw scene name.
                            if (id >= 0) {
                                boolean matched = false;//要删除
                                for (int j = 0; j < scenesList.size(); j++) {
                                    GizDeviceScene gizDeviceScene = scenesList.get(j);
                                    String scenename = gizDeviceScene.getSceneName();
                                    int sceneid = Integer.parseInt(gizDeviceScene.getSceneID());
                                    if (isAdded()) {
                                        if (scenename.equals("回家") || scenename.equals("Back home")) {
                                            name = getString(R.string.go_home);
                                        } else if (scenename.equals("离家") || scenename.equals("Leave home")) {
                                            name = getString(R.string.leaving);
                                        } else if (scenename.equals("起床") || scenename.equals("Wake up")) {
                                            name = getString(R.string.get_up);
                                        } else if (scenename.equals("睡眠") || scenename.equals("Sleep")) {
                                            name = getString(R.string.sleep);
                                        } else {
                                            name = null;
                                        }
                                    }


                                    if (id == sceneid) {
                                        matched = true;
                                        Log.e(TAG, "handleMessage: 这里是552 行  修改" + allList.get(i).get("name"));
                                        if (name == null) {
                                            map.put("name", gizDeviceScene.getSceneName());
                                        } else {
                                            map.put("name", name);
                                        }
                                    }
                                }

                                // A scene-backed tile with no matching gateway scene either goes
                                // back to being a default placeholder or is removed. It is
                                // reverted when its saved name is one of the four localized
                                // defaults. Example: tile "Sleep" with id 7, whose scene was
                                // deleted, becomes id -4 with the sleep icon.
                                if (!matched) {
                                    if (isAdded()) {
                                        if (savedName.equals(getString(R.string.go_home)) || savedName.equals(getString(R.string.leaving)) || savedName.equals(getString(R.string.get_up)) || savedName.equals(getString(R.string.sleep))) {
                                            int idd = 0;
                                            int icon = 0;
                                            if (savedName.equals(getString(R.string.go_home))) {
                                                idd = -1;
                                                icon = R.drawable.gethome;
                                            } else if (savedName.equals(getString(R.string.leaving))) {
                                                idd = -2;
                                                icon = R.drawable.leave;
                                            } else if (savedName.equals(getString(R.string.get_up))) {
                                                idd = -3;
                                                icon = R.drawable.getup;
                                            } else if (savedName.equals(getString(R.string.sleep))) {
                                                idd = -4;
                                                icon = R.drawable.sleep;
                                            }


                                            map.put("name", savedName);
                                            map.put("icon", icon);
                                            map.put("id", idd);
                                        } else {
                                            removelist.add(map);
                                        }
                                        // Runs whenever an unmatched tile is reverted or removed
                                        // while attached, and turns the long-press delete state
                                        // off.
                                        isDelete = false;
                                    }
                                }
                            } else {
                                // A default tile saved under a raw built-in name in either
                                // language is renamed to the current localized string; other names
                                // are left alone.
                                if (isAdded()) {
                                    if (savedName.equals("回家") || savedName.equals("Back home")) {
                                        name = getString(R.string.go_home);
                                    } else if (savedName.equals("离家") || savedName.equals("Leave home")) {
                                        name = getString(R.string.leaving);
                                    } else if (savedName.equals("起床") || savedName.equals("Wake up")) {
                                        name = getString(R.string.get_up);
                                    } else if (savedName.equals("睡眠") || savedName.equals("Sleep")) {
                                        name = getString(R.string.sleep);
                                    }
                                    if (name != null) {
                                        map.put("name", name);
                                    }
                                }

                            }
                        }
                        if (removelist.size() > 0) {
                            allList.removeAll(removelist);
                        }
                    }
                    // Collected only after all adding, renaming and pruning, so the names match
                    // the tiles about to be drawn.
                    defaultNames.clear();
                    for (int j = 0; j < allList.size(); j++) {
                        Map<String, Object> map = allList.get(j);
                        String name = map.get("name").toString();
                        if (!defaultNames.contains(name)) {
                            defaultNames.add(name);
                        }

                    }

                    // The right-hand hint is shown only when there are more than four tiles, for
                    // example five; four or fewer fit across the screen at a quarter width each.
                    if (allList.size() > 4) {
                        llMore.setVisibility(View.VISIBLE);
                    } else {
                        llMore.setVisibility(View.GONE);
                    }
                    // Each scene gets a new status listener on every 222 pass. A successful start
                    // clears the activity's shared sceneStatus map and records that scene's id
                    // with "start", so the map holds at most one scene. Cancel or done clears the
                    // map whatever the result.
                    for (int i = 0; i < scenesList.size(); i++) {
                        GizDeviceScene gizDeviceScene = scenesList.get(i);
                        gizDeviceScene.setListener(new GizDeviceSceneListener() {
                            @Override
                            public void didUpdateSceneStatus(GizDeviceScene scene, GizWifiErrorCode result, GizDeviceSceneStatus status) {
                                super.didUpdateSceneStatus(scene, result, status);
                                if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS){
                                    Log.e(TAG, "didUpdateSceneStatus:当前执行的状态是（1--GizDeviceSceneStart,2--GizDeviceSceneDone）-------------- " + status);
                                    if (status == GizDeviceSceneStatus.GizDeviceSceneStart) {
                                        CenterControlSubDeviceListActivity.sceneStatus.clear();
                                        CenterControlSubDeviceListActivity.sceneStatus.put("id",scene.getSceneID());
                                        CenterControlSubDeviceListActivity.sceneStatus.put("status","start");
                                    }
                                }


                                if (status == GizDeviceSceneStatus.GizDeviceSceneCancel){
                                    CenterControlSubDeviceListActivity.sceneStatus.clear();
                                }
                                if (status == GizDeviceSceneStatus.GizDeviceSceneDone){
                                    CenterControlSubDeviceListActivity.sceneStatus.clear();
                                }
                            }
                        });
                    }
                    mAdapter.notifyDataSetChanged();
                    break;
                case 234://刷新
                    // Asks the gateway to report its sub-devices again. The answer arrives in
                    // didUpdateSubDevices, which posts 123.
                    if (centralControlDevice != null) {
                        centralControlDevice.updateSubDevices();
                    }

                    break;
                case 345:
                    // Posted 2 seconds after a pull. It stops the spinner and clears the shared
                    // refresh flag whether or not the gateway has answered.
                    mSwipeLayout.setRefreshing(false);
                    llAdd.setEnabled(true);
                    CenterControlSubDeviceListActivity.isRefresh = false;
                    break;
                case 666:
                    if (centralControlDevice!=null){
                        String key = centralControlDevice.getMacAddress();
                        String strList = spf.getString(key, null);
                        // No saved tiles for this gateway means this is its first load. The four
                        // default tiles with ids -1 to -4 are created, put into both listfalse and
                        // allList as the same map objects, and saved right away.
                        if (strList == null) {
                            if (isAdded()) {
                                String[] names = {getString(R.string.go_home), getString(R.string.leaving), getString(R.string.get_up), getString(R.string.sleep)};
                                int[] icons = {R.drawable.gethome, R.drawable.leave, R.drawable.getup, R.drawable.sleep};
                                int[] ids = {-1, -2, -3, -4};
                                listfalse.clear();
                                for (int i = 0; i < 4; i++) {
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    map.put("name", names[i]);
                                    map.put("icon", icons[i]);
                                    map.put("id", ids[i]);
                                    listfalse.add(map);
                                }
                                for (int i = 0; i < listfalse.size(); i++) {
                                    allList.add(listfalse.get(i));
                                }
                                Log.e(TAG, "handleMessage:这里是alllist的数量确认 " + allList.size());
                                String ss = StringListUtils.ListToString(allList);
                                spf.edit().putString(key, ss).commit();
                                Log.e(TAG, "handleMessage:----------------- 这里执行了一次");
                            }

                        } else {
                            // Saved tiles are rebuilt from the stored string. Entries that are not
                            // HashMaps are skipped by the catch, null or id-less entries are
                            // skipped, and negative-id entries also go into listfalse as the same
                            // objects.
                            List<Object> dataList = StringListUtils.StringToList(strList);
                            allList.clear();
                            mIsRefreshing = true;
                            listfalse.clear();
                            for (int i = 0; i < dataList.size(); i++) {
                                try {
                                    HashMap<String, Object> map = (HashMap<String, Object>) dataList.get(i);
                                    if (map == null) {
                                        continue;
                                    } else {
                                        if (map.get("id") == null) {
                                            continue;
                                        } else {
                                            int id = Integer.parseInt(map.get("id").toString());
                                            Log.e(TAG, "回来后:---- " + map.get("name") + "--id----" + id);
                                            if (id < 0) {
                                                listfalse.add(map);
                                            }
                                            allList.add(map);

                                        }
                                    }

                                } catch (ClassCastException e) {
                                    e.printStackTrace();
                                }

                            }

                            Log.e(TAG, "handleMessagea   allList-----" + allList.size() + "-----------listfalse" + listfalse.size());
                        }
                        SDKLog.e("centralControlDevice.getSubDeviceList()" + centralControlDevice.getSubDeviceList());
                        List<GizWifiDevice> subDeviceList = centralControlDevice.getSubDeviceList();
                        if (subDeviceList != null) {
                            // The device list is refreshed only when the gateway returns a list;
                            // message 123 reads it again.
                            hand.sendEmptyMessage(123);
                        }
                        // Starts from the gateway's cached scene list; 222 then merges it into the
                        // freshly loaded tiles.
                        scenesList.clear();
                        List<GizDeviceScene> sceneList = GizDeviceSceneCenter.getSceneListGateway(centralControlDevice);
                        if (sceneList != null) {
                            scenesList.addAll(sceneList);
                            Log.e(TAG, "handleMessage:700行 " + sceneList.size());
                        }

                        hand.sendEmptyMessage(222);

                        // Sets the hint from the tile count before 222 runs; 222 sets it again
                        // after merging.
                        if (allList.size() > 4) {
                            llMore.setVisibility(View.VISIBLE);
                        } else {
                            llMore.setVisibility(View.GONE);
                        }
                        mIsRefreshing = false;
                    }


                    break;
            }
        }
    };

    /**
     * The gateway's scheduler list, read again each time a delete is confirmed.
     */
    private List<GizDeviceSchedulerGateway> times;

    /**
     * True only between view creation and onDestroyView, so lazyLoad does not post 666 while there
     * are no views to fill.
     */
    private boolean isPrepared = false;

    @Override
    protected void lazyLoad() {
        // Leaves tile delete mode and turns the shared flag on before loading, so callbacks update
        // this fragment.
        isDelete = false;
        CenterControlSubDeviceListActivity.isdeviceListener = true;
        Log.e(TAG, "lazyLoad: 设备----------开始加载数据");
        if (isPrepared) {
            hand.sendEmptyMessage(666);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
    }

    @Override
    public void onRefresh() {
        CenterControlSubDeviceListActivity.isRefresh = true;
        // The request goes out at once, and 345 ends the refresh two seconds later whatever the
        // outcome.
        hand.sendEmptyMessage(234);
        hand.sendEmptyMessageDelayed(345, 2000);
    }

    private View createHeaderView2() {
        View headerView = LayoutInflater.from(slideListView1.getContext()).inflate(R.layout.view_subdevice_list, null);
        final LinearLayout llTitle = (LinearLayout) headerView.findViewById(R.id.llTitle);
        // Kept for message 123, which shows or hides this notice depending on the gateway row and
        // the device count.
        llNoDevice = (LinearLayout) headerView.findViewById(R.id.llNoDevice);
        llTitle.setClickable(false);
        return headerView;
    }

    /**
     * Chooser offering "add sub-device" and "add scene". The scene option is hidden when the scene
     * module is off.
     */
    public void AlertAdd() {
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(new EditText(getActivity())).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        //设置窗口的内容页面,alert_gos_overflow.xml文件中定义view内容
        window.setContentView(R.layout.alert_gos_overflow);
        LinearLayout llAirlink = (LinearLayout) window.findViewById(R.id.llAirlink);
        LinearLayout llSoftap = (LinearLayout) window.findViewById(R.id.llSoftap);
        LinearLayout llLine = (LinearLayout) window.findViewById(R.id.llLine);
        TextView tvAlert1 = (TextView) window.findViewById(R.id.tvAlert1);
        TextView tvAlert2 = (TextView) window.findViewById(R.id.tvAlert2);
        tvAlert1.setText(getResources().getString(R.string.add_subdevice));
        tvAlert2.setText(getResources().getString(R.string.add_scene));
        if (!GosDeploy.appConfig_SceneModule()){
            llSoftap.setVisibility(View.GONE);
            llLine.setVisibility(View.GONE);
        }
        llAirlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddSubDeviceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("centralControl", centralControlDevice);
                intent.putExtras(bundle);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        llSoftap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scene screen receives the gateway, the current distinct tile names as a
                // String array under "names", and isDevice true.
                Intent intent = new Intent(getActivity(), DeviceSceneSettingActivty.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("device", centralControlDevice);
                String[] names = new String[defaultNames.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = defaultNames.get(i);
                }
                intent.putExtra("names", names);
                intent.putExtra("isDevice", true);
                intent.putExtras(bundle);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the dependency text and asks for confirmation. Cancel closes the dialog and slides the
     * row back. Confirm stores the device in the activity's static field, shows the loading dialog
     * and collects every gateway scheduler with a task for this device. It then posts 333 to the
     * static handler, which works through the deletions.
     */
    protected void alertDeleteDevice(String content, final GizWifiDevice device) {
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(new EditText(getActivity())).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        //设置窗口的内容页面,alert_delete_device.xml文件中定义view内容
        window.setContentView(R.layout.alert_delete_device);
        TextView tvDependentTask = (TextView) window.findViewById(R.id.tvDependentTask);
        tvDependentTask.setText(content);
        LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
        LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
        llNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (slideListView1.isSlided()) {
                    slideListView1.slideBack();
                }
            }
        });

        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The static handler later deletes the device from this shared field, so it must
                // be set before 333 is posted.
                CenterControlSubDeviceListActivity.device = device;
                dialog.dismiss();
                loading.setContent(getString(R.string.waitfordeleted));
                loading.show();
                if (slideListView1.isSlided()) {
                    slideListView1.slideBack();
                }
                CenterControlSubDeviceListActivity.scheduleType = 1;
                times = GizDeviceSchedulerCenter.getSchedulerListGateway(centralControlDevice);
                if (times != null) {
                    // The shared scheduler list is cleared and refilled for this device only, so
                    // leftovers from an earlier delete are not removed.
                    CenterControlSubDeviceListActivity.schedulers.clear();
                    for (int i = 0; i < times.size(); i++) {
                        GizDeviceSchedulerGateway schedulerSuper = times.get(i);
                        schedulerSuper.getSchedulerType();
                        if (schedulerSuper.getTaskList() != null) {
                            List<GizDeviceSchedulerTask> taskList = schedulerSuper.getTaskList();
                            for (GizDeviceSchedulerTask task : taskList) {
                                if (CenterControlSubDeviceListActivity.device != null) {
                                    GizWifiDevice d = task.getDevice();
                                    // A task belongs to the device only when both its MAC address
                                    // and its did match. A scheduler with several such tasks is
                                    // added once per matching task.
                                    if (d != null && d.getMacAddress().equals(CenterControlSubDeviceListActivity.device.getMacAddress()) && d.getDid().equals(CenterControlSubDeviceListActivity.device.getDid())) {
                                        CenterControlSubDeviceListActivity.schedulers.add(schedulerSuper);
                                    }
                                }
                            }
                        }
                    }
                    if (CenterControlSubDeviceListActivity.scheduleType == 1) {
                        Log.e(TAG, "didUpdateSchedulers这里统计一下111--------: " + CenterControlSubDeviceListActivity.schedulers.size());
                        handler.sendEmptyMessage(333);
                    }

                }
            }
        });


    }

    /**
     * Static, so it can run without a fragment instance and uses the static loading dialog and
     * gateway. 444 closes the loading dialog. Each 333 does one step: it deletes the first
     * collected scheduler, or, when none remain, resets scheduleType and deletes the sub-device
     * itself.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 444:
                    if (loading.isShowing()) {
                        loading.dismiss();
                    }
                    break;
                case 333:
                    if (CenterControlSubDeviceListActivity.schedulers.size() > 0) {
                        Log.e(TAG, "handleMessage: 删除几次-------");
                        // Only the first scheduler in the list is deleted per message, using the
                        // static gateway.
                        GizDeviceSchedulerCenter.deleteScheduler(null, null, centralControlDevice, CenterControlSubDeviceListActivity.schedulers.get(0));
                    } else {
                        CenterControlSubDeviceListActivity.scheduleType = 0;
                        Log.e(TAG, "handleMessage: 删除子设备");
                        centralControlDevice.deleteSubDevice(CenterControlSubDeviceListActivity.device);
                    }
                    break;
            }

        }
    };


}
