/*
 * Robolectric tests drive the gateway's Groups screens: listing and refreshing groups, creating
 * one through type and device selection, switching a group, deleting it with its schedulers, and
 * the group settings for rename, members, delay shutdown and timed tasks. Each test goes through
 * start(), directly or through a helper, which stores the launcher and the central-control
 * gateway; the other helpers read groups, devices and schedulers from that gateway. Groups and
 * schedulers are set up through the SDK's static centers and the screens are then checked against
 * them. control and settings are filled only by openSettingsOf.
 */
package com.gizwits.centerControl.group;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;

import androidx.test.platform.app.InstrumentationRegistry;

import com.gizwits.centerControl.time.TimeTaskActivity;
import com.gizwits.deviceControl.CenterControlSubDeviceListActivity;
import com.gizwits.gizwifisdk.api.GizDeviceGroup;
import com.gizwits.gizwifisdk.api.GizDeviceGroupCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizSchedulerType;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.gizwits.opensource.appkit.view.SlideListView2;
import com.gizwits.testing.AppTest;
import com.gizwits.view.wheelview.RangeWheelView;
import com.jalravel.yunyou.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupTest extends AppTest {

    /**
     * Passed as the group type to group(); LIGHT is also the type the create flow must store when
     * the "Color Light" row is picked.
     */
    private static final String LIGHT = "857592199e8bfd69b67d9708f439436f";
    private static final String TANK = "5c2ca94df6c582df60b56722e3a9ff2b";

    private CenterControlSubDeviceListActivity launcher;
    private GizWifiCentralControlDevice gateway;

    // The tab lists the groups with their icons; pull to refresh asks the gateway again.
    @Test
    public void groupsTabListsGroupsWithTheirStateAndRefreshes() {
        start();
        ListView list = groupsTab();
        // The empty-state view shows until the first group exists; the groups are made after the
        // tab is open, so the tab must follow the gateway without a refresh.
        assertTrue(tab(R.id.tvNoGroup).isShown());
        GizDeviceGroup lights = group(LIGHT, "Lights", "Living Room Light");
        GizDeviceGroup tanks = group(TANK, "Tanks", "Tank Monitor");

        assertFalse(tab(R.id.tvNoGroup).isShown());
        // Rows follow creation order.
        assertEquals(Arrays.asList("Lights", "Tanks"), names(list));
        assertEquals(R.drawable.device_icon_light_pk, icon(list, 0));
        assertEquals(R.drawable.device_icon_grey_pk, icon(list, 1));

        // A member change reported to the row recolours its icon.
        tanks.addGroupDevice(Arrays.asList(device("Tank A")));
        idle();
        assertEquals(R.drawable.device_icon_light_pk, icon(list, 1));

        lights.editGroupInfo("Hall");
        idle();
        // A rename through the SDK alone does not change the row; the new name shows only after
        // the refresh below.
        assertEquals("Lights", names(list).get(0));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) tab(R.id.id_swipe_ly);
        // Set first so the test can see the refresh turn the spinner off.
        swipe.setRefreshing(true);
        fragment().onRefresh();
        idleFor(2);
        assertFalse(swipe.isRefreshing());
        assertEquals(Arrays.asList("Hall", "Tanks"), names(list));
    }

    // "+" -> product type -> devices -> name; the new group opens in its control screen.
    @Test
    public void createChoosesTypeDevicesAndNameThenOpensTheGroup() {
        SelectDeviceActivity select = selectLights();
        check(select, 0);
        check(select, 1);
        clickMenu(select, R.id.confirm);
        enterName("Lights");

        // Confirming a valid name closes the device selection.
        assertTrue(select.isFinishing());
        GizDeviceGroup group = GizDeviceGroupCenter.getGroupListGateway(gateway).get(0);
        assertEquals("Lights", group.getGroupName());
        assertEquals(LIGHT, group.getGroupType());
        // Both checked devices become members.
        assertEquals(2, group.getGroupDeviceList().size());
        // The new group opens in the control screen launched from the selection screen.
        GroupControlActivity control = next(select, GroupControlActivity.class);
        assertEquals("Lights", control.getActionBar().getTitle());
    }

    @Test
    public void newGroupNameIsCutTo16WidthUnitsAndAnEmptyNameToasts() {
        SelectDeviceActivity select = selectLights();
        check(select, 0);
        clickMenu(select, R.id.confirm);
        enterName("");
        assertEquals(select.getString(R.string.group_name), ShadowToast.getTextOfLatestToast());
        // The name dialog is closed after the toast and no group is made.
        assertNull(dialog());
        assertTrue(GizDeviceGroupCenter.getGroupListGateway(gateway).isEmpty());

        // Confirming again reopens the name dialog for the second try.
        clickMenu(select, R.id.confirm);
        // Non-ASCII characters count 2: 8 + 8 units fit, the ninth letter would make 17.
        enterName("客厅灯光ABCDEFGHIJ");
        assertEquals("客厅灯光ABCDEFGH", GizDeviceGroupCenter.getGroupListGateway(gateway).get(0).getGroupName());
    }

    // A group opened from the list shows its members; its switch turns them on and off.
    @Test
    public void openedGroupSwitchesItsMembersOnAndOff() {
        start();
        group(LIGHT, "Lights", "Living Room Light", "Color Light");
        GroupControlActivity control = openGroup(0);

        assertEquals("Lights", control.getActionBar().getTitle());
        // Each member row gives its name and then its status text.
        assertEquals(Arrays.asList("Living Room Light", "Online", "Color Light", "Online"),
                texts(control.findViewById(R.id.list_view)));
        Switch power = (Switch) control.findViewById(R.id.sbGroupStatus);
        // Each tap on the group switch flips the state and sends it to every member; power() reads
        // what each member reports back.
        tap(power);
        assertEquals(true, power(device("Living Room Light")));
        assertEquals(true, power(device("Color Light")));
        tap(power);
        assertEquals(false, power(device("Living Room Light")));
        assertEquals(false, power(device("Color Light")));
    }

    // Slide a row, confirm: the group's schedulers go one by one, then the group.
    @Test
    public void slidingARowDeletesTheGroupsSchedulersThenTheGroup() {
        start();
        GizDeviceGroup lights = group(LIGHT, "Lights", "Living Room Light");
        // A group of another type, so its scheduler can show that only the deleted group's
        // schedulers go.
        GizDeviceGroup plug = group("a545ec41c4226ecc61e4e3a7195ccb16", "Plug", "Desk Plug");
        scheduler(lights);
        scheduler(lights);
        GizDeviceSchedulerGateway kept = scheduler(plug);
        ListView list = groupsTab();

        View row = slideOpen((SlideListView2) list, 0);
        tap(row.findViewById(R.id.rlDelete));
        // The second text of the dialog is its message.
        assertEquals(launcher.getString(R.string.delete_group_content), texts(dialog().getWindow().getDecorView()).get(1));
        dialog().findViewById(R.id.llSure).performClick();
        // The loading dialog stays up while the deletions are pending and is down once they are
        // done.
        assertTrue(GroupFragment.loading.isShowing());
        idle();

        assertFalse(GroupFragment.loading.isShowing());
        assertEquals(Arrays.asList(plug), GizDeviceGroupCenter.getGroupListGateway(gateway));
        // The other group's scheduler is left untouched.
        assertEquals(Arrays.asList(kept), GizDeviceSchedulerCenter.getSchedulerListGateway(gateway));
        assertEquals(Arrays.asList("Plug"), names(list));

        // A gateway that has no scheduler list yet: the group goes at once.
        ReflectionHelpers.setField(gateway, "schedulers", null);
        tap(slideOpen((SlideListView2) list, 0).findViewById(R.id.rlDelete));
        tap(dialog().findViewById(R.id.llSure));
        // No idle() follows the tap, so the group must already be gone and the loading dialog down
        // when the tap returns.
        assertFalse(GroupFragment.loading.isShowing());
        assertTrue(GizDeviceGroupCenter.getGroupListGateway(gateway).isEmpty());
    }

    // Group settings, rename (cut to 16 units).
    @Test
    public void groupSettingsRenameCutsTheNameTo16Units() {
        GizDeviceGroup group = openSettingsOf("Living Room Light");
        tap(settings.findViewById(R.id.rlEditName));
        EditText name = (EditText) dialog().findViewById(R.id.remarkname);
        // The dialog opens with the current name.
        assertEquals("Lights", name.getText().toString());
        name.setText("Kitchen and living room");
        tap(dialog().findViewById(R.id.llSure));

        // Plain ASCII counts one unit per character, so the first 16 characters are kept: "Kitchen
        // and livi".
        assertEquals("Kitchen and livi", group.getGroupName());
        // The progress dialog is down once the rename is done.
        assertFalse(settings.progressDialog.isShowing());
    }

    // Group settings, members: the unchecked one is removed, then the checked one added.
    @Test
    public void groupSettingsEditMembersRemovesThenAdds() {
        GizDeviceGroup group = openSettingsOf("Living Room Light");
        tap(settings.findViewById(R.id.rlGroupDevice));
        SelectDeviceActivity select = next(settings, SelectDeviceActivity.class);
        ListView list = (ListView) select.findViewById(R.id.lvSelect);
        // Current members open checked.
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cbDevice)).isChecked());
        // The first tap unchecks the current member and the second checks the other light.
        check(select, 0);
        check(select, 1);
        // The light to add has left the gateway: the removal is done, the addition refused.
        GizWifiDevice color = device("Color Light");
        gateway.getSubDeviceList().remove(color);
        clickMenu(select, R.id.confirm);
        // The removal has gone through, but the refused addition keeps the selection screen open.
        assertTrue(group.getGroupDeviceList().isEmpty());
        assertFalse(select.isFinishing());

        // Back on the gateway, confirming again adds just it.
        gateway.getSubDeviceList().add(color);
        clickMenu(select, R.id.confirm);
        assertEquals(Arrays.asList(color), group.getGroupDeviceList());
        // With every change applied the selection screen closes.
        assertTrue(select.isFinishing());
    }

    // Group settings, delay shutdown: the wheel creates the delay scheduler, the switch
    // disables it, the wheel again edits it.
    @Test
    public void groupSettingsDelayShutdownCreatesEnablesAndEditsTheDelayScheduler() {
        GizDeviceGroup group = openSettingsOf("Living Room Light");
        Switch delay = (Switch) settings.findViewById(R.id.sbDeviceStatus);
        tap(settings.findViewById(R.id.rlDelayShutdown));
        // The expected delays read the wheels as hours and minutes: 1 and 30 give 1×3600 + 30×60 =
        // 5400 s, and 2 and 0 below give 7200.
        setWheel(1, 30);
        tap(dialog().findViewById(R.id.tvConfirm));

        GizDeviceSchedulerGateway scheduler = GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).get(0);
        assertEquals(GizSchedulerType.GizSchedulerDelay, scheduler.getSchedulerType());
        assertEquals(5400, scheduler.getDelayTime());
        GizDeviceSchedulerTask task = scheduler.getTaskList().get(0);
        assertSame(group, task.getGroup());
        // The task switches the group off when the delay ends.
        assertEquals(false, task.getData().get("Power"));
        assertTrue(delay.isChecked());

        // Switching off disables the scheduler but keeps it.
        tap(delay);
        assertFalse(scheduler.getEnabled());
        assertFalse(delay.isChecked());

        tap(settings.findViewById(R.id.rlDelayShutdown));
        setWheel(2, 0);
        tap(dialog().findViewById(R.id.tvConfirm));
        // Editing updates and re-enables the same scheduler instead of adding a second one.
        assertEquals(1, GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).size());
        assertEquals(7200, scheduler.getDelayTime());
        assertTrue(scheduler.getEnabled());
        assertTrue(delay.isChecked());
    }

    @Test
    public void delaySwitchWithoutASchedulerOpensTheWheelAndCancelTurnsItOff() {
        openSettingsOf("Living Room Light");
        Switch delay = (Switch) settings.findViewById(R.id.sbDeviceStatus);
        tap(delay);
        Dialog wheel = dialog();
        // The switch shows on while the wheel is open and falls back when it is cancelled, with no
        // scheduler made.
        assertTrue(delay.isChecked());
        tap(wheel.findViewById(R.id.tvCancel));

        assertFalse(wheel.isShowing());
        assertFalse(delay.isChecked());
        assertTrue(GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).isEmpty());
    }

    // Group settings, timed tasks open for the group; delete removes its schedulers, then
    // the group, and closes the control screen too (444).
    @Test
    public void groupSettingsTimedTasksAndDelete() {
        GizDeviceGroup group = openSettingsOf("Living Room Light");
        // This one is deleted through the SDK while the settings screen is paused; the other is
        // left for the group deletion.
        GizDeviceSchedulerGateway gone = scheduler(group);
        scheduler(group);

        tap(settings.findViewById(R.id.rlTimedTask));
        Intent timed = shadowOf(settings).getNextStartedActivity();
        assertEquals(TimeTaskActivity.class.getName(), timed.getComponent().getClassName());
        assertSame(group, timed.getParcelableExtra("group"));
        // One of them is deleted while the settings are left for the tasks, which listen then.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The settings are paused and the tasks screen built, so the deletion below arrives while
        // the tasks screen is the one running.
        instrumentation.callActivityOnPause(settings);
        Robolectric.buildActivity(TimeTaskActivity.class, timed).setup();
        GizDeviceSchedulerCenter.deleteScheduler(null, null, gateway, gone);
        idle();
        instrumentation.callActivityOnResume(settings);

        tap(settings.findViewById(R.id.rlDelete));
        tap(dialog().findViewById(R.id.llSure));
        // Deleting the group also clears its remaining scheduler.
        assertTrue(GizDeviceGroupCenter.getGroupListGateway(gateway).isEmpty());
        assertTrue(GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).isEmpty());
        assertTrue(settings.isFinishing());
        assertEquals(444, shadowOf(settings).getResultCode());

        // The settings result is handed to the control screen as the result of the settings it
        // started, which makes it close too.
        shadowOf(control).receiveResult(shadowOf(control).getNextStartedActivityForResult().intent,
                shadowOf(settings).getResultCode(), null);
        assertTrue(control.isFinishing());
    }

    // ---- helpers

    private GroupControlActivity control;
    private GroupSettingActivity settings;

    private void start() {
        launcher = startApp();
        // The last central-control device in the SDK's list becomes the gateway.
        for (GizWifiDevice d : GizWifiSDK.sharedInstance().getDeviceList()) {
            if (d instanceof GizWifiCentralControlDevice) {
                gateway = (GizWifiCentralControlDevice) d;
            }
        }
    }

    /** The sub-device shown under this name (alias, else product name; first match). */
    private GizWifiDevice device(String name) {
        for (GizWifiDevice d : gateway.getSubDeviceList()) {
            // A device with an empty alias is matched by its product name.
            if (name.equals(d.getAlias().isEmpty() ? d.getProductName() : d.getAlias())) {
                return d;
            }
        }
        // Fails the test naming the device not found.
        throw new AssertionError(name);
    }

    /** A group made on the gateway (test input). */
    private GizDeviceGroup group(String productKey, String name, String... members) {
        List<GizWifiDevice> devices = new ArrayList<GizWifiDevice>();
        for (String member : members) {
            devices.add(device(member));
        }
        GizDeviceGroupCenter.addGroup(gateway, productKey, name, devices);
        idle();
        List<GizDeviceGroup> groups = GizDeviceGroupCenter.getGroupListGateway(gateway);
        // The last group in the gateway's list is taken as the one just added.
        return groups.get(groups.size() - 1);
    }

    /** A delay scheduler kept by the gateway whose task switches the group off. */
    private GizDeviceSchedulerGateway scheduler(GizDeviceGroup group) {
        // A ConcurrentHashMap because the task constructor takes that type for the data to send.
        ConcurrentHashMap<String, Object> off = new ConcurrentHashMap<String, Object>();
        off.put("Power", false);
        GizDeviceSchedulerGateway scheduler = new GizDeviceSchedulerGateway(600);
        GizDeviceSchedulerCenter.createScheduler(null, null, gateway, scheduler,
                Arrays.asList(new GizDeviceSchedulerTask(group, off)));
        idle();
        return scheduler;
    }

    private GroupFragment fragment() {
        // Looks the Groups tab up by type among the launcher's fragments.
        for (android.app.Fragment f : launcher.getFragmentManager().getFragments()) {
            if (f instanceof GroupFragment) {
                return (GroupFragment) f;
            }
        }
        throw new AssertionError("no Groups tab");
    }

    private ListView groupsTab() {
        // Taps the Groups tab each time, so the helper works whichever tab is showing.
        tap(launcher.findViewById(R.id.text2));
        idleFor(1);
        return (ListView) tab(R.id.slvListGroup);
    }

    /** A view of the Groups tab (the Devices tab uses some of the same ids). */
    private View tab(int id) {
        return fragment().getView().findViewById(id);
    }

    /** The group names the list shows. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        // Only rows laid out as children are read, so names lists the visible rows only.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.addAll(texts(list.getChildAt(i).findViewById(R.id.tvGroupName)));
        }
        return names;
    }

    private int icon(ListView list, int position) {
        ImageView icon = (ImageView) list.getChildAt(position).findViewById(R.id.ivLeft);
        // The drawable resource the icon was created from, read through its Robolectric shadow.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private GroupControlActivity openGroup(int position) {
        tapRow(groupsTab(), position);
        return next(launcher, GroupControlActivity.class);
    }

    /** Launcher -> Groups tab -> a group "Lights" of the light named -> its control -> settings. */
    private GizDeviceGroup openSettingsOf(String member) {
        start();
        GizDeviceGroup group = group(LIGHT, "Lights", member);
        control = openGroup(0);
        clickMenu(control, R.id.more);
        settings = next(control, GroupSettingActivity.class);
        return group;
    }

    /** Launcher -> Groups tab -> "+" -> the type "Color Light" -> its devices. */
    private SelectDeviceActivity selectLights() {
        start();
        groupsTab();
        tap(tab(R.id.llAdd));
        SelectGroupTypeActivity types = next(launcher, SelectGroupTypeActivity.class);
        ListView typeList = (ListView) types.findViewById(R.id.lvGroupType);
        // "Color Light" is the second type row.
        assertEquals(Arrays.asList("Tank Monitor", "Color Light", "Smart Plug", "Door Sensor"), texts(typeList));
        tapRow(typeList, 1);
        SelectDeviceActivity select = next(types, SelectDeviceActivity.class);
        idleFor(1);
        // Each device row gives its name, its status and an empty text.
        assertEquals(Arrays.asList("Living Room Light", "Online", "", "Color Light", "Online", ""),
                texts(select.findViewById(R.id.lvSelect)));
        return select;
    }

    private static void check(SelectDeviceActivity select, int position) {
        ListView list = (ListView) select.findViewById(R.id.lvSelect);
        // Each click toggles the row's check box.
        list.getChildAt(position).findViewById(R.id.cbDevice).performClick();
    }

    private static void clickMenu(Activity activity, int id) {
        idleFor(1);
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    private static void enterName(String name) {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.remarkname)).setText(name);
        tap(dialog.findViewById(R.id.llSure));
    }

    /**
     * setCurrentItem takes an item index. The first wheel is set before the second, so anything
     * its change triggers runs before the second value is set.
     */
    private static void setWheel(int hour, int minuteItem) {
        ((RangeWheelView) dialog().findViewById(R.id.hour)).setCurrentItem(hour);
        ((RangeWheelView) dialog().findViewById(R.id.mins)).setCurrentItem(minuteItem);
    }

    /** Slides a row open with a leftward drag and returns it. */
    private static View slideOpen(SlideListView2 list, int position) {
        View row = list.getChildAt(position);
        // Vertical middle of the row, kept for every event so the drag is purely horizontal.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Starts 10 px in from the right edge and moves 60 px left every 10 ms for five steps;
        // with a width of 480 the finger goes from 470 to 170, where it lifts.
        float right = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, right - i * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, right - 300, y, 0));
        idleFor(1);
        // The list itself must report the row as slid open.
        assertTrue(list.isSlided());
        return row;
    }

    /** The device's reported "Power". */
    private static Object power(GizWifiDevice device) {
        // A one-element array because the anonymous listener cannot assign a local variable.
        final Object[] power = new Object[1];
        device.setListener(new GizWifiDeviceListener() {
            @Override
            public void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
                // The state arrives as a map under "data"; "Power" is read from it.
                power[0] = ((ConcurrentHashMap<?, ?>) dataMap.get("data")).get("Power");
            }
        });
        device.getDeviceStatus(null);
        idle();
        // Stays null when no status report arrived.
        return power[0];
    }
}
