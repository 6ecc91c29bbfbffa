/*
 * Two composables that draw nothing, for wherever an empty slot is required.
 */
package com.weltatix.companion.pages.media.presentation

import androidx.compose.runtime.Composable

internal val CompanionMediaEmptyContent: @Composable () -> Unit = {}

internal val CompanionMediaEmptySlotContent: @Composable () -> Unit = {}
