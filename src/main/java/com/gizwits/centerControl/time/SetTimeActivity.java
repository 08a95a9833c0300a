/*
 * Screen for creating or editing one gateway scheduler that switches a device or group on or off
 * at a chosen time, once on a date or repeating by weekday or by day of month. onCreate reads the
 * launching extras, finds the views, then seeds the time wheel, date, repetition and power labels
 * from an existing scheduler or from the next minute. The repetition and task screens return their
 * choices through onActivityResult into the fields select, date, weekDays and monthDays, and a
 * static Handler shifts the one-time date by a day. Saving either creates a scheduler through the
 * scheduler center or edits the existing one's info and then its tasks. The SDK listeners close
 * the loading dialog and finish the screen on success.
 */
package com.gizwits.centerControl.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalravel.yunyou.R;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerSuper;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizScheduleWeekday;
import com.gizwits.gizwifisdk.enumration.GizSchedulerType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerCenterListener;
import com.gizwits.gizwifisdk.listener.GizDeviceSchedulerGatewayListener;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.opensource.appkit.OTAModule.LoadingDialog;
import com.gizwits.utils.ToolUtils;
import com.gizwits.view.wheelview.ScreenInfo;
import com.gizwits.view.wheelview.WheelMain1;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设置定时任务界面
 */
