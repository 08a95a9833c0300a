// Stand-in for the unavailable gateway SDK (an in-memory emulation): the schedulers the emulated
// gateway keeps. Scheduler ids are "1", "2", ...; results go to the one static listener. The uid and
// token arguments are not checked.
package com.gizwits.gizwifisdk.api;

import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerCenterListener;

import java.util.ArrayList;
import java.util.List;

public class GizDeviceSchedulerCenter {

    private static GizDeviceSchedulerCenterListener listener;
    private static int lastId;

    static void reset() {
        listener = null;
        lastId = 0;
    }

    public static void setListener(GizDeviceSchedulerCenterListener schedulerCenterListener) {
        listener = schedulerCenterListener;
    }

    /** The gateway's live scheduler list; null for a device that is no gateway. */
    public static List<GizDeviceSchedulerGateway> getSchedulerListGateway(GizWifiDevice schedulerOwner) {
        return schedulerOwner instanceof GizWifiCentralControlDevice
                ? ((GizWifiCentralControlDevice) schedulerOwner).schedulers : null;
    }

    public static void updateSchedulers(String uid, String token, GizWifiDevice schedulerOwner) {
        report(schedulerOwner, schedulerOwner instanceof GizWifiCentralControlDevice
                ? GizWifiErrorCode.GIZ_SDK_SUCCESS : GizWifiErrorCode.GIZ_SDK_PARAM_INVALID);
    }

    /** Keeps the scheduler with the tasks under a new id. */
    public static void createScheduler(String uid, String token, GizWifiDevice schedulerOwner,
                                       GizDeviceSchedulerGateway scheduler, List<GizDeviceSchedulerTask> taskList) {
        List<GizDeviceSchedulerGateway> schedulers = getSchedulerListGateway(schedulerOwner);
        if (schedulers == null || scheduler == null) {
            report(schedulerOwner, GizWifiErrorCode.GIZ_SDK_PARAM_INVALID);
            return;
        }
        scheduler.tasks = taskList == null ? new ArrayList<>() : new ArrayList<>(taskList);
        scheduler.owner = schedulerOwner;
        if (!schedulers.contains(scheduler)) {
            scheduler.id = String.valueOf(++lastId);
            GizDeviceSchedulerGateway.registry.put(scheduler.id, scheduler);
            schedulers.add(scheduler);
        }
        report(schedulerOwner, GizWifiErrorCode.GIZ_SDK_SUCCESS);
    }

    public static void deleteScheduler(String uid, String token, GizWifiDevice schedulerOwner,
                                       GizDeviceSchedulerSuper scheduler) {
        List<GizDeviceSchedulerGateway> schedulers = getSchedulerListGateway(schedulerOwner);
        report(schedulerOwner, schedulers != null && schedulers.remove(scheduler)
                ? GizWifiErrorCode.GIZ_SDK_SUCCESS : GizWifiErrorCode.GIZ_SDK_PARAM_INVALID);
    }

    private static void report(final GizWifiDevice schedulerOwner, final GizWifiErrorCode result) {
        List<GizDeviceSchedulerGateway> schedulers = getSchedulerListGateway(schedulerOwner);
        final List<GizDeviceSchedulerSuper> list = schedulers == null ? null : new ArrayList<>(schedulers);
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didUpdateSchedulers(schedulerOwner, result, list);
            }
        });
    }
}
