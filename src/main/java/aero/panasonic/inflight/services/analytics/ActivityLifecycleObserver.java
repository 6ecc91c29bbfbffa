package aero.panasonic.inflight.services.analytics;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Observes activity life cycle callbacks and forwards activity pause and resume events to the
 * registered {@link OnActivityStatusChangeListener}s.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    /**
     * The list is static, so every instance of this observer shares it. A listener registered
     * through any instance is called for events delivered to every registered instance.
     */
    private static List<OnActivityStatusChangeListener> listeners = new ArrayList<>();

    /**
     * Register listener for tracking activity pause and resume callbacks.
     *
     * @param listener listener
     */
    public void registerOnActivityStatusChangeListener(OnActivityStatusChangeListener listener) {
        // Duplicates are kept, so a listener added twice is called twice for each event.
        listeners.add(listener);
    }

    /**
     * Unregister listener.
     *
     * @param listener listener
     */
    public void unregisterOnActivityStatusChangeListener(OnActivityStatusChangeListener listener) {
        // Removes only the first occurrence of a listener added more than once.
        listeners.remove(listener);
    }

    /**
     * Receives activity pause and resume events.
     * {@link #registerOnActivityStatusChangeListener(OnActivityStatusChangeListener)}
     */
    public interface OnActivityStatusChangeListener {

        void onActivityPaused(Activity activity);

        void onActivityResumed(Activity activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Do nothing
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Listeners are called in registration order. None may register or unregister during this
        // loop, or the iterator throws ConcurrentModificationException.
        for (OnActivityStatusChangeListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (OnActivityStatusChangeListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Do nothing
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Do nothing
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Do nothing
    }
}
