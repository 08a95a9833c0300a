/*
 * Shows live readings for three tanks and the on/off state of two pumps and two gas station
 * outputs reported by a Gizwits device, and lets users toggle those four outputs. onCreate takes
 * the device from the launching intent, sets the title and shows a waiting dialog until the device
 * is controllable. onResume attaches the listener and requests a full status, and each successful
 * report reaches showUI, which updates the views and caches the four boolean output states and the
 * static Locked flag. A tile tap passes through onClick, which checks control status, Locked and
 * the sharing role, then opens a confirmation dialog. On confirm that dialog writes the inverse of
 * the cached state, while a net status change away from controlled closes the screen with result
 * 12.
 */
package com.gizwits.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalravel.yunyou.R;
import com.gizwits.deviceControl.SubDeviceSettingActivity;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizDeviceSharingUserRole;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.utils.ToolUtils;
import com.gizwits.view.NumberCircleProgressBar;

import java.math.BigDecimal;
import java.util.concurrent.ConcurrentHashMap;

/**
 * - 主页面
 * - 对设备发来的数据进行解析、展示
 * - 指令发送
 * - 报警数据展示

 */
public class TanksMonitorActivity extends GosBaseActivity implements View.OnClickListener {

    /**
     * Log tag; every message in this class is logged at error level.
     */
    private static final String TAG = "TanksMonitorActivity";
    /**
     * Taken from the intent extra "GizWifiDevice"; when it is null, no title, waiting dialog or
     * listener is set up.
     */
    private GizWifiDevice device;


    // UI标识
    private TextView tvTemperature1;
    private TextView tvTemperature2;
    private TextView tvTemperature3;
    private TextView tvConcentration1;
    private TextView tvConcentration2;
    private TextView tvConcentration3;
    private TextView tvSurplus1;
    private TextView tvSurplus2;
    private TextView tvSurplus3;
    private TextView tvPumpa;
    private TextView tvPumpb;
    private TextView tvTankera;
    private TextView tvTankerb;
    private RelativeLayout rlPumpa;
    private RelativeLayout rlPumpb;
    private RelativeLayout rlTankera;
    private RelativeLayout rlTankerb;
    private ImageView ivAlarm;
    /**
     * Each circle shows one tank's level height in CM with a progress value, both derived in
     * showUI.
     */
    private NumberCircleProgressBar circle1;
    private NumberCircleProgressBar circle2;
    private NumberCircleProgressBar circle3;

