/*
 * Receives flight data sent back by the data service over the binder and copies it into the owning
 * FlightDataController. onFlightDataSuccess takes one of three paths. A non-empty JSON string
 * under "data_response" goes to a JsonParseThread, which calls parseJson off the binder thread.
 * Failing that, a nested bundle under "databundle_response" is applied at once by
 * parseBundleResponse. With neither, the ready listener gets an error. Values reach the controller
 * through its setters or its static apply helpers, which post their own change notifications;
 * every ready or error call to the ready listener is posted to the controller's handler rather
 * than made directly.
 */
package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.RemoteException;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONObject;

/**
 * Binder stub that FlightDataServiceConnection creates once and registers with the service. Its
 * hashCode is the id passed to register, fetch and unregister, so those calls only match while
 * this same instance is kept.
 */
class FlightDataCallback extends IFlightDataCallback.Stub {
    /**
     * Route to the controller whose state this callback writes, as connection.controller; set
     * once, from the connection's own constructor.
     */
    public final FlightDataController.FlightDataServiceConnection connection;

    public FlightDataCallback(FlightDataController.FlightDataServiceConnection connection) {
        super();
        this.connection = connection;
    }


    @Override
    public void onFlightDataSuccess(Bundle data) throws RemoteException {
        // The JSON string wins; the nested bundle is read only when this string is null or empty.
        String json = data.getString("data_response");
        Log.v(FlightDataController.getTag(), "onFlightDataSuccess(): json=" + json);
        if (json != null && !json.equals("")) {
            // Returns at once; parsing and the ready or error callback happen later on a new
            // thread.
            parseJsonResponse(json);
        } else {
            Bundle dataBundleResponse = data.getBundle("databundle_response");
            if (dataBundleResponse != null) {
                parseBundleResponse(dataBundleResponse);
            } else {
                // Neither payload form is present, so the client is told the fetch failed. The
                // listener is fetched again inside run, so the one set when the handler runs the
                // task is the one called.
                if (FlightDataController.getReadyListener(connection.controller) != null) {
                    FlightDataController.getHandler(connection.controller).post(new Runnable() {
                        @Override
                        public void run() {
                            FlightDataController.getReadyListener(
                                    connection.controller).onFlightDataError();
                        }
                    });
                }
            }
        }
    }

