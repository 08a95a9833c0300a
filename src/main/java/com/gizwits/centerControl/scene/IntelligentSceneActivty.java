/*
 * Shows the scenes of one gateway device and keeps a local, ordered copy of them in preferences
 * under the device MAC address. Each entry is a map with "name", "icon" and "id", where ids -1 to
 * -4 mark built-in scenes that the gateway does not yet have. Scene lists from
 * GizDeviceSceneCenter, on resume or after a pull-to-refresh, go through handler message 222,
 * which merges them into allList, saves it and redraws both list views. The drag list edits
 * allList in place, and the long-press and order dialogs compare it with the snapshot taken by
 * message 333. The same map objects are shared by allList, listfalse and both adapters.
 */
package com.gizwits.centerControl.scene;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalravel.yunyou.R;
import com.gizwits.deviceControl.CenterControlSubDeviceListActivity;
import com.gizwits.gizwifisdk.api.GizDeviceScene;
import com.gizwits.gizwifisdk.api.GizDeviceSceneCenter;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizDeviceSceneStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSceneCenterListener;
import com.gizwits.gizwifisdk.listener.GizDeviceSceneListener;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.opensource.appkit.utils.AssetsUtils;
import com.gizwits.opensource.appkit.view.VerticalSwipeRefreshLayout;
import com.gizwits.utils.DensityUtils;
import com.gizwits.utils.ToolUtils;
import com.gizwits.view.DividerItemDecoration;
import com.gizwits.view.SwipeItemLayout;
import com.gizwits.view.sdlv.Menu;
import com.gizwits.view.sdlv.MenuItem;
import com.gizwits.view.sdlv.SlideAndDragListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as listener for the drag list, its slide menu and delete callbacks, the swipe refresh and
 * the add button, so one instance wires all of them to itself.
 */
