// Stand-in for the unavailable gateway SDK (an in-memory emulation): the account's role on a device.
package com.gizwits.gizwifisdk.enumration;

public enum GizDeviceSharingUserRole {
    GizDeviceSharingOwner,
    GizDeviceSharingNormal,
    GizDeviceSharingGuest
}
