/*
 * Parses one JSON flight data response on its own thread and applies it through
 * FlightDataCallback.parseJson. When a ready listener is set, it then posts onFlightDataReady to
 * the controller's handler, or onFlightDataError if the text is not a JSON object.
 * FlightDataCallback.parseJsonResponse starts one of these for each JSON response.
 */
package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonParseThread extends Thread {
    private String jsonString;
    public final FlightDataCallback callback;

    public JsonParseThread(final FlightDataCallback callback, String jsonString) {
        super();
        this.callback = callback;
        this.jsonString = jsonString;
    }

    @Override
    public final void run() {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Field setters run on this worker thread; only the listener callbacks move to the
            // handler's looper.
            callback.parseJson(jsonObject);
            Log.i(FlightDataController.getTag(), "post client with flight data ready");
            // Posted after parseJson returns, so it follows any change notifications that
            // parseJson queued on the same handler.
            if (FlightDataController.getReadyListener(callback.connection.controller) != null) {
                Log.i(FlightDataController.getTag(), "onFlightDataReady ");
                FlightDataController.getHandler(callback.connection.controller)
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                FlightDataController.getReadyListener(
                                    callback.connection.controller).onFlightDataReady();
                            }
                        });
            }
        } catch (JSONException e) {
            // On a parse error, onFlightDataError is posted to the controller's handler.
            // No fields have been changed at this point.
            e.printStackTrace();
            Log.e(FlightDataController.getTag(), "Parse json string error: " + jsonString);
            if (FlightDataController.getReadyListener(callback.connection.controller) != null) {
                FlightDataController.getHandler(callback.connection.controller)
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                FlightDataController.getReadyListener(
                                    callback.connection.controller).onFlightDataError();
                            }
                        });
            }
        }
    }
}
