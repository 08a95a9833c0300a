/*
 * Lets the user choose how a schedule repeats (once on a date, every day, working days, weekend,
 * or custom weekdays or month days) and returns that choice to the screen that opened it. onCreate
 * runs initData, initView and initEvent in that order. initData turns the incoming extras into
 * display strings in weeks and months, and initEvent uses those and the bound views to mark the
 * current mode. Clicks, the date dialog and the CustomActivity result all rewrite the shared
 * select, date, weeks and months fields. Leaving by home or back turns that state into
 * GizScheduleWeekday values or month-day integers and finishes with result code 444.
 */
package com.gizwits.centerControl.time;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalravel.yunyou.R;
import com.gizwits.gizwifisdk.enumration.GizScheduleWeekday;
import com.gizwits.opensource.appkit.CommonModule.GosBaseActivity;
import com.gizwits.view.wheelview.WheelDialog1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 重复设置页面
 */
public class RepetitionActivity extends GosBaseActivity implements View.OnClickListener {


    private static final String TAG = "RepetitionActivity";
    /**
     * Day names from the week array resource. initData maps GizScheduleSunday to index 0 through
     * GizScheduleSaturday to index 6, and the exit builders turn an index back with
     * GizScheduleWeekday.valueOf, so the array order has to run Sunday to Saturday for both
     * directions to agree.
     */
    private String[] week;
    private RelativeLayout rlOne, rlEveryDay, rlWorkingDay, rlWeekend, rlCustom;
    private TextView tvCustomContent,tvOneContent;
    private ImageView ivOne,ivEveryDay, ivWorkingDay, ivWeekend, ivCustom;
    /**
     * Chosen weekdays as day names taken from week. They are used for the custom summary and
     * passed to CustomActivity. A preset click replaces this with a new list holding that preset's
     * days.
     */
    private ArrayList<String> weeks = new ArrayList<>();
    /**
     * Chosen month days as decimal strings. They are written with String.valueOf and turned back
     * into integers with Integer.parseInt when the result is returned.
     */
    private ArrayList<String> months = new ArrayList<>();

