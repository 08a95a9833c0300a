package com.gizwits.centerControl.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.jalravel.yunyou.R;

/**
 * Chooses what a timed task does: turn on or turn off. "state" in is true for turn on; the choice
 * goes back as result 222 with "state" the chosen text.
 */
public class TaskActivity extends GosBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        setActionBar(true, true, getString(R.string.timed_task));
        boolean on = getIntent().getBooleanExtra("state", true);
        ((ImageView) findViewById(R.id.ivOn)).setVisibility(on ? View.VISIBLE : View.INVISIBLE);
        ((ImageView) findViewById(R.id.ivOff)).setVisibility(on ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.rlTurnOn).setOnClickListener(this);
        findViewById(R.id.rlTurnOff).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("state", getString(v.getId() == R.id.rlTurnOn ? R.string.turn_on : R.string.turn_off));
        setResult(222, intent);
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
