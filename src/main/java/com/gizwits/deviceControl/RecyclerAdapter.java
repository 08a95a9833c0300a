/*
 * Binds one device's scenes into a RecyclerView. Each row is a map holding "name", "id" and
 * "icon", and it is matched to the SDK scene whose scene ID parses to the same integer.
 * onBindViewHolder gives each row one of three modes: delete mode while DeviceFragment.isDelete is
 * set, run or stop for a matched scene that has items, or opening DeviceSceneSettingActivty for a
 * scene with no items or no scene at all. The running scene is tracked twice, in the adapter's
 * oldStart and in the static map CenterControlSubDeviceListActivity.sceneStatus; the scene
 * listener's status callbacks write both and the click handlers read them. Switching from a
 * running scene to another goes through executeNewAlert, which stops the running one and parks the
 * new one in currentScene until the cancel status arrives.
 */
package com.gizwits.deviceControl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.gizwits.centerControl.scene.DeviceSceneSettingActivty;
import com.gizwits.gizwifisdk.api.GizDeviceScene;
import com.gizwits.gizwifisdk.api.GizDeviceSceneCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSceneItem;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizDeviceSceneStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSceneListener;
import com.gizwits.opensource.appkit.utils.AssetsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {

    private static final String TAG = "RecyclerAdapter";

    /**
     * Row data, one map per visible row; the keys "name", "id" and "icon" must all be present and
     * the id and icon values must parse as integers, or binding throws.
     */
    private List<Map<String, Object>> allList = new ArrayList<Map<String, Object>>();
    /**
     * Scenes already created on the device; a row has a scene only when a scene ID here equals the
     * row's "id", so rows and scenes can be added independently.
     */
    private List<GizDeviceScene> scenesList = new ArrayList<>();
    /**
     * Copied into a String array and passed as the "names" extra each time the setting screen is
     * opened.
     */
    List<String> defaultNames = new ArrayList<>();
    /**
     * Integer scene ID of the scene this adapter believes is running, or -1 when none is; set on a
     * start status or when restoring from sceneStatus, reset to -1 on cancel or done.
     */
    int oldStart = -1;
    /**
     * Scene queued to start once the running scene reports GizDeviceSceneCancel; non-null only
     * between confirming executeNewAlert and that cancel callback.
     */
    GizDeviceScene currentScene = null;
    private Context mContext;
    private int mWidth;
    private GizWifiDevice device;

    /**
     * The constructor assigns the caller's lists by reference, so later edits to them by the
     * caller are seen here, but the caller still has to notify the adapter for rows to redraw.
     */
    public RecyclerAdapter(Context context, List<Map<String, Object>> allList, List<GizDeviceScene> scenesList, GizWifiDevice device, List<String> defaultNames,
                 int width) {

        this.mContext = context;
        this.allList = allList;
        this.scenesList = scenesList;
        this.mWidth = width;
        this.device = device;
        this.defaultNames = defaultNames;
        Log.e(TAG, "RecyclerAdapter:alllist " + allList.size());
    }

    @Override
    public RecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene, parent, false);
        RecyclerAdapter.MyViewHolder viewHolder = new RecyclerAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter.MyViewHolder holder, int position) {
        // Every row gets the same width, mWidth, from the constructor, which replaces the layout
        // params the inflated item layout would otherwise keep.
        holder.llScene.setLayoutParams(new LinearLayout.LayoutParams(mWidth, AssetsUtils.diptopx(mContext, 120)));
        final Map<String, Object> map = allList.get(position);
        final String name = map.get("name").toString();
        holder.mTitle.setText(name);
        // Both id and icon are parsed from strings, so a missing key gives a NullPointerException
        // and a non-numeric value a NumberFormatException.
        final int id = Integer.parseInt(map.get("id").toString());
        int icon = Integer.parseInt(map.get("icon").toString());
        holder.mImage.setImageResource(icon);
        // Holders are recycled, so the position stored in the tag lets the asynchronous scene
        // callbacks below check that the holder still shows this row before changing its icon.
        holder.mImage.setTag(position);
        GizDeviceScene scene = null;
        //查看是否有scene
        for (int i = 0; i < scenesList.size(); i++) {
            final GizDeviceScene scene1 = scenesList.get(i);
            int id1 = Integer.parseInt(scene1.getSceneID());
            if (id == id1) {
                scene = scene1;
            }
        }

        // Delete mode takes priority over everything else, so a row with a scene gets no scene
        // listener and no run/stop handling while it is on.
        if (DeviceFragment.isDelete) {
            if (name.equals(mContext.getString(R.string.go_home))) {
                holder.mImage.setImageResource(R.drawable.gethome_delete);
            } else if (name.equals(mContext.getString(R.string.leaving))) {
                holder.mImage.setImageResource(R.drawable.leave_delete);
            } else if (name.equals(mContext.getString(R.string.get_up))) {
                holder.mImage.setImageResource(R.drawable.getup_delete);
            } else if (name.equals(mContext.getString(R.string.sleep))) {
                holder.mImage.setImageResource(R.drawable.sleep_delete);
            } else {
                holder.mImage.setImageResource(R.drawable.new_delete);
            }
            // Tapping is refused with a toast when sceneStatus says this row's scene is running;
            // the four built-in names, matched against the localized strings, are never offered
            // for deletion.
            holder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isToast = false;
                    if (CenterControlSubDeviceListActivity.sceneStatus.get("id") != null) {
                        int id1 = Integer.parseInt(CenterControlSubDeviceListActivity.sceneStatus.get("id"));
                        if (id == id1) {
                            Toast.makeText(mContext, mContext.getString(R.string.stop_scene_delete), 2000)
                                    .show();
                            isToast = true;
                        }
                    }
                    if (!isToast) {
                        if (name.equals(mContext.getString(R.string.go_home)) || name.equals(mContext.getString(R.string.leaving)) ||
                                name.equals(mContext.getString(R.string.get_up)) || name.equals(mContext.getString(R.string.sleep))) {
                            // 默认场景不能删除
                        } else {
                            deleteAlert(mContext.getString(R.string.delete_scene_title), mContext.getString(R.string.delete_scene_content), position);
                        }
                    }

                }
            });
        } else if (scene != null) {
            // Each bind sets a new listener on the scene that closes over this holder, name and
            // position, so the callbacks update whichever holder last bound this scene.
            scene.setListener(new GizDeviceSceneListener() {
                @Override
                public void didUpdateSceneItems(GizDeviceScene scene, GizWifiErrorCode result, List<GizDeviceSceneItem> sceneItemList) {
                    super.didUpdateSceneItems(scene, result, sceneItemList);
                    // Only a successful update with at least one item switches the icon to the
                    // runnable one; an empty or failed update leaves the current icon as it is.
                    if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS && sceneItemList != null && sceneItemList.size() > 0) {
                        if (name.equals(mContext.getString(R.string.go_home))) {
                            holder.mImage.setImageResource(R.drawable.gethome_onclike);
                        } else if (name.equals(mContext.getString(R.string.leaving))) {
                            holder.mImage.setImageResource(R.drawable.leave_onclike);
                        } else if (name.equals(mContext.getString(R.string.get_up))) {
                            holder.mImage.setImageResource(R.drawable.getup_onclike);
                        } else if (name.equals(mContext.getString(R.string.sleep))) {
                            holder.mImage.setImageResource(R.drawable.sleep_onclike);
                        } else {
                            holder.mImage.setImageResource(R.drawable.new_onclike);
                        }
                    }
                }

                @Override
                public void didUpdateSceneStatus(GizDeviceScene scene, GizWifiErrorCode result, GizDeviceSceneStatus status) {
                    super.didUpdateSceneStatus(scene, result, status);
                    // The start handling below runs only on success, but the cancel and done
                    // handling that follows does not check result.
                    if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                        Log.e(TAG, "didUpdateSceneStatus:当前执行的状态是（1--GizDeviceSceneStart,2--GizDeviceSceneDone）-------------- " + status);
                        if (status == GizDeviceSceneStatus.GizDeviceSceneStart) {
                            // Recording the start in both oldStart and the shared map means a
                            // later tap on this row stops the scene, and a tap on another row asks
                            // to switch.
                            oldStart = Integer.parseInt(scene.getSceneID());
                            // Clearing first keeps the map to a single running scene: for example,
                            // starting scene 7 leaves exactly {"id"="7", "status"="start"}.
                            CenterControlSubDeviceListActivity.sceneStatus.clear();
                            CenterControlSubDeviceListActivity.sceneStatus.put("id", scene.getSceneID());
                            CenterControlSubDeviceListActivity.sceneStatus.put("status", "start");
                            Log.e(TAG, "didUpdateSceneStatus: 当前执行的是" + position);
                            if ((Integer) holder.mImage.getTag() == position) {
                                if (name.equals(mContext.getString(R.string.go_home))) {
                                    holder.mImage.setImageResource(R.drawable.gethome_cancel);
                                } else if (name.equals(mContext.getString(R.string.leaving))) {
                                    holder.mImage.setImageResource(R.drawable.leave_cancel);
                                } else if (name.equals(mContext.getString(R.string.get_up))) {
                                    holder.mImage.setImageResource(R.drawable.getup_cancel);
                                } else if (name.equals(mContext.getString(R.string.sleep))) {
                                    holder.mImage.setImageResource(R.drawable.sleep_cancel);
                                } else {
                                    holder.mImage.setImageResource(R.drawable.new_cancel);
                                }
                            }
                        }
                    }
                    // When executeNewAlert has queued a scene, the cancel of the old one is the
                    // point to start the new one, and the shared map is left for the new scene's
                    // start status to overwrite; with nothing queued, the map is cleared.
                    if (status == GizDeviceSceneStatus.GizDeviceSceneCancel) {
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
                    // Both cancel and done make the adapter idle again and show the non-running
                    // icon, on the holder only while it still shows this row.
                    if (status == GizDeviceSceneStatus.GizDeviceSceneCancel || status == GizDeviceSceneStatus.GizDeviceSceneDone) {
                        oldStart = -1;
                        if ((Integer) holder.mImage.getTag() == position) {
                            if (name.equals(mContext.getString(R.string.go_home))) {
                                holder.mImage.setImageResource(R.drawable.gethome_onclike);
                            } else if (name.equals(mContext.getString(R.string.leaving))) {
                                holder.mImage.setImageResource(R.drawable.leave_onclike);
                            } else if (name.equals(mContext.getString(R.string.get_up))) {
                                holder.mImage.setImageResource(R.drawable.getup_onclike);
                            } else if (name.equals(mContext.getString(R.string.sleep))) {
                                holder.mImage.setImageResource(R.drawable.sleep_onclike);
                            } else {
                                holder.mImage.setImageResource(R.drawable.new_onclike);
                            }
                        }
                    }
                }

                @Override
                public void didExecuteScene(GizDeviceScene scene, GizWifiErrorCode result, int sn) {
                    super.didExecuteScene(scene, result, sn);
                    if (result != GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                        Toast.makeText(mContext, mContext.getString(R.string.scene_executed_failed), 2000)
                                .show();
                    }
                }
            });

            // A matched scene with items is runnable; a matched scene whose item list is null or
            // empty is treated like an unfinished scene that still has to be edited.
            final List<GizDeviceSceneItem> sceneItems = scene.getSceneItemList();
            if (sceneItems != null && sceneItems.size() > 0) {
                if (name.equals(mContext.getString(R.string.go_home))) {
                    holder.mImage.setImageResource(R.drawable.gethome_onclike);
                } else if (name.equals(mContext.getString(R.string.leaving))) {
                    holder.mImage.setImageResource(R.drawable.leave_onclike);
                } else if (name.equals(mContext.getString(R.string.get_up))) {
                    holder.mImage.setImageResource(R.drawable.getup_onclike);
                } else if (name.equals(mContext.getString(R.string.sleep))) {
                    holder.mImage.setImageResource(R.drawable.sleep_onclike);
                } else {
                    holder.mImage.setImageResource(R.drawable.new_onclike);
                }
                // 从共享的场景状态恢复正在执行的场景
                if (CenterControlSubDeviceListActivity.sceneStatus.get("id") != null && CenterControlSubDeviceListActivity.sceneStatus.get("status") != null) {
                    // oldStart is set even on rows that are not the running scene. For example,
                    // with sceneStatus {"id"="5", "status"="start"}, row 5 shows the cancel icon
                    // while row 2 keeps its runnable icon but still records 5 as running.
                    oldStart = Integer.parseInt(CenterControlSubDeviceListActivity.sceneStatus.get("id"));
                    if (scene.getSceneID().equals(CenterControlSubDeviceListActivity.sceneStatus.get("id"))
                            && CenterControlSubDeviceListActivity.sceneStatus.get("status").equals("start")) {
                        if (name.equals(mContext.getString(R.string.go_home))) {
                            holder.mImage.setImageResource(R.drawable.gethome_cancel);
                        } else if (name.equals(mContext.getString(R.string.leaving))) {
                            holder.mImage.setImageResource(R.drawable.leave_cancel);
                        } else if (name.equals(mContext.getString(R.string.get_up))) {
                            holder.mImage.setImageResource(R.drawable.getup_cancel);
                        } else if (name.equals(mContext.getString(R.string.sleep))) {
                            holder.mImage.setImageResource(R.drawable.sleep_cancel);
                        } else {
                            Log.e(TAG, "getView:在这里为什么会覆盖这个 这里的name是 " + name);
                            holder.mImage.setImageResource(R.drawable.new_cancel);
                        }
                    }
                }


                final GizDeviceScene scene1 = scene;
                holder.mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Three cases by oldStart: -1 starts this scene; the same ID stops it;
                        // another ID looks up that running scene and asks whether to switch.
                        if (oldStart == -1) {
                            scene1.executeScene(true, 0);
                            Log.e(TAG, "onClick: 启动新场景----" + scene1.getSceneID() + "位置" + position);
                        } else {
                            // In these calls true starts the scene and false stops it, which
                            // matches the log lines next to them.
                            int s = Integer.parseInt(scene1.getSceneID());
                            if (s == oldStart) {
                                scene1.executeScene(false, 0);
                                Log.e(TAG, "onClick: 关闭场景----" + scene1.getSceneID());
                            } else {
                                GizDeviceScene scene2 = null;
                                // Example: oldStart is 5 and row 2 is tapped. The loop finds the
                                // scene whose ID is "5" as scene2; if no scene in scenesList has
                                // ID 5, nothing happens and no dialog is shown.
                                for (int i = 0; i < scenesList.size(); i++) {
                                    int id = Integer.parseInt(scenesList.get(i).getSceneID());
                                    if (oldStart == id) {
                                        scene2 = scenesList.get(i);
                                    }
                                }
                                if (scene2 != null) {
                                //点击时，如果有已经打开的场景，先关闭它并打开当前点击的场景
                                            executeNewAlert(mContext.getString(R.string.execute_new_scene_title), mContext.getString(R.string.execute_new_scene_content), scene1, scene2);
                                    Log.e(TAG, "onClick: 关闭场景---" + scene2.getSceneID() + "并启动新场景---" + scene1.getSceneID());

                                }
                            }
                        }
                    }
                });

            } else {
                // For a scene without items, tapping opens the setting screen with this scene in
                // the bundle after a confirm dialog, unless this scene is the one recorded as
                // running.
                final GizDeviceScene scene1 = scene;
                holder.mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isToast = false;
                        if (CenterControlSubDeviceListActivity.sceneStatus.get("id") != null) {
                            int id1 = Integer.parseInt(CenterControlSubDeviceListActivity.sceneStatus.get("id"));

                            if (id == id1) {
                                Toast.makeText(mContext, mContext.getString(R.string.stop_scene_edit), 2000)
                                        .show();
                                isToast = true;
                            }
                        }
                        if (!isToast) {
                            Intent intent = new Intent(mContext, DeviceSceneSettingActivty.class);
                            // The map is read again by position at click time, so it follows
                            // allList as it stands then, not as it was when the row was bound.
                            Map<String, Object> map = allList.get(position);
                            intent.putExtra("icon", Integer.parseInt(map.get("icon").toString()));
                            String[] names = new String[defaultNames.size()];
                            for (int i = 0; i < names.length; i++) {
                                names[i] = defaultNames.get(i);
                            }
                            intent.putExtra("names", names);
                            intent.putExtra("name", map.get("name").toString());
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("scene", scene1);
                            bundle.putParcelable("device", device);
                            intent.putExtra("isDevice", true);
                            intent.putExtras(bundle);
                            AlertTips(mContext, intent, mContext.getString(R.string.edit_scene_title), mContext.getString(R.string.edit_scene_content));
                        }
                    }
                });
            }
        } else {
            // With no matching scene, the setting screen is opened without a "scene" parcelable,
            // which the extras above otherwise carry.
            holder.mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isToast = false;
                    if (CenterControlSubDeviceListActivity.sceneStatus.get("id") != null) {
                        int id1 = Integer.parseInt(CenterControlSubDeviceListActivity.sceneStatus.get("id"));

                        if (id == id1) {
                            Toast.makeText(mContext, mContext.getString(R.string.stop_scene_edit), 2000)
                                    .show();
                            isToast = true;
                        }
                    }
                    if (!isToast) {
                        Intent intent = new Intent(mContext, DeviceSceneSettingActivty.class);
                        Map<String, Object> map = allList.get(position);
                        intent.putExtra("name", map.get("name").toString());
                        intent.putExtra("icon", Integer.parseInt(map.get("icon").toString()));
                        String[] names = new String[defaultNames.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = defaultNames.get(i);
                        }
                        intent.putExtra("names", names);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("device", device);
                        intent.putExtra("isDevice", true);
                        intent.putExtras(bundle);
                        AlertTips(mContext, intent, mContext.getString(R.string.edit_scene_title), mContext.getString(R.string.edit_scene_content));
                    }
                }
            });
        }

        // The title opens the setting screen directly with no confirm dialog, and only the
        // running-scene check can block it.
        holder.mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isToast = false;
                if (CenterControlSubDeviceListActivity.sceneStatus.get("id") != null) {
                    int id1 = Integer.parseInt(CenterControlSubDeviceListActivity.sceneStatus.get("id"));
                    if (id == id1) {
                        Toast.makeText(mContext, mContext.getString(R.string.stop_scene_edit), 2000)
                                .show();
                        isToast = true;
                    }
                }
                if (!isToast) {
                    Intent intent = new Intent(mContext, DeviceSceneSettingActivty.class);
                    Map<String, Object> map = allList.get(position);
                    // This local id shadows the bound one and is read again from allList. Scene
                    // lookup is skipped for ids of 0 or less; for example, id 3 with a scene whose
                    // ID is "3" puts that scene in the bundle.
                    int id = Integer.parseInt(map.get("id").toString());
                    Bundle bundle = new Bundle();
                    if (id > 0) {
                        for (int i = 0; i < scenesList.size(); i++) {
                            GizDeviceScene scene = scenesList.get(i);
                            int id1 = Integer.parseInt(scene.getSceneID());
                            if (id == id1) {
                                bundle.putParcelable("scene", scene);
                            }
                        }
                    }

                    intent.putExtra("name", map.get("name").toString());
                    intent.putExtra("icon", Integer.parseInt(map.get("icon").toString()));
                    bundle.putParcelable("device", device);
                    String[] names = new String[defaultNames.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = defaultNames.get(i);
                    }
                    intent.putExtra("names", names);
                    intent.putExtra("isDevice", true);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes from allList only, so scenes in scenesList with no matching row are
        // never shown.
        return allList.size();
    }

    /**
     * Holds the icon, which also carries the bound position in its tag, plus the title and the
     * outer layout that onBindViewHolder resizes.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage;
        private TextView mTitle;
        private LinearLayout llScene;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.img_list_item);
            mTitle = (TextView) itemView.findViewById(R.id.text_list_item);
            llScene = (LinearLayout) itemView.findViewById(R.id.llScene);
        }

    }

    /**
     * Confirm dialog that starts the given intent when confirmed; cancelling just closes it, and
     * touches outside are ignored.
     */
    protected void AlertTips(Context context, final Intent intent, String title, String content) {
        // The dialog is shown before its window content is replaced with alert_gos_quit, so the
        // views below can only be found after setContentView.
        final Dialog dialog = new AlertDialog.Builder(context).setView(new EditText(context)).create();
        dialog.setCanceledOnTouchOutside(false);//false 点击其他区域不会dismiss弹出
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
                dialog.cancel();
            }
        });
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the activity starts, and the intent is built by the
                // caller, so this method only adds the confirm step.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Confirm dialog for deleting the row at position; the row is not removed from allList or
     * scenesList here.
     */
    protected void deleteAlert(String title, String content, final int position) {
        final Dialog dialog = new AlertDialog.Builder(mContext).setView(new EditText(mContext)).create();
        dialog.setCanceledOnTouchOutside(false);//false 点击其他区域不会dismiss弹出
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
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The id is read at confirm time from allList, and every scene with that ID is
                // removed from the device through GizDeviceSceneCenter.
                int id = Integer.parseInt(allList.get(position).get("id").toString());
                for (int i = 0; i < scenesList.size(); i++) {
                    final GizDeviceScene scene = scenesList.get(i);
                    if (Integer.parseInt(scene.getSceneID()) == id) {
                        GizDeviceSceneCenter.removeScene(device, scene);
                    }
                }
            }
        });
    }

    /**
     * Confirm dialog for switching from the running scene2 to scene; cancelling leaves scene2
     * running and queues nothing.
     */
    protected void executeNewAlert(String title, String content, final GizDeviceScene scene, final GizDeviceScene scene2) {
        final Dialog dialog = new AlertDialog.Builder(mContext).setView(new EditText(mContext)).create();
        dialog.setCanceledOnTouchOutside(false);//false 点击其他区域不会dismiss弹出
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
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                //先关闭正在执行的场景，关闭后再启动点击的场景
                scene2.executeScene(false, 0);
                // The new scene is not started here; it is stored so the GizDeviceSceneCancel
                // callback for the stopped scene starts it, which keeps two scenes from being
                // started at once.
                currentScene = scene;
            }
        });
    }
}
