// Stand-in for the unavailable gateway SDK (an in-memory emulation): week days of a scheduler.
package com.gizwits.gizwifisdk.enumration;

public enum GizScheduleWeekday {
    GizScheduleSunday,
    GizScheduleMonday,
    GizScheduleTuesday,
    GizScheduleWednesday,
    GizScheduleThursday,
    GizScheduleFriday,
    GizScheduleSaturday;

    /** 0 = Sunday ... 6 = Saturday. */
    public static GizScheduleWeekday valueOf(int day) {
        return values()[day];
    }
}
