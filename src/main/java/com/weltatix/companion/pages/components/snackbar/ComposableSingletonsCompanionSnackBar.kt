/*
 * Holds one shared composable lambda that renders a given SnackbarData through CompanionSnackBar.
 */
package com.weltatix.companion.pages.components.snackbar

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

internal val lambda1: @Composable ((SnackbarData) -> Unit) = { data ->
    CompanionSnackBar(data)
}
