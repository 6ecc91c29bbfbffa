/*
 * Carries the live TV screen state down the composition; reading it where nothing provides a value
 * throws IllegalStateException.
 */
package com.weltatix.companion.pages.livetv.presentation

import androidx.compose.runtime.compositionLocalOf
import com.weltatix.companion.pages.livetv.viewmodel.CompanionLiveTvScreenState

val LocalLiveTvState =
    compositionLocalOf<CompanionLiveTvScreenState> { error("No LiveTvState provided") }
