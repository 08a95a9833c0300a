/*
 * Starts a sub-device join on a central control device, waits out a countdown, then routes to a
 * result screen. onCreate records how many sub-devices the device already has, registers the
 * listener and calls addSubDevice. The listener keeps mSubDeviceList equal to the device's latest
 * full list and shows how many were added. A Timer ticks once a second and drives the round
 * progress bar. At zero it posts SUCCESSFUL or FAILED to the main-thread handler by comparing the
 * list size with the starting count. Leaving via Next, or via Back or home once confirmed, cancels
 * the timer first.
 */
package com.gizwits.deviceControl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalravel.yunyou.R;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiCentralControlDeviceListener;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.opensource.appkit.view.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchAndConnectSubdeviceActivity extends GosBaseActivity {
    private static final String TAG="SearchAndConnectSubdevi";
    private Button btnNext;
  /**
   * startTimer overwrites this with 180, which is where the countdown really starts.
   */
  int secondleft=60;
    private TextView tvTimer;
    private RoundProgressBar rpbConfig;
    private GizWifiCentralControlDevice centralControlDevice;
    private Timer timer;
    /**
     * Sub-device count before the join; any later list longer than this means at least one device
     * joined.
     */
    private int beforeCount;
    private List<GizWifiDevice> mSubDeviceList=new ArrayList<>();
    /**
     * Messages carry a constant's ordinal in what, and handleMessage turns it back with values(),
     * so both sides must use the same enum.
     */
    private enum handler_key {
        TIMER_TEXT,// timing
        START_TIMER,//Start timing
        SUCCESSFUL,
        FAILED,
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_connect_subdevice);
        setActionBar(true,false,R.string.search_join);
        centralControlDevice= getIntent().getParcelableExtra("centralControl");
        Log.e(TAG, "onCreate: "+centralControlDevice );
        rpbConfig= (RoundProgressBar) findViewById(R.id.rpbConfig);
        tvTimer= (TextView) findViewById(R.id.tvTimer);
        btnNext= (Button) findViewById(R.id.btnNext);

       // Without a device, no listener, join or timer is started, so the screen only waits for
       // Next or Back.
       if(centralControlDevice!=null){
           // Read before addSubDevice so the baseline excludes anything the join adds.
           beforeCount=centralControlDevice.getSubDeviceList().size();
           centralControlDevice.setListener(listener);
           startConnect();

       }
        initEvent();
    }
    private void initEvent() {

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown so it cannot post SUCCESSFUL or FAILED after this screen has
                // been left (there is none without a device).
                if (timer != null) timer.cancel();
               Intent intent=new Intent(SearchAndConnectSubdeviceActivity.this, CenterControlSubDeviceListActivity.class);
               // Example: with beforeCount 2 and a latest update of 3 devices, 3 > 2, so the list
               // screen is told a device was added.
               if(mSubDeviceList.size()>beforeCount){
                   intent.putExtra("isAddSuccess",true);
               }
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * Created without a Looper argument, so it runs on the main thread that builds the activity.
     * This lets timer results start activities and finish this one.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what must be a valid handler_key ordinal; any other value throws
            // ArrayIndexOutOfBoundsException.
            handler_key key = handler_key.values()[msg.what];
            switch (key) {
                case START_TIMER: //Start timing
                    startTimer();
                    break;

                case SUCCESSFUL://Success

                    Intent intent = new Intent(SearchAndConnectSubdeviceActivity.this, CenterControlSubDeviceListActivity.class);
                    intent.putExtra("isAddSuccess",true);
                    startActivity(intent);
                    finish();
                    break;
                case FAILED://fail
                    Intent failedIntent = new Intent(SearchAndConnectSubdeviceActivity.this, AddSubDeviceFailedActivity.class);
                    Bundle bundle=new Bundle();
                    // The failure screen receives the same device under the key this screen reads.
                    bundle.putParcelable("centralControl",centralControlDevice);

                    failedIntent.putExtras(bundle);
                    startActivity(failedIntent);
                    finish();
                    break;
            }
        }
    };
    private GizWifiCentralControlDeviceListener listener = new GizWifiCentralControlDeviceListener() {

        @Override
        public void didUpdateSubDevices(GizWifiCentralControlDevice centralControl, GizWifiErrorCode result, List<GizWifiDevice> devices) {
            super.didUpdateSubDevices(centralControl, result, devices);
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                Log.e(TAG, "didUpdateSubDevices: "+devices.size() );
                mSubDeviceList.clear();
                mSubDeviceList.addAll(devices);
                String content = getString(R.string.continue_add);
                String addedCount = "" + (mSubDeviceList.size()-beforeCount);
                // Every '0' character in the text becomes the count. For example, 3 devices
                // against a baseline of 2 turns each 0 into 1, so any other 0 in the resource text
                // would change too.
                content = content.replace("0", addedCount);
                tvTimer.setText(content);
            } else {
                // On failure the list keeps its previous contents and the error code is shown as
                // text.
                Toast.makeText(SearchAndConnectSubdeviceActivity.this, ""+result, Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {// return
                Intent backintent = new Intent(this,CenterControlSubDeviceListActivity.class);
                // Only shows the confirm dialog; the timer keeps running until its confirm button
                // is pressed.
                quitAlert(SearchAndConnectSubdeviceActivity.this, backintent, getString(R.string.exit_title), getString(R.string.exit_content));
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void startConnect() {
        // The join's result is not awaited here: sub-devices arrive later through
        // didUpdateSubDevices while the countdown runs.
        centralControlDevice.addSubDevice();

        // The timer starts when the handler processes this message on the main thread, after
        // onCreate has returned.
        handler.sendEmptyMessage(handler_key.START_TIMER.ordinal());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: " );
        // timer is null when no device was passed, because startTimer was never reached.
        if (timer != null) timer.cancel();

    }
    /**
     * key back
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// Physical return key
                Intent backintent = new Intent(this,CenterControlSubDeviceListActivity.class);
                quitAlert(SearchAndConnectSubdeviceActivity.this, backintent, getString(R.string.exit_title), getString(R.string.exit_content));
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                // Returning true consumes Back, so the default finish does not happen until the
                // dialog is confirmed. Other keys return false without calling super.
                flag = true;
                break;
        }
        return flag;
    }
    /**
     * Big cycle timer
     */
    public void startTimer(){
        // One tick per second from 180 gives a join window of about three minutes.
        secondleft=180;
        timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                secondleft--;

                // The bar rises from 1 to 180 as secondleft falls from 179 to 0. For example,
                // after 60 ticks secondleft is 120 and the bar shows 60.
                rpbConfig.setProgress(180-secondleft);
                // At zero the outcome is decided once, and the timer is cancelled so no further
                // ticks run.
                if (secondleft == 0) {
                    Message msg = new Message();
                    Log.e(TAG, "run: "+mSubDeviceList.size() );
                    if (mSubDeviceList.size()>beforeCount) {
                        msg.what = handler_key.SUCCESSFUL.ordinal();
                    } else {
                        msg.what = handler_key.FAILED.ordinal();
                    }
                    handler.sendMessage(msg);
                    timer.cancel();
                }
            }
        }, 1000, 1000);
    }
    /**
     * Exit alert box
     */
    protected void quitAlert(Context context, final Intent intent, String title, String content) {
        final Dialog dialog = new AlertDialog.Builder(context).setView(new EditText(context)).create();
        dialog.setCanceledOnTouchOutside(false); // Touching outside does not close the dialog
        dialog.show();
        Window window = dialog.getWindow();
        // The content is replaced only after show(), once the dialog window exists. The layout
        // must contain llNo, llSure, tv_prompt and textView3.
        window.setContentView(R.layout.alert_gos_quit);
        LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
        LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_prompt);
        TextView tvTitle = (TextView) window.findViewById(R.id.textView3);
        tvTitle.setText(title);
        tvContent.setText(content);

        llNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


        llSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Confirming closes the dialog and opens the target. It then stops the countdown
                // so no result is posted after leaving, and finishes this screen.
                if (dialog.isShowing()) {

                    dialog.cancel();
                }

                startActivity(intent);
                if (timer != null) timer.cancel();
                finish();
            }
        });

    }

}
