/*
 * Launches the app and checks its start: the wait dialog is closed, a sign-in token is stored in
 * the "set" preferences, and the gateway's sub-devices are listed with their names, product names
 * and online state. Tapping text2 then shows the empty-group view in place of the list.
 */
package com.gizwits.deviceControl;

import android.content.Context;
import android.widget.ListView;

import com.gizwits.testing.AppTest;
import com.jalravel.yunyou.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherSignsInAndListsTheGatewaysSubDevices() {
        CenterControlSubDeviceListActivity activity = startApp();

        assertNull("the wait dialog closes once the gateway is controlled", dialog());
        assertFalse(activity.getSharedPreferences("set", Context.MODE_PRIVATE).getString("Token", "").isEmpty());
        ListView list = (ListView) activity.findViewById(R.id.slideListView1);
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "Tank A", "Online", "Tank Monitor", "Offline", "Living Room Light", "Desk Plug", "Door Sensor")));
        // Header rows are subtracted, so exactly six sub-device rows are expected.
        assertEquals(6, list.getAdapter().getCount() - list.getHeaderViewsCount());

        tap(activity.findViewById(R.id.text2));
        assertTrue(activity.findViewById(R.id.tvNoGroup).isShown());
        assertFalse(activity.findViewById(R.id.slideListView1).isShown());
    }
}
