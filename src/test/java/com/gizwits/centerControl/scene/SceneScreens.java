/*
 * Base class for the scene screen tests under Robolectric. Before each test it starts the app and
 * keeps the gateway and the first screen for later steps. The helpers do four jobs: create scenes
 * on that gateway through GizDeviceSceneCenter, open the scene list and check which activity was
 * launched, find rows in RecyclerViews and ListViews, and drive refresh, drag and slide gestures
 * with synthetic MotionEvents. Each step ends by idling, so work the screens posted has run before
 * a test asserts.
 */
package com.gizwits.centerControl.scene;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gizwits.deviceControl.CenterControlSubDeviceListActivity;
import com.gizwits.gizwifisdk.api.GizDeviceScene;
import com.gizwits.gizwifisdk.api.GizDeviceSceneCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSceneItem;
import com.gizwits.gizwifisdk.api.GizWifiCentralControlDevice;
import com.gizwits.gizwifisdk.api.GizWifiSDK;
import com.gizwits.testing.AppTest;
import com.jalravel.yunyou.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the scene screen tests: the app started, the gateway, scenes made on it, rows found. */
public abstract class SceneScreens extends AppTest {

    /**
     * Set in start() before every test; the helpers that create scenes and open the list read
     * them.
     */
    protected CenterControlSubDeviceListActivity app;
    protected GizWifiCentralControlDevice gateway;

    @Before
    public void start() {
        app = startApp();
        // The cast only works if the first device in the SDK list is the central-control device;
        // any other type throws ClassCastException before the test body runs.
        gateway = (GizWifiCentralControlDevice) GizWifiSDK.sharedInstance().getDeviceList().get(0);
    }

    /**
     * Pairs up alternating arguments as key and value, so data("Power", true) gives {Power=true}.
     * An odd count throws ArrayIndexOutOfBoundsException at i + 1, a non-String key throws
     * ClassCastException, and a null key or value is rejected by ConcurrentHashMap.
     */
    protected static ConcurrentHashMap<String, Object> data(Object... keysAndValues) {
        ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    /** Makes a scene on the gateway: "Living Room Light" on, then a delay of the given seconds. */
    protected GizDeviceScene addScene(String name, int delay) {
        // The scene has two items in order: the device action first, then the delay item built
        // from the seconds.
        return addScene(name, new GizDeviceSceneItem(gateway.getSubDeviceList().get(2), data("Power", true)),
                new GizDeviceSceneItem(delay));
    }

    protected GizDeviceScene addScene(String name, GizDeviceSceneItem... items) {
        // Copies the varargs into a new ArrayList, so the SDK gets a resizable list.
        GizDeviceSceneCenter.addScene(gateway, name, new ArrayList<GizDeviceSceneItem>(Arrays.asList(items)));
        // Lets the SDK finish adding the scene before the gateway's list is read below.
        idle();
        List<GizDeviceScene> scenes = GizDeviceSceneCenter.getSceneListGateway(gateway);
        // Treats the last scene in the gateway list as the one just added; an empty list throws
        // IndexOutOfBoundsException.
        return scenes.get(scenes.size() - 1);
    }

    /** Devices tab: the scene row opens the scene list. */
    protected ActivityController<IntelligentSceneActivty> openList() {
        tap(app.findViewById(R.id.llScene));
        ActivityController<IntelligentSceneActivty> list = open(app, IntelligentSceneActivty.class);
        // Idles once more after setup, before the caller inspects the list screen.
        idleFor(1);
        return list;
    }

    /** Like next(), but keeps the controller (for newIntent, pause, resume). */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when no activity was started, or when the next one is of another class; for
        // example, an expected IntelligentSceneActivty with nothing started reports "got null".
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // setup() moves the activity through create, start and resume. Returning the controller
        // lets a test later call newIntent, pause or resume on it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** The row of the scene list showing the given name. */
    protected static View row(Activity list, String name) {
        idleFor(1);
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.recyclerview);
        // Only the children attached to the RecyclerView are scanned, so a row scrolled off screen
        // gives null, as does a missing name. Children without R.id.text are skipped.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView text = (TextView) recycler.getChildAt(i).findViewById(R.id.text);
            if (text != null && text.getText().toString().equals(name)) {
                return recycler.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of every row of a list, each row built by its adapter. */
    protected static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        // Starts past the header views, so positions are data positions. Each row view is built
        // anew by the adapter with a null convertView and is never laid out on screen; texts()
        // then collects its strings.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            rows.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** Pulls a refresh layout: calls the refresh listener the screen registered on it. */
    protected static void pull(View layout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        ((SwipeRefreshLayout) layout).setRefreshing(true);
        // The listener runs before the layout is marked refreshing; idling afterwards lets the
        // work the screen posted from onRefresh complete.
        idle();
    }

    /** Drags the row at data position from by its handle (rlMove) onto the row at position to. */
    protected static void dragHandle(ListView list, int from, int to) {
        // Turns a data position into an index among the attached children. For example, with 1
        // header and first visible position 0, data position 2 is child 3. A row that is not on
        // screen makes getChildAt return null, and the call fails.
        View handle = list.getChildAt(from + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.rlMove);
        int[] at = new int[2];
        int[] origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Subtracts the list's window position from the handle's, giving the handle's centre in
        // the list's own coordinates, which dispatchTouchEvent expects.
        float x = at[0] - origin[0] + handle.getWidth() / 2f;
        float y = at[1] - origin[1] + handle.getHeight() / 2f;
        View target = list.getChildAt(to + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        // getTop() is already relative to the list, so the target row's centre needs no window
        // offset.
        float toY = target.getTop() + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, each covering a tenth of the distance. With y = 50 and toY =
        // 250, the finger passes 70, 90 and so on up to 250, then lifts at t + 240.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, toY, 0));
        idleFor(1);
    }

    /** Slides a row of a SlideAndDragListView open from its middle (off the drag handle) and taps its Delete button. */
    protected static void delete(ListView list, int position) {
        // The same data-position-to-child mapping as in dragHandle, with the same need for the row
        // to be on screen.
        View row = list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        // Starts at the middle of the list width, so the touch does not begin on the drag handle.
        float x = list.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px each to the left, reaching x - 400, where the finger lifts.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x - 400, y, 0));
        idleFor(1);
        // The Delete button is searched for in the row's view tree only after the slide has
        // settled; if no view shows exactly "Delete", tap gets null.
        tap(findText(row, "Delete"));
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null if none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the title view textView3 of a dialog built from the app's layout; a dialog without
     * that view throws NullPointerException.
     */
    protected static String title(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.textView3)).getText().toString();
    }
}
