/*
 * Maps a media UI model to a Media value and replaces a missing URI or type with an empty string.
 * The result depends only on item, so the same item gives equal fields at any index.
 */
package com.weltatix.companion.pages.audios.presentation

import com.weltatix.companion.model.Media
import com.weltatix.companion.model.MediaInfoUIModel

object CompanionAudioMediaMapper : Function2<Int, MediaInfoUIModel, Any> {
    override fun invoke(
        index: Int,
        item: MediaInfoUIModel,
    ): Any =
        Media(
            mediaUri = item.mediaUri.orEmpty(),
            contentType = item.mediaType?.type.orEmpty(),
        )
}
