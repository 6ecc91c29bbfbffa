/*
 * Builds a routes request from a filter and turns the data service's reply into route items for a
 * listener. The controller sends the result of toParcelable to the data service, which later
 * returns a Bundle to onRoutesInfoReceived. That method passes the JSON text to parsingJson, which
 * reports an error code or fills routeItems, then calls post to deliver the list. onStop clears
 * the listener so that a later post delivers nothing.
 */
package aero.panasonic.inflight.services.airlineinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.RoutesInfoRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RoutesRequest extends RequestBase {
    private AirlineRoutesV1.RoutesListener onRouteItemsReceived;
    private List<RouteItem> routeItems;
    private RoutesFilter filter;
    private static final String TAG = "finalize";

    public RoutesRequest(RoutesInfoController routesInfoController, AirlineRoutesV1.RoutesListener onRouteItemsReceived) {
        super(routesInfoController, RequestType.REQUEST_ROUTES_INFO, onRouteItemsReceived);

        this.onRouteItemsReceived = onRouteItemsReceived;
        // The list is never cleared, so a second response on the same request adds to the items
        // already collected.
        this.routeItems = new ArrayList<>();
    }

    public void onStop() {
        onRouteItemsReceived = null;
    }

    public final void setFilter(RoutesFilter filter) {
        this.filter = filter;
    }

    /**
     * Process routes response data
     *
     * @param data routes response data
     */
    public void parsingJson(String data) {
        // An "error" object takes precedence over "data". For example, {"error":{"code":5}} calls
        // handleError(5) and skips parsing. A JSONException skips post and reports UNKNOWN_ERROR
        // instead.
        try {
            JSONObject jsonObj = new JSONObject(data);
            if (jsonObj.has("error")) {
                JSONObject error = jsonObj.getJSONObject("error");
                if (error != null && error.has("code")) {
                    int errorCode = error.getInt("code");
                    handleError(errorCode);
                }
            } else if (jsonObj.has("data")) {
                final JSONObject dataJsonObj = jsonObj.getJSONObject("data");
                parseRoutes(dataJsonObj);
            }
            // Reached on both branches and when neither key is present, so the listener still gets
            // the list, which may be empty.
            post();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json object format");
            Log.e(TAG, "json string: " + data);
            onError(AirlineRoutesV1.Error.UNKNOWN_ERROR);
        }
    }

    /**
     * Get response data after IFE service sent the result back through Binder
     *
     * @param responseBundle Bundle object containing the response data
     */
    public void onRoutesInfoReceived(Bundle responseBundle) {
        Log.v(TAG, "onRoutesInfoReceived");

        // The JSON text is read only from "data_response". A missing key or a null string produces
        // no callback and no error.
        if (responseBundle.containsKey("data_response")) {
            String data = responseBundle.getString("data_response");

            if (data != null) {
                parsingJson(data);
            }
        }
    }

    private void parseRoutes(JSONObject routesJson) {
        if (routesJson == null)
            return;
        if (!routesJson.has("routes"))
            return;
        try {
            // getJSONObject throws if an element is not an object. The loop then stops, but items
            // added before the bad element stay in routeItems.
            JSONArray routesArray = routesJson.getJSONArray("routes");

            for (int i = 0; i < routesArray.length(); i++) {
                JSONObject routeJson = routesArray.getJSONObject(i);
                RouteItem routeItem = parseRouteItem(routeJson);
                if (routeItem != null) {
                    routeItems.add(routeItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json object format");
            Log.e(TAG, "json string: " + routesJson.toString());
        }
    }

    /**
     * Absent keys leave that field unset. If "departure_airport" or "arrival_airport" is present
     * but not an object, getJSONObject throws to the caller.
     */
    private static RouteItem parseRouteItem(final JSONObject routeJson) throws JSONException {
        Log.v("parseRouteItem", "routeJson=" + routeJson);
        if (routeJson == null)
            return null;
        RouteItem routeItem = new RouteItem();
        if (routeJson.has("departure_airport")) {
            RouteItem.Airport departureAirport = parseAirport(routeJson.getJSONObject("departure_airport"));
            if (departureAirport != null) {
                routeItem.setDepartureAirport(departureAirport);
            }
        }
        if (routeJson.has("arrival_airport")) {
            RouteItem.Airport arrivalAirport = parseAirport(routeJson.getJSONObject("arrival_airport"));
            if (arrivalAirport != null) {
                routeItem.setArrivalAirport(arrivalAirport);
            }
        }
        if (routeJson.has("flight_number")) {
            routeItem.setFlightNumber(routeJson.getString("flight_number"));
        }
        return routeItem;
    }


    private static RouteItem.Airport parseAirport(final JSONObject airportJson) {
        if (airportJson == null)
            return null;
        // optString yields an empty string when "iata_code" is missing. Each name map stays null
        // when its key is absent or is not an object.
        String iataCode = airportJson.optString("iata_code");
        Map<String, String> airportName = null;
        Map<String, String> cityName = null;
        if (airportJson.has("airport_name")) {
            airportName = parseNames(airportJson.optJSONObject("airport_name"));
        }
        if (airportJson.has("city_name")) {
            cityName = parseNames(airportJson.optJSONObject("city_name"));
        }
        return new RouteItem.Airport(iataCode, airportName, cityName);
    }

    /**
     * Every key is copied, with its value converted by optString. For example,
     * {"en":"Paris","fr":"Paris"} becomes a two-entry map.
     */
    private static Map<String, String> parseNames(final JSONObject namesJson) {
        if (namesJson == null)
            return null;
        Map<String, String> airportNames = new HashMap<>();
        Iterator<String> iter = namesJson.keys();
        while (iter.hasNext()) {
            final String key = iter.next();
            final String value = namesJson.optString(key);
            airportNames.put(key, value);
        }
        return airportNames;
    }

    @Override
    public void post() {
        post(new Runnable() {
            @Override
            public void run() {
                // Reads the field once into a local, so an onStop between the null check and the
                // call cannot null the reference that is used.
                AirlineRoutesV1.RoutesListener listener = onRouteItemsReceived;
                if (listener != null) {
                    listener.onRouteItemsReceived(routeItems);
                }
            }
        });
    }

    @Override
    public void post(Runnable runnable) {
        super.post(runnable);
    }

    @Override
    public RoutesInfoRequestParcelable toParcelable() {
        // setFilter must have run first. requestRoutes in the controller sets the filter before
        // executeAsync.
        return new RoutesInfoRequestParcelable(RequestType.REQUEST_ROUTES_INFO, filter.toParcelable());
    }
}
