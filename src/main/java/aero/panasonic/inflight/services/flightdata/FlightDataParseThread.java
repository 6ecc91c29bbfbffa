/*
 * Turns one full JSON snapshot from the data service into controller state on its own thread, then
 * tells the ready listener. Each key is pushed through the matching controller setter, which posts
 * a change notification only for fields whose value moved. Once all setters have run, a ready
 * callback is posted to the controller's handler, or an error callback is posted instead if the
 * string is not a JSON object.
 */
package aero.panasonic.inflight.services.flightdata;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Worker thread for parsing the json data to UI data class
 */
final class FlightDataParseThread extends Thread {
    private final String data;
    public final FlightDataCallbackStub stub;

    public FlightDataParseThread(FlightDataCallbackStub stub, String dataResponse) {
        this.stub = stub;
        data = dataResponse;
    }

    @Override
    public final void run() {
        try {
            JSONObject obj = new JSONObject(data);

            // Absent keys are not skipped: optInt and optString fall back to Integer.MIN_VALUE or
            // "", so a snapshot missing "altitude_feet" resets altitude to the unset sentinel and,
            // if it held 35000, notifies ALTITUDE.
            stub.controller.setGroundSpeed(obj.optInt("ground_speed_knots", Integer.MIN_VALUE));
            stub.controller.setTimeToDestination(obj.optInt(
                    "time_to_destination_minutes", Integer.MIN_VALUE));
            stub.controller.setWindSpeed(obj.optInt("wind_speed_knots",
                    Integer.MIN_VALUE));
            // The int default widens to -2147483648.0, which differs from the controller's initial
            // mach of 0, so the first snapshot without this key still notifies MACH.
            stub.controller.setMach(obj.optDouble("flight_speed_mach", Integer.MIN_VALUE));
            stub.controller.setTrueHeading(obj.optInt("true_heading_degree", Integer.MIN_VALUE));
            stub.controller.setAircraftType(obj.optString("aircraft_type", ""));
            stub.controller.setCurrentUtcDate(obj.optString("current_utc_date", ""));
            stub.controller.setOutsideAirTemp(obj.optInt("outside_air_temp_celsius", Integer.MIN_VALUE));
            stub.controller.setHeadWindSpeed(obj
                    .optInt("head_wind_speed_knots", Integer.MIN_VALUE));
            stub.controller.setDistanceToDestination(obj.optInt(
                    "distance_to_destination_nautical_miles", Integer.MIN_VALUE));
            stub.controller.setAltitude(obj.optInt("altitude_feet", Integer.MIN_VALUE));
            stub.controller.setDestinationIcao(obj.optString("destination_icao", ""));
            stub.controller.setDepartureIcao(obj.optString("departure_icao", ""));
            stub.controller.setFlightNumber(obj.optString("flight_number", ""));
            // The phase text is trimmed and upper-cased before valueOf, so lower-case or padded
            // text still matches a constant; text matching no constant, including an empty string,
            // falls back to UNKNOWN_PHASE.
            try {
                stub.controller.setFlightPhase(FlightDataV1.FlightPhase.valueOf(obj.optString(
                        "flight_phase", FlightDataV1.FlightPhase.UNKNOWN_PHASE.toString())
                        .trim().toUpperCase()));
            } catch (IllegalArgumentException e) {
                Log.e(FlightDataController.getTag(), "illegal Flight Phase: "
                        + obj.optString("flight_phase", FlightDataV1.FlightPhase.UNKNOWN_PHASE.toString()));
                stub.controller.setFlightPhase(FlightDataV1.FlightPhase.UNKNOWN_PHASE);
            }
            stub.controller.setFlightId(obj.optString("flight_id", ""));
            // Flight state is stored without any change notification, unlike the fields around it.
            stub.controller.setFlightState(obj.optString("flight_state", ""));
            stub.controller.setDestinationIata(obj.optString("destination_iata", ""));
            stub.controller.setDepartureIata(obj.optString("departure_iata", ""));
            stub.controller.setTailNumber(obj.optString("tail_number", ""));
            stub.controller.setDepartureUtcOffset(obj.optInt("departure_utc_offset_minutes",
                    Integer.MIN_VALUE));
            stub.controller.setDestinationUtcOffset(obj.optInt("destination_utc_offset_minutes",
                    Integer.MIN_VALUE));
            stub.controller.setTimeAtOrigin(obj.optString("time_at_origin", ""));
            stub.controller.setTimeAtDestination(obj.optString("time_at_destination", ""));
            stub.controller.setDistanceFromDeparture(obj.optInt(
                    "distance_from_departure_nautical_miles", Integer.MIN_VALUE));
            stub.controller.setEstimatedArrivalTime(obj.optString("estimated_arrival_time_utc", ""));
            stub.controller.setTimeAtTakeOff(obj.optString("takeoff_time_utc", ""));
            stub.controller.setWindDirection(obj.optInt("wind_direction_degree",
                    Integer.MIN_VALUE));
            stub.controller.setDistanceCoveredPercentage(obj.optInt("distance_covered_percentage",
                    Integer.MIN_VALUE));
            // Coordinates, unlike the scalar fields, are only replaced when their object is
            // present; a missing block leaves the previous coordinate untouched.
            JSONObject coordinates = obj
                    .optJSONObject("current_coordinates");
            if (coordinates != null) {
                stub.controller.setCurrentCoordinates(FlightDataController.parseCoordinate(coordinates));
            }
            coordinates = obj
                    .optJSONObject("departure_coordinates");
            if (coordinates != null) {
                stub.controller.setDepartureCoordinates(FlightDataController.parseCoordinate(coordinates));
            }
            coordinates = obj
                    .optJSONObject("destination_coordinates");
            if (coordinates != null) {
                stub.controller.setDestinationCoordinates(FlightDataController.parseCoordinate(coordinates));
            }

        } catch (JSONException e) {
            // Only the top-level JSONObject constructor can throw here, since every lookup uses
            // opt methods; no setters have run by then, so the controller keeps its previous
            // state.
            e.printStackTrace();
            Log.e(FlightDataController.getTag(), "Parse json string error: " + data);
            // Like the success path, the error is posted through the handler.
            if (FlightDataController.readyListenerOf(stub.controller) != null) {
                FlightDataController.handlerOf(stub.controller).post(new FlightDataController.FlightDataErrorRunnable(stub));
            }
            return;
        }

        // Reached only after a successful parse; a parse failure is told by the error alone.
        Log.i(FlightDataController.getTag(), "post client with flight data ready");
        // Change notifications from the setters were posted to the same handler earlier, so they
        // run before the ready callback.
        if (FlightDataController.readyListenerOf(stub.controller) != null) {
            FlightDataController.handlerOf(stub.controller).post(new FlightDataController.FlightDataReadyRunnable(this));
        }
    }
}
