/*
 * Shows each scheduler gateway from the Gizwits SDK as a swipeable list row. Each row shows an
 * action text ("turn on/off" plus the time, taken from the last task's Power value) and a repeat
 * text from the scheduler type, with an enable switch and a delete menu. onBindViewHolder builds
 * both texts and registers an SDK listener on the gateway. That listener rebuilds the texts when
 * callbacks arrive, but only while the holder's switch tag still equals the bound position. The
 * adapter also acts as the rows' sliding listener, tracking the one open menu in mMenu so that a
 * touch on another row or a row click closes it first.
 */
package com.gizwits.centerControl.time;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalravel.yunyou.R;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizScheduleWeekday;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerGatewayListener;
import com.gizwits.opensource.appkit.utils.AssetsUtils;
import com.gizwits.opensource.appkit.view.SwitchView;
import com.gizwits.view.SlidingButtonView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements IonSlidingButtonListener so every row's SlidingButtonView reports menu opening and
 * touches here, which lets the adapter keep at most one delete menu open.
 */
public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener{
    private static final String TAG = "TimeAdapter";
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so getItemCount and every
     * bind read that same list; a null list makes getItemCount throw.
     */
    private List<GizDeviceSchedulerGateway> timeList = new ArrayList<>();
    /**
     * The row whose sliding menu is currently open, or null; menuIsOpen depends only on whether
     * this is non-null.
     */
    private SlidingButtonView mMenu;
    private GizWifiCentralControlDevice centralControlDevice;
    private GizWifiDevice mDevice;

    /**
     * mDevice and centralControlDevice are not used for display; they are only passed on to
     * SetTimeActivity and to deleteScheduler.
     */
    public TimeAdapter(Context context, GizWifiCentralControlDevice centralControlDevice, GizWifiDevice mDevice, List<GizDeviceSchedulerGateway> timeList) {
        this.context = context;
        this.timeList = timeList;
        this.centralControlDevice = centralControlDevice;

        this.mDevice = mDevice;
    }

    @Override
    public TimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_time_item, parent, false);
        return new ViewHolder(view);    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String taskText ="";
        // Forces the row content to the full screen width, so the content alone fills the visible
        // row.
        holder.linearLayout1.getLayoutParams().width = AssetsUtils.getScreenWidth(context);
        // The position tag is what the SDK callbacks compare against their captured position; once
        // the holder is rebound to another row the tag changes and late callbacks for the old
        // gateway leave the views alone.
        holder.svOn.setTag(position);

        final GizDeviceSchedulerGateway schedulerGateway = timeList.get(position);
        Log.e(TAG, "getView: ------------" + schedulerGateway.getTaskList() + "+++++++" + position);
        if (schedulerGateway.getTaskList() != null && schedulerGateway.getTaskList().size() > 0) {
            List<GizDeviceSchedulerTask> taskList = schedulerGateway.getTaskList();
            // Every task overwrites taskText, so the last task decides the text. Power true gives
            // turn_on plus the time. Power false gives turn_off, but only when the time is
            // non-null. A missing Power keeps the earlier value. A null map gives turn_on. "Power"
            // must hold a Boolean or the cast throws.
            for (GizDeviceSchedulerTask task : taskList) {
                ConcurrentHashMap<String, Object> map = task.getData();

                if (map != null) {
                    Log.e(TAG, "onBindViewHolder:开机还是关机呢--------- " + map.get("Power") + "-----" + schedulerGateway.getTime());

                    if (map.get("Power") != null) {
                        if ((boolean) map.get("Power") == true) {
                            if (null != schedulerGateway.getTime()) {
                                taskText = context.getString(R.string.turn_on) + " " + schedulerGateway.getTime();
                            } else {
                                taskText = context.getString(R.string.turn_on) + " " + schedulerGateway.getTime();
                            }

                        } else {

                            if (null != schedulerGateway.getTime()) {
                                taskText = context.getString(R.string.turn_off) + " " + schedulerGateway.getTime();
                            }
                        }
                    }

                } else {
                    Log.e(TAG, "onBindViewHolder: Map 为空");
                    taskText = context.getString(R.string.turn_on) + " " + schedulerGateway.getTime();
                }

            }

        } else {
            Log.e(TAG, "onBindViewHolder: TaskList 为空");
            taskText = context.getString(R.string.turn_on) + " " + schedulerGateway.getTime();
        }

        // The tag was set to position just above, so on bind the switch is always set from the
        // gateway's enabled flag.
        if ((int) holder.svOn.getTag() == position) {
            Log.e(TAG, "onBindViewHolder: 状态是" +schedulerGateway.getEnabled());
            holder.svOn.setOpened(schedulerGateway.getEnabled());
        }

        String repeatText = "";
        // A scheduler type other than these three leaves repeatText empty.
        switch (schedulerGateway.getSchedulerType()) {

            case GizSchedulerOneTime:
                repeatText = context.getString(R.string.one);
                break;
            case GizSchedulerWeekRepeat:
                // Weekday names are looked up by matching each entry against valueOf(0..6) and
                // taking week[j], so the week array needs seven entries whose indices follow the
                // same numbering; the names appear in the order of weekdayList.
                ArrayList<String> weeks = new ArrayList<>();
                String[] week = context.getResources().getStringArray(R.array.week);
                List<GizScheduleWeekday> weekdayList = schedulerGateway.getWeekdays();
                for (int i = 0; i < weekdayList.size(); i++) {
                    GizScheduleWeekday weekday = weekdayList.get(i);
                    for (int j = 0; j < 7; j++) {
                        if (weekday.equals(GizScheduleWeekday.valueOf(j))) {
                            weeks.add(week[j]);
                        }
                    }
                }
                for (int i = 0; i < weeks.size(); i++) {
                    repeatText += weeks.get(i) + " ";
                }

                // Exactly two entries that are Saturday and Sunday replace the joined names with
                // the weekend label.
                if (weekdayList.size() == 2 && weekdayList.contains(GizScheduleWeekday.GizScheduleSaturday) && weekdayList.contains(GizScheduleWeekday.GizScheduleSunday)) {

                    repeatText = context.getString(R.string.weekend);
                }
                // For five entries, each one that equals any of valueOf(1)..valueOf(5) adds one to
                // the count, and a count of five gives the workingday label; a list with a
                // repeated entry such as [v1, v1, v2, v3, v4] also counts five.
                if (weekdayList.size() == 5) {
                    int workdayCount = 0;
                    for (int i = 0; i < 5; i++) {
                        for (int j = 1; j < 6; j++) {
                            if (weekdayList.get(i).equals(GizScheduleWeekday.valueOf(j))) {
                                workdayCount++;
                            }
                        }
                    }
                    if (workdayCount == 5) {
                        repeatText = context.getString(R.string.workingday);
                    }

                }

                // Any seven entries give the everyday label, checked last so it overrides the
                // joined names.
                if (weekdayList.size() == 7) {
                    repeatText = context.getString(R.string.everyday);
                }
                break;
            // Month days are joined with spaces up to ten, then "..." is appended once at the
            // eleventh; for days 1 to 12 the text is "1 2 3 4 5 6 7 8 9 10 ...". An empty list
            // leaves the text empty.
            case GizSchedulerDayRepeat:
                repeatText = "";
                List<Integer> monthdayList = schedulerGateway.getMonthDays();
                for (int i = 0; i < monthdayList.size(); i++) {
                    if (i < 10) {
                        repeatText += monthdayList.get(i) + " ";
                    }
                    if (i == 10) {
                        repeatText += "...";
                    }
                }
                break;
        }

        holder.tvMacName.setText(repeatText);

        holder.mText.setText(taskText);

        // The delete button only opens the confirmation dialog; the removal itself happens in
        // deleteAlert.
        holder.tv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAlert(context.getString(R.string.delete_scheduler_title), context.getString(R.string.delete_scheduler_content), schedulerGateway);
            }
        });

        // Toggling sends the request with sn 1 for on and 2 for off; the switch is set again from
        // getEnabled once didEnableScheduler reports success.
        holder.svOn.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                Log.e(TAG, "toggleToOn: ");
                schedulerGateway.enableScheduler(true, 1);

            }

            @Override
            public void toggleToOff(SwitchView view) {
                schedulerGateway.enableScheduler(false, 2);
                Log.e(TAG, "toggleToOff: ");
            }
        });

        // The listener captures this holder and position, so every callback checks both SDK
        // success and that the holder still shows this position before touching its views.
        schedulerGateway.setListener(new GizDeviceSchedulerGatewayListener() {
            @Override
            public void didUpdateSchedulerTasks(GizDeviceSchedulerGateway scheduler, GizWifiErrorCode result, List<GizDeviceSchedulerTask> taskList) {
                super.didUpdateSchedulerTasks(scheduler, result, taskList);
                // This callback builds the action text from the taskList argument, not from the
                // gateway, and it leaves the repeat text unchanged.
                if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS && (int) holder.svOn.getTag() == position) {
                    String taskText = "";
                    Log.e(TAG, "didUpdateSchedulerInfo: 收到回应");
                    if (taskList != null && taskList.size() > 0) {


                        // Same rule as on bind: the last task decides the text, and a false Power
                        // with a null time keeps the earlier value.
                        for (GizDeviceSchedulerTask task : taskList) {
                            ConcurrentHashMap<String, Object> map = task.getData();

                            if (map != null) {
                                Log.e(TAG, "onBindViewHolder:开机还是关机呢--------- " + map.get("Power") + "-----" + scheduler.getTime());

                                if (map.get("Power") != null) {
                                    if ((boolean) map.get("Power") == true) {
                                        if (null != scheduler.getTime()) {
                                            taskText = context.getString(R.string.turn_on) + " " + scheduler.getTime();
                                        } else {
                                            taskText = context.getString(R.string.turn_on) + " " + scheduler.getTime();
                                        }

                                    } else {

                                        if (null != scheduler.getTime()) {
                                            taskText = context.getString(R.string.turn_off) + " " + scheduler.getTime();
                                        }
                                    }
                                }

                            } else {
                                Log.e(TAG, "onBindViewHolder: Map 为空");
                                taskText = context.getString(R.string.turn_on) + " " + scheduler.getTime();
                            }

                        }

                    } else {
                        Log.e(TAG, "onBindViewHolder: TaskList 为空");
                        taskText = context.getString(R.string.turn_on) + " " + scheduler.getTime();
                    }
                    Log.e(TAG, "didUpdateSchedulerTasks:======= " + taskText );
                    holder.mText.setText(taskText);
                }
            }

            @Override
            public void didEnableScheduler(GizDeviceSchedulerGateway scheduler, GizWifiErrorCode result, int sn) {
                super.didEnableScheduler(scheduler, result, sn);
                Log.e(TAG, "didEnableScheduler: " + result+"-----"+scheduler.getEnabled());
                // On failure, or when the holder was rebound, the switch keeps whatever state the
                // user toggled it to.
                if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS && (int) holder.svOn.getTag() == position) {
                    holder.svOn.setOpened(scheduler.getEnabled());
                }

            }

            @Override
            public void didUpdateSchedulerInfo(GizDeviceSchedulerGateway scheduler, GizWifiErrorCode result) {
                super.didUpdateSchedulerInfo(scheduler, result);
                // This callback rebuilds both the action text and the repeat text from the
                // scheduler's current info, using the same rules as onBindViewHolder.
                if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS && (int) holder.svOn.getTag() == position) {
                    String taskText = "";
                    Log.e(TAG, "didUpdateSchedulerInfo: 收到回应");
                    if (scheduler.getTaskList() != null && scheduler.getTaskList().size() > 0) {

                        List<GizDeviceSchedulerTask> taskList = scheduler.getTaskList();

                        for (GizDeviceSchedulerTask task : taskList) {
                            ConcurrentHashMap<String, Object> map = task.getData();

                            if (map != null) {
                                Log.e(TAG, "onBindViewHolder:开机还是关机呢--------- " + map.get("Power") + "-----" + scheduler.getTime());

                                if (map.get("Power") != null) {
                                    if ((boolean) map.get("Power") == true) {
                                        if (null != scheduler.getTime()) {
                                            taskText = context.getString(R.string.turn_on) + " " + scheduler.getTime();
                                        } else {
                                            taskText = context.getString(R.string.turn_on) + " " + scheduler.getTime();
                                        }

                                    } else {

                                        if (null != scheduler.getTime()) {
                                            taskText = context.getString(R.string.turn_off) + " " + scheduler.getTime();
                                        }
                                    }
                                }

                            } else {
                                Log.e(TAG, "onBindViewHolder: Map 为空");
                                taskText = context.getString(R.string.turn_on) + " " + scheduler.getTime();
                            }

                        }

                    } else {
                        Log.e(TAG, "onBindViewHolder: TaskList 为空");
                        taskText = context.getString(R.string.turn_on) + " " + scheduler.getTime();
                    }


                    holder.mText.setText(taskText);
                    // The repeat text rules match those on bind: the joined weekday names are
                    // replaced by the weekend, workingday or everyday label, and month days are
                    // cut off after ten.
                    String repeatText = "";
                    switch (scheduler.getSchedulerType()) {

                        case GizSchedulerOneTime:
                            repeatText = context.getString(R.string.one);
                            break;
                        case GizSchedulerWeekRepeat:
                            ArrayList<String> weeks = new ArrayList<>();
                            String[] week = context.getResources().getStringArray(R.array.week);
                            List<GizScheduleWeekday> weekdayList = scheduler.getWeekdays();
                            for (int i = 0; i < weekdayList.size(); i++) {
                                GizScheduleWeekday weekday = weekdayList.get(i);
                                for (int j = 0; j < 7; j++) {
                                    if (weekday.equals(GizScheduleWeekday.valueOf(j))) {
                                        weeks.add(week[j]);
                                    }
                                }
                            }
                            for (int i = 0; i < weeks.size(); i++) {
                                repeatText += weeks.get(i) + " ";
                            }

                            if (weekdayList.size() == 2 && weekdayList.contains(GizScheduleWeekday.GizScheduleSaturday) && weekdayList.contains(GizScheduleWeekday.GizScheduleSunday)) {

                               repeatText = context.getString(R.string.weekend);
                            }   
                            if (weekdayList.size() == 5) {
                                int workdayCount=0;
                                for (int i = 0; i < 5; i++) {
                                    for (int j = 1; j < 6; j++) {
                                        if (weekdayList.get(i).equals(GizScheduleWeekday.valueOf(j))) {
                                            workdayCount++;
                                        }
                                    }
                                }
                                if (workdayCount==5){
                                    repeatText = context.getString(R.string.workingday);
                                }

                            }

                            if (weekdayList.size() == 7) {
                                repeatText =  context.getString(R.string.everyday);
                            }
                            break;
                        case GizSchedulerDayRepeat:
                             repeatText = "";
                             List<Integer> monthdayList = scheduler.getMonthDays();
                            for (int i = 0; i < monthdayList.size(); i++) {
                                if (i < 10) {
                                    repeatText += monthdayList.get(i) + " ";
                                }
                                if (i == 10) {
                                    repeatText += "...";
                                }
                            }
                            break;

                    }

                    holder.tvMacName.setText(repeatText);
                }
            }



            });

        // While any row's menu is open, a click on the row content only closes that menu; only
        // with no menu open does it start SetTimeActivity.
        holder.linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    Intent intent = new Intent(context, SetTimeActivity.class);
                    Bundle bundle=new Bundle();
                    // SetTimeActivity receives three Parcelables under the keys "device",
                    // "centralControlDevice" and "schedulerGateway".
                    bundle.putParcelable("device",mDevice);
                    // The gateway is read from timeList again at click time, using the position
                    // captured when the row was bound.
                    GizDeviceSchedulerGateway schedulerGateway=timeList.get(position);
                    bundle.putParcelable("centralControlDevice",centralControlDevice);
                    bundle.putParcelable("schedulerGateway",schedulerGateway);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        }


    public void setIsIcon(final HashMap<Integer, Integer> iconMap) {
    }
    @Override
    public int getItemCount() {
        return timeList.size();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row when its menu opens; the cast relies on the caller passing its
        // SlidingButtonView.
        mMenu=(SlidingButtonView)view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingDeleteView) {
        // Touching a different row while one menu is open closes the open menu; touching the row
        // whose menu is open leaves it open.
        if(menuIsOpen()){
            if(mMenu!=slidingDeleteView){
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // mMenu is cleared after closing so that menuIsOpen reports false and row clicks open the
        // editor again.
        if(mMenu!=null){
            mMenu.closeMenu();
            mMenu=null;
        }
    }

    public Boolean menuIsOpen() {
        if(mMenu!=null){
            return true;
        }
        return false;
    }

    /**
     * Holds the views of one row; svOn's tag carries the position that the SDK callbacks check.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mText,tvMacName,tv_Delete;
        private SwitchView svOn;
        public LinearLayout linearLayout1;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be a SlidingButtonView, because the constructor casts
            // itemView to register the adapter as its listener.
            tv_Delete = (TextView) itemView.findViewById(R.id.tv_delete);
            mText = (TextView) itemView.findViewById(R.id.text);
            tvMacName = (TextView) itemView.findViewById(R.id.tvMacName);
            svOn = (SwitchView) itemView.findViewById(R.id.svOn);
            linearLayout1=(LinearLayout) itemView.findViewById(R.id.linearLayout1);
            ((SlidingButtonView) itemView).setSlidingButtonListener(TimeAdapter.this);
        }

    }

    /**
     * 删除提示语
     */
    protected void deleteAlert(String title, String content, GizDeviceSchedulerGateway schedulerGateway) {
        // The builder's EditText view is replaced once the window content is set after show(),
        // since the custom layout goes straight onto the dialog window.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(new EditText(context));

        final Dialog dialog = builder.create();
        // Touching outside does not dismiss the dialog, so the user must choose one of the two
        // buttons; each of them also closes the open sliding menu.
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
            @Override
            public void onClick(View v) {
                dialog.cancel();
                closeMenu();
            }
        });

        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request goes to the SDK with null for its first two arguments; this
                // adapter neither removes the item from timeList nor handles the result.
                GizDeviceSchedulerCenter.deleteScheduler(null, null, centralControlDevice, schedulerGateway);
                dialog.cancel();
                closeMenu();
            }
        });
    }
}
