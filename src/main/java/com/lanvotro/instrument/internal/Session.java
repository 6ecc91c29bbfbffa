package com.lanvotro.instrument.internal;

import java.util.UUID;

/**
 * One recording session: its id and the uploader that sends its events.
 */
public final class Session {
    public final String id = UUID.randomUUID().toString();
    public final Uploader uploader;

    public Session(Uploader uploader) {
        this.uploader = uploader;
    }
}
