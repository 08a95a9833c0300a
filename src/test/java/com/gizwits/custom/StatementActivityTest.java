/*
 * Checks that the launcher's tvAbout menu item opens the statement screen, and that the screen's
 * window shows the about_content string.
 */
package com.gizwits.custom;

import com.gizwits.deviceControl.CenterControlSubDeviceListActivity;
import com.gizwits.testing.AppTest;
import com.jalravel.yunyou.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StatementActivityTest extends AppTest {

    @Test
    public void theGatewayScreensMenuOpensTheStatement() {
        CenterControlSubDeviceListActivity activity = startApp();
        shadowOf(activity).clickMenuItem(R.id.tvAbout);
        StatementActivity statement = next(activity, StatementActivity.class);
        // The whole decor view is searched, so the check passes wherever the text is laid out in
        // the window.
        assertTrue(texts(statement.getWindow().getDecorView()).contains(statement.getString(R.string.about_content)));
    }
}
