package com.weltatix.mobile.jobs;

import com.weltatix.companion.CompanionActivity;
import com.weltatix.mobile.host.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The in-flight companion (issue 20, jobs 77-79), from the left menu's in-flight entry, with the seat-back stand-in
 * (stubs/seatback) as the aircraft's server: its data file's seat 23A pairs with the code 4817.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionJobsTest {

    @After
    public void end() throws Exception {
        AppHost.endProcess();
    }

    /** The started app, past the first-start pages, opens the companion from the left menu's in-flight entry. */
    private static void openCompanion(AppHost host) throws Exception {
        host.setStepSettle(1500);
        host.launchToHome();
        for (String step : new String[] {"tap:Menu nav button CD", "tap:IFE menu title", "wait:3000"}) {
            host.step(step);
        }
        assertEquals(host.describe(), CompanionActivity.class, host.current().getClass());
    }

    /** Job 77: the app finds the seat-back server, a wrong code shows the app's message, the seat's code pairs, unpair. */
    @Test
    public void connectAndPair() throws Exception {
        try (AppHost host = new AppHost()) {
            openCompanion(host);
            host.tap("Pair seatback");
            host.type("@focused", "1234");
            assertTrue(host.describe(), host.describe().contains("compose: Pairing failed"));
            assertFalse(host.seatback().seat().get("paired").getAsBoolean());

            host.tap("Try again");
            host.type("@focused", "4817");
            assertTrue(host.describe(), host.describe().contains("compose: Pair seatback sync favorites title"));
            assertTrue(host.seatback().seat().get("paired").getAsBoolean());
            host.tap("Companion no");

            host.tap("Pair seatback");
            assertTrue(host.describe(), host.describe().contains("compose: Unpair seatback"));
            host.tap("Companion yes");
            assertFalse(host.seatback().seat().get("paired").getAsBoolean());
            host.tap("Pair seatback");
            assertTrue(host.describe(), host.describe().contains("compose: Pair seatback description"));
        }
    }
}
