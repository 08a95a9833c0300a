/*
 * Checks the settings screen of a tank sub-device, which is reached from the launcher through the
 * tank monitor's "more" menu item. openSettings walks that path and keeps the device and the
 * monitor controller for the tests to use. The tests cover rename with its width limit, device
 * info, data passthrough, timed tasks, delete, the delay-shutdown scheduler, the lock toggle and
 * the device code. For the device code, startServer runs a local HTTPS server with a keytool
 * certificate and makes it the default for HttpsURLConnection. The server records each POST in
 * posted and replies with the status in answer, and the @After method stops it and restores the
 * original socket factory.
 */
package com.gizwits.deviceControl;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.gizwits.centerControl.time.HourWheelDialog;
import com.gizwits.centerControl.time.TimeTaskActivity;
import com.gizwits.custom.TanksMonitorActivity;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSchedulerGateway;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.gizwifisdk.enumration.GizSchedulerType;
import com.gizwits.gizwifisdk.enumration.GizWifiDeviceNetStatus;
import com.gizwits.opensource.appkit.CommonModule.GosDeploy;
import com.gizwits.testing.AppTest;
import com.gizwits.view.wheelview.RangeWheelView;
import com.jalravel.yunyou.R;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import zxing.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubDeviceSettingActivityTest extends AppTest {

    /**
     * Set by openSettings from the intent the launcher started the monitor with; tests compare
     * scheduler tasks and intents with this exact instance.
     */
    private GizWifiDevice tank;
    /**
     * Kept so the delete test can pause and resume the monitor after the settings screen closes.
     */
    private ActivityController<TanksMonitorActivity> monitor;
    private HttpsServer server;
    /**
     * Taken when the test instance is built, before startServer replaces the default, so
     * stopServer can put it back and later tests do not use the test certificate.
     */
    private final SSLSocketFactory systemSockets = HttpsURLConnection.getDefaultSSLSocketFactory();
    /**
     * Each request is stored as its method, a space and its body; add throws once four are queued
     * without being polled.
     */
    private final BlockingQueue<String> posted = new ArrayBlockingQueue<String>(4);
    /**
     * The status the server replies with; a test sets 500 to reach the failure toast.
     */
    private int answer = 200;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(systemSockets);
    }

    /**
     * Launcher → tap "Tank A" → the tank monitor opens on it; its menu item "more" hands the device
     * on to the settings under "device". appId/appSecret (if given) replace the configured ones.
     */
    private SubDeviceSettingActivity openSettings(String appId, String appSecret) {
        CenterControlSubDeviceListActivity app = startApp();
        // Row index 1 must be the tank; the alias check below confirms that the right device was
        // opened.
        tapRow((ListView) app.findViewById(R.id.slideListView1), 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TanksMonitorActivity.class.getName(), intent.getComponent().getClassName());
        monitor = Robolectric.buildActivity(TanksMonitorActivity.class, intent).setup();
        idle();
        tank = intent.getParcelableExtra("GizWifiDevice");
        assertEquals("Tank A", tank.getAlias());
        // Stored before the menu click so the settings screen sees them when it is created; the
        // tests show they decide whether the rlData or rlDeviceCode row is visible.
        if (appId != null) {
            GosDeploy.infoMap.put("GizwitsInfoAppID", appId);
            GosDeploy.infoMap.put("GizwitsInfoAppSecret", appSecret);
        }
        shadowOf(monitor.get()).clickMenuItem(R.id.more);
        return next(monitor.get(), SubDeviceSettingActivity.class);
    }

    /** Opens the rename dialog, types name and confirms; returns the name the dialog showed first. */
    private static String rename(SubDeviceSettingActivity settings, String name) {
        // Asserting that the progress dialog is hidden after confirming shows that the rename has
        // completed by the time this returns.
        tap(settings.findViewById(R.id.rlEditName));
        Dialog dialog = dialog();
        EditText edit = (EditText) dialog.findViewById(R.id.remarkname);
        String shown = edit.getText().toString();
        edit.setText(name);
        tap(dialog.findViewById(R.id.llSure));
        assertFalse(settings.progressDialog.isShowing());
        return shown;
    }

    @Test
    public void renameSetsTheAliasAndAnEmptyNameClearsIt() {
        SubDeviceSettingActivity settings = openSettings(null, null);
        assertEquals(View.GONE, settings.findViewById(R.id.rlData).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.rlDeviceCode).getVisibility());

        assertEquals("Tank A", rename(settings, "Tank B"));
        assertEquals("Tank B", tank.getAlias());
        // An empty name is accepted and clears the alias instead of being refused.
        assertEquals("Tank B", rename(settings, ""));
        assertEquals("", tank.getAlias());
        // With no alias the dialog offers the product name.
        assertEquals("Tank Monitor", rename(settings, "Tank A"));
    }

    @Test
    public void renameCutsTheNameTo16WidthUnits() {
        // ASCII characters count as one unit and the wide character as two; a character that would
        // go past 16 is dropped, not the whole name.
        SubDeviceSettingActivity settings = openSettings(null, null);

        rename(settings, "ABCDEFGHIJKLMNO\u6c34");      // 15 + 2 units: the wide character is dropped
        assertEquals("ABCDEFGHIJKLMNO", tank.getAlias());
        // Four wide characters give 8 units and "Tank-One" gives 8, exactly 16, so nothing is cut.
        rename(settings, "\u6c34\u7bb1\u6c34\u7bb1Tank-One");  // 8 + 8 units: kept in full
        assertEquals("\u6c34\u7bb1\u6c34\u7bb1Tank-One", tank.getAlias());
    }

    @Test
    public void deviceInfoShowsTheDevice() {
        SubDeviceSettingActivity settings = openSettings(null, null);

        tap(settings.findViewById(R.id.rlDeviceInfo));
        SubDeviceInfoActivity info = next(settings, SubDeviceInfoActivity.class);
        List<String> texts = texts(info.findViewById(android.R.id.content));
        // These are the tank's alias, MAC, did, product key and status, the same values the
        // device-code POST sends.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Tank A", "ACCF23100001",
                "Pr3_LkcCYuU4nLgb2iQynQ", "5c2ca94df6c582df60b56722e3a9ff2b", "Online")));
    }

    @Test
    public void dataPassthroughWritesTextAndShowsTheReport() {
        SubDeviceSettingActivity settings = openSettings("YOUR_APP_ID_1", "YOUR_APP_SECRET_1");
        assertEquals(View.GONE, settings.findViewById(R.id.rlDeviceCode).getVisibility());

        tap(settings.findViewById(R.id.rlData));
        DataPassthroughActivity data = next(settings, DataPassthroughActivity.class);
        ((EditText) data.findViewById(R.id.etSend)).setText("level?");
        tap(data.findViewById(R.id.send));
        // The text sent comes back in the reception field followed by a newline.
        assertEquals("level?\n", ((TextView) data.findViewById(R.id.etReception)).getText().toString());
    }

    @Test
    public void timedTasksOpensTheDevicesTasks() {
        SubDeviceSettingActivity settings = openSettings(null, null);

        tap(settings.findViewById(R.id.rlTimedTask));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(TimeTaskActivity.class.getName(), intent.getComponent().getClassName());
        // The task screen gets the same device instance, not a copy.
        assertSame(tank, intent.getParcelableExtra("device"));
    }

    @Test
    public void deleteUnbindsTheDeviceAndCloses() {
        SubDeviceSettingActivity settings = openSettings(null, null);
        // Taken before the delete so that the gateway's sub-device list can still be checked after
        // the tank is unbound.
        GizWifiCentralControlDevice gateway = (GizWifiCentralControlDevice) tank.getRootDevice();

        tap(settings.findViewById(R.id.rlDelete));
        assertEquals("Delete device", ((TextView) dialog().findViewById(R.id.textView3)).getText().toString());
        tap(dialog().findViewById(R.id.llSure));
        // The settings screen finishes with result code 444 once the unbind succeeds, and the tank
        // is left offline.
        assertEquals(444, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
        assertFalse(gateway.getSubDeviceList().contains(tank));
        assertEquals(GizWifiDeviceNetStatus.GizDeviceOffline, tank.getNetStatus());

        // Back on the tank monitor, which closes as the device goes offline.
        monitor.pause().resume();
        idleFor(1);
        assertTrue(monitor.get().isFinishing());
        assertEquals(12, shadowOf(monitor.get()).getResultCode());
    }

    /** The delay scheduler of the gateway, after checking it is the only scheduler and its task. */
    private GizDeviceSchedulerGateway delayScheduler() {
        // Because every call repeats these checks, each use below also proves that editing did not
        // create a second scheduler or change its task.
        List<GizDeviceSchedulerGateway> list = GizDeviceSchedulerCenter.getSchedulerListGateway(tank.getRootDevice());
        assertEquals(1, list.size());
        GizDeviceSchedulerGateway scheduler = list.get(0);
        assertEquals(GizSchedulerType.GizSchedulerDelay, scheduler.getSchedulerType());
        assertSame(tank, scheduler.getTaskList().get(0).getDevice());
        assertEquals(Collections.singletonMap("Power", false), scheduler.getTaskList().get(0).getData());
        return scheduler;
    }

    /** Turns the shown hour/minute wheel to the given indices and saves. */
    private static void chooseDelay(int hourIndex, int minuteIndex) {
        Dialog dialog = dialog();
        ((RangeWheelView) dialog.findViewById(R.id.hour)).setCurrentItem(hourIndex);
        ((RangeWheelView) dialog.findViewById(R.id.mins)).setCurrentItem(minuteIndex);
        tap(dialog.findViewById(R.id.tvConfirm));
    }

    @Test
    public void delayShutdownCreatesEnablesAndEditsTheDelayScheduler() {
        SubDeviceSettingActivity settings = openSettings(null, null);
        Switch enabled = (Switch) settings.findViewById(R.id.sbDeviceStatus);

        tap(settings.findViewById(R.id.rlDelayShutdown));
        // Hour index 1 is one hour, and at hours above 0 minute index 30 is minute 30, so 1×3600 +
        // 30×60 = 5400 seconds.
        chooseDelay(1, 30);
        assertEquals(5400, delayScheduler().getDelayTime());
        assertTrue(delayScheduler().getEnabled());
        assertTrue(enabled.isChecked());

        // The switch only toggles the scheduler's enabled flag; the scheduler itself stays.
        tap(enabled);
        assertFalse(delayScheduler().getEnabled());
        assertFalse(enabled.isChecked());

        tap(settings.findViewById(R.id.rlDelayShutdown));
        // Reopening shows the stored 5400 seconds as "01:30".
        assertEquals("01:30", ((HourWheelDialog) dialog()).wheelMainDate.getTime());
        chooseDelay(0, 44);   // at hour 0 the minutes start at 1: index 44 is minute 45
        // 45 minutes gives 45×60 = 2700 seconds, and saving a new delay turns the scheduler back
        // on.
        assertEquals(2700, delayScheduler().getDelayTime());
        assertTrue(delayScheduler().getEnabled());
        assertTrue(enabled.isChecked());

        tap(settings.findViewById(R.id.rlDelayShutdown));
        assertEquals("00:45", ((HourWheelDialog) dialog()).wheelMainDate.getTime());
    }

    @Test
    public void delaySwitchWithoutSchedulerAsksAndCancelTurnsItOff() {
        SubDeviceSettingActivity settings = openSettings(null, null);
        Switch enabled = (Switch) settings.findViewById(R.id.sbDeviceStatus);

        // With no scheduler the switch opens the wheel at its default "00:01"; cancelling closes
        // it, turns the switch back off and creates nothing.
        tap(enabled);
        assertEquals("00:01", ((HourWheelDialog) dialog()).wheelMainDate.getTime());
        tap(dialog().findViewById(R.id.tvCancel));
        assertNull(dialog());
        assertFalse(enabled.isChecked());
        assertTrue(GizDeviceSchedulerCenter.getSchedulerListGateway(tank.getRootDevice()).isEmpty());
    }

    @Test
    public void lockWritesTheOppositeAndTheIconFollowsTheReport() {
        SubDeviceSettingActivity settings = openSettings(null, null);
        View ivLock = settings.findViewById(R.id.ivLock);
        // Locked is a static on the monitor, so the test reads its current value instead of
        // assuming a start state.
        boolean before = TanksMonitorActivity.Locked;

        tap(settings.findViewById(R.id.rlLocked));
        assertEquals(!before, TanksMonitorActivity.Locked);
        // After a tap the icon follows the new state: lock when the tank is now locked, deblocking
        // when it is unlocked.
        assertEquals(before ? R.drawable.deblocking : R.drawable.lock, shadowOf(ivLock.getBackground()).getCreatedFromResId());
        tap(settings.findViewById(R.id.rlLocked));
        assertEquals(before, TanksMonitorActivity.Locked);
        assertEquals(before ? R.drawable.lock : R.drawable.deblocking, shadowOf(ivLock.getBackground()).getCreatedFromResId());
    }

    /**
     * Starts the HTTPS server that takes the device code's POST on 127.0.0.1, with a certificate
     * made for it by keytool that the app's connections then trust; returns its url.
     */
    private String startServer() throws Exception {
        File store = File.createTempFile("server", ".p12");
        // Deleted so that keytool creates the keystore itself rather than finding an empty file at
        // that path; deleteOnExit still removes what keytool writes.
        store.delete();
        store.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", "secret", "-alias", "server",
                "-keyalg", "RSA", "-validity", "1", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1")
                .redirectErrorStream(true).start();
        // A non-zero exit means no key was made, so the test stops here.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same keystore serves as trust material, so client connections accept the self-signed
        // certificate that the server presents.
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        // Replaced process-wide so the app's HTTPS connections use this context; stopServer
        // restores the original.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        // Port 0 lets the system pick a free port, and the backlog of 0 leaves the system default.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/pay", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // Reads until read returns -1 at the end of the body.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            posted.add(exchange.getRequestMethod() + " " + body.toString("UTF-8"));
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        server.start();
        // The url carries the port that was actually bound.
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/pay";
    }

    /** Waits for the POST thread's answer to arrive as a toast; returns its text. */
    private static String awaitToast() throws InterruptedException {
        // Polls at most 500 times 20 ms, about ten seconds; idle() runs the main-looper work that
        // the POST thread posts, which is where the toast gets shown.
        for (int i = 0; i < 500 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static String code(String url) {
        return "{\"todo\":\"http\",\"url\":\"" + url + "\",\"data\":{\"order\":\"A-17\"}}";
    }

    @Test
    public void deviceCodeScansAndPostsTheDeviceToTheCodesUrl() throws Exception {
        String url = startServer();
        // With the camera permission already granted, tapping the row opens the scanner directly,
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SubDeviceSettingActivity settings = openSettings("YOUR_APP_ID_2", "YOUR_APP_SECRET_2");
        assertEquals(View.GONE, settings.findViewById(R.id.rlData).getVisibility());

        tap(settings.findViewById(R.id.rlDeviceCode));
        CaptureActivity capture = next(settings, CaptureActivity.class);
        showQrCode(capture, code(url));
        assertEquals(33, shadowOf(capture).getResultCode());
        // The scanner's result is fed back to the settings screen by hand, with the scanner's own
        // result code 33 and result intent.
        shadowOf(settings).receiveResult(capture.getIntent(), 33, shadowOf(capture).getResultIntent());

        assertEquals(settings.getString(R.string.pay_scuuessful), awaitToast());
        String request = posted.poll();
        assertTrue(request, request.startsWith("POST "));
        // The first five characters are the "POST " prefix; the rest is the JSON body the app
        // sent.
        JSONObject body = new JSONObject(request.substring(5));
        assertEquals("5c2ca94df6c582df60b56722e3a9ff2b", body.getString("pk"));
        assertEquals("ACCF23100001", body.getString("mac"));
        assertEquals("Pr3_LkcCYuU4nLgb2iQynQ", body.getString("did"));
        assertEquals("A-17", body.getJSONObject("data").getString("order"));
    }

    @Test
    public void deviceCodeAfterThePermissionIsGrantedStillReturnsTheCode() {
        SubDeviceSettingActivity settings = openSettings("YOUR_APP_ID_2", "YOUR_APP_SECRET_2");

        tap(settings.findViewById(R.id.rlDeviceCode));
        // Without the permission, the first tap only asks for CAMERA.
        ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // After a refusal, the last thing started for a result is the permission request, which
        // has no component, so no scanner was opened.
        assertNull("refused: the last started is the request, no scanner",
                shadowOf(settings).getNextStartedActivityForResult().intent.getComponent());

        tap(settings.findViewById(R.id.rlDeviceCode));
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Once the permission is granted, the scanner is started for a result and marked as opened
        // from the settings screen.
        assertTrue(scan.intent.getBooleanExtra("isSetting", false));
    }

    @Test
    public void deviceCodeToastsBadCodesNoNetworkAndAFailedPost() throws Exception {
        String url = startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SubDeviceSettingActivity settings = openSettings("YOUR_APP_ID_2", "YOUR_APP_SECRET_2");
        tap(settings.findViewById(R.id.rlDeviceCode));
        // The same scan intent is reused below to deliver each fake result.
        Intent scan = shadowOf(settings).getNextStartedActivityForResult().intent;

        // Not JSON, another action, data that is no object, and a url without TLS.
        for (String bad : new String[]{"not json", "{\"todo\":\"bind\",\"url\":\"" + url + "\"}",
                "{\"todo\":\"http\",\"url\":\"" + url + "\",\"data\":\"A-17\"}", code(url.replace("https:", "http:"))}) {
            ShadowToast.reset();
            shadowOf(settings).receiveResult(scan, 33, new Intent().putExtra("code", bad));
            // Each bad code gives the code_invalid toast at once, without waiting on the POST
            // thread.
            assertEquals(bad, settings.getString(R.string.code_invalid), ShadowToast.getTextOfLatestToast());
        }
        // The pause gives any stray POST time to arrive before the check that none did.
        Thread.sleep(200);
        assertNull(posted.poll());

        ConnectivityManager connectivity = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the app shows not_network and posts nothing; the saved network is
        // put back afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ShadowToast.reset();
        shadowOf(settings).receiveResult(scan, 33, new Intent().putExtra("code", code(url)));
        assertEquals(settings.getString(R.string.not_network), ShadowToast.getTextOfLatestToast());
        assertNull(posted.poll());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        answer = 500;
        ShadowToast.reset();
        shadowOf(settings).receiveResult(scan, 33, new Intent().putExtra("code", code(url)));
        assertEquals(settings.getString(R.string.pay_failed), awaitToast());
        // A 500 reply still means that the request reached the server; only the toast differs.
        assertNotNull(posted.poll());
    }
}
