/*
 * Turns a flat JSON object into a string-to-string map that callers read through getMap.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class BasePlayer extends BaseAsset {
    private static final String TAG = "BasePlayer";

    private HashMap<String, String> map;

    public BasePlayer(JSONObject mJson) {
        final JSONObject json = mJson;

        try {
            // The map is created before parsing starts, so getMap never returns null; a null input
            // leaves it empty, and a parse error leaves only the keys copied before the failure.
            map = new HashMap<>();
            Iterator<String> iterator;
            if (json != null) {
                for (iterator = json.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    Log.v(TAG, "Key: " + key + ", value: " + json.getString(key));
                    map.put(key, json.getString(key));
                }
            }
        } catch (JSONException e) {
            // json is non-null here, because only the loop inside the null check can throw.
            Log.e(TAG, "Error occurred while parsing: " + json.toString() + ", error: " + e.getMessage());
        }
    }

    public final HashMap<String, String> getMap() {
        return map;
    }

    @Override
    public String toString() {
        return "AssetLanguageNames: map: " + map;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
