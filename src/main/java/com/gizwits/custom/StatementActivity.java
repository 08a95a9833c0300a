/*
 * Shows a fixed statement screen by inflating its layout, with no logic beyond the base activity's
 * setup.
 */
package com.gizwits.custom;

import android.os.Bundle;

import com.jalravel.yunyou.R;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;

public class StatementActivity extends GosBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
    }
}
