/*
 * Reads the activity's default display metrics once, in the constructor, and keeps only the height
 * in pixels; getHeight returns that stored value.
 */
package com.gizwits.view.wheelview;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size of the given activity's display, in pixels.
 */
public class ScreenInfo {

    private int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
    }

    public int getHeight() {
        return height;
    }
}