    /**
     * Reads each value as a string under a numeric key and hands it to the matching static apply
     * helper, which converts it and writes the field. For most helpers a null or empty string
     * clears the stored value, so a key missing from the bundle usually resets that field; time at
     * destination, time at origin and estimated arrival time are the exceptions and keep their old
     * value. Runs on the binder thread; only the final ready callback moves to the handler.
     */
    private void parseBundleResponse(Bundle data) {
        String altitude = data.getString("36");
        FlightDataController.applyAltitude(connection.controller, altitude);
        String latitude = data.getString("37");
        String longitude = data.getString("38");
        FlightDataController.applyCurrentCoordinates(connection.controller, latitude, longitude);
        String utcDate = data.getString("34");
        // Unlike the other fields, the UTC date is parsed here with the controller's formatter and
        // set directly. An absent or empty value leaves the stored date alone, and a parse failure
        // is only logged.
        if (utcDate != null && !utcDate.isEmpty()) {
            try {
                connection.controller.setCurrentUtcDate(FlightDataController.getFormatter(connection.controller).parseDateTime(utcDate));
            } catch (ParseException e) {
                Log.exception(e);
            }
        }
        String departureUtcOffset = data.getString("158");
        FlightDataController.applyDepartureUtcOffset(connection.controller, departureUtcOffset);
        String destinationLatitude = data.getString("39");
        String destinationLongitude = data.getString("40");
        FlightDataController.applyDestinationCoordinates(connection.controller, destinationLatitude, destinationLongitude);
        String destinationIata = data.getString("46");
        FlightDataController.applyDestinationIata(connection.controller, destinationIata);
        String destinationIcao = data.getString("42");
        FlightDataController.applyDestinationIcao(connection.controller, destinationIcao);
        String destinationUtcOffset = data.getString("159");
        FlightDataController.applyDestinationUtcOffset(connection.controller, destinationUtcOffset);
        String distanceCoveredPercentage = data.getString("176");
        FlightDataController.applyDistanceCoveredPercentage(connection.controller, distanceCoveredPercentage);
        String distanceToDestination = data.getString("35");
        FlightDataController.applyDistanceToDestination(connection.controller, distanceToDestination);
        String distanceFromDeparture = data.getString("173");
        FlightDataController.applyDistanceFromDeparture(connection.controller, distanceFromDeparture);
        String estimatedArrivalTime = data.getString("177");
        FlightDataController.applyEstimatedArrivalTime(connection.controller, estimatedArrivalTime);
        String mach = data.getString("29");
        FlightDataController.applyMach(connection.controller, mach);
        String timeAtDestination = data.getString("172");
        FlightDataController.applyTimeAtDestination(connection.controller, timeAtDestination);
        String timeAtOrigin = data.getString("171");
        FlightDataController.applyTimeAtOrigin(connection.controller, timeAtOrigin);
        String flightNumber = data.getString("44");
        FlightDataController.applyFlightNumber(connection.controller, flightNumber);
        String flightPhase = data.getString("64");
        FlightDataController.applyFlightPhase(connection.controller, flightPhase);
        // Matched without regard to case: "open" gives OPEN, "close" or "closed" gives CLOSED, and
        // any other text keeps the current state. setFlightState posts no change notification.
        String flightState = data.getString("126");
        if (flightState != null && !flightState.isEmpty()) {
            if (flightState.equalsIgnoreCase("open")) {
                connection.controller.setFlightState(FlightData.FlightState.OPEN);
            } else if (flightState.equalsIgnoreCase("close") || flightState.equalsIgnoreCase("closed")) {
                connection.controller.setFlightState(FlightData.FlightState.CLOSED);
            }
        }
        String groundSpeed = data.getString("25");
        FlightDataController.applyGroundSpeed(connection.controller, groundSpeed);
        String headWindSpeed = data.getString("33");
        FlightDataController.applyHeadWindSpeed(connection.controller, headWindSpeed);

        String departureLatitude = data.getString("179");
        String departureLongitude = data.getString("180");
        FlightDataController.applyDepartureCoordinates(connection.controller, departureLatitude, departureLongitude);
        String departureIata = data.getString("47");
        FlightDataController.applyDepartureIata(connection.controller, departureIata);
        String departureIcao = data.getString("43");
        FlightDataController.applyDepartureIcao(connection.controller, departureIcao);
        String outsideAirTemp = data.getString("32");
        FlightDataController.applyOutsideAirTemp(connection.controller, outsideAirTemp);
        String tailNumber = data.getString("52");
        FlightDataController.applyTailNumber(connection.controller, tailNumber);
        String takeoffTime = data.getString("178");
        FlightDataController.applyTakeoffTime(connection.controller, takeoffTime);
        String timeToDestination = data.getString("26");
        FlightDataController.applyTimeToDestination(connection.controller, timeToDestination);
        String trueHeading = data.getString("30");
        FlightDataController.applyTrueHeading(connection.controller, trueHeading);
        String windDirection = data.getString("229");
        FlightDataController.applyWindDirection(connection.controller, windDirection);
        String windSpeed = data.getString("28");
        FlightDataController.applyWindSpeed(connection.controller, windSpeed);
        // The aircraft type is not in the bundle; it comes from the local config data source,
        // looked up with the controller's application context.
        String airCraftType
                = IICoreConfigDataSource.getInstance(FlightDataController.getContext(connection.controller)).getAirCraftType();
        connection.controller.setAircraftType(airCraftType);

        // Posted last, after every field above has been applied. notifyListener posts to the same
        // handler, so any onFlightDataChanged tasks queued by the apply calls run before this
        // onFlightDataReady.
        if (FlightDataController.getReadyListener(connection.controller) != null) {
            FlightDataController.getHandler(connection.controller).post(new Runnable() {
                @Override
                public void run() {
                    FlightDataController.getReadyListener(
                            connection.controller).onFlightDataReady();
                }
            });
        }

        return;
    }

    /**
     * Each JSON response starts its own thread, so two responses that arrive close together can be
     * parsed at the same time against the same controller.
     */
    private void parseJsonResponse(String json) {
        JsonParseThread jsonrunnable = new JsonParseThread(this, json);
        jsonrunnable.start();
    }

