package com.dynatrace.agent.lifecycle

import com.dynatrace.agent.lifecycle.model.AppStartupPhase

/**
 * Receives the phases of the app start as the activities go through them.
 */
interface AppStartupManager {
    fun onStartupPhase(phase: AppStartupPhase)
}
