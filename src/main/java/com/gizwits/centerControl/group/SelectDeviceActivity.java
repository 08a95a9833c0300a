/*
 * Lets the user choose which sub-devices of a central-control device, filtered to one product key,
 * belong to a device group, then creates a new group or edits an existing one through the SDK.
 * onCreate reads the central device, an optional group and the product key from the intent.
 * initEvent then builds deviceList, seeds selectList and oldList from the group's members, and
 * derives type from the first device's product UI. Adapter checkboxes keep selectList current. The
 * confirm item either opens a name dialog that calls GizDeviceGroupCenter.addGroup, or diffs the
 * selection against the group and sends removals before additions. The two SDK listeners close the
 * screen when those asynchronous calls report back, and a newly created group is opened in
 * GroupControlActivity.
 */
package com.gizwits.centerControl.group;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalravel.yunyou.R;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceGroupCenter;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceGroupCenterListener;
import com.gizwits.gizwifisdk.listener.GizDeviceGroupListener;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.opensource.appkit.CommonModule.GosDeploy;
import com.gizwits.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 设备组页面
 *
 */
public class SelectDeviceActivity extends GosBaseActivity {
    private static final String TAG = "SelectDeviceActivity";

    private TextView mtvNoDevice;
    private ListView mListView;

    private GizWifiCentralControlDevice centerControl;
    /**
     * Sub-devices of the central device whose product key equals productKey; these are the list
     * rows and the only devices that can be selected.
     */
    private List<GizWifiDevice> deviceList = new ArrayList<>();
    /**
     * Devices currently ticked. When editing it starts as the group's members, and it is what gets
     * saved.
     */
    private List<GizWifiDevice> selectList = new ArrayList<>();
    /**
     * Group members before the save. It is refreshed at confirm, so the add and delete diffs
     * compare against the group's current state.
     */
    private List<GizWifiDevice> oldList = new ArrayList<>();
    private MyAdpater myAdapter;
    private GizDeviceGroup group;

    private String productKey;
    /**
     * Name entered in the creation dialog; didUpdateGroups compares incoming group names with it
     * to find the group just created.
     */
    private String name = "";
    boolean isFirst = true;
    /**
     * Devices to remove from or add to the group, computed at confirm. Removal is sent first, and
     * the add is sent from groupListener once removal succeeds.
     */
    private List<GizWifiDevice> deleteList = new ArrayList<>();
    private List<GizWifiDevice> addList = new ArrayList<>();
    /**
     * Cleared after GroupControlActivity is started, so a repeated callback, or several groups
     * matching name, cannot start it twice.
     */
    private boolean isStart = true;

