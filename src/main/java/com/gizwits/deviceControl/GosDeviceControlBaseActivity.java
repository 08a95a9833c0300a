package com.gizwits.deviceControl;

import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiSDKListener;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;

/**
 * Base of the screens that manage one device: while shown, it receives the SDK's results for the
 * account (unbinding a device) and hands them to the screen.
 */
public class GosDeviceControlBaseActivity extends GosBaseActivity {

    private GizWifiSDKListener sdkListener = new GizWifiSDKListener() {
        @Override
        public void didUnbindDevice(GizWifiErrorCode result, String did) {
            GosDeviceControlBaseActivity.this.didUnbindDevice(result, did);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        GizWifiSDK.sharedInstance().setListener(sdkListener);
    }

    /** The result of GizWifiSDK.unbindDevice. */
    protected void didUnbindDevice(GizWifiErrorCode result, String did) {
    }
}
