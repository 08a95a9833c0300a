/*
 * An editing screen for one scene, kept as an ordered list of steps. Each step is a device action,
 * a group action or a delay, and the scene is either new (no scene extra) or existing. Steps are
 * added through other screens (returned via onNewIntent) or through the delay wheel dialog. They
 * can be reordered by dragging and removed with a slide-out delete button. Saving compares
 * itemList with the oldItems snapshot and the name field, then calls addScene, editSceneItems or
 * editSceneInfo. The listeners dismiss the Loading dialog and, when the request succeeds, return
 * to the scene list or to the central-control device list, depending on isDevice.
 */
package com.gizwits.centerControl.scene;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import android.widget.Toast;

import com.jalravel.yunyou.R;
import com.gizwits.deviceControl.CenterControlSubDeviceListActivity;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceScene;
import com.gizwits.gizwifisdk.api.GizDeviceSceneCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSceneItem;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizDeviceSceneStatus;
import com.gizwits.gizwifisdk.enumration.GizSceneItemType;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSceneCenterListener;
import com.gizwits.gizwifisdk.listener.GizDeviceSceneListener;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.opensource.appkit.CommonModule.GosDeploy;
import com.gizwits.utils.DensityUtils;
import com.gizwits.utils.ToolUtils;
import com.gizwits.view.Loading;
import com.gizwits.view.sdlv.Menu;
import com.gizwits.view.sdlv.MenuItem;
import com.gizwits.view.sdlv.SlideAndDragListView;
import com.gizwits.view.wheelview.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 情景设置页面
 */
