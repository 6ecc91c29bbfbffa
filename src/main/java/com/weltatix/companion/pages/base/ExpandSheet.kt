/*
 * Animates the scaffold's bottom sheet to its expanded state, suspending until the move ends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.weltatix.companion.pages.base

import androidx.compose.material3.BottomSheetScaffoldState

internal suspend fun expandSheet(
    scaffoldState: BottomSheetScaffoldState,
) {
    scaffoldState.bottomSheetState.expand()
}
