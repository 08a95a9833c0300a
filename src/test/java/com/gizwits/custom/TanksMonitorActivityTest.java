/*
 * Drives the tank monitor screen, which each test opens by starting the app and tapping a row of
 * the Devices list, then checks what the screen shows or writes. The tests share state with the
 * screen through the gateway, which is the first device of the SDK's shared instance, and through
 * its sub-device list; tank(0) is the device that row 1 opens. Writes are observed in two ways:
 * recordSns puts in a listener that logs the sn of each report, and data() reads the values the
 * device has stored.
 */
package com.gizwits.custom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gizwits.deviceControl.CenterControlSubDeviceListActivity;
import com.gizwits.deviceControl.SubDeviceSettingActivity;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.gizwifisdk.enumration.GizDeviceSharingUserRole;
import com.gizwits.gizwifisdk.enumration.GizWifiErrorCode;
import com.gizwits.gizwifisdk.listener.GizWifiDeviceListener;
import com.gizwits.testing.AppTest;
import com.jalravel.yunyou.R;

import org.junit.Test;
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

/** The tank monitor, opened from its row in the Devices tab. */
public class TanksMonitorActivityTest extends AppTest {

    /**
     * Row 1 opens Tank A, a controlled device, so its readings are on screen once the monitor is
     * open.
     */
    @Test
    public void showsTheReportedDataAndClosesWithResult12WhenTheDeviceGoesOffline() {
        TanksMonitorActivity monitor = openTank(1);
        assertNull("the device is controlled: no wait dialog", dialog());
        assertEquals("Tank A", monitor.getActionBar().getTitle());

        assertEquals("25.5℃", text(monitor, R.id.tvTemperature1));
        assertEquals("26.0℃", text(monitor, R.id.tvTemperature2));
        assertEquals("24.8℃", text(monitor, R.id.tvTemperature3));
        assertEquals("3.5%", text(monitor, R.id.tvConcentration1));
        assertEquals("4.5%", text(monitor, R.id.tvConcentration3));
        assertEquals("5000.0L", text(monitor, R.id.tvSurplus1));
        assertEquals("2500.0L", text(monitor, R.id.tvSurplus3));
        // The expected ring values keep one ratio of level to percent, 28 in each case: 1400/50,
        // 2100/75 and 700/25.
        assertRing(monitor, R.id.circle1, "1400.0CM", 50);
        assertRing(monitor, R.id.circle2, "2100.0CM", 75);
        assertRing(monitor, R.id.circle3, "700.0CM", 25);
        assertEquals(monitor.getString(R.string.state_off), text(monitor, R.id.tvPumpa));
        assertEquals(monitor.getString(R.string.state_off), text(monitor, R.id.tvTankerb));
        assertEquals(R.drawable.button_off, background(monitor, R.id.rlPumpa));
        assertEquals("an alert is set", R.drawable.baojing_on, background(monitor, R.id.ivAlarm));

        GizWifiCentralControlDevice gateway = gateway();
        // Removing the open sub-device from the gateway is how this test takes it offline; after
        // idle() the monitor must be finishing with result code 12.
        gateway.deleteSubDevice(tank(0));
        idle();
        assertTrue(monitor.isFinishing());
        assertEquals(12, shadowOf(monitor).getResultCode());
    }

    @Test
    public void aDeviceThatIsNotControlledKeepsTheWaitDialog() {
        TanksMonitorActivity monitor = openTank(2); // the offline tank
        // Until the device is controlled the wait dialog stays up and no reading is filled in, so
        // the first temperature is still empty.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(monitor.getString(R.string.waitfordevice)));
        assertEquals("", text(monitor, R.id.tvTemperature1));
    }

    @Test
    public void confirmedTapsWriteTheOppositeOfEachReportedStateAndTheMenuOpensSettings() {
        TanksMonitorActivity monitor = openTank(1);
        // Recording starts before the first tap, so every write made by the four units is
        // captured.
        List<Integer> sns = recordSns(monitor, tank(0));

        // Each unit starts off, so the first confirm writes on; the second confirm on pump A acts
        // on the new on state and writes off.
        confirm(monitor, R.id.rlPumpa);
        assertEquals(monitor.getString(R.string.state_on), text(monitor, R.id.tvPumpa));
        assertEquals(R.drawable.button_on, background(monitor, R.id.rlPumpa));
        confirm(monitor, R.id.rlPumpa);
        assertEquals(monitor.getString(R.string.state_off), text(monitor, R.id.tvPumpa));
        confirm(monitor, R.id.rlPumpb);
        confirm(monitor, R.id.rlTankera);
        confirm(monitor, R.id.rlTankerb);
        // Both of pump A's writes carry sn 4, and pump B, tanker A and tanker B carry 5, 6 and 7,
        // so the sn marks the unit rather than counting writes.
        assertEquals(Arrays.asList(4, 4, 5, 6, 7), sns);
        // After the taps pump A, toggled twice, is back to false, and the other three, each
        // toggled once, are true.
        assertEquals(Arrays.asList(false, true, true, true), Arrays.asList(data(tank(0)).get("One_Pump"),
                data(tank(0)).get("Two_Pump"), data(tank(0)).get("One_Gas_Station"), data(tank(0)).get("Two_Gas_Station")));
        assertEquals(monitor.getString(R.string.state_on), text(monitor, R.id.tvTankerb));

        shadowOf(monitor).clickMenuItem(R.id.more);
        Intent intent = shadowOf(monitor).getNextStartedActivity();
        assertEquals(SubDeviceSettingActivity.class.getName(), intent.getComponent().getClassName());
        // assertSame requires the settings screen to get the very device object the monitor holds.
        assertSame(tank(0), intent.getParcelableExtra("device"));
    }

