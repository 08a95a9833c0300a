// Stand-in for the unavailable gateway SDK (an in-memory emulation): the groups the emulated gateway
// keeps. Group ids are "1", "2", ...; results go to the one static listener.
package com.gizwits.gizwifisdk.api;

import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceGroupCenterListener;

import java.util.ArrayList;
import java.util.List;

public class GizDeviceGroupCenter {

    private static GizDeviceGroupCenterListener listener;
    private static int lastId;

    static void reset() {
        listener = null;
        lastId = 0;
    }

    public static void setListener(GizDeviceGroupCenterListener groupCenterListener) {
        listener = groupCenterListener;
    }

    /** The gateway's live group list; null for a device that is no gateway. */
    public static List<GizDeviceGroup> getGroupListGateway(GizWifiDevice groupOwner) {
        return groupOwner instanceof GizWifiCentralControlDevice
                ? ((GizWifiCentralControlDevice) groupOwner).groups : null;
    }

    public static void updateGroups(GizWifiDevice groupOwner) {
        report(groupOwner, groupOwner instanceof GizWifiCentralControlDevice
                ? GizWifiErrorCode.GIZ_SDK_SUCCESS : GizWifiErrorCode.GIZ_SDK_PARAM_INVALID);
    }

    public static void addGroup(GizWifiDevice groupOwner, String productKey, String groupName,
                                List<GizWifiDevice> devices) {
        if (!(groupOwner instanceof GizWifiCentralControlDevice)) {
            report(groupOwner, GizWifiErrorCode.GIZ_SDK_PARAM_INVALID);
            return;
        }
        GizDeviceGroup group = new GizDeviceGroup(String.valueOf(++lastId), groupName, productKey, groupOwner);
        if (devices != null) {
            group.members.addAll(devices);
        }
        ((GizWifiCentralControlDevice) groupOwner).groups.add(group);
        report(groupOwner, GizWifiErrorCode.GIZ_SDK_SUCCESS);
    }

    public static void removeGroup(GizWifiDevice groupOwner, GizDeviceGroup group) {
        List<GizDeviceGroup> groups = getGroupListGateway(groupOwner);
        report(groupOwner, groups != null && groups.remove(group)
                ? GizWifiErrorCode.GIZ_SDK_SUCCESS : GizWifiErrorCode.GIZ_SDK_PARAM_INVALID);
    }

    private static void report(final GizWifiDevice groupOwner, final GizWifiErrorCode result) {
        List<GizDeviceGroup> groups = getGroupListGateway(groupOwner);
        final List<GizDeviceGroup> list = groups == null ? null : new ArrayList<>(groups);
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didUpdateGroups(groupOwner, result, list);
            }
        });
    }
}