public class SetTimeActivity extends GosBaseActivity implements View.OnClickListener {
	private static final String TAG = "SetTimeActivity";
	/**
	 * Time-of-day picker; getTime() returns the picked time as "HH:mm", which later code splits on
	 * ':'.
	 */
	private WheelMain1 wheelMainDate;
	private RelativeLayout rlTimeTask, rlRepetition,rlDelete;
	private LinearLayout llWheelView;
	private GizWifiDevice mDevice;
	private GizDeviceGroup mGroup;
	/**
	 * When true, initEvent resets the repetition kind to one-time.
	 */
	private Boolean isCreate;
	/**
	 * Public and static; true when the one-time schedule falls on the next day. Set by the
	 * handler, initEvent and the repetition click.
	 */
	public static boolean isAdd = false;
	private TextView tvState;
	/**
	 * Label text returned by the task screen; power is later derived by comparing tvState's text
	 * with the turn_on string.
	 */
	private String state;
	/**
	 * Static so the static handler can rewrite it; it holds the view of the most recently created
	 * instance.
	 */
	private static TextView tvTime;
	/**
	 * Non-null only while the active repetition is weekly (select 2 to 5); onActivityResult clears
	 * it when another kind is chosen.
	 */
	private List<GizScheduleWeekday> weekDays;
	/**
	 * Non-null only while the active repetition is by day of month; save and back checks use its
	 * nullness to tell the kind.
	 */
	private ArrayList<Integer> monthDays;
	private LoadingDialog loadingDialog;
	private GizWifiCentralControlDevice centralControlDevice;
	private GizDeviceSchedulerGateway schedulerGateway;
	/**
	 * Set once a create request is sent, so a successful center callback shows the success toast
	 * and finishes.
	 */
	private boolean isFinish = false;
	/**
	 * Weekday names indexed by the same number passed to GizScheduleWeekday.valueOf.
	 */
	private String[]week;
	private List<GizDeviceSchedulerTask> taskList ;
	/**
	 * Baseline weekdays loaded from the existing scheduler, compared on back and save to detect
	 * edits.
	 */
	private List<GizScheduleWeekday>oldweekDays;
	/**
	 * Power value found in the existing scheduler's tasks; a differing tvState marks the tasks as
	 * changed.
	 */
	private boolean oldState = true;
	private ArrayList<Integer>oldmonthDays;
	/**
	 * Loaded one-time date in "yyyy/MM/dd", the same form as date, so the two compare as strings.
	 */
	private String oldDate;
	/**
	 * Set when the power task differs or has to be rebuilt; it is never reset, and after a
	 * successful info edit it makes the tasks be edited too.
	 */
	private boolean isTask = false;
	/**
	 * Repetition kind the scheduler had when opened; when it equals select, back and save compare
	 * details instead of treating any data as a change.
	 */
	private int oldSelect = 1;
	/**
	 * Repetition kind: 1 one-time, 2 every day, 3 working days, 4 weekend, 5 custom weekly or
	 * monthly. Static so the handler can read it.
	 */
	private static int select = 1;
	/**
	 * One-time date as "yyyy/MM/dd"; null when the schedule repeats.
	 */
	private static String date;
	/**
	 * Messages with what 1 mark the schedule as next-day and move a label showing today to
	 * tomorrow; what 2 does the reverse. Any other what leaves isAdd alone.
	 */
	public static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					isAdd = true;
				}else if (msg.what == 2){
					isAdd = false;
				}
			// Only a one-time schedule has a date to shift; repeating kinds just record isAdd.
			if (select == 1) {			
			Calendar c = Calendar.getInstance();
			c.setTime(new Date());
			Date time = c.getTime();
			// content1 is today and content is tomorrow, both "yyyy/MM/dd", matching how tvTime
			// and date store one-time dates.
			Format f = new SimpleDateFormat("yyyy/MM/dd");
			String content1 = f.format(time);
			c.add(Calendar.DATE, 1);
			time = c.getTime();
			String content = f.format(time);
			Log.e(TAG, "handleMessage: "+content1+"------"+msg.what );
			switch (msg.what) {
			case 1:
				// Moves only a label that shows today, so a second what-1 message never pushes the
				// date two days ahead.
				if (tvTime.getText().toString().equals(content1)) {
					tvTime.setText(content);
					date = content;
				}
				break;
			case 2:
				// Likewise only a label showing tomorrow goes back to today; a label holding any
				// other chosen date is kept.
				if (tvTime.getText().toString().equals(content)) {
					tvTime.setText(content1);
					date = content1;
				}

			default:
				break;
			}
			}
		};
		
	};


	/**
	 * Order matters: initData reads the extras, initView binds the views, and initEvent needs both
	 * to fill the labels and build the wheel.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_time);
		initData();
		initView();
		initEvent();

	}


	/**
	 * The launching intent must carry extras; device or group is the task target, and
	 * schedulerGateway is present only when editing.
	 */
	private void initData() {
		week = getResources().getStringArray(R.array.week);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		mDevice = bundle.getParcelable("device");
		mGroup = bundle.getParcelable("group");
		isCreate = bundle.getBoolean("isCreate", false);
		centralControlDevice = bundle
				.getParcelable("centralControlDevice");
		schedulerGateway = bundle
				.getParcelable("schedulerGateway");
		Log.e(TAG, "onCreate: "+centralControlDevice );
		// Registers this screen's listener on the static scheduler center, which reports create
		// and delete results.
		GizDeviceSchedulerCenter.setListener(listener);
		if (schedulerGateway != null) {
			Log.e(TAG, "onCreate: "+schedulerGateway.getTime() );
			// Info and task edit results arrive through this listener, so it is attached only when
			// an existing scheduler is edited.
			schedulerGateway.setListener(schedulerGateWayListener);

		}
	}


	/**
	 * Resets the static state left by an earlier instance, then loads the existing scheduler or
	 * sets defaults, and finally builds the wheel at oldhour:oldminute.
	 */
	private void initEvent() {
		rlRepetition.setOnClickListener(this);
		rlTimeTask.setOnClickListener(this);
		rlDelete.setOnClickListener(this);
		// isAdd and date are static, so they are cleared here before being set again from the
		// scheduler or the current time.
		isAdd = false; 
		date = null;
		if (isCreate) {
			select = 1;
		}
		String content = "";
		if (schedulerGateway != null) {
			if (schedulerGateway.getTaskList() != null) {
				List<GizDeviceSchedulerTask> taskList = schedulerGateway
						.getTaskList();
				Log.e(TAG, "initEvent: "+taskList );
				for (GizDeviceSchedulerTask task : taskList) {
					ConcurrentHashMap<String, Object> map = task.getData();
					// Each task carrying a "Power" value sets the label and oldState; with several
					// tasks the last one wins.
					if (map != null && map.get("Power") != null) {
						if ((Boolean) map.get("Power")) {
							oldState = true;
							tvState.setText(getString(R.string.turn_on));
						} else {
							oldState = false;
							tvState.setText(getString(R.string.turn_off));
						}
					}
				}
			}
			String time = schedulerGateway.getTime();
			Log.e(TAG, "schedulerGateway  getWeekdays: "+ schedulerGateway.getWeekdays());
			Log.e(TAG, "schedulerGateway  getMonthDays: "+ schedulerGateway.getMonthDays());
			if (time != null) {
				// The scheduler time is "HH:mm", so it splits into hour and minute for the wheel's
				// start and the change checks.
				String[] s = time.split(":");
				oldhour = Integer.parseInt(s[0]);
				oldminute = Integer.parseInt(s[1]);
			}
			schedulerGateway.getTaskList();
			GizSchedulerType schedulerType = schedulerGateway
					.getSchedulerType();
			// The scheduler type decides which of date, weekDays or monthDays gets filled and
			// which select value the screen shows.
			switch (schedulerType) {
			case GizSchedulerOneTime:
				select = 1;
				oldSelect = 1;
				String date1 = schedulerGateway.getDate();
				Log.e(TAG, "schedulerGateway  initData: "+date1 );
				if (date1 != null) {

					// Today's date and time in the same forms as the stored values, so
					// compareDate1 and compareTime can parse both sides.
					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-MM-dd");
					SimpleDateFormat formatter1 = new SimpleDateFormat("HH:mm");
					String currentDate = formatter.format(new Date());
					String currentTime = formatter1.format(new Date());
					// The stored date is split on '-' and its month and day are zero-padded, so
					// month 3 becomes "03" and day 12 stays "12".
					String[] s = date1.split("-");
					int year = Integer.parseInt(s[0]);
					String strYear = year + "";
					int month = Integer.parseInt(s[1]);
					String strMonth;
					if (month <= 9) {
						strMonth = "0" + month;
					} else {
						strMonth = String.valueOf(month);
					}
					int day = Integer.parseInt(s[2]);

					String strDay;
					if (day <= 9) {
						strDay = "0" + day;
					} else {
						strDay = String.valueOf(day);
					}
					// Kept in slash form so it matches date when back or save compare them.
					oldDate = year+"/"+strMonth+"/"+strDay;
					String setDate = strYear + "-" + strMonth + "-" + strDay;
					Log.e(TAG, "设置的时间: "+ setDate);
					Log.e(TAG, "当前的时间: "+ currentDate);
					// When today is on or after the stored date, the shown date is rebased:
					// tomorrow if the time already passed today, otherwise today.
					if (compareDate1(currentDate, setDate)) {
						// Example: now 14:05 and scheduled 09:00 gives true, so a schedule due
						// today, or overdue, is shown for tomorrow with isAdd true.
						if (compareTime(currentTime, time)) {
							
							Calendar c = Calendar.getInstance();
							c.setTime(new Date());
							c.add(Calendar.DATE, 1);
							Date time1 = c.getTime();
							Format f = new SimpleDateFormat("yyyy/MM/dd");
							date = f.format(time1);
							content = f.format(time1);
							isAdd = true;
						}else {
							Calendar c = Calendar.getInstance();
							c.setTime(new Date());
							Date time1 = c.getTime();
							Format f = new SimpleDateFormat("yyyy/MM/dd");
							date = f.format(time1);
							content = f.format(time1);
							isAdd = false;
						}
					} else {
						// A future date is kept as stored; isAdd still reflects only whether the
						// time of day has passed.
						if (compareTime(currentTime, time)) {
							isAdd = true;
						}else {
							isAdd = false;
						}
						date = year+"/"+strMonth+"/"+strDay;
						content = year+"/"+strMonth+"/"+strDay;
					}
				}
				break;
			case GizSchedulerWeekRepeat:
				ArrayList<String> weeks = new ArrayList<String>();
				if (week != null) {
					weekDays = schedulerGateway.getWeekdays();
					// Both fields point at the same list until onActivityResult replaces weekDays
					// with a new one.
					oldweekDays = weekDays;
					for (int i = 0; i < weekDays.size(); i++) {
						GizScheduleWeekday weekday = weekDays.get(i);
						for (int j = 0; j < 7; j++) {
							if (weekday.equals(GizScheduleWeekday.valueOf(j))) {
								weeks.add(week[j]);
							}
						}
					}
					// Exactly Saturday and Sunday counts as the weekend kind.
					if (weekDays.size() == 2 && weekDays.contains(GizScheduleWeekday.GizScheduleSaturday) && weekDays.contains(GizScheduleWeekday.GizScheduleSunday)) {
						content = getString(R.string.weekend);
						select = 4;
						oldSelect = 4;
					}
					// Five days are the working-day kind only when all fall in valueOf(1) to
					// valueOf(5). Otherwise select becomes 5, and because content stays empty the
					// fallback below also sets oldSelect.
					if (weekDays.size() == 5) {
						int matches = 0;
						for (int i = 0; i < 5; i++) {
							// Counts in matches how many of the five days fall in valueOf(1) to
							// valueOf(5); it reaches 5 only if all of them do, assuming no repeats.
							for (int j = 1; j <6; j++) {
								if (weekDays.get(i).equals(GizScheduleWeekday.valueOf(j))) {
									matches++;
								}
							}
						}
						if (matches==5) {
							select = 3;
							oldSelect = 3;
							content = getString(R.string.workingday);
						}else {
							select = 5;
						}
					}
					// Seven weekdays is the every-day kind; sizes 2, 5 and 7 never overlap, so at
					// most one of these checks sets content.
					if(weekDays.size() == 7){
						select = 2;
						oldSelect = 2;
						content = getString(R.string.everyday);
					}
					// Any weekday set not matched above is shown as a custom weekly repetition.
					if (content.equals("")) {
						select = 5;
						oldSelect = 5;
						content = getString(R.string.byweek);
					}
				}
				break;
			case GizSchedulerDayRepeat:
				content = "";
				List<Integer> monthdayList = schedulerGateway.getMonthDays();
				if (monthdayList != null) {
					// Copied into two separate lists, so the later selection and the baseline
					// never share one list.
					monthDays = new ArrayList<Integer>();
					oldmonthDays = new ArrayList<Integer>();
					for (int i = 0; i < monthdayList.size(); i++) {
						monthDays.add(monthdayList.get(i));
						oldmonthDays.add(monthdayList.get(i));
					}
					content = getString(R.string.bymonth);
					oldSelect = 5;
					select = 5;
				}
				break;
			default:
				break;
			}
		}else {
			// New scheduler: no delete button, the default time is one minute past the current
			// minute (carried into the hour and date), and the date is that minute's day.
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.MINUTE, 1);
			oldhour = cal.get(Calendar.HOUR_OF_DAY);
			oldminute = cal.get(Calendar.MINUTE);
			rlDelete.setVisibility(View.GONE);
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH)+1;
			int day = cal.get(Calendar.DAY_OF_MONTH);
			String strMonth;
			if (month <= 9) {
				strMonth = "0" + month;
			} else {
				strMonth = String.valueOf(month);
			}
			String strDay;
			if (day <=9) {
				strDay = "0"+day;
			}else {
				strDay = String.valueOf(day);
			}
			// The one-minute-ahead date in "yyyy/MM/dd"; month and day are zero-padded as
			// elsewhere.
			content = year+"/"+strMonth+"/" + strDay ;
			date = year+"/"+strMonth+"/" + strDay;
			isAdd = false;
		}
		// Shows the date, the repetition label, or an empty string for any other type.
		tvTime.setText(content);
		ScreenInfo screenInfo = new ScreenInfo(this);
		wheelMainDate = new WheelMain1(llWheelView, true,this);
		wheelMainDate.screenheight = screenInfo.getHeight();
		// Must run after oldhour and oldminute are set, because they give the wheel's starting
		// position.
		wheelMainDate.initDateTimePicker(oldhour, oldminute);

	}

	private void initView() {
		setActionBar(true, true, getString(R.string.set_time));
		llWheelView = (LinearLayout) findViewById(R.id.llWheelView);
		rlTimeTask = (RelativeLayout) findViewById(R.id.rlTimeTask);
		tvState = (TextView) findViewById(R.id.tvState);
		rlRepetition = (RelativeLayout) findViewById(R.id.rlRepetition);
		tvTime = (TextView) findViewById(R.id.tvTime);
		rlDelete = (RelativeLayout) findViewById(R.id.rlDelete);
		// Shared progress dialog shown while any SDK request is pending and dismissed by the
		// listeners.
		loadingDialog = new LoadingDialog(this, getResources().getString(
				R.string.settingnow));
		loadingDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.save, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Home asks for confirmation only when something changed. Save creates a new scheduler, or
	 * edits the existing one and lets its listener finish the screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home: {
			// Only decides between asking and leaving; nothing is sent to the SDK on this path.
			boolean isChange = false;
			String time = wheelMainDate.getTime();
			String strHour;
			if (oldhour<=9) {
				strHour = "0"+oldhour;
			}else {
				strHour = String.valueOf(oldhour);
			}
			String strMin;
			 if (oldminute<=9) {
				strMin = "0"+oldminute;
			}else{
				strMin = String.valueOf(oldminute);
			}
			// Rebuilds the loaded time as zero-padded "HH:mm", e.g. 7 and 5 give "07:05", to
			// compare with the wheel's string.
			String oldTime = strHour+":"+strMin;
			
			if (!oldTime.equals(time)) {
				isChange = true;
				Log.e(TAG, "onOptionsItemSelected: ------" );
			}
			// Same kind as when opened, so only changed details count: a new date, a switch
			// between weekly and monthly, or different day sets.
			if (oldSelect == select) {
				 if (oldDate!=null && date!= null) {
	
					if (!oldDate.equals(date)) {
						isChange = true;
						Log.e(TAG, "onOptionsItemSelected: 1111111"+oldDate+"--------"+date );
					}
				}
				// Loaded as weekly but now holding month days means the custom kind switched from
				// week to month.
				if (oldweekDays!=null && monthDays!=null) {
					isChange = true;
					Log.e(TAG, "onOptionsItemSelected: 2222222" );
				}
				if (oldmonthDays != null && weekDays!=null) {
					isChange = true;
					Log.e(TAG, "onOptionsItemSelected: 3333333" );
				}
				// Lists of equal size count as unchanged only when every pairwise match adds up to
				// the new size.
				if (oldweekDays!=null && weekDays!=null) {
					if (oldweekDays.size()!=weekDays.size()) {
						Log.e(TAG, "onOptionsItemSelected: 44444444" );
						isChange = true;
					}else {
						// Counts equal pairs between the old and new weekdays. Without duplicates,
						// matches equals the size only when every new day was already in the old list.
						int matches = 0;
						for (int i = 0; i < oldweekDays.size(); i++) {
							for (int j = 0; j < weekDays.size(); j++) {
								if (oldweekDays.get(i).equals(weekDays.get(j))) {
									matches++;
								}
							}
						}
						
						if (matches!=weekDays.size()) {
							isChange = true;
							Log.e(TAG, "onOptionsItemSelected: 5555555" );
						}
					}
				}
				// Same pairwise count for month days; e.g. old [1, 15] and new [1, 20] give 1
				// match against size 2, so it is a change.
				if (oldmonthDays!= null && monthDays!=null) {
					if (oldmonthDays.size()!=monthDays.size()) {
						isChange = true;
						Log.e(TAG, "onOptionsItemSelected: 66666666" );
					}else {
						int matches = 0;
						for (int i = 0; i < oldmonthDays.size(); i++) {
							for (int j = 0; j < monthDays.size(); j++) {
								if (oldmonthDays.get(i).equals(monthDays.get(j))) {
									matches++;
								}
							}
						}
						
						if (matches!=monthDays.size()) {
							isChange = true;
							Log.e(TAG, "onOptionsItemSelected: 7777777" );
						}
					}
				}
			}else {
				// A different kind was picked, so any data of the new kind counts as a change.
				if (date!=null) {
					isChange = true;
					Log.e(TAG, "onOptionsItemSelected: 8888888888" );
				}
				if (weekDays != null) {
					isChange = true;
					Log.e(TAG, "onOptionsItemSelected: 9999999999" );
				}
				if (monthDays!=null) {
					isChange = true;
					Log.e(TAG, "onOptionsItemSelected: 10000000" );
				}
			}
			// The power edit counts as a change too; tvState's text is compared with the loaded
			// oldState.
			if (schedulerGateway != null) {
				if (schedulerGateway.getTaskList()!=null) {
					taskList = schedulerGateway.getTaskList();
					for (GizDeviceSchedulerTask task : taskList) {
						ConcurrentHashMap<String, Object> map = task.getData();
						if (map.get("Power") != null) {
							boolean state;
							if (tvState.getText().toString()
									.equals(getString(R.string.turn_on))) {
								state = true;
							} else {
								state = false;
							}
							Log.e(TAG, "以前的状态: "+oldState+"现在的状态："+state );
							if (state != oldState) {
								isTask = true;
								Log.e(TAG, "onOptionsItemSelected: "
										+ taskList.get(0).getData());
							}
						} 
					}
				}
			}
			// Leaving with edits asks first; otherwise the screen closes at once.
			if (isChange || isTask) {
				quitAlert(getString(R.string.exit_scheduler_title),
						getString(R.string.exit_scheduler_content));
			} else {
				finish();
			}
			break;
		}
		case R.id.save:
			// No existing scheduler: build a power task and a scheduler of the selected kind, then
			// send a create request.
			if (schedulerGateway == null) {
				Log.e(TAG, "onOptionsItemSelected: ------------------------------" );
				// 设置定时的状态
				ConcurrentHashMap<String, Object> command = new ConcurrentHashMap<String, Object>();
				boolean enabled = true;
				if (tvState.getText().toString()
						.equals(getString(R.string.turn_on))) {
					command.put("Power", true);

				} else {
					command.put("Power", false);
				}
				List<GizDeviceSchedulerTask> taskList = new ArrayList<GizDeviceSchedulerTask>();
				GizDeviceSchedulerTask task = null;
				// When both a device and a group are given, the group task replaces the device
				// task.
				if (mDevice != null) {
					task = new GizDeviceSchedulerTask(mDevice, command);
				}
				if (mGroup != null) {
					task = new GizDeviceSchedulerTask(mGroup, command);
				}
				taskList.add(task);
				
				GizDeviceSchedulerGateway schedulerGateWay = null;
				// The picked time, also used as the scheduler time for every kind.
				String time = wheelMainDate.getTime();// 设置时间
				// 判断是哪一种定时类型
				if (select == 1) {
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
					String date1 = formatter.format(new Date())     ;
					Log.e(TAG, "onOptionsItemSelected: "+date1 );
					// A one-time scheduler is created only when date is set; without it nothing is
					// sent.
					if (date!=null) {
						String[] s = date.split("/");
						int year = Integer.parseInt(s[0]);
						String strYear = year + "";
						int month = Integer.parseInt(s[1]);
						String strMonth;
						if (month <= 9) {
							strMonth = "0" + month;
						} else {
							strMonth = String.valueOf(month);
						}
						int day = Integer.parseInt(s[2]);

						String strDay;
						if (day <= 9) {
							strDay = "0" + day;
						} else {
							strDay = String.valueOf(day);
						}
					// Joins the chosen date and time as "yyyy-MM-dd HH:mm" so it can be compared
					// with now at minute precision.
					String date2 = strYear + "-" + strMonth + "-" + strDay+" "+time;
						// A moment already past moves the schedule to tomorrow at the same time;
						// otherwise the chosen date is used.
						if (compareDate(date1,date2)) {
							Calendar c = Calendar.getInstance();
							c.setTime(new Date());
							Format f = new SimpleDateFormat("yyyy-MM-dd");
							c.add(Calendar.DATE, 1);
							Date time1 = c.getTime();
							date2 = f.format(time1);
							schedulerGateWay = new GizDeviceSchedulerGateway(date2, time, enabled, null);
						}else {
							date2 = strYear + "-" + strMonth + "-" + strDay;
							schedulerGateWay = new GizDeviceSchedulerGateway(date2, time, enabled, null);
						}
					}
				} 
				// Later assignments win: month days override weekdays, which override a one-time
				// scheduler.
				if (weekDays != null) {
					schedulerGateWay = new GizDeviceSchedulerGateway(time,
							weekDays, enabled, null);
				}
				if (monthDays!=null) {
					schedulerGateWay = new GizDeviceSchedulerGateway(time, monthDays, null, enabled);
				}
			
				// Only a built scheduler is sent; the screen stays open when none was built.
				if (schedulerGateWay!=null) {
					
					isFinish = true;
					Log.e(TAG, "onOptionsItemSelected: 开始创建----"+centralControlDevice+"----"+taskList.size()+"----"+taskList.get(0).getData());
					// 给设备设置定时
					if (ToolUtils.noDoubleClick()) {
						if (loadingDialog != null && !isFinishing()) {
							loadingDialog.show();
						}
						GizDeviceSchedulerCenter.createScheduler(null, null,
								centralControlDevice, schedulerGateWay,
								taskList);
					}
				}
			} else {
				// Existing scheduler: apply each change to it and track which type the edit should
				// use.
				boolean isChange = false;
				// Starts from the current type; each detected change below overwrites it, so the
				// last change applied sets the type sent.
				GizSchedulerType type = schedulerGateway.getSchedulerType();
				String time = wheelMainDate.getTime();
				String strHour;
				if (oldhour<=9) {
					strHour = "0"+oldhour;
				}else {
					strHour = String.valueOf(oldhour);
				}
				String strMin;
				 if (oldminute<=9) {
					strMin = "0"+oldminute;
				}else{
					strMin = String.valueOf(oldminute);
				}
				String oldTime = strHour+":"+strMin;
				
				if (!oldTime.equals(time)) {
					isChange = true;
					Log.e(TAG, "onOptionsItemSelected: "+time );
					// The new time is written to the scheduler only when it differs from the
					// loaded one.
					schedulerGateway.setTime(time);
				}
				Log.e(TAG, "onOptionsItemSelected: "+oldSelect+"-------"+select );
				if (oldSelect == select) {
					if (oldDate!=null && date!= null) {
						Log.e(TAG, "onOptionsItemSelected: "+oldDate+"-----"+date );
						// A changed one-time date is converted back to "yyyy-MM-dd" before
						// setDate.
						if (!oldDate.equals(date)) {
							String[] s = date.split("/");
							int year = Integer.parseInt(s[0]);
							String strYear = year + "";
							int month = Integer.parseInt(s[1]);
							String strMonth;
							if (month <= 9) {
								strMonth = "0" + month;
							} else {
								strMonth = String.valueOf(month);
							}
							int day = Integer.parseInt(s[2]);

							String strDay;
							if (day <= 9) {
								strDay = "0" + day;
							} else {
								strDay = String.valueOf(day);
							}
							String date2 = strYear + "-" + strMonth + "-" + strDay;
							isChange = true;
							Log.e(TAG, "onOptionsItemSelected: 修改日期" );
							schedulerGateway.setDate(date2);
							type = GizSchedulerType.GizSchedulerOneTime;
						}
					}
					// Switching from weekly to monthly within the custom kind writes the month
					// days and the day-repeat type.
					if (oldweekDays!=null && monthDays!=null) {
						
						schedulerGateway.setMonthDays(monthDays);
						type = GizSchedulerType.GizSchedulerDayRepeat;
						Log.e(TAG, "onOptionsItemSelected: 修改月-----------" );
						isChange = true;
					}
					
					// The opposite switch, from monthly to weekly, writes the weekdays and the
					// week-repeat type.
					if (oldmonthDays != null && weekDays!=null) {
						
						schedulerGateway.setWeekdays(weekDays);
						type = GizSchedulerType.GizSchedulerWeekRepeat;
						Log.e(TAG, "onOptionsItemSelected: 修改周--------" );
						isChange = true;
					}
					// Same size-then-pairwise check as the back path, but a difference is also
					// written to the scheduler.
					if (oldweekDays!= null && weekDays!=null) {
						if (oldweekDays.size()!=weekDays.size()) {
							schedulerGateway.setWeekdays(weekDays);
							type = GizSchedulerType.GizSchedulerWeekRepeat;
							Log.e(TAG, "onOptionsItemSelected: 修改周111" );
							isChange = true;
						}else {
							int matches = 0;
							for (int i = 0; i < oldweekDays.size(); i++) {
								for (int j = 0; j < weekDays.size(); j++) {
									if (oldweekDays.get(i).equals(weekDays.get(j))) {
										matches++;
									}
								}
							}
							
							if (matches!=weekDays.size()) {
								isChange = true;
								schedulerGateway.setWeekdays(weekDays);
								type = GizSchedulerType.GizSchedulerWeekRepeat;
								Log.e(TAG, "onOptionsItemSelected: 修改周222" );
							}
						}
					}
					if (oldmonthDays!= null && monthDays !=null) {
						if (oldmonthDays.size()!=monthDays.size()) {
							schedulerGateway.setMonthDays(monthDays);
							type = GizSchedulerType.GizSchedulerDayRepeat;
							Log.e(TAG, "onOptionsItemSelected: 修改月" );
							isChange = true;
						}else {
							int matches = 0;
							for (int i = 0; i < oldmonthDays.size(); i++) {
								for (int j = 0; j < monthDays.size(); j++) {
									if (oldmonthDays.get(i).equals(monthDays.get(j))) {
										matches++;
									}
								}
							}
							Log.e(TAG, "onOptionsItemSelected: "+monthDays.size()+"----"+matches );
							if (matches!=monthDays.size()) {
								isChange = true;
								schedulerGateway.setMonthDays(monthDays);
								type = GizSchedulerType.GizSchedulerDayRepeat;
								Log.e(TAG, "onOptionsItemSelected: 修改月22222" );
							}
						}
					}
				}else {
					// A different kind was picked, so whichever data it brought is written and
					// sets the type.
					if (date != null) {
						String[] s = date.split("/");
						int year = Integer.parseInt(s[0]);
						String strYear = year + "";
						int month = Integer.parseInt(s[1]);
						String strMonth;
						if (month <= 9) {
							strMonth = "0" + month;
						} else {
							strMonth = String.valueOf(month);
						}
						int day = Integer.parseInt(s[2]);

						String strDay;
						if (day <= 9) {
							strDay = "0" + day;
						} else {
							strDay = String.valueOf(day);
						}
					String date2 = strYear + "-" + strMonth + "-" + strDay;
						isChange = true;
						Log.e(TAG, "onOptionsItemSelected------------: 修改日期" );
						schedulerGateway.setDate(date2);
						type = GizSchedulerType.GizSchedulerOneTime;
					}
					if (weekDays != null) {
						isChange = true;
						schedulerGateway.setWeekdays(weekDays);
						type = GizSchedulerType.GizSchedulerWeekRepeat;
						Log.e(TAG, "onOptionsItemSelected---------------: 修改周222" );
					}
					if (monthDays != null) {
						isChange = true;
						schedulerGateway.setMonthDays(monthDays);
						type = GizSchedulerType.GizSchedulerDayRepeat;
						Log.e(TAG, "onOptionsItemSelected----------------: 修改月" );
					}
				}
				Log.e(TAG, "onOptionsItemSelected: 2222222222222222222222222" );
				// Brings the power task up to date; existing tasks are edited in place, while a
				// missing or empty list is rebuilt with one device task.
				if(schedulerGateway.getTaskList()!=null){

					taskList = schedulerGateway.getTaskList(); 
					Log.e(TAG, "onOptionsItemSelected: 2333333333333333333333333"+taskList.size() );
					if (taskList.size()!=0) {
						for (GizDeviceSchedulerTask task : taskList) {
							ConcurrentHashMap<String, Object> map = task.getData();
							Log.e(TAG, "onOptionsItemSelected:11111111 "+taskList.get(0).getData() );
							if (map != null && map.get("Power") != null) {
								boolean state;
								if (tvState.getText().toString()
										.equals(getString(R.string.turn_on))) {
									state = true;
								} else {
									state = false;
								}
								Log.e(TAG, "以前的状态: "+oldState+"现在的状态："+state );
								if (state != oldState) {
									// Writes into the task's own data map, so the list sent later
									// by editSchedulerTasks carries the new power.
									map.put("Power", state);
									isTask = true;
									Log.e(TAG, "onOptionsItemSelected: "
											+ taskList.get(0).getData());
								}
							} 
						}
					}else {
						isTask = true;
						ConcurrentHashMap<String, Object> command = new ConcurrentHashMap<String, Object>();
						if (tvState.getText().toString()
								.equals(getString(R.string.turn_on))) {
							command.put("Power", true);

						} else {
							command.put("Power", false);
						}
						taskList = new ArrayList<GizDeviceSchedulerTask>();
						GizDeviceSchedulerTask task = new GizDeviceSchedulerTask(mDevice, command);
						taskList.add(task);
					}
					
				}else {
					isTask = true;
					ConcurrentHashMap<String, Object> command = new ConcurrentHashMap<String, Object>();
					if (tvState.getText().toString()
							.equals(getString(R.string.turn_on))) {
						command.put("Power", true);

					} else {
						command.put("Power", false);
					}
					taskList = new ArrayList<GizDeviceSchedulerTask>();
					GizDeviceSchedulerTask task = new GizDeviceSchedulerTask(mDevice, command);
					taskList.add(task);
				}	
				// Info changes go first; when they succeed, didUpdateSchedulerInfo sends the task
				// edit if isTask is set.
				if (isChange) {
					Log.e(TAG, "schedulerGateWay.getSchedulerOwner(): "+schedulerGateway.getSchedulerOwner() );
					Log.e(TAG, "schedulerGateWay.getTime(): "+schedulerGateway.getTime() );
					Log.e(TAG, "schedulerGateWay.getTaskList(): "+schedulerGateway.getTaskList() );
					Log.e(TAG, "schedulerGateWay.getEnabled(): "+schedulerGateway.getEnabled() );
					Log.e(TAG, "schedulerGateWay: type "+type );
					Log.e(TAG, "onOptionsItemSelected: "+schedulerGateway.getDate()+schedulerGateway.getWeekdays()+schedulerGateway.getMonthDays());
					if (loadingDialog != null && !isFinishing()) {
						loadingDialog.show();
					}
					schedulerGateway.editSchedulerInfo(type);
				}else if(isTask) {
					Log.e(TAG, "onOptionsItemSelected: 只修改定时任务");
					schedulerGateway.editSchedulerTasks(taskList);
							
							if (loadingDialog != null && !isFinishing()) {
								loadingDialog.show();
							}


				}else {
					// Nothing changed, so the screen closes without a request.
					finish();
				}
			}
			break;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Starting hour and minute for the wheel, also the baseline for detecting a time edit. Loaded
	 * from the scheduler or set to the next minute.
	 */
	private int oldhour;
	private int oldminute;

	/**
	 * True only when date1 is strictly later than date2, both "yyyy-MM-dd HH:mm". Equal or
	 * unparsable input gives false.
	 */
	public static boolean compareDate(String date1, String date2) {

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date dt1 = df.parse(date1);
			Date dt2 = df.parse(date2);
			// Both strings have minute precision, so equal minutes give equal millis and return
			// false.
			if (dt1.getTime() > dt2.getTime()) {
				return true;
			} else if (dt1.getTime() < dt2.getTime()) {
				return false;
			} else {
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}
	/**
	 * True when date1 is on or after date2 at day precision. Unparsable input also gives true.
	 */
	public static boolean compareDate1(String date1, String date2) {

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(date1);
			Date dt2 = df.parse(date2);
			// Day precision only; e.g. today against today's date falls to the equal branch and
			// returns true.
			if (dt1.getTime() > dt2.getTime()) {
				return true;
			} else if (dt1.getTime() < dt2.getTime()) {
				return false;
			} else {
				return true;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return true;
	}
	
	/**
	 * Compares "HH:mm" only: true when date1 is strictly later in the day. Equal or unparsable
	 * input gives false.
	 */
	public static boolean compareTime(String date1, String date2) {

		DateFormat df = new SimpleDateFormat("HH:mm");
		try {
			Date dt1 = df.parse(date1);
			Date dt2 = df.parse(date2);
			// Both times parse on the same base day, so only the time of day counts; "23:00"
			// against "00:30" gives true.
			if (dt1.getTime() > dt2.getTime()) {
				return true;
			} else if (dt1.getTime() < dt2.getTime()) {
				return false;
			} else {
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}
	/**
	 * The two rows open sub-screens whose results come back to onActivityResult with request code
	 * 123; the delete row asks for confirmation first.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rlTimeTask:
		
			Intent intent = new Intent(SetTimeActivity.this,
					TaskActivity.class);
			// Passes the current power label as a boolean so the task screen can open on that
			// choice.
			if (tvState.getText().toString().equals(getString(R.string.turn_on))) {
				intent.putExtra("state", true);
			}else {
				intent.putExtra("state", false);
				Log.e(TAG, "onClick: ---------" );
			}
			startActivityForResult(intent, 123);
			break;
		case R.id.rlRepetition:
			
			Calendar now = Calendar.getInstance();
		    int hour = now.get(Calendar.HOUR_OF_DAY);
		    int minute = now.get(Calendar.MINUTE);
		    String time1 = wheelMainDate.getTime();
		    String[] time2 = time1.split(":");
		    int h = Integer.parseInt(time2[0]);
		    int m = Integer.parseInt(time2[1]);
		    // isAdd becomes true when the picked time is already past today, e.g. now 10:30 with
		    // the wheel at 10:15.
		    if (hour > h) {
				isAdd = true;
			}else if(hour == h && minute > m){
				isAdd = true;
			}else {
				isAdd = false;
			}
			intent = new Intent(SetTimeActivity.this,
					RepetitionActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("select", select);
			// Date and time go along only for a one-time schedule; the weekday and month-day lists
			// are added only when set.
			if (date != null) {
				String time = wheelMainDate.getTime();
				bundle.putString("date", date);
				bundle.putString("time", time);
			}
			if (weekDays != null) {
				bundle.putSerializable("weekDays", (Serializable) weekDays);
			}
			if (monthDays!=null) {
				bundle.putIntegerArrayList("monthDays", monthDays);
			}
			Log.e(TAG, "select: "+select+"---date----"+date+"----weekDays---"+weekDays+"---monthDays----"+monthDays );
			intent.putExtras(bundle);
			startActivityForResult(intent, 123);
			break;
		case R.id.rlDelete:
			// The guard keeps one tap from opening two delete dialogs.
			if (ToolUtils.noDoubleClick()) {
			
				alertDelete(
						SetTimeActivity.this,
						getString(R.string.delete_scheduler_title),
						getString(R.string.delete_scheduler_content));
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results for request code 123 are handled; result 222 carries a power label and
		// result 444 a repetition choice.
		if (requestCode == 123) {
		
			switch (resultCode) {
			
			case 222:
				// Stores the returned label text; power is later derived by comparing it with the
				// turn_on string.
				state = data.getStringExtra("state");
				tvState.setText(state);
				break;
			case 444:
				String content;
				Bundle bundle = data.getExtras();
				select = bundle.getInt("select");
				// All three are cleared first, so only the chosen kind's data stays non-null, as
				// the save and back checks require.
				date = null;
				weekDays = null;
				monthDays = null;
				switch (select) {
				case 1:
					date = bundle.getString("date");
					
					if (data != null)
						tvTime.setText(date);
					Log.e(TAG, "date----------: "+date);
					break;
				case 2:
					weekDays = (List<GizScheduleWeekday>) bundle
							.getSerializable("weekDays");
					tvTime.setText(getString(R.string.everyday));
					break;
				case 3:
					weekDays = (List<GizScheduleWeekday>) bundle
							.getSerializable("weekDays");
					tvTime.setText(getString(R.string.workingday));
					break;
				case 4:
					tvTime.setText(getString(R.string.weekend));
					weekDays = (List<GizScheduleWeekday>) bundle
							.getSerializable("weekDays");
					
					break;
				// The custom kind may carry weekdays or month days; the label shows "by week", but
				// "by month" wins when both lists are non-empty.
				case 5:
					weekDays = (List<GizScheduleWeekday>) bundle
							.getSerializable("weekDays");
					Log.e(TAG, "weekDays----------: "+weekDays);
					monthDays = bundle.getIntegerArrayList("monthDays");
					Log.e(TAG, "onActivityResult: monthDays---------"+monthDays );
					content = "";
					if (weekDays != null&&weekDays.size()>0) {
						content = getString(R.string.byweek);
					}
					if (monthDays != null&&monthDays.size()>0) {
						content = getString(R.string.bymonth);
					}
					tvTime.setText(content);
					break;

				default:
					break;
				}
				break;

			default:
				break;
			}

		}
	}
	/**
	 * 删除定时
	 */
	protected void alertDelete(Context context, String title, String content) {
		// Shows a custom confirm dialog with the shared quit layout. Confirming asks the scheduler
		// center to delete this scheduler, and the result arrives in didUpdateSchedulers.
		final Dialog dialog = new AlertDialog.Builder(
				context).setView(new EditText(context)).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window window = dialog.getWindow();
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
				dialog.dismiss();
			}
		});
		llSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				GizDeviceSchedulerCenter.deleteScheduler(null, null,
						centralControlDevice, schedulerGateway);
				// Makes the center callback finish the screen on success, or show the
				// delete-failure message on failure.
				isDelete = true;
			}
		});
	}

	/**
	 * Confirms leaving with unsaved edits; the confirm button closes the screen, and the cancel
	 * button only closes the dialog.
	 */
	protected void quitAlert(String title, String content) {
		final Dialog dialog = new AlertDialog.Builder(
				this).setView(new EditText(this)).create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.alert_gos_quit);
		LinearLayout llNo = (LinearLayout) window.findViewById(R.id.llNo);
		LinearLayout llSure = (LinearLayout) window.findViewById(R.id.llSure);
		TextView tvContent = (TextView) window.findViewById(R.id.tv_prompt);
		TextView tvTitle = (TextView) window.findViewById(R.id.textView3);
		tvContent.setText(content);
		tvTitle.setText(title);
		llNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		llSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
				finish();
			}
		});
	}

	/**
	 * Handles create and delete results from the scheduler center: it dismisses the loading
	 * dialog, then finishes on success or shows a message chosen by isDelete.
	 */
	GizDeviceSchedulerCenterListener listener = new GizDeviceSchedulerCenterListener(){

		@Override
		public void didUpdateSchedulers(
				GizWifiDevice schedulerOwner, GizWifiErrorCode result,
				List<GizDeviceSchedulerSuper> schedulerList) {
			super.didUpdateSchedulers(schedulerOwner, result, schedulerList);
			// Skips the dismiss while the screen is finishing; onDestroy also nulls the dialog, so
			// a late callback does nothing with it.
			if (!isFinishing()) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
			}
			Log.e(TAG, "didUpdateSchedulers: "+result );
			if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {

				if (isFinish) {
					// Sets a static flag on the scheduler list screen after a successful create.
					TimeTaskActivity.isUpdate = true;
					Toast.makeText(SetTimeActivity.this,
							getString(R.string.scheduler_success), Toast.LENGTH_SHORT).show();
				}
				// A success with neither flag set leaves the screen open.
				if (isFinish||isDelete) {
					finish();				
				}
			} else {
				if (isDelete) {
					Toast.makeText(SetTimeActivity.this,
							getString(R.string.scheduler_delete_failed), Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(SetTimeActivity.this,
							getString(R.string.scheduler_failed), toastTime).show();
				}
			}
			
		}
	};
	private boolean isDelete = false;
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// Cleared so listener callbacks arriving after destruction skip the dismiss.
		loadingDialog = null;
	}

	/**
	 * Receives the edit results for the scheduler being edited. The info edit can chain a task
	 * edit, and the final success finishes the screen.
	 */
	private GizDeviceSchedulerGatewayListener schedulerGateWayListener = new GizDeviceSchedulerGatewayListener() {
				
				@Override
				public void didUpdateSchedulerTasks(
						GizDeviceSchedulerGateway scheduler,
						GizWifiErrorCode result, List<GizDeviceSchedulerTask> taskList) {
					super.didUpdateSchedulerTasks(scheduler, result, taskList);
					if (!isFinishing()) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
					}
					Log.e(TAG, "didUpdateSchedulerTasks:------- "+result );
					if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
						
						Log.e(TAG, "didUpdateSchedulerTasks:-------- "+scheduler );
						Log.e(TAG, "didUpdateSchedulerTasks:111111111111 ----------"+schedulerGateway);
							// Reacts only to the scheduler this screen edits, compared by
							// reference.
							if (scheduler == schedulerGateway) {
								finish();
							}
					}
				}
				
				@Override
				public void didUpdateSchedulerInfo(
						GizDeviceSchedulerGateway scheduler,
						GizWifiErrorCode result) {
					super.didUpdateSchedulerInfo(scheduler, result);
					if (!isFinishing()) {
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
					}
					if (result == GizWifiErrorCode.GIZ_SDK_SUCCESS) {
						if (scheduler == schedulerGateway) {
							Log.e(TAG, "didUpdateSchedulerInfo: 修改成功");
							Toast.makeText(SetTimeActivity.this,
									getString(R.string.scheduler_success), toastTime).show();
								// When the power task also changed, it is sent now, after the info
								// edit, and didUpdateSchedulerTasks then finishes the screen.
								if (isTask) {
									schedulerGateway.editSchedulerTasks(taskList);
									
								}else {
									finish();
								}
							
						}
					} else {
						// A failure keeps the screen open, so the user can retry the save.
						if (scheduler == schedulerGateway) {
							Log.e(TAG, "保存失败的原因是: "+result);
							Toast.makeText(SetTimeActivity.this,
									getString(R.string.scheduler_failed), toastTime).show();
						}
					}

				}
			};
}
