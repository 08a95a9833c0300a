/*
 * Robolectric tests of the timed tasks of a gateway sub-device or group. Each test calls start()
 * to launch the app and find the gateway and "Tank A", seeds schedulers on the gateway with
 * keep(), and opens TimeTaskActivity with a Bundle. It then walks the chain of screens by tapping
 * views and clicking menu items: SetTimeActivity, then TaskActivity or RepetitionActivity, then
 * CustomActivity. result() hands each finished child's result back to the screen that started it.
 * Assertions check both the rows the list shows and the scheduler objects the gateway keeps.
 * clockAt() moves the default time zone to fix the local time, and restoreZone() puts the saved
 * zone back after each test.
 */
package com.gizwits.centerControl.time;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gizwits.deviceControl.CenterControlSubDeviceListActivity;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceGroupCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizScheduleWeekday;
import com.gizwits.gizwifisdk.enumration.GizSchedulerType;
import com.gizwits.opensource.appkit.view.SwitchView;
import com.gizwits.testing.AppTest;
import com.gizwits.view.wheelview.RangeWheelView;
import com.gizwits.view.wheelview.WheelAdapter;
import com.gizwits.view.wheelview.WheelDialog1;
import com.gizwits.view.wheelview.WheelMain2;
import com.jalravel.yunyou.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import static com.gizwits.gizwifisdk.enumration.GizScheduleWeekday.GizScheduleFriday;
import static com.gizwits.gizwifisdk.enumration.GizScheduleWeekday.GizScheduleMonday;
import static com.gizwits.gizwifisdk.enumration.GizScheduleWeekday.GizScheduleSaturday;
import static com.gizwits.gizwifisdk.enumration.GizScheduleWeekday.GizScheduleSunday;
import static com.gizwits.gizwifisdk.enumration.GizScheduleWeekday.GizScheduleThursday;
import static com.gizwits.gizwifisdk.enumration.GizScheduleWeekday.GizScheduleTuesday;
import static com.gizwits.gizwifisdk.enumration.GizScheduleWeekday.GizScheduleWednesday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Timed tasks of a sub-device or a group: list, add, edit, delete, enable and repetition. */
@Config(qualifiers = "h800dp")
public class TimeTaskTest extends AppTest {

    /**
     * Monday to Friday in that order. It is used both to seed schedulers and to compare with
     * getWeekdays(), so the order matters.
     */
    private static final List<GizScheduleWeekday> WORKING_DAYS = Arrays.asList(GizScheduleMonday,
            GizScheduleTuesday, GizScheduleWednesday, GizScheduleThursday, GizScheduleFriday);
    /**
     * All weekdays in enum declaration order; assertions compare it to the saved weekdays as an
     * ordered list.
     */
    private static final List<GizScheduleWeekday> EVERY_DAY = Arrays.asList(GizScheduleWeekday.values());

    /**
     * Captured when JUnit creates the instance for a test, before clockAt can change the default,
     * so restoreZone undoes that test's change.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private CenterControlSubDeviceListActivity launcher;
    private GizWifiCentralControlDevice gateway;
    private GizWifiDevice tank;
    /**
     * The list screen's controller, kept by open() so that back() can pause and resume the same
     * activity.
     */
    private ActivityController<TimeTaskActivity> list;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void deviceListShowsItsTimedTasksAndRefreshes() {
        start();
        // The third constructor argument decides whether the row's switch starts on; the last
        // keep() argument sets the Power value, which decides "Turn on" or "Turn off".
        keep(new GizDeviceSchedulerGateway("2030-01-02", "07:30", true, null), tank, true);
        keep(new GizDeviceSchedulerGateway("08:00", Arrays.asList(GizScheduleSunday, GizScheduleMonday,
                GizScheduleTuesday, GizScheduleWednesday, GizScheduleThursday), true, null), tank, false);
        keep(new GizDeviceSchedulerGateway("09:00", Arrays.asList(GizScheduleSaturday, GizScheduleSunday), false, null), tank, true);
        keep(new GizDeviceSchedulerGateway("10:00", WORKING_DAYS, true, null), tank, true);
        keep(new GizDeviceSchedulerGateway("11:00", EVERY_DAY, true, null), tank, true);
        GizDeviceSchedulerGateway monthly = keep(new GizDeviceSchedulerGateway("12:00",
                Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), null, true), tank, false);
        // The expected list has six rows. This scheduler, built from 600 alone, is not among them,
        // and neither is the Desk Plug scheduler kept just after it.
        keep(new GizDeviceSchedulerGateway(600), tank, false);
        keep(new GizDeviceSchedulerGateway("13:00", EVERY_DAY, true, null), device("Desk Plug"), true);

