/*
 * Function object that forwards each MediaPlayerUIEvent to the view model's onMediaPlayerUIEvent.
 */
package com.weltatix.companion

import com.weltatix.companion.pages.base.MediaPlayerUIEvent

class MediaPlayerUIEventHandler (
    private val viewModel: CompanionRootViewModel
) : (MediaPlayerUIEvent) -> Unit {
    override fun invoke(event: MediaPlayerUIEvent) {
        viewModel.onMediaPlayerUIEvent(event)
    }
}
