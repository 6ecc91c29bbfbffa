/*
 * Snapshot of the parental control screen state, meant to be changed through copy: password step,
 * chosen option, password, flags and option list; defaults begin at Initialize with nothing
 * chosen.
 */
package com.weltatix.companion.pages.parentalcontrol.viewmodel

import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

data class CompanionParentalControlState(
    val passwordFlowState: CompanionParentalControlPasswordState = CompanionParentalControlPasswordState.Initialize,
    val parentalControl: ParentalControlOption? = null,
    val password: String? = null,
    val isPasswordScreenNeeded: Boolean = true,
    val isHelpRequested: Boolean = false,
    val parentalControlOptions: List<ParentalControlOption> = emptyList(),
)
