// Stand-in for the unavailable gateway SDK (an in-memory emulation): one scene of the emulated
// gateway. executeScene runs its items in order on the main looper (device and group commands
// change the devices, delays wait), reporting Start, then Done or Cancel. A Parcel carries only the
// scene id and gives back the one live scene.
package com.gizwits.gizwifisdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.gizwits.gizwifisdk.enumration.GizDeviceSceneStatus;
import com.gizwits.gizwifisdk.enumration.GizSceneItemType;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSceneListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GizDeviceScene implements Parcelable {

    /** scene id -> the live scene. */
    static final Map<String, GizDeviceScene> registry = new HashMap<>();

    private final String id;
    private String name;
    List<GizDeviceSceneItem> items;
    private GizDeviceSceneListener listener;
    /** Number of the current run; 0 when none runs. A step of another run does nothing. */
    private int run;
    private int lastRun;

    GizDeviceScene(String id, String name, List<GizDeviceSceneItem> items) {
        this.id = id;
        this.name = name;
        this.items = items;
        registry.put(id, this);
    }

    public String getSceneID() {
        return id;
    }

    public String getSceneName() {
        return name;
    }

    public List<GizDeviceSceneItem> getSceneItemList() {
        return items;
    }

    public void setListener(GizDeviceSceneListener listener) {
        this.listener = listener;
    }

    public void editSceneItems(List<GizDeviceSceneItem> sceneItems) {
        items = new ArrayList<>(sceneItems);
        final List<GizDeviceSceneItem> list = new ArrayList<>(items);
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didUpdateSceneItems(this, GizWifiErrorCode.GIZ_SDK_SUCCESS, list);
            }
        });
    }

    public void editSceneInfo(String sceneName) {
        name = sceneName;
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didUpdateSceneInfo(this, GizWifiErrorCode.GIZ_SDK_SUCCESS);
            }
        });
    }

    /** Starts a run (a new start ends the old run), or cancels the current run. */
    public void executeScene(boolean start, final int sn) {
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didExecuteScene(this, GizWifiErrorCode.GIZ_SDK_SUCCESS, sn);
            }
        });
        if (start) {
            run = ++lastRun;
            status(GizDeviceSceneStatus.GizDeviceSceneStart);
            final int thisRun = run;
            final List<GizDeviceSceneItem> steps = new ArrayList<>(items);
            GizWifiSDK.post(() -> step(thisRun, steps, 0));
        } else if (run != 0) {
            run = 0;
            status(GizDeviceSceneStatus.GizDeviceSceneCancel);
        }
    }

    private void step(int thisRun, List<GizDeviceSceneItem> steps, int index) {
        if (run != thisRun) {
            return;
        }
        if (index == steps.size()) {
            run = 0;
            status(GizDeviceSceneStatus.GizDeviceSceneDone);
            return;
        }
        GizDeviceSceneItem item = steps.get(index);
        Runnable next = () -> step(thisRun, steps, index + 1);
        if (item.getSceneItemType() == GizSceneItemType.GizSceneItemDelay) {
            GizWifiSDK.postDelayed(next, item.getDelayTime() * 1000L);
            return;
        }
        if (item.getSceneItemType() == GizSceneItemType.GizSceneItemDevice) {
            command(item.getDevice(), item);
        } else if (item.getGroup() != null) {
            for (GizWifiDevice d : new ArrayList<>(item.getGroup().members)) {
                command(d, item);
            }
        }
        GizWifiSDK.post(next);
    }

    /** The gateway commands a device that is still on it and online; the device reports. */
    private static void command(GizWifiDevice device, GizDeviceSceneItem item) {
        if (device == null || item.getData() == null || device.netStatus == GizWifiDeviceNetStatus.GizDeviceOffline
                || device.rootDevice == null || !device.rootDevice.subDevices.contains(device)) {
            return;
        }
        device.apply(item.getData());
        device.reportData(GizWifiErrorCode.GIZ_SDK_SUCCESS, null, 0);
    }

    private void status(final GizDeviceSceneStatus status) {
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didUpdateSceneStatus(this, GizWifiErrorCode.GIZ_SDK_SUCCESS, status);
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

    public static final Creator<GizDeviceScene> CREATOR = new Creator<GizDeviceScene>() {
        @Override
        public GizDeviceScene createFromParcel(Parcel source) {
            return registry.get(source.readString());
        }

        @Override
        public GizDeviceScene[] newArray(int size) {
            return new GizDeviceScene[size];
        }
    };
}
