package aero.panasonic.inflight.services.ifeservice;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Handler;
import android.os.Looper;

/**
 * The thread on which IfeService handles its media-player messages (used by IfeService, in
 * the shape of MultiMapListManagerThread): a process-wide singleton whose run() prepares a Looper and the
 * MediaPlayerHandler over the MediaPlayerService bookkeeping.
 */
class MediaPlayerThread implements Runnable {
    private static final String TAG = MediaPlayerThread.class.getSimpleName();
    private static MediaPlayerThread instance = null;

    private final MediaPlayerService service = new MediaPlayerService();
    /** Answers IfeService.getPlayerTypes. */
    public final MediaPlayerService.StopSubscriber stopSubscriber = service.stopSubscriber;
    private final Handler serviceHandler;
    private volatile MediaPlayerHandler handler = null;
    private volatile String errorMessage = null;

    private MediaPlayerThread(Handler serviceHandler) {
        this.serviceHandler = serviceHandler;
    }

    public static synchronized void initInstance(Handler serviceHandler) {
        if (instance == null) {
            instance = new MediaPlayerThread(serviceHandler);
        }
    }

    public static synchronized MediaPlayerThread getInstance() {
        return instance;
    }

    public static synchronized void deleteInstance() {
        if (instance != null) {
            instance.stopLooper();
        }
        instance = null;
    }

    /** The handler of the thread; null until run() has prepared it. */
    public Handler getHandler() {
        return handler;
    }

    public Handler getServiceHandler() {
        return serviceHandler;
    }

    /** The last error of the thread (logged and returned; null when none). */
    public String getErrorMessage() {
        if (errorMessage != null) {
            Log.w(TAG, "media player thread error: " + errorMessage);
        }
        return errorMessage;
    }

    public void stopLooper() {
        Handler h = handler;
        if (h != null && h.getLooper() != null) {
            h.getLooper().quit();
        }
    }

    @Override
    public void run() {
        try {
            Looper.prepare();
            handler = new MediaPlayerHandler(service);
            Looper.loop();
        } catch (RuntimeException e) {
            errorMessage = e.toString();
            Log.e(TAG, "media player thread stopped: " + e);
        }
    }
}