    // dataPoint是否为true标识
    private boolean One_Pump_Read;
    /**
     * These flags hold the last reported output states and start false before any report;
     * alertTips reads them to choose the value it writes, so each toggle sends the opposite of the
     * latest report.
     */
    private boolean Two_Pump_Read;
    private boolean One_Gas_Station_Read;
    private boolean Two_Gas_Station_Read;
    /**
     * Static, so the lock state from the latest report outlives this instance and can be read
     * through the class; onClick blocks all writes while it is true.
     */
    public static boolean Locked = false;
    /**
     * Waiting dialog, created only in initprogressbar, which runs only when a device was passed
     * in.
     */
    private ProgressDialog dialog2;
    /**
     * Replaced on every showUI call with the latest "data" and "alerts" maps of a report.
     */
    private ConcurrentHashMap<String, Object> data;
    private ConcurrentHashMap<String, Object> alerts;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tanksmonitor);
        // initData runs first so the title and waiting dialog exist before the views are bound,
        // and initView must precede initEvent, whose listeners use the layout fields it assigns.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        device = getIntent().getParcelableExtra("GizWifiDevice");
        if (device != null) {
            // An empty alias falls back to the product name for the action bar title.
            if (!device.getAlias().isEmpty()) {
                setActionBar(true, true, device.getAlias());
            } else {
                setActionBar(true, true, device.getProductName());
            }
            initprogressbar();
        }
    }

    private void initEvent() {
        rlPumpa.setOnClickListener(this);
        rlPumpb.setOnClickListener(this);
        rlTankera.setOnClickListener(this);
        rlTankerb.setOnClickListener(this);
    }

    /**
     * 初始化views
     */
    private void initView() {
        tvTemperature1 = (TextView) findViewById(R.id.tvTemperature1);
        tvTemperature2 = (TextView) findViewById(R.id.tvTemperature2);
        tvTemperature3 = (TextView) findViewById(R.id.tvTemperature3);
        tvConcentration1 = (TextView) findViewById(R.id.tvConcentration1);
        tvConcentration2 = (TextView) findViewById(R.id.tvConcentration2);
        tvConcentration3 = (TextView) findViewById(R.id.tvConcentration3);
        tvSurplus1 = (TextView) findViewById(R.id.tvSurplus1);
        tvSurplus2 = (TextView) findViewById(R.id.tvSurplus2);
        tvSurplus3 = (TextView) findViewById(R.id.tvSurplus3);

        circle1 = (NumberCircleProgressBar) findViewById(R.id.circle1);
        circle2 = (NumberCircleProgressBar) findViewById(R.id.circle2);
        circle3 = (NumberCircleProgressBar) findViewById(R.id.circle3);

        tvPumpa = (TextView) findViewById(R.id.tvPumpa);
        tvPumpb = (TextView) findViewById(R.id.tvPumpb);
        tvTankera = (TextView) findViewById(R.id.tvTankera);
        tvTankerb = (TextView) findViewById(R.id.tvTankerb);

        rlPumpa = (RelativeLayout) findViewById(R.id.rlPumpa);
        rlPumpb = (RelativeLayout) findViewById(R.id.rlPumpb);
        rlTankera = (RelativeLayout) findViewById(R.id.rlTankera);
        rlTankerb = (RelativeLayout) findViewById(R.id.rlTankerb);

        ivAlarm = (ImageView) findViewById(R.id.ivAlarm);


    }


    @Override
    protected void onResume() {
        super.onResume();
        if (device != null) {
            // The listener is attached here and detached in onDestroy, and getDeviceStatus asks
            // for a full status whose answer arrives in didReceiveData.
            device.setListener(listener);
            device.getDeviceStatus(null);
            GizWifiDeviceNetStatus status = this.device.getNetStatus();
            Log.e(TAG, "onResume: 设备状态" + status);
            // Covers the case where the device became controllable while the screen was in the
            // background, so the waiting dialog does not linger.
            if (status == GizWifiDeviceNetStatus.GizDeviceControlled) {
                dialog2.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (device != null) {
            // Detaching stops SDK callbacks from touching this finished activity's views.
            device.setListener(null);
        }
    }

    /***
     *连接设备，获取设备状态
     *
     */
    private void initprogressbar() {
        // The dialog stays up until the device is controllable, which is checked here, in onResume
        // and in didUpdateNetStatus.
        dialog2 = new ProgressDialog(this);
        dialog2.setMessage(getResources().getString(R.string.waitfordevice));
        // Outside touches cannot dismiss it, so the user waits for the device or leaves with back.
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.show();
        if (device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceControlled) {
            Log.e(TAG, "initprogressbar: 状态可控");
            dialog2.dismiss();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.control_centerdevice_setting, menu);
        MenuItem item = menu.findItem(R.id.more);
        // Replaces the "more" item's icon with a version produced by ToolUtils.editIcon.
        item.setIcon(ToolUtils.editIcon(getResources(), R.drawable.more));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
            case R.id.more: {
                // Opens the settings screen, passing the same device under the key "device".
                Intent intent = new Intent(TanksMonitorActivity.this, SubDeviceSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("device", device);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
        // Both handled items still fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }


    /**
     * 全局监听器
     */
    GizWifiDeviceListener listener = new GizWifiDeviceListener() {
        /** 用于监听设备状态的改变 */
        public void didUpdateNetStatus(GizWifiDevice device,
                                       GizWifiDeviceNetStatus netStatus) {
            super.didUpdateNetStatus(device, netStatus);
            Log.e(TAG, "didUpdateNetStatus----------: " + netStatus);
            // Reaching controlled only closes the waiting dialog; any other status ends this
            // screen.
            if (netStatus == GizWifiDeviceNetStatus.GizDeviceControlled) {
                if (dialog2.isShowing()) {
                    dialog2.dismiss();
                }
            } else {
                dialog2.dismiss();
                // Result code 12 tells the calling activity the screen closed because the device
                // left the controlled state.
                setResult(12);
                finish();
            }
        }

        ;

        /** 用于接受设备发送的数据 */
        public void didReceiveData(GizWifiErrorCode result,
                                   GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap,
                                   int sn) {
            super.didReceiveData(result, device, dataMap, sn);
            Log.e(TAG, "didReceiveData:-------------- "
                    + result);
            Log.e(TAG, "dataMap " + dataMap);
            Log.e(TAG, "dataMap  data---" + dataMap.get("data"));
            Log.e(TAG, "device " + device);
            // Only successful reports carrying a "data" entry update the screen; failures are just
            // logged.
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                //1 初始化界面
                if (dataMap.get("data") != null) {
                    showUI(dataMap);
                }
            } else {

                Log.e(TAG, "didReceiveData: " + result);

            }
        }
    };


    /**
     * 解析接口返回的数据
     *
     * @param map 设备上报的数据
     */

    private void showUI(ConcurrentHashMap<String, Object> map) {
        // Each key below is applied only when present, so a report holding a subset of keys leaves
        // the other views as they were.
        data = (ConcurrentHashMap<String, Object>) map.get("data");
        alerts = (ConcurrentHashMap<String, Object>) map.get("alerts");

        if (data.get("One_Tank_Temperature") != null) {
            // Readings are cast to double and shown with their unit appended, in Java's default
            // double formatting.
            double x = (double) data.get("One_Tank_Temperature");
            tvTemperature1.setText(x + "℃");
        }
        if (data.get("Two_Tank_Temperature") != null) {
            double x = (double) data.get("Two_Tank_Temperature");
            tvTemperature2.setText(x + "℃");
        }
        if (data.get("Three_Tank_Temperature") != null) {
            double x = (double) data.get("Three_Tank_Temperature");
            tvTemperature3.setText(x + "℃");
        }
        if (data.get("One_Combustible") != null) {
            double x = (double) data.get("One_Combustible");
            tvConcentration1.setText(x + "%");
        }
        if (data.get("Two_Combustible") != null) {
            double x = (double) data.get("Two_Combustible");
            tvConcentration2.setText(x + "%");
        }
        if (data.get("Three_Combustible") != null) {
            double x = (double) data.get("Three_Combustible");
            tvConcentration3.setText(x + "%");
        }

        if (data.get("One_Level_Height") != null) {
            double x = (double) data.get("One_Level_Height");
            // Text is the raw value divided by 10 and rounded to one decimal, and progress is the
            // value divided by 280 and truncated; for x = 1235 the text is 123.5CM and the
            // progress is (int) 4.41 = 4.
            circle1.setText(roundToOneDecimal(x / 10) + "CM");
            circle1.setProgress((int) (x / 280));
        }
        if (data.get("Two_Level_Height") != null) {
            double x = (double) data.get("Two_Level_Height");
            circle2.setText(roundToOneDecimal(x / 10) + "CM");
            circle2.setProgress((int) (x / 280));
        }
        if (data.get("Three_Level_Height") != null) {
            double x = (double) data.get("Three_Level_Height");
            circle3.setText(roundToOneDecimal(x / 10) + "CM");
            circle3.setProgress((int) (x / 280));
        }

        if (data.get("One_Surplus") != null) {
            double x = (double) data.get("One_Surplus");
            tvSurplus1.setText(x + "L");
        }
        if (data.get("Two_Surplus") != null) {
            double x = (double) data.get("Two_Surplus");
            tvSurplus2.setText(x + "L");
        }
        if (data.get("Three_Surplus") != null) {
            double x = (double) data.get("Three_Surplus");
            tvSurplus3.setText(x + "L");
        }
        if (data.get("locked") != null) {
            // Updates the shared lock flag that onClick checks before allowing any toggle.
            Locked = (boolean) data.get("locked");
        }

        if (data.get("One_Pump_Read") != null) {
            // The cached flag drives both this tile's label and background and the value alertTips
            // later writes.
            One_Pump_Read = (boolean) data.get("One_Pump_Read");
            if (One_Pump_Read) {
                tvPumpa.setText(getString(R.string.state_on));
                rlPumpa.setBackground(getDrawable(R.drawable.button_on));
            } else {
                tvPumpa.setText(getString(R.string.state_off));
                rlPumpa.setBackground(getDrawable(R.drawable.button_off));
            }
        }

        if (data.get("Two_Pump_Read") != null) {
            Two_Pump_Read = (boolean) data.get("Two_Pump_Read");
            if (Two_Pump_Read) {
                tvPumpb.setText(getString(R.string.state_on));
                rlPumpb.setBackground(getDrawable(R.drawable.button_on));
            } else {
                tvPumpb.setText(getString(R.string.state_off));
                rlPumpb.setBackground(getDrawable(R.drawable.button_off));
            }
        }

        if (data.get("One_Gas_Station_Read") != null) {
            One_Gas_Station_Read = (boolean) data.get("One_Gas_Station_Read");
            if (One_Gas_Station_Read) {
                tvTankera.setText(getString(R.string.state_on));
                rlTankera.setBackground(getDrawable(R.drawable.button_on));
            } else {
                tvTankera.setText(getString(R.string.state_off));
                rlTankera.setBackground(getDrawable(R.drawable.button_off));
            }
        }

        if (data.get("Two_Gas_Station_Read") != null) {
            Two_Gas_Station_Read = (boolean) data.get("Two_Gas_Station_Read");
            if (Two_Gas_Station_Read) {
                tvTankerb.setText(getString(R.string.state_on));
                rlTankerb.setBackground(getDrawable(R.drawable.button_on));
            } else {
                tvTankerb.setText(getString(R.string.state_off));
                rlTankerb.setBackground(getDrawable(R.drawable.button_off));
            }
        }

        // Alarm flags default to false, so a key absent from alerts counts as no alarm.
        boolean One_Level = false;
        boolean Two_Level = false;
        boolean Three_Level = false;
        boolean Combustible = false;
        boolean Combustible_lamp = false;

        if (alerts.get("One_Level") != null) {
            One_Level = (boolean) alerts.get("One_Level");
        }
        if (alerts.get("Two_Level") != null) {
            Two_Level = (boolean) alerts.get("Two_Level");
        }
        if (alerts.get("Three_Level") != null) {
            Three_Level = (boolean) alerts.get("Three_Level");
        }
        if (alerts.get("Combustible") != null) {
            Combustible = (boolean) alerts.get("Combustible");
        }

        if (data.get("Combustible_lamp") != null) {
            Combustible_lamp = (boolean) data.get("Combustible_lamp");
        }
        Log.e(TAG, "showUI: " + One_Level + Two_Level + Three_Level + Combustible + Combustible_lamp);

        // Any one of the four alerts turns the alarm icon on; all four false or absent turn it
        // off.
        if (One_Level || Two_Level || Three_Level || Combustible) {
            ivAlarm.setBackground(getDrawable(R.drawable.baojing_on));
        } else {
            ivAlarm.setBackground(getDrawable(R.drawable.baojing_off));
        }

    }



    @Override
    public void onClick(View v) {
        // Taps do nothing unless the device is currently controllable.
        if (device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceControlled) {
            if (Locked) {        //已锁定
                // While locked, owners and normal users get different tip messages, and other
                // roles get none.
                if (device.getSharingRole() == GizDeviceSharingUserRole.GizDeviceSharingOwner) {
                    alertTips(this, getString(R.string.owner_locked));

                } else if (device.getSharingRole() == GizDeviceSharingUserRole.GizDeviceSharingNormal) {
                    alertTips(this, getString(R.string.normal_locked));

                }
            } else {
                // Guests cannot toggle outputs; only non-guest roles reach the confirmation
                // dialog.
                if (device.getSharingRole() == GizDeviceSharingUserRole.GizDeviceSharingGuest) {  //未锁定:作为访客的操作
                } else {
                    // Each tile maps to an action code 1 to 4, which alertTips turns into a data
                    // point key and sn.
                    switch (v.getId()) {
                        case R.id.rlPumpa:
                            alertTips(this, getString(R.string.plc_title), getString(R.string.plc_content), 1);
                            break;
                        case R.id.rlPumpb:
                            alertTips(this, getString(R.string.plc_title), getString(R.string.plc_content), 2);
                            break;
                        case R.id.rlTankera:
                            alertTips(this, getString(R.string.plc_title), getString(R.string.plc_content), 3);
                            break;
                        case R.id.rlTankerb:
                            alertTips(this, getString(R.string.plc_title), getString(R.string.plc_content), 4);
                            break;

                    }
                }
            }
        }
    }


    private BigDecimal roundToOneDecimal(double x) {
        // new BigDecimal(double) keeps the exact binary value, so halves that are exact round up
        // (12.25 gives 12.3), while 0.15, stored slightly below, gives 0.1.
        BigDecimal b = new BigDecimal(x);
        b = b.setScale(1, BigDecimal.ROUND_HALF_UP); //保留1位小数(四舍五入)
        return b;
    }


    /**
     * Confirmation dialog for a toggle, where x selects the output: 1 and 2 are the pumps, 3 and 4
     * the gas stations.
     */
    protected void alertTips(final Context context, String title, String content, final int x) {
        final Dialog dialog = new AlertDialog.Builder(context)
                .setView(new EditText(context)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The custom layout is set after show, so it replaces the content the dialog installed
        // when created and the views below are found in that layout.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_gos_quit);
        LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
        LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
        TextView tvTitle = (TextView) window.findViewById(R.id.textView3);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_prompt);
        tvContent.setText(content);
        tvTitle.setText(title);

        llNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        llSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissed before the write, so the dialog closes whether or not a write is sent.
                dialog.dismiss();
                ConcurrentHashMap<String, Object> command;
                int sn;
                // Action code to command: 1 writes One_Pump with sn 4, 2 Two_Pump with sn 5, 3
                // One_Gas_Station with sn 6, 4 Two_Gas_Station with sn 7; any other code writes
                // nothing.
                switch (x) {
                    case 1:
                        sn = 4;
                        command = new ConcurrentHashMap<String, Object>();
                        // Writes the inverse of the cached read flag, so One_Pump_Read true sends
                        // One_Pump false; the write key differs from the key the state is read
                        // back from.
                        if (One_Pump_Read) {
                            command.put("One_Pump", false);
                        } else {
                            command.put("One_Pump", true);
                        }
                        // The write goes to the device only when one is present, with sn passed
                        // along to identify it.
                        if (device != null) {
                            device.write(command, sn);
                        }
                        break;

                    case 2:
                        sn = 5;
                        command = new ConcurrentHashMap<String, Object>();
                        if (Two_Pump_Read) {
                            command.put("Two_Pump", false);
                        } else {
                            command.put("Two_Pump", true);
                        }
                        if (device != null) {
                            device.write(command, sn);
                        }
                        break;


                    case 3:
                        sn = 6;
                        command = new ConcurrentHashMap<String, Object>();
                        if (One_Gas_Station_Read) {
                            command.put("One_Gas_Station", false);
                        } else {
                            command.put("One_Gas_Station", true);
                        }
                        if (device != null) {
                            device.write(command, sn);
                        }
                        break;

                    case 4:
                        sn = 7;
                        command = new ConcurrentHashMap<String, Object>();
                        if (Two_Gas_Station_Read) {
                            command.put("Two_Gas_Station", false);
                        } else {
                            command.put("Two_Gas_Station", true);
                        }
                        if (device != null) {
                            device.write(command, sn);
                        }
                        break;

                }


            }
        });
    }

    protected void alertTips(final Context context, String content) {
        // Single-button tip dialog that shows a message and closes when its confirm area is
        // tapped.
        final Dialog dialog = new AlertDialog.Builder(context)
                .setView(new EditText(context)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // As in the confirmation dialog, the custom layout is set after show so it replaces the
        // default content.
        window.setContentView(R.layout.alert_gos_tip);
        LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
        TextView tvContent = (TextView) window.findViewById(R.id.tvContent);
        tvContent.setText(content);
        llSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
