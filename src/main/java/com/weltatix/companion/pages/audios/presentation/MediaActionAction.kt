/*
 * Binds one media item to a click callback, which receives the item's URI, its type text (empty
 * when the type is null) and its content subtype.
 */
package com.weltatix.companion.pages.audios.presentation

import com.weltatix.companion.model.MediaInfoUIModel

internal class MediaActionAction(
    private val onMediaActionClicked: (String?, String, String?) -> Unit,
    private val item: MediaInfoUIModel,
) : Function0<Unit> {
    override fun invoke() {
        onMediaActionClicked.invoke(item.mediaUri, item.mediaType?.type.orEmpty(), item.contentSubType)
    }
}
