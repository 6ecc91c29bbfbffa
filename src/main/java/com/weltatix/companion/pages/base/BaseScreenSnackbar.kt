/*
 * Renders each snackbar a screen's host shows by handing its data straight to CompanionSnackBar.
 */
package com.weltatix.companion.pages.base

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.weltatix.companion.pages.components.snackbar.CompanionSnackBar

@Composable
fun BaseScreenSnackbar(data: SnackbarData) {
    CompanionSnackBar(snackBarData = data)
}
