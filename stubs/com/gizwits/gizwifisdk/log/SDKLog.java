// Stand-in for the unavailable gateway SDK (an in-memory emulation): the SDK's log, written to logcat.
package com.gizwits.gizwifisdk.log;

import android.util.Log;

public class SDKLog {

    private static final String TAG = "SDKLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
