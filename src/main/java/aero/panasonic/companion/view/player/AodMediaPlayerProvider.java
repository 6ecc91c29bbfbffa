/*
 * Turns the SDK's one-time, callback-based media player startup into a shared request. The first
 * provideMediaPlayer call starts initService, and calls made while it runs only queue their
 * callbacks. On completion, the player is initialized as an AOD player in the container and every
 * queued callback gets it; on any failure, each queued callback gets the error instead.
 */
package aero.panasonic.companion.view.player;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerType;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides the audio-on-demand player of an activity. The player fragment is created on first use
 * and initialized with the given container as its parent; later requests get the same player.
 */
public class AodMediaPlayerProvider implements MediaPlayerProvider {

    static final String AOD_PLAYER_FRAGMENT_ID = "aod_media_player";

    private final Activity activity;
    private final ViewGroup parentContainer;
    private final InFlight inFlight;
    /**
     * Callbacks waiting on the startup now running; emptied on both success and failure.
     */
    private final List<OnMediaPlayerInitializedCallback> pending = new ArrayList<>();
    /**
     * Set only after initialize succeeds; from then on every request is answered at once, without
     * touching pending.
     */
    private MediaPlayerV1 mediaPlayer;
    /**
     * True only while an initService call is outstanding, so a second request queues instead of
     * starting another startup.
     */
    private boolean initializing;

    public AodMediaPlayerProvider(Activity activity, ViewGroup parentContainer, InFlight inFlight) {
        this.activity = activity;
        this.parentContainer = parentContainer;
        this.inFlight = inFlight;
    }

    @Override
    public void provideMediaPlayer(final OnMediaPlayerInitializedCallback callback) {
        if (mediaPlayer != null) {
            callback.onMediaPlayerInitialized(mediaPlayer);
            return;
        }
        pending.add(callback);
        if (initializing) {
            return;
        }
        initializing = true;
        MediaPlayerV1.initService(activity, AOD_PLAYER_FRAGMENT_ID, new IInFlightCallback() {
            @Override
            public void onInitServiceComplete(Object service, String serviceName) {
                // Cleared before any check, so after any failure the next request starts a fresh
                // attempt.
                initializing = false;
                if (!(service instanceof MediaPlayerV1)) {
                    fail(new IllegalStateException("No media player service: " + serviceName));
                    return;
                }
                MediaPlayerV1 player = (MediaPlayerV1) service;
                try {
                    // An exception here counts as failure, and mediaPlayer stays null.
                    player.initialize(MediaPlayerType.AOD, null, null, parentContainer);
                } catch (Exception e) {
                    fail(e);
                    return;
                }
                mediaPlayer = player;
                // Iterates over a copy and clears the queue first, so a callback that touches
                // pending cannot disturb the loop or be called twice.
                List<OnMediaPlayerInitializedCallback> callbacks = new ArrayList<>(pending);
                pending.clear();
                for (OnMediaPlayerInitializedCallback c : callbacks) {
                    c.onMediaPlayerInitialized(player);
                }
            }

            @Override
            public void onInitServiceFailed(String serviceName, InFlight.Error error) {
                initializing = false;
                fail(new IllegalStateException("Media player service failed: " + error));
            }
        }, inFlight);
    }

    /**
     * Hands e to each queued callback and empties the queue. No player is stored, so a later
     * request retries from scratch.
     */
    private void fail(Exception e) {
        List<OnMediaPlayerInitializedCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMediaPlayerInitializedCallback c : callbacks) {
            c.onError(e);
        }
    }
}
