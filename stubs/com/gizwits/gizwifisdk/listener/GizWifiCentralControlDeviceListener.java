// Stand-in for the unavailable gateway SDK (an in-memory emulation): results of the gateway device, sub-device list included.
package com.gizwits.gizwifisdk.listener;

import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;

import java.util.List;

public class GizWifiCentralControlDeviceListener extends GizWifiDeviceListener {

    public void didUpdateSubDevices(GizWifiCentralControlDevice device, GizWifiErrorCode result,
                                    List<GizWifiDevice> subDeviceList) {
    }
}
