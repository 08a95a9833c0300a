/*
 * Runs the scene editor in Robolectric, starting from the scene list, and checks what reaches the
 * gateway's scene store. Each test opens the editor for a new or named scene, builds actions
 * through the device picker and the add-action screen or adds delays through the wheel dialog,
 * then saves through the menu. It reads back the GizDeviceScene objects, the toasts and the next
 * started activity. An action is saved by passing the add-action screen's started intent to the
 * editor controller as a new intent, so one editor instance collects every item. Tests also cover
 * name rules, reordering and deletion, unsaved-change prompts, a save finishing after the editor
 * is destroyed, and the picker's pull to refresh.
 */
package com.gizwits.centerControl.scene;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gizwits.gizwifisdk.api.GizDeviceGroupCenter;
import com.gizwits.gizwifisdk.api.GizDeviceScene;
import com.gizwits.gizwifisdk.api.GizDeviceSceneCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSceneItem;
import com.gizwits.gizwifisdk.api.GizWifiDevice;
import com.gizwits.view.wheelview.RangeWheelView;
import com.jalravel.yunyou.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SceneEditorTest extends SceneScreens {

    private static ListView actions(DeviceSceneSettingActivty editor) {
        return (ListView) editor.findViewById(R.id.sdlvAction);
    }

    /**
     * Types the name and lets pending work run before pressing save. It then idles, so the save's
     * callbacks, toast and navigation have all happened before the caller asserts.
     */
    private static void save(DeviceSceneSettingActivty editor, String name) {
        ((EditText) editor.findViewById(R.id.etSceneName)).setText(name);
        idleFor(1);
        shadowOf(editor).clickMenuItem(R.id.save);
        idle();
    }

    /** Adds a delay at minute 0: secondIndex is the index on the 1..59 seconds wheel. */
    private static void addDelay(DeviceSceneSettingActivty editor, int secondIndex) {
        // At minute 0 the seconds wheel starts at 1, so index 0 gives 1 second and index 29 gives
        // 30 seconds.
        tap(editor.findViewById(R.id.llAddDelayed));
        WheelDialog wheel = (WheelDialog) dialog();
        wheel.wheelMainDate.wv_mins.setCurrentItem(secondIndex);
        tap(wheel.findViewById(R.id.tvConfirm));
    }

    @Test
    public void newSceneIsBuiltFromAPickedDeviceActionAndADelayAndSaved() {
        GizDeviceGroupCenter.addGroup(gateway, gateway.getSubDeviceList().get(2).getProductKey(), "Lights",
                Arrays.asList(gateway.getSubDeviceList().get(2), gateway.getSubDeviceList().get(3)));
        ActivityController<IntelligentSceneActivty> list = openList();
        tap(list.get().findViewById(R.id.llAdd));
        ActivityController<DeviceSceneSettingActivty> editorController = open(list.get(), DeviceSceneSettingActivty.class);
        DeviceSceneSettingActivty editor = editorController.get();

        tap(editor.findViewById(R.id.llAddAction));
        SelectDeviceAndGroupActivity picker = next(editor, SelectDeviceAndGroupActivity.class);
        ListView devices = (ListView) picker.findViewById(R.id.icDeviceList).findViewById(R.id.slideListView1);
        ListView groups = (ListView) picker.findViewById(R.id.icGroupList).findViewById(R.id.slideListView1);
        // Each device row yields two texts, name then status. tapRow index 2 below therefore picks
        // the third row, Living Room Light.
        assertEquals(Arrays.asList("Tank A", "Online", "Tank Monitor", "Offline", "Living Room Light", "Online",
                "Color Light", "Online", "Desk Plug", "Online", "Door Sensor", "Online"), rows(devices));
        assertEquals(Arrays.asList("Lights"), rows(groups));
        tapRow(devices, 2);
        AddActionActivity action = next(picker, AddActionActivity.class);
        tap(action.findViewById(R.id.ivSwitch1));
        // Save, then pass the started intent to the editor so it receives the new action.
        shadowOf(action).clickMenuItem(R.id.save);
        editorController.newIntent(shadowOf(action).getNextStartedActivity());
        idle();
        addDelay(editor, 29);
        // The empty text is the action row's second line.
        assertEquals(Arrays.asList("Living Room Light", "", "Delay 30 s"), rows(actions(editor)));

        save(editor, "Movie night with the lights");
        GizDeviceScene scene = GizDeviceSceneCenter.getSceneListGateway(gateway).get(0);
        // The 27-character name is stored as its first 16 characters.
        assertEquals("Movie night with", scene.getSceneName());
        assertEquals(Boolean.TRUE, scene.getSceneItemList().get(0).getData().get("Power"));
        assertEquals(30, scene.getSceneItemList().get(1).getDelayTime());
        assertEquals(IntelligentSceneActivty.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Scene saved", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the list reloads it, so the new scene's row appears.
        list.pause().resume();
        assertNotNull(row(list.get(), "Movie night with"));
    }

    /** Add action: picks the device at the row, switches it on and saves the action back to the editor. */
    private static void addAction(ActivityController<DeviceSceneSettingActivty> editor, int row) {
        // The row index counts the picker's device rows, so 2 is Living Room Light and 4 is Desk
        // Plug. The controller is needed because the saved action is delivered through its
        // newIntent.
        tap(editor.get().findViewById(R.id.llAddAction));
        SelectDeviceAndGroupActivity picker = next(editor.get(), SelectDeviceAndGroupActivity.class);
        tapRow((ListView) picker.findViewById(R.id.icDeviceList).findViewById(R.id.slideListView1), row);
        AddActionActivity action = next(picker, AddActionActivity.class);
        tap(action.findViewById(R.id.ivSwitch1));
        shadowOf(action).clickMenuItem(R.id.save);
        editor.newIntent(shadowOf(action).getNextStartedActivity());
        idle();
    }

    /** Scene list: tapping a row opens its scene in the editor. */
    private ActivityController<DeviceSceneSettingActivty> edit(ActivityController<IntelligentSceneActivty> list, String name) {
        // Tapping the row's inner layout is what opens the editor for that scene.
        tap(row(list.get(), name).findViewById(R.id.linearLayout1));
        return open(list.get(), DeviceSceneSettingActivty.class);
    }

    @Test
    public void existingSceneItemsAreReorderedReeditedDeletedAndSaved() {
        GizWifiDevice plug = gateway.getSubDeviceList().get(4);
        // The scene starts as light on, then a 60-second delay, then plug on.
        GizDeviceScene movie = addScene("Movie", new GizDeviceSceneItem(gateway.getSubDeviceList().get(2), data("Power", true)),
                new GizDeviceSceneItem(60), new GizDeviceSceneItem(plug, data("ON_OFF", true)));
        ActivityController<IntelligentSceneActivty> list = openList();
        DeviceSceneSettingActivty editor = edit(list, "Movie").get();
        assertEquals("Movie", ((EditText) editor.findViewById(R.id.etSceneName)).getText().toString());

        // llEdit enters edit mode, where its label reads Done and rows can be dragged by the
        // handle; the second tap leaves edit mode.
        tap(editor.findViewById(R.id.llEdit));
        assertEquals("Done", ((TextView) editor.findViewById(R.id.tvEdit)).getText().toString());
        // Dragging row 2 to position 0 puts the plug action ahead of the light and the delay.
        dragHandle(actions(editor), 2, 0);
        tap(editor.findViewById(R.id.llEdit));
        assertEquals(Arrays.asList("Desk Plug", "", "Living Room Light", "", "Delay 1 min"), rows(actions(editor)));
        tapRow(actions(editor), 2);
        WheelDialog wheel = (WheelDialog) dialog();
        ((RangeWheelView) wheel.findViewById(R.id.hour)).setCurrentItem(2);
        wheel.wheelMainDate.wv_mins.setCurrentItem(5);
        tap(wheel.findViewById(R.id.tvConfirm));
        // Deleting row 1 removes the light action, leaving the plug and the delay.
        delete(actions(editor), 1);
        assertEquals(Arrays.asList("Desk Plug", "", "Delay 2 min 5 s"), rows(actions(editor)));

        save(editor, "Movie");
        // The save writes into the existing GizDeviceScene, so the object created before the
        // editor opened holds the new order and delay.
        assertEquals(2, movie.getSceneItemList().size());
        assertEquals(plug, movie.getSceneItemList().get(0).getDevice());
        assertEquals(125, movie.getSceneItemList().get(1).getDelayTime());
        assertEquals("Scene saved", ShadowToast.getTextOfLatestToast());
        assertEquals(IntelligentSceneActivty.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newSceneNeedsADeviceActionAndAFreeNameThatIsNoPlaceholder() {
        ActivityController<IntelligentSceneActivty> list = openList();
        tap(list.get().findViewById(R.id.llAdd));
        ActivityController<DeviceSceneSettingActivty> editorController = open(list.get(), DeviceSceneSettingActivty.class);
        DeviceSceneSettingActivty editor = editorController.get();
        // A scene holding only a delay is refused before its name is checked.
        addDelay(editor, 0);
        save(editor, "Movie");
        assertEquals("Add at least one device action", ShadowToast.getTextOfLatestToast());

        addAction(editorController, 4);
        save(editor, "");
        // An empty name and the placeholder text Scene name are both refused with the same toast.
        // The toast is reset in between so the second assertion sees a fresh one.
        assertEquals("Scene name", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        save(editor, "Scene name");
        assertEquals("Scene name", ShadowToast.getTextOfLatestToast());
        save(editor, "Sleep");
        // Sleep is a default scene name, so it counts as taken.
        assertEquals("A scene with this name exists", ShadowToast.getTextOfLatestToast());
        assertTrue(GizDeviceSceneCenter.getSceneListGateway(gateway).isEmpty());
        // After the refused saves, nothing was stored and no screen was started.
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void existingSceneTakesANewNameAloneOrAfterAnItemEditButNoUsedOne() {
        // addScene gives each scene two items, as the counts after one delete show.
        GizDeviceScene movie = addScene("Movie", 60);
        GizDeviceScene dinner = addScene("Dinner", 60);
        ActivityController<IntelligentSceneActivty> list = openList();

        DeviceSceneSettingActivty editor = edit(list, "Movie").get();
        // A rename onto another scene's name is refused.
        save(editor, "Dinner");
        assertEquals("A scene with this name exists", ShadowToast.getTextOfLatestToast());
        delete(actions(editor), 1);
        save(editor, "Sleep");
        // The deleted item is already written even though the rename to Sleep is refused. The name
        // changes only once a free one, Cinema, is given.
        assertEquals("A scene with this name exists", ShadowToast.getTextOfLatestToast());
        assertEquals(1, movie.getSceneItemList().size());
        save(editor, "Cinema");
        assertEquals("Cinema", movie.getSceneName());
        assertEquals("Scene saved", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        editor = edit(list, "Dinner").get();
        delete(actions(editor), 1);
        // Here the item delete and a free new name go out in one save, and both end up stored.
        save(editor, "Supper");
        assertEquals(1, dinner.getSceneItemList().size());
        assertEquals("Supper", dinner.getSceneName());
        assertEquals("Scene saved", ShadowToast.getTextOfLatestToast());
        assertEquals(IntelligentSceneActivty.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // The item update answers after the editor is closed: the rename still goes out.
        list.pause().resume();
        ActivityController<DeviceSceneSettingActivty> closed = edit(list, "Supper");
        addDelay(closed.get(), 4);
        ((EditText) closed.get().findViewById(R.id.etSceneName)).setText("Brunch");
        idleFor(1);
        shadowOf(closed.get()).clickMenuItem(R.id.save);
        // The editor is destroyed before idle runs the gateway answers. The test checks that the
        // added 5-second delay and the rename to Brunch are still applied.
        closed.pause().stop().destroy();
        idle();
        assertEquals(2, dinner.getSceneItemList().size());
        assertEquals("Brunch", dinner.getSceneName());
    }

    @Test
    public void unchangedSceneJustReturnsAndUnsavedChangesAreAskedFor() {
        GizDeviceScene movie = addScene("Movie", 60);
        ActivityController<IntelligentSceneActivty> list = openList();
        DeviceSceneSettingActivty editor = edit(list, "Movie").get();
        // Saving with nothing changed returns to the list without any toast.
        save(editor, "Movie");
        assertEquals(IntelligentSceneActivty.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, ShadowToast.shownToastCount());

        // After a deleted item, the up button asks before leaving. Confirming finishes the editor,
        // and the scene keeps both items.
        delete(actions(editor), 1);
        shadowOf(editor).clickMenuItem(android.R.id.home);
        idle();
        assertEquals("Discard changes", title(dialog()));
        tap(dialog().findViewById(R.id.llSure));
        assertTrue(editor.isFinishing());
        assertEquals(2, movie.getSceneItemList().size());
    }

    @Test
    public void upArrowLeavesAnUntouchedSceneAtOnceAndAsksBeforeDroppingARename() {
        GizDeviceScene movie = addScene("Movie", 60);
        ActivityController<IntelligentSceneActivty> list = openList();
        DeviceSceneSettingActivty editor = edit(list, "Movie").get();
        // With no change, the up button finishes the editor at once without a dialog.
        shadowOf(editor).clickMenuItem(android.R.id.home);
        assertTrue(editor.isFinishing());

        editor = edit(list, "Movie").get();
        ((EditText) editor.findViewById(R.id.etSceneName)).setText("Cinema");
        shadowOf(editor).clickMenuItem(android.R.id.home);
        idle();
        assertEquals("Discard changes", title(dialog()));
        // llNo keeps the editor open. llSure then finishes it, and the scene keeps its old name.
        tap(dialog().findViewById(R.id.llNo));
        assertFalse(editor.isFinishing());
        shadowOf(editor).clickMenuItem(android.R.id.home);
        idle();
        tap(dialog().findViewById(R.id.llSure));
        assertTrue(editor.isFinishing());
        assertEquals("Movie", movie.getSceneName());
    }

    @Test
    public void pickerRefreshShowsTheGatewaysGroupsAndDevicesNow() {
        ActivityController<IntelligentSceneActivty> list = openList();
        tap(list.get().findViewById(R.id.llAdd));
        DeviceSceneSettingActivty editor = open(list.get(), DeviceSceneSettingActivty.class).get();
        tap(editor.findViewById(R.id.llAddAction));
        SelectDeviceAndGroupActivity picker = next(editor, SelectDeviceAndGroupActivity.class);
        ListView groups = (ListView) picker.findViewById(R.id.icGroupList).findViewById(R.id.slideListView1);
        assertTrue(rows(groups).isEmpty());

        // A group made elsewhere: the gateway does not tell this screen.
        GizDeviceGroupCenter.setListener(null);
        GizDeviceGroupCenter.addGroup(gateway, gateway.getSubDeviceList().get(2).getProductKey(), "Lights",
                Arrays.asList(gateway.getSubDeviceList().get(2)));
        idle();
        GizDeviceGroupCenter.setListener(picker.groupListener);
        assertTrue(rows(groups).isEmpty());
        pull(picker.findViewById(R.id.id_swipe_ly));
        idleFor(2);
        // The refresh answer is read after idling, and by then the group row is shown.
        assertEquals(Arrays.asList("Lights"), rows(groups));

        // Opened without the gateway, a pull finds nothing to ask.
        picker = Robolectric.buildActivity(SelectDeviceAndGroupActivity.class).setup().get();
        pull(picker.findViewById(R.id.id_swipe_ly));
        idleFor(2);
        assertTrue(rows((ListView) picker.findViewById(R.id.icGroupList).findViewById(R.id.slideListView1)).isEmpty());
    }

    @Test
    public void defaultRowKeepsItsFixedNameAndBecomesAGatewayScene() {
        ActivityController<IntelligentSceneActivty> list = openList();
        ActivityController<DeviceSceneSettingActivty> editor = edit(list, "Back home");
        EditText name = (EditText) editor.get().findViewById(R.id.etSceneName);
        assertEquals("Back home", name.getText().toString());
        // The default row's name is fixed, so the name field is disabled.
        assertFalse(name.isEnabled());
        addAction(editor, 2);
        save(editor.get(), "Back home");
        // Saving the default row creates a gateway scene under that fixed name.
        assertEquals("Back home", GizDeviceSceneCenter.getSceneListGateway(gateway).get(0).getSceneName());
        assertEquals("Scene saved", ShadowToast.getTextOfLatestToast());

        list.pause().resume();
        // The list still shows only the four defaults. The saved row is now drawn with
        // gethome_onclike instead of the gethome shown for an unsaved default.
        assertEquals(Arrays.asList("Back home", "Leave home", "Wake up", "Sleep"), texts(list.get().findViewById(R.id.recyclerview)));
        assertEquals(R.drawable.gethome_onclike, shadowOf(((ImageView) row(list.get(), "Back home")
                .findViewById(R.id.ivLeft)).getDrawable()).getCreatedFromResId());
    }
}
