/*
 * Starts a feed data load by launching a ReelsDataLoader block on the reels data manager's own
 * coroutine scope.
 */
package com.fentavio.storyly.verticalfeed.core

import com.fentavio.storyly.data.managers.processing.ReelsDataLoader
import kotlinx.coroutines.launch

class ReelsDataLoadAction(
    private val verticalFeedView: STRVerticalFeedView
) : () -> Unit {
    override fun invoke() {
        val reelsDataManager = verticalFeedView.reelsDataManager
        // launch returns at once, so invoke finishes before the load does.
        reelsDataManager.coroutineScope.launch(block = ReelsDataLoader(reelsDataManager, null))
    }
}
