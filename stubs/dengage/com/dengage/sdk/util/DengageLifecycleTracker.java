/*
 * Stand-in for the Dengage SDK (not served): DengageLifecycleTracker, the activity lifecycle
 * callbacks the SDK registers. There is no SDK session to track here.
 */
package com.dengage.sdk.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class DengageLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