    @Test
    public void aLockedDeviceTellsOwnerAndNormalUserApartAndWritesNothing() {
        TanksMonitorActivity monitor = openTank(1);
        GizWifiDevice tank = tank(0);
        ConcurrentHashMap<String, Object> lock = new ConcurrentHashMap<String, Object>();
        lock.put("locked", true);
        // The lock is written and idled before recordSns runs, so its report reaches the screen's
        // own listener and is not among the sns checked below.
        tank.write(lock, 5); // as the settings screen locks it
        idle();
        List<Integer> sns = recordSns(monitor, tank);

        // The default role gets the owner_locked message; llSure only closes that dialog.
        tap(monitor.findViewById(R.id.rlPumpa));
        assertEquals(monitor.getString(R.string.owner_locked), ((TextView) dialog().findViewById(R.id.tvContent)).getText().toString());
        tap(dialog().findViewById(R.id.llSure));

        // Setting the private sharingRole to a normal user makes the next locked tap show
        // normal_locked instead.
        ReflectionHelpers.setField(tank, "sharingRole", GizDeviceSharingUserRole.GizDeviceSharingNormal);
        tap(monitor.findViewById(R.id.rlTankera));
        assertEquals(monitor.getString(R.string.normal_locked), ((TextView) dialog().findViewById(R.id.tvContent)).getText().toString());
        // No sn was recorded and no One_Pump value was stored, so neither locked tap wrote
        // anything.
        assertTrue(sns.isEmpty());
        assertFalse(data(tank).containsKey("One_Pump"));
    }

    /** Starts the app and opens the tank monitor from the Devices list row at position. */
    private TanksMonitorActivity openTank(int position) {
        CenterControlSubDeviceListActivity activity = startApp();
        // In these tests position 1 opens Tank A and position 2 opens the offline tank.
        tapRow((ListView) activity.findViewById(R.id.slideListView1), position);
        return next(activity, TanksMonitorActivity.class);
    }

    /** Taps a unit and confirms the command. */
    private static void confirm(Activity monitor, int id) {
        tap(monitor.findViewById(id));
        // Each unit tap must first show the plc_title confirmation; nothing is written until
        // llSure is tapped.
        assertEquals(monitor.getString(R.string.plc_title), ((TextView) dialog().findViewById(R.id.textView3)).getText().toString());
        tap(dialog().findViewById(R.id.llSure));
    }

    /** Records the sn of every report to the screen, which still gets each report. */
    private static List<Integer> recordSns(Activity monitor, GizWifiDevice device) {
        // The screen's own listener is read from its private field listener before the device is
        // given another one.
        final GizWifiDeviceListener screen = ReflectionHelpers.getField(monitor, "listener");
        final List<Integer> sns = new ArrayList<Integer>();
        // The wrapper takes the screen's place as the device listener; passing on each report
        // keeps the on/off texts updating, and the assertions after each confirm rely on that.
        device.setListener(new GizWifiDeviceListener() {
            @Override
            public void didReceiveData(GizWifiErrorCode result, GizWifiDevice device, ConcurrentHashMap<String, Object> dataMap, int sn) {
                sns.add(sn);
                screen.didReceiveData(result, device, dataMap, sn);
            }
        });
        return sns;
    }

    private static GizWifiCentralControlDevice gateway() {
        // The gateway is the first device the SDK lists; its sub-device list is what the Devices
        // tab shows.
        return (GizWifiCentralControlDevice) GizWifiSDK.sharedInstance().getDeviceList().get(0);
    }

    private static GizWifiDevice tank(int index) {
        return gateway().getSubDeviceList().get(index);
    }

    private static ConcurrentHashMap<String, Object> data(GizWifiDevice device) {
        // Reads the device's private data map, where written values such as One_Pump end up.
        return ReflectionHelpers.getField(device, "data");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int background(Activity activity, int id) {
        // Robolectric's drawable shadow records the resource id a drawable was created from, so a
        // background can be compared with an R.drawable id.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static void assertRing(Activity activity, int id, String text, int progress) {
        View ring = activity.findViewById(id);
        // The ring's label and percent are read straight from its private fields text and
        // progress.
        assertEquals(text, ReflectionHelpers.getField(ring, "text"));
        assertEquals(progress, (int) ReflectionHelpers.<Integer>getField(ring, "progress"));
    }
}
