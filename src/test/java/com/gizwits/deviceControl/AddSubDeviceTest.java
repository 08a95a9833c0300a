/*
 * Walks the add-sub-device flow, which runs from the launcher's "+" dialog through the choice
 * screen, the QR scanner and the search-and-join screen, checking which activity each step starts
 * and what it carries. Each started screen checked must get the same gateway object, the first
 * device the SDK lists, under the extra centralControl. timeOut forces the search screen's
 * 180-second countdown to its end. The countdown then returns to the launcher with isAddSuccess
 * set if a device joined, or opens the failure screen if none did. backTo replays how the launcher
 * receives that return intent, so the success toast and the longer list can be checked.
 */
package com.gizwits.deviceControl;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.testing.AppTest;
import com.jalravel.yunyou.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;

import zxing.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding sub-devices from the launcher's "+": choose, scan, search and join, time-out and retry. */
public class AddSubDeviceTest extends AppTest {

    @Test
    public void bothWaysGetTheGateway() {
        CenterControlSubDeviceListActivity app = startApp();

        // Tapping an option only records the started activity and does not leave the choice
        // screen, so the second path opens a fresh choice screen from the launcher.
        AddSubDeviceActivity add = add(app);
        tap(add.findViewById(R.id.llCode));
        // Code scanning leads to ScanAddSubDeviceActivity and the llAirlink option to
        // SearchAndConnectSubdeviceActivity; both intents must carry the gateway.
        assertStarted(add, ScanAddSubDeviceActivity.class);

        add = add(app);
        tap(add.findViewById(R.id.llAirlink));
        assertStarted(add, SearchAndConnectSubdeviceActivity.class);
    }

