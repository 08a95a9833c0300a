// Stand-in for the unavailable gateway SDK (an in-memory emulation): results of the scheduler centre.
package com.gizwits.gizwifisdk.listener;

import com.gizwits.gizwifisdk.api.GizDeviceSchedulerSuper;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;

import java.util.List;

public class GizDeviceSchedulerCenterListener {

    public void didUpdateSchedulers(GizWifiDevice schedulerOwner, GizWifiErrorCode result,
                                    List<GizDeviceSchedulerSuper> schedulerList) {
    }
}
