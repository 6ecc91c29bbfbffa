/*
 * Checks that launching the app through AppHost lands on MainActivity with the splash fragment
 * shown. The host is closed by try-with-resources once the checks are done.
 */
package com.weltatix.mobile;

import android.app.Activity;

import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.splash.FRSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the app started as the launcher starts it reaches MainActivity showing the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesMainActivityWithTheSplash() throws Exception {
        try (AppHost host = new AppHost()) {
            Activity shown = host.launch();
            assertEquals(MainActivity.class, shown.getClass());
            // describe() gives the screen as text, which serves both as the failure message and as
            // the place to look for the splash fragment's class name.
            assertTrue(host.describe(), host.describe().contains("fragment: " + FRSplash.class.getName()));
        }
    }
}
