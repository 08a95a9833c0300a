/*
 * Shows a device's scenes as swipeable RecyclerView rows below a header at position 0, and lets
 * the user run, stop, edit or delete them. Each row's data is a map in allList. Its "id" is
 * matched against getSceneID() of the GizDeviceScene objects in scenesList. Binding attaches an
 * SDK listener to that scene, so item and status callbacks swap the row icon between its normal
 * and cancel drawables. The running scene is held in oldStart and in the static sceneStatus map of
 * CenterControlSubDeviceListActivity, which outlives rebinding and blocks editing or deleting that
 * scene. Switching scenes goes through a dialog: the running scene is stopped, the new one waits
 * in currentScene, and the Cancel callback starts it.
 */
package com.gizwits.centerControl.scene;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalravel.yunyou.R;
import com.gizwits.deviceControl.CenterControlSubDeviceListActivity;
import com.gizwits.gizwifisdk.api.GizDeviceScene;
import com.gizwits.gizwifisdk.api.GizDeviceSceneCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSceneItem;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizDeviceSceneStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSceneListener;
import com.gizwits.opensource.appkit.utils.AssetsUtils;
import com.gizwits.utils.ToolUtils;
import com.gizwits.view.SlidingButtonView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are SlidingButtonView items; the adapter registers itself as their listener so it learns
 * which row's menu is open and can close it when another row is touched.
 */
public class SceneAdapter extends RecyclerView.Adapter<SceneAdapter.Holder> implements SlidingButtonView.IonSlidingButtonListener {
    private static final String TAG = "SceneAdapter";

    /**
     * Row data from the caller, one map per scene with "name", "id" and "icon" values read through
     * toString(); list index i is shown at adapter position i + 1.
     */
    private List<Map<String, Object>> allList = new ArrayList<Map<String, Object>>();
    /**
     * SDK scene objects; a row finds its scene by parsing both IDs as integers, and when several
     * share an ID the last one in the list wins.
     */
    private List<GizDeviceScene> scenesList = new ArrayList<GizDeviceScene>();
    /**
     * Scene names passed to the settings screen as the "names" string array.
     */
    List<String> defaultNames = new ArrayList<String>();
    /**
     * Maps a list index to the drawable set as that row's icon when its scene has items.
     */
    HashMap<Integer, Integer> iconMap = new HashMap<Integer, Integer>();
    /**
     * ID of the scene taken to be running, or -1 when none; it decides whether tapping an icon
     * starts, stops or asks to switch scenes.
     */
    int oldStart = -1;
    /**
     * Scene to start once the running scene reports GizDeviceSceneCancel; set only by confirming
     * the switch dialog, and cleared when started or when an execute call fails.
     */
    GizDeviceScene currentScene = null;
    /**
     * Row whose sliding menu is open, or null; menuIsOpen() tests only this field.
     */
    private SlidingButtonView mMenu;
    private Context mContext;
    /**
     * Receives message 333 when a row is long-pressed and its scene is not running.
     */
    Handler handler;
    //定义布局类型
    public static final int TYPE_HEADER = 0; //说明是带有Header的
    public static final int TYPE_NORMAL = 1;
    /**
     * When null, getItemViewType reports every position as TYPE_NORMAL.
     */
    private View mHeaderView;

    /**
     * Keeps the caller's list references as given, not copies, so changes the caller makes to them
     * show on the next bind or notify.
     */
    public SceneAdapter(Context context, List<Map<String, Object>> mlist, List<GizDeviceScene> sceneList, List<String> defaultNames, GizWifiDevice device, Handler handler) {
        mContext = context;
        allList = mlist;
        scenesList = sceneList;
        this.defaultNames = defaultNames;
        this.device = device;
        this.handler = handler;
    }

    /**
     * Called by a row when its sliding menu opens.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    /**
     * On a touch in one row, a menu open in a different row is closed first, so the previous row
     * slides back.
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingDeleteView) {
        if (menuIsOpen()) {
            if (mMenu != slidingDeleteView) {
                closeMenu();
            }
        }
    }

    /**
     * Expects an open menu: mMenu must be non-null, so callers test menuIsOpen() first.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * True exactly when a row menu is recorded as open.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * Announces an insertion at position 0, the slot the header takes.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * The body is empty, so the calls below that pass iconMap change nothing beyond the map
     * itself.
     */
    public void setIsIcon(HashMap<Integer, Integer> iconMap1) {
    }

