/*
 * Immutable live TV playback snapshot, changed by copy; the defaults, index -1 and every flag
 * false, hold until updates arrive.
 */
package com.weltatix.companion.pages.livetv.viewmodel

data class PlayingState(
    val currentChannelIndex: Int = -1,
    val isPlaying: Boolean = false,
    val isFullScreen: Boolean = false,
    val hasNext: Boolean = false,
    val hasPrevious: Boolean = false,
    val currentChannelName: String = "",
    val isBuffering: Boolean = false,
    val isStalling: Boolean = false
)
