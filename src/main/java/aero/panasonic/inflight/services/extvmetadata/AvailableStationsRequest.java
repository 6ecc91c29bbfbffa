/*
 * Parses the available stations answer into StationInfo objects, stores them in the process-wide
 * cache that later image requests read their selectors from, and then posts the list to the
 * listener. The cache is filled before the post, so a poster or synopsis request built after this
 * answer arrives finds the new stations. A missing answer or any parse error reaches the listener
 * as ERROR_SERVER_ERROR, and no partial list is kept.
 */
package aero.panasonic.inflight.services.extvmetadata;

import aero.panasonic.inflight.services.ifedataservice.aidl.ExtvMetadataRequestParcelable;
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

/**
 * Requests the stations available on this flight. The parsed list is kept in the
 * {@link ExtvMetadataCache} (for the image requests) and handed to the listener.
 */
final class AvailableStationsRequest extends RequestBase {

    private static final String TAG = AvailableStationsRequest.class.getSimpleName();
    private ExtvMetadataV1.AvailableStationInfoListener listener;

    public AvailableStationsRequest(final ExtvMetadataController controller,
                                    final ExtvMetadataV1.AvailableStationInfoListener listener) {
        super(controller, RequestType.REQUEST_EXTV_METADATA_AVAILABLE_STATIONS, listener);
        this.listener = listener;
    }

    @Override
    public final ExtvMetadataRequestParcelable toExtvMetadataRequestParcelable() {
        return new ExtvMetadataRequestParcelable(RequestType.REQUEST_EXTV_METADATA_AVAILABLE_STATIONS);
    }

    /**
     * A null array gives an empty list, so a station without "audio_lang" still gets a list.
     */
    private static ArrayList<String> toList(JSONArray array) {
        ArrayList<String> list = new ArrayList<String>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    /**
     * A null object gives an empty map; each value is read as a string with optString.
     */
    private static HashMap<String, String> toMap(JSONObject object) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (object != null) {
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        }
        return map;
    }

    /**
     * Matches the wire name or the enum constant name, ignoring case, taking the first match in
     * declaration order; anything else, "" included, falls back to VIDEO.
     */
    private static ExtvMetadataV1.StationType toStationType(String name) {
        for (ExtvMetadataV1.StationType type : ExtvMetadataV1.StationType.values()) {
            if (type.getStationType().equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return ExtvMetadataV1.StationType.VIDEO;
    }

    /**
     * Reads the stations from an array, or from an object holding it under "stations". Each
     * station's "poster_size_selector" / "synopsis_size_selector" object maps an image size
     * ("WIDTHxHEIGHT") to the selector of that image.
     */
    @Override
    public final Object parsingJson(final String json) {
        List<ExtvMetadataV1.StationInfo> stations = new ArrayList<ExtvMetadataV1.StationInfo>();
        try {
            JSONArray array;
            String trimmed = json.trim();
            // Both a bare array and an object wrapping it under "stations" are accepted; an object
            // without that key gives an empty list, which is delivered as a success rather than an
            // error.
            if (trimmed.startsWith("[")) {
                array = new JSONArray(trimmed);
            } else {
                JSONObject root = new JSONObject(trimmed);
                array = root.optJSONArray("stations");
                if (array == null) {
                    array = new JSONArray();
                }
            }
            for (int i = 0; i < array.length(); i++) {
                // getJSONObject throws if an entry is not an object, and the catch below then
                // drops the whole list.
                JSONObject station = array.getJSONObject(i);
                HashMap<String, String> posterMap = toMap(station.optJSONObject("poster_size_selector"));
                HashMap<String, String> synopsisMap = toMap(station.optJSONObject("synopsis_size_selector"));
                // The size lists are the keys of the selector maps, in HashMap order, e.g.
                // {"320x240":"a"} gives the size "320x240"; a missing station_id becomes 0.
                stations.add(new ExtvMetadataV1.StationInfo(
                        station.optInt("station_id"),
                        station.optString("call_sign"),
                        station.optBoolean("is_dynamic"),
                        station.optString("media_uri"),
                        toList(station.optJSONArray("audio_lang")),
                        toMap(station.optJSONObject("titles")),
                        toMap(station.optJSONObject("description")),
                        toStationType(station.optString("station_type")),
                        station.optString("menu_title"),
                        new ArrayList<String>(posterMap.keySet()),
                        new ArrayList<String>(synopsisMap.keySet()),
                        posterMap,
                        synopsisMap));
            }
        } catch (JSONException e) {
            Log.e(TAG, "parsing json error: " + e.getMessage());
            return null;
        }
        return stations;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onExtvMetadataReceived(final Bundle bundle) {
        Log.v(TAG, "onExtvMetadataReceived for available stations: " + bundle);
        // getString with a default gives "" when the value is null, and "" fails to parse, so both
        // that case and a missing key end in the error branch.
        final Object parsed = bundle.containsKey("data_response")
                ? parsingJson(bundle.getString("data_response", "")) : null;
        if (parsed == null) {
            super.onExtvMetadataError(ExtvMetadataV1.Error.ERROR_SERVER_ERROR);
            return;
        }
        final List<ExtvMetadataV1.StationInfo> stations = (List<ExtvMetadataV1.StationInfo>) parsed;
        // putStations clears the old entries first, so stations missing from this answer no longer
        // have images.
        ExtvMetadataCache.getInstance().putStations(stations);
        super.post(new Runnable() {
            public void run() {
                listener.onAvailableStationInfoReceived(stations);
            }
        });
    }
}
