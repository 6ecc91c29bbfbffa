/*
 * Models the media player's lifecycle as sealed states, where only Success holds a player
 * instance.
 */
package com.weltatix.companion.pages.livetv.viewmodel

import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1

sealed class CompanionLiveTvMediaPlayerState {
    data object Idle : CompanionLiveTvMediaPlayerState()
    data object Loading : CompanionLiveTvMediaPlayerState()
    data object Failure : CompanionLiveTvMediaPlayerState()
    /**
     * Both flags default to false, so a new Success means neither initialized nor loaded with
     * channels.
     */
    data class Success(
        val mediaPlayer: MediaPlayerV1,
        val isInitialized: Boolean = false,
        val areChannelsLoadedToPlayer: Boolean = false
    ) : CompanionLiveTvMediaPlayerState()
}
