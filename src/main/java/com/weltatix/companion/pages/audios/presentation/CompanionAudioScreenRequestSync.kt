/*
 * Calls onRequestSyncAllFavoriteItemsWithSeat on the captured view model on each invocation,
 * wrapping that request as a no-argument callback.
 */
package com.weltatix.companion.pages.audios.presentation

import com.weltatix.companion.pages.audios.viewmodel.CompanionAudioViewModel

internal class CompanionAudioScreenRequestSync(
    private val vm: CompanionAudioViewModel
) : () -> Unit {
    override fun invoke() {
        vm.onRequestSyncAllFavoriteItemsWithSeat()
    }
}
