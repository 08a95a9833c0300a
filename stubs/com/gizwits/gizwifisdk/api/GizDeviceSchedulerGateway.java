// Stand-in for the unavailable gateway SDK (an in-memory emulation): one scheduler kept by the
// emulated gateway (delay, one time, week repeat or day repeat) with its tasks. The setters change
// the object; the edit calls report. Firing at its time is not emulated. A Parcel carries only the
// scheduler id and gives back the one live scheduler.
package com.gizwits.gizwifisdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.gizwits.gizwifisdk.enumration.GizScheduleWeekday;
import com.gizwits.gizwifisdk.enumration.GizSchedulerType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerGatewayListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GizDeviceSchedulerGateway extends GizDeviceSchedulerSuper implements Parcelable {

    /** scheduler id -> the live scheduler (once created). */
    static final Map<String, GizDeviceSchedulerGateway> registry = new HashMap<>();

    String id;
    GizWifiDevice owner;
    private GizSchedulerType type;
    private boolean enabled = true;
    private int delayTime;
    private String date;
    private String time;
    private List<GizScheduleWeekday> weekdays;
    private List<Integer> monthDays;
    private String remark;
    List<GizDeviceSchedulerTask> tasks = new ArrayList<>();
    private GizDeviceSchedulerGatewayListener listener;

    /** Delay scheduler: runs its tasks after delaySeconds. */
    public GizDeviceSchedulerGateway(int delaySeconds) {
        type = GizSchedulerType.GizSchedulerDelay;
        delayTime = delaySeconds;
    }

    /** One-time scheduler: date "yyyy-MM-dd", time "HH:mm". */
    public GizDeviceSchedulerGateway(String date, String time, boolean enabled, String remark) {
        type = GizSchedulerType.GizSchedulerOneTime;
        this.date = date;
        this.time = time;
        this.enabled = enabled;
        this.remark = remark;
    }

    /** Week-repeat scheduler. */
    public GizDeviceSchedulerGateway(String time, List<GizScheduleWeekday> weekdays, boolean enabled, String remark) {
        type = GizSchedulerType.GizSchedulerWeekRepeat;
        this.time = time;
        this.weekdays = weekdays == null ? null : new ArrayList<>(weekdays);
        this.enabled = enabled;
        this.remark = remark;
    }

    /** Day-of-month repeat scheduler. */
    public GizDeviceSchedulerGateway(String time, List<Integer> monthDays, String remark, boolean enabled) {
        type = GizSchedulerType.GizSchedulerDayRepeat;
        this.time = time;
        this.monthDays = monthDays == null ? null : new ArrayList<>(monthDays);
        this.remark = remark;
        this.enabled = enabled;
    }

    public String getSchedulerID() {
        return id;
    }

    public GizWifiDevice getSchedulerOwner() {
        return owner;
    }

    public GizSchedulerType getSchedulerType() {
        return type;
    }

    public List<GizDeviceSchedulerTask> getTaskList() {
        return tasks;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public List<GizScheduleWeekday> getWeekdays() {
        return weekdays;
    }

    public List<Integer> getMonthDays() {
        return monthDays;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWeekdays(List<GizScheduleWeekday> weekdays) {
        this.weekdays = weekdays == null ? null : new ArrayList<>(weekdays);
    }

    public void setMonthDays(List<Integer> monthDays) {
        this.monthDays = monthDays == null ? null : new ArrayList<>(monthDays);
    }

    public void setListener(GizDeviceSchedulerGatewayListener listener) {
        this.listener = listener;
    }

    /** Applies the type; the other fields were set through the setters. */
    public void editSchedulerInfo(GizSchedulerType schedulerType) {
        if (schedulerType != null) {
            type = schedulerType;
        }
        final GizWifiErrorCode result = result();
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didUpdateSchedulerInfo(this, result);
            }
        });
    }

    public void editSchedulerTasks(List<GizDeviceSchedulerTask> taskList) {
        tasks = new ArrayList<>(taskList);
        final List<GizDeviceSchedulerTask> list = new ArrayList<>(tasks);
        final GizWifiErrorCode result = result();
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didUpdateSchedulerTasks(this, result, list);
            }
        });
    }

    public void enableScheduler(boolean enable, final int sn) {
        enabled = enable;
        final GizWifiErrorCode result = result();
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didEnableScheduler(this, result, sn);
            }
        });
    }

    /** Edits succeed on a scheduler the gateway keeps. */
    private GizWifiErrorCode result() {
        // Success here depends only on whether the emulated centre holds this very object for its
        // owner. The field values set beforehand are not checked, and nothing is sent anywhere.
        // The SDK, by contrast, sends the edit to the gateway and reports the gateway's answer.
        List<GizDeviceSchedulerGateway> kept = GizDeviceSchedulerCenter.getSchedulerListGateway(owner);
        return kept != null && kept.contains(this)
                ? GizWifiErrorCode.GIZ_SDK_SUCCESS : GizWifiErrorCode.GIZ_SDK_PARAM_INVALID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Creator<GizDeviceSchedulerGateway> CREATOR = new Creator<GizDeviceSchedulerGateway>() {
        @Override
        public GizDeviceSchedulerGateway createFromParcel(Parcel source) {
            return registry.get(source.readString());
        }

        @Override
        public GizDeviceSchedulerGateway[] newArray(int size) {
            return new GizDeviceSchedulerGateway[size];
        }
    };
}
