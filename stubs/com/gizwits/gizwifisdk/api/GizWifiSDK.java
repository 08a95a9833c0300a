// Stand-in for the unavailable gateway SDK (an in-memory emulation): the account and the emulated
// world of one gateway, loaded from the class-path resource /gateway.json. It signs in anonymously,
// lists the account's devices and unbinds sub-devices. Every result is posted to the main looper.
package com.gizwits.gizwifisdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gizwits.gizwifisdk.enumration.GizDeviceSharingUserRole;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiSDKListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GizWifiSDK {

    private static final GizWifiSDK instance = new GizWifiSDK();

    private Context loadedFor;
    private GizWifiSDKListener listener;
    private String uid;
    private String token;
    /** productKey -> product secret. */
    private final Map<String, String> secrets = new HashMap<>();
    private GizWifiCentralControlDevice gateway;

    private GizWifiSDK() {
    }

    public static GizWifiSDK sharedInstance() {
        return instance;
    }

    /** Loads the emulated world again for each application context it has not seen yet. */
    public void startWithAppID(Context context, String appID) {
        // The appID is ignored and no cloud is contacted; the world is read from the class-path
        // resource instead. The SDK uses the app ID to identify the application to the Gizwits
        // cloud.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == loadedFor) {
            return;
        }
        loadedFor = app;
        listener = null;
        uid = null;
        token = null;
        secrets.clear();
        GizWifiDevice.registry.clear();
        GizDeviceGroup.registry.clear();
        GizDeviceScene.registry.clear();
        GizDeviceSceneItem.registry.clear();
        GizDeviceSchedulerGateway.registry.clear();
        GizDeviceGroupCenter.reset();
        GizDeviceSceneCenter.reset();
        GizDeviceSchedulerCenter.reset();
        try {
            load(new JSONObject(readWorld()));
        } catch (JSONException e) {
            throw new IllegalStateException("gateway.json", e);
        }
    }

    public void setListener(GizWifiSDKListener listener) {
        this.listener = listener;
    }

    public void userLoginAnonymous() {
        // The uid and token are random UUID hex strings made locally, and the uid lasts until the
        // next world load. The SDK gets both from the cloud.
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
        }
        token = UUID.randomUUID().toString().replace("-", "");
        final String u = uid;
        final String t = token;
        post(() -> {
            if (listener != null) {
                listener.didUserLogin(GizWifiErrorCode.GIZ_SDK_SUCCESS, u, t);
            }
        });
    }

    /** The bound devices of the signed-in account: the gateway. */
    public List<GizWifiDevice> getDeviceList() {
        List<GizWifiDevice> list = new ArrayList<>();
        if (uid != null && gateway != null && gateway.bound) {
            list.add(gateway);
        }
        return list;
    }

    public void unbindDevice(String uid, String token, final String did) {
        GizWifiErrorCode result;
        if (this.uid == null || !this.uid.equals(uid) || !this.token.equals(token)) {
            result = GizWifiErrorCode.GIZ_SDK_TOKEN_INVALID;
        } else {
            final GizWifiDevice device = GizWifiDevice.registry.get(did);
            // Only sub-devices of the emulated gateway can be unbound here, so the gateway's own
            // did gives GIZ_SDK_DEVICE_DID_INVALID. The SDK unbinds any device bound to the
            // account through the cloud.
            if (device == null || gateway == null || !gateway.subDevices.contains(device)) {
                result = GizWifiErrorCode.GIZ_SDK_DEVICE_DID_INVALID;
            } else {
                gateway.detach(device);
                device.bound = false;
                // The device's offline report follows the cloud's answer a moment later, so it
                // reaches the screen that listens to the device by then.
                postDelayed(device::reportNetStatus, 1000);
                result = GizWifiErrorCode.GIZ_SDK_SUCCESS;
            }
        }
        final GizWifiErrorCode r = result;
        post(() -> {
            if (listener != null) {
                listener.didUnbindDevice(r, did);
            }
        });
    }

    String productSecret(String productKey) {
        return secrets.get(productKey);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    private static String readWorld() {
        try (InputStream in = GizWifiSDK.class.getResourceAsStream("/gateway.json")) {
            if (in == null) {
                throw new IllegalStateException("gateway.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("gateway.json", e);
        }
    }

    private void load(JSONObject world) throws JSONException {
        JSONObject products = world.getJSONObject("products");
        Iterator<String> keys = products.keys();
        while (keys.hasNext()) {
            String pk = keys.next();
            secrets.put(pk, products.getJSONObject(pk).getString("secret"));
        }
        gateway = new GizWifiCentralControlDevice();
        fill(gateway, world.getJSONObject("gateway"), products, null);
        JSONArray subs = world.getJSONArray("subDevices");
        for (int i = 0; i < subs.length(); i++) {
            GizWifiDevice d = new GizWifiDevice();
            fill(d, subs.getJSONObject(i), products, gateway);
            gateway.subDevices.add(d);
        }
        JSONArray waiting = world.optJSONArray("waitingToJoin");
        for (int i = 0; waiting != null && i < waiting.length(); i++) {
            GizWifiDevice d = new GizWifiDevice();
            fill(d, waiting.getJSONObject(i), products, gateway);
            gateway.waiting.add(d);
        }
    }

    private static void fill(GizWifiDevice d, JSONObject j, JSONObject products,
                             GizWifiCentralControlDevice root) throws JSONException {
        d.did = j.getString("did");
        d.mac = j.getString("mac");
        d.productKey = j.getString("productKey");
        JSONObject product = products.getJSONObject(d.productKey);
        d.productName = product.getString("name");
        d.productUI = product.getJSONArray("productUI").toString();
        d.alias = j.optString("alias", "");
        d.bound = j.optBoolean("bound", true);
        d.netStatus = j.optBoolean("online", true)
                ? GizWifiDeviceNetStatus.GizDeviceOnline : GizWifiDeviceNetStatus.GizDeviceOffline;
        d.sharingRole = GizDeviceSharingUserRole.valueOf(j.optString("sharingRole", "GizDeviceSharingOwner"));
        d.productType = root == null ? GizWifiDeviceType.GizDeviceCenterControl : GizWifiDeviceType.GizDeviceSub;
        d.rootDevice = root;
        copyPoints(j.optJSONObject("data"), d.data);
        copyPoints(j.optJSONObject("alerts"), d.alerts);
        GizWifiDevice.registry.put(d.did, d);
    }

    /** JSON numbers become Double, as the device reports them. */
    private static void copyPoints(JSONObject from, ConcurrentHashMap<String, Object> to) throws JSONException {
        if (from == null) {
            return;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object v = from.get(key);
            to.put(key, v instanceof Number ? (Object) ((Number) v).doubleValue() : v);
        }
    }
}
