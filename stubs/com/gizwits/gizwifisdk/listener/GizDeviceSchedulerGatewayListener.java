// Stand-in for the unavailable gateway SDK (an in-memory emulation): results of one gateway scheduler.
package com.gizwits.gizwifisdk.listener;

import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;

import java.util.List;

public class GizDeviceSchedulerGatewayListener {

    public void didUpdateSchedulerInfo(GizDeviceSchedulerGateway scheduler, GizWifiErrorCode result) {
    }

    public void didEnableScheduler(GizDeviceSchedulerGateway scheduler, GizWifiErrorCode result, int sn) {
    }

    public void didUpdateSchedulerTasks(GizDeviceSchedulerGateway scheduler, GizWifiErrorCode result,
                                        List<GizDeviceSchedulerTask> taskList) {
    }
}
