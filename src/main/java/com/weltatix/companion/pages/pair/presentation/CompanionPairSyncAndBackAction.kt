/*
 * Requests a sync of all favorite items with the seat, then runs the back callback.
 */
package com.weltatix.companion.pages.pair.presentation

import com.weltatix.companion.pages.pair.viewmodel.CompanionPairViewModel

private class CompanionPairSyncAndBackAction(
    private val viewModel: CompanionPairViewModel,
    private val onBackPressed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The sync request is issued before the back callback, so it is made even if going back
        // tears down the screen.
        viewModel.onRequestSyncAllFavoriteItemsWithSeat()
        onBackPressed.invoke()
    }
}
