/*
 * Tracks whether the app as a whole is in the foreground by counting started activities across the
 * application's activity lifecycle callbacks. onForeground fires when the count rises from zero
 * and onBackground fires when it falls back to zero. Both are skipped while an activity is being
 * recreated for a configuration change. onClose fires when a finishing activity is destroyed with
 * no activity started. isAppDestroyed starts true and flips to false on the first start.
 */
package com.weltatix.mobile.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LifeCycleListener implements Application.ActivityLifecycleCallbacks
{
    private LifeCycleListener.Listener listener;
    private boolean isAppDestroyed = true;
    private boolean isAppInBackGround;
    private boolean isChangingConfigurations = false;

    /**
     * Number of activities currently between onStart and onStop.
     */
    private int counter = 0;

    public LifeCycleListener(LifeCycleListener.Listener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {

    }

    @Override
    public void onActivityStarted(Activity activity)
    {
        if (counter == 0 && !isChangingConfigurations)
        {
            listener.onForeground();
            isAppInBackGround = false;
        }

        counter++;

        isAppDestroyed = false;
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
        isChangingConfigurations = false;

    }

    @Override
    public void onActivityPaused(Activity activity)
    {
        // The flag is captured at pause because on rotation the old activity pauses and stops and
        // the new one then starts. For example, the stop takes counter from 1 to 0 and the start
        // takes it from 0 back to 1, but neither fires while the flag is set; the new instance's
        // resume then clears it.
        isChangingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        counter--;

        if (counter == 0 && !isChangingConfigurations)
        {
            listener.onBackground();
            isAppInBackGround = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {

    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        // Only a finishing destroy with no started activity counts as closing; a rotation's
        // destroy does not finish the activity and a destroy behind a visible activity leaves
        // counter above zero.
        if (counter == 0 && activity.isFinishing())
        {
            listener.onClose();
            isAppDestroyed = true;
        }
    }

    public boolean isAppDestroyed()
    {
        return isAppDestroyed;
    }

    public boolean isAppInBackGround()
    {
        return isAppInBackGround;
    }

    public interface Listener
    {
        void onForeground();

        void onBackground();

        void onClose();
    }
}
