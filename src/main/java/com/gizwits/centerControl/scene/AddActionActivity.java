/*
 * Builds one scene action for a Gizwits device or device group and hands it to the scene settings
 * screen. initData reads the device, the group and any previous action values from the intent, and
 * parses the product UI JSON to learn which controls exist. initEvent shows or hides the colour
 * ring, the saturation bar and the hue/temperature toggle to match, then replays earlier values
 * through updateView when editing. The click and seek listeners write Power, Hue,
 * ColorTemperature, Brightness and Saturation into the shared data map, and Save tidies that map
 * by mode before wrapping it in a GizDeviceSceneItem.
 */
package com.gizwits.centerControl.scene;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalravel.yunyou.R;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceSceneItem;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.opensource.appkit.CommonModule.GosConstant;
import com.gizwits.utils.ToolUtils;
import com.gizwits.view.ColorCircularSeekBar;
import com.gizwits.view.ColorCircularSeekBar2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

@SuppressLint("NewApi")
public class AddActionActivity extends GosBaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ColorCircularSeekBar.OnSeekStopChangeListener, ColorCircularSeekBar2.OnSeekStopChangeListener {

	// 场景 uimodel
	GizDeviceGroup group;
	/**
	 * Only one of device or group is expected from the intent, and initData picks its title and UI
	 * source by which one is non-null.
	 */
	private GizWifiDevice device;
	private ImageView mivColor;
	private LinearLayout mllSaturability;
	private LinearLayout mllTranslucent;
	private ImageView mSwitch;
	private ImageView mSwitch1;

	// 数据

	private int saturation;
	private int lighteness;
	
	private SeekBar mSeekBar;
	private SeekBar mSeekBar2;
	
	/**
	 * Parsed product UI entries, each a map whose "title" names a data point such as Hue or
	 * Saturation; it stays null if no UI JSON was found.
	 */
	private List<Map<String, Object>> list;
	/**
	 * Background of the switch view, recoloured to the ring's current inner colour as a preview.
	 */
	private GradientDrawable myGrad;
	
	private ColorCircularSeekBar mCCSB;
	private static final String TAG = "AddActionActivity";

