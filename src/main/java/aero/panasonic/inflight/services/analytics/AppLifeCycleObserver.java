package aero.panasonic.inflight.services.analytics;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

/**
 * Life cycle observer that notifies clients of the app going to background and foreground via
 * {@link OnAppStatusChangeListener}.
 */
public class AppLifeCycleObserver implements LifecycleObserver {

    /**
     * Creates the observer.
     *
     * @param context  context to get application instance
     * @param observer listener call back
     */
    public AppLifeCycleObserver(Context context, OnAppStatusChangeListener observer) {
    }

    /**
     * Removes the life cycle observer.
     */
    public void removeObserver() {
    }

    /**
     * Receives app background and foreground events.
     * {@link #AppLifeCycleObserver(Context, OnAppStatusChangeListener)}
     */
    public interface OnAppStatusChangeListener {

        /**
         * Called when the application as a whole moves to the foreground, not for each activity.
         */
        void onForeground();

        /**
         * Called when the application as a whole moves to the background.
         */
        void onBackground();
    }
}
