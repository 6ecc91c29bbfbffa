/*
 * Feeds two redirect codes through the case's reply and checks that each ends by starting the
 * splash activity with CLEAR_TASK set: code 84 only once its popup is confirmed, code 90 at once,
 * showing its description as a toast.
 */
package com.weltatix.mobile.application;

import android.content.Intent;

import com.weltatix.mobile.ui.ACSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** ServiceActivity.onResponse: the redirect-to-splash codes restart the app from its launcher in a new task. */
@RunWith(RobolectricTestRunner.class)
public class ServiceActivityRedirectTest extends ServiceActivityCase {

    @Test
    public void redirectCodesRestartFromTheLauncher() {
        reply("{statusCode:84,statusDesc:'restart'}");
        // No activity starts while the code 84 popup waits for the user.
        assertNull(nextStarted());
        confirm();
        assertRestarted();

        reply("{statusCode:90,statusDesc:'restarting'}");
        assertEquals("restarting", toast());
        assertRestarted();
        // Neither redirect puts the response in posted, which the success codes do.
        assertTrue(posted.isEmpty());
    }

    private void assertRestarted() {
        Intent next = nextStarted();
        assertEquals(ACSplash.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
