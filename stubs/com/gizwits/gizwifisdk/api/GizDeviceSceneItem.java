// Stand-in for the unavailable gateway SDK (an in-memory emulation): one step of a scene: a command
// for a device or a group, or a delay in seconds. Items register themselves when made, so a Parcel
// carries only a key and gives back the one live item.
package com.gizwits.gizwifisdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.gizwits.gizwifisdk.enumration.GizSceneItemType;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GizDeviceSceneItem implements Parcelable {

    /** key -> the live item. */
    static final Map<String, GizDeviceSceneItem> registry = new HashMap<>();
    private static int lastKey;

    private final String key;
    private final GizSceneItemType type;
    private final GizWifiDevice device;
    private final GizDeviceGroup group;
    private final ConcurrentHashMap<String, Object> data;
    private final int delayTime;

    private GizDeviceSceneItem(GizSceneItemType type, GizWifiDevice device, GizDeviceGroup group,
                               ConcurrentHashMap<String, Object> data, int delayTime) {
        this.key = String.valueOf(++lastKey);
        this.type = type;
        this.device = device;
        this.group = group;
        this.data = data;
        this.delayTime = delayTime;
        registry.put(key, this);
    }

    public GizDeviceSceneItem(GizWifiDevice device, ConcurrentHashMap<String, Object> data) {
        this(GizSceneItemType.GizSceneItemDevice, device, null, data, 0);
    }

    public GizDeviceSceneItem(GizDeviceGroup group, ConcurrentHashMap<String, Object> data) {
        this(GizSceneItemType.GizSceneItemGroup, null, group, data, 0);
    }

    /** A delay item; its data is an empty map. */
    public GizDeviceSceneItem(int delaySeconds) {
        this(GizSceneItemType.GizSceneItemDelay, null, null, new ConcurrentHashMap<String, Object>(), delaySeconds);
    }

    public GizSceneItemType getSceneItemType() {
        return type;
    }

    public ConcurrentHashMap<String, Object> getData() {
        return data;
    }

    public GizWifiDevice getDevice() {
        return device;
    }

    public GizDeviceGroup getGroup() {
        return group;
    }

    public int getDelayTime() {
        return delayTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
    }

    public static final Creator<GizDeviceSceneItem> CREATOR = new Creator<GizDeviceSceneItem>() {
        @Override
        public GizDeviceSceneItem createFromParcel(Parcel source) {
            return registry.get(source.readString());
        }

        @Override
        public GizDeviceSceneItem[] newArray(int size) {
            return new GizDeviceSceneItem[size];
        }
    };
}
