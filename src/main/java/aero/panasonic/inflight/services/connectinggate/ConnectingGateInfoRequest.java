/*
 * Handles the reply to a connecting-gate info request. The incoming Bundle carries a JSON string
 * under "data_response". An error reply is routed to handleError by its code, and a data reply is
 * parsed into a CurrentFlight and a list of ConnectingFlight objects. Parsing stores its results
 * in the currentFlight and connectingFlights fields, then the reply handler posts an
 * InfoAvailableRunnable that captures those fields and later hands them to the listener. The parse
 * helpers catch their own exceptions and return what they had built, so partial data still reaches
 * the listener.
 */
package aero.panasonic.inflight.services.connectinggate;

import aero.panasonic.inflight.services.ifedataservice.aidl.ConnectingGateRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ConnectingGateInfoRequest extends RequestBase {
    private static final String TAG = "getCarrierCode";

    /**
     * JSON keys are the constant names in lower case, so KEY_CURRENT_FLIGHT matches
     * "current_flight" and KEY_IATA_CODE matches "iata_code" in the response.
     */
    private static final String KEY_CURRENT_FLIGHT = "CURRENT_FLIGHT".toLowerCase ();
    private static final String KEY_FLIGHT_NUMBER = "FLIGHT_NUMBER".toLowerCase ();
    private static final String KEY_CARRIER_CODE = "CARRIER_CODE".toLowerCase ();
    private static final String KEY_ARRIVAL_GATE = "ARRIVAL_GATE".toLowerCase ();
    private static final String KEY_BAGGAGE_CLAIM = "BAGGAGE_CLAIM".toLowerCase ();
    private static final String KEY_ARRIVAL_TERMINAL = "ARRIVAL_TERMINAL".toLowerCase ();
    private static final String KEY_DEPARTURE_AIRPORT = "DEPARTURE_AIRPORT".toLowerCase ();
    private static final String KEY_IATA_CODE = "IATA_CODE".toLowerCase ();
    private static final String KEY_CITY = "CITY".toLowerCase ();
    private static final String KEY_ARRIVAL_AIRPORT = "ARRIVAL_AIRPORT".toLowerCase ();
    private static final String KEY_ARRIVAL_TIME_SCHEDULED = "ARRIVAL_TIME_SCHEDULED".toLowerCase ();
    private static final String KEY_ARRIVAL_TIME_ESTIMATED = "ARRIVAL_TIME_ESTIMATED".toLowerCase ();
    private static final String KEY_ARRIVAL_TIME_SCHEDULED_TEXT = "ARRIVAL_TIME_SCHEDULED_TEXT".toLowerCase ();
    private static final String KEY_ARRIVAL_TIME_ESTIMATED_TEXT = "ARRIVAL_TIME_ESTIMATED_TEXT".toLowerCase ();
    private static final String KEY_ARRIVAL_STATUS = "ARRIVAL_STATUS".toLowerCase ();
    private static final String KEY_CONNECTING_FLIGHTS = "CONNECTING_FLIGHTS".toLowerCase ();
    private static final String KEY_DEPARTURE_TERMINAL = "DEPARTURE_TERMINAL".toLowerCase ();
    private static final String KEY_DEPARTURE_GATE = "DEPARTURE_GATE".toLowerCase ();
    private static final String KEY_DEPARTURE_TIME_ESTIMATED = "DEPARTURE_TIME_ESTIMATED".toLowerCase ();
    private static final String KEY_DEPARTURE_TIME_SCHEDULED = "DEPARTURE_TIME_SCHEDULED".toLowerCase ();
    private static final String KEY_DEPARTURE_TIME_ESTIMATED_TEXT = "DEPARTURE_TIME_ESTIMATED_TEXT".toLowerCase ();
    private static final String KEY_DEPARTURE_TIME_SCHEDULED_TEXT = "DEPARTURE_TIME_SCHEDULED_TEXT".toLowerCase ();
    private static final String KEY_DEPARTURE_STATUS = "DEPARTURE_STATUS".toLowerCase ();
    private static final String KEY_OPERATOR = "OPERATOR".toLowerCase ();

    /**
     * Also handed to the base constructor; this copy is the one getListener returns and onStop
     * clears.
     */
    private ConnectingGateV1.ConnectingGateInfoListener listener;
    /**
     * These start as an empty CurrentFlight and an empty list, so a reply lacking either key still
     * posts non-null values. Each successful parse assigns a new object rather than mutating the
     * old one, so a runnable that was already posted keeps the objects it captured.
     */
    private CurrentFlight currentFlight;
    private List<ConnectingFlight> connectingFlights;

    /**
     * Static accessor that InfoAvailableRunnable uses to read the private listener when it runs,
     * not when it was posted.
     */
    public static ConnectingGateV1.ConnectingGateInfoListener getListener (ConnectingGateInfoRequest $this) {
        return $this.listener;
    }

    public ConnectingGateInfoRequest (ConnectingGateController controller, ConnectingGateV1.ConnectingGateInfoListener listener) {
        super (controller, RequestType.REQUEST_CONNECTING_GATE_INFO, listener);
        this.listener = listener;
        currentFlight = new CurrentFlight ();
        connectingFlights = new ArrayList<> ();
    }

    /**
     * The outgoing request carries only its type; no flight or filter parameters are sent.
     */
    @Override public ConnectingGateRequestParcelable toParcelable () {
        return new ConnectingGateRequestParcelable (RequestType.REQUEST_CONNECTING_GATE_INFO);
    }

    /**
     * Expects "data_response" to hold a JSON object with either an "error" object carrying a
     * "code", or a "data" object. If the bundle has no "data_response", or the reply has neither
     * key, nothing is posted and the listener is not called.
     */
    @Override public void onConnectingGateInfoReceived (Bundle arg0) {
        Log.v (TAG, "onConnectingGateInfoReceived: " + arg0);

        try {
            if (arg0.containsKey ("data_response")) {
                final JSONObject mainObject = new JSONObject (arg0.getString ("data_response"));
                // An "error" key takes precedence even when "data" is also present.
                if (mainObject.has ("error")) {
                    final JSONObject error = mainObject.getJSONObject ("error");
                    if (error != null && error.has ("code")) {
                        final int code = error.getInt ("code");
                        handleError (code);
                    }
                } else if (mainObject.has ("data")) {
                    final JSONObject data = mainObject.getJSONObject ("data");
                    // The return value is unused; the results arrive through the two fields, which
                    // must be set before the runnable captures them on the next line.
                    parsingJson (data);
                    // This posts even if parsing failed partway, because parsingJson swallows its
                    // own exceptions; the runnable then carries whatever the fields hold.
                    this.post (new InfoAvailableRunnable (this, currentFlight, connectingFlights));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace ();
            Log.e (TAG, "parsing json error, which is not with a legal json object format");
            Log.e (TAG, "json string: " + arg0.getString ("data_response"));
            // Reached for malformed top-level JSON, a non-object "error" or "data" value, or a
            // code that getInt cannot read. Field-level problems are caught inside the parse
            // helpers and never get here.
            onConnectingGateError (ConnectingGateV1.Error.UNKNOWN_ERROR);
        }
    }

    /**
     * Always returns null; the results are stored in currentFlight and connectingFlights. A key
     * that is missing or JSON null leaves that field's previous value in place. For example, a
     * reply with only "connecting_flights" keeps the CurrentFlight from an earlier reply, or the
     * empty one from the constructor.
     */
    @Override public Object parsingJson (JSONObject jObj) {
        if (jObj != null) {
            try {
                if (jObj.has (KEY_CURRENT_FLIGHT) && !jObj.isNull (KEY_CURRENT_FLIGHT)) {
                    // A non-object value throws here, and because both keys share one try block,
                    // connecting flights are then not read either.
                    JSONObject currentFlightObj = jObj.getJSONObject (KEY_CURRENT_FLIGHT);
                    if (currentFlightObj != null) {
                        currentFlight = parseCurrentFlight (currentFlightObj);
                    }
                }
                // Connecting flights are read whether or not "current_flight" is present.
                if (jObj.has (KEY_CONNECTING_FLIGHTS) && !jObj.isNull (KEY_CONNECTING_FLIGHTS)) {
                    JSONArray connectingFlightsObj = jObj.getJSONArray (KEY_CONNECTING_FLIGHTS);
                    // An empty array clears the previous list.
                    if (connectingFlightsObj != null) {
                        connectingFlights = parseFlights (connectingFlightsObj);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace ();
                Log.e (TAG, "parsing json error, which is not with a legal json object format");
                Log.e (TAG, "json string: " + jObj);
            }
        }
        return null;
    }

    /**
     * Builds a fresh list with one ConnectingFlight per array element, in array order. An
     * exception on any element stops the loop and returns the flights completed so far. For
     * example, if the third of four elements is not an object, the list holds only the first two.
     */
    private List<ConnectingFlight> parseFlights (JSONArray connectingFlightsObj) {
        List<ConnectingFlight> connectingFlights = new ArrayList<ConnectingFlight> ();
        try {
            for (int i = 0; i < connectingFlightsObj.length (); i++) {
                JSONObject flightObj = connectingFlightsObj.getJSONObject (i);
                ConnectingFlight connectingFlight = new ConnectingFlight ();
                // Each scalar field is set only when its key exists and is not JSON null, so
                // absent fields keep whatever a new ConnectingFlight starts with.
                if (flightObj.has (KEY_FLIGHT_NUMBER) && !flightObj.isNull (KEY_FLIGHT_NUMBER)) {
                    connectingFlight.setFlightNumber (flightObj.getString (KEY_FLIGHT_NUMBER));
                }
                if (flightObj.has (KEY_OPERATOR) && !flightObj.isNull (KEY_OPERATOR)) {
                    connectingFlight.setOperator (flightObj.getString (KEY_OPERATOR));
                }
                if (flightObj.has (KEY_CARRIER_CODE) && !flightObj.isNull (KEY_CARRIER_CODE)) {
                    connectingFlight.setCarrierCode (flightObj.getString (KEY_CARRIER_CODE));
                }

                // Only presence is checked here, so a JSON null "arrival_airport" makes
                // getJSONObject throw, which ends the parse of this and all later elements.
                if (flightObj.has (KEY_ARRIVAL_AIRPORT)) {
                    JSONObject arrivalAirportObj = flightObj.getJSONObject (KEY_ARRIVAL_AIRPORT);
                    ConnectingGateV1.Airport arrivalAirport = new ConnectingGateV1.Airport ();
                    // isNull is also true for a missing key, so each setter runs only when the
                    // value exists. optString then returns that value as a string, so a numeric
                    // value becomes its decimal text.
                    if (!arrivalAirportObj.isNull (KEY_IATA_CODE))
                        arrivalAirport.setIataCode (arrivalAirportObj.optString (KEY_IATA_CODE, ""));
                    if (!arrivalAirportObj.isNull (KEY_CITY))
                        arrivalAirport.setCity (arrivalAirportObj.optString (KEY_CITY, ""));

                    connectingFlight.setArrivalAirport (arrivalAirport);
                }
                if (flightObj.has (KEY_DEPARTURE_AIRPORT)) {
                    // Read into a fresh Airport and stored as the departure airport, whatever the
                    // local variable names say.
                    JSONObject arrivalAirportObj = flightObj.getJSONObject (KEY_DEPARTURE_AIRPORT);
                    ConnectingGateV1.Airport arrivalAirport = new ConnectingGateV1.Airport ();
                    if (!arrivalAirportObj.isNull (KEY_IATA_CODE))
                        arrivalAirport.setIataCode (arrivalAirportObj.optString (KEY_IATA_CODE, ""));
                    if (!arrivalAirportObj.isNull (KEY_CITY))
                        arrivalAirport.setCity (arrivalAirportObj.optString (KEY_CITY, ""));

                    connectingFlight.setDepartureAirport (arrivalAirport);
                }

                if (flightObj.has (KEY_DEPARTURE_TERMINAL) && !flightObj.isNull (KEY_DEPARTURE_TERMINAL)) {
                    connectingFlight.setDepartureTerminal (flightObj.getString (KEY_DEPARTURE_TERMINAL));
                }
                if (flightObj.has (KEY_DEPARTURE_GATE) && !flightObj.isNull (KEY_DEPARTURE_GATE)) {
                    connectingFlight.setDepartureGate (flightObj.getString (KEY_DEPARTURE_GATE));
                }
                if (flightObj.has (KEY_DEPARTURE_TIME_SCHEDULED) && !flightObj.isNull (KEY_DEPARTURE_TIME_SCHEDULED)) {
                    // Timestamp strings go through the inherited getDateFromISO, while the
                    // matching *_text keys are stored as the raw strings.
                    connectingFlight.setScheduledDepartureTime (getDateFromISO (flightObj.getString (KEY_DEPARTURE_TIME_SCHEDULED)));
                }
                if (flightObj.has (KEY_DEPARTURE_TIME_SCHEDULED_TEXT) && !flightObj.isNull (KEY_DEPARTURE_TIME_SCHEDULED_TEXT)) {
                    connectingFlight.setScheduledDepartureTimeText (flightObj.getString (KEY_DEPARTURE_TIME_SCHEDULED_TEXT));
                }
                if (flightObj.has (KEY_DEPARTURE_TIME_ESTIMATED) && !flightObj.isNull (KEY_DEPARTURE_TIME_ESTIMATED)) {
                    connectingFlight.setEstimatedDepartureTime (getDateFromISO (flightObj.getString (KEY_DEPARTURE_TIME_ESTIMATED)));
                }
                if (flightObj.has (KEY_DEPARTURE_TIME_ESTIMATED_TEXT) && !flightObj.isNull (KEY_DEPARTURE_TIME_ESTIMATED_TEXT)) {
                    connectingFlight.setEstimatedDepartureTimeText (flightObj.getString (KEY_DEPARTURE_TIME_ESTIMATED_TEXT));
                }
                if (flightObj.has (KEY_DEPARTURE_STATUS) && !flightObj.isNull (KEY_DEPARTURE_STATUS)) {
                    connectingFlight.setDepartureStatus (flightObj.getString (KEY_DEPARTURE_STATUS));
                }

                Log.e (TAG, "Connecting Flight: " + connectingFlight.toString ());
                connectingFlights.add (connectingFlight);
            }
        } catch (Exception e) {
            e.printStackTrace ();
            Log.e (TAG, "parsing json error, which is not with a legal json object format");
            Log.e (TAG, "json string: " + connectingFlightsObj.toString ());
        }

        return connectingFlights;
    }

    /**
     * Returns a new CurrentFlight and never null. An exception keeps the fields set before it and
     * skips the rest, in the key order below. For example, a bad "arrival_airport" still keeps the
     * flight number, gate, baggage claim, terminal and departure airport, but loses all arrival
     * times and the status.
     */
    private CurrentFlight parseCurrentFlight (JSONObject currentFlightObj) {
        CurrentFlight currentFlight = new CurrentFlight ();
        try {
            if (currentFlightObj.has (KEY_FLIGHT_NUMBER) && !currentFlightObj.isNull (KEY_FLIGHT_NUMBER)) {
                currentFlight.setFlightNumber (currentFlightObj.getString (KEY_FLIGHT_NUMBER));
            }
            if (currentFlightObj.has (KEY_CARRIER_CODE) && !currentFlightObj.isNull (KEY_CARRIER_CODE)) {
                currentFlight.setCarrierCode (currentFlightObj.getString (KEY_CARRIER_CODE));
            }

            if (currentFlightObj.has (KEY_ARRIVAL_GATE) && !currentFlightObj.isNull (KEY_ARRIVAL_GATE)) {
                currentFlight.setArrivalGate (currentFlightObj.getString (KEY_ARRIVAL_GATE));
            }
            if (currentFlightObj.has (KEY_BAGGAGE_CLAIM) && !currentFlightObj.isNull (KEY_BAGGAGE_CLAIM)) {
                currentFlight.setBaggageClaim (currentFlightObj.getString (KEY_BAGGAGE_CLAIM));
            }
            if (currentFlightObj.has (KEY_ARRIVAL_TERMINAL) && !currentFlightObj.isNull (KEY_ARRIVAL_TERMINAL)) {
                currentFlight.setArrivalTerminal (currentFlightObj.getString (KEY_ARRIVAL_TERMINAL));
            }
            // A null value is skipped; a non-object value throws and stops the remaining fields.
            if (currentFlightObj.has (KEY_DEPARTURE_AIRPORT) && !currentFlightObj.isNull (KEY_DEPARTURE_AIRPORT)) {
                JSONObject arrivalAirportObj = currentFlightObj.getJSONObject (KEY_DEPARTURE_AIRPORT);
                ConnectingGateV1.Airport departureAirport = new ConnectingGateV1.Airport ();
                if (!arrivalAirportObj.isNull (KEY_IATA_CODE))
                    departureAirport.setIataCode (arrivalAirportObj.optString (KEY_IATA_CODE, ""));
                if (!arrivalAirportObj.isNull (KEY_CITY))
                    departureAirport.setCity (arrivalAirportObj.optString (KEY_CITY, ""));
                currentFlight.setDepartureAirport (departureAirport);
            }
            // Unlike "departure_airport" above, a JSON null here is not skipped; getJSONObject
            // throws and the parse ends before the arrival times.
            if (currentFlightObj.has (KEY_ARRIVAL_AIRPORT)) {
                JSONObject arrivalAirportObj = currentFlightObj.getJSONObject (KEY_ARRIVAL_AIRPORT);
                ConnectingGateV1.Airport arrivalAirport = new ConnectingGateV1.Airport ();
                if (!arrivalAirportObj.isNull (KEY_IATA_CODE))
                    arrivalAirport.setIataCode (arrivalAirportObj.optString (KEY_IATA_CODE, ""));
                if (!arrivalAirportObj.isNull (KEY_CITY))
                    arrivalAirport.setCity (arrivalAirportObj.optString (KEY_CITY, ""));
                currentFlight.setArrivalAirport (arrivalAirport);
            }
            if (currentFlightObj.has (KEY_ARRIVAL_TIME_SCHEDULED) && !currentFlightObj.isNull (KEY_ARRIVAL_TIME_SCHEDULED)) {
                currentFlight.setScheduledArrivalTime (getDateFromISO (currentFlightObj.getString (KEY_ARRIVAL_TIME_SCHEDULED)));
            }

            if (currentFlightObj.has (KEY_ARRIVAL_TIME_SCHEDULED_TEXT) && !currentFlightObj.isNull (KEY_ARRIVAL_TIME_SCHEDULED_TEXT)) {
                currentFlight.setScheduledArrivalTimeText (currentFlightObj.getString (KEY_ARRIVAL_TIME_SCHEDULED_TEXT));
            }
            if (currentFlightObj.has (KEY_ARRIVAL_TIME_ESTIMATED) && !currentFlightObj.isNull (KEY_ARRIVAL_TIME_ESTIMATED)) {
                currentFlight.setEstimatedArrivalTime (getDateFromISO (currentFlightObj.getString (KEY_ARRIVAL_TIME_ESTIMATED)));
            }
            if (currentFlightObj.has (KEY_ARRIVAL_TIME_ESTIMATED_TEXT) && !currentFlightObj.isNull (KEY_ARRIVAL_TIME_ESTIMATED_TEXT)) {
                currentFlight.setEstimatedArrivalTimeText (currentFlightObj.getString (KEY_ARRIVAL_TIME_ESTIMATED_TEXT));
            }
            if (currentFlightObj.has (KEY_ARRIVAL_STATUS) && !currentFlightObj.isNull (KEY_ARRIVAL_STATUS)) {
                currentFlight.setArrivalStatus (currentFlightObj.getString (KEY_ARRIVAL_STATUS));
            }
            Log.e (TAG, "Current Flight: " + currentFlight.toString ());
        } catch (Exception e) {
            e.printStackTrace ();
            Log.e (TAG, "parsing json error, which is not with a legal json object format");
            Log.e (TAG, "json string: " + currentFlightObj);
        }
        return currentFlight;

    }

    /**
     * Delegates to the base class; the override adds no behavior.
     */
    @Override public void post (Runnable runnable) {
        super.post (runnable);
    }

    /**
     * Clears only the listener that getListener returns; the parsed fields are left as they are.
     */
    @Override public void onStop () {
        listener = null;
    }
}
