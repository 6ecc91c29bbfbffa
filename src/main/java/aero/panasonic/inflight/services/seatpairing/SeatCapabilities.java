/*
 * Holds the seat service's compression capability, parsed from the JSON object under "data". The
 * presence of a "compression" object turns compression on and its "supported_types" array becomes
 * the type list. A JSON failure during parsing logs the error and resets to disabled with empty
 * lists. The no-argument constructor starts empty, and clear() empties the lists and disables
 * compression.
 */
package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Seat service capabilities parsed from the capabilities response.
 */
class SeatCapabilities {

    private static String VERSION = "seat_service_version";
    private static String DATA_KEY = "data";
    private static String COMPRESSION_KEY = "compression";

    private static String SUPPORTED_TYPES_KEY = "supported_types";

    /**
     * A Boolean flag that indicates whether Offset / Compression is enabled.
     */
    private boolean compressionEnabled;
    private List<String> compressionTypes;
    private List<String> cachedTypes;

    private static String TAG = "getMessageLimits";

    public SeatCapabilities (JSONObject capabilities) {
        Log.v(TAG, "Capabilities: " + capabilities);
        if (null != capabilities) {
            try {
                // names() is null for an empty object, so "{}" and a response without "data" both
                // leave compression off. In those cases the lists stay null, because reset is not
                // called.
                if ((capabilities.names() != null) && capabilities.has(DATA_KEY)) {
                    JSONObject data = capabilities.getJSONObject(DATA_KEY);
                    if (data != null) {
                        Log.v(TAG, "Capabilities: " + data);
                        if (data.has(VERSION)) {
                            String version = data.getString(VERSION);
                        }
                        // The key's presence alone enables compression. For example,
                        // {"data":{"compression":{}}} gives enabled with an empty type list.
                        if (data.has(COMPRESSION_KEY)) {
                            compressionEnabled = true;
                            JSONObject compressionTypes = data.getJSONObject(COMPRESSION_KEY);
                            this.compressionTypes = parseSupportedTypes(compressionTypes);
                        }
                    }
                }
            } catch (JSONException e) {
                Log.exception(e);
                reset();
            }
        }
    }

    public SeatCapabilities() {
        reset();
    }

    /**
     * After this runs, both lists are non-null and empty, whatever state they were in before.
     */
    private void reset() {
        compressionEnabled = false;
        if (compressionTypes == null) {
            compressionTypes = new ArrayList<>();
        }
        compressionTypes.clear();

        if (cachedTypes == null) {
            cachedTypes = new ArrayList<>();
        }
        cachedTypes.clear();
    }

    /**
     * Types are added one by one, so a failure partway through the array still returns the entries
     * read before it.
     */
    private static List<String> parseSupportedTypes(JSONObject types) {
        List<String> supported = new ArrayList<>();
        if (null != types) {
            try {
                if (types.has(SUPPORTED_TYPES_KEY)) {
                    JSONArray typesJson = types.getJSONArray(SUPPORTED_TYPES_KEY);
                    for (int i = 0; i < typesJson.length(); ++i) {
                        supported.add(typesJson.getString(i));
                    }
                }
            } catch (JSONException e) {
                Log.exception(e);
            }
        }
        return supported;
    }

    public final boolean isCompressionEnabled() {
        return compressionEnabled;
    }

    /**
     * Clears the capabilities.
     */
    public final void clear() {
        if (null != cachedTypes) {
            cachedTypes.clear();
        }
        if (null != compressionTypes) {
            compressionTypes.clear();
        }
        compressionEnabled = false;
    }
}
