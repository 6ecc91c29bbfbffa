package com.dynatrace.agent.lifecycle

/**
 * Tracks whether the app is in the foreground from the activities' start, pause and stop, each
 * activity keyed by its id hash (see toIdHash).
 */
interface VisibilityManager {
    fun onActivityStarted(activityId: Int)

    fun onActivityPaused(activityId: Int)

    fun onActivityStopped(activityId: Int, isChangingConfigurations: Boolean)
}
