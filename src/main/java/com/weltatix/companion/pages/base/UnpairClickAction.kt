/*
 * Callback that forwards each click straight to the view model's unpair handler.
 */
package com.weltatix.companion.pages.base

import com.weltatix.companion.CompanionRootViewModel

internal class UnpairClickAction(
    private val rootViewModel: CompanionRootViewModel,
) : () -> Unit {
    override fun invoke() {
        rootViewModel.onUnpairClicked()
    }
}
