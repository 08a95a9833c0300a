/*
 * Drives the add-action screen of the scene editor through Robolectric and checks the data map
 * each saved action carries. picker() walks from the list to a new scene and then to add action,
 * and stores the editor's controller in editorController, which save() and item() later read, so a
 * test must set it first. The touch helpers press the colour ring at a computed point and release
 * the seek bars as a user would, and save() hands the result back to the editor. Tests cover a
 * light's hue mode and its switch to colour temperature, a group left off, and an existing
 * temperature action turned into a hue one.
 */
package com.gizwits.centerControl.scene;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.gizwits.gizwifisdk.api.GizDeviceGroupCenter;
import com.gizwits.gizwifisdk.api.GizDeviceSceneItem;
import com.gizwits.gizwifisdk.enumration.GizSceneItemType;
import com.gizwits.opensource.appkit.CommonModule.GosDeploy;
import com.gizwits.view.ColorCircularSeekBar;
import com.jalravel.yunyou.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ActionEditorTest extends SceneScreens {

    /**
     * Controller of the scene editor under test. It stays alive across the add-action round trips,
     * so each saved action is delivered into the same editor instance.
     */
    private ActivityController<DeviceSceneSettingActivty> editorController;

    /** Scene list → add scene → add action: the picker. */
    private SelectDeviceAndGroupActivity picker() {
        ActivityController<IntelligentSceneActivty> list = openList();
        tap(list.get().findViewById(R.id.llAdd));
        editorController = open(list.get(), DeviceSceneSettingActivty.class);
        tap(editorController.get().findViewById(R.id.llAddAction));
        return next(editorController.get(), SelectDeviceAndGroupActivity.class);
    }

    /** Saves the action; it comes back to the scene editor (singleTask) as a new intent. */
    private void save(AddActionActivity action) {
        shadowOf(action).clickMenuItem(R.id.save);
        // The save starts the editor again instead of finishing. Handing that intent to the
        // existing controller is what makes the editor receive the new or edited item; without it,
        // item() would read an unchanged list.
        editorController.newIntent(shadowOf(action).getNextStartedActivity());
        idle();
    }

    private GizDeviceSceneItem item(int position) {
        // Reads straight from the adapter of the editor's action list, so position 0 is the first
        // action in display order.
        return (GizDeviceSceneItem) ((ListView) editorController.get().findViewById(R.id.sdlvAction)).getAdapter().getItem(position);
    }

    /** Touches the colour ring at an angle (degrees clockwise from 12 o'clock) and lets go. */
    private static void releaseRingAt(AddActionActivity action, double degrees) {
        ColorCircularSeekBar ring = (ColorCircularSeekBar) action.findViewById(R.id.ccsb);
        // The ring is treated as a square of the shorter side, with a touch radius of 0.4 of it.
        // For a 200 by 200 view the radius is 100 - 20 = 80, so 90 degrees lands at x = 180, y =
        // 100, the 3 o'clock point.
        float size = Math.min(ring.getWidth(), ring.getHeight());
        float radius = size / 2f - size / 10f;
        float x = ring.getWidth() / 2f + (float) (radius * Math.sin(Math.toRadians(degrees)));
        // Screen y grows downward, so the cosine is subtracted to put 0 degrees at the top.
        float y = ring.getHeight() / 2f - (float) (radius * Math.cos(Math.toRadians(degrees)));
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make one tap without movement, which ends
        // the gesture at the chosen angle.
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Moves a bar to the given progress and lets go. */
    private static void releaseBarAt(AddActionActivity action, int id, int progress) {
        SeekBar bar = (SeekBar) action.findViewById(id);
        bar.setProgress(progress);
        // setProgress from code starts no touch gesture, so the release callback is called by
        // hand; code that acts only when the thumb is let go would otherwise never see the new
        // value.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void lightActionSetsPowerHueBrightnessAndSaturationAndAnEditReplacesIt() {
        SelectDeviceAndGroupActivity picker = picker();
        // Row 2 of the device list is the third device, the one titled Living Room Light.
        tapRow((ListView) picker.findViewById(R.id.icDeviceList).findViewById(R.id.slideListView1), 2);
        AddActionActivity action = next(picker, AddActionActivity.class);
        assertEquals("Living Room Light", action.getActionBar().getTitle().toString());
        // The translucent cover lies over the colour controls while the device is off, and
        // switching it on removes the cover.
        assertEquals(View.VISIBLE, action.findViewById(R.id.llTranslucent).getVisibility());
        tap(action.findViewById(R.id.ivSwitch1));
        assertEquals(View.GONE, action.findViewById(R.id.llTranslucent).getVisibility());
        releaseRingAt(action, 90);
        releaseBarAt(action, R.id.msb1, 50);
        releaseBarAt(action, R.id.msb2, 100);
        save(action);
        Map<String, Object> data = item(0).getData();
        assertEquals(4, data.size());
        // With the ring at 90 degrees, msb1 at 50 and msb2 at 100, the stored values are Hue 150,
        // Brightness 127 and Saturation 254, next to Power true.
        assertEquals(Arrays.asList(true, 150, 127, 254),
                Arrays.asList(data.get("Power"), data.get("Hue"), data.get("Brightness"), data.get("Saturation")));

        // Tapping the saved row reopens the action with its stored values, as the removed cover
        // and the brightness progress of 50 show.
        tapRow((ListView) editorController.get().findViewById(R.id.sdlvAction), 0);
        action = next(editorController.get(), AddActionActivity.class);
        assertEquals(View.GONE, action.findViewById(R.id.llTranslucent).getVisibility());
        assertEquals(50, ((SeekBar) action.findViewById(R.id.msb1)).getProgress());
        // ivcolor switches to colour-temperature mode, which hides the saturation row.
        tap(action.findViewById(R.id.ivcolor));
        assertEquals(View.GONE, action.findViewById(R.id.llSaturability).getVisibility());
        releaseRingAt(action, 90);
        save(action);
        // The edit replaces the existing item, so the list keeps one row. Its data drops Hue and
        // Saturation, keeps Brightness 127 and gains ColorTemperature 5700 from the same 90-degree
        // ring position.
        assertEquals(1, ((ListView) editorController.get().findViewById(R.id.sdlvAction)).getAdapter().getCount());
        data = item(0).getData();
        assertEquals(3, data.size());
        assertEquals(Arrays.asList(true, 5700, 127),
                Arrays.asList(data.get("Power"), data.get("ColorTemperature"), data.get("Brightness")));
    }

    @Test
    public void groupActionLeftOffKeepsOnlyPowerOff() {
        // Sub-devices 2 and 3 form a group named Lights under the product key of device 2, which
        // the picker then lists as group row 0.
        GizDeviceGroupCenter.addGroup(gateway, gateway.getSubDeviceList().get(2).getProductKey(), "Lights",
                Arrays.asList(gateway.getSubDeviceList().get(2), gateway.getSubDeviceList().get(3)));
        SelectDeviceAndGroupActivity picker = picker();
        tapRow((ListView) picker.findViewById(R.id.icGroupList).findViewById(R.id.slideListView1), 0);
        AddActionActivity action = next(picker, AddActionActivity.class);
        assertEquals("Lights", action.getActionBar().getTitle().toString());
        // The switch is never tapped, so the group stays off and the ring and brightness changes
        // are not stored: the saved data is only Power false.
        releaseRingAt(action, 90);
        releaseBarAt(action, R.id.msb1, 50);
        save(action);
        assertEquals(GizSceneItemType.GizSceneItemGroup, item(0).getSceneItemType());
        assertEquals("Lights", item(0).getGroup().getGroupName());
        assertEquals(data("Power", false), item(0).getData());
    }

    @Test
    public void switchingATemperatureActionToHueDropsTheTemperature() {
        // The stored action is in colour-temperature mode at 3000, which the row summary shows as
        // On, colour temperature.
        addScene("Evening", new GizDeviceSceneItem(gateway.getSubDeviceList().get(2), data("Power", true, "ColorTemperature", 3000)));
        GosDeploy.infoMap.put("GizwitsInfoAppID", "YOUR_APP_ID_B");
        GosDeploy.infoMap.put("GizwitsInfoAppSecret", "YOUR_APP_SECRET_B");
        ActivityController<IntelligentSceneActivty> list = openList();
        tap(row(list.get(), "Evening").findViewById(R.id.linearLayout1));
        editorController = open(list.get(), DeviceSceneSettingActivty.class);
        ListView actions = (ListView) editorController.get().findViewById(R.id.sdlvAction);
        assertEquals(Arrays.asList("Living Room Light", "On, colour temperature"), rows(actions));

        tapRow(actions, 0);
        AddActionActivity action = next(editorController.get(), AddActionActivity.class);
        assertEquals(View.GONE, action.findViewById(R.id.llSaturability).getVisibility());
        // Leaving temperature mode removes ColorTemperature from the data on save, and the summary
        // becomes On, colour.
        tap(action.findViewById(R.id.ivcolor));
        save(action);
        assertEquals(null, item(0).getData().get("ColorTemperature"));
        assertEquals(Arrays.asList("Living Room Light", "On, colour"), rows(actions));
    }
}
