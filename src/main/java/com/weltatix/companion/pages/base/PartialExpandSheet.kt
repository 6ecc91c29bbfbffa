/*
 * Animates the bottom sheet to its partially expanded height, suspending until the move ends.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.weltatix.companion.pages.base

import androidx.compose.material3.BottomSheetScaffoldState

internal suspend fun partialExpandSheet(
    scaffoldState: BottomSheetScaffoldState,
) {
    scaffoldState.bottomSheetState.partialExpand()
}
