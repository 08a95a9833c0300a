// Stand-in for the unavailable gateway SDK (an in-memory emulation): one group of sub-devices of the
// emulated gateway (members of one product). A Parcel carries only the group id and gives back the
// one live group.
package com.gizwits.gizwifisdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceGroupListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GizDeviceGroup implements Parcelable {

    /** group id -> the live group. */
    static final Map<String, GizDeviceGroup> registry = new HashMap<>();

    final String id;
    String name;
    final String type;
    final GizWifiDevice owner;
    final List<GizWifiDevice> members = new ArrayList<>();
    private GizDeviceGroupListener listener;

    GizDeviceGroup(String id, String name, String type, GizWifiDevice owner) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.owner = owner;
        registry.put(id, this);
    }

    public String getGroupID() {
        return id;
    }

    public String getGroupName() {
        return name;
    }

    /** The product key of the members. */
    public String getGroupType() {
        return type;
    }

    public GizWifiDevice getGroupOwner() {
        return owner;
    }

    public List<GizWifiDevice> getGroupDeviceList() {
        return members;
    }

    public void setListener(GizDeviceGroupListener listener) {
        this.listener = listener;
    }

    public void editGroupInfo(String groupName) {
        name = groupName;
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didUpdateGroupInfo(this, GizWifiErrorCode.GIZ_SDK_SUCCESS);
            }
        });
    }

    /** Only sub-devices of the gateway can join; otherwise nothing changes and the result is an error. */
    public void addGroupDevice(List<GizWifiDevice> devices) {
        if (!((GizWifiCentralControlDevice) owner).subDevices.containsAll(devices)) {
            reportMembers(GizWifiErrorCode.GIZ_SDK_PARAM_INVALID);
            return;
        }
        for (GizWifiDevice d : devices) {
            if (!members.contains(d)) {
                members.add(d);
            }
        }
        reportMembers(GizWifiErrorCode.GIZ_SDK_SUCCESS);
    }

    public void removeGroupDevice(List<GizWifiDevice> devices) {
        members.removeAll(new ArrayList<>(devices));
        reportMembers(GizWifiErrorCode.GIZ_SDK_SUCCESS);
    }

    private void reportMembers(final GizWifiErrorCode result) {
        final List<GizWifiDevice> list = new ArrayList<>(members);
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didUpdateGroupDevices(this, result, list);
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }

    public static final Creator<GizDeviceGroup> CREATOR = new Creator<GizDeviceGroup>() {
        @Override
        public GizDeviceGroup createFromParcel(Parcel source) {
            return registry.get(source.readString());
        }

        @Override
        public GizDeviceGroup[] newArray(int size) {
            return new GizDeviceGroup[size];
        }
    };
}
