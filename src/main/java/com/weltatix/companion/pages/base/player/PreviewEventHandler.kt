/*
 * No-op handler that ignores every media player UI event.
 */
package com.weltatix.companion.pages.base.player

import com.weltatix.companion.pages.base.MediaPlayerUIEvent

internal object PreviewEventHandler : (MediaPlayerUIEvent) -> Unit {
    override fun invoke(event: MediaPlayerUIEvent) = Unit
}