    @Test
    public void scannerAsksForTheCameraAndClosesWithoutIt() {
        CenterControlSubDeviceListActivity app = startApp();
        AddSubDeviceActivity add = add(app);
        tap(add.findViewById(R.id.llCode));
        ScanAddSubDeviceActivity scan = next(add, ScanAddSubDeviceActivity.class);
        tap(scan.findViewById(R.id.btnNext));
        CaptureActivity capture = next(scan, CaptureActivity.class);

        // The capture screen asks for permissions as it opens, and the first one it requests must
        // be CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(capture).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 answered with PERMISSION_DENIED must make the scanner finish and toast
        // camera_error.
        capture.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(capture.isFinishing());
        assertEquals(app.getString(R.string.camera_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedDeviceJoinsAndTheListShowsIt() throws Exception {
        CenterControlSubDeviceListActivity app = startApp();
        AddSubDeviceActivity add = add(app);
        tap(add.findViewById(R.id.llCode));
        ScanAddSubDeviceActivity scan = next(add, ScanAddSubDeviceActivity.class);
        tap(scan.findViewById(R.id.btnNext));
        // The camera is granted before the capture screen opens so that it opens the camera,
        // giving the test a shadowed Camera to feed frames into.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity capture = next(scan, CaptureActivity.class);

        // A frame without a code: the scanner keeps looking.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The buffer is one preview frame at 12 bits per pixel, width × height × 3 / 2 bytes; a
        // 640 × 480 preview would need 460800.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        idle();
        // After idle() the frame has been handled and the capture screen is still open.
        assertFalse(capture.isFinishing());

        // Once a code is decoded the scanner closes and opens the search screen, which reports one
        // joined device.
        showQrCode(capture, "sub-device 1");
        assertTrue(capture.isFinishing());
        SearchAndConnectSubdeviceActivity search = next(capture, SearchAndConnectSubdeviceActivity.class);
        assertEquals("1 new devices joined", text(search, R.id.tvTimer));

        tap(search.findViewById(R.id.btnNext));
        // Next returns to the launcher; backTo delivers that intent to it, and only after that is
        // the success toast checked.
        backTo(app, search);
        assertEquals(app.getString(R.string.add_subdevice_success), ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) app.findViewById(R.id.slideListView1);
        // Seven rows, header views excluded: the six sub-devices listed at start plus the joined
        // one.
        assertEquals(7, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertEquals("the joined light is listed by its product name", 2,
                Collections.frequency(texts(list), "Color Light"));
    }

    @Test
    public void searchShowsTheCountAndAsksBeforeLeaving() {
        CenterControlSubDeviceListActivity app = startApp();
        SearchAndConnectSubdeviceActivity search = search(app);
        assertEquals("1 new devices joined", text(search, R.id.tvTimer));

        // The hardware back key and the up arrow lead to the same exit_title dialog; llNo only
        // closes it, and the search goes on.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(search.getString(R.string.exit_title)));
        tap(dialog().findViewById(R.id.llNo));
        assertNull(dialog());
        assertFalse(search.isFinishing());

        shadowOf(search).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(search.getString(R.string.exit_title)));
        tap(dialog().findViewById(R.id.llSure));
        assertTrue(search.isFinishing());
        // Confirming leaves for the launcher without isAddSuccess, even though a device has
        // joined.
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(CenterControlSubDeviceListActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.hasExtra("isAddSuccess"));
    }

    @Test
    public void withoutAGatewayNextAndLeavingReturnToTheLauncher() {
        startApp();
        // Built with no intent, the search screen gets no centralControl extra; Next then finishes
        // it and returns without isAddSuccess.
        SearchAndConnectSubdeviceActivity search = Robolectric.buildActivity(SearchAndConnectSubdeviceActivity.class).setup().get();
        tap(search.findViewById(R.id.btnNext));
        assertTrue(search.isFinishing());
        assertFalse(shadowOf(search).getNextStartedActivity().hasExtra("isAddSuccess"));

        // Leaving through the up arrow and its exit dialog also finishes the screen when there is
        // no gateway.
        search = Robolectric.buildActivity(SearchAndConnectSubdeviceActivity.class).setup().get();
        shadowOf(search).clickMenuItem(android.R.id.home);
        idle();
        tap(dialog().findViewById(R.id.llSure));
        assertTrue(search.isFinishing());
    }

    @Test
    public void upArrowThenNoKeepsTheCountdownGoing() throws Exception {
        SearchAndConnectSubdeviceActivity search = search(startApp());
        shadowOf(search).clickMenuItem(android.R.id.home);
        idle();
        tap(dialog().findViewById(R.id.llNo));

        // Closing the exit dialog must not stop the countdown: it still runs out and, because a
        // device joined, returns with isAddSuccess true.
        timeOut(search);
        assertTrue(shadowOf(search).getNextStartedActivity().getBooleanExtra("isAddSuccess", false));
    }

    @Test
    public void timeOutEndsInSuccessOrInTheFailureScreenThatTriesAgain() throws Exception {
        CenterControlSubDeviceListActivity app = startApp();
        SearchAndConnectSubdeviceActivity search = search(app);
        timeOut(search);
        // At the end the progress ring reads 180, the full countdown.
        assertEquals(180, (int) ReflectionHelpers.getField(search.findViewById(R.id.rpbConfig), "progress"));
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(CenterControlSubDeviceListActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isAddSuccess", false));

        // Nothing is left waiting to join: the next search times out without a new device.
        search = search(app);
        assertEquals("0 new devices joined", text(search, R.id.tvTimer));
        timeOut(search);
        // With no device joined, the time-out opens AddSubDeviceFailedActivity and hands on the
        // same gateway.
        AddSubDeviceFailedActivity failed = next(search, AddSubDeviceFailedActivity.class);
        assertSame(gateway(), failed.getIntent().getParcelableExtra("centralControl"));

        // Try again opens a new search for that gateway; its Next returns without isAddSuccess
        // because no device joined.
        tap(failed.findViewById(R.id.btnAgain));
        search = next(failed, SearchAndConnectSubdeviceActivity.class);
        assertSame(gateway(), search.getIntent().getParcelableExtra("centralControl"));
        tap(search.findViewById(R.id.btnNext));
        assertFalse(shadowOf(search).getNextStartedActivity().hasExtra("isAddSuccess"));
    }

    private static GizWifiCentralControlDevice gateway() {
        return (GizWifiCentralControlDevice) GizWifiSDK.sharedInstance().getDeviceList().get(0);
    }

    /** "+", then "add sub-device" in its dialog. */
    private static AddSubDeviceActivity add(CenterControlSubDeviceListActivity app) {
        // llAdd opens the "+" dialog, whose llAirlink entry starts the choice screen; the choice
        // screen's own llAirlink entry is the search option.
        tap(app.findViewById(R.id.llAdd));
        tap(dialog().findViewById(R.id.llAirlink));
        return next(app, AddSubDeviceActivity.class);
    }

    /** "+", "add sub-device", then "search and join". */
    private static SearchAndConnectSubdeviceActivity search(CenterControlSubDeviceListActivity app) {
        AddSubDeviceActivity add = add(app);
        tap(add.findViewById(R.id.llAirlink));
        return next(add, SearchAndConnectSubdeviceActivity.class);
    }

    private static void assertStarted(Activity from, Class<? extends Activity> type) {
        // Checks the most recently started intent: its target class, and that it carries this very
        // gateway rather than an equal copy.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertSame(gateway(), intent.getParcelableExtra("centralControl"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the 180 s countdown reach its end: one real timer tick after setting the seconds left to 1. */
    private static void timeOut(SearchAndConnectSubdeviceActivity search) throws InterruptedException {
        // Real time bounds the wait to at most 5000 ms, about 100 passes of 50 ms, before the
        // assert below fails.
        long end = System.currentTimeMillis() + 5000;
        while (!search.isFinishing() && System.currentTimeMillis() < end) {
            // secondleft is lowered only while it is above 1, so once the timer has taken it to 1
            // or less it is not pushed back up; from 180 it becomes 1, and the next tick ends the
            // count.
            if (search.secondleft > 1) {
                search.secondleft = 1;
            }
            // The sleep gives the real-time timer a chance to tick, and idle() then lets the main
            // thread act on it.
            Thread.sleep(50);
            idle();
        }
        assertTrue("the countdown ended", search.isFinishing());
    }

    /** The launcher (singleTask) takes the intent that from started: paused, new intent, resumed. */
    private static void backTo(CenterControlSubDeviceListActivity app, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent must target the launcher before it is delivered to it.
        assertEquals(CenterControlSubDeviceListActivity.class.getName(), intent.getComponent().getClassName());
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, new intent, then resume is the order a running singleTask activity goes through
        // when another screen starts it.
        instrumentation.callActivityOnPause(app);
        instrumentation.callActivityOnNewIntent(app, intent);
        // performResume is not public, so it is called through reflection with the arguments false
        // and "test".
        ReflectionHelpers.callInstanceMethod(Activity.class, app, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test"));
        // idle() runs what the resumed launcher queued before the caller makes its assertions.
        idle();
    }
}