	private android.app.ProgressDialog dialog2;
	private GizWifiCentralControlDevice centerControl;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subdevice_control);
		initData();
		initView();
		initEvent();
	}

	/**
	 * Runs before initView, so it can only fill fields and the action bar, not touch views.
	 */
	private void initData() {
	Intent intent = getIntent();
	group = intent.getParcelableExtra("group");
	device = intent.getParcelableExtra("GizWifiDevice");
	SerializableMap serializableMap = (SerializableMap)intent.getExtras().get("map");
	if(serializableMap!=null)
	{
		// Both maps start from the same values: oldMap keeps the original to drive updateView and
		// the isEdit flag, while data is edited and saved.
		oldMap.putAll(serializableMap.getMap());
		data.putAll(serializableMap.getMap());
	}
	if (group==null&&device!=null) {
		try {
			if(device.getProductUI()!=null)
			list = ToolUtils.parseJson(this, device.getProductUI());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// An empty alias falls back to the product name for the title.
		if(device.getAlias().isEmpty())
			setActionBar(true, true,
					 device.getProductName());
		else
		setActionBar(true, true,
				device.getAlias());
		

	}else if(device==null&&group!=null) {
		setActionBar(true, true,
				group.getGroupName());
		// A group's controls come from the UI JSON of its first member; an empty or null member
		// list leaves list null, so no optional control is configured.
		List<GizWifiDevice>devicelist = group.getGroupDeviceList();
		if(devicelist!=null&&devicelist.size()>0)
		{
			try {
				if(devicelist.get(0).getProductUI()!=null)
				list = ToolUtils.parseJson(this, devicelist.get(0).getProductUI());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	}
	/**
	 * 初始化 UI 控件 方法 findViewByID
	 */
	private void initView() {
		mCCSB = (ColorCircularSeekBar) findViewById(R.id.ccsb);
		mivColor = (ImageView) findViewById(R.id.ivcolor);
		mllSaturability = (LinearLayout) findViewById(R.id.llSaturability);
		mllTranslucent = (LinearLayout) findViewById(R.id.llTranslucent);
		mSwitch = (ImageView) findViewById(R.id.ivSwitch);
		mSwitch1 = (ImageView) findViewById(R.id.ivSwitch1);

		mSeekBar = (SeekBar) findViewById(R.id.msb1);
		mSeekBar2= (SeekBar) findViewById(R.id.msb2);

	}
	
	
	/**
	 * Needs initView to have run, because myGrad and every listener come from views it looked up.
	 */
	private void initEvent() {
		if (actionBar != null) {
			actionBar.setIcon(R.drawable.qrcode_back_button);
			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(GradientDrawable.RECTANGLE);
			int color = getResources().getColor(R.color.device_control_background);
			drawable.setColor(color);
			actionBar.setBackgroundDrawable(drawable);
		}
		// Casts the view background, so ivSwitch's background must be a GradientDrawable shape.
		myGrad = (GradientDrawable) mSwitch.getBackground();
		Log.e(TAG, "initEvent: "+list);
		if(list != null){
			List<String> titles = new ArrayList<>();
			// Collects the titles of every parsed entry so later checks are plain list lookups.
			for (int i = 0; i < list.size(); i++) {
				String title = list.get(i).get("title").toString();
				titles.add(title);
				}
			if(titles.contains("ColorTemperature")){
				mCCSB.setCircleColors(new int[]{0xffeaffff, 0xffebfbf4, 0xeee7c85f, 0xfffead0e, 0xeee7c85f, 0xffebfbf4, 0xffeaffff});
				mCCSB.setVisibility(View.GONE);
				mCCSB.setVisibility(View.VISIBLE);
				
				myGrad.setColor(mCCSB.getInnerColor());
			
			}
			// Checked after ColorTemperature, so a product with both data points starts on the hue
			// palette.
			if(titles.contains("Hue")){
				mCCSB.setCircleColors(new int[] { 0xff0000ff, 0xff00ffff, 0xff00ff00, 0xffffff00, 0xffff0000, 0xffff00ff, 0xff0000ff });
				mCCSB.setVisibility(View.GONE);
				mCCSB.setVisibility(View.VISIBLE);
				myGrad.setColor(mCCSB.getInnerColor());
			}
			// The hue/temperature toggle only appears when the product supports both modes.
			if(titles.contains("Hue") && titles.contains("ColorTemperature")){
				mivColor.setVisibility(View.VISIBLE);
			}else{
				mivColor.setVisibility(View.GONE);
			}
			if(titles.contains("Saturation")){
				mllSaturability.setVisibility(View.VISIBLE);
			}else{
				mllSaturability.setVisibility(View.GONE);
			}
		}
		// The translucent overlay stands for "power off"; it is shown by default and updateView
		// hides it when the saved action has Power true.
		mllTranslucent.setVisibility(View.VISIBLE);
		mSeekBar.setProgress(0);
		mSeekBar2.setProgress(0);
		mCCSB.setSeekBarStopChangeListener(this);
		mivColor.setOnClickListener(this);
		
		mSwitch1.setOnClickListener(this);
		
		mllTranslucent.setOnClickListener(null);
		mSwitch.setOnClickListener(this);
		mSeekBar.setOnSeekBarChangeListener(this);
		mSeekBar2.setOnSeekBarChangeListener(this);
		
		// 根据回显数据变更UI
		if (oldMap.size() > 0) {
			
			// Only an edited action (non-empty oldMap) replays values into the controls.
			updateView();
		}

	}

	/**
	 * 接受到新map，手动调UI
	 */
	@SuppressLint("NewApi")
	private void updateView() {
		// Values are parsed with toString, so they may arrive as Boolean/Integer or as their
		// string forms.
		Log.e(TAG, "updateView: "+oldMap );
		if (oldMap.containsKey("Power")) {
			boolean isSwitch = Boolean.parseBoolean(oldMap.get("Power").toString());
			if (isSwitch) {
				mllTranslucent.setVisibility(View.GONE);
			}else{
				mllTranslucent.setVisibility(View.VISIBLE);
			}
		}
		if (oldMap.containsKey("Hue")) {
			// A hue of 0 is treated as unset and leaves the ring at its default colour.
			int color = Integer.parseInt(oldMap.get("Hue").toString());
			if(color != 0){
				int innerColor = ToolUtils.getInnerColor(color);
				mCCSB.CALLED_FROM_ANGLE = false;
				mCCSB.setInnerColor(innerColor);
				myGrad.setColor(mCCSB.getInnerColor());
				
			}
		}
		if (oldMap.containsKey("ColorTemperature")) {
			mCCSB.setCircleColors(new int[]{0xffeaffff, 0xffebfbf4, 0xeee7c85f, 0xfffead0e, 0xeee7c85f, 0xffebfbf4, 0xffeaffff});
			mCCSB.setVisibility(View.GONE);
			mCCSB.setVisibility(View.VISIBLE);
			
			mivColor.setBackground(getResources().getDrawable(R.drawable.colours));
			mllSaturability.setVisibility(View.GONE);
			// Read from data, which holds the same copied values as oldMap at this point.
			int colorTemperature = (Integer) data.get("ColorTemperature");
			if(colorTemperature != 0){
				mCCSB.CALLED_FROM_ANGLE = false;
				int ringPosition=0;
				// Finds the index of the saved temperature in GosConstant.tems; if several match
				// the last wins, and no match leaves index 0.
				for(int j=0;j<8;j++){
					if(GosConstant.tems[j]==colorTemperature){
						ringPosition=j;
					}
				}
				// Inverse of the ring mapping in onStopTrackingTouch: index 0..3 maps to ring
				// 3..0, and index 4..7 maps to ring 15..12 (for example index 5 gives 19-5 = 14),
				// so reading the ring back returns the same tems entry.
				if(ringPosition<4){
					ringPosition=3-ringPosition;
				}else{
					ringPosition=19-ringPosition;
				}
				Log.e(TAG, "showUI: "+ringPosition);
				mCCSB.setProgress(ringPosition);
				// 延迟后再同步中心圆的颜色
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Posted 200 ms later so the ring has moved to its new progress before its
						// inner colour is copied to the preview.
						myGrad.setColor(mCCSB.getInnerColor());
					}
				}, 200);
				}
		}

		if (oldMap.containsKey("Brightness")) {
			int brightness = Integer.parseInt(oldMap.get("Brightness").toString());
			// Device value 1..254 is scaled back to 0..100 progress, the inverse of
			// onStopTrackingTouch: 127 gives (126*100/253)+1 = 49+1 = 50.
			if (brightness == 1 || brightness == 0) {
				mSeekBar.setProgress(0);
			} else {
				
				int temp_brightness = (brightness - 1) * 100 / 253 + 1;
				mSeekBar.setProgress(temp_brightness);
			}
		}
		if (oldMap.containsKey("Saturation")) {
			int saturation = Integer.parseInt(oldMap.get("Saturation").toString());
			if (saturation == 1 || saturation == 0) {
				mSeekBar2.setProgress(0);
			} else {
				// Same scaling as Brightness, for the saturation bar.
				int temp_Saturation = (saturation - 1) * 100 / 253 + 1;
				mSeekBar2.setProgress(temp_Saturation);
			}
		}
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflater factory that creates action menu item views itself so their text can be set to
		// white; other view names return null and fall back to normal inflation.
		getLayoutInflater().setFactory(new LayoutInflater.Factory() {
			@Override
			public View onCreateView(String name, Context context,
					AttributeSet attrs) {
				if (name
						.equalsIgnoreCase("com.android.internal.view.menu.ActionMenuItemView")) {
					try {
						LayoutInflater li = LayoutInflater.from(context);
						final View view = li.createView(name, null, attrs);
							if (view instanceof TextView) {
								TextView menuTv = (TextView) view;
								menuTv.setTextColor(getResources().getColor(R.color.white));
							}
						return view;
					} catch (InflateException e) {
						e.printStackTrace();
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
						}
					}
				return null;
				}
			});
		// The inflated save menu provides the R.id.save item handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.save, menu);
		return true;
		}
	/**
	 * The action values being built; every listener writes here and Save sends it.
	 */
	private ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<>();
	/**
	 * Values the action had before editing; non-empty means edit mode.
	 */
	private ConcurrentHashMap<String, Object> oldMap = new ConcurrentHashMap<>();

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.save: 
				Log.e(TAG, "onOptionsItemSelected: "+data);
				// A visible saturation bar means hue mode, so any colour temperature is dropped
				// and a hue is made sure of.
				if(mllSaturability.getVisibility() == View.VISIBLE){//饱和度
					if(data.get("ColorTemperature")!=null){
						data.remove("ColorTemperature");
					}
						if(data.get("Hue")==null){
							if(switchColor == 0){
								// With no ring release yet, the ring's current inner colour stands
								// in for the chosen colour.
								switchColor = mCCSB.getInnerColor();
							}
							int hue = (int) ToolUtils.getHue(switchColor);
							// Hue 0 is bumped to 1, the same rule as in onStopTrackingTouch, so a
							// chosen red is not read as unset.
							if(hue == 0){
								hue = hue + 1;
							}
							data.put("Hue", hue);
							
						}
				}else{//色温度
					// Temperature mode with no released ring value but a leftover Hue derives a
					// value from ring progress, for example progress 200 gives 200+0x49 = 273 and
					// progress 100 gives 0x146-100 = 226.
					if(data.get("ColorTemperature")==null && data.get("Hue") != null){
						int progress = mCCSB.getProgress();
						int cct = 0;
						if(progress>=127&&progress<=381){
							cct = progress+0x49;
						}else if(progress>=0&&progress<=126){
							cct = 0x146-progress;
						}else{
							cct = 0x344-progress;
						}
						
						Log.e(TAG, "onOptionsItemSelected: 这里应该赋值");
						data.put("ColorTemperature", cct);
					}
					
					// Hue and Saturation are removed so a temperature action never carries
					// hue-mode data.
					if(data.get("Hue")!=null){
						data.remove("Hue");
					}
					if(data.get("Saturation")!=null){
						data.remove("Saturation");
					}
				}
				// Power off overrides everything: all colour and brightness values are cleared and
				// only Power false is sent.
				if(mllTranslucent.getVisibility() == View.VISIBLE){
					boolean power = false;
					data.clear();
					
					data.put("Power", power);
				}
               // isClick is set only by the power-on button; without it an empty action is filled
               // with Power false before being sent.
               if(!isClick){
				   if(data.size()>0){
					   GizDeviceSceneItem sceneItem = null;
					   // A group takes precedence over a device when the scene item is built.
					   if (group != null) {
						   sceneItem = new GizDeviceSceneItem(group, data);
					   } else if (device != null) {
						   sceneItem = new GizDeviceSceneItem(device, data);
					   }
					   Intent intent = new Intent(this, DeviceSceneSettingActivty.class);
					   Bundle bundle = new Bundle();
					   bundle.putParcelable("sceneItem", sceneItem);
					   intent.putExtras(bundle);
					   // Tells the settings screen whether this action replaces an existing one or
					   // is new.
					   if (oldMap.size() > 0) {//根据是否修改来传递不同的信息过去
						   intent.putExtra("isEdit", true);
					   } else {
						   intent.putExtra("isEdit", false);
					   }
					   startActivity(intent);
				   }
				   else{
					   // Nothing was changed, so the action defaults to turning the target off.
					   data.put("Power", false);
					   GizDeviceSceneItem sceneItem = null;
					   if (group != null) {
						   sceneItem = new GizDeviceSceneItem(group, data);
					   } else if (device != null) {
						   sceneItem = new GizDeviceSceneItem(device, data);
					   }
					   Intent intent = new Intent(this, DeviceSceneSettingActivty.class);
					   Bundle bundle = new Bundle();
					   bundle.putParcelable("sceneItem", sceneItem);
					   intent.putExtras(bundle);
					   if (oldMap.size() > 0) {//根据是否修改来传递不同的信息过去
						   intent.putExtra("isEdit", true);
					   } else {
						   intent.putExtra("isEdit", false);
					   }
					   startActivity(intent);
				   }
			   }
               else{
				   // Power-on was pressed, so data is sent as is; it holds at least Power true
				   // unless the overlay branch above replaced it.
				   Log.e(TAG, "onOptionsItemSelected: 修改完"+data);
				   GizDeviceSceneItem sceneItem = null;
				   if (group != null) {
					   sceneItem = new GizDeviceSceneItem(group, data);
				   } else if (device != null) {
					   sceneItem = new GizDeviceSceneItem(device, data);
				   }
                   Intent intent = new Intent(this, DeviceSceneSettingActivty.class);
                   Bundle bundle = new Bundle();
                   bundle.putParcelable("sceneItem", sceneItem);
                   intent.putExtras(bundle);
                   if (oldMap.size() > 0) {//根据是否修改来传递不同的信息过去
                       intent.putExtra("isEdit", true);
                   } else {
                       intent.putExtra("isEdit", false);
                   }
                   startActivity(intent);
               }


				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
		}


	@Override
	public void setActionBar(Boolean HBE, Boolean DSHE, CharSequence Title) {
		// Colours the whole title white through a span before it is set on the action bar.
		SpannableString ssTitle = new SpannableString(Title);
		ssTitle.setSpan(
				new ForegroundColorSpan(getResources().getColor(R.color.white)),
				0, ssTitle.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		actionBar = getActionBar();
		actionBar.setHomeButtonEnabled(HBE);
		actionBar.setIcon(R.drawable.back_bt_);// 设置图标样式
		actionBar.setTitle(ssTitle);
		actionBar.setDisplayShowHomeEnabled(DSHE);
	}
	
	
	/**
	 * Becomes true on the first power-on click and stays true for the life of the activity.
	 */
	private boolean isClick = false;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivcolor: {
			// Switches between hue mode (saturation bar visible) and temperature mode, swapping
			// the ring palette and the toggle icon and resetting switchColor and the preview to
			// the ring's inner colour.
			if (mllSaturability.getVisibility() == View.VISIBLE) {
				mivColor.setBackground(getResources().getDrawable(R.drawable.colours));
				int progress = mCCSB.getProgress();
				Log.e(TAG, "onClick: 当前的进度"+progress);
				mllSaturability.setVisibility(View.GONE);
				mCCSB.setCircleColors(new int[]{0xffeaffff, 0xffebfbf4, 0xeee7c85f, 0xfffead0e, 0xeee7c85f, 0xffebfbf4, 0xffeaffff});
				mCCSB.setVisibility(View.GONE);
				mCCSB.setVisibility(View.VISIBLE);
				switchColor = mCCSB.getInnerColor();
				myGrad.setColor(mCCSB.getInnerColor());
			} else {
				Log.e(TAG, "onClick: 当前的进度---"+mCCSB.getProgress());
				mivColor.setBackground(getResources().getDrawable(R.drawable.warm));
				mllSaturability.setVisibility(View.VISIBLE);
				mCCSB.setCircleColors(new int[] { 0xff0000ff, 0xff00ffff, 0xff00ff00, 0xffffff00, 0xffff0000, 0xffff00ff, 0xff0000ff });
				mCCSB.setVisibility(View.GONE);
				mCCSB.setVisibility(View.VISIBLE);
				myGrad.setColor(mCCSB.getInnerColor());
				
				switchColor = mCCSB.getInnerColor();
			}
			
		}
			break;
		case R.id.ivSwitch: {

			// Power off writes Power false and shows the overlay, which makes Save send only Power
			// false.
			data.put("Power", false);
			mllTranslucent.setVisibility(View.VISIBLE);
			
		}
			break;
		case R.id.ivSwitch1: {
			// Power on writes Power true, hides the overlay and marks isClick for Save.
			isClick = true;
			data.put("Power", true);
			mllTranslucent.setVisibility(View.GONE);
		}
			break;
		default:
			break;
		}

	}
	/**
	 * Last colour picked on the ring, or the inner colour after a mode toggle; 0 means none yet
	 * and Save then reads the ring directly.
	 */
	int switchColor = 0;//存放圆点的颜色
	
	@Override
	public void onStopTrackingTouch(ColorCircularSeekBar view, int color) {
		// Stored before the view check so Save can derive a hue even when no hue was written.
		switchColor = color;
		switch (view.getId()) {
		case R.id.ccsb:
			if (mllSaturability.getVisibility() == View.VISIBLE) {//色盘
				
				myGrad.setColor(color);
				// The hue comes from ToolUtils.getHue, and 0 is raised to 1.
				int hue = (int) ToolUtils.getHue(color);
				if(hue == 0){
					hue = hue + 1;
				}
				data.put("Hue", hue);
			}else{
				myGrad.setColor(color);
				
				// Ring positions map to tems entries: 4..11 give tems[0..7], 0..3 give tems[3..0],
				// and 12..15 give tems[7..4] (for example ring 14 gives tems[5]).
				int ringPosition =mCCSB.getProgress();
				int cct = 0;
				if(ringPosition>=4&&ringPosition<=11){
					cct = GosConstant.tems[ringPosition-4];
				}else if(ringPosition>=0&&ringPosition<=3){
					cct = GosConstant.tems[3-ringPosition];
				}else{
					cct = GosConstant.tems[19-ringPosition];
				}
				data.put("ColorTemperature", cct);
			}
			
			break;
		default:
			break;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		switch (seekBar.getId()) {
		case R.id.msb1://亮度
			lighteness = seekBar.getProgress();
			// Progress 0..100 is scaled to the device range 1..254: 0 gives 1, 50 gives
			// 12650/100+1 = 127, 100 gives 254.
			int Brightness = lighteness * 253 / 100 + 1;
			data.put("Brightness", Brightness);
			
			break;
		case R.id.msb2:
				saturation = seekBar.getProgress();
				// Same 1..254 scaling as Brightness, applied to the saturation bar.
				int Saturation = saturation * 253 / 100 + 1;
				data.put("Saturation", Saturation);
			break;

		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = false;

		// Back closes with a slide animation; other keys return false without calling the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			handled = true;
		}
		return handled;
	}
//自定义的alert
	protected void quitAlert(String content, final Intent intent) {
		AlertDialog dialog;
		// The dialog is shown before its window content is replaced with the alert_gos_quit
		// layout, and the text view and buttons are looked up from that layout.
		EditText text = new EditText(this);
		dialog = new AlertDialog.Builder(this).setView(text).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.alert_gos_quit);
		LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
		LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
		TextView tvContent = (TextView) window.findViewById(R.id.tv_prompt);
		tvContent.setText(content);//加载了显示的控件，并给定一个文本
		llNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Either button only cancels the dialog.
				dialog.cancel();
			}
		});

		llSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	@Override
	public void onStopTrackingTouch(ColorCircularSeekBar2 view, int color) {
		// The second ring type's release is accepted but produces no action data.
		switch (view.getId()) {
		default:
			break;
		}
		
	}
	
}
