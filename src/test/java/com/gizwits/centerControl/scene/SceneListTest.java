/*
 * Exercises the scene list screen: the fixed default rows plus the gateway's scenes, starting and
 * stopping a scene from its icon, deleting from a slid row or in reorder mode, pull to refresh,
 * and saving a dragged order. Running state is read from the static
 * CenterControlSubDeviceListActivity.sceneStatus map, whose id entry names the running scene, and
 * from each row's icon resource. A long press on a row enters reorder mode. The longPress helper
 * ends that mode by calling the list's long-click listener directly, and that is when a changed
 * order is asked about.
 */
package com.gizwits.centerControl.scene;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.gizwits.deviceControl.CenterControlSubDeviceListActivity;
import com.gizwits.gizwifisdk.api.GizDeviceScene;
import com.gizwits.gizwifisdk.api.GizDeviceSceneCenter;
import com.gizwits.view.sdlv.SlideAndDragListView;
import com.jalravel.yunyou.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SceneListTest extends SceneScreens {

    /**
     * Returns the resource id the row's left icon was created from, so tests can compare it with
     * drawables such as new_onclike and new_cancel.
     */
    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ivLeft)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsDefaultsAndGatewayScenesAndRunsOneFromItsIcon() {
        addScene("Movie", 60);
        IntelligentSceneActivty list = openList().get();

        // The four default names come first, then the gateway scenes. The single Delete text
        // belongs to the Movie row, because default rows hide tv_delete.
        assertEquals(Arrays.asList("Back home", "Leave home", "Wake up", "Sleep", "Movie", "Delete"),
                texts(list.findViewById(R.id.recyclerview)));
        assertEquals(R.drawable.gethome, icon(row(list, "Back home")));
        assertEquals(R.drawable.new_onclike, icon(row(list, "Movie")));

        // Tapping the icon starts the scene: sceneStatus gets id 1 and the icon turns to
        // new_cancel.
        tap(row(list, "Movie").findViewById(R.id.ivLeft));
        assertEquals("1", CenterControlSubDeviceListActivity.sceneStatus.get("id"));
        assertEquals(R.drawable.new_cancel, icon(row(list, "Movie")));
        // While the scene runs, opening the editor is refused with a toast and no activity starts.
        tap(row(list, "Movie").findViewById(R.id.linearLayout1));
        assertEquals("Stop the scene before editing it", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // A second tap stops the scene, empties sceneStatus and restores the start icon.
        tap(row(list, "Movie").findViewById(R.id.ivLeft));
        assertTrue(CenterControlSubDeviceListActivity.sceneStatus.isEmpty());
        assertEquals(R.drawable.new_onclike, icon(row(list, "Movie")));
    }

    @Test
    public void startingAnotherSceneWhileOneRunsAsksFirst() {
        addScene("Movie", 60);
        GizDeviceScene dinner = addScene("Dinner", 60);
        IntelligentSceneActivty list = openList().get();
        tap(row(list, "Movie").findViewById(R.id.ivLeft));

        tap(row(list, "Dinner").findViewById(R.id.ivLeft));
        assertEquals("Start another scene", title(dialog()));
        // Until the dialog is confirmed, the first scene stays the running one.
        assertEquals("1", CenterControlSubDeviceListActivity.sceneStatus.get("id"));
        tap(dialog().findViewById(R.id.llSure));
        assertEquals(dinner.getSceneID(), CenterControlSubDeviceListActivity.sceneStatus.get("id"));
        assertEquals(R.drawable.new_onclike, icon(row(list, "Movie")));
        assertEquals(R.drawable.new_cancel, icon(row(list, "Dinner")));

        // Idling 61 seconds, past the 60 given to addScene, ends the run: sceneStatus empties and
        // the icon resets.
        idleFor(61);
        assertTrue(CenterControlSubDeviceListActivity.sceneStatus.isEmpty());
        assertEquals(R.drawable.new_onclike, icon(row(list, "Dinner")));
    }

    @Test
    public void slidingOpenDeletesAGatewaySceneOnlyWhenItIsStopped() {
        addScene("Movie", 60);
        IntelligentSceneActivty list = openList().get();
        // Default rows have no delete action.
        assertEquals(View.GONE, row(list, "Back home").findViewById(R.id.tv_delete).getVisibility());

        tap(row(list, "Movie").findViewById(R.id.ivLeft));
        // A running scene cannot be deleted: a toast appears and no dialog opens.
        tap(row(list, "Movie").findViewById(R.id.tv_delete));
        assertEquals("Stop the scene before deleting it", ShadowToast.getTextOfLatestToast());
        assertNull(dialog());

        tap(row(list, "Movie").findViewById(R.id.ivLeft));
        tap(row(list, "Movie").findViewById(R.id.tv_delete));
        assertEquals("Delete scene", title(dialog()));
        tap(dialog().findViewById(R.id.llSure));
        // After confirmation the scene is gone from the gateway, and the list is back to the four
        // defaults.
        assertTrue(GizDeviceSceneCenter.getSceneListGateway(gateway).isEmpty());
        assertEquals(Arrays.asList("Back home", "Leave home", "Wake up", "Sleep"), texts(list.findViewById(R.id.recyclerview)));
    }

    @Test
    public void pullToRefreshShowsWhatTheGatewayHasNow() {
        GizDeviceScene movie = addScene("Movie", 60);
        IntelligentSceneActivty list = openList().get();
        // A rename through the SDK does not update the open list; only the pull reloads it.
        movie.editSceneInfo("Cinema");
        idle();
        assertNull(row(list, "Cinema"));

        SwipeRefreshLayout layout = (SwipeRefreshLayout) list.findViewById(R.id.swipeRefresh);
        pull(layout);
        assertNotNull(row(list, "Cinema"));
        // The spinner is still on right after the pull and stops once two seconds have idled.
        idleFor(2);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void longPressReordersByTheHandleAndAChangedOrderIsAskedForAndKept() {
        IntelligentSceneActivty list = openList().get();
        SlideAndDragListView drag = (SlideAndDragListView) list.findViewById(R.id.sadlv_addscene);
        row(list, "Back home").findViewById(R.id.linearLayout1).performLongClick();
        idle();
        // Reorder mode hides the refresh layout and the add-scene bar.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.swipeRefresh).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rlAddScene).getVisibility());
        longPress(drag);
        // Leaving reorder mode without a change shows no dialog and brings the layout back.
        assertNull("an unchanged order is not asked for", dialog());
        assertEquals(View.VISIBLE, list.findViewById(R.id.swipeRefresh).getVisibility());

        row(list, "Back home").findViewById(R.id.linearLayout1).performLongClick();
        idleFor(1);
        // Dragging row 0 to position 2 moves Back home behind Wake up.
        dragHandle(drag, 0, 2);
        assertEquals(Arrays.asList("Leave home", "Wake up", "Back home", "Sleep"), names(drag));
        longPress(drag);
        assertEquals("Save order", title(dialog()));
        tap(dialog().findViewById(R.id.llSure));
        assertEquals(View.VISIBLE, list.findViewById(R.id.swipeRefresh).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.rlAddScene).getVisibility());

        // A fresh app start reads the list again, so the saved order outlives this activity.
        app = startApp();
        assertEquals(Arrays.asList("Leave home", "Wake up", "Back home", "Sleep"),
                texts(openList().get().findViewById(R.id.recyclerview)));
    }

    @Test
    public void reorderModeDeletesASavedSceneFromTheSlidRow() {
        addScene("Movie", 60);
        IntelligentSceneActivty list = openList().get();
        SlideAndDragListView drag = (SlideAndDragListView) list.findViewById(R.id.sadlv_addscene);
        row(list, "Back home").findViewById(R.id.linearLayout1).performLongClick();
        idleFor(1);

        // Position 4 is the Movie row, after the four defaults.
        delete(drag, 4);
        assertEquals("Delete scene", title(dialog()));
        tap(dialog().findViewById(R.id.llNo));
        assertEquals(1, GizDeviceSceneCenter.getSceneListGateway(gateway).size());

        delete(drag, 4);
        tap(dialog().findViewById(R.id.llSure));
        assertTrue(GizDeviceSceneCenter.getSceneListGateway(gateway).isEmpty());
        assertEquals(Arrays.asList("Back home", "Leave home", "Wake up", "Sleep"), names(drag));
    }

    private static void longPress(SlideAndDragListView list) {
        // Calls the listener itself with the child at index 1, position 1 and id 0, so no touch
        // gesture is needed. idle then lets any dialog appear.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
        idle();
    }

    private static List<String> names(SlideAndDragListView list) {
        List<String> names = new ArrayList<String>();
        // Counting starts after the header views, and each item is a map whose name entry holds
        // the row title.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            names.add(((Map<?, ?>) list.getItemAtPosition(i)).get("name").toString());
        }
        return names;
    }
}
