package com.gizwits.opensource.appkit.CommonModule;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The app's configuration, read from assets/appConfig.json when the app starts.
 */
public class GosDeploy {

    /** The configuration values by key, as read from appConfig.json. */
    public static HashMap<String, Object> infoMap = new HashMap<String, Object>();

    public GosDeploy(Context context) {
        try {
            InputStream in = context.getAssets().open("appConfig.json");
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            in.close();
            JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
            infoMap.clear();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = json.get(key);
                infoMap.put(key, value instanceof JSONArray ? toList((JSONArray) value) : value);
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/appConfig.json cannot be read", e);
        }
    }

    private static List<Map<String, String>> toList(JSONArray array) throws JSONException {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Map<String, String> map = new HashMap<String, String>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            list.add(map);
        }
        return list;
    }

    public static String appConfig_GizwitsInfoAppID() {
        return (String) infoMap.get("GizwitsInfoAppID");
    }

    public static String appConfig_GizwitsInfoAppSecret() {
        return (String) infoMap.get("GizwitsInfoAppSecret");
    }

    public static boolean appConfig_ShowGatewayDataPoint() {
        return Boolean.TRUE.equals(infoMap.get("ShowGatewayDataPoint"));
    }

    public static boolean appConfig_SceneModule() {
        return Boolean.TRUE.equals(infoMap.get("SceneModule"));
    }

    public static boolean appConfig_SchedulerModule() {
        return Boolean.TRUE.equals(infoMap.get("SchedulerModule"));
    }

    /** Product key → the value setSubscribe is given for that product's devices. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> appConfig_ProductList() {
        return (List<Map<String, String>>) infoMap.get("ProductList");
    }

    /** Product key → the data point that the device list's power switch writes. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> appConfig_UsingPowerOnShortcutButton() {
        return (List<Map<String, String>>) infoMap.get("UsingPowerOnShortcutButton");
    }
}
