package com.dynatrace.agent.lifecycle.model

/**
 * Phases of the app start that the startup manager times, in the order they happen.
 */
enum class AppStartupPhase {
    ACTIVITY_CREATE,
    ACTIVITY_START,
    ACTIVITY_RESUMED,
}
