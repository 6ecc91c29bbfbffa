/*
 * Checks that BoardingPassUtil drops saved boarding passes more than four whole hours after
 * arrival, both when saving a map and when reading passes stored as an older JSON list. The pass
 * helper builds passes through the app's Gson with arrival times relative to now. The assertions
 * use keys of the form pnr_flightId_passengerId_false.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.host.AppHost;
import com.google.gson.Gson;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.THYBoardingFlight;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** BoardingPassUtil: saved boarding passes are purged 4 hours after arrival; old list data is migrated. */
@RunWith(RobolectricTestRunner.class)
public class BoardingPassUtilTest {

    /**
     * Milliseconds in one hour.
     */
    private static final long HOUR = 3_600_000L;

    /** Every test starts a new THYApp in this JVM, whose onCreate sets up ServiceProvider and Koin once per process. */
    @After
    public void releaseProcessSingletons() throws Exception {
        AppHost.endProcess();
    }

    /** A pass of passenger {@code pax} of PNR ABC123 whose flight arrives {@code arrivalHoursAgo} hours before now. */
    private static THYBoardingFlight pass(int pax, double arrivalHoursAgo) {
        Gson gson = THYApp.getInstance().getGson();
        THYBoardingFlight f = gson.fromJson("{\"pnr\":\"ABC123\",\"flightId\":\"F1\",\"passengerId\":" + pax
                + ",\"seat\":\"1A\",\"departureInformation\":{},\"arrivalInformation\":{}}", THYBoardingFlight.class);
        // A negative value puts arrival in the future; pass(3, -3) lands three hours from now.
        long arrival = System.currentTimeMillis() - (long) (arrivalHoursAgo * HOUR);
        f.getArrivalInformation().setArrivalDate(new Date(arrival));
        // Departure is set two hours before arrival so the pass holds both dates.
        f.getDepartureInformation().setDepartureDate(new Date(arrival - 2 * HOUR));
        return f;
    }

    @Test
    public void passesMoreThanFourHoursAfterArrivalArePurgedFromStorage() {
        HashMap<String, THYBoardingFlight> saved = new HashMap<>();
        // Passenger 1 arrived 6 h ago, passenger 2 arrived 4.5 h ago, and passenger 3 arrives in 3
        // h.
        for (THYBoardingFlight f : Arrays.asList(pass(1, 6), pass(2, 4.5), pass(3, -3))) {
            saved.put(f.getBoardingPassId(), f);
        }
        BoardingPassUtil.Companion.updateSavedFlights(new HashMap<>(saved));

        // Read back from Preferences, so this checks what was stored rather than the map passed
        // in.
        HashMap<String, THYBoardingFlight> kept = BoardingPassUtil.Companion.getSavedBoardingPasses();
        assertEquals(2, kept.size());
        assertFalse(kept.containsKey("ABC123_F1_1_false"));
        assertTrue(kept.containsKey("ABC123_F1_2_false"));   // 4.5 h counts as 4 whole hours: still valid
        assertTrue(kept.containsKey("ABC123_F1_3_false"));
        // The raw stored JSON must no longer hold passenger 1 either.
        assertFalse(Preferences.getString(Preferences.Keys.BOARDING_PASS).contains("\"passengerId\":1"));
    }

    @Test
    public void passesSavedAsAListAreMovedToTheMapAndPurged() {
        Gson gson = THYApp.getInstance().getGson();
        // Writes the older format: a JSON list, not a map, under the same BOARDING_PASS key.
        Preferences.setString(Preferences.Keys.BOARDING_PASS, gson.toJson(Arrays.asList(pass(1, 1), pass(2, 10))));

        // The pass 10 hours after arrival is already gone from the list read.
        assertEquals(1, BoardingPassUtil.Companion.getSavedBoardingPassesAsArraylist().size());
        // After migration the map holds only passenger 1's pass, which arrived 1 h ago.
        HashMap<String, THYBoardingFlight> kept = BoardingPassUtil.Companion.getSavedBoardingPasses();
        assertEquals(1, kept.size());
        assertTrue(kept.containsKey("ABC123_F1_1_false"));
    }
}
