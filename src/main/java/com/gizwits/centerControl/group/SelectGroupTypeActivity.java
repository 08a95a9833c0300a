/*
 * Lists the distinct product names among a central-control device's sub-devices. When one is
 * tapped, it opens SelectDeviceActivity with the central device and the product key for that name.
 * onCreate builds typeList from the sub-devices of the device extra, attaches the adapter, and
 * shows the no-device text when there are no sub-devices.
 */
package com.gizwits.centerControl.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalravel.yunyou.R;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 创建设备组选择类型
 *
 */

public class SelectGroupTypeActivity extends GosBaseActivity {

    private static final String TAG = "SelectGroupTypeActivity";
    private ListView lvGroupType;
    private TextView tvNoDevice;
    private GizWifiCentralControlDevice centerControl;
    /**
     * Unique product names in the order first seen; row positions index into this list.
     */
    private List<String> typeList = new ArrayList<>();
    private MyAdpater myadapter;
    private List<GizWifiDevice> deviceList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group_type);
        setActionBar(true, true, getString(R.string.select_group_type));
        centerControl = getIntent().getParcelableExtra("device");
        lvGroupType = (ListView) findViewById(R.id.lvGroupType);
        tvNoDevice = (TextView) findViewById(R.id.tvNoDevice);

        // Without a central device, deviceList stays empty and the no-device text is shown.
        if (centerControl != null) {
            deviceList = centerControl.getSubDeviceList();
            for (int i = 0; i < deviceList.size(); i++) {
                GizWifiDevice subDevice = deviceList.get(i);
                String productName = subDevice.getProductName();
                // Example: sub-devices named Lamp, Plug, Lamp give the two rows Lamp and Plug.
                if (!typeList.contains(productName)) {
                    typeList.add(productName);
                    Log.e(TAG, "onCreatetypeList: "+typeList.size() );
                }
            }
        }
        myadapter = new MyAdpater();
        lvGroupType.setAdapter(myadapter);

        if (deviceList.size() == 0) {
            lvGroupType.setVisibility(View.GONE);
            tvNoDevice.setVisibility(View.VISIBLE);
        }

        lvGroupType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SelectGroupTypeActivity.this, SelectDeviceActivity.class);

                Bundle bundle = new Bundle();
                bundle.putParcelable("device", centerControl);
                String name = typeList.get(position);

                Log.e(TAG, "onItemClick点击的名称: " + name);
                String productKey = null;
                // The loop does not stop at a match, so the key of the last sub-device with the
                // tapped name is sent; if two products shared a name, the later one's key would be
                // used.
                for (int i = 0; i < deviceList.size(); i++) {
                    GizWifiDevice device = deviceList.get(i);
                    String productName = device.getProductName();
                    Log.e(TAG, "onItemClick获取的名称: "+name );
                    if (productName.equals(typeList.get(position))) {
                        productKey = device.getProductKey();
                    }
                }

                intent.putExtra("productKey", productKey);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    class MyAdpater extends BaseAdapter {

        @Override
        public int getCount() {
            return typeList.size();
        }

        @Override
        public Object getItem(int position) {
            return typeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled with a ViewHolder stored as the view's tag, so findViewById runs
            // only when a new row is inflated.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = View.inflate(SelectGroupTypeActivity.this, R.layout.item_select_group_type, null);
                holder.tvGroupType = (TextView) convertView.findViewById(R.id.tvGroupType);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvGroupType.setText(typeList.get(position));
            return convertView;
        }

        class ViewHolder {
            public TextView tvGroupType;
        }
    }
}
