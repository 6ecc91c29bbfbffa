package com.weltatix.mobile;

import com.weltatix.mobile.host.AppHost;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.menu.FRLeftMenu;
import com.weltatix.mobile.ui.splash.FRSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start with the stand-in backend answering: the splash finishes after the start requests and the home
 * screen shows the left menu and the action card of the promotions that the backend made from its timetable.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void startEndsOnTheHomeScreen() throws Exception {
        try (AppHost host = new AppHost()) {
            host.launch();
            host.settle(10000);
            String screen = host.describe();
            assertEquals(screen, MainActivity.class, host.current().getClass());
            assertFalse(screen, screen.contains("fragment: " + FRSplash.class.getName()));
            assertTrue(screen, screen.contains("fragment: " + FRLeftMenu.class.getName()));
            assertTrue(screen, screen.contains("text: Izmir"));
            assertEquals(host.backend().unanswered().toString(), 0, host.backend().unanswered().size());
        }
    }
}
