/*
 * Settings screen for one sub-device of a central control gateway, received as the "device"
 * Parcelable extra. It offers a delayed power-off scheduler, alias editing, a lock toggle written
 * to the device, unbinding, links to the info, data and timed-task screens, and a QR scan whose
 * JSON payload is posted over HTTPS. The delayed power-off scheduler is created or edited through
 * the gateway's scheduler center and turned on or off by a switch. The field gateway holds the
 * delay scheduler found for this sub-device: onResume and the center listener set it, and the time
 * dialog, the switch and the gateway listener read it. Device and scheduler-center listeners are
 * registered in onResume and cleared in onPause. Results of the background HTTP post return to the
 * main thread as handler messages 200, 201 and 202.
 */
package com.gizwits.deviceControl;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.jalravel.yunyou.R;
import com.gizwits.centerControl.time.HourWheelDialog;
import com.gizwits.centerControl.time.TimeTaskActivity;
import com.gizwits.custom.TanksMonitorActivity;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerSuper;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizDeviceSharingUserRole;
import com.gizwits.gizwifisdk.enumration.GizSchedulerType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerCenterListener;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerGatewayListener;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.gizwits.opensource.appkit.CommonModule.GosDeploy;
import com.gizwits.utils.NetUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import zxing.CaptureActivity;

/**
 * Serves as the click listener for every settings row and as the checked-change listener for the
 * delay switch; both callbacks dispatch on the view id.
 */