    @Override
    public int getItemViewType(int position) {
        //header的位置为0，所以，如果位置为0，则返回type为0，即type_header，否则为type_normal
        return mHeaderView == null ? TYPE_NORMAL : position == TYPE_HEADER ? TYPE_HEADER : TYPE_NORMAL;
    }

    //根据viewType加载相应的ViewHolder布局
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        //若header不为空，并且满足type为0的情况使用header
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // The header view is reused as is; Holder's constructor casts it to SlidingButtonView,
            // so the header must be one too.
            return new Holder(mHeaderView);
        } else {
            LayoutInflater layoutInflater = LayoutInflater.from(mContext);
            view = layoutInflater.inflate(R.layout.layout_scene_item, parent, false);
            Holder holder = new Holder(view);
            return holder;
        }

    }

    //绑定界面
    @Override
    public void onBindViewHolder(final Holder holder, int position) {

        // Header rows carry no scene data, so nothing is bound for them.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
//场景的宽度总是跟屏幕一样
        holder.linearLayout1.getLayoutParams().width = AssetsUtils.getScreenWidth(mContext);

        Log.e(TAG, "onBindViewHolder:--- " + allList.size());

        //列表数据的位置为position-1
        holder.ivLeft.setTag(position - 1);
        // The same list index goes on the icon, delete button and row body so their click
        // listeners can look up the row, and so late SDK callbacks can check the holder still
        // shows this row.
        holder.tv_Delete.setTag(position - 1);
        holder.linearLayout1.setTag(position - 1);
        // Example: adapter position 3 binds allList.get(2), and current = 2 is captured by the
        // listeners created below.
        final int current = position - 1;
        GizDeviceScene scene = null;
        final Map<String, Object> map = allList.get(position - 1);
        holder.mText.setText(map.get("name").toString());
        // id and icon are parsed with Integer.parseInt, so a map whose values are not integer
        // strings throws here.
        final int id = Integer.parseInt(map.get("id").toString());
        int icon = Integer.parseInt(map.get("icon").toString());
        final String name = map.get("name").toString();
        holder.ivLeft.setImageResource(icon);

        // No break, so with duplicate IDs the last match is used; if none matches, scene stays
        // null and the icon's click listener is not set below.
        for (int i = 0; i < scenesList.size(); i++) {

            GizDeviceScene scene1 = scenesList.get(i);
            int id1 = Integer.parseInt(scene1.getSceneID());
            if (id == id1) {
                scene = scene1;
            }
        }

        // Everything up to this block's closing brace needs a scene: the SDK listener, the delete
        // button's visibility and the icon state. The delete, click and long-click handlers after
        // it are set for every row.
        if (scene != null) {

        /** * 监听器

         */
        scene.setListener(new GizDeviceSceneListener() {

            // Once the scene reports a non-empty item list, the row icon changes to that name's
            // normal drawable and tapping it runs the scene instead of opening settings.
            @Override
            public void didUpdateSceneItems(GizDeviceScene scene, GizWifiErrorCode result, List<GizDeviceSceneItem> sceneItemList) {
                super.didUpdateSceneItems(scene, result, sceneItemList);
                if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                    Log.e(TAG, "didUpdateSceneItems: ------------------这里会跑吗");
                    if (sceneItemList != null && sceneItemList.size() > 0) {
                        // The holder may have been recycled for another row before the callback
                        // arrives; comparing the tag with current leaves a different row's icon
                        // untouched.
                        if ((Integer) holder.ivLeft.getTag() == current) {
                            if (name.equals(mContext.getString(R.string.go_home))) {
                                holder.ivLeft.setImageResource(R.drawable.gethome_onclike);
                            } else if (name.equals(mContext.getString(R.string.leaving))) {
                                holder.ivLeft.setImageResource(R.drawable.leave_onclike);
                            } else if (name.equals(mContext.getString(R.string.get_up))) {
                                holder.ivLeft.setImageResource(R.drawable.getup_onclike);
                            } else if (name.equals(mContext.getString(R.string.sleep))) {
                                holder.ivLeft.setImageResource(R.drawable.sleep_onclike);
                            } else {
                                holder.ivLeft.setImageResource(R.drawable.new_onclike);
                            }
                        }
                        holder.ivLeft.setOnClickListener(executeSceneListener);
                    }
                }
            }

            // Start records the scene as running, both here and in the shared map, and shows the
            // cancel drawable; Cancel or Done clears that state and restores the normal drawable.
            @Override
            public void didUpdateSceneStatus(GizDeviceScene scene, GizWifiErrorCode result, GizDeviceSceneStatus status) {
                super.didUpdateSceneStatus(scene, result, status);
                if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS)
                { Log.e(TAG, "didUpdateSceneStatus: " +status  ); // 正在执行中的情景显示取消图标
                    // The shared map outlives this adapter's bindings, so a row bound later can
                    // restore its cancel icon from it in the check near the end of the item
                    // branch.
                    if (status == GizDeviceSceneStatus.GizDeviceSceneStart)
                    {                    oldStart = Integer.parseInt(scene.getSceneID());
                        CenterControlSubDeviceListActivity.sceneStatus.clear();
                        CenterControlSubDeviceListActivity.sceneStatus.put("id",scene.getSceneID());
                        CenterControlSubDeviceListActivity.sceneStatus.put("status","start");
                        Log.e(TAG, "didUpdateSceneStatus: 当前执行的是" + current + "----------" + name + "-------****" + holder.ivLeft.getTag());

                        if ((Integer) holder.ivLeft.getTag() == current)
                        {if (name.equals(mContext.getString(R.string.go_home))) {
                                holder.ivLeft.setImageResource(R.drawable.gethome_cancel);
                            } else if (name.equals(mContext.getString(R.string.leaving))) {
                                holder.ivLeft.setImageResource(R.drawable.leave_cancel);
                            } else if (name.equals(mContext.getString(R.string.get_up))) {
                                holder.ivLeft.setImageResource(R.drawable.getup_cancel);
                            } else if (name.equals(mContext.getString(R.string.sleep))) {
                                holder.ivLeft.setImageResource(R.drawable.sleep_cancel);
                            } else {
                                holder.ivLeft.setImageResource(R.drawable.new_cancel);
                            }
                        }
                    }
                }
                // The Cancel and Done branches run whatever result code was passed.
                if (status == GizDeviceSceneStatus.GizDeviceSceneCancel) {
                    Log.e(TAG, "didUpdateSceneStatus:要执行的 " + currentScene);
                    // When the switch dialog was confirmed, the stopped scene's Cancel callback
                    // starts the queued scene; the shared map is not cleared then, and the next
                    // Start callback overwrites it.
                    if (currentScene != null) {
                        currentScene.executeScene(true, 0);
                        currentScene = null;
                    } else {
                        CenterControlSubDeviceListActivity.sceneStatus.clear();
                    }
                }
                if (status == GizDeviceSceneStatus.GizDeviceSceneDone) {
                    CenterControlSubDeviceListActivity.sceneStatus.clear();
                }
                if (status == GizDeviceSceneStatus.GizDeviceSceneCancel ||
                        status == GizDeviceSceneStatus.GizDeviceSceneDone) {
                    Log.e(TAG, "didUpdateSceneStatus: " + holder.ivLeft.getTag() + "******" + current + "-----" + name);
                    // Resetting to -1 makes the next icon tap start a scene directly instead of
                    // stopping it or asking.
                    oldStart = -1;
                    if ((Integer) holder.ivLeft.getTag() == current) {
                        if (name.equals(mContext.getString(R.string.go_home))) {
                            holder.ivLeft.setImageResource(R.drawable.gethome_onclike);
                        } else if (name.equals(mContext.getString(R.string.leaving))) {
                            holder.ivLeft.setImageResource(R.drawable.leave_onclike);
                        } else if (name.equals(mContext.getString(R.string.get_up))) {
                            holder.ivLeft.setImageResource(R.drawable.getup_onclike);
                        } else if (name.equals(mContext.getString(R.string.sleep))) {
                            holder.ivLeft.setImageResource(R.drawable.sleep_onclike);
                        } else {  Log.e(TAG, "didUpdateSceneStatus: ---------------------------------"+holder.ivLeft.hashCode());
                            holder.ivLeft.setImageResource(R.drawable.new_onclike);
                        }
                    }
                }
            }

            @Override
            public void didExecuteScene(GizDeviceScene scene, GizWifiErrorCode result, int sn) {
                super.didExecuteScene(scene, result, sn);
                // Only a failure result is acted on here; status changes arrive in
                // didUpdateSceneStatus above.
                if (result != GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                    // Nothing waits for a scene that did not start or stop.
                    currentScene = null;
                    Toast.makeText(mContext, mContext.getString(R.string.scene_executed_failed), 2000).show();
                }
            }
        });

        // The four built-in scenes, matched by their localized names, keep the delete button
        // hidden; any other name shows it, which also resets a recycled holder that had it hidden.
        if (name.equals(mContext.getString(R.string.go_home)) ||
                name.equals(mContext.getString(R.string.leaving)) ||
                name.equals(mContext.getString(R.string.get_up)) ||
                name.equals(mContext.getString(R.string.sleep))) {
            Log.e(TAG, "onBindViewHolder: " + holder.tv_Delete.getTag() + "-----****------" + current);
//默认情景不能删除
            if ((Integer) holder.tv_Delete.getTag() == current) {
                holder.tv_Delete.setVisibility(View.GONE);
            }

        } else {
            holder.tv_Delete.setVisibility(View.VISIBLE);
        }
