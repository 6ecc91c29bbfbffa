package com.lanvotro.instrument.internal;

import android.content.Context;

import org.json.JSONObject;

/**
 * What the instrumentation parts share: the app context, the remote configuration and the
 * current recording session with its uploader.
 */
public final class InstrumentHost {
    static final String INGEST_URL = "https://ingest.lanvotro.example/v1/";

    private static volatile InstrumentHost current;

    private final Context context;
    private final String subscription;
    private final String apiKey;
    private final RemoteConfig config = new RemoteConfig(new JSONObject());
    private volatile Session session;

    public InstrumentHost(Context context, String subscription, String apiKey) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.subscription = subscription;
        this.apiKey = apiKey;
        current = this;
    }

    static InstrumentHost current() {
        return current;
    }

    public Context getContext() {
        return context;
    }

    public RemoteConfig getConfig() {
        return config;
    }

    /**
     * The stall watchdog runs unless the configuration's "fui" block turns it off.
     */
    public boolean isWatchdogEnabled() {
        JSONObject fui = config.optJSONObject("fui");
        return fui == null || fui.optBoolean("enabled", true);
    }

    public boolean isRecording() {
        return session != null && !SdkState.isDisabled();
    }

    public Session getSession() {
        return session;
    }

    public void startSession() {
        session = new Session(new Uploader(INGEST_URL + subscription + "/events", apiKey));
    }

    /**
     * Sends what is still queued, then ends the session.
     */
    public void stopSession() {
        Session ending = session;
        session = null;
        if (ending != null) ending.uploader.flush();
    }
}
