package aero.panasonic.inflight.services.airportinfo;

import aero.panasonic.inflight.services.ifedataservice.aidl.AirportInfoRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.RequestType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Request for airport info by a list of ICAO codes.
 */
class AirportInfoByIcaoRequest extends RequestBase {
    private static final String TAG = "onAirportInfoSuccess";

    public AirportInfoByIcaoRequest(AirportInfoController airportInfoController, AirportInfoV1.AirportInfoResponseListener responseListener) {
        super(airportInfoController, RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS, responseListener);
        pendingIcaos = new ArrayList<>();
    }

    /**
     * Sets the pending ICAO codes, trimmed and lower-cased, skipping blank ones.
     */
    public final void setIcaoCodes(List<String> icaoCodes) {
        // Each call replaces the previous codes rather than appending. Codes are lower-cased to
        // match the form in which responses are compared. A null element throws
        // NullPointerException.
        pendingIcaos.clear();
        for (String icaoCode : icaoCodes) {
            if (!icaoCode.trim().isEmpty()) {
                pendingIcaos.add(icaoCode.trim().toLowerCase());
            }
        }
    }

    /**
     * Joins the pending ICAO codes into a comma-separated string.
     */
    private String joinIcaos() {
        // Example: ["klax", "egll"] gives "klax,egll", and an empty list gives "".
        String requestIdStr = "";
        if (pendingIcaos.size() > 0) {
            requestIdStr += pendingIcaos.get(0);
            for (int i = 1; i < pendingIcaos.size(); i++) {
                requestIdStr += "," + pendingIcaos.get(i);
            }
        }
        return requestIdStr;
    }

    @Override
    public AirportInfoRequestParcelable toParcelable() {
        return new AirportInfoRequestParcelable(RequestType.REQUEST_AIRPORT_INFO_BY_ICAOS, joinIcaos());
    }

    /**
     * Parses the given string as a JSON array, or returns null if it is not one.
     */
    @Override
    public JSONArray parsingJson(String jsonStr) {
        // Returns null when jsonStr is not a valid JSON array.
        JSONArray result = null;
        try {
            result = new JSONArray(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "parsing json error, which is not with a legal json array format");
            Log.e(TAG, "json string: " + String.valueOf(jsonStr));
        }
        return result;
    }

}
