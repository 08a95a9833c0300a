package com.gizwits.deviceControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.jalravel.yunyou.R;

/**
 * Chooses how a sub-device joins the gateway ("centralControl"): by scanning its code, or by
 * searching while the gateway lets devices join.
 */
public class AddSubDeviceActivity extends GosBaseActivity implements View.OnClickListener {

    private GizWifiCentralControlDevice centralControlDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subdevice);
        setActionBar(true, true, R.string.addsubdevice);
        centralControlDevice = getIntent().getParcelableExtra("centralControl");
        findViewById(R.id.llCode).setOnClickListener(this);
        findViewById(R.id.llAirlink).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, v.getId() == R.id.llCode ? ScanAddSubDeviceActivity.class
                : SearchAndConnectSubdeviceActivity.class);
        intent.putExtra("centralControl", centralControlDevice);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
