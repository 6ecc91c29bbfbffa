/*
 * Supplies the bottom sheet's current offset in pixels as a no-argument lambda; it throws if the
 * sheet has no offset yet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.weltatix.companion.pages.base

import androidx.compose.material3.BottomSheetScaffoldState

internal class BottomSheetOffsetProvider(
    private val scaffoldState: BottomSheetScaffoldState,
) : () -> Float {
    override fun invoke(): Float =
        scaffoldState.bottomSheetState.requireOffset()
}
