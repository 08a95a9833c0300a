/*
 * Checks the scene tiles in the recycler of CenterControlSubDeviceListActivity by driving them
 * through Robolectric. The tiles are four defaults plus any scene the gateway holds, and the list
 * is stored in the "set" preferences under the gateway's MAC address, so it survives a restart. A
 * tap runs a scene, a second tap stops it, and starting another scene while one runs asks first. A
 * long press switches every tile to its delete icon, and a tile with no scene or no items opens
 * the scene editor. The names and tile helpers scroll to each position before reading it, and icon
 * reads which drawable resource a tile shows.
 */
package com.gizwits.deviceControl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gizwits.gizwifisdk.api.GizDeviceScene;
import com.gizwits.gizwifisdk.api.GizDeviceSceneCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSceneItem;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.testing.AppTest;
import com.jalravel.yunyou.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import static com.gizwits.deviceControl.DeviceFragmentTest.gateway;
import static com.gizwits.deviceControl.DeviceFragmentTest.sub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scene tiles of the Devices tab. */
public class RecyclerAdapterTest extends AppTest {

    /**
     * The key handed to sub() to fetch the light sub-device that the scene items write; its data
     * map's "Power" entry shows whether a scene ran.
     */
    private static final String LIGHT = "c1rOijawXKp2-e2FkdMuIA";

    @Test
    public void fourDefaultTilesAndTheGatewaysScenesAreKeptPerGatewayAcrossRestarts() {
        // Built through a controller instead of startApp so the test can pause, stop and destroy
        // it, and read the saved list only after destroy.
        ActivityController<CenterControlSubDeviceListActivity> first =
                Robolectric.buildActivity(CenterControlSubDeviceListActivity.class).setup();
        idle();
        assertEquals(Arrays.asList("Back home", "Leave home", "Wake up", "Sleep"), names(first.get()));

        // A scene with an empty item list still gets a tile; idle() lets the scene center's
        // callback reach the adapter before the names are read.
        GizDeviceSceneCenter.addScene(gateway(), "Party", new ArrayList<GizDeviceSceneItem>());
        idle();
        assertEquals(Arrays.asList("Back home", "Leave home", "Wake up", "Sleep", "Party"), names(first.get()));
        first.pause().stop().destroy();
        // The key is the gateway's MAC; the "" default makes the contains check fail when nothing
        // was written.
        String saved = first.get().getSharedPreferences("set", Context.MODE_PRIVATE).getString(gateway().getMacAddress(), "");
        assertTrue(saved, saved.contains("Party"));

        // A second launch has to rebuild all five tiles from the stored entry, and a name that is
        // not a default gets the newscene icon.
        CenterControlSubDeviceListActivity second = startApp();
        assertEquals(Arrays.asList("Back home", "Leave home", "Wake up", "Sleep", "Party"), names(second));
        assertEquals(R.drawable.newscene, icon(tile(second, "Party")));
    }

    @Test
    public void aTileRunsItsSceneStopsItAndAsksBeforeSwitchingToAnother() {
        CenterControlSubDeviceListActivity activity = startApp();
        GizWifiDevice light = sub(LIGHT);
        // Each scene writes Power and then has an item built from 10, which keeps it running until
        // idleFor(10) advances the clock, so the cancel icon can be observed in between.
        GizDeviceSceneCenter.addScene(gateway(), "Back home", Arrays.asList(new GizDeviceSceneItem(light, power(true)), new GizDeviceSceneItem(10)));
        GizDeviceSceneCenter.addScene(gateway(), "Leave home", Arrays.asList(new GizDeviceSceneItem(light, power(false)), new GizDeviceSceneItem(10)));
        idle();
        View home = tile(activity, "Back home");
        View leave = tile(activity, "Leave home");
        assertEquals(R.drawable.gethome_onclike, icon(home));

        // The first tap starts the scene: the icon turns to cancel and Power is written at once,
        // before any clock advance.
        tap(image(home));
        assertEquals(R.drawable.gethome_cancel, icon(home));
        assertEquals(Boolean.TRUE, data(light).get("Power"));
        idleFor(10);
        assertEquals("done", R.drawable.gethome_onclike, icon(home));

        // Start and then stop at once; a stopped scene goes back to the idle icon without waiting
        // for its delay.
        tap(image(home));
        tap(image(home));
        assertEquals("cancelled", R.drawable.gethome_onclike, icon(home));

        // While "Back home" runs, tapping "Leave home" only asks; "Back home" keeps running until
        // llSure confirms, which stops it and starts the other.
        tap(image(home));
        tap(image(leave));
        assertEquals(activity.getString(R.string.execute_new_scene_title), ((TextView) dialog().findViewById(R.id.textView3)).getText().toString());
        assertEquals(R.drawable.gethome_cancel, icon(home));
        tap(dialog().findViewById(R.id.llSure));
        assertEquals(R.drawable.gethome_onclike, icon(home));
        assertEquals(R.drawable.leave_cancel, icon(leave));
        assertEquals(Boolean.FALSE, data(light).get("Power"));
        idleFor(10);
        assertEquals(R.drawable.leave_onclike, icon(leave));
    }

