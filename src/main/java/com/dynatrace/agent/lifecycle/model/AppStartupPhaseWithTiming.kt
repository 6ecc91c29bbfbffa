/*
 * Pairs an app startup phase with the time value at which it began.
 */
package com.dynatrace.agent.lifecycle.model

data class AppStartupPhaseWithTiming(val phase: AppStartupPhase, val start: Long)
