/*
 * Supplies helpers for test runs: a check for whether UI test classes are on the class path, a
 * static seatback flag, and canned flight data bundles. buildDataBundle returns one of two shapes
 * of sample data. It picks between them based on whether ServiceUtil reports seatback or the flag
 * set through setIsSeatBack is true, so the flag must be set before the call. triggerEventsUITest
 * hands a flight data object on to IfeTestHelper.
 */
package aero.panasonic.inflight;

import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;
import aero.panasonic.inflight.services.ifeservice.IfeTestHelper;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public class TestHelper {

    /**
     * Static flag shared across the process; it stays false until setIsSeatBack changes it.
     */
    private static boolean seatBack;
    /**
     * Null until the first check; after that it caches the result, so the class lookup runs only
     * once.
     */
    private static AtomicBoolean uiTestRunning;

    /**
     * Synchronized so that concurrent first calls cannot both run the lookup and race to assign
     * the cache.
     */
    public static synchronized boolean isUiRunningTest() {
        if (uiTestRunning == null) {
            boolean isRunningTest;
            try {
                // Loading succeeds only when the Espresso test library is present, which is taken
                // to mean a UI test is running; ClassNotFoundException yields false.
                Class.forName("android.support.test.espresso.Espresso");
                isRunningTest = true;
            } catch (ClassNotFoundException e) {
                isRunningTest = false;
            }
            uiTestRunning = new AtomicBoolean(isRunningTest);
        }
        return uiTestRunning.get();
    }

    public static Bundle buildDataBundle() {
        // In seatback mode the result is a Bundle nested under the key databundle_response,
        // holding string values under numeric string keys. Otherwise the result holds a single
        // JSON string under data_response.
        if (ServiceUtil.isOnSeatback() || isSeatBack()) {
            // Every value is stored as a string, including the numbers and the literal "True".
            Bundle databundle_response = new Bundle();
            databundle_response.putString("28", "20");
            databundle_response.putString("229", "90");
            databundle_response.putString("30", "270");
            databundle_response.putString("26", "01:20");
            databundle_response.putString("178", "2013-10-11T00:00Z");
            databundle_response.putString("52", "PANA-X");
            databundle_response.putString("32", "-99");
            databundle_response.putString("43", "123");
            databundle_response.putString("47", "234");
            databundle_response.putString("180", "-0.456667");
            databundle_response.putString("179", "34.738333");
            databundle_response.putString("33", "10");
            databundle_response.putString("25", "123");
            databundle_response.putString("126", "True");
            databundle_response.putString("64", "123");
            databundle_response.putString("44", "815");
            databundle_response.putString("171", "01:00");
            databundle_response.putString("172", "05:00");
            databundle_response.putString("29", "423");
            databundle_response.putString("177", "05:00");
            databundle_response.putString("42", "123");
            databundle_response.putString("46", "123");
            databundle_response.putString("40", "-118.405000");
            databundle_response.putString("39", "34.738333");
            databundle_response.putString("158", "3");
            databundle_response.putString("34", "1-1-2020");
            databundle_response.putString("38", "-73.001667");
            databundle_response.putString("37", "41.500000");
            databundle_response.putString("36", "32000");

            // The values are wrapped in an outer Bundle, so callers read them through the
            // databundle_response key rather than at the top level.
            Bundle databundle_response_bundle = new Bundle();
            databundle_response_bundle.putBundle("databundle_response", databundle_response);
            return databundle_response_bundle;
        }
        // Sample flight data as one JSON object with nested coordinate objects; empty strings and
        // a null value are kept as they are.
        String data_response = "{\n" +
                "  \"aircraft_type\": \"B787\",\n" +
                "  \"decompression_state\": false,\n" +
                "  \"weight_on_wheels\": false,\n" +
                "  \"passenger_anouncement\": [],\n" +
                "  \"ground_speed_knots\": 123,\n" +
                "  \"time_to_destination_minutes\": 314,\n" +
                "  \"wind_speed_knots\": 10,\n" +
                "  \"flight_speed_mach\": 432,\n" +
                "  \"true_heading_degree\": 270,\n" +
                "  \"current_utc_time\": \"00:00\",\n" +
                "  \"outside_air_temp_celsius\": -99,\n" +
                "  \"head_wind_speed_knots\": 10,\n" +
                "  \"current_utc_date\": \"2013-09-11\",\n" +
                "  \"distance_to_destination_nautical_miles\": 4548,\n" +
                "  \"altitude_feet\": 32000,\n" +
                "  \"destination_icao\": \"KLAX\",\n" +
                "  \"departure_icao\": \"EGLL\",\n" +
                "  \"flight_number\": \"815\",\n" +
                "  \"destination_iata\": \"LAX\",\n" +
                "  \"departure_iata\": \"LHR\",\n" +
                "  \"tail_number\": \"PANA-X\",\n" +
                "  \"departure_utc_offset_minutes\": 1,\n" +
                "  \"destination_utc_offset_minutes\": -7,\n" +
                "  \"route_id\": 0,\n" +
                "  \"time_at_origin\": \"\",\n" +
                "  \"time_at_destination\": \"\",\n" +
                "  \"distance_from_departure_nautical_miles\": 3445,\n" +
                "  \"estimated_arrival_time_utc\": \"05:00\",\n" +
                "  \"takeoff_time_utc\": \"2013-10-11T00:00Z\",\n" +
                "  \"wind_direction_degree\": 90,\n" +
                "  \"media_date\": \"20140707\",\n" +
                "  \"extv_channel_listing_version\": null,\n" +
                "  \"current_coordinates\": {\n" +
                "    \"latitude\": 41.5,\n" +
                "    \"longitude\": -73.001667\n" +
                "  },\n" +
                "  \"departure_coordinates\": {\n" +
                "    \"latitude\": 51.481667,\n" +
                "    \"longitude\": -0.456667\n" +
                "  },\n" +
                "  \"destination_coordinates\": {\n" +
                "    \"latitude\": 34.738333,\n" +
                "    \"longitude\": -118.405\n" +
                "  }\n" +
                "}";
        Bundle b = new Bundle();
        b.putString("data_response", data_response);
        return b;

    }

    public static boolean isSeatBack() {
        return seatBack;
    }

    public static void setIsSeatBack(boolean seatBack) {
        TestHelper.seatBack = seatBack;
    }


    /**
     * Only delegates; any event behaviour comes from IfeTestHelper.
     */
    public static void triggerEventsUITest(FlightDataV2Info info) {
        IfeTestHelper.triggerEventsUITest(info);
    }



}