    private WheelDialog1 timeDialog;//时间选择弹窗
    /**
     * Values in use: 1 one date, 2 every day, 3 working days (week[1] to week[5]), 4 weekend
     * (week[6] and week[0]), 5 custom weekdays or month days. Both exit paths switch on it to
     * decide which extras go back.
     */
    private int select = 1;//用于判断选择器的位置
    /**
     * One-time date as "year/month/day" with a 1-based month. onClick splits it on "/" and parses
     * the three parts to seed the dialog, so it has to keep that shape.
     */
    private String date;
    private String time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repetition);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        week = getResources().getStringArray(R.array.week);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Reads the mode from the caller and falls back to 1 (one date) when the key is absent.
        select = bundle.getInt("select", 1);
        date = bundle.getString("date");
        time = bundle.getString("time");
        Log.e(TAG, "date----------: "+select);
        // Rebuilds the day-name list for the incoming mode. Select 1 leaves weeks empty. Case 4
        // adds Saturday's name before Sunday's, which is the same order the weekend click and the
        // exit builders use.
        switch (select){
            case 2:
                weeks.clear();
                for (int i = 0; i < 7; i++) {
                    weeks.add(week[i]);
                }
                break;
            case 3:
                weeks.clear();
                for (int i = 1; i < 6; i++) {
                    weeks.add(week[i]);
                }
                break;
            case 4:
                weeks.add(week[6]);
                weeks.add(week[0]);
                break;
            case 5:
                // The weekDays extra is cast unchecked to a list of GizScheduleWeekday. Each entry
                // becomes the name at its index in week; entries outside the seven days fall to
                // default and are skipped. A missing list leaves weeks empty.
                List<GizScheduleWeekday> weekDays = (List<GizScheduleWeekday>) bundle.getSerializable("weekDays");
                Log.e(TAG, "initData: "+weekDays);
                if (weekDays!=null){
                for (int i = 0; i < weekDays.size(); i++) {
                    switch (weekDays.get(i)){
                        case GizScheduleSunday:
                            weeks.add(week[0]);
                            break;
                        case GizScheduleMonday:
                            weeks.add(week[1]);
                            break;
                        case GizScheduleTuesday:
                            weeks.add(week[2]);
                            break;
                        case GizScheduleWednesday:
                            weeks.add(week[3]);
                            break;
                        case GizScheduleThursday:
                            weeks.add(week[4]);
                            break;
                        case GizScheduleFriday:
                            weeks.add(week[5]);
                            break;
                        case GizScheduleSaturday:
                            weeks.add(week[6]);
                            break;
                        default:
                            break;
                    }
                }
                }
                break;
        }
        // Month days are read whatever select is, so months can hold values even in a preset mode.
        // A missing list leaves months empty.
        List<Integer> monthDays = bundle.getIntegerArrayList("monthDays");
        if (monthDays!=null){
            for (int i = 0; i < monthDays.size(); i++) {
                months.add(String.valueOf(monthDays.get(i)));
            }
        }
        Log.e(TAG, "onActivityResult: monthDays---------" + monthDays);
    }

    /**
     * Shows only the check image of the current mode's row, fills the summaries, then registers
     * this activity as click handler for all five rows. It touches views, so initView must run
     * first, and it reads select, date, weeks and months, so initData must run before it.
     */
    private void initEvent() {
        switch (select){
            case 1:
                // With no incoming date, the one-date mode shows today. Calendar.MONTH counts from
                // 0, hence the +1: MONTH 2 becomes month 3, so the fifth day of that month is
                // written as year/3/5.
                if (date==null){
                    Calendar cal=Calendar.getInstance();
                    int year=cal.get(Calendar.YEAR);
                    int month=cal.get(Calendar.MONTH)+1;
                    int day=cal.get(Calendar.DATE);
                    date=year+"/"+month+"/"+day;
                }
                tvOneContent.setText(date);
                ivEveryDay.setVisibility(View.GONE);
                ivWorkingDay.setVisibility(View.GONE);
                ivWeekend.setVisibility(View.GONE);
                ivOne.setVisibility(View.VISIBLE);
                ivCustom.setVisibility(View.GONE);
                break;
            case 2:
                ivEveryDay.setVisibility(View.VISIBLE);
                ivWorkingDay.setVisibility(View.GONE);
                ivWeekend.setVisibility(View.GONE);
                ivOne.setVisibility(View.GONE);
                ivCustom.setVisibility(View.GONE);
                break;
            case 3:
                ivEveryDay.setVisibility(View.GONE);
                ivWorkingDay.setVisibility(View.VISIBLE);
                ivWeekend.setVisibility(View.GONE);
                ivOne.setVisibility(View.GONE);
                ivCustom.setVisibility(View.GONE);
                break;
            case 4:
                ivEveryDay.setVisibility(View.GONE);
                ivWorkingDay.setVisibility(View.GONE);
                ivWeekend.setVisibility(View.VISIBLE);
                ivOne.setVisibility(View.GONE);
                ivCustom.setVisibility(View.GONE);
                break;
            case 5:
                ivEveryDay.setVisibility(View.GONE);
                ivWorkingDay.setVisibility(View.GONE);
                ivWeekend.setVisibility(View.GONE);
                ivOne.setVisibility(View.GONE);
                ivCustom.setVisibility(View.VISIBLE);
                // The custom summary joins the day names with a trailing space after each, so two
                // names A and B give "A B ". An empty list yields "", and the text then keeps
                // whatever it already shows.
                if (weeks != null) {
                    String content = "";
                    for (int i = 0; i < weeks.size(); i++) {
                        content += weeks.get(i) + " ";
                    }
                    if (!content.equals("")) {
                        tvCustomContent.setText(content);
                    }
                }

                // This runs after the weekdays, so a non-empty month list replaces the weekday
                // summary. At most ten days are listed, and "..." is appended once when an
                // eleventh exists. For example, twelve days show the first ten followed by "...".
                if (months != null) {
                    String content = "";
                    for (int i = 0; i < months.size(); i++) {
                        if (i < 10) {
                            content += months.get(i) + " ";
                        }
                        if (i == 10) {
                            content += "...";
                        }
                    }

                    if (!content.equals("")) {
                        tvCustomContent.setText(content);
                    }
                }
                break;
    }
        rlOne.setOnClickListener(this);
        rlEveryDay.setOnClickListener(this);
        rlWorkingDay.setOnClickListener(this);
        rlWeekend.setOnClickListener(this);
        rlCustom.setOnClickListener(this);
    }

    /**
     * Binds the five rows, their check images and the two summary texts. setActionBar, inherited
     * from GosBaseActivity, receives the repeat title.
     */
    private void initView() {
        setActionBar(true, true, getString(R.string.repeat));

        rlOne = (RelativeLayout) findViewById(R.id.rlOne);
        rlEveryDay = (RelativeLayout) findViewById(R.id.rlEveryDay);
        rlWorkingDay = (RelativeLayout) findViewById(R.id.rlWorkingDay);
        rlWeekend = (RelativeLayout) findViewById(R.id.rlWeekend);
        rlCustom = (RelativeLayout) findViewById(R.id.rlCustom);

        ivEveryDay = (ImageView) findViewById(R.id.ivEveryDay);
        ivWorkingDay = (ImageView) findViewById(R.id.ivWorkingDay);
        ivWeekend = (ImageView) findViewById(R.id.ivWeekend);
        ivOne=(ImageView)findViewById(R.id.ivOne);
        ivCustom = (ImageView) findViewById(R.id.ivCustom);
        tvOneContent=(TextView)findViewById(R.id.tvOneContent);
        tvCustomContent = (TextView) findViewById(R.id.tvCustomContent);
    }

    @Override
    public void onClick(View v) {
        // The four fixed rows switch mode at once. The one-date row opens a date dialog and the
        // custom row opens CustomActivity; each of these changes the mode only when it hands back
        // a choice.
        switch (v.getId()) {
            case R.id.rlOne:
                Calendar cal=Calendar.getInstance();
                int year=cal.get(Calendar.YEAR);
                int month=cal.get(Calendar.MONTH)+1;
                int day=cal.get(Calendar.DATE);
                // Seeds the dialog with the stored date when there is one, otherwise with today.
                // Splitting the stored string on "/" yields year, month and day in that order.
                if (date!=null){
                    String[] s = date.split("/");
                    year=Integer.parseInt(s[0]);
                    month=Integer.parseInt(s[1]);
                    day=Integer.parseInt(s[2]);
                }
                showDialog(year,month,day);
                break;
            case R.id.rlEveryDay:
                ivEveryDay.setVisibility(View.VISIBLE);
                ivWorkingDay.setVisibility(View.GONE);
                ivWeekend.setVisibility(View.GONE);
                ivOne.setVisibility(View.GONE);
                ivCustom.setVisibility(View.GONE);
                // Choosing a preset clears the custom summary and fills a new weeks list with that
                // preset's days (weeks is null after a month choice), so the lists sent to
                // CustomActivity match the current mark. months is left as it was.
                tvCustomContent.setText(getString(R.string.no_setting));
                weeks = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    weeks.add(week[i]);
                }
                select=2;
                break;
            case R.id.rlWorkingDay:
                ivEveryDay.setVisibility(View.GONE);
                ivWorkingDay.setVisibility(View.VISIBLE);
                ivWeekend.setVisibility(View.GONE);
                ivOne.setVisibility(View.GONE);
                ivCustom.setVisibility(View.GONE);
                tvCustomContent.setText(getString(R.string.no_setting));
                // Working days are week[1] to week[5], the same range initData uses for select 3.
                weeks = new ArrayList<>();
                for (int i = 1; i < 6; i++) {
                    weeks.add(week[i]);
                }
                select=3;
                break;
            case R.id.rlWeekend:
                ivEveryDay.setVisibility(View.GONE);
                ivWorkingDay.setVisibility(View.GONE);
                ivWeekend.setVisibility(View.VISIBLE);
                ivOne.setVisibility(View.GONE);
                ivCustom.setVisibility(View.GONE);
                tvCustomContent.setText(getString(R.string.no_setting));
                // Weekend stores Saturday's name then Sunday's, matching initData's order for
                // select 4.
                weeks = new ArrayList<>();
                weeks.add(week[6]);
                weeks.add(week[0]);
                select=4;
                break;
            case R.id.rlCustom:
                // Passes the current lists as the weeks and months extras, leaving out any that is
                // null. Request code 234 is the one onActivityResult checks.
                Intent intent = new Intent(this, CustomActivity.class);
                if (weeks != null) {
                    intent.putStringArrayListExtra("weeks", weeks);
                }

                if (months != null) {
                    intent.putStringArrayListExtra("months", months);
                }

                startActivityForResult(intent, 234);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 234 with result 333 is read. Any other result, such as a cancel, leaves the
        // mode and lists as they were.
        if (requestCode == 234) {
            switch (resultCode) {
                case 333:
                    // Both lists are replaced by the returned extras, so either may now be null if
                    // its extra is absent.
                    weeks = data.getStringArrayListExtra("weeks");
                    months = data.getStringArrayListExtra("months");
                    // A returned weekday list is treated as custom first and then checked against
                    // the presets. A match is shown as that preset with no custom summary:
                    // Saturday plus Sunday becomes weekend, five working days become select 3, and
                    // all seven become every day.
                    if (weeks != null) {
                        ivEveryDay.setVisibility(View.GONE);
                        ivWorkingDay.setVisibility(View.GONE);
                        ivWeekend.setVisibility(View.GONE);
                        ivOne.setVisibility(View.GONE);
                        ivCustom.setVisibility(View.VISIBLE);
                        String content = "";
                        for (int i = 0; i < weeks.size(); i++) {
                            content += weeks.get(i) + " ";
                        }
                        select=5;
                        // The weekend test compares against the sunday and saturday string
                        // resources, not against week. Those resources need the same text as
                        // week[0] and week[6] for a match.
                        if (weeks.size()==2&& weeks.contains(getString(R.string.sunday)) && weeks.contains(getString(R.string.saturday))){
                            content=getString(R.string.no_setting);
                            select=4;
                            ivEveryDay.setVisibility(View.GONE);
                            ivWorkingDay.setVisibility(View.GONE);
                            ivWeekend.setVisibility(View.VISIBLE);
                            ivOne.setVisibility(View.GONE);
                            ivCustom.setVisibility(View.GONE);
                        }
                        // Five days count as working days only if each chosen day is one of
                        // week[1] to week[5]. Every match adds one to matches, so with distinct
                        // entries it reaches 5 only when all five match. Any other five days stay
                        // custom with select 5.
                        if (weeks.size() == 5){
                            int matches=0;
                            for (int i = 0; i <5 ; i++) {
                                for (int j = 1; j <6 ; j++) {
                                    if ( week[j].equals(weeks.get(i))){
                                        matches++;
                                    }
                                }
                            }
                            if (matches==5){
                                select=3;
                                content=getString(R.string.no_setting);
                                ivEveryDay.setVisibility(View.GONE);
                                ivWorkingDay.setVisibility(View.VISIBLE);
                                ivWeekend.setVisibility(View.GONE);
                                ivOne.setVisibility(View.GONE);
                                ivCustom.setVisibility(View.GONE);
                            }else {
                                select=5;
                            }
                        }
                        // Seven entries count as every day without checking which names they are.
                        if (weeks.size()==7){
                            select=2;
                            content=getString(R.string.no_setting);
                            ivEveryDay.setVisibility(View.VISIBLE);
                            ivWorkingDay.setVisibility(View.GONE);
                            ivWeekend.setVisibility(View.GONE);
                            ivOne.setVisibility(View.GONE);
                            ivCustom.setVisibility(View.GONE);
                        }
                        // An empty weekday list leaves the summary untouched but still sets select
                        // 5.
                        if (!content.equals("")) {
                            tvCustomContent.setText(content);
                        }
                    }

                    // Runs after the weekday branch. Any non-null month list, even an empty one,
                    // shows the custom mark and sets select 5, which overrides a preset found
                    // above. A non-empty list also replaces the summary, using the same ten-entry
                    // limit as initEvent.
                    if (months != null) {
                        ivEveryDay.setVisibility(View.GONE);
                        ivWorkingDay.setVisibility(View.GONE);
                        ivWeekend.setVisibility(View.GONE);
                        ivOne.setVisibility(View.GONE);
                        ivCustom.setVisibility(View.VISIBLE);
                        String content = "";
                        for (int i = 0; i < months.size(); i++) {
                            if (i < 10) {
                                content += months.get(i) + " ";
                            }
                            if (i == 10) {
                                content += "...";
                            }
                        }

                        if (!content.equals("")) {
                            tvCustomContent.setText(content);
                        }
                        select=5;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a new date dialog on each call, shows it, seeds its wheels with the given year, month
     * and day, and wires its buttons. The title and buttons are looked up through the dialog's
     * window because they belong to the dialog's layout, not the activity's. Cancel only
     * dismisses.
     */
    private void showDialog(int year, int month, int day){
        timeDialog=new WheelDialog1(this,this, R.style.CustomDialog);
        timeDialog.show();
        timeDialog.wheelMainDate.initDateTimePicker(year,month, day, SetTimeActivity.isAdd);
        Window window=timeDialog.getWindow();
        TextView tvTitle=(TextView)window.findViewById(R.id.tvTimeTitle);
        tvTitle.setText(getString(R.string.choose_time));
        window.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeDialog.dismiss();
            }
        });

        window.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm takes the picked date string, shows it, clears the custom summary and
                // switches to one-date mode. weeks and months are kept, but the exit builders
                // ignore them when select is 1.
                date=timeDialog.wheelMainDate.getTime();
                tvOneContent.setText(date);
                tvCustomContent.setText(getString(R.string.no_setting));
                ivEveryDay.setVisibility(View.GONE);
                ivWorkingDay.setVisibility(View.GONE);
                ivWeekend.setVisibility(View.GONE);
                ivOne.setVisibility(View.VISIBLE);
                ivCustom.setVisibility(View.GONE);
                select=1;
                timeDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On the home button this builds the result for the current mode and finishes. Other items
        // go straight to the superclass. onKeyDown repeats this builder, so the two have to change
        // together for both exits to return the same extras.
        if (item.getItemId() == android.R.id.home){
            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            // Presets send fixed weekday lists built with GizScheduleWeekday.valueOf on week
            // indices, not from the weeks strings: select 2 sends 0 to 6, select 3 sends 1 to 5,
            // and select 4 sends 6 then 0. Select 1 sends only the date, which is set whenever
            // select is 1.
            switch (select){
                case 1:
                    bundle.putInt("select",1);
                    bundle.putString("date",date);
                    break;
                case 2:
                    bundle.putInt("select",2);
                    List<GizScheduleWeekday>weekdayList=new ArrayList<>();
                    for (int i = 0; i <7 ; i++) {
                        GizScheduleWeekday weekday = GizScheduleWeekday.valueOf(i);
                        weekdayList.add(weekday);
                    }
                    Log.e(TAG, "onOptionsItemSelected: "+weekdayList );
                    bundle.putSerializable("weekDays", (Serializable) weekdayList);
                    break;
                case 3:
                    bundle.putInt("select",3);
                    List<GizScheduleWeekday>weekdayList1=new ArrayList<>();
                    for (int i = 1; i <6 ; i++) {
                        GizScheduleWeekday weekday = GizScheduleWeekday.valueOf(i);
                        weekdayList1.add(weekday);
                    }
                    Log.e(TAG, "onOptionsItemSelected: "+weekdayList1 );
                    bundle.putSerializable("weekDays", (Serializable) weekdayList1);
                    break;
                case 4:
                    bundle.putInt("select",4);
                    List<GizScheduleWeekday>weekdayList2=new ArrayList<>();
                    GizScheduleWeekday sunday = GizScheduleWeekday.valueOf(0);
                    GizScheduleWeekday saturday = GizScheduleWeekday.valueOf(6);
                    weekdayList2.add(saturday);
                    weekdayList2.add(sunday);
                    bundle.putSerializable("weekDays", (Serializable) weekdayList2);
                    break;
                case 5:
                    bundle.putInt("select",5);
                    // Each name in weeks is looked up in week, and its index j becomes the
                    // weekday. A name not found adds nothing, so weekDays can be shorter than
                    // weeks. A null or empty list sends no weekDays extra.
                    if (weeks!=null && !weeks.isEmpty()){
                    List<GizScheduleWeekday>weekdayList3=new ArrayList<>();
                    Log.e(TAG, "weeks: "+weeks );
                    for (int i = 0; i <weeks.size() ; i++) {
                        for (int j = 0; j <week.length ; j++) {
                            if (weeks.get(i).equals(week[j])){
                                GizScheduleWeekday weekday1 = GizScheduleWeekday.valueOf(j);
                                weekdayList3.add(weekday1);
                            }
                        }
                    }
                        bundle.putSerializable("weekDays", (Serializable) weekdayList3);
                    }
                    // Month days go back as integers under monthDays. Integer.parseInt expects
                    // each entry to be a decimal number, as initData writes them. A null or empty
                    // list sends no monthDays extra.
                    if (months != null && !months.isEmpty()){
                        ArrayList<Integer>monthDays=new ArrayList<>();
                        for (int i = 0; i <months.size() ; i++) {
                            monthDays.add(Integer.parseInt(months.get(i)));
                        }
                        bundle.putIntegerArrayList("monthDays",monthDays);
                    }
                    break;
            }
            intent.putExtras(bundle);
            // The code is 444 whatever the mode. Which other extras are present depends on select:
            // date for 1, weekDays for 2 to 4, and weekDays, monthDays, both or neither for 5.
            setResult(444, intent);
            RepetitionActivity.this.finish();
        }
        // The superclass is still called after finish, and its value is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key builds the same result as the home button and then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            switch (select){
                case 1:
                    bundle.putInt("select",1);
                    bundle.putString("date",date);
                    break;
                case 2:
                    bundle.putInt("select",2);
                    List<GizScheduleWeekday>weekdayList=new ArrayList<>();
                    for (int i = 0; i <7 ; i++) {
                        GizScheduleWeekday weekday = GizScheduleWeekday.valueOf(i);
                        weekdayList.add(weekday);
                    }
                    Log.e(TAG, "onOptionsItemSelected: "+weekdayList );
                    bundle.putSerializable("weekDays", (Serializable) weekdayList);
                    break;
                case 3:
                    bundle.putInt("select",3);
                    List<GizScheduleWeekday>weekdayList1=new ArrayList<>();
                    for (int i = 1; i <6 ; i++) {
                        GizScheduleWeekday weekday = GizScheduleWeekday.valueOf(i);
                        weekdayList1.add(weekday);
                    }
                    Log.e(TAG, "onOptionsItemSelected: "+weekdayList1 );
                    bundle.putSerializable("weekDays", (Serializable) weekdayList1);
                    break;
                case 4:
                    bundle.putInt("select",4);
                    List<GizScheduleWeekday>weekdayList2=new ArrayList<>();
                    GizScheduleWeekday sunday = GizScheduleWeekday.valueOf(0);
                    GizScheduleWeekday saturday = GizScheduleWeekday.valueOf(6);
                    weekdayList2.add(saturday);
                    weekdayList2.add(sunday);
                    bundle.putSerializable("weekDays", (Serializable) weekdayList2);
                    break;
                case 5:
                    bundle.putInt("select",5);
                    if (weeks!=null && !weeks.isEmpty()){
                        List<GizScheduleWeekday>weekdayList3=new ArrayList<>();
                        Log.e(TAG, "weeks: "+weeks );
                        for (int i = 0; i <weeks.size() ; i++) {
                            for (int j = 0; j <week.length ; j++) {
                                if (weeks.get(i).equals(week[j])){
                                    GizScheduleWeekday weekday1 = GizScheduleWeekday.valueOf(j);
                                    weekdayList3.add(weekday1);
                                }
                            }
                        }
                        bundle.putSerializable("weekDays", (Serializable) weekdayList3);
                    }
                    if (months != null && !months.isEmpty()){
                        ArrayList<Integer>monthDays=new ArrayList<>();
                        for (int i = 0; i <months.size() ; i++) {
                            monthDays.add(Integer.parseInt(months.get(i)));
                        }
                        bundle.putIntegerArrayList("monthDays",monthDays);
                    }
                    break;
            }
            intent.putExtras(bundle);
            setResult(444, intent);
            RepetitionActivity.this.finish();
        }
        // Returns false for every key, including back after finishing, without calling
        // super.onKeyDown.
        return false;
    }
}
