/*
 * Shows the instructions for adding a sub-device to a central control device and, on Next, hands
 * that device on to the QR scanner screen. onCreate reads the Parcelable "centralControl" extra
 * and binds the Next button before initEvent runs, because the click listener uses both. The
 * device is passed forward under the same key, and this screen then finishes.
 */
package com.gizwits.deviceControl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalravel.yunyou.R;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.opensource.appkit.utils.AssetsUtils;

import zxing.CaptureActivity;

public class ScanAddSubDeviceActivity extends GosBaseActivity {
    private GizWifiCentralControlDevice centralControlDevice;
    private Button btnNext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_add_subdevice);
        centralControlDevice= getIntent().getParcelableExtra("centralControl");
         btnNext= (Button) findViewById(R.id.btnNext);

        setActionBar(true,true,R.string.addsubdevice);
        initEvent();
    }

    private void initEvent() {
        SpannableString spannableString = new SpannableString(getString(R.string.scan_device_add));
        if(AssetsUtils.isZh(ScanAddSubDeviceActivity.this)){
            // Colours characters 10 to 14 of the tip (the end index 15 is exclusive). The tip
            // string in either language must be at least 15 characters long, or setSpan throws.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#298EEE")), 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#298EEE")), 10, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) findViewById(R.id.tvTips)).setText(spannableString);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ScanAddSubDeviceActivity.this, CaptureActivity.class);
                intent.putExtra("centralControl", centralControlDevice);
                startActivity(intent);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                // Finishing removes these instructions from the back stack, so the scanner is
                // reached with only the device extra carried over.
                finish();
            }
        });
    }
}