        TimeTaskActivity activity = open("device", tank);

        // The Sunday to Thursday set matches no preset, so its day names are listed with a
        // trailing space. The twelve month days are cut after the tenth and followed by "...".
        assertEquals(Arrays.asList("Turn on 07:30 | One time",
                "Turn off 08:00 | Sunday Monday Tuesday Wednesday Thursday ",
                "Turn on 09:00 | Weekend", "Turn on 10:00 | Working days", "Turn on 11:00 | Every day",
                "Turn off 12:00 | 1 2 3 4 5 6 7 8 9 10 ..."), rows(activity));
        // The switch follows the scheduler's enabled flag, not Power: row 2 was kept with Power
        // true but enabled false.
        assertTrue(opened(row(activity, 0)));
        assertFalse(opened(row(activity, 2)));

        // Removes the scheduler straight from the gateway's list, so only the refresh can make the
        // screen drop it; idleFor(2) lets the reload finish.
        GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).remove(monthly);
        activity.onRefresh();
        idleFor(2);
        assertEquals(5, rows(activity).size());
        // Once the reload is done, the refresh indicator must be off again.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.id_swipe_ly)).isRefreshing());
    }

    @Test
    public void groupListShowsTheGroupsTimedTasks() {
        start();
        GizWifiDevice light = device("Living Room Light");
        // The group holds only the light. Both the group and the light get a scheduler, and only
        // the group's must be listed.
        GizDeviceGroupCenter.addGroup(gateway, light.getProductKey(), "Lights", Collections.singletonList(light));
        idle();
        GizDeviceGroup group = GizDeviceGroupCenter.getGroupListGateway(gateway).get(0);
        keep(new GizDeviceSchedulerGateway("21:00", EVERY_DAY, true, null), group, false);
        keep(new GizDeviceSchedulerGateway("22:00", EVERY_DAY, true, null), light, false);

        TimeTaskActivity activity = open("group", group);

        assertEquals(Collections.singletonList("Turn off 21:00 | Every day"), rows(activity));
    }

    @Test
    public void addCreatesTheSchedulerAndTheListShowsIt() {
        start();
        TimeTaskActivity activity = open("device", tank);
        // With no schedulers, the empty-state text is shown.
        assertTrue(activity.findViewById(R.id.tvNoScheduler).isShown());

        tap(activity.findViewById(R.id.llAdd));
        SetTimeActivity editor = next(activity, SetTimeActivity.class);
        // Wheel item indexes equal the values, so hour 6 and minute 45 are saved as "06:45" below.
        wheel(editor, R.id.hour).setCurrentItem(6);
        wheel(editor, R.id.mins).setCurrentItem(45);
        tap(editor.findViewById(R.id.rlTimeTask));
        TaskActivity task = next(editor, TaskActivity.class);
        tap(task.findViewById(R.id.rlTurnOff));
        // The task screen has finished; its result is delivered to the editor, which then shows
        // "Turn off".
        result(editor, task);
        assertEquals("Turn off", text(editor, R.id.tvState));
        tap(editor.findViewById(R.id.rlRepetition));
        RepetitionActivity repetition = next(editor, RepetitionActivity.class);
        tap(repetition.findViewById(R.id.rlWorkingDay));
        // The home button finishes the repetition screen with its choice as the result.
        menu(repetition, android.R.id.home);
        result(editor, repetition);
        assertEquals("Working days", text(editor, R.id.tvTime));
        menu(editor, R.id.save);

        assertEquals("Timed task saved", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        GizDeviceSchedulerGateway created = GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).get(0);
        assertEquals(GizSchedulerType.GizSchedulerWeekRepeat, created.getSchedulerType());
        assertEquals("06:45", created.getTime());
        assertEquals(WORKING_DAYS, created.getWeekdays());
        assertEquals(tank, created.getTaskList().get(0).getDevice());
        assertEquals(false, created.getTaskList().get(0).getData().get("Power"));
        // Brings the list back to the front after the editor closes; the new scheduler is then
        // expected among its rows.
        back();
        assertEquals(Collections.singletonList("Turn off 06:45 | Working days"), rows(activity));
    }

    @Test
    public void editChangesInfoAndTasksAndAsksBeforeLeaving() {
        start();
        // The same object the gateway keeps, so the edits below are read from it directly.
        GizDeviceSchedulerGateway scheduler = keep(new GizDeviceSchedulerGateway("07:30", EVERY_DAY, true, null), tank, true);
        TimeTaskActivity activity = open("device", tank);

        tap(row(activity, 0).findViewById(R.id.linearLayout1));
        SetTimeActivity editor = next(activity, SetTimeActivity.class);
        assertEquals("Turn on", text(editor, R.id.tvState));
        assertEquals("Every day", text(editor, R.id.tvTime));
        wheel(editor, R.id.mins).setCurrentItem(45);
        // A changed minute makes the home button ask first; answering llNo keeps the editor open.
        menu(editor, android.R.id.home);
        assertEquals("Discard changes", ((TextView) dialog().findViewById(R.id.textView3)).getText().toString());
        tap(dialog().findViewById(R.id.llNo));
        assertFalse(editor.isFinishing());

        tap(editor.findViewById(R.id.rlTimeTask));
        TaskActivity task = next(editor, TaskActivity.class);
        tap(task.findViewById(R.id.rlTurnOff));
        result(editor, task);
        tap(editor.findViewById(R.id.rlRepetition));
        RepetitionActivity repetition = next(editor, RepetitionActivity.class);
        // The repetition screen opens with the scheduler's current choice already marked.
        assertTrue(repetition.findViewById(R.id.ivEveryDay).isShown());
        tap(repetition.findViewById(R.id.rlWeekend));
        menu(repetition, android.R.id.home);
        result(editor, repetition);
        menu(editor, R.id.save);

        assertTrue(editor.isFinishing());
        // Only the minute was changed, so 07:30 becomes 07:45.
        assertEquals("07:45", scheduler.getTime());
        assertEquals(Arrays.asList(GizScheduleSaturday, GizScheduleSunday), scheduler.getWeekdays());
        assertEquals(false, scheduler.getTaskList().get(0).getData().get("Power"));
        back();
        assertEquals(Collections.singletonList("Turn off 07:45 | Weekend"), rows(activity));
    }

    @Test
    public void deleteFromTheEditorAndBySlidingARow() {
        start();
        keep(new GizDeviceSchedulerGateway("07:00", EVERY_DAY, true, null), tank, true);
        keep(new GizDeviceSchedulerGateway("08:00", WORKING_DAYS, true, null), tank, true);
        TimeTaskActivity activity = open("device", tank);

        tap(row(activity, 0).findViewById(R.id.linearLayout1));
        SetTimeActivity editor = next(activity, SetTimeActivity.class);
        tap(editor.findViewById(R.id.rlDelete));
        assertEquals("Delete timed task", ((TextView) dialog().findViewById(R.id.textView3)).getText().toString());
        // Confirming in the dialog deletes the scheduler and finishes the editor.
        tap(dialog().findViewById(R.id.llSure));
        assertTrue(editor.isFinishing());
        back();
        assertEquals(Collections.singletonList("Turn on 08:00 | Working days"), rows(activity));

        View row = row(activity, 0);
        // Slides the row to show its delete button; the scroll must equal that button's width,
        // meaning the row snapped fully open.
        slideOpen((RecyclerView) activity.findViewById(R.id.rvTime), row);
        assertTrue(row.getScrollX() > 0);
        assertEquals(row.findViewById(R.id.tv_delete).getWidth(), row.getScrollX());
        tap(row.findViewById(R.id.tv_delete));
        tap(dialog().findViewById(R.id.llSure));
        // Deleting the last scheduler empties the gateway's list and shows the empty-state text
        // again.
        assertTrue(GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).isEmpty());
        assertTrue(activity.findViewById(R.id.tvNoScheduler).isShown());
    }

    @Test
    public void rowSwitchEnablesAndFollowsTheGateway() {
        start();
        GizDeviceSchedulerGateway scheduler = keep(new GizDeviceSchedulerGateway("07:00", EVERY_DAY, true, null), tank, true);
        TimeTaskActivity activity = open("device", tank);
        View row = row(activity, 0);

        // touch() does not idle, so the switch is checked before the gateway has answered.
        touch(row.findViewById(R.id.svOn));
        assertTrue("the switch waits for the gateway", opened(row));
        // Idling lets the gateway's answer arrive; the scheduler and the switch then both show
        // disabled.
        idle();
        assertFalse(scheduler.getEnabled());
        assertFalse(opened(row));
        touch(row.findViewById(R.id.svOn));
        idle();
        assertTrue(scheduler.getEnabled());
        assertTrue(opened(row));
    }

    @Test
    public void customRepetitionByMonthIsSaved() {
        start();
        SetTimeActivity editor = newTask();
        RepetitionActivity repetition = repetition(editor);
        CustomActivity custom = custom(repetition);
        tap(custom.findViewById(R.id.rlByMonth));
        // Cells are zero-based, so positions 4 and 19 pick days 5 and 20, shown as "5 20 ".
        tap(cell(custom, R.id.rvMonth, 4));
        tap(cell(custom, R.id.rvMonth, 19));
        menu(custom, R.id.save);
        result(repetition, custom);
        assertEquals("5 20 ", text(repetition, R.id.tvCustomContent));
        assertTrue(repetition.findViewById(R.id.ivCustom).isShown());
        menu(repetition, android.R.id.home);
        result(editor, repetition);
        assertEquals("By month", text(editor, R.id.tvTime));
        menu(editor, R.id.save);

        GizDeviceSchedulerGateway created = GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).get(0);
        // A by-month choice is saved as a day-repeat scheduler with the chosen month days.
        assertEquals(GizSchedulerType.GizSchedulerDayRepeat, created.getSchedulerType());
        assertEquals(Arrays.asList(5, 20), created.getMonthDays());
    }

    @Test
    public void customWeekDaysTurnIntoPresetsOrStayCustom() {
        start();
        SetTimeActivity editor = newTask();
        RepetitionActivity repetition = repetition(editor);

        // Every call reopens CustomActivity with the current days already marked, and taps toggle
        // them. Days 6 and 0 give Saturday and Sunday, which is the weekend. Adding 1 to 5 gives
        // every day. Removing 6 and 0 leaves the working days. Removing 5 leaves Monday to
        // Thursday, which matches no preset.
        chooseDays(repetition, 6, 0);
        assertTrue(repetition.findViewById(R.id.ivWeekend).isShown());
        chooseDays(repetition, 1, 2, 3, 4, 5);
        assertTrue(repetition.findViewById(R.id.ivEveryDay).isShown());
        chooseDays(repetition, 6, 0);
        assertTrue(repetition.findViewById(R.id.ivWorkingDay).isShown());
        assertEquals("Not set", text(repetition, R.id.tvCustomContent));
        chooseDays(repetition, 5);
        assertTrue(repetition.findViewById(R.id.ivCustom).isShown());
        assertEquals("Monday Tuesday Wednesday Thursday ", text(repetition, R.id.tvCustomContent));

        menu(repetition, android.R.id.home);
        result(editor, repetition);
        assertEquals("By week", text(editor, R.id.tvTime));
        menu(editor, R.id.save);
        // Monday to Thursday, the first four working days.
        assertEquals(WORKING_DAYS.subList(0, 4), GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).get(0).getWeekdays());
    }

    @Test
    public void customWeekDaysStayWhenRepetitionIsLeftUnchanged() {
        start();
        GizDeviceSchedulerGateway scheduler = keep(new GizDeviceSchedulerGateway("07:30",
                Arrays.asList(GizScheduleMonday, GizScheduleWednesday), true, null), tank, true);
        TimeTaskActivity activity = open("device", tank);
        tap(row(activity, 0).findViewById(R.id.linearLayout1));
        SetTimeActivity editor = next(activity, SetTimeActivity.class);

        // Leaving the repetition screen without a change must keep the Monday and Wednesday
        // choice, even though it matches no preset.
        RepetitionActivity repetition = repetition(editor);
        menu(repetition, android.R.id.home);
        result(editor, repetition);
        wheel(editor, R.id.mins).setCurrentItem(45);
        menu(editor, R.id.save);

        assertEquals(GizSchedulerType.GizSchedulerWeekRepeat, scheduler.getSchedulerType());
        assertEquals(Arrays.asList(GizScheduleMonday, GizScheduleWednesday), scheduler.getWeekdays());
    }

    @Test
    public void emptyCustomChoiceToastsAndStays() {
        start();
        CustomActivity custom = custom(repetition(newTask()));

        // Saving with no day chosen toasts and stays, first by week and then by month.
        menu(custom, R.id.save);
        assertEquals("Choose at least one day", ShadowToast.getTextOfLatestToast());
        tap(custom.findViewById(R.id.rlByMonth));
        // Clears the recorded toasts, so the next assertion cannot pass on the first one.
        ShadowToast.reset();
        menu(custom, R.id.save);
        assertEquals("Choose at least one day", ShadowToast.getTextOfLatestToast());
        assertFalse(custom.isFinishing());
    }

    @Test
    public void presetAfterAMonthChoiceIsTaken() {
        start();
        SetTimeActivity editor = newTask();
        RepetitionActivity repetition = repetition(editor);
        CustomActivity custom = custom(repetition);
        tap(custom.findViewById(R.id.rlByMonth));
        // Cell 0 is month day 1. The every-day preset tapped afterwards must replace that by-month
        // choice.
        tap(cell(custom, R.id.rvMonth, 0));
        menu(custom, R.id.save);
        result(repetition, custom);

        tap(repetition.findViewById(R.id.rlEveryDay));
        assertTrue(repetition.findViewById(R.id.ivEveryDay).isShown());
        menu(repetition, android.R.id.home);
        result(editor, repetition);
        menu(editor, R.id.save);
        assertEquals(EVERY_DAY, GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).get(0).getWeekdays());
    }

    @Test
    public void newTaskAtTheLastMinuteOfTheDayStartsAtMidnightTomorrow() {
        start();
        // At 23:59 the next whole minute is midnight, so the new task starts at 00:00 with
        // tomorrow's date.
        clockAt(23, 59);
        SetTimeActivity editor = newTask();

        assertEquals(0, wheel(editor, R.id.hour).getCurrentItem());
        assertEquals(0, wheel(editor, R.id.mins).getCurrentItem());
        assertEquals(day(1, "yyyy/MM/dd"), text(editor, R.id.tvTime));
        // Nothing was changed, so home finishes the editor without the discard dialog.
        menu(editor, android.R.id.home);
        assertTrue("nothing was changed, so nothing is asked", editor.isFinishing());
    }

    @Test
    public void oneTimeDateStartsTomorrowWhenTheTimeHasPassed() {
        start();
        // At 12:30, the first default keeps today's date. Choosing 12:00, a time already past,
        // moves the date to tomorrow. Choosing 13:00 moves it back to today, and 12:00 again
        // leaves tomorrow for the save.
        clockAt(12, 30);
        SetTimeActivity editor = newTask();
        assertEquals(day(0, "yyyy/MM/dd"), text(editor, R.id.tvTime));

        wheel(editor, R.id.mins).setCurrentItem(0);
        idle();
        assertEquals(day(1, "yyyy/MM/dd"), text(editor, R.id.tvTime));
        wheel(editor, R.id.hour).setCurrentItem(13);
        idle();
        assertEquals(day(0, "yyyy/MM/dd"), text(editor, R.id.tvTime));
        wheel(editor, R.id.hour).setCurrentItem(12);
        idle();

        RepetitionActivity repetition = repetition(editor);
        tap(repetition.findViewById(R.id.rlOne));
        WheelDialog1 dates = (WheelDialog1) dialog();
        // Asks for an item before the first one; the date wheels must still not go earlier than
        // tomorrow.
        dates.wheelMainDate.wv_day.setCurrentItem(-1);
        assertEquals("the earliest date is tomorrow", day(1, "yyyy/MM/dd"), dates.wheelMainDate.getTime());
        tap(dates.findViewById(R.id.tvConfirm));
        menu(repetition, android.R.id.home);
        result(editor, repetition);
        menu(editor, R.id.save);

        GizDeviceSchedulerGateway created = GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).get(0);
        assertEquals(GizSchedulerType.GizSchedulerOneTime, created.getSchedulerType());
        // The date is shown as yyyy/MM/dd but saved as yyyy-MM-dd.
        assertEquals(day(1, "yyyy-MM-dd"), created.getDate());
        assertEquals("12:00", created.getTime());
    }

    @Test
    public void oneTimeDateTakesTheMonthShownWhenTheYearTurnsBack() {
        start();
        SetTimeActivity editor = newTask();
        RepetitionActivity repetition = repetition(editor);
        tap(repetition.findViewById(R.id.rlOne));
        WheelDialog1 dates = (WheelDialog1) dialog();
        WheelMain2 wheels = dates.wheelMainDate;
        // Moves the year and month forward and then back to item 0 in turn. The day wheel must
        // follow the month shown after the year turns back, and item 99 asks for a day past the
        // end of any month.
        wheels.wv_year.setCurrentItem(1);
        wheels.wv_month.setCurrentItem(1);
        wheels.wv_month.setCurrentItem(0);
        wheels.wv_year.setCurrentItem(0);
        wheels.wv_day.setCurrentItem(99);

        // The day wheel ends on the last day of the month that the month wheel shows.
        int year = Integer.parseInt(shown(wheels.wv_year));
        int month = Integer.parseInt(shown(wheels.wv_month));
        int day = Integer.parseInt(shown(wheels.wv_day));
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so month - 1 is needed to find the shown month's last
        // day.
        calendar.set(year, month - 1, 1);
        assertEquals(calendar.getActualMaximum(Calendar.DAY_OF_MONTH), day);
        tap(dates.findViewById(R.id.tvConfirm));
        menu(repetition, android.R.id.home);
        result(editor, repetition);
        menu(editor, R.id.save);
        // The expected date joins the year and the two-digit month and day with dashes.
        assertEquals(String.format("%d-%02d-%02d", year, month, day),
                GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).get(0).getDate());
    }

    /** Starts the app and finds the gateway and its sub-device "Tank A". */
    private void start() {
        launcher = startApp();
        // Keeps the last central-control device in the list. If there is none, gateway stays null
        // and device() fails.
        for (GizWifiDevice device : GizWifiSDK.sharedInstance().getDeviceList()) {
            if (device instanceof GizWifiCentralControlDevice) {
                gateway = (GizWifiCentralControlDevice) device;
            }
        }
        tank = device("Tank A");
    }

    /**
     * Matches the alias exactly; an unknown alias fails with an AssertionError carrying that
     * alias.
     */
    private GizWifiDevice device(String alias) {
        for (GizWifiDevice device : gateway.getSubDeviceList()) {
            if (alias.equals(device.getAlias())) {
                return device;
            }
        }
        throw new AssertionError(alias);
    }

    /** Set-up: the gateway keeps the scheduler with one {"Power": power} task for the device or group. */
    private GizDeviceSchedulerGateway keep(GizDeviceSchedulerGateway scheduler, Object target, boolean power) {
        ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<String, Object>();
        data.put("Power", power);
        // Picks the task constructor by runtime type; any target that is not a group is cast to
        // GizWifiDevice.
        GizDeviceSchedulerTask task = target instanceof GizDeviceGroup
                ? new GizDeviceSchedulerTask((GizDeviceGroup) target, data)
                : new GizDeviceSchedulerTask((GizWifiDevice) target, data);
        // Idling after the call lets the scheduler reach the gateway's list before any screen
        // reads it. The method returns the same instance it was given, which is why tests can
        // assert on it after editing.
        GizDeviceSchedulerCenter.createScheduler(null, null, gateway, scheduler, Collections.singletonList(task));
        idle();
        return scheduler;
    }

    /** Opens the timed tasks as the settings screens do: "device" or "group" in a Bundle. */
    private TimeTaskActivity open(String key, Parcelable target) {
        Intent intent = new Intent(launcher, TimeTaskActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, target);
        intent.putExtras(bundle);
        // Drives the list screen to resumed and keeps the controller in list for back().
        list = Robolectric.buildActivity(TimeTaskActivity.class, intent).setup();
        idle();
        return list.get();
    }

    /** The timed tasks screen comes back to the front. */
    private void back() {
        // Pause followed by resume, as when a screen started from the list finishes.
        list.pause().resume();
        idle();
    }

    private SetTimeActivity newTask() {
        TimeTaskActivity activity = open("device", tank);
        tap(activity.findViewById(R.id.llAdd));
        return next(activity, SetTimeActivity.class);
    }

    private static RepetitionActivity repetition(SetTimeActivity editor) {
        tap(editor.findViewById(R.id.rlRepetition));
        return next(editor, RepetitionActivity.class);
    }

    private static CustomActivity custom(RepetitionActivity repetition) {
        tap(repetition.findViewById(R.id.rlCustom));
        return next(repetition, CustomActivity.class);
    }

    /** Toggles the week days (0 = Sunday) in CustomActivity and saves. */
    private static void chooseDays(RepetitionActivity repetition, int... days) {
        CustomActivity custom = custom(repetition);
        for (int day : days) {
            tap(cell(custom, R.id.rvWeek, day));
        }
        menu(custom, R.id.save);
        result(repetition, custom);
    }

    private static View cell(Activity activity, int list, int position) {
        // findViewByPosition returns null for a position that is not laid out.
        return ((RecyclerView) activity.findViewById(list)).getLayoutManager().findViewByPosition(position);
    }

    private static View row(TimeTaskActivity activity, int position) {
        return cell(activity, R.id.rvTime, position);
    }

    /** Each row as "action time | repeat text". */
    private static List<String> rows(TimeTaskActivity activity) {
        List<String> rows = new ArrayList<String>();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvTime);
        // An empty list is not shown, so the loop stops at once and returns no rows. For example,
        // after the last delete, rows() gives [].
        for (int i = 0; list.isShown() && i < list.getAdapter().getItemCount(); i++) {
            View row = row(activity, i);
            rows.add(((TextView) row.findViewById(R.id.text)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tvMacName)).getText());
        }
        return rows;
    }

    private static boolean opened(View row) {
        // Reads the private isOpened field of the row's switch view.
        return ReflectionHelpers.getField(row.findViewById(R.id.svOn), "isOpened");
    }

    /** The value that the wheel shows. */
    private static String shown(RangeWheelView wheel) {
        // The adapter's item at the current index is the text the wheel displays.
        return ReflectionHelpers.<WheelAdapter>getField(wheel, "adapter").getItem(wheel.getCurrentItem());
    }

    private static RangeWheelView wheel(Activity activity, int id) {
        return (RangeWheelView) activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void menu(Activity activity, int id) {
        // Idles both before and after the click, so work posted around the menu action has run.
        idleFor(1);
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** Hands the result of the finished child to the screen that started it. */
    private static void result(Activity parent, Activity child) {
        // The child must already have finished. Its start intent, result code and result data go
        // to the parent's onActivityResult.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** A finger down and up on the view (no idle after). */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up at (5, 5) in the view's own coordinates, 50 ms apart.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Drags the row to the left across the list and lets it snap. */
    private static void slideOpen(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // Starts 10 px from the right edge and makes five moves of 30 px, lifting 150 px to the
        // left.
        float x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x - 30 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x - 150, y, 0));
        idleFor(1);
    }

    /** Makes the local time of day hour:minute (and a few seconds) by moving the default time zone. */
    private static void clockAt(int hour, int minute) {
        long day = 24 * 3600000L;
        // Works out the zone offset that turns the current UTC time of day into the wanted time
        // plus half a second. For example, at 10:00 UTC, asking for 23:59 gives 86,340,500 −
        // 36,000,000 = 50,340,500 ms.
        long offset = (hour * 3600000L + minute * 60000L + 500) - System.currentTimeMillis() % day;
        // Folds the offset into [−12 h, +12 h). The example becomes (50,340,500 + 86,400,000 +
        // 43,200,000) % 86,400,000 − 43,200,000 = −36,059,500 ms, and 10:00 UTC shifted by that is
        // 23:59 of the previous day.
        offset = (offset % day + day + day / 2) % day - day / 2;
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "test"));
    }

    private static String day(int fromToday, String pattern) {
        // Calendar.getInstance uses the default zone, so the dates follow any clockAt change.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }
}
