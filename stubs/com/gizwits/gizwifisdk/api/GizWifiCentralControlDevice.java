// Stand-in for the unavailable gateway SDK (an in-memory emulation): the emulated gateway. It keeps
// its sub-devices, the devices waiting to join, and the groups, scenes and schedulers the centres
// store for it. A Parcel carries only the did and gives back the one live gateway.
package com.gizwits.gizwifisdk.api;

import android.os.Parcel;

import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiCentralControlDeviceListener;

import java.util.ArrayList;
import java.util.List;

public class GizWifiCentralControlDevice extends GizWifiDevice {

    final List<GizWifiDevice> subDevices = new ArrayList<>();
    /** Devices that join on the next addSubDevice(). */
    final List<GizWifiDevice> waiting = new ArrayList<>();
    final List<GizDeviceGroup> groups = new ArrayList<>();
    final List<GizDeviceScene> scenes = new ArrayList<>();
    final List<GizDeviceSchedulerGateway> schedulers = new ArrayList<>();

    GizWifiCentralControlDevice() {
    }

    public void setListener(GizWifiCentralControlDeviceListener listener) {
        this.listener = listener;
    }

    public List<GizWifiDevice> getSubDeviceList() {
        return subDevices;
    }

    public void updateSubDevices() {
        reportSubDevices(GizWifiErrorCode.GIZ_SDK_SUCCESS);
    }

    /** The devices waiting to join join the gateway, bound and online. */
    public void addSubDevice() {
        for (GizWifiDevice d : waiting) {
            d.bound = true;
            d.netStatus = GizWifiDeviceNetStatus.GizDeviceOnline;
            subDevices.add(d);
        }
        waiting.clear();
        reportSubDevices(GizWifiErrorCode.GIZ_SDK_SUCCESS);
    }

    public void deleteSubDevice(GizWifiDevice device) {
        if (!subDevices.contains(device)) {
            reportSubDevices(GizWifiErrorCode.GIZ_SDK_DEVICE_DID_INVALID);
            return;
        }
        detach(device);
        device.reportNetStatus();
        reportSubDevices(GizWifiErrorCode.GIZ_SDK_SUCCESS);
    }

    /** The device leaves the gateway and its groups and goes offline. */
    void detach(GizWifiDevice device) {
        subDevices.remove(device);
        for (GizDeviceGroup g : groups) {
            g.members.remove(device);
        }
        device.netStatus = GizWifiDeviceNetStatus.GizDeviceOffline;
    }

    private void reportSubDevices(final GizWifiErrorCode result) {
        final List<GizWifiDevice> list = new ArrayList<>(subDevices);
        GizWifiSDK.post(() -> {
            if (listener instanceof GizWifiCentralControlDeviceListener) {
                ((GizWifiCentralControlDeviceListener) listener).didUpdateSubDevices(this, result, list);
            }
        });
    }

    public static final Creator<GizWifiCentralControlDevice> CREATOR = new Creator<GizWifiCentralControlDevice>() {
        @Override
        public GizWifiCentralControlDevice createFromParcel(Parcel source) {
            return (GizWifiCentralControlDevice) registry.get(source.readString());
        }

        @Override
        public GizWifiCentralControlDevice[] newArray(int size) {
            return new GizWifiCentralControlDevice[size];
        }
    };
}
