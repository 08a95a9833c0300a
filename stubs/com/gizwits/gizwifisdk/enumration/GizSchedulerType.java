// Stand-in for the unavailable gateway SDK (an in-memory emulation): kinds of gateway schedulers.
package com.gizwits.gizwifisdk.enumration;

public enum GizSchedulerType {
    GizSchedulerDelay,
    GizSchedulerOneTime,
    GizSchedulerWeekRepeat,
    GizSchedulerDayRepeat
}
