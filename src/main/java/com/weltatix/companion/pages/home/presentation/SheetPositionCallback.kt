/*
 * Stores the laid-out element's y offset within the root layout into a float state each time new
 * coordinates arrive.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class SheetPositionCallback(
    private val sheetPositionY: MutableFloatState
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        sheetPositionY.value = coordinates.positionInRoot().y
    }
}
