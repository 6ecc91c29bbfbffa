/*
 * Callback that sends an OnPlay media event with the stored media id to the root state.
 */
package com.weltatix.companion.pages.base

import com.weltatix.companion.CompanionRootState

internal class PlayMediaAction(
    private val rootState: CompanionRootState,
    private val mediaId: String,
) : () -> Unit {
    override fun invoke() {
        rootState.onMediaEvent(MediaPlayerUIEvent.OnPlay(mediaId))
    }
}
