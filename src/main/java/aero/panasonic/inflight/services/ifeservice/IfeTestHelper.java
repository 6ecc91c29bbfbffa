/*
 * Builds one fixed JSON event message per flight data type and hands it to
 * SystemEventClient.handleEventMessage, so the same handling path as a received event runs with no
 * outside source. Every message has the same shape: an "event_name" string naming the flight data
 * event, and a "data" object whose single "param1" holds the sample value. That value is always a
 * quoted string, even when it is a number. A type with no case below sends nothing.
 */
package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;

/**
 * Feeds hand-written flight data event messages into SystemEventClient.handleEventMessage as if they had arrived
 * from outside, so the UI can be tested without live data.
 */
public class IfeTestHelper {


    /**
     * Injects a sample flight data event message for the given flight data type.
     */
    public static void triggerEventsUITest(FlightDataV2Info FlightDataV2Info) {


        // The switch has no default branch, so a type not listed here makes no call at all. A null
        // argument throws NullPointerException here, because Java switches on an enum value.
        switch (FlightDataV2Info) {

            // SystemEventClient.getInstance() is looked up again in each case, and the message
            // text is the only thing that differs between cases.
            case TAIL_NUMBER:
                SystemEventClient.getInstance().handleEventMessage("  {\n" +

                        " \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "   \"param1\": \"PANA-Y\"\n" +
                        "  },\n" +
                        " \"event_name\": \"core.flightdata.tail_number\"\n" +
                        " }");


                // Each case ends with break. Without it, Java's switch fall-through would also
                // send the next case's message in the same call.
                break;


            // The altitude sample is sent as the text "8888" under an event name ending in _feet,
            // so the unit is carried by the event name and not by the value.
            case ALTITUDE:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"8888\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.altitude_feet\"\n" +
                        "}");
                break;

            // The departure and destination cases share one message shape and differ only in the
            // event_name suffix and the param1 text. The IATA code and the ICAO code go out under
            // separate event names, so each needs its own case.
            case DEPARTURE_IATA:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"LAXX\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.departure_iata\"\n" +
                        "}");
                break;

            case DEPARTURE_ICAO:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"EGLLL\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.departure_icao\"\n" +
                        "}");
                break;

            case DESTINATION_IATA:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"LAXX\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.destination_iata\"\n" +
                        "}");
                break;

            case DESTINATION_ICAO:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"lax\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.destination_icao\"\n" +
                        "}");
                break;


            // This value and the time-to-destination value are both plain number strings. The
            // estimated arrival case instead sends an hours:minutes string, "06:00".
            case TIME_AT_DESTINATION:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"315\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.time_at_destination\"\n" +
                        "}");
                break;

            // The unit, minutes, appears only in the event name; param1 is just "10".
            case TIME_TO_DESTINATION:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"10\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.time_to_destination_minutes\"\n" +
                        "}");
                break;


            // This is the only case whose param1 holds a colon-separated time rather than a bare
            // number.
            case ESTIMATED_ARRIVAL_TIME:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"06:00\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.estimated_arrival_time_utc\"\n" +
                        "}");
                break;

            // The two UTC offset cases send signed numbers as text. The minus sign stays inside
            // the quoted value, so a negative offset reaches handleEventMessage as the string
            // "-6".
            case DESTINATION_UTC_OFFSET:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"-6\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.destination_utc_offset_minutes\"\n" +
                        "}");
                break;


            case DEPARTURE_UTC_OFFSET:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"2\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.departure_utc_offset_minutes\"\n" +
                        "}");
                break;


            // Heading and wind direction are sent under event names ending in _degree. Wind, head
            // wind and ground speed use names ending in _knots.
            case TRUE_HEADING:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"280\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.true_heading_degree\"\n" +
                        "}");
                break;


            case WIND_SPEED:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"16\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.wind_speed_knots\"\n" +
                        "}");
                break;

            case HEAD_WIND_SPEED:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"12\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.head_wind_speed_knots\"\n" +
                        "}");
                break;

            case WIND_DIRECTION:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"95\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.wind_direction_degree\"\n" +
                        "}");
                break;


            // The outside air temperature sample is negative and, like every other value, is
            // quoted as text.
            case OUTSIDE_AIR_TEMP:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"-98\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.outside_air_temp_celsius\"\n" +
                        "}");
                break;

            // This is the last case. After its break, control leaves the switch and the method
            // returns nothing.
            case GROUND_SPEED:
                SystemEventClient.getInstance().handleEventMessage("{\n" +
                        "  \"data\":\n" +
                        "\n" +
                        "  {\n" +
                        "    \"param1\": \"125\"\n" +
                        "  },\n" +
                        "  \"event_name\": \"core.flightdata.ground_speed_knots\"\n" +
                        "}");
                break;

        }
    }

}
