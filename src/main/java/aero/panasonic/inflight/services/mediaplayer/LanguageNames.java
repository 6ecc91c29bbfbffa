/*
 * Copies every key of a JSON object, together with its string value, into a map keyed as in the
 * JSON. A null object leaves an empty map.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class LanguageNames extends BaseAsset {
    private static final String TAG = "hasNext";
    private HashMap<String, String> values;

    public LanguageNames(JSONObject jsonLanguageNames) {

        try {
            values = new HashMap<>();
            if (jsonLanguageNames != null) {
                String key;
                Iterator<?> keys = jsonLanguageNames.keys();
                while (keys.hasNext()) {
                    key = (String) keys.next();
                    Log.v(TAG, "Key: " + key + ", value: " + jsonLanguageNames.getString(key));
                    // If getString fails partway, the catch below keeps the entries already copied
                    // and drops the rest. The map is created before the loop, so it is never null.
                    values.put(key, jsonLanguageNames.getString(key));
                }
            }
        } catch (JSONException je) {
            Log.e(TAG, "Error occurred while parsing: " + jsonLanguageNames.toString() + ", error: " + je.getMessage());
        }
    }

    /**
     * Returns the internal map itself, so changes the caller makes show up in this object.
     */
    final public HashMap<String, String> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "AssetLanguageNames: map: " + values;
    }


    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
