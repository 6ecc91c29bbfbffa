package com.weltatix.mobile.smartengines;

import biz.smartengines.smartid.swig.RecognitionResult;
import biz.smartengines.smartid.swig.StringVector;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the text fields of the last document recognised by the scanner screen, so the form that
 * opened it can read them after it finishes. A new result replaces the previous one.
 */
public class SmartEngineResultStore {

    public static final SmartEngineResultStore instance = new SmartEngineResultStore();

    private final Map<String, String> fields = new LinkedHashMap<>();

    private SmartEngineResultStore() {
    }

    public synchronized void setResult(RecognitionResult result) {
        fields.clear();
        StringVector names = result.GetStringFieldNames();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            fields.put(name, result.GetStringField(name).GetUtf8Value());
        }
    }

    /**
     * Field names in the order the engine reported them; empty before any result.
     */
    public synchronized String[] getFieldNames() {
        return fields.keySet().toArray(new String[0]);
    }

    /**
     * The value of the field, or null when the last result has no such field.
     */
    public synchronized String getStringValue(String fieldName) {
        return fields.get(fieldName);
    }
}
