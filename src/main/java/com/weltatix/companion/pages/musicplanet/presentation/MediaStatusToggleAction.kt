/*
 * Wraps a Media item and a favourite listener as a no-argument click handler that requests the
 * opposite of the item's current isFavorite.
 */
package com.weltatix.companion.pages.musicplanet.presentation

import com.weltatix.companion.model.Media

class MediaStatusToggleAction(
    private val onMediaStatusChangedListener: (uri: String, title: String?, contentType: String, contentSubType: String?, addToFavorites: Boolean) -> Unit,
    private val item: Media
): () -> Unit {
    override fun invoke() {
        onMediaStatusChangedListener(
            item.mediaUri,
            item.title,
            item.contentType,
            item.contentSubType,
            !item.isFavorite,
        )
    }
}
