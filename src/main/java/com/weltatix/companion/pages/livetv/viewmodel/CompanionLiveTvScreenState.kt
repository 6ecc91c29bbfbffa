/*
 * Holds the screen's channel, player and playback states, each starting idle or at its defaults.
 */
package com.weltatix.companion.pages.livetv.viewmodel

data class CompanionLiveTvScreenState(
    val channelListState: CompanionLiveTvChannelListState
    = CompanionLiveTvChannelListState.Idle,
    val mediaPlayerState: CompanionLiveTvMediaPlayerState =
        CompanionLiveTvMediaPlayerState.Idle ,
    val currentPlayingState: PlayingState = PlayingState()
)
