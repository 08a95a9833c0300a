// Stand-in for the unavailable gateway SDK (an in-memory emulation): kind of an emulated device.
package com.gizwits.gizwifisdk.enumration;

public enum GizWifiDeviceType {
    GizDeviceNormal,
    GizDeviceCenterControl,
    GizDeviceSub
}
