/*
 * A play callback with the same signature as onPlayClicked that ignores the URL, location and
 * media type, and does nothing.
 */
package com.weltatix.companion.pages.livetv.presentation

import com.weltatix.companion.model.MediaType
import com.weltatix.companion.pages.livetv.PlaybackLocation

private object PreviewPlayAction : (String, PlaybackLocation, MediaType) -> Unit {
    override fun invoke(
        mediaUrl: String,
        location: PlaybackLocation,
        mediaType: MediaType,
    ) = Unit
}
