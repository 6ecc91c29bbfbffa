/*
 * Callback that forwards each click to the view model's show-flight-info change handler.
 */
package com.weltatix.companion.pages.base

import com.weltatix.companion.CompanionRootViewModel

internal class ShowFlightInfoToggle(
    private val rootViewModel: CompanionRootViewModel,
) : () -> Unit {
    override fun invoke() {
        rootViewModel.onShowFlightInfoChange()
    }
}
