package com.gizwits.deviceControl;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.jalravel.yunyou.R;

/**
 * Shows a sub-device ("device"): its name, MAC, did, product key and state.
 */
public class SubDeviceInfoActivity extends GosBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subdevice_info);
        setActionBar(true, true, R.string.device_info);
        GizWifiDevice device = getIntent().getParcelableExtra("device");
        ((TextView) findViewById(R.id.tvDeviceName)).setText(device.getAlias().isEmpty() ? device.getProductName() : device.getAlias());
        ((TextView) findViewById(R.id.tvMAC)).setText(device.getMacAddress());
        ((TextView) findViewById(R.id.tvDeviceId)).setText(device.getDid());
        ((TextView) findViewById(R.id.tvPruductKey)).setText(device.getProductKey());
        ((TextView) findViewById(R.id.tvDeviceStatus)).setText(device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOffline
                ? R.string.device_offline : R.string.device_online);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
