/*
 * Checks the launcher's Devices tab against the gateway the SDK lists first. It covers which rows
 * the tab shows, how tapping a row subscribes a sub-device and opens its screen, the power switch
 * on a row, deleting a device along with its dependents, and the "+" dialog. Tests change state
 * directly: the gateway's sub-device list, its scene, group and scheduler centres, and the app
 * config lists in GosDeploy. They then pull to refresh, or tap and idle, before checking. sub()
 * finds devices by id and row() finds rows by their shown name; both fail the test with what was
 * searched for when nothing matches.
 */
package com.gizwits.deviceControl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.gizwits.custom.TanksMonitorActivity;
import com.gizwits.gizwifisdk.api.GizDeviceGroupCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSceneCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSceneItem;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerTask;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.gizwits.opensource.appkit.CommonModule.GosDeploy;
import com.gizwits.testing.AppTest;
import com.jalravel.yunyou.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Devices tab of the gateway screen: the sub-device list, its rows and the "+" dialog. */
public class DeviceFragmentTest extends AppTest {

    /**
     * Ids of the gateway's sub-devices, which sub() matches against getDid().
     */
    private static final String TANK_A = "Pr3_LkcCYuU4nLgb2iQynQ";
    private static final String LIGHT = "c1rOijawXKp2-e2FkdMuIA";
    private static final String PLUG = "TnCNPqjTyJ8woxv4lnx98Q";
    private static final String DOOR = "0PF--O0wbW15nxm4SQEioA";
    /**
     * The product secret the door sensor's subscription accepts; a different 32-character value in
     * the tests is refused.
     */
    private static final String DOOR_SECRET = "a02787225e272a5310982be6724cb1ca";

    @Test
    public void pullToRefreshShowsTheGatewaysSubDevicesOrTheNoDeviceHint() {
        CenterControlSubDeviceListActivity activity = startApp();
        ListView list = (ListView) activity.findViewById(R.id.slideListView1);
        List<GizWifiDevice> devices = gateway().getSubDeviceList();
        GizWifiDevice tank = devices.get(0);
        devices.clear(); // the gateway's list changes; nothing tells the screen

        // The list still shows all six rows until a pull makes it read the gateway again.
        assertEquals(6, rows(list));
        pull(activity);
        assertEquals(0, rows(list));
        // An empty list shows the llNoDevice hint instead of rows.
        assertTrue(activity.findViewById(R.id.llNoDevice).isShown());

        devices.add(tank);
        pull(activity);
        assertEquals(1, rows(list));
        assertFalse(activity.findViewById(R.id.llNoDevice).isShown());
        assertTrue(texts(list).contains("Tank A"));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.id_swipe_ly);
        // By the end of the 2 s that pull lets pass, the refresh indicator has been turned off.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void tappingASubDeviceSubscribesItAndOpensTheTankMonitor() {
        CenterControlSubDeviceListActivity activity = startApp();
        // Row 1 is Tank A; tapping it subscribes the device, so it reports GizDeviceControlled,
        // and starts the tank monitor with both the device and its gateway.
        tapRow(list(activity), 1);