    // 设备组的回调
    GizDeviceGroupCenterListener groupCenterListener = new GizDeviceGroupCenterListener() {

        // Runs after addGroup and other group-list updates. On success it looks for the group
        // whose name equals the one just entered, but only while creating (group is null). It
        // passes that group, the central device and type to GroupControlActivity, then closes this
        // screen. Failures show a toast.
        @Override
        public void didUpdateGroups(GizWifiDevice groupOwner,
                                    GizWifiErrorCode result, List<GizDeviceGroup> groupList) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
                if (groupList != null) {
                    Log.e(TAG, "didUpdateGroups: " + groupList.size());
                    for (int i = 0; i < groupList.size(); i++) {
                        GizDeviceGroup group1 = groupList.get(i);
                        Log.e(TAG, "didUpdateGroups: " + group1.getGroupName() + "------------" + name + "--------" + isStart);
                        //判断从选择设备那创建的group，
                        if (group1.getGroupName().equals(name) && group == null && isStart) {

                            Intent intent = null;

                            // GroupControlActivity is chosen only when the app ID and secret are
                            // both non-null and equal the literal placeholder strings. Any other
                            // config falls through to it below as well.
                            if (GosDeploy.appConfig_GizwitsInfoAppID() != null && GosDeploy.appConfig_GizwitsInfoAppSecret() != null &&
                                    GosDeploy.appConfig_GizwitsInfoAppID().equals("YOUR_APP_ID") &&
                                    GosDeploy.appConfig_GizwitsInfoAppSecret().equals("YOUR_APP_SECRET")) {

                                intent = new Intent(SelectDeviceActivity.this, GroupControlActivity.class);

                            }

                            if (intent == null) {
                                intent = new Intent(SelectDeviceActivity.this, GroupControlActivity.class);

                            }
                            Bundle bundle = new Bundle();

                            bundle.putParcelable("group", group1);
                            bundle.putParcelable("centerControl", centerControl);
                            bundle.putInt("type", type);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            isStart = false;
                            finish();
                        }
                    }
                }
            } else {
                Log.e(TAG, "didUpdateGroups: " + result);
                Toast.makeText(SelectDeviceActivity.this,
                        toastError(result), toastTime).show();
            }
        }
    };

    GizDeviceGroupListener groupListener = new GizDeviceGroupListener() {

        // Runs after removeGroupDevice or addGroupDevice. Trace for an edit that removes A and
        // adds B: confirm sends the removal with isDelete false, so this callback sets isDelete
        // and sends the add. The next callback takes the else branch, sets isAdd and, with both
        // flags true, finishes. With additions only, confirm has already set isDelete, so the
        // first callback finishes.
        @Override
        public void didUpdateGroupDevices(GizDeviceGroup group,
                                          GizWifiErrorCode result, List<GizWifiDevice> groupDeviceList) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {

                Log.e(TAG, "didUpdateGroups:-------------- ");
                if (!isDelete && deleteList.size() > 0) {
                    isDelete = true;
                    Log.e(TAG, "didUpdateGroups:删除设备成功 ");
                    if (addList.size() > 0) {
                        group.addGroupDevice(addList);
                    } else {
                        isAdd = true;
                    }

                } else {
                    isAdd = true;
                }
                Log.e(TAG, "didUpdateGroups: " + isAdd + "---" + isDelete);
                if (isAdd && isDelete) {
                    SelectDeviceActivity.this.finish();
                }
            } else {
                Toast.makeText(SelectDeviceActivity.this,
                        toastError(result), toastTime).show();
            }
        }
    };
    /**
     * Completion flags for an edit save; both must be true before the screen finishes, and both
     * are reset at each confirm.
     */
    private boolean isAdd = false;
    private boolean isDelete = false;

    /**
     * Group type passed to GroupControlActivity: 1 by default or when the product UI has
     * ColorTemperature, 2 when it has Hue.
     */
    private int type = 1;
    boolean isCheck = false;

    /**
     * Expects the extras device (the central-control device) and productKey, and optionally group;
     * a present group puts the screen in edit mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        setActionBar(true, true, getString(R.string.select_device));
        Intent intent = getIntent();
        centerControl = intent.getParcelableExtra("device");
        group = intent.getParcelableExtra("group");
        productKey = intent.getStringExtra("productKey");
        mListView = (ListView) findViewById(R.id.lvSelect);
        mtvNoDevice = (TextView) findViewById(R.id.tvNoDevice);

        initEvent();
    }

    /**
     * Order matters here. deviceList is filled before the adapter is attached, and selectList is
     * seeded from the group before the first getView, so existing members show as ticked.
     */
    private void initEvent() {
        List<GizWifiDevice> subDeviceList = centerControl.getSubDeviceList();

        if (subDeviceList != null) {
            Log.e(TAG, "initEvent: " + subDeviceList.size());
            for (int i = 0; i < subDeviceList.size(); i++) {
                GizWifiDevice subDevice = subDeviceList.get(i);
                // Only sub-devices of the chosen product appear; for example, sub-devices with
                // keys A, B, A and productKey A give two rows.
                if (subDevice.getProductKey().equals(productKey)) {
                    deviceList.add(subDevice);
                }
            }


            if (deviceList != null && deviceList.size() > 0) {
                try {
                    // The first matching device's product UI stands for every row. A parse error
                    // or a missing UI leaves list null and type at 1.
                    if (deviceList.get(0).getProductUI() != null) {
                        Log.e(TAG, "initData: ---------" + deviceList.get(0).getProductUI());
                        list = ToolUtils.parseJson(this, deviceList.get(0).getProductUI());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e(TAG, "initData:没有查到子设备 ");
            }

        }
        // Registered before any addGroup call can be made, so the creation result reaches
        // groupCenterListener.
        GizDeviceGroupCenter.setListener(groupCenterListener);
        if (group != null) {
            //修改设备
            group.setListener(groupListener);
            // Both lists start with the same members; selectList then follows the checkboxes,
            // while oldList is refreshed again at confirm.
            List<GizWifiDevice> groupDeviceList = group.getGroupDeviceList();
            selectList.clear();
            selectList.addAll(groupDeviceList);
            oldList.clear();
            oldList.addAll(groupDeviceList);

            Log.e(TAG, "initEven获取到的组设备: " + selectList.size() + "----" + oldList.size());
        }
        myAdapter = new MyAdpater();
        mListView.setAdapter(myAdapter);

        // 当设备列表没有子设备时，显示没有设备提示
        if (deviceList.size() == 0) {

            mListView.setVisibility(View.GONE);
            mtvNoDevice.setVisibility(View.VISIBLE);
        }
        if (list != null) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                String title = list.get(i).get("title").toString();
                titles.add(title);
            }

                        // Hue is checked second, so a UI listing both titles gives type 2; a UI
                        // with neither keeps the default 1.
                        if (titles.contains("ColorTemperature")) {
                            type = 1;
                        }
                        if (titles.contains("Hue")) {
                            type = 2;
                        }


        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.confirm, menu);
        return true;
    }

    /**
     * Parsed product UI of the first matching device, one map per entry; only each entry's title
     * value is read here.
     */
    List<Map<String, Object>> list;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.confirm:

                // Needs a passing noDoubleClick check and at least one ticked device; with nothing
                // ticked, the tap does nothing.
                if (ToolUtils.noDoubleClick() && selectList.size() > 0) {

                    Log.e(TAG, "onOptionsItemSelected: " + oldList.size() + "---" + selectList.size());
                    //保存设备组或新建设备组
                    if (group == null) {
                        // 弹出提示框

                        alertEditName(this, getString(R.string.create_group_name));
                    } else {
                        // 保存编辑组
                        // The diff is taken against the group's members now, so a save after a
                        // half-done one sends only what is still missing.
                        isAdd = false;
                        isDelete = false;
                        oldList.clear();
                        oldList.addAll(group.getGroupDeviceList());
                        addList.clear();
                        // Example: old members {A, B} and selection {B, C} give addList {C} and
                        // deleteList {A}.
                        for (int i = 0; i < selectList.size(); i++) {
                            GizWifiDevice device = selectList.get(i);
                            if (!oldList.contains(device)) {
                                addList.add(device);
                            }
                        }
                        deleteList.clear();
                        for (int i = 0; i < oldList.size(); i++) {
                            GizWifiDevice device = oldList.get(i);
                            if (!selectList.contains(device)) {
                                deleteList.add(device);
                            }
                        }

                        //有删除设备
                        if (deleteList.size() > 0) {
                            Log.e(TAG, "onOptionsItemSelected:要删除设备 " + deleteList.size());
                            // isDelete stays false here, which tells groupListener to send addList
                            // once the removal succeeds.
                            group.removeGroupDevice(deleteList);
                            progressDialog.show();

                        } else {

                            //查看有没要添加的设备
                            if (addList.size() > 0) {
                                progressDialog.show();
                                group.addGroupDevice(addList);
                                Log.e(TAG, "onOptionsItemSelected: 要添加设备" + addList.size());
                            } else {
                                isAdd = true;
                                Log.e(TAG, "onOptionsItemSelected: 这里设置添加了");
                            }
                            // With nothing to remove, the delete step counts as done, so the add
                            // callback alone can finish the screen.
                            isDelete = true;
                        }

                        // True only when there is nothing to add or remove (the selection equals
                        // the group); the screen then closes without an SDK call.
                        if (isAdd && isDelete) {
                            finish();
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 保存设备组弹出的框
     *
     * @param context 上下文对象
     * @param title   弹出框标题
     */
    private void alertEditName(Context context, String title) {
        final EditText editText = new EditText(context);
        final Dialog dialog = new AlertDialog.Builder(context).setView(editText).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The custom layout is put on the window after show(), replacing the builder's EditText;
        // its remarkname field is the one read on confirm.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.alert_gos_edit_name);
        TextView tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        final EditText remarkname = (EditText) window.findViewById(R.id.remarkname);
        if (group == null) {
            //表示是创建时的输入框 hint
            remarkname.setHint(getString(R.string.hint_name));
        } else {
            //表示是修改时的name显示
            remarkname.setText(group.getGroupName());
            remarkname.setSelection(group.getGroupName().length());
        }

        LinearLayout llyes = (LinearLayout) window.findViewById(R.id.llSure);
        LinearLayout llno = (LinearLayout) window.findViewById(R.id.llNo);

        // Snapshot of the selection taken when the dialog opens; this copy, not selectList, is
        // sent to addGroup.
        final List<GizWifiDevice> select = new ArrayList<>();
        select.addAll(selectList);


        llno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        llyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设备分组名称限制字数为8个中文或者16个字节
                if (!remarkname.getText().toString().isEmpty()) {
                    String name1 = remarkname.getText().toString();
                    // Each char from space (32) through 'z' (122) counts 1 and any other counts 2.
                    // The name is cut just before the char that pushes the width past 16; after
                    // the cut its length equals i, so the loop stops. Example: 15 letters then a
                    // Chinese character reach 17 at index 15, leaving the 15 letters.
                    int nameWidth = 0;
                    for (int i = 0; i < name1.length(); i++) {
                        char charAt = name1.charAt(i);
                        if (charAt >= 32 && charAt <= 122) {
                            nameWidth += 1;
                        } else {
                            nameWidth += 2;
                        }
                        if (nameWidth > 16) {
                            name1 = name1.substring(0, i);
                        }
                    }
                    progressDialog.show();
                    name = name1;
                    Log.e(TAG, "onClick:------- " + name);
                    // The product key comes from the first row, which matches productKey because
                    // of the filter in initEvent; the result arrives in didUpdateGroups.
                    GizDeviceGroupCenter.addGroup(centerControl, deviceList.get(0).getProductKey(), name, select);//第一个参数是集控设备
                    dialog.dismiss();
                } else {
                    // An empty name closes the dialog with a toast and sends nothing, so the user
                    // must confirm again.
                    dialog.dismiss();
                    Toast.makeText(SelectDeviceActivity.this,
                            getString(R.string.group_name), toastTime).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners check progressDialog for null before dismissing, so SDK callbacks
        // arriving after destruction skip the dialog.
        progressDialog = null;
    }

    /**
     * Rows come from deviceList. Each row's checkbox reads from and writes to selectList, which is
     * the only record of the selection.
     */
    class MyAdpater extends BaseAdapter {

        @Override
        public int getCount() {
            return deviceList.size();
        }

        @Override
        public Object getItem(int position) {
            return deviceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so no checkbox
            // listener is carried over to another device's row.
            convertView = View.inflate(SelectDeviceActivity.this, R.layout.item_subdevice_selete, null);
            ImageView ivLeft = (ImageView) convertView.findViewById(R.id.ivLeft);
            TextView tvDeviceName = (TextView) convertView.findViewById(R.id.tvDeviceName);
            TextView tvDevcieState = (TextView) convertView.findViewById(R.id.tvDevcieState);
            CheckBox cbDevice = (CheckBox) convertView.findViewById(R.id.cbDevice);
            final GizWifiDevice device = deviceList.get(position);

            // Shows the alias, falling back to the product name when the alias is empty.
            if (device.getAlias().isEmpty()) {
                tvDeviceName.setText(device.getProductName());
            } else {
                tvDeviceName.setText(device.getAlias());
            }

            // 显示在线或者离线状态
            if (device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOffline) {
                tvDevcieState.setText(R.string.device_offline);
                if (device.isLAN()) {
                    // 如果局域网状态可用，那么显示局域网模式
                    ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.light_off));
                } else {
                    ivLeft.setImageDrawable(getResources()
                            .getDrawable(R.drawable.light_off_not));
                }
            } else if (device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceControlled
                    || device.getNetStatus() == GizWifiDeviceNetStatus.GizDeviceOnline) {
                tvDevcieState.setText(getString(R.string.device_online));
                if (device.isLAN()) {
                    ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.light_on));

                } else {
                    // 如果登录服务器后，那么显示yun模式
                    ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.light_on_not));
                }
            }
            // The listener is attached before the checked state is restored below, so
            // setChecked(true) also triggers it; the contains check stops that from adding the
            // device twice.
            cbDevice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {

                    Log.e(TAG, "onCheckedChanged: ----------------");

                    if (isChecked) {
                        if (!selectList.contains(device)) {
                            Log.e(TAG, "onCheckedChanged: ----------添加");
                            selectList.add(device);
                        }
                    } else {
                        Log.e(TAG, "onCheckedChanged: ----------删除");
                        if (selectList.contains(device)) {
                            selectList.remove(device);
                        }
                    }
                }
            });
            Log.e(TAG, "getView: 这里判断" + selectList.size() + deviceList.size());
            if (selectList.contains(device)) {
                cbDevice.setChecked(true);
                Log.e(TAG, "getView: 这里一样吗");
            }
            return convertView;
        }
    }

}
