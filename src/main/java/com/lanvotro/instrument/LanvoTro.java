package com.lanvotro.instrument;

import android.app.Application;

import com.lanvotro.instrument.internal.AnrMonitor;
import com.lanvotro.instrument.internal.InstrumentHost;

/**
 * Entry point of the session instrumentation: initialize sets up the host for the subscription,
 * start opens a recording session and starts the main-thread stall monitor.
 */
public final class LanvoTro {
    private static LanvoTro instance;

    private final InstrumentHost host;
    private final AnrMonitor anrMonitor;

    private LanvoTro(InstrumentHost host) {
        this.host = host;
        this.anrMonitor = new AnrMonitor(host);
    }

    /**
     * A second call replaces the earlier instance; its monitor is stopped first.
     */
    public static synchronized LanvoTro initialize(String subscription, String apiKey, Application application) {
        if (instance != null) instance.stop();
        instance = new LanvoTro(new InstrumentHost(application, subscription, apiKey));
        return instance;
    }

    public static LanvoTro getInstance() {
        return instance;
    }

    public LanvoTro start() {
        host.startSession();
        anrMonitor.start2();
        return this;
    }

    public void stop() {
        anrMonitor.stop();
        host.stopSession();
    }
}