        GizWifiDevice tank = sub(TANK_A);
        assertEquals(GizWifiDeviceNetStatus.GizDeviceControlled, tank.getNetStatus());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TanksMonitorActivity.class.getName(), intent.getComponent().getClassName());
        assertSame(tank, intent.getParcelableExtra("GizWifiDevice"));
        assertSame(gateway(), intent.getParcelableExtra("centralControlDevice"));
    }

    @Test
    public void anUnboundDeviceSubscribesWithTheListedSecretOrAsksForA32CharacterOne() {
        CenterControlSubDeviceListActivity activity = startApp();
        ListView list = list(activity);
        GizWifiDevice door = sub(DOOR);

        // Row 6 is the door sensor, which is unbound and whose product is not in the config list,
        // so a dialog asks for its secret.
        tapRow(list, 6);
        Dialog dialog = dialog();
        EditText secret = (EditText) dialog.findViewById(R.id.remarkname);
        // A value shorter than 32 characters is refused on the spot with the psiserror toast, and
        // the dialog stays open.
        secret.setText("too short");
        tap(dialog.findViewById(R.id.llSure));
        assertEquals(activity.getString(R.string.psiserror), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A 32-character value passes the length check and closes the dialog, but subscribing with
        // it fails: nothing opens and the door stays unbound.
        secret.setText("0123456789abcdef0123456789abcdef");
        tap(dialog.findViewById(R.id.llSure));
        assertFalse(dialog.isShowing());
        assertNull("a wrong secret is refused", shadowOf(activity).getNextStartedActivity());
        assertFalse(door.isBind());

        // With the accepted secret the door binds and its screen opens with that device.
        tapRow(list, 6);
        ((EditText) dialog().findViewById(R.id.remarkname)).setText(DOOR_SECRET);
        tap(dialog().findViewById(R.id.llSure));
        assertTrue(door.isBind());
        assertSame(door, shadowOf(activity).getNextStartedActivity().getParcelableExtra("GizWifiDevice"));
    }

    @Test
    public void aListedProductIsSubscribedWithItsSecretWithoutAsking() {
        CenterControlSubDeviceListActivity activity = startApp();
        GizWifiDevice door = sub(DOOR);
        // Listing the door's product key with its secret in appConfig_ProductList lets the tap
        // subscribe with that secret and skip the dialog.
        GosDeploy.appConfig_ProductList().add(Collections.singletonMap(door.getProductKey(), DOOR_SECRET));

        tapRow(list(activity), 6);
        assertNull(dialog());
        assertTrue(door.isBind());
        assertSame(door, shadowOf(activity).getNextStartedActivity().getParcelableExtra("GizWifiDevice"));
    }

    @Test
    public void aBoundDeviceOutsideTheListSubscribesWithoutASecret() {
        CenterControlSubDeviceListActivity activity = startApp();
        // Row 3 is the light, which is already bound and whose product is not listed, so it
        // subscribes without any secret.
        tapRow(list(activity), 3);
        assertNull(dialog());
        assertSame(sub(LIGHT), shadowOf(activity).getNextStartedActivity().getParcelableExtra("GizWifiDevice"));
    }

    @Test
    public void thePowerSwitchWritesOnOffOnlyWhileThePlugIsControlled() {
        CenterControlSubDeviceListActivity activity = startApp();
        ListView list = list(activity);
        // Only Desk Plug may show the switch; each other row is checked by name.
        for (String name : Arrays.asList("Tank A", "Tank Monitor", "Living Room Light", "Color Light", "Door Sensor")) {
            assertFalse(name, row(list, name).findViewById(R.id.sbDeviceStatus).isShown());
        }
        Switch power = (Switch) row(list, "Desk Plug").findViewById(R.id.sbDeviceStatus);
        assertTrue(power.isShown());
        GizWifiDevice plug = sub(PLUG);

        tap(power); // not controlled: only the switch moves
        // ON_OFF is still false in the plug's stored data, so nothing was written.
        assertEquals(Boolean.FALSE, data(plug).get("ON_OFF"));

        // Row 5 subscribes the plug so it becomes controlled; the listener then records each
        // write's sn and the ON_OFF value nested under the report's data key.
        tapRow(list, 5);
        final List<Object> written = new ArrayList<Object>();
        plug.setListener(new GizWifiDeviceListener() {
            @Override
            public void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
                written.add(sn);
                written.add(((ConcurrentHashMap<?, ?>) dataMap.get("data")).get("ON_OFF"));
            }
        });
        tap(power);
        tap(power);
        // The earlier tap already moved the switch, so the first controlled tap moves it back and
        // writes false and the second writes true; both writes carry sn 4.
        assertEquals(Arrays.<Object>asList(4, false, 4, true), written);
    }

    @Test
    public void thePowerSwitchNeedsABooleanDataPointOfThatTitle() {
        CenterControlSubDeviceListActivity activity = startApp();
        ListView list = list(activity);
        String light = sub(LIGHT).getProductKey();
        // Each entry of this config list pairs a product key with the title of the data point the
        // switch drives.
        List<java.util.Map<String, String>> buttons = GosDeploy.appConfig_UsingPowerOnShortcutButton();

        // With the title Hue, the light gets no switch after the refresh.
        buttons.add(Collections.singletonMap(light, "Hue"));
        pull(activity);
        assertFalse(row(list, "Living Room Light").findViewById(R.id.sbDeviceStatus).isShown());

        // set(1, …) replaces the entry at index 1, which the test takes to be the light's entry
        // added above, and retitles it Power; the switch then shows.
        buttons.set(1, Collections.singletonMap(light, "Power"));
        pull(activity);
        assertTrue(row(list, "Living Room Light").findViewById(R.id.sbDeviceStatus).isShown());

        // A product UI that is no JSON finds no data point; the row is shown all the same.
        ReflectionHelpers.setField(sub(LIGHT), "productUI", "not json");
        pull(activity);
        // row() throws if the light's row is gone, so this call is itself the check.
        row(list, "Living Room Light");
    }

    @Test
    public void deletingADeviceListsItsScenesAndGroupsThenDeletesItsSchedulersAndIt() {
        CenterControlSubDeviceListActivity activity = startApp();
        GizWifiCentralControlDevice gateway = gateway();
        GizWifiDevice light = sub(LIGHT);
        GizWifiDevice plug = sub(PLUG);
        // The light gets one group and one scene; of the three schedulers, two are the light's and
        // one is the plug's.
        GizDeviceGroupCenter.addGroup(gateway, light.getProductKey(), "Lights", Arrays.asList(light));
        GizDeviceSceneCenter.addScene(gateway, "Evening", Arrays.asList(new GizDeviceSceneItem(light, power(true))));
        schedule(gateway, light);
        schedule(gateway, plug);
        schedule(gateway, light);
        // idle() runs what these additions queued before the delete is tapped.
        idle();

        ListView list = list(activity);
        tap(row(list, "Living Room Light").findViewById(R.id.delete1));
        Dialog dialog = dialog();
        // The dialog names the light's dependents: the scene title then Evening, a newline, then
        // the group title then Lights; schedulers are not listed.
        assertEquals(activity.getString(R.string.intelligent_scene_title) + "Evening\n" + activity.getString(R.string.group_list_title) + "Lights",
                ((TextView) dialog.findViewById(R.id.tvDependentTask)).getText().toString());
        // Confirming deletes the light's two schedulers and then the light itself, so the list
        // drops to five rows.
        tap(dialog.findViewById(R.id.llSure));

        assertNull("the loading dialog closes", dialog());
        assertEquals(1, GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).size());
        // Only the plug's scheduler remains, identified through the device of its first task.
        assertSame(plug, GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).get(0).getTaskList().get(0).getDevice());
        assertFalse(gateway.getSubDeviceList().contains(light));
        assertEquals(5, rows(list));
        assertFalse(texts(list).contains("Living Room Light"));
    }

    @Test
    public void aDeviceNothingUsesSaysSoAndAFailedSchedulerDeleteStopsTheChain() {
        CenterControlSubDeviceListActivity activity = startApp();
        GizWifiCentralControlDevice gateway = gateway();
        GizWifiDevice plug = sub(PLUG);
        schedule(gateway, plug);
        idle();

        ListView list = list(activity);
        tap(row(list, "Desk Plug").findViewById(R.id.delete1));
        // A plug with only a scheduler gets the no_dependent_task text.
        assertEquals(activity.getString(R.string.no_dependent_task),
                ((TextView) dialog().findViewById(R.id.tvDependentTask)).getText().toString());
        // llNo closes the dialog without deleting anything.
        tap(dialog().findViewById(R.id.llNo));
        assertNull(dialog());

        tap(row(list, "Desk Plug").findViewById(R.id.delete1));
        // Using performClick and clearing the scheduler list before idle() makes the delete chain
        // meet a scheduler that is already gone.
        dialog().findViewById(R.id.llSure).performClick();
        GizDeviceSchedulerCenter.getSchedulerListGateway(gateway).clear(); // gone before the gateway deletes it
        idle();
        assertNull("the loading dialog closes", dialog());
        // The failed scheduler delete stops the chain: the plug stays on the gateway and the list
        // keeps six rows.
        assertTrue(gateway.getSubDeviceList().contains(plug));
        assertEquals(6, rows(list));
    }

    @Test
    public void plusOffersAddingASubDeviceOrAScene() {
        CenterControlSubDeviceListActivity activity = startApp();
        // "+" offers llAirlink, which opens the add-sub-device screen for this gateway, and
        // llSoftap, which opens the scene setting screen.
        tap(activity.findViewById(R.id.llAdd));
        tap(dialog().findViewById(R.id.llAirlink));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddSubDeviceActivity.class.getName(), intent.getComponent().getClassName());
        assertSame(gateway(), intent.getParcelableExtra("centralControl"));

        tap(activity.findViewById(R.id.llAdd));
        tap(dialog().findViewById(R.id.llSoftap));
        intent = shadowOf(activity).getNextStartedActivity();
        // The scene screen is checked by class name only; it gets the gateway as device, four
        // preset scene names and isDevice true.
        assertEquals("com.gizwits.centerControl.scene.DeviceSceneSettingActivty", intent.getComponent().getClassName());
        assertSame(gateway(), intent.getParcelableExtra("device"));
        assertEquals(Arrays.asList("Back home", "Leave home", "Wake up", "Sleep"), Arrays.asList(intent.getStringArrayExtra("names")));
        assertTrue(intent.getBooleanExtra("isDevice", false));
    }

    static GizWifiCentralControlDevice gateway() {
        return (GizWifiCentralControlDevice) GizWifiSDK.sharedInstance().getDeviceList().get(0);
    }

    static GizWifiDevice sub(String did) {
        // A linear search by did; an unknown id fails with an AssertionError naming it.
        for (GizWifiDevice device : gateway().getSubDeviceList()) {
            if (device.getDid().equals(did)) {
                return device;
            }
        }
        throw new AssertionError("no sub-device " + did);
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.slideListView1);
    }

    /** The row of the Devices list that shows name. */
    static View row(ListView list, String name) {
        // Only the rows laid out as children are searched, and rows without a tvDeviceName view
        // are skipped; contentEquals compares the name with the shown text whatever CharSequence
        // type it is.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = (TextView) list.getChildAt(i).findViewById(R.id.tvDeviceName);
            if (tv != null && name.contentEquals(tv.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    private static int rows(ListView list) {
        // Header views count as adapter items, so they are subtracted to get device rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    /** Pulls the list down: the refresh layout calls its listener, then 2 s pass. */
    static void pull(Activity activity) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.id_swipe_ly);
        // setRefreshing alone does not call the listener, so the private mListener is invoked
        // directly, as a swipe would.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idleFor(2);
    }

    private static ConcurrentHashMap<String, Object> data(GizWifiDevice device) {
        return ReflectionHelpers.getField(device, "data");
    }

    private static ConcurrentHashMap<String, Object> power(boolean on) {
        // A one-entry data map setting Power, used as the data for scene items and scheduler
        // tasks.
        ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<String, Object>();
        data.put("Power", on);
        return data;
    }

    private static void schedule(GizWifiCentralControlDevice gateway, GizWifiDevice device) {
        // Creates a scheduler on the gateway with one task for device that writes Power false; the
        // first two arguments are null.
        GizDeviceSchedulerCenter.createScheduler(null, null, gateway, new GizDeviceSchedulerGateway(60),
                Arrays.asList(new GizDeviceSchedulerTask(device, power(false))));
    }
}
