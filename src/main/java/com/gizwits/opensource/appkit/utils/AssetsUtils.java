/*
 * Static helpers over the context's display metrics and locale: dip-to-pixel rounding, screen
 * width in pixels, and a Chinese-language check.
 */
package com.gizwits.opensource.appkit.utils;

import android.content.Context;

import java.util.Locale;

/**
 * Screen and locale helpers.
 */
public class AssetsUtils {

    /**
     * Adding 0.5 before the int cast rounds to nearest: 10 dip at density 2.75 is 27.5, giving 28
     * px.
     */
    public static int diptopx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whether the app shows Chinese. */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage().startsWith("zh");
    }
}
