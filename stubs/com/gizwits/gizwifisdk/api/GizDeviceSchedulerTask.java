// Stand-in for the unavailable gateway SDK (an in-memory emulation): one command of a scheduler, for
// a device or a group. Its data map is kept as given (live).
package com.gizwits.gizwifisdk.api;

import java.util.concurrent.ConcurrentHashMap;

public class GizDeviceSchedulerTask {

    private final GizWifiDevice device;
    private final GizDeviceGroup group;
    private final ConcurrentHashMap<String, Object> data;

    public GizDeviceSchedulerTask(GizWifiDevice device, ConcurrentHashMap<String, Object> data) {
        this.device = device;
        this.group = null;
        this.data = data;
    }

    public GizDeviceSchedulerTask(GizDeviceGroup group, ConcurrentHashMap<String, Object> data) {
        this.device = null;
        this.group = group;
        this.data = data;
    }

    public GizWifiDevice getDevice() {
        return device;
    }

    public GizDeviceGroup getGroup() {
        return group;
    }

    public ConcurrentHashMap<String, Object> getData() {
        return data;
    }
}