    /* package */
    final void parseJson(JSONObject j) {
        // optInt returns a primitive 0 for a missing or non-numeric key, so a missing numeric key
        // is mapped to null here and leaves the stored value. optDouble likewise gives NaN for mach.
        Integer gs = j.has("ground_speed_knots") ? j.optInt("ground_speed_knots") : null;
        if (gs != null) {
            connection.controller.setGroundSpeed(gs);
        }
        // Unlike the other string keys, aircraft_type is applied even when absent: optString gives
        // an empty string for a missing key, so the stored type becomes empty instead of being
        // kept.
        String aircraftType = j.optString("aircraft_type");
        connection.controller.setAircraftType(aircraftType);
        Integer ttd = j.has("time_to_destination_minutes") ? j.optInt("time_to_destination_minutes") : null;
        if (ttd != null) {
            connection.controller.setTimeToDestination(ttd);
        }
        Integer ws = j.has("wind_speed_knots") ? j.optInt("wind_speed_knots") : null;
        if (ws != null) {
            connection.controller.setWindSpeed(ws);
        }
        Double fs = j.has("flight_speed_mach") ? j.optDouble("flight_speed_mach") : null;
        if (fs != null) {
            connection.controller.setMach(fs);
        }
        Integer true_heading = j.has("true_heading_degree") ? j.optInt("true_heading_degree") : null;
        if (true_heading != null) {
            connection.controller.setTrueHeading(true_heading);
        }

        // current utc date string
        String current_utc_date = j.optString("current_utc_date");
        // This key is used twice. Here parseDateFromFs turns it into the Date field; further down,
        // the same string goes to setUtcDate, which rebuilds the date from its own stored date and
        // time parts.
        if (current_utc_date != null && !current_utc_date.isEmpty()) {
            try {
                Date date = FlightDataController.getFormatter(connection.controller).parseDateFromFs
                        (current_utc_date);
                if (date != null) {
                    connection.controller.setCurrentUtcDate(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Integer oat = j.has("outside_air_temp_celsius") ? j.optInt("outside_air_temp_celsius") : null;
        if (oat != null) {
            connection.controller.setOutsideAirTemp(oat);
        }
        Integer head_wind_speed = j.has("head_wind_speed_knots") ? j.optInt("head_wind_speed_knots") : null;
        if (head_wind_speed != null) {
            connection.controller.setHeadWindSpeed(head_wind_speed);
        }
        Integer dtd = j.has("distance_to_destination_nautical_miles") ? j.optInt("distance_to_destination_nautical_miles") : null;
        if (dtd != null) {
            connection.controller.setDistanceToDestination(dtd);
        }
        Integer altitude = j.has("altitude_feet") ? j.optInt("altitude_feet") : null;
        if (altitude != null) {
            connection.controller.setAltitude(altitude);
        }
        String destination_icao = j.optString("destination_icao");
        if (destination_icao != null && !destination_icao.isEmpty()) {
            connection.controller.setDestinationIcao(destination_icao);
        }

        String departure_icao = j.optString("departure_icao");
        if (departure_icao != null && !departure_icao.isEmpty()) {
            connection.controller.setDepartureIcao(departure_icao);
        }
        String flight_number = j.optString("flight_number");
        if (flight_number != null && !flight_number.isEmpty()) {
            connection.controller.setFlightNumber(flight_number);
        }

        // Trimmed and upper-cased before the lookup, so " cruise " is looked up as "CRUISE".
        // valueOf needs an exact constant name; otherwise it throws IllegalArgumentException,
        // which is logged, and the phase stays unchanged.
        String flight_phase = j.optString("flight_phase");
        if (flight_phase != null && !flight_phase.isEmpty()) {
            flight_phase = flight_phase.trim();
            flight_phase = flight_phase.toUpperCase();
            try {
                FlightData.FlightPhase phase = FlightData.FlightPhase.valueOf(flight_phase);
                connection.controller.setFlightPhase(phase);
            } catch (IllegalArgumentException e) {
                Log.exception(e);
            }
        }

        String flight_id = j.optString("flight_id");
        if (flight_id != null && !flight_id.isEmpty()) {
            connection.controller.setFlightId(flight_id);
        }

        // Same mapping as the bundle path: "open" gives OPEN, "close" or "closed" gives CLOSED,
        // and other text keeps the state. No change notification follows.
        String flight_state = j.optString("flight_state");
        if (flight_state != null && !flight_state.isEmpty()) {
            if (flight_state.equalsIgnoreCase("open")) {
                connection.controller.setFlightState(FlightData.FlightState.OPEN);
            } else if (flight_state.equalsIgnoreCase("close") ||
                    flight_state.equalsIgnoreCase("closed")) {
                connection.controller.setFlightState(FlightData.FlightState.CLOSED);
            }
        }

        String destination_iata = j.optString("destination_iata");
        if (destination_iata != null && !destination_iata.isEmpty()) {
            connection.controller.setDestinationIata(destination_iata);
        }

        String departure_iata = j.optString("departure_iata");
        if (departure_iata != null && !departure_iata.isEmpty()) {
            connection.controller.setDepartureIata(departure_iata);
        }

        String tail_number = j.optString("tail_number");
        if (tail_number != null && !tail_number.isEmpty()) {
            connection.controller.setTailNumber(tail_number);
        }

        Integer departure_utc_offset = j.has("departure_utc_offset_minutes") ? j.optInt("departure_utc_offset_minutes") : null;
        if (departure_utc_offset != null) {
            connection.controller.setDepartureUtcOffset(departure_utc_offset);
        }

        Integer destination_utc_offset = j.has("destination_utc_offset_minutes") ? j.optInt("destination_utc_offset_minutes") : null;
        if (destination_utc_offset != null) {
            connection.controller.setDestinationUtcOffset(destination_utc_offset);
        }

        String time_at_origin = j.optString("time_at_origin");
        if (time_at_origin != null && !time_at_origin.isEmpty()) {
            connection.controller.setTimeAtOrigin(time_at_origin);
        }

        String time_at_destination = j.optString("time_at_destination");
        if (time_at_destination != null && !time_at_destination.isEmpty()) {
            connection.controller.setTimeAtDestination(time_at_destination);
        }

        Integer distance_from_departure =
                j.has("distance_from_departure_nautical_miles") ? j.optInt("distance_from_departure_nautical_miles") : null;
        if (distance_from_departure != null) {
            connection.controller.setDistanceFromDeparture(distance_from_departure);
        }

        // setUtcTime and setUtcDate each store their own part and then rebuild the combined date.
        // After both calls, currentUtcDate reflects this response's date and time; for example,
        // "07:05" is kept as "0705" and joined after the six-digit day part.
        String current_utc_time = j.optString("current_utc_time");
        if (current_utc_time != null && !current_utc_time.isEmpty()) {
            connection.controller.setUtcTime(current_utc_time);
        }

        // Same key as the parseDateFromFs step above. This time the text goes to setUtcDate: a
        // value with a colon is taken as a time, otherwise as a yyyy-MM-dd date.
        String current_utc_date1 = j.optString("current_utc_date");
        if (current_utc_date1 != null && !current_utc_date1.isEmpty()) {
            connection.controller.setUtcDate(current_utc_date1);
        }

        String estimated_arrival_time = j.optString("estimated_arrival_time_utc");
        if (estimated_arrival_time != null && !estimated_arrival_time.isEmpty()) {
            connection.controller.setEstimatedArrivalTime(estimated_arrival_time);
        }

        // The takeoff time must be ISO text that parseIsoDateTime accepts. A parse failure is
        // printed and the previous takeoff time is kept.
        String takeoff_time_utc = j.optString("takeoff_time_utc");
        if (takeoff_time_utc != null && !takeoff_time_utc.isEmpty()) {
            try {
                Date date = FlightDataController.getFormatter(connection.controller).parseIsoDateTime
                        (takeoff_time_utc);
                if (date != null) {
                    connection.controller.setTakeoffTimeUtc(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Integer wind_direction_degree = j.has("wind_direction_degree") ? j.optInt("wind_direction_degree") : null;
        if (wind_direction_degree != null) {
            connection.controller.setWindDirection(wind_direction_degree);
        }

        Integer distance_covered_percentage = j.has("distance_covered_percentage") ? j.optInt("distance_covered_percentage") : null;
        if (distance_covered_percentage != null) {
            connection.controller.setDistanceCoveredPercentage(distance_covered_percentage);
        }

        // Each coordinate object needs numeric latitude and longitude. Otherwise toCoordinates
        // logs the problem and returns null, and the stored coordinates are kept.
        JSONObject current_coordinates_json =
                j.optJSONObject("current_coordinates");
        if (current_coordinates_json != null) {
            FlightData.FlightDataCoordinates current_coordinates =
                    FlightDataController.toCoordinates(current_coordinates_json);
            if (current_coordinates != null) {
                connection.controller.setCurrentCoordinates(current_coordinates);
            }
        }

        JSONObject departure_coordinates_json =
                j.optJSONObject("departure_coordinates");
        if (departure_coordinates_json != null) {
            FlightData.FlightDataCoordinates
                    departure_coordinates =
                    FlightDataController.toCoordinates(departure_coordinates_json);
            if (departure_coordinates != null) {
                connection.controller.setDepartureCoordinates(departure_coordinates);
            }
        }

        JSONObject destination_coordinates_json =
                j.optJSONObject("destination_coordinates");
        if (destination_coordinates_json != null) {
            FlightData.FlightDataCoordinates
                    destination_coordinates =
                    FlightDataController.toCoordinates(destination_coordinates_json);
            if (destination_coordinates != null) {
                connection.controller.setDestinationCoordinates(destination_coordinates);
            }
        }
    }

    /**
     * Errors reported by the service are logged with their id and message. The ready listener's
     * onFlightDataError takes no arguments, so neither value reaches the client.
     */
    @Override
    public void onFlightDataError(int errorId, String errorMessage) throws RemoteException {
        Log.e(FlightDataController.getTag(),
                "FlightDataConnection.onFlightDataError(), errorId=" + errorId + ", errorMessage="
                        +
                errorMessage);
        if (FlightDataController.getReadyListener(connection.controller) != null) {
            FlightDataController.getHandler(connection.controller).post(new Runnable() {
                @Override
                public void run() {
                    FlightDataController.getReadyListener(
                            connection.controller).onFlightDataError();
                }
            });
        }
    }
}
