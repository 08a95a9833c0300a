/*
 * Settings screen for one device group on a central-control device. It lets the user rename or
 * delete the group, open its device-selection and timed-task screens, and manage one
 * delay-shutdown scheduler through a switch. onResume scans the gateway's schedulers for any whose
 * tasks target this group and collects them in schedulers. The delay-type one among them becomes
 * gateway. Deletion is a chain: message 222 deletes the first collected scheduler, each successful
 * scheduler-list callback sends 222 again, and once none remain the group is removed. The
 * group-center callback then returns result 444 and finishes. Delay create and edit go through the
 * hour wheel dialog, and their results arrive through the scheduler listeners.
 */
package com.gizwits.centerControl.group;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.jalravel.yunyou.R;
import com.gizwits.centerControl.time.HourWheelDialog;
import com.gizwits.centerControl.time.TimeTaskActivity;
import com.gizwits.deviceControl.GosDeviceControlBaseActivity;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceGroupCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerSuper;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizSchedulerType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceGroupCenterListener;
import com.gizwits.gizwifisdk.listener.GizDeviceGroupListener;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerCenterListener;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerGatewayListener;
import com.gizwits.opensource.appkit.CommonModule.GosDeploy;
import com.gizwits.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Acts as its own click and checked-change listener; initEvent attaches both to the rows and the
 * switch.
 */
