// Stand-in for the unavailable gateway SDK (an in-memory emulation): one emulated device with its
// data points. Subscribing makes it Controlled; write() merges into its data and the device reports
// the new state. A Parcel carries only the did and gives back the one live instance.
package com.gizwits.gizwifisdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.gizwits.gizwifisdk.enumration.GizDeviceSharingUserRole;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GizWifiDevice implements Parcelable {

    /** did -> the live device. */
    static final Map<String, GizWifiDevice> registry = new HashMap<>();

    String did;
    String mac;
    String productKey;
    String productName;
    String productUI;
    String alias = "";
    boolean bound;
    GizWifiDeviceNetStatus netStatus;
    GizWifiDeviceType productType;
    GizDeviceSharingUserRole sharingRole;
    GizWifiCentralControlDevice rootDevice;
    final ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<>();
    final ConcurrentHashMap<String, Object> alerts = new ConcurrentHashMap<>();
    GizWifiDeviceListener listener;

    GizWifiDevice() {
    }

    public String getDid() {
        return did;
    }

    public String getMacAddress() {
        return mac;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProductName() {
        return productName;
    }

    public String getAlias() {
        return alias;
    }

    public String getProductUI() {
        return productUI;
    }

    public GizWifiDeviceNetStatus getNetStatus() {
        return netStatus;
    }

    /**
     * This always returns true in this stub. In the SDK it tells whether the device was found on
     * the local network, and it is false for a device reached only through the cloud.
     */
    public boolean isLAN() {
        return true;
    }

    public boolean isBind() {
        return bound;
    }

    public GizWifiDeviceType getProductType() {
        return productType;
    }

    public GizDeviceSharingUserRole getSharingRole() {
        return sharingRole;
    }

    public GizWifiDevice getRootDevice() {
        return rootDevice;
    }

    public void setListener(GizWifiDeviceListener listener) {
        this.listener = listener;
    }

    /** A bound device, or an unbound one given its product secret (it then becomes bound). */
    public void setSubscribe(String productSecret, final boolean subscribe) {
        final GizWifiErrorCode result;
        if (!subscribe) {
            if (netStatus == GizWifiDeviceNetStatus.GizDeviceControlled) {
                netStatus = GizWifiDeviceNetStatus.GizDeviceOnline;
            }
            result = GizWifiErrorCode.GIZ_SDK_SUCCESS;
        } else if (bound || (productSecret != null
                && productSecret.equals(GizWifiSDK.sharedInstance().productSecret(productKey)))) {
            bound = true;
            if (netStatus == GizWifiDeviceNetStatus.GizDeviceOnline) {
                netStatus = GizWifiDeviceNetStatus.GizDeviceControlled;
            }
            result = GizWifiErrorCode.GIZ_SDK_SUCCESS;
        } else {
            result = GizWifiErrorCode.GIZ_SDK_DEVICE_NOT_BINDED;
        }
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didSetSubscribe(result, this, subscribe);
            }
        });
        // An offline device stays offline; an online one reports its new state.
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS && netStatus != GizWifiDeviceNetStatus.GizDeviceOffline) {
            reportNetStatus();
        }
    }

    /**
     * The command is applied in memory and answered at once with the caller's sn. The SDK sends it
     * to the device and reports what the device sends back.
     */
    public void write(ConcurrentHashMap<String, Object> dataMap, int sn) {
        if (netStatus != GizWifiDeviceNetStatus.GizDeviceControlled) {
            reportData(GizWifiErrorCode.GIZ_SDK_DEVICE_NOT_SUBSCRIBED, null, sn);
            return;
        }
        // Raw data ("binary") is no data point: the emulated device echoes it on its raw channel.
        ConcurrentHashMap<String, Object> command = new ConcurrentHashMap<>(dataMap);
        Object binary = command.remove("binary");
        apply(command);
        reportData(GizWifiErrorCode.GIZ_SDK_SUCCESS, null, sn);
        if (binary != null) {
            final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
            map.put("binary", binary);
            GizWifiSDK.post(() -> {
                if (listener != null) {
                    listener.didReceiveData(GizWifiErrorCode.GIZ_SDK_SUCCESS, this, map, sn);
                }
            });
        }
    }

    public void getDeviceStatus(List<String> attrs) {
        reportData(netStatus == GizWifiDeviceNetStatus.GizDeviceControlled
                ? GizWifiErrorCode.GIZ_SDK_SUCCESS : GizWifiErrorCode.GIZ_SDK_DEVICE_NOT_SUBSCRIBED, attrs, 0);
    }

    /**
     * The remark is ignored here and only the alias is kept. The SDK stores both as the device's
     * binding information.
     */
    public void setCustomInfo(String remark, String alias) {
        if (alias != null) {
            this.alias = alias;
        }
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didSetCustomInfo(GizWifiErrorCode.GIZ_SDK_SUCCESS, this);
            }
        });
    }

    /** Merges a command into the data; a command K also moves the reported point K_Read. */
    void apply(Map<String, Object> command) {
        for (Map.Entry<String, Object> e : command.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Number) {
                v = ((Number) v).doubleValue();
            }
            data.put(e.getKey(), v);
            if (data.containsKey(e.getKey() + "_Read")) {
                data.put(e.getKey() + "_Read", v);
            }
        }
    }

    /** Reports {"data": copy of the points (or of attrs), "alerts": copy} to the listener. */
    void reportData(final GizWifiErrorCode result, List<String> attrs, final int sn) {
        final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            ConcurrentHashMap<String, Object> points = new ConcurrentHashMap<>();
            if (attrs == null) {
                points.putAll(data);
            } else {
                for (String key : attrs) {
                    if (data.containsKey(key)) {
                        points.put(key, data.get(key));
                    }
                }
            }
            map.put("data", points);
            map.put("alerts", new ConcurrentHashMap<>(alerts));
        }
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didReceiveData(result, this, map, sn);
            }
        });
    }

    void reportNetStatus() {
        final GizWifiDeviceNetStatus status = netStatus;
        GizWifiSDK.post(() -> {
            if (listener != null) {
                listener.didUpdateNetStatus(this, status);
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(did);
    }

    public static final Creator<GizWifiDevice> CREATOR = new Creator<GizWifiDevice>() {
        @Override
        public GizWifiDevice createFromParcel(Parcel source) {
            return registry.get(source.readString());
        }

        @Override
        public GizWifiDevice[] newArray(int size) {
            return new GizWifiDevice[size];
        }
    };
}
