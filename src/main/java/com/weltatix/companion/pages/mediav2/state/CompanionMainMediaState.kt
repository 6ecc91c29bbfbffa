package com.weltatix.companion.pages.mediav2.state

/**
 * Main Media Companion State
 * It's contains only current media stack
 * @property mediaStackState
 */
data class CompanionMainMediaState(
    val mediaStackState: MainMediaState = MainMediaState.Idle
)
