// Stand-in for the unavailable gateway SDK (an in-memory emulation): results of one group.
package com.gizwits.gizwifisdk.listener;

import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;

import java.util.List;

public class GizDeviceGroupListener {

    public void didUpdateGroupDevices(GizDeviceGroup group, GizWifiErrorCode result, List<GizWifiDevice> groupDeviceList) {
    }

    public void didUpdateGroupInfo(GizDeviceGroup group, GizWifiErrorCode result) {
    }
}