public class SubDeviceSettingActivity extends GosDeviceControlBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "SubDeviceSettingActivit";
    /**
     * Rows of the settings list; initEvent and onResume decide which are shown.
     */
    private RelativeLayout rlDelayShutdown,rlTimedTask, rlEditName,rlLocked,rlAllLock,rlDeviceInfo, rlDeviceCode,rlDelete ,rlData;
    private Switch sbDeviceStatus;
    private HourWheelDialog timeDialog;
    private String uid, token;
    private GizWifiDevice device;
    private GizWifiCentralControlDevice centralControlDevice;
    /**
     * Gateway schedulers of the central control device, read once per onResume to find this
     * sub-device's delay task.
     */
    private List<GizDeviceSchedulerGateway> times; //创建的任务集合
    /**
     * Rebuilt on each confirm of the time dialog, always holding the single power-off task for
     * this sub-device.
     */
    private List<GizDeviceSchedulerTask> taskList;
    /**
     * Delay scheduler whose task targets this sub-device, or null when none exists. While null,
     * confirming the dialog creates a new scheduler, and checking the switch opens the dialog
     * instead of enabling a scheduler.
     */
    private GizDeviceSchedulerGateway gateway =null;
    private static String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA
    };
    /**
     * Matched in onRequestPermissionsResult to resume the scan after the camera grant.
     */
    private static final int REQUEST_CAMERA = 11;
    /**
     * Shows the lock state from TanksMonitorActivity.Locked, refreshed in initEvent and
     * didReceiveData.
     */
    private ImageView ivLock;
    @Override
    protected void didUnbindDevice(GizWifiErrorCode result, String did) {
        super.didUnbindDevice(result, did);
        // The progress dialog shown by unbindDevice is hidden on any result, but only success
        // closes the screen, returning result code 444 to the caller.
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }

        if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
            setResult(444);
            finish();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subdevice_setting);
        setActionBar(true, true, this.getString(R.string.site));
        // When no device is passed, centralControlDevice stays null and onResume skips all
        // listener and scheduler work. The root device is cast to the central control type.
        device = getIntent().getParcelableExtra("device");
        if (device!=null)
        centralControlDevice = (GizWifiCentralControlDevice) device.getRootDevice();

        Log.e(TAG, "onCreate: --------");
        initView();
        initEvent(); //设置监听
    }

    /**
     * 根据已适配案例判断是否显示定时任务和延时关闭
     */
    private void initEvent() {
        // Timed-task and delay rows appear only when a parent gateway exists and the app config
        // enables the scheduler module.
        if (centralControlDevice != null) {
            if (GosDeploy.appConfig_SchedulerModule()) {
                rlTimedTask.setVisibility(View.VISIBLE);
                rlDelayShutdown.setVisibility(View.VISIBLE);
            } else {
                rlTimedTask.setVisibility(View.GONE);
                rlDelayShutdown.setVisibility(View.GONE);
            }
        }

        // Each of the three app id and secret pairs unlocks one row: data, device code, or
        // all-lock. The all-lock row also requires the owner sharing role. If either config value
        // is null, none of these three rows is touched and they keep their layout visibility.
        if (GosDeploy.appConfig_GizwitsInfoAppID() != null && GosDeploy.appConfig_GizwitsInfoAppSecret() != null ) {
            if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_1")&&GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_1")) {
                rlData.setVisibility(View.VISIBLE);
            } else {
                rlData.setVisibility(View.GONE);
            }
            if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_2")&&GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_2")) {
                rlDeviceCode.setVisibility(View.VISIBLE);
            } else {
                rlDeviceCode.setVisibility(View.GONE);
            }
            if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_3")&&GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_3")) {
                if (device.getSharingRole() == GizDeviceSharingUserRole.GizDeviceSharingOwner) {
                    rlAllLock.setVisibility(View.VISIBLE);
                }else{
                    rlAllLock.setVisibility(View.GONE);
                }
            } else {
                rlAllLock.setVisibility(View.GONE);
            }
        }
        // The lock flag is a static shared with TanksMonitorActivity, so the icon reflects the
        // last state either screen saw.
        if (TanksMonitorActivity.Locked) {
            ivLock.setBackground(getResources().getDrawable(R.drawable.lock));
        } else {
            ivLock.setBackground(getResources().getDrawable(R.drawable.deblocking));
        }

        rlDelayShutdown.setOnClickListener(this);
        rlTimedTask.setOnClickListener(this);
        rlEditName.setOnClickListener(this);
        rlLocked.setOnClickListener(this);
        rlDeviceInfo.setOnClickListener(this);
        rlDelete.setOnClickListener(this);
        rlData.setOnClickListener(this);
        rlDeviceCode.setOnClickListener(this);
        // This is attached before onResume runs, so the setChecked calls there reach
        // onCheckedChanged whenever they change the switch state.
        sbDeviceStatus.setOnCheckedChangeListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (device != null) {
            // An unbound device cannot be renamed or deleted here.
            if (!device.isBind()) {
                rlDelete.setVisibility(View.GONE);
                rlEditName.setVisibility(View.GONE);
            } else {
                rlDelete.setVisibility(View.VISIBLE);
                // The third app pair hides delete even for bound devices.
                if (GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID_3")&&GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET_3")) {
                    rlDelete.setVisibility(View.GONE);
                } else {
                    rlDelete.setVisibility(View.VISIBLE);
                }
            }
            // Paired with the null assignments in onPause, so device and center callbacks arrive
            // only between resume and pause.
            device.setListener(listener);
            GizDeviceSchedulerCenter.setListener(schedulerCenterListener);//注册网关的监听

            /**
             * 在 子设备 的SettingActivity 获取该设备下是否存在任务
             */
            boolean isNull = true;
            // Scans every gateway scheduler for a delay scheduler with a task aimed at this
            // sub-device; if several match, the last one found wins.
            times = GizDeviceSchedulerCenter.getSchedulerListGateway(centralControlDevice);
            if (times != null) {
                for (int i = 0; i < times.size(); i++) {
                    GizDeviceSchedulerGateway schedulerSuper = times.get(i);
                  GizSchedulerType type=  schedulerSuper.getSchedulerType();
                    if (type == GizSchedulerType.GizSchedulerDelay) {
                        if (schedulerSuper.getTaskList() != null) {
                            List<GizDeviceSchedulerTask> taskList = schedulerSuper.getTaskList();
                            for (GizDeviceSchedulerTask task : taskList) {//判断任务是否属于该子设备
                                if (device != null) {
                                    GizWifiDevice device1 = task.getDevice();
                                    // A task belongs to this sub-device only when both its MAC
                                    // address and its did match.
                                    if (device1!=null&&device1.getMacAddress().equals(device.getMacAddress()) && device1.getDid().equals(device.getDid()) ) {
                                        isNull = false;
                                        // gateway is assigned before setChecked, so if the switch
                                        // state changes, onCheckedChanged calls enableScheduler
                                        // with the enabled value the scheduler already reports.
                                        gateway = schedulerSuper;
                                        sbDeviceStatus.setChecked(gateway.getEnabled());
                                        gateway.setListener(schedulerGateWayListener);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // gateway is cleared before unchecking, so the resulting onCheckedChanged finds no
            // gateway and, with isChecked false, does nothing.
            if (isNull) {//如果任务不存在
                gateway = null;
                sbDeviceStatus.setChecked(false);//switchn关闭
            }
            Log.e(TAG, "onResume: ");
        }
    }
    private void initView() {
        rlDelayShutdown = (RelativeLayout) findViewById(R.id.rlDelayShutdown);
        rlTimedTask = (RelativeLayout) findViewById(R.id.rlTimedTask);
        rlEditName = (RelativeLayout) findViewById(R.id.rlEditName);
        rlLocked = (RelativeLayout) findViewById(R.id.rlLocked);
        rlAllLock = (RelativeLayout) findViewById(R.id.rlAllLock);
        rlDeviceInfo = (RelativeLayout) findViewById(R.id.rlDeviceInfo);
        rlDeviceCode = (RelativeLayout) findViewById(R.id.rlDeviceCode);
        rlDelete = (RelativeLayout) findViewById(R.id.rlDelete);
        rlData = (RelativeLayout) findViewById(R.id.rlData);
        ivLock = (ImageView) findViewById(R.id.ivLock);
        sbDeviceStatus = (Switch) findViewById(R.id.sbDeviceStatus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; the call still falls through to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlEditName:
                if (device != null) {
                    // An empty alias prefills the dialog with the product name instead.
                    if (device.getAlias().isEmpty()){
                        alertEditName(this,device.getProductName());
                    }else {
                        alertEditName(this,device.getAlias());
                    }
                }
                break;
            case R.id.rlDeviceInfo:
                // Passes the same device Parcelable on to the info screen.
                Intent intent1 = new Intent(this, SubDeviceInfoActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("device",device);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.rlData:
                // Passes the device on to the data screen; this row is visible only under the
                // first app pair.
                Intent intent2 = new Intent(this, DataPassthroughActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("device",device);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.rlDelete:
                // The confirm button of this dialog calls unbindDevice.
                AlertTips(this, getString(R.string.delete_device_title), getString(R.string.delete_device_content));
                break;
            case R.id.rlDelayShutdown:
                // Converts the scheduler's delay from seconds into hours and minutes. For example,
                // 5400 gives hour 1 and min 30. For 600, hour is 0 and min is 10, and the
                // hour-zero branch below initializes the picker with (0, 9).
                int hour = 0;
                int min = 0;
                if (gateway != null) {
                    int time = gateway.getDelayTime();
                    Log.e(TAG, "onClick: " + time);
                    hour = time / 3600;
                    min = (time - hour * 3600) / 60;
                }
                // The first use builds the dialog and its button listeners in showDialog. Later
                // uses only reset the picker and reshow the same instance, keeping those
                // listeners.
                if (timeDialog == null) {
                    if (hour == 0) {
                        if (min > 0) {
                            showDialog(hour, min - 1);
                        } else {
                            showDialog(hour, min);
                        }
                    } else {
                        showDialog(hour, min);
                    }
                } else {
                    if (hour == 0) {
                        if (min > 0) {
                            timeDialog.wheelMainDate.initDateTimePicker(hour, min - 1);
                        } else {
                            timeDialog.wheelMainDate.initDateTimePicker(hour, min);
                        }
                    } else {
                        timeDialog.wheelMainDate.initDateTimePicker(hour, min);
                    }
                    timeDialog.show();
                }
                break;
            case R.id.rlTimedTask:
                // Opens the timed-task screen with this device.
                Intent intent = new Intent(this, TimeTaskActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("device", device);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rlLocked:
                if (device != null) {
                    // Serial number 5 tags the write. The command asks for the opposite of the
                    // shared lock flag; the icon is not changed here but only when the device
                    // reports "locked" back through didReceiveData.
                    int sn = 5;
                    ConcurrentHashMap<String, Object> command = new ConcurrentHashMap<>();
                    Log.e(TAG, "onClick----------: " + TanksMonitorActivity.Locked );
                    if(TanksMonitorActivity.Locked){
                        command.put("locked", false);
                    }else{
                        command.put("locked", true);
                    }
                    if (device != null) {
                        device.write(command, sn);
                    }
                }
                break;
            case R.id.rlDeviceCode:
                Log.e(TAG, "onClick: -------");
                // Without the camera grant the scan is deferred to onRequestPermissionsResult;
                // with it the scanner opens directly.
                int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // 没有相机权限，去申请权限，会弹出对话框
                    try {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_CAMERA, REQUEST_CAMERA);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent captureIntent = new Intent(this, CaptureActivity.class);
                    captureIntent.putExtra("isSetting", true);
                    // Request code 22 is matched in onActivityResult, together with result code 33
                    // from the scanner.
                    startActivityForResult(captureIntent, 22);
                    overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scanner result with code 33 is handled; any other result is ignored.
        if (requestCode == 22 && resultCode == 33) {
            String code = data.getStringExtra("code");
            Log.e(TAG, "onActivityResult: ----" + code);
            JSONObject s = null;
            if (code != null) {
                try {
                    JSONObject jsonObject = new JSONObject(code);
                    String path = "";
                    if (jsonObject.get("todo") != null) {
                        if (jsonObject.get("todo").toString().equals("http")) {
                            if (jsonObject.get("url") != null) {
                                path = (String) jsonObject.get("url");
                            }
                            if (jsonObject.get("data") != null) {
                                s = (JSONObject) jsonObject.get("data");
                            }
                            // The posted body combines the scanned data with this device's product
                            // key, MAC and did.
                            JSONObject all = new JSONObject();
                            all.put("pk", device.getProductKey());
                            all.put("mac", device.getMacAddress());
                            all.put("did", device.getDid());
                            all.put("data", s);
                            Log.e(TAG, "onActivityResult: ------" + path);
                            Log.e(TAG, "onActivityResult----: " + all.toString());
                            String con = all.toString();
                            final String path1 = path;
                            if (!path.startsWith("https://")) {
                                // The device's key, mac and did go out only over an encrypted connection.
                                Toast.makeText(this, getString(R.string.code_invalid), Toast.LENGTH_LONG).show();
                            } else if (NetUtils.isNetworkConnected(this)) {
                                // The request runs on its own thread because Android rejects
                                // network calls on the main thread; the outcome reaches the UI
                                // through handler.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e(TAG, "onActivityResult: " + sendPostJson(path1, con));
                                    }
                                }).start();
                            } else {
                                Toast.makeText(this, getString(R.string.not_network), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(this, getString(R.string.code_invalid), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.code_invalid), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException | ClassCastException e) {
                    Toast.makeText(this, getString(R.string.code_invalid), Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked; on a denial nothing happens and the row can be
        // tapped again.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra("isSetting", true);
            startActivityForResult(intent, 22);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * Shows a rename dialog prefilled with name, and on confirm sends the edited alias through
     * setCustomInfo.
     */
    private void alertEditName(final Context context, final String name) {
        // The EditText given to the builder is replaced once setContentView installs the custom
        // layout on the window.
        final Dialog dialog = new AlertDialog.Builder(context).setView(new EditText(context)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_gos_edit_name);

        final EditText remarkname = (EditText) window.findViewById(R.id.remarkname);
        remarkname.setText(name);
        // A one-shot timer: after 500 ms it focuses the field on the UI thread via post, toggles
        // the soft keyboard, then cancels itself.
        final Timer etTimer = new Timer();
        etTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                remarkname.post(new Runnable() {
                    @Override
                    public void run() {
                        remarkname.requestFocus();
                    }
                });
                InputMethodManager inm = (InputMethodManager) remarkname.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                etTimer.cancel();
            }
        }, 500);
        LinearLayout llyes = (LinearLayout) window.findViewById(R.id.llSure);
        LinearLayout llno = (LinearLayout) window.findViewById(R.id.llNo);
        llno.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        llyes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Width rule: characters from 32 to 122 count 1 and all others count 2, with a
                // limit of 16. Seventeen ASCII letters reach 17 at index 16 and keep 16
                // characters. Nine wide characters reach 18 at index 8 and keep 8.
                if (!remarkname.getText().toString().isEmpty()) {
                    String name = remarkname.getText().toString();
                    int nameWidth = 0;
                    for (int i = 0; i < name.length(); i++) {
                        char charAt = name.charAt(i);
                        if (charAt >= 32 && charAt <= 122) {
                            nameWidth = nameWidth + 1;
                        } else {
                            nameWidth = nameWidth + 2;
                        }
                        // After the cut, name.length() equals i, so the loop stops at the next
                        // check.
                        if (nameWidth > 16) {
                            name = name.substring(0, i);
                        }
                    }

                    // Hidden again in didSetCustomInfo once the SDK answers.
                    progressDialog.show();
                    device.setCustomInfo(null, name);

                    dialog.dismiss();
                } else {
                    // An empty field still goes to the SDK, as an empty alias.
                    dialog.dismiss();
                    progressDialog.show();
                    device.setCustomInfo(null, "");
                }
            }
        });

    }

    /**
     * Confirmation dialog with the given title and content; its confirm button unbinds the device.
     */
    protected void AlertTips(final Context context, String title, String content) {
        final Dialog dialog = new AlertDialog.Builder(context).setView(new EditText(context)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_gos_quit);

        final LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
        final LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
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
                // The dialog is closed before unbinding, so the progress dialog shown by
                // unbindDevice is not covered.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                unbindDevice();
            }
        });
    }

    private void unbindDevice() {
        // Uid and Token come from the shared preferences held by the base class. If either is
        // empty, nothing is sent and no progress dialog appears.
        uid = spf.getString("Uid", "");
        token = spf.getString("Token", "");
        if (!uid.isEmpty() && !token.isEmpty()) {
            GizWifiSDK.sharedInstance().unbindDevice(uid, token, device.getDid());
            progressDialog.show();
        }
    }

    /**
     * 展示时间轮Dialog
     */
    private void showDialog(final int h, int m) {
        // Replaces any earlier dialog in timeDialog and wires its cancel and confirm buttons;
        // callers reuse it afterwards.
        timeDialog = new HourWheelDialog(this, this, R.style.CustomDialog);
        timeDialog.show();
        timeDialog.wheelMainDate.initDateTimePicker(h, m);
        Window window = timeDialog.getWindow();
        window.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeDialog.dismiss();
                // Checking the switch without a scheduler opens this dialog, so cancelling reverts
                // the switch to unchecked.
                if (gateway == null) {
                    sbDeviceStatus.setChecked(false);
                }
            }
        });
        window.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns "hours:minutes"; for example "1:30" becomes (1 * 60 + 30) *
                // 60 = 5400 seconds.
                String s[] = timeDialog.wheelMainDate.getTime().split(":");
                int hour = Integer.parseInt(s[0]);
                int min = Integer.parseInt(s[1]);
                int num = (hour * 60 + min) * 60;
                Log.e(TAG, "onClick: " + num);
                Log.e(TAG, "此时此刻设备的状态是 " + sbDeviceStatus.isChecked()+gateway);
                ConcurrentHashMap<String, Object> command = new ConcurrentHashMap<>();
                // The scheduled task sets Power to false on this sub-device when the delay ends.
                command.put("Power", false);
                taskList = new ArrayList<GizDeviceSchedulerTask>();
                GizDeviceSchedulerTask task = new GizDeviceSchedulerTask(device, command);
                taskList.add(task);
                //如果gateway为空
                if (gateway == null) {
                    // A new delay scheduler is created on the central control device. The center
                    // answers through didUpdateSchedulers, which then fills gateway.
                    GizDeviceSchedulerGateway schedulerGateWay = new GizDeviceSchedulerGateway(num);
                    GizDeviceSchedulerCenter.createScheduler(null, null, centralControlDevice, schedulerGateWay, taskList);
                } else {//如果gateway不为空
                    // An existing scheduler is re-enabled with the new delay; the outcome arrives
                    // in didUpdateSchedulerInfo.
                    gateway.setEnabled(true);
                    gateway.setDelayTime(num);
                    Log.e(TAG, "onClick: " + num);
                    gateway.editSchedulerInfo(GizSchedulerType.GizSchedulerDelay);
                }
                timeDialog.dismiss();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (device != null) {
            // Listeners are cleared so the SDK stops calling into this screen while it is not in
            // front.
            device.setListener(null);
            GizDeviceSchedulerCenter.setListener(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy clears the shared progress dialog reference.
        progressDialog = null;
    }

    /**
     * Repeats onResume's matching over the updated scheduler list; a failed update only shows a
     * toast and keeps the current gateway and switch.
     */
    private GizDeviceSchedulerCenterListener schedulerCenterListener = new GizDeviceSchedulerCenterListener() {
        @Override
        public void didUpdateSchedulers(GizWifiDevice schedulerOwner, GizWifiErrorCode result, List<GizDeviceSchedulerSuper> schedulerList) {
            super.didUpdateSchedulers(schedulerOwner, result, schedulerList);
            Log.e(TAG, "---------------------------" + result);
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                boolean isNull = true;
                if (schedulerList != null) {
                    /**
                     * 遍历任务集合
                     */
                    Log.e(TAG, "------------12345678---------------");
                    for (int i = 0; i < schedulerList.size(); i++) {
                        // Every element is cast to a gateway scheduler; the delay type is checked
                        // only after a task matches this sub-device.
                        GizDeviceSchedulerGateway schedulerSuper = (GizDeviceSchedulerGateway) schedulerList.get(i);
                        GizSchedulerType type =  schedulerSuper.getSchedulerType();
                        Log.e(TAG, "didUpdateSchedulers:------- " + type);
                        if (schedulerSuper.getTaskList() != null) {
                            List<GizDeviceSchedulerTask> taskList = schedulerSuper.getTaskList();
                            for (GizDeviceSchedulerTask task : taskList) {
                                if (device != null) {
                                    GizWifiDevice device1 = task.getDevice();
                                    if (device1!=null&&device1.getMacAddress().equals(device.getMacAddress()) && device1.getDid().equals(device.getDid()) ) {
                                        if (schedulerSuper.getSchedulerType() == GizSchedulerType.GizSchedulerDelay) {//延时关闭的任务
                                            isNull = false;
                                            gateway = schedulerSuper;
                                            sbDeviceStatus.setChecked(gateway.getEnabled());
                                            gateway.setListener(schedulerGateWayListener);
                                            Log.e(TAG, "didUpdateSchedulers: 设置监听");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The same ordering as onResume: clearing gateway first keeps the unchecking from
                // starting any scheduler call.
                if (isNull) {
                    gateway = null;
                    sbDeviceStatus.setChecked(false);
                }
            } else {
                Toast.makeText(SubDeviceSettingActivity.this, SubDeviceSettingActivity.this.getString(R.string.delay_failed), SubDeviceSettingActivity.this.toastTime).show();
            }
        }
    };

    //Gateway监听
    private GizDeviceSchedulerGatewayListener schedulerGateWayListener = new GizDeviceSchedulerGatewayListener() {
        @Override
        public void didUpdateSchedulerInfo(GizDeviceSchedulerGateway scheduler, GizWifiErrorCode result) {
            super.didUpdateSchedulerInfo(scheduler, result);
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                // Reacts only when the updated scheduler is the same object held in gateway.
                if (scheduler == gateway) {
                    Log.e(TAG, "didUpdateSchedulerInfo: 修改成功");
                    sbDeviceStatus.setChecked(scheduler.getEnabled());
                }
            } else {
                if (scheduler == gateway) {
                    Log.e(TAG, "保存失败的原因是: " + result);
                    Toast.makeText(SubDeviceSettingActivity.this, SubDeviceSettingActivity.this.getString(R.string.delay_failed), SubDeviceSettingActivity.this.toastTime).show();
                }
            }
        }

        @Override
        public void didEnableScheduler(GizDeviceSchedulerGateway scheduler, GizWifiErrorCode result, int sn) {
            super.didEnableScheduler(scheduler, result, sn);
            Log.e(TAG, "didEnableScheduler: 收到开关变化状态"+result);
            // Syncs the switch with the reported state. When the switch already shows that state,
            // setChecked fires no change event, so no new enableScheduler call follows.
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                Log.e(TAG, "didEnableScheduler: "+scheduler.getEnabled());
                sbDeviceStatus.setChecked(scheduler.getEnabled());
            } else {
                Toast.makeText(SubDeviceSettingActivity.this, SubDeviceSettingActivity.this.getString(R.string.delay_failed), SubDeviceSettingActivity.this.toastTime).show();
            }
        }
    };
    GizWifiDeviceListener listener = new GizWifiDeviceListener() {
        @Override
        public void didSetCustomInfo(GizWifiErrorCode result, GizWifiDevice device) {
            // The progress dialog was shown by the rename dialog; only failures are reported to
            // the user.
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
            if (result != GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                Toast.makeText(SubDeviceSettingActivity.this, toastError(result), toastTime).show();
                Log.e(TAG, "didSetCustomInfo: " + result);
            }
        }

        @Override
        public void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
            super.didReceiveData(result, device, dataMap, sn);
            Log.e(TAG, "didReceiveData: 收到"+dataMap);
            if (result== GizWifiErrorCode.GIZ_SDK_SUCCESS){
                if (dataMap.get("data")!= null){
                    // The device's attribute values arrive as a nested map under "data", and
                    // "locked" is read from it as a boolean.
                    ConcurrentHashMap<String, Object> data = (ConcurrentHashMap<String, Object>) dataMap.get("data");
                    if (data.get("locked")!=null ){
                        // Updates the shared static flag, so both the next tap on the lock row and
                        // TanksMonitorActivity see the device's state.
                        TanksMonitorActivity.Locked= (boolean) data.get("locked");
                        if (TanksMonitorActivity.Locked){
                            ivLock.setBackground(SubDeviceSettingActivity.this.getResources().getDrawable(R.drawable.lock));
                        }else{
                            ivLock.setBackground(SubDeviceSettingActivity.this.getResources().getDrawable(R.drawable.deblocking));
                        }
                    }
                }
            }else{
                Log.e(TAG, "didReceiveData: "+result);
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sbDeviceStatus:
                Log.e(TAG, "onCheckedChanged: "+isChecked);
                // With a scheduler, the switch enables or disables it with serial number 0; the
                // answer comes back in didEnableScheduler.
                if (gateway != null) {
                    gateway.enableScheduler(isChecked,0);
                }else{
                    if (isChecked) {
                        // Without a scheduler, checking the switch opens the picker at 0:00, while
                        // unchecking does nothing.
                        if (timeDialog == null) {
                            showDialog(0, 0);
                        } else {
                            timeDialog.wheelMainDate.initDateTimePicker(0, 0);
                            timeDialog.show();
                        }
                    }
                }

                break;
        }
    }

    /**
     * post请求
     * @param path 接口
     * @param param 参数
     */
    public String sendPostJson(String path, String param) {
        // Blocking POST meant for a worker thread. It returns the response body lines joined
        // without line breaks, or an empty string on a non-200 status or any exception.
        String result = "";
        // 创建url对象
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // 设置允许输出
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            // 设置请求方式
            conn.setRequestMethod("POST");
            // 设置请求头
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("X-Gizwits-Application-Id","YOUR_GIZWITS_APP_ID");
            conn.setRequestProperty("X-Gizwits-User-token", "YOUR_GIZWITS_USER_TOKEN");
            conn.setRequestProperty("Cache-Control", "no-cache");
            conn.setRequestProperty("Pragma", "no-cache");
            // Content-Length uses the byte count of the default-charset encoding, not the
            // character count.
            byte[] data = param.getBytes();
            conn.setRequestProperty("Content-Length", String.valueOf(data.length));
            conn.setRequestProperty("Content-Type", "application/json");
            conn.connect();
            OutputStream out = conn.getOutputStream();
            // 把参数写入到流里面
            out.write(data);
            out.flush();
            out.close();
            // 获取到服务器的反馈
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Success is reported before the body is read, so the toast shows even if reading
                // later fails.
                handler.sendEmptyMessage(200);

                Log.e(TAG, "sendPostJson: " + conn.getContentType());
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));
                String line = null;
                while ((line = in.readLine()) != null) {
                    result += line;
                }
                in.close();
            } else {
                Message message = new Message();
                // Any other status code travels in obj with what set to 201.
                message.obj = conn.getResponseCode();
                message.what = 201;
                handler.sendMessage(message);
            }
            conn.disconnect();
        } catch (Exception e) {
            // Any exception, including a failed connect or write, becomes message 202.
            Message message = new Message();
            message.what = 202;
            handler.sendMessage(message);
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can show toasts. A duration of 1 equals Toast.LENGTH_LONG.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    Toast.makeText(SubDeviceSettingActivity.this, SubDeviceSettingActivity.this.getString(R.string.pay_scuuessful),1).show();
                    break;
                case 201:
                    Toast.makeText(SubDeviceSettingActivity.this, SubDeviceSettingActivity.this.getString(R.string.pay_failed) ,1).show();
                    break;
                case 202:
                    Toast.makeText(SubDeviceSettingActivity.this, SubDeviceSettingActivity.this.getString(R.string.pay_failed) ,1).show();
                    break;
            }
        }
    };
}