public class GroupSettingActivity extends GosDeviceControlBaseActivity implements OnClickListener, CompoundButton.OnCheckedChangeListener {
	private final static String TAG = "GroupSettingActivity";
	private RelativeLayout rlDelayShutdown, rlTimedTask, rlEditName, rlGroupDevice, rlDelete;
	private Switch sbDeviceStatus;
	private HourWheelDialog timeDialog;
	private GizWifiCentralControlDevice centralControlDevice;//中控设备
	private GizDeviceGroup group;
	/**
	 * The delay-type scheduler found for this group, or null when there is none; null makes the
	 * dialog's confirm create a scheduler instead of editing this one.
	 */
	private GizDeviceSchedulerGateway gateway = null;
	private List<GizDeviceSchedulerGateway> times;//记录本地的多个所有的
	/**
	 * Set when a create request is sent. It is cleared by a successful list update that contains a
	 * delay scheduler for this group, or by a failed one, which also shows a toast and turns the
	 * switch off.
	 */
	private boolean isCreate;
	private String productKey;
	/**
	 * Every scheduler with a task aimed at this group, rebuilt on each scan; the deletion chain
	 * always removes the element at index 0.
	 */
	private List<GizDeviceSchedulerSuper> schedulers = new ArrayList<>();
	/**
	 * Set once the user confirms deletion; the group is removed and the screen finished only while
	 * this is true.
	 */
	private boolean isDelete = false;
	/**
	 * True while the scheduler-deletion chain runs, so each successful list callback sends message
	 * 222 again.
	 */
	private boolean isDeleteScheduler = false;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// Deletes only the head of schedulers. The next successful list callback rebuilds
				// the list and resends 222, so two matching schedulers mean two deletes and then
				// removeGroup.
				case 222:
					if (schedulers.size() > 0) {
						GizDeviceSchedulerCenter.deleteScheduler(null, null, centralControlDevice, schedulers.get(0));
					} else {
						// Chain finished: nothing left for this group, so the group itself can go
						// if deletion was confirmed.
						isDeleteScheduler = false;
						if (isDelete) {
							//删除组
							GizDeviceGroupCenter.removeGroup(centralControlDevice, group);
						}
					}
					break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_setting);
		setActionBar(true, true, getString(R.string.group_setting));
		group = getIntent().getParcelableExtra("group");
		centralControlDevice = getIntent().getParcelableExtra("centerControl");
		initView();
		initEvent();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Listeners are registered here rather than in onCreate, so callbacks reach this screen
		// again each time it returns to the foreground.
		GizDeviceGroupCenter.setListener(groupCenterListener);
		if (group != null) {
			// The group type doubles as the product key handed to SelectDeviceActivity.
			productKey = group.getGroupType();
			group.setListener(groupListener);
			Log.e(TAG, "onResume:地址 " + this);
			GizDeviceSchedulerCenter.setListener(schedulerCenterListener);
			// Stays true unless a delay scheduler for this group is found; if so, gateway is
			// cleared and the switch turned off after the scan.
			boolean isNull = true;
			times = GizDeviceSchedulerCenter.getSchedulerListGateway(centralControlDevice);
			schedulers.clear();
			if (times != null) {
				for (int i = 0; i < times.size(); i++) {
					GizDeviceSchedulerGateway schedulerSuper = times.get(i);
					if (schedulerSuper.getTaskList() != null) {
						List<GizDeviceSchedulerTask> taskList = schedulerSuper.getTaskList();
						Log.e(TAG, "didUpdateSchedulers111111111: " + taskList);
						for (GizDeviceSchedulerTask task : taskList) {
							if (group != null) {
								GizDeviceGroup group1 = task.getGroup();
								if (group1 != null) {
									Log.e(TAG, "didUpdateSchedulers----: " + group1.getGroupID() + "-------" + group.getGroupID());
									// A task counts only when both the group ID and the group name
									// equal this group's.
									if (group1.getGroupID().equals(group.getGroupID())
											&& group1.getGroupName().equals(group.getGroupName())) {
										schedulers.add(schedulerSuper);
										if (schedulerSuper.getSchedulerType() == GizSchedulerType.GizSchedulerDelay) {
											isNull = false;
											gateway = schedulerSuper;
											// setChecked fires onCheckedChanged when the state
											// changes. Because gateway is assigned first, that
											// path calls enableScheduler with the value just read.
											sbDeviceStatus.setChecked(gateway.getEnabled());
											gateway.setListener(schedulerGateWayListener);
										}
									}
								}
							}
						}
					}
				}
			}
			if (isNull) {
				gateway = null;
				sbDeviceStatus.setChecked(false);
			}
			Log.e(TAG, "onResume: ");
		}
	}

	private void initEvent() {
		// The scheduler rows are shown only when the app config enables the scheduler module;
		// their click listeners are attached either way.
		if (GosDeploy.appConfig_SchedulerModule()) {
			rlTimedTask.setVisibility(View.VISIBLE);
			rlDelayShutdown.setVisibility(View.VISIBLE);
		} else {
			rlTimedTask.setVisibility(View.GONE);
			rlDelayShutdown.setVisibility(View.GONE);
		}
		rlDelayShutdown.setOnClickListener(this);
		rlTimedTask.setOnClickListener(this);
		rlEditName.setOnClickListener(this);
		rlGroupDevice.setOnClickListener(this);
		rlDelete.setOnClickListener(this);
		sbDeviceStatus.setOnCheckedChangeListener(this);
	}

	private void initView() {
		rlDelayShutdown = (RelativeLayout) findViewById(R.id.rlDelayShutdown);
		rlTimedTask = (RelativeLayout) findViewById(R.id.rlTimedTask);
		rlEditName = (RelativeLayout) findViewById(R.id.rlEditName);
		rlGroupDevice = (RelativeLayout) findViewById(R.id.rlGroupDevice);
		rlDelete = (RelativeLayout) findViewById(R.id.rlDelete);
		sbDeviceStatus = (Switch) findViewById(R.id.sbDeviceStatus);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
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
				if (!ToolUtils.noDoubleClick()) {
					return;
				}
				Log.e(TAG, "onClick: -------------------");
				alertEditName(this, group.getGroupName());
				break;
			case R.id.rlDelete:
				if (!ToolUtils.noDoubleClick()) {
					return;
				}
				alertDelete(this, getString(R.string.delete_group_title), getString(R.string.delete_group_content));
				break;
			case R.id.rlDelayShutdown:
				// The delay is stored in seconds. For example, 5400 gives hour 1 and min 30; with
				// no gateway the wheel starts at 0:00.
				int hour = 0, min = 0;
				if (gateway != null) {
					int time = gateway.getDelayTime();
					Log.e(TAG, "onClick: " + time);
					hour = time / 3600;
					min = (time - hour * 3600) / 60;
				}
				// The first time, showDialog builds the dialog; after that the same dialog is
				// re-initialised and shown again.
				if (timeDialog == null) {
					// With zero hours and positive minutes, one minute is subtracted before the
					// wheel is set. For example, 1800 s gives (0, 30) and the picker receives (0,
					// 29); other cases pass through unchanged.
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
				// Only the group goes to the timed-task screen.
				Intent intent1 = new Intent(this, TimeTaskActivity.class);
				Bundle bundle1 = new Bundle();
				bundle1.putParcelable("group", group);
				intent1.putExtras(bundle1);
				startActivity(intent1);
				break;
			case R.id.rlGroupDevice:
				if (!ToolUtils.noDoubleClick()) {
					return;
				}
				Intent intent = new Intent(this, SelectDeviceActivity.class);
				Bundle bundle = new Bundle();
				// The device-selection screen gets the central device, the group and the product
				// key.
				bundle.putParcelable("device", centralControlDevice);
				bundle.putParcelable("group", group);
				intent.putExtra("productKey", productKey);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
		}
	}

	/**
	 * A throwaway EditText is set before create so the alert window does not block the soft
	 * keyboard. The real layout replaces it through setContentView after show.
	 */
	private void alertEditName(Context context, String name) {
		Dialog dialog = new AlertDialog.Builder(context)
				.setView(new EditText(context)).create();
		dialog.setCanceledOnTouchOutside(false);

		dialog.show();
		Log.e(TAG, "onClick: 111111111111-------------------");
		Window window = dialog.getWindow();
		window.setContentView(R.layout.alert_gos_edit_name);
		final TextView tvTitle = (TextView) window
				.findViewById(R.id.tvTitle);
		tvTitle.setText(getString(R.string.edit_group_name));
		final EditText remarkname = (EditText) window
				.findViewById(R.id.remarkname);
		remarkname.setText(name);
		// After 500 ms the field is focused on the UI thread through post and the soft keyboard
		// toggled; the timer then cancels itself.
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
				InputMethodManager inputManager = (InputMethodManager) remarkname.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput(0,
						InputMethodManager.HIDE_NOT_ALWAYS);
				etTimer.cancel();
			}
		}, 500);
		Log.e(TAG, "onClick: 2222222222-------------------");
		LinearLayout llyes = (LinearLayout) window.findViewById(R.id.llSure);
		LinearLayout llno = (LinearLayout) window.findViewById(R.id.llNo);
		llno.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// One-element array so the anonymous listener can write the trimmed name.
		final String[] name1 = {""};
		llyes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input makes confirm do nothing and leaves the dialog open.
				if (!remarkname.getText().toString().isEmpty()) {
					name1[0] = remarkname.getText().toString();
					// Characters from 32 to 122 count as width 1 and all others as 2. Once the
					// width exceeds 16, the name is cut before index i. For example, 15 ASCII
					// letters plus one Chinese character reaches 17 at i = 15 and is cut to the 15
					// letters.
					int nameWidth = 0;
					for (int i = 0; i < name1[0].length(); i++) {
						char charAt = name1[0].charAt(i);
						if (charAt >= 32 && charAt <= 122) {
							nameWidth += 1;
						} else {
							nameWidth += 2;
						}
						if (nameWidth > 16) {
							name1[0] = name1[0].substring(0, i);
						}
					}
					// The progress dialog stays up until didUpdateGroupInfo reports the rename
					// result.
					progressDialog.show();
					group.editGroupInfo(name1[0]);
					Log.e(TAG, "onClick: " + group);
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * 删除组的确认对话框
	 */
	protected void alertDelete(Context context, String title, String content) {
		// Uses the same placeholder-view-then-setContentView pattern as the rename dialog.
		Dialog dialog = new AlertDialog.Builder(context)
				.setView(new EditText(context)).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.alert_gos_quit);
		LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
		LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
		final TextView tvContent = (TextView) window.findViewById(R.id.tv_prompt);
		TextView tvTitle = (TextView) window.findViewById(R.id.textView3);
		tvTitle.setText(title);
		tvContent.setText(content);
		llNo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		llSure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// isDelete must be set before the chain starts so the final group-update callback
				// finishes the screen.
				isDelete = true;
				deleteScheduler();
			}
		});
	}

	/**
	 * With matching schedulers, starts the 222 chain that removes them before the group. With
	 * none, removes the group directly.
	 */
	private void deleteScheduler() {
		if (schedulers.size() > 0) {
			isDeleteScheduler = true;
			handler.sendEmptyMessage(222);
		} else {
			Log.e(TAG, "deleteScheduler: 直接删除");
			GizDeviceGroupCenter.removeGroup(centralControlDevice, group);
		}
	}

	/**
	 * On success, only a pending deletion leads to result 444 and finish; other successful updates
	 * are ignored. A failure shows the SDK error text.
	 */
	GizDeviceGroupCenterListener groupCenterListener = new GizDeviceGroupCenterListener() {

		@Override
		public void didUpdateGroups(GizWifiDevice groupOwner, GizWifiErrorCode result, List<GizDeviceGroup> groupList) {
			if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
				Log.e(TAG, "didUpdateGroups:执行了多次吗 " + groupList.size());
				if (isDelete) {
					isDelete = false;
					Log.e(TAG, "didUpdateGroups: 跳转界面");
					setResult(444);
					finish();
				}
			} else {
				Log.e(TAG, "didUpdateGroups: " + result);
				Toast.makeText(GroupSettingActivity.this, toastError(result), toastTime).show();
			}
		}
	};

	/**
	 * Reports only the rename result: the progress dialog is always dismissed, and a failure shows
	 * a toast.
	 */
	GizDeviceGroupListener groupListener = new GizDeviceGroupListener() {
		@Override
		public void didUpdateGroupInfo(GizDeviceGroup group, GizWifiErrorCode result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			Log.e(TAG, "didUpdateGroupInfo: 修改组名称");
			if (result != GizWifiErrorCode.GIZ_SDK_SUCCESS) {
				Log.e(TAG, "didUpdateGroupInfo: " + result);
				Toast.makeText(GroupSettingActivity.this, getString(R.string.group_setting_failed), toastTime).show();
			}
		}

		@Override
		public void didUpdateGroupDevices(GizDeviceGroup group, GizWifiErrorCode result, List<GizWifiDevice> groupDeviceList) {
			super.didUpdateGroupDevices(group, result, groupDeviceList);
			if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {

			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulled here; the rename callback checks for null before dismissing.
		progressDialog = null;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
			case R.id.sbDeviceStatus:
				Log.e(TAG, "onCheckedChanged: " + isChecked);
				if (gateway != null) {
					gateway.enableScheduler(isChecked, 0);
				} else {
					if (isChecked) {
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
	 * Builds a fresh dialog each call; the wheel is initialised after show, and the button
	 * handlers are then looked up in the dialog's window.
	 */
	private void showDialog(int h, int m) {
		timeDialog = new HourWheelDialog(this, this, R.style.CustomDialog);
		timeDialog.show();
		timeDialog.wheelMainDate.initDateTimePicker(h, m);
		Window window = timeDialog.getWindow();
		window.findViewById(R.id.tvCancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				timeDialog.dismiss();
				// With no scheduler, the switch was turned on only to open this dialog, so
				// cancelling turns it back off.
				if (gateway == null) {
					sbDeviceStatus.setChecked(false);
				}
			}
		});
		window.findViewById(R.id.tvConfirm).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The wheel returns "h:m", converted to seconds; for example, "1:30" gives (60 +
				// 30) * 60 = 5400.
				String[] s = timeDialog.wheelMainDate.getTime().split(":");
				int hour = Integer.parseInt(s[0]);
				int min = Integer.parseInt(s[1]);
				int num = (hour * 60 + min) * 60;
				Log.e(TAG, "onClick: " + num);
				ConcurrentHashMap<String, Object> command = new ConcurrentHashMap<>();
				// The single task turns Power off for the whole group when the delay ends.
				command.put("Power", false);
				List<GizDeviceSchedulerTask> taskList = new ArrayList<>();
				GizDeviceSchedulerTask task = new GizDeviceSchedulerTask(group, command);
				taskList.add(task);
				//延时关机定时器
				if (gateway == null) {
					// Marks a pending create so a failed list update can show the error and reset
					// the switch.
					isCreate = true;
					GizDeviceSchedulerGateway schedulerGateWay = new GizDeviceSchedulerGateway(num);
					GizDeviceSchedulerCenter.createScheduler(null, null, centralControlDevice, schedulerGateWay, taskList);
				} else {
					// An existing scheduler is re-enabled and given the new delay, then saved as a
					// delay type.
					gateway.setEnabled(true);
					gateway.setDelayTime(num);
					gateway.editSchedulerInfo(GizSchedulerType.GizSchedulerDelay);
				}
				timeDialog.dismiss();
			}
		});
	}

	/**
	 * Rescans the updated list the same way onResume does, and casts every entry to a gateway
	 * scheduler.
	 */
	private GizDeviceSchedulerCenterListener schedulerCenterListener = new GizDeviceSchedulerCenterListener() {
		@Override
		public void didUpdateSchedulers(GizWifiDevice schedulerOwner, GizWifiErrorCode result, List<GizDeviceSchedulerSuper> schedulerList) {
			super.didUpdateSchedulers(schedulerOwner, result, schedulerList);
			Log.e(TAG, "---------------------------" + result);
			if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
				if (schedulerList != null) {
					boolean isNull = true;
					Log.e(TAG, "------------12345678---------------" + schedulerList.size());
					schedulers.clear();
					for (int i = 0; i < schedulerList.size(); i++) {
						GizDeviceSchedulerGateway schedulerSuper = (GizDeviceSchedulerGateway) schedulerList.get(i);
						Log.e(TAG, "didUpdateSchedulers:------- " + schedulerSuper.getSchedulerID());
						if (schedulerSuper.getTaskList() != null) {
							List<GizDeviceSchedulerTask> taskList = schedulerSuper.getTaskList();
							Log.e(TAG, "didUpdateSchedulers111111111: " + taskList);
							for (GizDeviceSchedulerTask task : taskList) {
								if (group != null) {
									GizDeviceGroup group1 = task.getGroup();
									if (group1 != null) {
										Log.e(TAG, "didUpdateSchedulers----: " + group1.getGroupID() + "-------" + group.getGroupID());
										if (group1.getGroupID().equals(group.getGroupID())
												&& group1.getGroupName().equals(group.getGroupName())) {
											schedulers.add(schedulerSuper);
											if (schedulerSuper.getSchedulerType() == GizSchedulerType.GizSchedulerDelay) {
												isCreate = false;
												isNull = false;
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
					// Continues the deletion chain; the next 222 sees the rebuilt schedulers.
					if (isDeleteScheduler) {
						handler.sendEmptyMessage(222);
					}
					if (isNull) {
						gateway = null;
						sbDeviceStatus.setChecked(false);
					}
				}
			} else {
				// On failure, a toast appears only for an ongoing deletion or a pending create.
				if (isDeleteScheduler) {
					Toast.makeText(GroupSettingActivity.this, getString(R.string.not_delete), Toast.LENGTH_SHORT).show();
				}
				if (isCreate) {
					Toast.makeText(GroupSettingActivity.this, getString(R.string.delay_failed), toastTime).show();
					isCreate = false;
					// gateway is still null here, so this setChecked(false) passes through
					// onCheckedChanged without effect.
					sbDeviceStatus.setChecked(false);
				}
			}
		}
	};


	private GizDeviceSchedulerGatewayListener schedulerGateWayListener = new GizDeviceSchedulerGatewayListener() {
		/**
		 * 修改定时(闹钟)后的回调
		 *
		 * @param scheduler
		 *            修改的定时
		 * @param result
		 *            结果, 取值参照 GizWifiErrorCode
		 */
		@Override
		public void didUpdateSchedulerInfo(GizDeviceSchedulerGateway scheduler, GizWifiErrorCode result) {
			super.didUpdateSchedulerInfo(scheduler,result);
			if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
				// Compared by reference, so updates for any scheduler other than the current
				// gateway are ignored.
				if (scheduler == gateway) {
					Log.e(TAG, "didUpdateSchedulerInfo: 修改成功" + scheduler.getEnabled());
					sbDeviceStatus.setChecked(scheduler.getEnabled());
				}
			} else {
				if (scheduler == gateway) {
					Log.e(TAG, "保存失败的原因是: " + result);
					Toast.makeText(GroupSettingActivity.this, getString(R.string.delay_failed), toastTime).show();
				}
			}
		}


		/**
		 * 启用定时(闹钟)后的回调
		 *
		 * @param scheduler 启用的定时
		 * @param result    结果, 取值参照 GizWifiErrorCode
		 */
		@Override
		public void didEnableScheduler(GizDeviceSchedulerGateway scheduler, GizWifiErrorCode result, int sn) {
			super.didEnableScheduler(scheduler,result,sn);
			// On success the switch mirrors the scheduler's enabled state; a failure only shows a
			// toast.
			if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
				Log.e(TAG, "didEnableScheduler: " + scheduler.getEnabled());
				sbDeviceStatus.setChecked(scheduler.getEnabled());
			} else {
				Toast.makeText(GroupSettingActivity.this, getString(R.string.delay_failed), toastTime).show();
			}
		}
		};
}
