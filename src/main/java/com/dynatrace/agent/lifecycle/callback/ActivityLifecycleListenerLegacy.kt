/*
 * Translates Android Activity lifecycle callbacks into two streams. Created, started and resumed
 * events advance the app startup phase. Started, paused and stopped events, keyed by the
 * activity's id hash, feed visibility tracking, and stopped also passes the configuration-change
 * flag.
 */
package com.dynatrace.agent.lifecycle.callback

import android.app.Activity
import android.os.Bundle
import com.dynatrace.agent.lifecycle.AppStartupManager
import com.dynatrace.agent.lifecycle.VisibilityManager
import com.dynatrace.agent.lifecycle.toIdHash
import com.dynatrace.agent.lifecycle.model.AppStartupPhase

/**
 * Forwards Activity state changes to the startup and visibility managers
 */
class ActivityLifecycleListenerLegacy(
    private val appStartupManager: AppStartupManager,
    private val visibilityManager: VisibilityManager,
) : BaseActivityLifecycleCallbacks() {

    /**
     * Resume only reports a startup phase and never reaches the visibility manager.
     */
    override fun onActivityResumed(activity: Activity) {
        appStartupManager.onStartupPhase(AppStartupPhase.ACTIVITY_RESUMED)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        appStartupManager.onStartupPhase(AppStartupPhase.ACTIVITY_CREATE)
    }

    override fun onActivityStarted(activity: Activity) {
        appStartupManager.onStartupPhase(AppStartupPhase.ACTIVITY_START)
        visibilityManager.onActivityStarted(activity.toIdHash())
    }

    override fun onActivityPaused(activity: Activity) {
        visibilityManager.onActivityPaused(activity.toIdHash())
    }

    override fun onActivityStopped(activity: Activity) {
        // The flag is true when Android stops the activity only to recreate it for a configuration
        // change such as rotation.
        visibilityManager.onActivityStopped(
            activity.toIdHash(),
            activity.isChangingConfigurations,
        )
    }
}
