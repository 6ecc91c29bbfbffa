package com.lanvotro.instrument.internal;

import org.json.JSONObject;

/**
 * Records an error event (negative codes: -19 main thread stall, -52 app not responding) in the
 * current session; without a recording session the report is dropped.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(int code, String data, JSONObject extra) {
        InstrumentHost host = InstrumentHost.current();
        if (host == null || !host.isRecording()) return;
        try {
            JSONObject event = new JSONObject();
            event.put("type", "error");
            event.put("code", code);
            event.put("data", data != null ? data : "");
            event.put("time", System.currentTimeMillis());
            event.put("session", host.getSession().id);
            if (extra != null) event.put("extra", extra);
            host.getSession().uploader.add(event);
        } catch (Exception e) {
            // a report that cannot be built is dropped
        }
    }
}
