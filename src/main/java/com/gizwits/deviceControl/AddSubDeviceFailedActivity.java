package com.gizwits.deviceControl;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.jalravel.yunyou.R;

/**
 * Shown when no sub-device joined in time; its button searches once more.
 */
public class AddSubDeviceFailedActivity extends GosBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subdevice_failed);
        setActionBar(true, true, R.string.join_failed_title);
        final GizWifiCentralControlDevice centralControlDevice = getIntent().getParcelableExtra("centralControl");
        findViewById(R.id.btnAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddSubDeviceFailedActivity.this, SearchAndConnectSubdeviceActivity.class);
                intent.putExtra("centralControl", centralControlDevice);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
