package com.gizwits.deviceControl;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gizwits.centerControl.group.GroupFragment;
import com.gizwits.custom.StatementActivity;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerSuper;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerCenterListener;
import com.gizwits.gizwifisdk.listener.GizWifiSDKListener;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.opensource.appkit.CommonModule.GosDeploy;
import com.jalravel.yunyou.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The gateway screen and the app's start: it signs in, takes the account's gateway, subscribes it
 * and shows its Devices and Groups tabs. Its scheduler listener drives the deletion chains of the
 * two tabs: the schedulers of a device (scheduleType 1) or group (scheduleType 2) are deleted one
 * by one, then the device or group itself.
 */
public class CenterControlSubDeviceListActivity extends GosBaseActivity implements View.OnClickListener {

    /** False while the Devices tab must not bind rows or take SDK callbacks. */
    public static boolean isdeviceListener;
    /** False while the Groups tab must not bind rows. */
    public static boolean isgroupListener;
    /** True while the Devices tab is pulled to refresh. */
    public static boolean isRefresh;
    /** The sub-device being deleted. */
    public static GizWifiDevice device;
    /** The group being deleted. */
    public static GizDeviceGroup group;
    /** The schedulers still to delete before the device or group. */
    public static List<GizDeviceSchedulerSuper> schedulers = new ArrayList<GizDeviceSchedulerSuper>();
    /** 1 while a device is being deleted, 2 while a group is, else 0. */
    public static int scheduleType;
    /** The running scene: "id" its scene id, "status" "start". */
    public static Map<String, String> sceneStatus = new HashMap<String, String>();

    private TextView tvDevices, tvGroups;
    private DeviceFragment deviceFragment;
    private GroupFragment groupFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gos_subdevice_list);
        setActionBar(false, false, R.string.central_device_control);
        tvDevices = (TextView) findViewById(R.id.text1);
        tvGroups = (TextView) findViewById(R.id.text2);
        tvDevices.setOnClickListener(this);
        tvGroups.setOnClickListener(this);

        new GosDeploy(this);
        GizWifiSDK.sharedInstance().startWithAppID(this, GosDeploy.appConfig_GizwitsInfoAppID());
        GizWifiSDK.sharedInstance().setListener(sdkListener);
        GizWifiSDK.sharedInstance().userLoginAnonymous();
        showAddSuccess(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showAddSuccess(intent);
    }

    private void showAddSuccess(Intent intent) {
        if (intent.getBooleanExtra("isAddSuccess", false)) {
            Toast.makeText(this, R.string.add_subdevice_success, toastTime).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GizDeviceSchedulerCenter.setListener(schedulerCenterListener);
    }

    private GizWifiSDKListener sdkListener = new GizWifiSDKListener() {
        @Override
        public void didUserLogin(GizWifiErrorCode result, String uid, String token) {
            if (result != GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                Toast.makeText(CenterControlSubDeviceListActivity.this, toastError(result), toastTime).show();
                return;
            }
            spf.edit().putString("Uid", uid).putString("Token", token).commit();
            for (GizWifiDevice gizWifiDevice : GizWifiSDK.sharedInstance().getDeviceList()) {
                if (gizWifiDevice instanceof GizWifiCentralControlDevice) {
                    showGateway((GizWifiCentralControlDevice) gizWifiDevice);
                    return;
                }
            }
        }
    };

    /** Shows the gateway's tabs, then subscribes it; its tabs close the wait dialog once it is controlled. */
    private void showGateway(GizWifiCentralControlDevice centralControlDevice) {
        if (deviceFragment != null || isFinishing() || isDestroyed()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("device", centralControlDevice);
        deviceFragment = new DeviceFragment();
        deviceFragment.setArguments(bundle);
        groupFragment = new GroupFragment();
        groupFragment.setArguments(new Bundle(bundle));
        getFragmentManager().beginTransaction()
                .add(R.id.nsvp, deviceFragment)
                .add(R.id.nsvp, groupFragment)
                .hide(groupFragment)
                .commit();
        getFragmentManager().executePendingTransactions();
        tvDevices.setSelected(true);
        centralControlDevice.setSubscribe(null, true);
    }

    @Override
    public void onClick(View v) {
        if (deviceFragment == null) {
            return;
        }
        boolean devices = v.getId() == R.id.text1;
        tvDevices.setSelected(devices);
        tvGroups.setSelected(!devices);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (devices) {
            transaction.hide(groupFragment).show(deviceFragment);
        } else {
            transaction.hide(deviceFragment).show(groupFragment);
        }
        transaction.commit();
    }

    private GizDeviceSchedulerCenterListener schedulerCenterListener = new GizDeviceSchedulerCenterListener() {
        @Override
        public void didUpdateSchedulers(GizWifiDevice schedulerOwner, GizWifiErrorCode result, List<GizDeviceSchedulerSuper> schedulerList) {
            super.didUpdateSchedulers(schedulerOwner, result, schedulerList);
            if (scheduleType != 1 && scheduleType != 2) {
                return;
            }
            Handler handler = scheduleType == 1 ? DeviceFragment.handler : GroupFragment.handler;
            if (result != GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                scheduleType = 0;
                handler.sendEmptyMessage(444);
                return;
            }
            schedulers.clear();
            for (GizDeviceSchedulerSuper schedulerSuper : schedulerList) {
                for (GizDeviceSchedulerTask task : ((GizDeviceSchedulerGateway) schedulerSuper).getTaskList()) {
                    if (scheduleType == 1 ? isDeviceTask(task) : isGroupTask(task)) {
                        schedulers.add(schedulerSuper);
                        break;
                    }
                }
            }
            handler.sendEmptyMessage(scheduleType == 1 ? 333 : 222);
        }
    };

    private boolean isDeviceTask(GizDeviceSchedulerTask task) {
        GizWifiDevice d = task.getDevice();
        return d != null && d.getMacAddress().equals(device.getMacAddress()) && d.getDid().equals(device.getDid());
    }

    private boolean isGroupTask(GizDeviceSchedulerTask task) {
        GizDeviceGroup g = task.getGroup();
        return g != null && g.getGroupID().equals(group.getGroupID()) && g.getGroupName().equals(group.getGroupName());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gossubdevicelist, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.tvAbout) {
            startActivity(new Intent(this, StatementActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