//如果有子命令责情景不能编辑
//这些条件用于显示情景的状态，以便控制是否能够编辑
        List<GizDeviceSceneItem> sceneItems = scene.getSceneItemList();

        Log.e(TAG, "getView1111111111111-----------: " + sceneItems);
        // A scene with items is runnable, so its icon starts or stops it; a scene without items
        // sends the user to settings instead.
        if (sceneItems != null && sceneItems.size() > 0) {

            Log.e(TAG, "getView:在这里场景图标会覆盖 " + name);
            // iconMap records the drawable chosen for this list index.
            if ((Integer) holder.ivLeft.getTag() == current) {
                if (name.equals(mContext.getString(R.string.go_home))) {
                    holder.ivLeft.setImageResource(R.drawable.gethome_onclike);
                    iconMap.put(current, R.drawable.gethome_onclike);
                    setIsIcon(iconMap);
                } else if (name.equals(mContext.getString(R.string.leaving))) {
                    holder.ivLeft.setImageResource(R.drawable.leave_onclike);
                    iconMap.put(current, R.drawable.leave_onclike);
                    setIsIcon(iconMap);
                } else if (name.equals(mContext.getString(R.string.get_up))) {
                    holder.ivLeft.setImageResource(R.drawable.getup_onclike);
                    iconMap.put(current, R.drawable.getup_onclike);
                    setIsIcon(iconMap);
                } else if (name.equals(mContext.getString(R.string.sleep))) {
                    holder.ivLeft.setImageResource(R.drawable.sleep_onclike);
                    iconMap.put(current, R.drawable.sleep_onclike);
                    setIsIcon(iconMap);
                } else {
                    Log.e(TAG, "getView:在这里为什么会覆盖这个 这里的name是 " + name);
                    holder.ivLeft.setImageResource(R.drawable.new_onclike);
                    iconMap.put(current, R.drawable.new_onclike);
                    setIsIcon(iconMap);
                }
            }

            Log.e(TAG, "onBindViewHolder: " + CenterControlSubDeviceListActivity.sceneStatus.get("id") + "-----" + CenterControlSubDeviceListActivity.sceneStatus.get("status"));
            // Example: sceneStatus holds id "5" and status "start". Binding the row whose scene ID
            // is "5" shows its cancel drawable, and binding any row with items sets oldStart to 5.
            if (CenterControlSubDeviceListActivity.sceneStatus.get("id") != null && CenterControlSubDeviceListActivity.sceneStatus.get("status") != null) {

                oldStart = Integer.parseInt(CenterControlSubDeviceListActivity.sceneStatus.get("id"));
                // getSceneID() is compared as a string here but as a parsed integer elsewhere.
                if (scene.getSceneID().equals(CenterControlSubDeviceListActivity.sceneStatus.get("id")) && CenterControlSubDeviceListActivity.sceneStatus.get("status").equals("start")) {
                    if (name.equals(mContext.getString(R.string.go_home))) {
                        holder.ivLeft.setImageResource(R.drawable.gethome_cancel);
                    } else if (name.equals(mContext.getString(R.string.leaving))) {
                        holder.ivLeft.setImageResource(R.drawable.leave_cancel);
                    } else if (name.equals(mContext.getString(R.string.get_up))) {
                        holder.ivLeft.setImageResource(R.drawable.getup_cancel);
                    } else if (name.equals(mContext.getString(R.string.sleep))) {
                        holder.ivLeft.setImageResource(R.drawable.sleep_cancel);
                    } else {
                        Log.e(TAG, "getView:在这里为什么会覆盖这个 这里的name是 " + name);


                        holder.ivLeft.setImageResource(R.drawable.new_cancel);
                    }
                }
            }

            holder.ivLeft.setOnClickListener(executeSceneListener);


        } else {
            holder.ivLeft.setOnClickListener(openSettingsListener);
        }
        }

        // Bound for every scene row, with or without a matching scene object.
        holder.tv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check skips a captured index that no longer fits allList.
                if (current < allList.size() && current >= 0) {
                    boolean isToast = false;
                    String mapid = allList.get(current).get("id").toString();
                    // A scene recorded as running in the shared map cannot be deleted; the user is
                    // told to stop it first.
                    if (CenterControlSubDeviceListActivity.sceneStatus.get("id") != null && mapid.equals(CenterControlSubDeviceListActivity.sceneStatus.get("id"))) {
                        isToast = true;
                        Toast.makeText(mContext, mContext.getString(R.string.stop_scene_delete), 2000).show();
                    }

                    if (!isToast && current >= 0) {
                        Map<String, Object> map = allList.get(current);
                        if (map != null) {
                            String name = map.get("name").toString();
                            // Built-in scene names are never passed to deleteAlert, even if the
                            // button is visible.
                            if (!name.equals(mContext.getString(R.string.go_home)) &&
                                    !name.equals(mContext.getString(R.string.leaving)) &&
                                    !name.equals(mContext.getString(R.string.get_up)) &&
                                    !name.equals(mContext.getString(R.string.sleep))) {


                                Log.e(TAG, "onClick: " + position);
                                deleteAlert(mContext.getString(R.string.delete_scene_title), mContext.getString(R.string.delete_scene_content), current);
                            }
                        }


                    }
                }
            }
        });

        // Tapping the row body either closes an open sliding menu or opens scene settings, as
        // handled by openSettingsListener.
        holder.linearLayout1.setOnClickListener(openSettingsListener);


        // Returning true consumes the long press, so the row's click handler does not also fire.
        holder.linearLayout1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                Log.e(TAG, "onItemLongClick: ------------------");
                boolean isToast = false;
                String mapid = allList.get(current).get("id").toString();
                if (CenterControlSubDeviceListActivity.sceneStatus.get("id") != null && mapid.equals(CenterControlSubDeviceListActivity.sceneStatus.get("id"))) {
                    isToast = true;
                    Toast.makeText(mContext, mContext.getString(R.string.stop_scene_edit), 2000).show();
                }

                if (!isToast) {
                    // Sends message 333 to the handler from the constructor, which decides what
                    // follows.
                    handler.sendEmptyMessage(333);
                }
                return true;
            }
        });



    }

    /**
     * 删除
     *
     * @param title
     * @param content
     * @param position
     */
    protected void deleteAlert(String title, String content, final int position) {
        // The window content is set after show(), replacing the builder's EditText view with the
        // alert_gos_quit layout whose views are then filled with title and content.
        Dialog dialog = new AlertDialog.Builder(mContext)
                .setView(new EditText(mContext))
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_gos_quit);
        // 为按钮绑定点击事件监听器
        LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
        LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_prompt);
        TextView tvTitle = (TextView) window.findViewById(R.id.textView3);

        tvContent.setText(content);
        tvTitle.setText(title);


        // Both buttons cancel the dialog and close the open sliding menu, so the row slides back
        // either way.
        llNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (menuIsOpen()) {
                    closeMenu();
                }
            }
        });
        llSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Removal only calls GizDeviceSceneCenter.removeScene; allList and scenesList are
                // not changed here, so the row stays until the caller updates the lists.
                if (position < allList.size()) {
                    int id = Integer.parseInt(allList.get(position).get("id").toString());
                    for (int i = 0; i < scenesList.size(); i++) {
                        GizDeviceScene scene = scenesList.get(i);
                        if (Integer.parseInt(scene.getSceneID()) == id) {
                            // Every scene whose parsed ID equals the row's ID is removed, not just
                            // the first.
                            GizDeviceSceneCenter.removeScene(device, scene);
                            Log.e(TAG, "onClick: ------开始删除");
                        }
                    }
                }

                if (menuIsOpen()) {
                    closeMenu();
                }
            }
        });
    }

    /**
     * 执行后台新情景提醒
     *
     * @param title
     * @param content
     */
    protected void executeNewAlert(String title, String content, final GizDeviceScene scene, final GizDeviceScene scene2) {
        // Used when a different scene is running; confirming stops the running one and queues the
        // tapped one.
        Dialog dialog = new AlertDialog.Builder(mContext)
                .setView(new EditText(mContext))
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_gos_quit);
        // 为按钮绑定点击事件监听器
        LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
        LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_prompt);
        TextView tvTitle = (TextView) window.findViewById(R.id.textView3);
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
                // scene2 is the running scene; executeScene(false, 0) stops it, and its
                // GizDeviceSceneCancel callback then starts currentScene.
                scene2.executeScene(false, 0);
                currentScene = scene;
            }
        });
    }


    /**
     * Device passed to the settings screen and to GizDeviceSceneCenter.removeScene.
     */
    private GizWifiDevice device;
    /**
     * 点击
     */
    private View.OnClickListener openSettingsListener = new View.OnClickListener() {
        // Taps on a row body, or on the icon of a scene without items, land here. With a sliding
        // menu open, the first tap only closes it. Otherwise DeviceSceneSettingActivty opens for
        // that row unless its scene is running.
        @Override
        public void onClick(View v) {

            Log.e(TAG, "图片点击: -----------");
            if (menuIsOpen()) {
                closeMenu();

            } else {
                // The tag is the list index set in onBindViewHolder.
                Object o = v.getTag();
                if (o != null && o instanceof Integer) {
                    int current = (Integer) o;
                    // Nothing opens when ToolUtils.noDoubleClick() returns false or the index is
                    // past the end of allList.
                    if (ToolUtils.noDoubleClick() && current < allList.size()) {
                        String mapid = allList.get(current).get("id").toString();
                        boolean isToast = false;
                        if (CenterControlSubDeviceListActivity.sceneStatus.get("id") != null && mapid.equals(CenterControlSubDeviceListActivity.sceneStatus.get("id"))) {
                            isToast = true;
                            Toast.makeText(mContext, mContext.getString(R.string.stop_scene_edit), 2000).show();
                        }
                        if (!isToast) {
                            Intent intent = new Intent(mContext, DeviceSceneSettingActivty.class);
                            Map<String, Object> map = allList.get(current);

                            int id = Integer.parseInt(map.get("id").toString());
                            Bundle bundle = new Bundle();
                            // Only a positive ID is looked up, so a row with ID 0 or below opens
                            // settings with no "scene" parcelable.
                            if (id > 0) {
                                for (int i = 0; i < scenesList.size(); i++) {

                                    GizDeviceScene scene1 = scenesList.get(i);
                                    int id1 = Integer.parseInt(scene1.getSceneID());
                                    if (id == id1) {
                                        bundle.putParcelable("scene", scene1);
                                        Log.e(TAG, "onItemClick: scene" + scene1);
                                    }
                                }
                            }
                            intent.putExtra("name", map.get("name").toString());
                            intent.putExtra("icon", Integer.parseInt(map.get("icon").toString()));
                            // The bundle carries the device and any scene; name, icon and names go
                            // on the intent directly, and putExtras merges the bundle in.
                            bundle.putParcelable("device", device);
                            Log.e(TAG, "onItemClick:device " + device);
                            // 情景名称集合
                            String[] names = new String[defaultNames.size()];
                            // Copies defaultNames into an array for intent.putExtra.
                            for (int i = 0; i < names.length; i++) {
                                names[i] = defaultNames.get(i);
                            }
                            intent.putExtra("names", names);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }

                    }
                }
            }

        }
    };

    /**
     * Taps on the icon of a scene with items land here, and oldStart chooses among three actions:
     * start, stop, or ask to switch.
     */
    private View.OnClickListener executeSceneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e(TAG, "onClick: 图片的点击事件");
            Log.e(TAG, "onClick:++++++ ");
            Object o = v.getTag();
            if (o != null && o instanceof Integer) {
                GizDeviceScene scene = null;
                for (int i = 0; i < scenesList.size(); i++) {
                    // The tapped row's ID comes from allList at the tagged index; the last scene
                    // with that ID wins.
                    int id = Integer.parseInt(allList.get((Integer) o).get("id").toString());
                    GizDeviceScene scene1 = scenesList.get(i);
                    int id1 = Integer.parseInt(scene1.getSceneID());
                    if (id == id1) {
                        scene = scene1;
                    }
                }
                // A row whose ID matches no scene does nothing.
                if (scene == null) {
                    return;
                }
                // No scene running: start the tapped one.
                if (oldStart == -1) {
                    scene.executeScene(true, 0);
                    Log.e(TAG, "onClick: 启动新场景----" + scene.getSceneID() + "位置" + o);
                } else {
                    int s = Integer.parseInt(scene.getSceneID());
                    // Tapping the running scene's icon stops it; its Cancel callback then resets
                    // oldStart and the icon.
                    if (s == oldStart) {
                        scene.executeScene(false, 0);
                        Log.e(TAG, "onClick: 关闭场景----" + scene.getSceneID());
                    } else {
                        // Otherwise the running scene is looked up by oldStart. Example: with
                        // oldStart 5, tapping scene 7 finds scene 5 as scene2 and opens the switch
                        // dialog; if no scene has ID 5, the tap does nothing.
                        GizDeviceScene scene2 = null;
                        for (int i = 0; i < scenesList.size(); i++) {
                            int id = Integer.parseInt(scenesList.get(i).getSceneID());

                            if (oldStart == id) {
                                scene2 = scenesList.get(i);
                            }
                        }
                        if (scene2 != null) {
                            executeNewAlert(mContext.getString(R.string.execute_new_scene_title), mContext.getString(R.string.execute_new_scene_content), scene, scene2);
                            Log.e(TAG, "onClick: 关闭场景---" + scene2.getSceneID() + "并启动新场景---" + scene.getSceneID());
                        }

                    }

                }
}
}
};

/**
 * One more than allList, for the header row at position 0.
 */
@Override
public int getItemCount() {

    return allList.size() + 1;

}

/**
 * The constructor casts itemView to SlidingButtonView and registers this adapter as its listener,
 * so every inflated row and the header must be of that type.
 */
class Holder extends RecyclerView.ViewHolder {
    // 先将有关联的继承类ViewHolder下各种的所有view控件建立好，并关联他
    private ImageView ivLeft;
    public LinearLayout linearLayout1;
    public TextView mText, tv_Delete;

    public Holder(View itemView) {
        super(itemView);

        // findViewById returns null for views without these IDs, such as a header;
        // onBindViewHolder returns early for the header, so those fields are not used there.
        tv_Delete = (TextView) itemView.findViewById(R.id.tv_delete);
        mText = (TextView) itemView.findViewById(R.id.text);
        ivLeft = (ImageView) itemView.findViewById(R.id.ivLeft);
        linearLayout1 = (LinearLayout) itemView.findViewById(R.id.linearLayout1);
        ((SlidingButtonView) itemView).setSlidingButtonListener(SceneAdapter.this);
    }
}


}
