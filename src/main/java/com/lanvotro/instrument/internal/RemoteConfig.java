package com.lanvotro.instrument.internal;

import org.json.JSONObject;

/**
 * The instrumentation settings delivered for the subscription; a missing block means the
 * defaults of the part that reads it.
 */
public final class RemoteConfig {
    private final JSONObject values;

    public RemoteConfig(JSONObject values) {
        this.values = values;
    }

    public JSONObject optJSONObject(String name) {
        return values.optJSONObject(name);
    }
}
