/*
 * Builds passengers and flights with Gson from JSON strings and checks the CheckInUtil.Companion
 * rules for whether everyone is checked in on a flight, whether quick document entry is needed,
 * and whether seats are given at random. Passenger entries are tied to flight segments by index,
 * so passenger flight indexes must match the segment indexes of the flight. The seating and random
 * helpers build the check-in view models with seat maps keyed by segment 1, matching the single
 * segment of the flight they parse.
 */
package com.weltatix.mobile.util.checkin;

import com.google.gson.Gson;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The check-in rules the check-in screens rest on: which passengers count as checked in for a flight, when the
 * quick travel-document entry is asked for, and when a segment's seats are given at random.
 */
public class CheckInRulesTest {

    /**
     * One Gson instance serves every helper, since parsing keeps no state between calls.
     */
    private static final Gson GSON = new Gson();

    /** A passenger of the type with a passenger flight on each segment id, checked in on those listed. */
    private static THYPassenger passenger(int index, String type, String firstFlightApis, int[] flights, int... checkedIn) {
        // A passenger flight is CHECKEDIN only if its index is among checkedIn; passenger(1,
        // "ADT", null, {1, 2, 3}, 1, 2) leaves flight 3 NOTCHECKEDIN.
        StringBuilder list = new StringBuilder();
        for (int f : flights) {
            boolean in = Arrays.stream(checkedIn).anyMatch(c -> c == f);
            // first is true only before anything is appended, so apiInfo goes on the first flight
            // alone, and only when given.
            boolean first = list.length() == 0;
            list.append(first ? "" : ",").append("{\"flightIndex\":").append(f)
                    .append(",\"checkinReference\":{\"checkinStateInfo\":{\"status\":\"")
                    .append(in ? "CHECKEDIN" : "NOTCHECKEDIN").append("\"}}")
                    .append(firstFlightApis == null || !first ? "" : ",\"apiInfo\":" + firstFlightApis)
                    .append("}");
        }
        return GSON.fromJson("{\"index\":" + index + ",\"passengerTypeCode\":\"" + type + "\",\"passengerFlightList\":["
                + list + "]}", THYPassenger.class);
    }

    private static THYOriginDestinationFlight flight(int... segments) {
        StringBuilder list = new StringBuilder();
        for (int s : segments) {
            list.append(list.length() == 0 ? "" : ",").append("{\"index\":").append(s).append("}");
        }
        return GSON.fromJson("{\"segmentList\":[" + list + "]}", THYOriginDestinationFlight.class);
    }

    @Test
    public void aFlightIsCheckedInWhenEveryNonInfantIsCheckedInOnAllItsSegments() {
        THYOriginDestinationFlight outbound = flight(1, 2);
        List<THYPassenger> both = Arrays.asList(
                passenger(1, "ADT", null, new int[] {1, 2, 3}, 1, 2),
                passenger(2, "INF", null, new int[] {1, 2, 3}));
        // The infant is checked in nowhere, yet the result is true, so infants are left out of the
        // check.
        assertTrue(CheckInUtil.Companion.allPassengerCheckedIn(outbound, both));
        // the return flight (segment 3) is not checked in for the adult
        assertFalse(CheckInUtil.Companion.allPassengerCheckedIn(flight(3), both));
        // one segment of the flight still open
        assertFalse(CheckInUtil.Companion.allPassengerCheckedIn(outbound,
                Arrays.asList(passenger(1, "ADT", null, new int[] {1, 2}, 1))));
    }

    @Test
    public void quickDocumentEntryIsAskedForOnlyWhenAFirstFlightSaysItsDocumentIsIncomplete() {
        // True once a first flight's apiInfo has completed false; a missing apiInfo does not count
        // as incomplete.
        assertTrue(CheckInUtil.Companion.shouldCallQuickApis(Arrays.asList(
                passenger(1, "ADT", "{\"completed\":true}", new int[] {1}),
                passenger(2, "ADT", "{\"completed\":false}", new int[] {1}))));
        assertFalse(CheckInUtil.Companion.shouldCallQuickApis(Arrays.asList(
                passenger(1, "ADT", "{\"completed\":true}", new int[] {1}),
                passenger(2, "ADT", null, new int[] {1}))));
    }

    /** A passenger on segment 1 who may or may not choose a seat and holds a chargeable seat or not. */
    private static CheckInPassengerViewModel seating(boolean mayChoose, boolean chargeable) {
        CheckInPassengerViewModel p = new CheckInPassengerViewModel(true);
        // Map.of returns an immutable map, so it is copied into a mutable HashMap before it is
        // set.
        p.setSeatSelectionAllowance(new HashMap<>(java.util.Map.of(1, mayChoose)));
        p.setChargeableSeatInfo(new HashMap<>(java.util.Map.of(1, chargeable)));
        return p;
    }

    private static boolean random(boolean purchasingCompleted, CheckInPassengerViewModel... passengers) {
        THYOriginDestinationFlight flight = GSON.fromJson("{\"segmentList\":[{\"index\":1,\"isSeatPurchasingCompleted\":"
                + purchasingCompleted + "}]}", THYOriginDestinationFlight.class);
        return CheckInUtil.Companion.shouldAssignRandomSeat(new CheckInFlightViewModel(null, flight,
                new ArrayList<>(Arrays.asList(passengers)), "SR3F8N", "Sahin", 0), 0);
    }

    @Test
    public void seatsGoAtRandomOnceOnePassengerMayNotChooseUnlessAChargeableSeatIsStillToBePaid() {
        // Everyone may choose gives false; one who may not gives true; a chargeable seat gives
        // false until seat purchasing is completed, then true.
        assertFalse(random(false, seating(true, false), seating(true, false)));
        assertTrue(random(false, seating(true, false), seating(false, false)));
        assertFalse(random(false, seating(false, true)));
        assertTrue(random(true, seating(false, true)));
    }
}
