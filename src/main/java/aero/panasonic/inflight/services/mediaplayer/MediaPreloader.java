package aero.panasonic.inflight.services.mediaplayer;

import android.app.Activity;

/**
 * Starts, once per process, what playback needs before the first media is loaded: the connection
 * to the media manager.
 */
final class MediaPreloader {
    private static volatile boolean preloadStarted;

    private MediaPreloader() {
    }

    public static boolean isPreloadStarted() {
        return preloadStarted;
    }

    public static synchronized void startPreload(Activity activity) {
        if (preloadStarted) {
            return;
        }
        preloadStarted = true;
        MediaManagerClient.createInstance(activity.getApplicationContext());
    }
}