    @Test
    public void aLongPressEntersDeleteModeAndAConfirmedDeleteRemovesTheScene() {
        CenterControlSubDeviceListActivity activity = startApp();
        GizDeviceSceneCenter.addScene(gateway(), "Party", Arrays.asList(new GizDeviceSceneItem(sub(LIGHT), power(true))));
        idle();

        // Delete mode applies to all tiles: default tiles switch to their own delete drawable, and
        // added scenes switch to new_delete.
        longPress(activity, tile(activity, "Back home"));
        assertEquals(R.drawable.gethome_delete, icon(tile(activity, "Back home")));
        View party = tile(activity, "Party");
        assertEquals(R.drawable.new_delete, icon(party));
        tap(image(party));
        assertEquals(activity.getString(R.string.delete_scene_title), ((TextView) dialog().findViewById(R.id.textView3)).getText().toString());
        tap(dialog().findViewById(R.id.llSure));

        // Confirming removes the scene from the gateway, drops its tile and leaves delete mode, so
        // the defaults show plain icons again.
        assertTrue(GizDeviceSceneCenter.getSceneListGateway(gateway()).isEmpty());
        assertEquals(Arrays.asList("Back home", "Leave home", "Wake up", "Sleep"), names(activity));
        assertEquals("delete mode is left", R.drawable.gethome, icon(tile(activity, "Back home")));
    }

    @Test
    public void aTileWithoutASceneOrWithoutItemsOpensTheSceneEditor() {
        CenterControlSubDeviceListActivity activity = startApp();
        GizDeviceSceneCenter.addScene(gateway(), "Sleep", new ArrayList<GizDeviceSceneItem>());
        idle();

        // "Wake up" has no scene on the gateway, so the editor starts without a "scene" extra but
        // with the name, icon, every default name, the gateway and isDevice.
        tap(image(tile(activity, "Wake up")));
        assertEquals(activity.getString(R.string.edit_scene_title), ((TextView) dialog().findViewById(R.id.textView3)).getText().toString());
        tap(dialog().findViewById(R.id.llSure));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.gizwits.centerControl.scene.DeviceSceneSettingActivty", intent.getComponent().getClassName());
        assertEquals("Wake up", intent.getStringExtra("name"));
        assertEquals(R.drawable.getup, intent.getIntExtra("icon", 0));
        assertEquals(Arrays.asList("Back home", "Leave home", "Wake up", "Sleep"), Arrays.asList(intent.getStringArrayExtra("names")));
        assertSame(gateway(), intent.getParcelableExtra("device"));
        assertTrue(intent.getBooleanExtra("isDevice", false));
        assertFalse(intent.hasExtra("scene"));

        // "Sleep" has a scene with no items, which also counts as needing editing; the editor then
        // gets that same scene object.
        tap(image(tile(activity, "Sleep")));
        tap(dialog().findViewById(R.id.llSure));
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Sleep", intent.getStringExtra("name"));
        assertSame(GizDeviceSceneCenter.getSceneListGateway(gateway()).get(0), intent.getParcelableExtra("scene"));
    }

    /**
     * Scrolling and idling for each position makes the RecyclerView lay out and bind that holder,
     * so findViewHolderForAdapterPosition does not return null for rows that were off screen.
     */
    private static List<String> names(Activity activity) {
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.recyclerview);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            idle();
            names.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text_list_item)).getText().toString());
        }
        // Returns to the top so a later tile lookup starts from a known scroll state.
        rv.scrollToPosition(0);
        idle();
        return names;
    }

    /**
     * Same scroll-and-bind walk as names, but it stops at the first tile whose label matches and
     * fails the test if none does.
     */
    private static View tile(Activity activity, String name) {
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            idle();
            View view = rv.findViewHolderForAdapterPosition(i).itemView;
            // contentEquals compares against the CharSequence from getText without converting it
            // to a String.
            if (name.contentEquals(((TextView) view.findViewById(R.id.text_list_item)).getText())) {
                return view;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Holds a finger on the tile until the long press fires. */
    private static void longPress(Activity activity, View tile) {
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // getLeft and getTop are relative to the RecyclerView, so this is the tile's centre in the
        // coordinates the RecyclerView receives touches in.
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The down and up events share the same down time, so they form one gesture.
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the clock while the finger is down lets the long-press callback fire before
        // the up event arrives.
        idleFor(1);
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static View image(View tile) {
        return tile.findViewById(R.id.img_list_item);
    }

    private static ConcurrentHashMap<String, Object> data(GizWifiDevice device) {
        // Reads the device's private "data" map by reflection, which is where a scene's Power
        // write lands.
        return ReflectionHelpers.getField(device, "data");
    }

    /**
     * The payload of one scene item: a single Power entry set to on.
     */
    private static ConcurrentHashMap<String, Object> power(boolean on) {
        ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<String, Object>();
        data.put("Power", on);
        return data;
    }

    private static int icon(View tile) {
        ImageView image = (ImageView) tile.findViewById(R.id.img_list_item);
        // The Robolectric shadow records which resource the drawable was created from, so tiles
        // can be compared with R.drawable constants.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
