/*
 * Stand-in for Google Tag Manager v4 (play-services-tagmanager is not served): DataLayer. Pushed
 * values are merged into an in-memory model, as the real data layer does; no tags fire.
 */
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {

    public static final String EVENT_KEY = "event";

    private final Map<String, Object> model = new HashMap<>();

    DataLayer() {
    }

    public void push(Map<String, Object> update) {
        synchronized (model) {
            model.putAll(update);
        }
    }

    public void push(String key, Object value) {
        synchronized (model) {
            model.put(key, value);
        }
    }

    public void pushEvent(String eventName, Map<String, Object> update) {
        Map<String, Object> event = new HashMap<>(update);
        event.put(EVENT_KEY, eventName);
        push(event);
    }

    public Object get(String key) {
        synchronized (model) {
            return model.get(key);
        }
    }

    /**
     * A map of alternating keys and values.
     */
    public static Map<String, Object> mapOf(Object... objects) {
        if (objects.length % 2 != 0) {
            throw new IllegalArgumentException("expected even number of key-value pairs");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < objects.length; i += 2) {
            if (!(objects[i] instanceof String)) {
                throw new IllegalArgumentException("key is not a string: " + objects[i]);
            }
            map.put((String) objects[i], objects[i + 1]);
        }
        return map;
    }
}
