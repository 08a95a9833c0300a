// Stand-in for the unavailable gateway SDK (an in-memory emulation): network state of an emulated device.
package com.gizwits.gizwifisdk.enumration;

public enum GizWifiDeviceNetStatus {
    GizDeviceOffline,
    GizDeviceOnline,
    GizDeviceControlled
}
