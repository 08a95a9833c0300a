// Stand-in for the unavailable gateway SDK (an in-memory emulation): results for the account (login, unbind); the app overrides what it needs.
package com.gizwits.gizwifisdk.listener;

import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;

public class GizWifiSDKListener {

    public void didUserLogin(GizWifiErrorCode result, String uid, String token) {
    }

    public void didUnbindDevice(GizWifiErrorCode result, String did) {
    }
}
