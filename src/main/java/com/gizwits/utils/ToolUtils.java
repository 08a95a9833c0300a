package com.gizwits.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Helpers shared by the screens.
 */
public class ToolUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /** True when the last accepted tap is at least a second ago; the tap is then accepted. */
    public static boolean noDoubleClick() {
        long time = SystemClock.uptimeMillis();
        boolean flag = time - lastClickTime >= MIN_CLICK_DELAY_TIME || time < lastClickTime;
        if (flag) {
            lastClickTime = time;
        }
        return flag;
    }

    /**
     * Reads a product UI: a JSON array of data points, each an object such as
     * {"title":"Power","type":"QBooleanElement"}, into one map per data point.
     */
    public static List<Map<String, Object>> parseJson(Context context, String productUI) throws JSONException {
        JSONArray array = new JSONArray(productUI);
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            Map<String, Object> map = new HashMap<String, Object>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
            list.add(map);
        }
        return list;
    }

    /** The hue (0..360) of a colour. */
    public static float getHue(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[0];
    }

    /** The fully saturated, bright colour of a hue (0..360). */
    public static int getInnerColor(int hue) {
        return Color.HSVToColor(new float[]{hue, 1f, 1f});
    }

    /** The drawable of a menu icon. */
    public static Drawable editIcon(Resources resources, int id) {
        return resources.getDrawable(id);
    }
}
