/*
 * Exposes the home screen body as a composable lambda that emits no UI.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.compose.runtime.Composable

internal val companionHomeScreenContent: @Composable () -> Unit
    get() = {}
