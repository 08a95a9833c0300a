package com.gizwits.deviceControl;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.jalravel.yunyou.R;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends raw text to a device ("device") and shows the raw data it reports.
 */
public class DataPassthroughActivity extends GosBaseActivity {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private GizWifiDevice device;
    private TextView etReception;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_passthrough);
        setActionBar(true, true, R.string.data_passthrough);
        device = getIntent().getParcelableExtra("device");
        etReception = (TextView) findViewById(R.id.etReception);
        final EditText etSend = (EditText) findViewById(R.id.etSend);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<String, Object>();
                data.put("binary", etSend.getText().toString().getBytes(UTF_8));
                device.write(data, 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        device.setListener(listener);
    }

    private GizWifiDeviceListener listener = new GizWifiDeviceListener() {
        @Override
        public void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
            super.didReceiveData(result, device, dataMap, sn);
            if (result != GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                etReception.append(toastError(result) + "\n");
            } else if (dataMap.get("binary") != null) {
                etReception.append(new String((byte[]) dataMap.get("binary"), UTF_8) + "\n");
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