public class IntelligentSceneActivty extends GosBaseActivity implements AdapterView
        .OnItemLongClickListener, AbsListView.OnScrollListener, SlideAndDragListView.OnDragDropListener,
        SlideAndDragListView
                .OnSlideListener, SlideAndDragListView.OnItemDeleteListener, SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {


    private  final static String TAG = IntelligentSceneActivty.class.getSimpleName();
    /**
     * Adapter of the drag-sortable list; it reads allList directly, so it must be notified after
     * any change to that list.
     */
    private MyAdpater myAdpater;
    private SlideAndDragListView mListView;
    /**
     * Entry taken at drag start and written back at the drop position in onDragViewDown.
     */
    private Map<String, Object> mDraggedEntity;
    /**
     * Local scene entries in display order, loaded from preferences and reconciled with the
     * gateway; SceneAdapter and MyAdpater both render this same list object.
     */
    private List<Map<String, Object>> allList = new ArrayList<>();
    private Menu mMenu;
    private TextView tvNoScene;
    /**
     * Latest gateway scene list, replaced in onResume and in didUpdateScenes; it is cleared and
     * refilled rather than reassigned because SceneAdapter holds this reference.
     */
    private List<GizDeviceScene> scenesList = new ArrayList<>();
    private GizWifiDevice device;
    private RecyclerView mRecyclerView;
    /**
     * Built-in placeholder entries (negative id) found at load time; they are the same map objects
     * as in allList, so an id written into allList is seen here too.
     */
    private List<Map<String, Object>> listfalse = new ArrayList<>();
    private SceneAdapter sceneAdapter;
    private LinearLayout llAdd;
    private VerticalSwipeRefreshLayout swipeRefresh;
    private RelativeLayout rlAddScene;
    /**
     * Snapshot of allList taken by message 333, compared by name in onItemLongClick to detect a
     * reordering.
     */
    private List<Map<String, Object>> oldList = new ArrayList<>();
    /**
     * Distinct names of all entries, rebuilt by message 222 and passed to the add-scene screen as
     * the "names" extra.
     */
    List<String> defaultNames = new ArrayList<>();


    /**
     * initData must run before initEvent so that the adapters and the empty-text check see the
     * loaded entries, and initView must come before both initMenu use and createHeaderView, which
     * takes its context from mListView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_scene);
        // May be null; every preference read and write below checks for that and then does
        // nothing.
        device = getIntent().getParcelableExtra("device");
        setActionBar(true, true, getString(R.string.intelligent_scene));
        initData();
        initView();
        initMenu();
        initEvent();
    }

    /**
     * Restores allList from the string saved under the device MAC. Elements that are not HashMaps
     * are skipped through the caught ClassCastException, and elements without an "id" are dropped.
     * Entries with a negative id are also put into listfalse, which shares the same map objects.
     */
    private void initData() {
        if (device != null) {
            String key = device.getMacAddress();
            // A null value means nothing was saved for this device yet, and allList then stays
            // empty.
            String scenes = spf.getString(key, null);
            if (scenes != null) {
                List<Object> list1 = StringListUtils.StringToList(scenes);
                allList.clear();
                if (list1 != null) {
                    for (int i = 0; i < list1.size(); i++) {
                        try {
                            HashMap<String, Object> map = (HashMap<String, Object>) list1.get(i);
                            if (map.get("id") != null) {
                                int id = Integer.parseInt(map.get("id").toString());
                                if (id < 0) {
                                    listfalse.add(map);
                                }
                                allList.add(map);
                            }
                        } catch (ClassCastException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the scene-center listener before reading the cached gateway list, so an update
     * that arrives right after the read still reaches message 222; onPause removes the listener
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        GizDeviceSceneCenter.setListener(listener);
        // A null result leaves scenesList empty, which message 222 treats as a gateway without
        // scenes.
        List<GizDeviceScene> sceneList = GizDeviceSceneCenter.getSceneListGateway(device);
        scenesList.clear();
        if (sceneList != null) {
            scenesList.addAll(sceneList);
        }
        handler.sendEmptyMessage(222);
    }

    /**
     * Sets up both list views over allList. Each call to createHeaderView reassigns tvNoScene, so
     * after this method that field refers to the header of mListView, and only that header's empty
     * text is toggled later.
     */
    private void initEvent() {
        sceneAdapter = new SceneAdapter(this, allList, scenesList,defaultNames, device, handler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        sceneAdapter.setHeaderView(createHeaderView());
        mRecyclerView.setAdapter(sceneAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, AssetsUtils.diptopx(this, 1)));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mListView.setMenu(mMenu);
        myAdpater = new MyAdpater();
        mListView.addHeaderView(createHeaderView());
        mListView.setAdapter(myAdpater);
        mListView.setOnDragDropListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setOnSlideListener(this);
        mListView.setOnItemDeleteListener(this);
        // The slide menu has a single delete button; its click opens the confirmation dialog for
        // the row and returns 1 to the list view.
        mListView.setOnMenuItemClickListener(new SlideAndDragListView.OnMenuItemClickListener() {
            @Override
            public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
                deleteAlert(getString(R.string.delete_scene_title), getString(R.string.delete_scene_content), itemPosition);
                return 1;
            }
        });
        mListView.setOnScrollListener(this);
        llAdd.setOnClickListener(this);
        if (allList.size() > 0) {
            tvNoScene.setVisibility(View.GONE);
        } else {
            tvNoScene.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the views and hooks the swipe refresh to onRefresh; it must run before
     * createHeaderView and initEvent, which use these fields.
     */
    private void initView() {
        mListView = (SlideAndDragListView) findViewById(R.id.sadlv_addscene);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        llAdd = (LinearLayout) findViewById(R.id.llAdd);
        rlAddScene = (RelativeLayout) findViewById(R.id.rlAddScene);
        swipeRefresh = (VerticalSwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    /**
     * Builds the slide menu used by mListView: a single 60dp delete button with white 16-size
     * text.
     */
    public void initMenu() {
        mMenu = new Menu(true);
        mMenu.addItem(new MenuItem.Builder().setWidth(DensityUtils.dp2px(this, 60))
                .setBackground(getResources().getDrawable(R.color.more))
                .setText(getString(R.string.delete))
                .setDirection(-1)
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .build());
    }
    /**
     * The home arrow finishes the activity; the call then still falls through to the superclass
     * handler.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Inflates a new header each time and points tvNoScene at its empty-scene text.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(mListView.getContext()).inflate(R.layout
                .view_scene_header, null);
        tvNoScene = (TextView) headerView.findViewById(R.id.tvNoScene);
        return headerView;
    }


    int oldStart = -1;
    GizDeviceScene currentScene = null;
    /**
     * Runs on the main thread. Message 111 ends the refresh spinner, 222 reconciles allList with
     * scenesList and saves it, and 333 switches to the drag-sortable view and snapshots the
     * current order.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 111://停止刷新动画
                    swipeRefresh.setRefreshing(false);
                    break;
                // Reconciles local entries with the gateway list, then rebuilds defaultNames,
                // saves allList, attaches status listeners and refreshes both adapters.
                case 222:
                    // Drops pending built-in entries that have since received a gateway id. The
                    // index steps back after each removal so the following element is not skipped.
                    for (int i = 0; i < listfalse.size(); i++) {
                        Map<String, Object> map = listfalse.get(i);
                        String id = (String) map.get("id");
                        if (Integer.parseInt(id) >= 0) {
                            listfalse.remove(i);
                            i--;
                        }
                    }
                    Log.e(TAG, "handleMessage: --------listfalse-------" + listfalse + "+-------------scenesList--" +
                            scenesList.size() + "------allList--" + allList.size());
                    // Chooses the path. If the gateway plus pending built-ins do not outnumber the
                    // local entries, entries are renamed or removed; otherwise gateway scenes are
                    // added. Example: four placeholders (-1 to -4) in allList and listfalse, and a
                    // gateway with one scene "Back home" id 5, give 1 + 4 > 4, so the add path
                    // runs. It gives the go-home placeholder id "5". On the next pass listfalse
                    // drops that map, 1 + 3 <= 4, and the rename/remove path runs.
                    if ((scenesList.size() + listfalse.size()) <= allList.size()) {
                        Log.e(TAG, "allList 的具体情况: "+allList );
                        // Removes entries that are equal as maps (same keys and values), keeping
                        // the first occurrence and the order; this runs only when the gateway has
                        // fewer scenes than there are local entries.
                        if (scenesList.size() < allList.size()) {
                            List<Map<String, Object>> list = new ArrayList<>();
                            for (int i = 0; i < allList.size(); i++) {
                                if (!list.contains(allList.get(i))) {
                                    list.add(allList.get(i));
                                }
                            }
                            allList.clear();
                            allList.addAll(list);
                        }

                        // Entries are collected and removed after the loop so that allList is not
                        // changed while it is being indexed.
                        List<Map<String, Object>> removeList = new ArrayList<>();
                        for (int i = 0; i < allList.size(); i++) { //删除和修改
                            Map<String, Object> map = allList.get(i);
                            Log.e(TAG, "到底跑了什么: " + map+"----------"+i);
                            int id = Integer.parseInt(map.get("id").toString());
                            String savedName = map.get("name").toString();
                            Log.e(TAG, "handleMessage:这里走的是删除或者修改id" + id +savedName);
                            // Entries with a gateway id take their name from the gateway scene
                            // with the same id; the four built-in names, given in Chinese or
                            // English, are replaced with the localized string.
                            if (id >= 0) {
                                boolean matched = false;
                                for (int j = 0; j < scenesList.size(); j++) {
                                    GizDeviceScene scene = scenesList.get(j);
                                    String scenename = scene.getSceneName();
                                    int sceneid = Integer.parseInt(scene.getSceneID());
                                    String name = null;
                                    if (scenename.equals("回家") || scenename.equals("Back home")) {
                                        name = getString(R.string.go_home);
                                    } else if (scenename.equals("离家") || scenename.equals("Leave home")) {
                                        name = getString(R.string.leaving);
                                    } else if (scenename.equals("起床") || scenename.equals("Wake up")) {
                                        name = getString(R.string.get_up);
                                    } else if (scenename.equals("睡眠") || scenename.equals("Sleep")) {
                                        name = getString(R.string.sleep);
                                    }
                                    if (id == sceneid) {
                                        matched = true;
                                        if (name == null) {
                                            map.put("name", scene.getSceneName());
                                        } else {
                                            map.put("name", name);
                                        }
                                    }
                                }
                                // No gateway scene has this id any more. A built-in name turns the
                                // entry back into its placeholder: go home -1, leaving -2, get up
                                // -3, sleep -4, each with its own icon. Any other entry is marked
                                // for removal.
                                if (!matched) {
                                    if (savedName.equals(getString(R.string.go_home)) ||
                                            savedName.equals(getString(R.string.leaving)) ||
                                            savedName.equals(getString(R.string.get_up)) ||
                                            savedName.equals(getString(R.string.sleep))) {
                                                int icon = 0;
                                                int id1 = 0;
                                                if (savedName.equals(getString(R.string.go_home))) {
                                                    icon = R.drawable.gethome;
                                                    id1 = -1;
                                                } else if (savedName.equals(getString(R.string.leaving))) {
                                                    icon = R.drawable.leave;
                                                    id1 = -2;
                                                } else if (savedName.equals(getString(R.string.get_up))) {
                                                    icon = R.drawable.getup;
                                                    id1 = -3;
                                                } else if (savedName.equals(getString(R.string.sleep))) {
                                                    icon = R.drawable.sleep;
                                                    id1 = -4;
                                                }
                                                map.put("name", savedName);
                                               map.put("icon", icon);
                                               map.put("id", id1);
                                        Log.e(TAG, "handleMessage:这里要修改的场景 "+savedName);
                                    }else{
                                        Log.e(TAG, "handleMessage: 这里是要删除的场景"+ savedName);
                                      removeList.add(map);
                                    }
                                }
                            } else {
                                String name = null;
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
                        if (removeList.size()>0){
                            allList.removeAll(removeList);
                        }
                    } else {
                        // Merges each gateway scene into allList. icon is only read when name is
                        // set, and every branch that sets name also sets icon, so a value left
                        // over from an earlier scene is never used.
                        int icon = 0;
                        for (int i = 0; i < scenesList.size(); i++) { //添加
                            GizDeviceScene scene = scenesList.get(i);
                            String scenename = scene.getSceneName();
                            String name = null;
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
                            }
                            int sceneid = Integer.parseInt(scene.getSceneID());
                            boolean matched = false;
                            Log.e(TAG, "handleMessage: ---------------------1111");
                            // A custom scene matches by id and gets the gateway name. A built-in
                            // scene matches by its localized name and takes the gateway id (as a
                            // String) and the built-in icon. That turns a placeholder into a real
                            // entry, and every entry with that name is updated.
                            for (int j = 0; j < allList.size(); j++) {
                                Map<String, Object> map = allList.get(j);
                                String name1 = map.get("name").toString();
                                int id = Integer.parseInt(map.get("id").toString());
                                Log.e(TAG, "handleMessage: 这里走的是添加-----" + name1 + "id" + id);
                                if (name == null) {
                                    if (id == sceneid) {
                                        matched = true;
                                        Map<String, Object> map1 = allList.get(j);
                                        map1.put("name", scene.getSceneName());
                                    }
                                } else {
                                    if (name.equals(name1)) {
                                        Map<String, Object> map1 = allList.get(j);
                                        map1.put("name", name);
                                        map1.put("icon", icon);
                                        map1.put("id", scene.getSceneID());
                                        matched = true;
                                    }
                                }
                            }
                            Log.e(TAG, "handleMessage: ---------------------22");
                            // A gateway scene with no local entry is appended at the end with the
                            // generic new-scene icon.
                            if (!matched) {
                                HashMap<String, Object> map = new HashMap<>();
                                if (name == null) {
                                    map.put("name", scene.getSceneName());
                                } else {
                                    map.put("name", name);
                                }
                                map.put("icon", R.drawable.newscene);
                                map.put("id", scene.getSceneID());
                                allList.add(map);
                            }
                        }
                    }

                    Log.e(TAG, "handleMessage: -----------" + allList.size());

                    // Duplicate names are kept once, in list order, and entries without a name are
                    // skipped.
                    defaultNames.clear();
                    for (int i = 0; i < allList.size(); i++) {
                        Map<String, Object> map = allList.get(i);
                        if (map.get("name") != null) {
                            String name = map.get("name").toString();
                            if (!defaultNames.contains(name)) {
                                defaultNames.add(name);
                            }
                        }
                    }
                    if (allList.size() > 0) {
                        tvNoScene.setVisibility(View.GONE);
                    } else {
                        tvNoScene.setVisibility(View.VISIBLE);
                    }
                    // Saves after every reconciliation so that a restart starts from the merged
                    // list.
                    String ss = StringListUtils.ListToString(allList);
                    if (device != null) {
                        String key = device.getMacAddress();
                        spf.edit().putString(key, ss).commit();
                    }
                    Log.e(TAG, "handleMessage: --------------------------------------");
                    // Each gateway scene reports its run state into the shared
                    // CenterControlSubDeviceListActivity.sceneStatus map. A successful start
                    // stores the scene id with "start", and cancel or done clears the map whatever
                    // the result code. Listeners are set again on every pass, once per scene
                    // object.
                    for (int i = 0; i < scenesList.size(); i++) {
                        GizDeviceScene scene = scenesList.get(i);
                        scene.setListener(new GizDeviceSceneListener() {
                            @Override
                            public void didUpdateSceneStatus(GizDeviceScene scene,
                                                             GizWifiErrorCode result,
                                                             GizDeviceSceneStatus status) {
                                super.didUpdateSceneStatus(scene, result, status);
                                if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {

                                    Log.e(TAG, "didUpdateSceneStatus:当前执行的状态是（1--GizDeviceSceneStart,2--GizDeviceSceneDone）-------------- " + status);
                                    if (status == GizDeviceSceneStatus.GizDeviceSceneStart) {
                                        CenterControlSubDeviceListActivity.sceneStatus.clear();
                                        CenterControlSubDeviceListActivity.sceneStatus.put("id", scene
                                                .getSceneID());
                                        CenterControlSubDeviceListActivity.sceneStatus.put("status", "start");
                                    }
                                }
                                if (status == GizDeviceSceneStatus.GizDeviceSceneCancel) {
                                    CenterControlSubDeviceListActivity.sceneStatus.clear();
                                }
                                if (status == GizDeviceSceneStatus.GizDeviceSceneDone) {
                                    CenterControlSubDeviceListActivity.sceneStatus.clear();
                                }
                            }
                        });
                    }
                    sceneAdapter.notifyDataSetChanged();
                    // An open swipe menu is closed because the row under it may have moved or been
                    // removed.
                    if (sceneAdapter.menuIsOpen()) {
                        sceneAdapter.closeMenu();
                    }

                    myAdpater.notifyDataSetChanged();
                    break;
                // Shows the drag-sortable list in place of the swipe-refresh list and records the
                // current order in oldList for onItemLongClick.
                case 333:
                    swipeRefresh.setVisibility(View.INVISIBLE);
                    myAdpater.notifyDataSetChanged();
                    rlAddScene.setVisibility(View.GONE);
                    oldList.clear();
                    oldList.addAll(allList);
                    break;
            }
        }
    };

    /**
     * Takes only successful updates for the device this screen was opened with, compared by
     * reference. A null list still clears scenesList but sends no message 222, so the screen is
     * not reconciled.
     */
    GizDeviceSceneCenterListener listener = new GizDeviceSceneCenterListener() {
        @Override
        public void didUpdateScenes(GizWifiDevice sceneOwner, GizWifiErrorCode result,
                                    List<GizDeviceScene> sceneList) {
            super.didUpdateScenes(sceneOwner, result, sceneList);
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS && sceneOwner == device) {
                scenesList.clear();
                if (sceneList != null) {
                    scenesList.addAll(sceneList);
                    handler.sendEmptyMessage(222);
                    Log.e(TAG, "didUpdateScenes:刷新出的数量为 " + sceneList.size() + allList.size());
                }
            }
        }
    };


    /**
     * Asks the scene center to reload the gateway scenes; the result arrives through listener. The
     * spinner is stopped by message 111 after 2000 ms whether or not an update came in.
     */
    @Override
    public void onRefresh() {
        GizDeviceSceneCenter.updateScenes(device);
        handler.sendEmptyMessageDelayed(111, 2000);
    }

    /**
     * The add button opens the scene-setting screen with the device and a copy of defaultNames as
     * a String array; noDoubleClick filters out repeated taps.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAdd:
                if (ToolUtils.noDoubleClick()) {
                    Intent intent = new Intent(this, DeviceSceneSettingActivty.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("device", device);
                    String[] names = new String[defaultNames.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = defaultNames.get(i);
                    }
                    intent.putExtra("names", names);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
        }
    }


    /**
     * Detaches the scene-center listener while the screen is not in front; onResume attaches it
     * again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        GizDeviceSceneCenter.setListener(null);
    }

    /**
     * Saves the current order once more, which also keeps drag changes that the order dialog did
     * not confirm.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: "+allList.size() );
        String ss = StringListUtils.ListToString(allList);
        if (device != null) {
            String key = device.getMacAddress();
            spf.edit().putString(key, ss).commit();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
            totalItemCount) {

    }


    /**
     * Compares oldList with allList name by name, over the length of the shorter list. Any
     * difference opens the order-confirmation dialog; otherwise the normal list and the add area
     * are shown again. Example: oldList [A, B, C] and allList [B, A, C] differ at index 0, so the
     * dialog opens.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e(TAG ,"onItemLongClick: ------------------" );
        boolean iseditOrder=false;
        if (oldList.size()<=allList.size()){
            for (int i=0;i<oldList.size();i++){
                Log.e(TAG, "onOptionsItemSelected: ---"+oldList.get(i).get("name"));
                if (!oldList.get(i).get("name").equals(allList.get(i).get("name"))){
                    iseditOrder=true;
                }
            }
        }else{
            for (int i=0;i<allList.size();i++){
                Log.e(TAG, "onOptionsItemSelected: ---"+oldList.get(i).get("name"));
                if (!oldList.get(i).get("name").equals(allList.get(i).get("name"))){
                    iseditOrder=true;
                }
            }
        }
        if (iseditOrder){
            editOrderAlert(getString(R.string.edit_sence_order_title),getString(R.string.edit_sence_order_content));
        }else{
            swipeRefresh.setVisibility(View.VISIBLE);
            rlAddScene.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public void onItemDeleteAnimationFinished(View view, int position) {

    }

    @Override
    public void onSlideOpen(View view, View parentView, int position, int direction) {


    }

    @Override
    public void onSlideClose(View view, View parentView, int position, int direction) {

    }

    /**
     * Positions are used directly as allList indexes, so the list view's header must not shift
     * them for these callbacks to hit the right entry.
     */
    @Override
    public void onDragViewStart(int beginPosition) {
        mDraggedEntity = allList.get(beginPosition);
        Log.e(TAG , "onDragViewStart: 开始"+beginPosition );
    }

    /**
     * Each move step is a remove plus an insert, so allList follows the dragged row while it moves
     * and the list size does not change.
     */
    @Override
    public void onDragDropViewMoved(int fromPosition, int toPosition) {
        Map<String, Object> movedItem = allList.remove(fromPosition);
        allList.add(toPosition, movedItem);
        Log.e(TAG, "onDragDropViewMoved: " );
    }

    /**
     * Writes the entry saved at drag start into the final slot. After the moves it is normally
     * already there, so this restates the result of the drag.
     */
    @Override
    public void onDragViewDown(int finalPosition) {
        allList.set(finalPosition, mDraggedEntity);
        Log.e(TAG , "onDragViewDown:结束"+finalPosition );

    }

    /**
     * Confirmation before deleting a scene. Cancel only closes the dialog and any open swipe rows.
     */
    protected void deleteAlert(String title, String content, int position) {
        final Dialog dialog = new AlertDialog.Builder(this).setView(new EditText(this)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_gos_quit);
        LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
        LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_prompt);
        TextView tvTitle = (TextView) window.findViewById(R.id.textView3);
        tvContent.setText(content);
        tvTitle.setText(title);
        llNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                SwipeItemLayout.closeAllItems(mRecyclerView);
            }
        });

        // Asks the gateway to remove every scene whose id equals the entry's id; allList is not
        // changed here. An entry with a negative id matches no gateway scene, so nothing is sent
        // for it. A later message 222 drops or resets the entry once the gateway list lacks that
        // id.
        llSure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                int id = Integer.parseInt(allList.get(position).get("id").toString());
                for (int i = 0; i < scenesList.size(); i++) {
                    GizDeviceScene scene = scenesList.get(i);
                    if (Integer.parseInt(scene.getSceneID()) == id) {
                        GizDeviceSceneCenter.removeScene(device, scene);
                        Log.e(TAG, "onClick: ------开始删除");
                    }
                }
                SwipeItemLayout.closeAllItems(mRecyclerView);
            }
        });
    }

    /**
     * Confirms a new order. Accepting redraws SceneAdapter, saves allList under the device MAC and
     * shows the normal list and the add area again. Cancel only closes the dialog, leaving the
     * reordered allList in memory.
     */
    protected void editOrderAlert(String title, String content) {
        final Dialog dialog = new AlertDialog.Builder(this).setView(new EditText(this)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_gos_quit);
        LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
        LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_prompt);
        TextView tvTitle = (TextView) window.findViewById(R.id.textView3);
        tvContent.setText(content);
        tvTitle.setText(title);
        llNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        llSure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                swipeRefresh.setVisibility(View.VISIBLE);
                if (sceneAdapter.menuIsOpen()) {
                    sceneAdapter.closeMenu();
                }
                sceneAdapter.notifyDataSetChanged();
                String ss = StringListUtils.ListToString(allList);
                if (device != null) {
                    String key = device.getMacAddress();
                    spf.edit().putString(key, ss).commit();
                }
                rlAddScene.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Confirmation before running a scene: accepting runs scene2 and then records scene, not
     * scene2, as currentScene.
     */
    protected void executeNewAlert(String title, String content, final GizDeviceScene scene, final GizDeviceScene scene2) {
        final Dialog dialog = new AlertDialog.Builder(this).setView(new EditText(this)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_gos_quit);
        LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
        LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_prompt);
        TextView tvTitle = (TextView) window.findViewById(R.id.textView3);
        tvContent.setText(content);
        tvTitle.setText(title);
        llNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        llSure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                scene2.executeScene(false, 0);
                currentScene = scene;
            }
        });
    }

    /**
     * Row adapter of the drag-sortable list over allList; positions map one to one to allList
     * indexes.
     */
    class MyAdpater extends BaseAdapter {
        @Override
        public int getCount() {
            return allList.size();
        }

        @Override
        public Object getItem(int position) {
            return allList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Touching a row's move handle starts a drag of that row. It stops the parent from taking
         * the touch first and returns false so the row still gets the event.
         */
        private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                Log.e(TAG, "onTouch: --------------" );
                v.getParent().requestDisallowInterceptTouchEvent(true);
                Object o = v.getTag();
                if (o != null && o instanceof Integer) {
                    mListView.startDrag((Integer) o);
                }
                return false;
            }

        };

        /**
         * Reuses rows through the ViewHolder kept in the view tag. The row position is stored on
         * the move handle so the touch listener knows which row to drag. The icon is a drawable
         * resource id read from the entry, so the entry must hold an "icon" value that parses as
         * an int.
         */
        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder cvh = null;
            if (convertView == null) {
                cvh = new ViewHolder();
                convertView = View.inflate(IntelligentSceneActivty.this, R.layout.item_scene_list, null);
                cvh.rlMove = (RelativeLayout) convertView.findViewById(R.id.rlMove);
                cvh.ivLeft = (ImageView) convertView.findViewById(R.id.ivLeft);
                cvh.llRight = (LinearLayout) convertView.findViewById(R.id.llRight);
                cvh.tvContent = (TextView) convertView.findViewById(R.id.tvContent);
                convertView.setTag(cvh);
            } else {
                cvh = (ViewHolder) convertView.getTag();
            }
            Log.e(TAG, "getView: " + allList.size());
            cvh.rlMove.setTag(position);
            cvh.rlMove.setOnTouchListener(mOnTouchListener);

            final Map<String, Object> map = allList.get(position);
            cvh.tvContent.setText(map.get("name").toString());
            int icon = Integer.parseInt(map.get("icon").toString());
            cvh.ivLeft.setImageDrawable(getResources().getDrawable(icon));
            cvh.rlMove.setVisibility(View.VISIBLE);
            return convertView;
        }

        /**
         * Child views of a row, looked up once per inflated row.
         */
        class ViewHolder {
            public RelativeLayout rlMove;
            public ImageView ivLeft;
            public LinearLayout llRight;
            public TextView tvContent;
        }
    }
}
