/*
 * Two playback targets, each holding a string resource id for its label.
 */
package com.weltatix.companion.pages.livetv

import com.weltatix.companion.R

enum class PlaybackLocation(val text: Int) {
    SEATBACK(R.string.play_on_seatback),
    DEVICE(R.string.play_on_device)
}