public class DeviceSceneSettingActivty extends GosBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener, SlideAndDragListView.OnDragDropListener, SlideAndDragListView.OnSlideListener,
        SlideAndDragListView.OnMenuItemClickListener, SlideAndDragListView.OnItemDeleteListener {
    private static final String TAG = "DeviceSceneSettingActiv";
    private ImageView ivSecneIcon;
    private EditText etSceneName;
    private TextView tvEdit;
    private SlideAndDragListView sdlvAction;
    private WheelDialog timeDialog;
    private LinearLayout llEdit;
    private LinearLayout llAddAction;
    private LinearLayout llAddDelayed;
    /**
     * Working copy of the scene's steps, in display order. The adapter, drag callbacks, delete
     * menu, delay dialog and onNewIntent all change this list in place.
     */
    private List<GizDeviceSceneItem> itemList = new ArrayList<>();
    private int icon;
    private String name;
    private GizDeviceScene scene;

    private MyAdpater myAdpater;
    /**
     * Holds the item picked up in onDragViewStart so onDragViewDown can write it into the slot
     * where the drag ends.
     */
    private GizDeviceSceneItem mDraggedEntity;
    /**
     * Toggled by the edit button. When true, getView shows each row's drag handle (rlMove).
     */
    private boolean isShowMove = false;
    /**
     * Names of scenes that already exist, taken from the launching intent. The save and rename
     * paths use them to reject duplicate names. They may be null, in which case no name counts as
     * a duplicate.
     */
    private String[] names;
    /**
     * Index of the row last clicked in onItemClick. An edited item, from onNewIntent or the delay
     * dialog, replaces the item at this index when isEdit is true.
     */
    private int currentItem;
    /**
     * True while the current edit targets an existing row rather than appending. Each path that
     * consumes it resets it to false.
     */
    private boolean isEdit;
    private GizWifiDevice device;
    /**
     * Selects where a successful save navigates: CenterControlSubDeviceListActivity when true,
     * IntelligentSceneActivty otherwise.
     */
    private boolean isDevice;
    private Loading loading;
    /**
     * Snapshot of the steps as last loaded or saved. Back and save compare it position by position
     * against itemList to decide whether the steps changed.
     */
    private List<GizDeviceSceneItem> oldItems = new ArrayList<>();

    /**
     * Receives the result of GizDeviceSceneCenter.addScene. The result is acted on only after this
     * screen issued an add (isAdd), so a success from elsewhere does not trigger navigation. A
     * failure always shows the failure toast.
     */
    GizDeviceSceneCenterListener sceneCenterListener = new GizDeviceSceneCenterListener() {
        @Override
        public void didUpdateScenes(GizWifiDevice device, GizWifiErrorCode result, List<GizDeviceScene> sceneList) {
            super.didUpdateScenes(device, result, sceneList);
            // loading is set to null in onDestroy, so each callback checks for null before
            // touching the dialog.
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                // Navigation happens only for an add that this screen started. On success it opens
                // the chosen list screen and confirms with a toast.
                if (isAdd) {
                    Intent intent;
                    if (!isDevice) {
                        intent = new Intent(DeviceSceneSettingActivty.this, IntelligentSceneActivty.class);
                    } else {
                        intent = new Intent(DeviceSceneSettingActivty.this, CenterControlSubDeviceListActivity.class);
                    }
                    startActivity(intent);
                    Toast.makeText(DeviceSceneSettingActivty.this, getString(R.string.scene_set_succeed), toastTime).show();
                }
            } else {
                Toast.makeText(DeviceSceneSettingActivty.this, getString(R.string.scene_set_failed), toastTime).show();
            }
        }
    };
    /**
     * Name to be saved. It is read from the text field when back is pressed or save runs, and
     * truncated to the width limit on save.
     */
    private String sceneName;
    /**
     * Name the screen opened with. It stays null when no name extra was passed; otherwise the back
     * and save paths compare sceneName against it.
     */
    private String oldName;
    /**
     * Receives the results of editSceneItems and editSceneInfo on the existing scene. Together
     * with the isEditList and isEditName flags that save sets, it chains the steps: items first,
     * then a rename if needed, then navigation.
     */
    GizDeviceSceneListener sceneListener = new GizDeviceSceneListener() {
        @Override
        public void didUpdateSceneItems(GizDeviceScene scene, GizWifiErrorCode result, List<GizDeviceSceneItem> sceneItemList) {

            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {

                // A null list from the SDK keeps the current itemList. The snapshot below is then
                // taken from the unchanged list.
                if (sceneItemList != null) {
                    itemList.clear();
                    itemList.addAll(sceneItemList);
                }
                // After a successful item update the saved list becomes the new baseline, so a
                // later back press sees no item change.
                oldItems.clear();
                oldItems.addAll(itemList);
                myAdpater.notifyDataSetChanged();
                if (itemList.size() > 0) {
                    llEdit.setVisibility(View.VISIBLE);
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                if (isEditList) {
                    // Items were saved and the name also changed. A second request, editSceneInfo,
                    // is sent only when the new name is not among the existing names, and
                    // didUpdateSceneInfo then handles navigation.
                    if (!oldName.equals(sceneName)) {

                        List<String> nameList = new ArrayList<>();
                        if (names != null && nameList != null) {
                            Collections.addAll(nameList, names);
                        }
                        if (nameList.contains(sceneName)) {
                            // Items changed, but the new name is already used
                            Toast.makeText(DeviceSceneSettingActivty.this, getString(R.string.scene_name_repetition), toastTime).show();
                        } else {
                            //内容修改  修改名称
                            scene.editSceneInfo(sceneName);
                            Log.e(TAG, "onOptionsItemSelected: 场景已修改  发送修改名称请求");
                            if (loading != null) {
                                loading.show();
                            }
                        }

                    }
                }
                // isEditName is true when save found the name unchanged, so no rename follows and
                // the screen navigates at once after the items save.
                if (isEditName) {
                    Intent intent;
                    if (!isDevice) {
                        intent = new Intent(DeviceSceneSettingActivty.this, IntelligentSceneActivty.class);
                    } else {
                        intent = new Intent(DeviceSceneSettingActivty.this, CenterControlSubDeviceListActivity.class);
                    }
                    startActivity(intent);
                    Toast.makeText(DeviceSceneSettingActivty.this, getString(R.string.scene_set_succeed), toastTime).show();
                }
            } else {

                // isEditList tells whether this failure came from an item save, which gets the
                // save-failed message, or from another update.
                if (isEditList) {
                    Toast.makeText(DeviceSceneSettingActivty.this, getString(R.string.scene_save_failed), toastTime).show();
                } else {
                    Toast.makeText(DeviceSceneSettingActivty.this, getString(R.string.scene_set_failed), toastTime).show();
                }
            }
        }

        // Result of editSceneInfo. On success it marks the name as edited and navigates to the
        // chosen list screen. On failure it shows the name-failed toast and stays on this screen.
        @Override
        public void didUpdateSceneInfo(GizDeviceScene scene, GizWifiErrorCode result) {
            super.didUpdateSceneInfo(scene, result);
            if (loading != null && loading.isShowing()) {
                loading.dismiss();
            }
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                isEditName = true;
                Log.e(TAG, "didUpdateSceneItems:名字设置成功 ");

                Intent intent;
                if (!isDevice) {
                    intent = new Intent(DeviceSceneSettingActivty.this, IntelligentSceneActivty.class);
                } else {
                    intent = new Intent(DeviceSceneSettingActivty.this, CenterControlSubDeviceListActivity.class);
                }
                startActivity(intent);
                Toast.makeText(DeviceSceneSettingActivty.this, getString(R.string.scene_set_succeed), toastTime).show();


            } else {
                Toast.makeText(DeviceSceneSettingActivty.this, getString(R.string.scene_name_failed), toastTime).show();

            }
        }

        // Mirrors scene execution into the static sceneStatus map of
        // CenterControlSubDeviceListActivity. On start it stores this scene's ID with "start". On
        // cancel or done it empties the map. Other statuses leave it untouched.
        @Override
        public void didUpdateSceneStatus(GizDeviceScene scene, GizWifiErrorCode result, GizDeviceSceneStatus status) {
            super.didUpdateSceneStatus(scene, result, status);
            Log.e(TAG, "didUpdateSceneStatus: "+status);
            if (status == GizDeviceSceneStatus.GizDeviceSceneStart) {
                CenterControlSubDeviceListActivity.sceneStatus.clear();
                CenterControlSubDeviceListActivity.sceneStatus.put("id",scene.getSceneID());
                CenterControlSubDeviceListActivity.sceneStatus.put("status","start");
            }
            if (status == GizDeviceSceneStatus.GizDeviceSceneCancel||status == GizDeviceSceneStatus.GizDeviceSceneDone) {
                CenterControlSubDeviceListActivity.sceneStatus.clear();
            }
        }
    };
    /**
     * Slide menu with a single delete button. Its direction of -1 is the value onMenuItemClick
     * checks before removing a row.
     */
    private Menu mMenu;
    /**
     * Set when no rename request is needed after an item save (name unchanged) and after a rename
     * succeeds. didUpdateSceneItems reads it to decide whether to navigate.
     */
    private boolean isEditName = false;
    /**
     * Recomputed on each back or save press. It is true when itemList differs from oldItems in
     * count, type, data, target or delay.
     */
    private boolean isEditList = false;
    /**
     * Set just before addScene so that sceneCenterListener navigates only for an add made here.
     */
    private boolean isAdd = false;


    /**
     * The order matters. initData fills itemList and the extras. initView looks up the views.
     * initEvent then uses both and creates the adapter, which onNewIntent later relies on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_scene_setting);
        setActionBar(true, true, getString(R.string.scene_setting));
        initData();
        initView();
        initMenu();
        initEvent();

    }

    /**
     * Reads the launching extras. When a scene is passed, this screen becomes the listener for
     * that scene's updates. itemList and the oldItems baseline are both filled from the scene's
     * current items, so an untouched scene compares as unchanged.
     */
    private void initData() {
        Intent intent = getIntent();
        device = intent.getParcelableExtra("device");
        scene = intent.getParcelableExtra("scene");
        name = intent.getStringExtra("name");
        icon = intent.getIntExtra("icon", 0);
        names = intent.getStringArrayExtra("names");
        isDevice = intent.getBooleanExtra("isDevice", false);
        // With no scene extra, the screen creates a new scene. itemList and oldItems then both
        // start empty.
        if (scene != null) {
            scene.setListener(sceneListener);
            if (scene.getSceneItemList() != null) {
                itemList.clear();
                itemList.addAll(scene.getSceneItemList());
            }
            oldItems.clear();
            if (itemList!=null){
                oldItems.addAll(itemList);
            }
            Log.e(TAG, "initData: " + itemList);

        }
    }

    /**
     * Receives a step built on another screen. With isEdit set, the step replaces the row at
     * currentItem, chosen in onItemClick; otherwise it is appended. An intent without a sceneItem
     * changes nothing. The edit toggle is shown once the list is non-empty but is never hidden
     * here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        GizDeviceSceneItem sceneItem = intent.getParcelableExtra("sceneItem");
        isEdit = intent.getBooleanExtra("isEdit", false);
        if (sceneItem != null) {
            if (isEdit) {
                // currentItem must still point at the row clicked before leaving. If rows were
                // deleted meanwhile, set throws for an index past the end.
                itemList.set(currentItem, sceneItem);
                isEdit = false;
            } else {
                if (sceneItem != null) {
                    itemList.add(sceneItem);
                }
            }

            Log.e(TAG, "onNewIntent: " + itemList.size());
            myAdpater.notifyDataSetChanged();
            if (itemList.size() > 0) {
                llEdit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the menu that slides out of each row. It holds a 90dp delete button with white 18sp
     * text.
     */
    private void initMenu() {
        mMenu = new Menu(true);

        // setDirection(-1) selects the side the button slides out from. onMenuItemClick matches
        // the same -1.
        mMenu.addItem(new MenuItem.Builder().setWidth(DensityUtils.dp2px(this, 90))
                .setBackground(getResources().getDrawable(R.color.unbind))
                .setText(getString(R.string.delete))
                .setDirection(-1)
                .setTextColor(Color.WHITE)
                .setTextSize(18)
                .build());
    }

    /**
     * Binds state to views after initView. It sets the name field, icon, list adapter and every
     * list callback, and hides the edit toggle when there are no steps. The scene-center listener
     * is global (static), so this screen takes over add results while it is alive.
     */
    private void initEvent() {
        // setListener is static on GizDeviceSceneCenter. Registering here routes addScene results
        // to this screen.
        GizDeviceSceneCenter.setListener(sceneCenterListener);
        initprogressbar();
        if (name != null) {
            etSceneName.setText(name);
            etSceneName.setSelection(name.length());
            oldName = name;
            // Scenes named with one of the four preset strings cannot be renamed, so the field is
            // disabled.
            if (name.equals(getString(R.string.go_home)) || name.equals(getString(R.string.leaving)) || name.equals(getString(R.string.get_up)) || name.equals(getString(R.string.sleep))) {
                etSceneName.setEnabled(false);
            }
        }
        // An icon extra of 0 (the default when it is absent) falls back to the generic new-scene
        // drawable.
        if (icon == 0) {
            ivSecneIcon.setBackground(getResources().getDrawable(R.drawable.newscene));
        } else {
            ivSecneIcon.setBackground(getResources().getDrawable(icon));
        }
        llAddAction.setOnClickListener(this);
        llAddDelayed.setOnClickListener(this);
        sdlvAction.setMenu(mMenu);
        myAdpater = new MyAdpater();
        sdlvAction.setAdapter(myAdpater);
        sdlvAction.setOnItemClickListener(this);
        sdlvAction.setOnDragDropListener(this);
        sdlvAction.setOnSlideListener(this);
        sdlvAction.setOnMenuItemClickListener(this);
        sdlvAction.setOnItemDeleteListener(this);
        sdlvAction.setOnScrollListener(this);
        // The edit/reorder toggle only makes sense with at least one row, so it is hidden for an
        // empty list.
        if (itemList.size() > 0) {
            llEdit.setVisibility(View.VISIBLE);
        } else {
            llEdit.setVisibility(View.GONE);
        }
        llEdit.setOnClickListener(this);
    }

    /**
     * Looks up the views. This must run before initEvent, which dereferences each of them.
     */
    private void initView() {
        ivSecneIcon = (ImageView)findViewById(R.id.ivSecneIcon);
        etSceneName = (EditText)findViewById(R.id.etSceneName);
        tvEdit = (TextView)findViewById(R.id.tvEdit);
        sdlvAction = (SlideAndDragListView)findViewById(R.id.sdlvAction);
        llEdit = (LinearLayout)findViewById(R.id.llEdit);
        llAddAction = (LinearLayout)findViewById(R.id.llAddAction);
        llAddDelayed = (LinearLayout)findViewById(R.id.llAddDelayed);
    }


    /**
     * Adds the save action that onOptionsItemSelected handles under R.id.save.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        return true;
    }
    private boolean isFirst = true;
    /**
     * Handles back and save. Both first diff itemList against oldItems. Back only decides between
     * finishing and showing the discard dialog. Save validates the steps and name, then picks
     * among addScene (new scene), editSceneItems (steps changed) and editSceneInfo (only name
     * changed).
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            // Back navigation. For an existing scene, any difference in count, order, type, data
            // or target opens the discard dialog. An unchanged scene finishes if the name is also
            // unchanged, and asks the same if just the name differs. A new scene asks only when
            // it has at least one item.
            case android.R.id.home:
                //对比数据
                if (scene != null) {
                    isEditList = false;
                    if (itemList.size() != oldItems.size()) {
                        isEditList = true;
                        Log.e(TAG, "onOptionsItemSelected: 内容数量不一致  ");
                    } else {
                        for (int i = 0; i < itemList.size(); i++) {
                            GizDeviceSceneItem oldItem = oldItems.get(i);
                            GizDeviceSceneItem currItem = itemList.get(i);
                            if (oldItem.getSceneItemType() == currItem.getSceneItemType()) {
                                // On back, when either item's data is null and the types match,
                                // that position counts as unchanged. The save path below flags it
                                // as changed instead.
                                if (oldItem.getData() != null && currItem.getData() != null) {
                                    // Data maps are compared by their toString text. Two maps with
                                    // the same entries but a different iteration order therefore
                                    // count as changed.
                                    if (oldItem.getData().toString().equals(currItem.getData().toString())) {
                                        if (oldItem.getSceneItemType() == GizSceneItemType.GizSceneItemDevice) {
                                            if (!oldItem.getDevice().toString().equals(currItem.getDevice().toString())) {
                                                isEditList = true;
                                                Log.e(TAG, "onOptionsItemSelected:设备内容不一致 ");
                                            }
                                        }
                                        if (oldItem.getSceneItemType() == GizSceneItemType.GizSceneItemGroup) {
                                            if (!oldItem.getGroup().toString().equals(currItem.getGroup().toString())) {
                                                isEditList = true;
                                                Log.e(TAG, "onOptionsItemSelected:数据内容不一致 ");
                                            }
                                        }
                                        if (oldItem.getSceneItemType() == GizSceneItemType.GizSceneItemDelay) {
                                            if (oldItem.getDelayTime() != currItem.getDelayTime()) {
                                                isEditList = true;
                                                Log.e(TAG, "onOptionsItemSelected:时间数据内容不一致 ");
                                            }
                                        }

                                    } else {
                                        isEditList = true;
                                        Log.e(TAG, "onOptionsItemSelected:数据内容不一致 ");
                                    }
                                }
                            } else {
                                isEditList = true;
                                Log.e(TAG, "onOptionsItemSelected:类型内容不一致 ");
                            }
                        }
                    }
                    Log.e(TAG, "onOptionsItemSelected: " + isEditList);

                    if (isEditList) {
                        quitAlert(getString(R.string.exit_scene_title), getString(R.string.exit_scene_content));
                    } else {
                        // The name is checked only when the steps match. An unchanged list plus a
                        // new name still asks before discarding the rename.
                        sceneName = etSceneName.getText().toString();
                        if (oldName.equals(sceneName)) {
                            finish();
                        } else {
                            quitAlert(getString(R.string.exit_scene_title), getString(R.string.exit_scene_content));
                        }


                    }
                } else {
                    if (itemList.size() > 0) {
                        quitAlert(getString(R.string.exit_scene_title), getString(R.string.exit_scene_content));
                    } else {
                        finish();
                    }
                }


                //返回逻辑
                break;
            // Validation order: at least one non-delay step, then a non-empty name that is not the
            // placeholder string, then the width limit. Only after that does the diff decide which
            // SDK call to make.
            case R.id.save:
                // noDoubleClick gates repeated taps, so one save press does not send two requests.
                if (ToolUtils.noDoubleClick()) {
                    String name = etSceneName.getText().toString();
                    int x = 0;
                    // Counts non-delay steps. For example, a list of two delays gives x = 0 and is
                    // rejected, while delay + device gives x = 1 and passes.
                    for (int i = 0; i < itemList.size(); i++) {
                        Log.e(TAG, "onOptionsItemSelected:-------------- " + itemList.get(i).getSceneItemType());
                        //如果条目中有非延时的  才可以保存
                        if (itemList.get(i).getSceneItemType() != GizSceneItemType.GizSceneItemDelay) {
                            x += 1;
                        }
                    }
                    if (itemList.size() == 0 || x == 0) {
                        Toast.makeText(this, getString(R.string.add_one_scene), toastTime).show();
                    } else if (name.isEmpty() || name.equals(getString(R.string.scene_name))) {
                        Toast.makeText(this, getString(R.string.scene_name), 2000).show();
                    } else {
                        //限制字数

                        int nameWidth = 0;
                        // Limits the name to a width of 16, where characters from space to 'z'
                        // count 1 and any other character counts 2. Seventeen ASCII letters reach
                        // 17 at index 16 and are cut to 16. Nine two-width characters reach 18 at
                        // index 8 and are cut to 8.
                        for (int i = 0; i < name.length(); i++) {
                            char value = name.charAt(i);

                            if (value >= ' ' && value <= 'z') {
                                nameWidth += 1;
                            } else {
                                nameWidth += 2;
                            }

                            // After substring(0, i) the length is i, so the loop condition ends
                            // the loop right after the cut.
                            if (nameWidth > 16) {

                                name = name.substring(0, i);
                            }
                        }
                        Log.e(TAG, "onOptionsItemSelected: name" + name);
                        // sceneName holds the truncated name. The later duplicate and preset
                        // checks still use the local name, which is the same truncated value.
                        sceneName = name;
                        isEditList = false;

                        Log.e(TAG, "oldItems.size()-----: " + oldItems.size() + "itemList.size()---" + itemList.size());
                        // An existing scene is compared again here, because edits may have
                        // happened since the last back press.
                        if (scene != null) {
                            if (itemList.size() != oldItems.size()) {
                                isEditList = true;
                                Log.e(TAG, "onOptionsItemSelected: 内容数量不一致  ");
                            } else {
                                for (int i = 0; i < itemList.size(); i++) {
                                    GizDeviceSceneItem oldItem = oldItems.get(i);
                                    GizDeviceSceneItem currItem = itemList.get(i);
                                    if (oldItem.getSceneItemType() == currItem.getSceneItemType()) {
                                        // Unlike the back path, a null data map on either side
                                        // counts as a change here.
                                        if (currItem.getData() == null || oldItem.getData() == null) {
                                            isEditList = true;
                                        } else {
                                            if (oldItem.getData().toString().equals(currItem.getData().toString())) {
                                                if (oldItem.getSceneItemType() == GizSceneItemType.GizSceneItemDevice) {

                                                    if (!oldItem.getDevice().toString().equals(currItem.getDevice().toString())) {
                                                        isEditList = true;
                                                        Log.e(TAG, "onOptionsItemSelected:设备内容不一致 ");
                                                    }
                                                }
                                                if (oldItem.getSceneItemType() == GizSceneItemType.GizSceneItemGroup) {
                                                    if (!oldItem.getGroup().toString().equals(currItem.getGroup().toString())) {
                                                        isEditList = true;
                                                        Log.e(TAG, "onOptionsItemSelected:数据内容不一致 ");
                                                    }
                                                }
                                                if (oldItem.getSceneItemType() == GizSceneItemType.GizSceneItemDelay) {
                                                    if (oldItem.getDelayTime() != currItem.getDelayTime()) {
                                                        isEditList = true;
                                                        Log.e(TAG, "onOptionsItemSelected:时间数据内容不一致 ");
                                                    }
                                                }

                                            } else {
                                                isEditList = true;
                                                Log.e(TAG, "onOptionsItemSelected:数据内容不一致 ");
                                            }

                                        }

                                    } else {
                                        isEditList = true;
                                        Log.e(TAG, "onOptionsItemSelected:类型内容不一致 ");
                                    }
                                }

                            }


                            //内容有修改
                            if (isEditList) {
                                // The steps changed, so all of itemList is sent. The rename, if
                                // any, is deferred to didUpdateSceneItems once the items succeed.
                                Log.e(TAG, "onOptionsItemSelected: 发送修改请求");
                                scene.editSceneItems(itemList);
                                // true when the name is unchanged, telling didUpdateSceneItems to
                                // navigate immediately. When false, didUpdateSceneItems checks the
                                // new name and sends editSceneInfo.
                                isEditName = oldName.equals(sceneName);

                                // The loading dialog stays up until a listener callback dismisses
                                // it.
                                loading.setContent(getString(R.string.save_wait));
                                loading.show();

                            } else {
                                //内容未修改
                                if (!oldName.equals(sceneName)) {
                                    // Only the name changed. The new name must avoid both the
                                    // preset names (in Chinese or English) and the names of
                                    // existing scenes before editSceneInfo is sent.
                                    List<String> nameList = new ArrayList<>();
                                    if (names != null && nameList != null) {
                                        Collections.addAll(nameList, names);
                                    }
                                    if (name.equals("回家") || name.equals("Back home") || name.equals("离家") || name.equals("Leave home") || name.equals("起床") || name.equals("Wake up") || name.equals("睡眠") || name.equals("Sleep")) {
                                        Toast.makeText(this, getString(R.string.scene_name_repetition), toastTime).show();
                                    } else {
                                        if (nameList.contains(name)) {
                                            //内容未修改   场景名字重复
                                            Toast.makeText(this, getString(R.string.scene_name_repetition), toastTime).show();
                                        } else {
                                            //内容未修改 修改名称
                                            scene.editSceneInfo(sceneName);
                                            Log.e(TAG, "onOptionsItemSelected: 场景不修改  发送修改名称请求");
                                            loading.setContent(getString(R.string.save_wait));
                                            loading.show();
                                        }
                                    }
                                } else {
                                    // Nothing changed. The screen returns to the chosen list with
                                    // no request and no loading dialog.
                                    isEditName = true;
                                    Intent intent;
                                    if (!isDevice) {
                                        intent = new Intent(this, IntelligentSceneActivty.class);
                                    } else {
                                        intent = new Intent(this, CenterControlSubDeviceListActivity.class);
                                    }
                                    startActivity(intent);
                                }

                            }


                        } else {
                            //判断名称是否重复
                            List<String> nameList = new ArrayList<>();
                            // New scene. The name is checked against the existing names before
                            // addScene.
                            if (names != null && nameList != null) {
                                Collections.addAll(nameList, names);
                            }

                            // A new scene whose name equals the name it was opened with is allowed
                            // even if that name appears in names.
                            if (nameList.contains(name)) {
                                if (name.equals(oldName)) {
                                    isAdd = true;
                                    GizDeviceSceneCenter.addScene(device, sceneName, itemList);

                                    loading.setContent(getString(R.string.save_wait));
                                    loading.show();
                                } else {
                                    //名称重复
                                    Toast.makeText(this, getString(R.string.scene_name_repetition), toastTime).show();
                                }
                            } else {
                                // The preset names are refused for a new scene in either language,
                                // even when they are not in names.
                                if (name.equals("回家") || name.equals("Back home") || name.equals("离家") || name.equals("Leave home") || name.equals("起床") || name.equals("Wake up") || name.equals("睡眠") || name.equals("Sleep")) {
                                    Toast.makeText(this, getString(R.string.scene_name_repetition), toastTime).show();
                                } else {
                                    isAdd = true;
                                    GizDeviceSceneCenter.addScene(device, sceneName, itemList);
                                    for (int i = 0; i < itemList.size(); i++) {
                                        Log.e(TAG, "onOptionsItemSelected11111-----: " + itemList.get(i).getData());
                                    }
                                    loading.setContent(getString(R.string.save_wait));
                                    loading.show();

                                }


                            }
                        }
                    }

                }

            // The save case has no break, so control reaches this default and its break.
            default:
                break;
        }
        // The superclass also receives the item, including android.R.id.home after this screen has
        // finished or shown its dialog.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the shared Loading dialog. The save path and the listeners reuse this one instance.
     */
    private void initprogressbar() {

        loading = new Loading(this, R.style.CustomDialog);
    }

    /**
     * Handles the edit toggle and the two add buttons. Adding an action hands the central-control
     * device to SelectDeviceAndGroupActivity. Adding a delay opens the wheel dialog preset to
     * 0:01, appended because isEdit is false.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llEdit:
                // Flips the toggle text and the isShowMove flag together, so the label always
                // names the next action.
                if (isShowMove) {
                    tvEdit.setText(getString(R.string.edit));
                    isShowMove = false;
                } else {
                    tvEdit.setText(getString(R.string.complete1));
                    isShowMove = true;
                }
                // Setting the adapter again makes every visible row rebind and show or hide its
                // drag handle according to isShowMove.
                sdlvAction.setAdapter(myAdpater);
                break;
            case R.id.llAddAction:
                Intent actionIntent = new Intent(this, SelectDeviceAndGroupActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("centralControl", device);
                actionIntent.putExtras(bundle2);
                startActivity(actionIntent);

                break;
            case R.id.llAddDelayed:
                // The dialog and its button listeners are built once, in showDialog. Later uses
                // only reset the wheels and show it again.
                if (timeDialog == null) {
                    showDialog(0, 1);
                } else {
                    // Resets to 0 minutes, wheel position 0, with the second wheel limited to
                    // 1–59. This is the same state showDialog(0, 1) produces.
                    timeDialog.wheelMainDate.initDateTimePicker(0, 0);
                    timeDialog.wheelMainDate.wv_mins.setAdapter(new NumericWheelAdapter(1, 59));
                    timeDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates the delay wheel dialog preset to m minutes and s seconds and wires Cancel and
     * Confirm. Confirm converts the wheel reading into a delay in seconds and writes it back as a
     * new delay item.
     */
    private void showDialog(int m, int s) {
        timeDialog = new WheelDialog(this, this, R.style.CustomDialog);
        timeDialog.show();
        // With zero minutes the second wheel runs 1–59, so its position is one below the value.
        // For s = 5 the call passes 4, and Confirm adds the 1 back.
        if (m == 0) {
            timeDialog.wheelMainDate.initDateTimePicker(m, s - 1);
            timeDialog.wheelMainDate.wv_mins.setAdapter(new NumericWheelAdapter(1, 59));

        } else {
            timeDialog.wheelMainDate.initDateTimePicker(m, s);
        }


        // The buttons are looked up in the dialog's window after show(), since the dialog's layout
        // is in place by then.
        Window window = timeDialog.getWindow();
        window.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener(

        ) {

            @Override
            public void onClick(View v) {

                // Cancel drops any pending edit, so the next Confirm from the add button appends
                // instead of replacing currentItem.
                timeDialog.dismiss();
                myAdpater.notifyDataSetChanged();
                isEdit = false;

            }
        });
        window.findViewById(R.id.tvConfirm).

                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // getTime returns minutes and seconds joined by ':'. Index 0 is parsed as
                        // minutes and index 1 as seconds.
                        String minuteAndSecond = timeDialog.wheelMainDate.getTime();
                        String[] s = minuteAndSecond.split(":");

                        int min = Integer.parseInt(s[0]);//分
                        int second = Integer.parseInt(s[1]);//秒
                        // Undoes the one-position offset of the 1–59 second wheel used at zero
                        // minutes. A reading of 0:4 becomes 5 seconds, which keeps a zero-length
                        // delay from being built.
                        if (min == 0) {
                            second += 1;
                        }
                        // The delay is stored in seconds. For example, 2:30 gives 150 and 0:4
                        // gives 5.
                        int num = min * 60 + second;

                        Log.e(TAG, "onClick: " + num);
                        GizDeviceSceneItem sceneItem = new GizDeviceSceneItem(num);
                        // isEdit was set by onItemClick on a delay row, so the new delay replaces
                        // that row. Otherwise it goes to the end.
                        if (isEdit) {
                            itemList.set(currentItem, sceneItem);
                        } else {
                            itemList.add(sceneItem);
                        }
                        isEdit = false;
                        myAdpater.notifyDataSetChanged();
                        if (itemList.size() > 0) {
                            llEdit.setVisibility(View.VISIBLE);
                        }
                        timeDialog.dismiss();
                    }
                });

    }


    /**
     * Scroll callbacks required by AbsListView.OnScrollListener. No scroll state changes any
     * screen state here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:

                break;

            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * Opens a row for editing and records its index in currentItem. Device and group rows open
     * AddActionActivity with the row's data map and its device or group. Delay rows reopen the
     * wheel dialog locally.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        GizDeviceSceneItem sceneItem = itemList.get(position);

        // Rows whose data map is null do not respond to clicks at all.
        if (sceneItem.getData() != null) {
            //点击item跳转
            Log.e(TAG, "onItemClick: " + sceneItem.getData().toString());
            currentItem = position;
            Intent intent;
            // Which action screen opens depends on the configured app ID and secret pair. Any pair
            // other than the second one uses AddActionActivity.
            if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_A") && GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_A")) {
                intent = new Intent(this, AddActionActivity.class);
            }else if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_B") && GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_B")) {
                intent = new Intent(this, AddActionActivity.class);
            }else{
                intent = new Intent(this, AddActionActivity.class);
            }

            Bundle bundle = new Bundle();
            // The map is wrapped in SerializableMap so it can travel in the Bundle as a
            // Serializable.
            ConcurrentHashMap<String, Object> map = sceneItem.getData();
            SerializableMap myMap = new SerializableMap();
            myMap.setMap(map);
            bundle.putSerializable("map", myMap);
            if (sceneItem.getSceneItemType() == GizSceneItemType.GizSceneItemDevice) {
                bundle.putParcelable("GizWifiDevice", sceneItem.getDevice());
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (sceneItem.getSceneItemType() == GizSceneItemType.GizSceneItemGroup) {
                bundle.putParcelable("group", sceneItem.getGroup());
                intent.putExtras(bundle);
                startActivity(intent);
            } else if (sceneItem.getSceneItemType() == GizSceneItemType.GizSceneItemDelay) {
                // Marks the coming Confirm as a replacement of the row at currentItem rather than
                // an append.
                isEdit = true;
                int time = sceneItem.getDelayTime();
                // The stored seconds split into wheel values. For example, 150 gives 2 min 30 s
                // and 5 gives 0 min 5 s.
                int min = time / 60;
                int second = time % 60;
                if (timeDialog == null) {
                    showDialog(min, second);
                } else {
                    if (min == 0) {
                        // Zero minutes again uses the 1–59 second wheel, so the position passed is
                        // one less than the seconds value.
                        timeDialog.wheelMainDate.initDateTimePicker(min, second - 1);
                        timeDialog.wheelMainDate.wv_mins.setAdapter(new NumericWheelAdapter(1, 59));

                    } else {
                        timeDialog.wheelMainDate.initDateTimePicker(min, second);
                    }
                    Log.e(TAG, "onItemClick: " + min);
                    timeDialog.show();
                }
            }
        }

    }


    /**
     * Slide and delete-animation callbacks. The list state is changed in onMenuItemClick instead.
     */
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
     * Handles the slide menu button. Only direction -1 with button 0, the delete button built in
     * initMenu, removes a row, hiding the edit toggle once the list is empty. It returns 1 after a
     * removal and 0 otherwise.
     */
    @Override
    public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
        switch (direction) {
            case -1:
                switch (buttonPosition) {
                    case 0:
                        // Removes the row from itemList directly. oldItems is untouched, so back
                        // and save will see the count differ.
                        itemList.remove(itemPosition);
                        myAdpater.notifyDataSetChanged();
                        if (itemList.size() > 0) {
                            llEdit.setVisibility(View.VISIBLE);
                        } else {
                            llEdit.setVisibility(View.GONE);
                        }
                        return 1;
                }
                break;
        }

        return 0;
    }

    /**
     * Drag callbacks keep itemList in step with the rows as they move. The start remembers the
     * item, each move relocates it, and the drop writes it into its final slot.
     */
    @Override
    public void onDragViewStart(int beginPosition) {
        mDraggedEntity = itemList.get(beginPosition);
    }

    @Override
    public void onDragDropViewMoved(int fromPosition, int toPosition) {
        // Remove-then-insert shifts the rows in between by one. For example, moving index 0 to 2
        // turns A,B,C into B,C,A.
        GizDeviceSceneItem movedItem = itemList.remove(fromPosition);
        itemList.add(toPosition, movedItem);
    }

    @Override
    public void onDragViewDown(int finalPosition) {
        // Writes the remembered item into the drop slot, which the moves above have already
        // brought it to.
        itemList.set(finalPosition, mDraggedEntity);
    }

    /**
     * Shows itemList directly. Device and group rows show a title, a status icon and a summary of
     * the data map. Delay rows show only the formatted delay. getItemId is the row position.
     */
    class MyAdpater extends BaseAdapter {

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds or reuses a row through CustomViewHolder. It then fills the row according to the
         * step type and tags the drag handle with the current position for mOnTouchListener.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CustomViewHolder cvh;
            // A new row is inflated and its views are cached in a holder stored as the view's tag.
            // Recycled rows take the holder back from the tag.
            if (convertView == null) {
                cvh = new CustomViewHolder();
                convertView = View.inflate(DeviceSceneSettingActivty.this, R.layout.item_scene_setting, null);
                cvh.rlMove = (RelativeLayout)convertView.findViewById(R.id.rlMove);
                cvh.linearLayout1 = (LinearLayout)convertView.findViewById(R.id.linearLayout1);
                cvh.linearLayout2 = (LinearLayout)convertView.findViewById(R.id.linearLayout2);
                cvh.ivLeft = (ImageView)convertView.findViewById(R.id.ivLeft);
                cvh.tvTitle = (TextView)convertView.findViewById(R.id.tvActionName);
                cvh.tvContent = (TextView)convertView.findViewById(R.id.tvActionContent);
                cvh.tvDelayed = (TextView)convertView.findViewById(R.id.tvDelayed);
                convertView.setTag(cvh);
            } else {

                cvh = (CustomViewHolder)convertView.getTag();

            }
            // Visibility is set on every bind because recycled rows keep whatever state they last
            // had.
            if (isShowMove) {
                cvh.rlMove.setVisibility(View.VISIBLE);

            } else {
                cvh.rlMove.setVisibility(View.GONE);

            }
            GizDeviceSceneItem sceneItem = itemList.get(position);
            GizWifiDevice device;
            if (sceneItem != null) {
                if (sceneItem.getSceneItemType() == GizSceneItemType.GizSceneItemDevice) {
                    device = sceneItem.getDevice();
                    if (device != null) {

                        // An empty alias falls back to the product name.
                        if (device.getAlias().isEmpty()) {
                            cvh.tvTitle.setText(device.getProductName());
                        } else {
                            cvh.tvTitle.setText(device.getAlias());
                        }
                        // The icon reflects online or offline state and whether the device is
                        // reached over LAN. Statuses other than offline, controlled and online
                        // leave the recycled icon as it was.
                        if (device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOffline) {
                            if (device.isLAN()) {
                                cvh.ivLeft.setBackground(getResources().getDrawable(R.drawable.light_off));
                            } else {
                                cvh.ivLeft.setBackground(getResources().getDrawable(R.drawable.light_off_not));
                            }
                        } else if (device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceControlled || device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOnline) {
                            if (device.isLAN()) {
                                cvh.ivLeft.setBackground(getResources().getDrawable(R.drawable.light_on));
                            } else {
                                cvh.ivLeft.setBackground(getResources().getDrawable(R.drawable.light_on_not));
                            }
                        }

                    }
                    // The summary text depends on which configured app ID and secret pair matches.
                    // With neither pair it stays null and the text is cleared.
                    ConcurrentHashMap<String, Object> map = sceneItem.getData();
                    Log.e(TAG, "getView: "+map);
                    if (map != null) {
                        String name = null;
                        // For this pair, later keys override earlier ones. Power gives on or off,
                        // Hue gives the colour label and ColorTemperature gives the temperature
                        // label. For example, {Power: true, Brightness: 50} shows the on label
                        // followed by "...".
                        if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_B") && GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_B")) {
                            if (map.containsKey("Power")) {
                                boolean onOff = Boolean.parseBoolean(map.get("Power").toString());
                                if (onOff) {
                                    name = getString(R.string.on);
                                } else {
                                    name = getString(R.string.off);
                                }
                            }
                            if (map.containsKey("Hue")) {
                                name = getString(R.string.on_color);
                            }
                            if (map.containsKey("ColorTemperature")) {
                                name = getString(R.string.on_temperature);
                            }
                            // The "..." is added only when a label was already chosen, so
                            // Brightness alone leaves the text empty.
                            if (name != null && (map.containsKey("Brightness") || map.containsKey("Saturation"))) {
                                name += "...";
                            }
                        }else if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_A") && GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_A")) {

                            // For this pair, the summary is the first key in iteration order, plus
                            // "..." once if the map has more keys. For example, two keys give the
                            // first key then "...", and one key gives the key alone.
                            Set<Map.Entry<String, Object>> set = map.entrySet();
                            if (set!=null){

                                Iterator<Map.Entry<String, Object>> iterator=set.iterator();
                                while(iterator.hasNext()) {
                                    Map.Entry<String, Object> entry = iterator.next();
                                    String key = entry.getKey();
                                    Log.e(TAG, "设备的Key---------: "+key);
                                    // The contains check keeps "..." from being appended more than
                                    // once for maps with three or more keys.
                                    if (name==null){
                                        name=key;
                                    }else{
                                        if (!name.contains("...")){
                                            name+="...";
                                        }
                                    }
                                }

                            }

                        }
                        // The map and title go in the first layout, so the delay layout is hidden
                        // for device rows.
                        cvh.tvContent.setText(name);

                    }

                    cvh.linearLayout1.setVisibility(View.VISIBLE);
                    cvh.linearLayout2.setVisibility(View.GONE);

                } else if (sceneItem.getSceneItemType() == GizSceneItemType.GizSceneItemGroup) {
                    cvh.linearLayout1.setVisibility(View.VISIBLE);
                    cvh.linearLayout2.setVisibility(View.GONE);
                    // A group row uses the group name as its title. Its icon turns grey when every
                    // member is offline, including an empty group, where 0 offline equals 0
                    // members.
                    GizDeviceGroup group = sceneItem.getGroup();
                    if (group != null) {
                        cvh.tvTitle.setText(group.getGroupName());
                        List<GizWifiDevice> devices = group.getGroupDeviceList();
                        int size = 0;
                        // Counts offline members. For example, 3 members with 1 offline gives the
                        // lit icon, and 3 of 3 offline gives grey.
                        for (int i = 0; i < devices.size(); i++) {
                            if (devices.get(i).getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOffline) {
                                size += 1;
                            }
                        }
                        if (size == devices.size()) {
                            cvh.ivLeft.setBackground(getResources().getDrawable(R.drawable.device_icon_grey_pk));
                        } else {
                            cvh.ivLeft.setBackground(getResources().getDrawable(R.drawable.device_icon_light_pk));
                        }

                    }
                    ConcurrentHashMap<String, Object> map = sceneItem.getData();
                    if (map != null) {
                        String name = null;
                        if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_B") && GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_B")) {
                            if (map.containsKey("Power")) {
                                boolean onOff = Boolean.parseBoolean(map.get("Power").toString());
                                if (onOff) {
                                    name = getString(R.string.on);
                                } else {
                                    name = getString(R.string.off);
                                }
                            }
                            if (map.containsKey("Hue")) {
                                name = getString(R.string.on_color);
                            }
                            if (map.containsKey("ColorTemperature")) {
                                name = getString(R.string.on_temperature);
                            }
                            if (name != null && (map.containsKey("Brightness") || map.containsKey("Saturation"))) {
                                name += "...";
                            }
                        }

                        // This is a separate if, not an else. The two pairs differ, so at most one
                        // of the two blocks fills the name.
                        if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_A") && GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_A")) {

                            Set<Map.Entry<String, Object>> set = map.entrySet();
                            if (set!=null){

                                Iterator<Map.Entry<String, Object>> iterator=set.iterator();
                                while(iterator.hasNext()) {
                                    Map.Entry<String, Object> entry = iterator.next();
                                    String key = entry.getKey();
                                    Log.e(TAG, "组的Key---------: "+key);
                                    if (name==null){
                                        name=key;
                                    }else{
                                        if (!name.contains("...")){
                                            name+="...";
                                        }
                                    }
                                }

                            }

                        }
                        cvh.tvContent.setText(name);

                    }

                } else if (sceneItem.getSceneItemType() == GizSceneItemType.GizSceneItemDelay) {
                    // Delay rows swap layouts: only the delay text is shown.
                    cvh.linearLayout1.setVisibility(View.GONE);
                    cvh.linearLayout2.setVisibility(View.VISIBLE);
                    // The seconds value is split as in onItemClick. 45 shows the seconds-only
                    // text, 120 the minutes-only text, and 125 the combined text for 2 min 5 s.
                    int time = sceneItem.getDelayTime();//秒
                    int min = time / 60;//分
                    int second = time % 60;//秒

                    if (min == 0) {
                        String content = getString(R.string.second);
                        // The resource text carries an X placeholder that is replaced by the
                        // number.
                        String s = content.replace("X", second + "");
                        cvh.tvDelayed.setText(s);
                    } else if (second == 0) {
                        String content = getString(R.string.minute);
                        String s = content.replace("X", min + "");
                        cvh.tvDelayed.setText(s);
                    } else {
                        // The combined text has two X placeholders. The minutes are inserted
                        // before the first X and that X, now shifted by the inserted length, is
                        // deleted. The same is then done at the last X with the seconds.
                        String content = getString(R.string.minute_second);
                        StringBuffer str = new StringBuffer(content);
                        int x = str.indexOf("X");
                        String sm = min + "";
                        str.insert(x, sm);
                        str.deleteCharAt(sm.length() + x);
                        int y = str.lastIndexOf("X");
                        String ss = second + "";
                        str.insert(y, ss);
                        Log.e(TAG, "getView: " + ss.length());
                        str.deleteCharAt(ss.length() + y);

                        cvh.tvDelayed.setText(str);

                    }

                }
            }

            // The position tag is refreshed on every bind because recycled rows move to new
            // positions.
            cvh.rlMove.setOnTouchListener(mOnTouchListener);
            cvh.rlMove.setTag(position);


            return convertView;
        }

        /**
         * Touching a row's drag handle starts a drag at the position stored in the handle's tag.
         * Returning false lets the touch continue to the list's normal handling.
         */
        private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Object tag = v.getTag();
                if (tag != null && tag instanceof Integer) {
                    Log.e(TAG, "onTouch:----- ");

                    sdlvAction.startDrag((int)tag);
                }
                return false;
            }
        };
    }

    /**
     * loading is cleared here, and every listener callback checks it for null before use.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        loading = null;
    }

    /**
     * Asks before leaving with unsaved changes. Cancel only closes the dialog; confirm closes it
     * and finishes the activity, dropping any edits.
     */
    protected void quitAlert(String title, String content) {

        final AlertDialog dialog = new AlertDialog.Builder(this).setView(new EditText(this)).create();
        // Touches outside are ignored, so the user must pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The builder's EditText view is replaced by the alert layout, and the four views below
        // are looked up in that layout.
        window.setContentView(R.layout.alert_gos_quit);
        LinearLayout llNo = (LinearLayout)window.findViewById(R.id.llNo);
        LinearLayout llSure = (LinearLayout)window.findViewById(R.id.llSure);
        TextView tvContent = (TextView)window.findViewById(R.id.tv_prompt);
        TextView tvTitle = (TextView)window.findViewById(R.id.textView3);
        tvContent.setText(content);
        tvTitle.setText(title);
        llNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        llSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
                DeviceSceneSettingActivty.this.finish();
            }
        });
    }

    /**
     * Caches one row's views for MyAdpater. The holder is kept in the row's tag so recycled rows
     * skip the findViewById lookups.
     */
    class CustomViewHolder {
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvDelayed;
        public ImageView ivLeft;
        public LinearLayout linearLayout1;
        public LinearLayout linearLayout2;
        public RelativeLayout rlMove;
    }
}
