/*
 * Bundles one media item's display data: its own and parent URIs, category, posters and text
 * details.
 */
package com.weltatix.companion.network.model

import aero.panasonic.inflight.services.image.v2.ImageInfo
import com.weltatix.companion.model.CategoryInfo
import com.weltatix.companion.model.MediaType

/**
 * The fields after mediaType have defaults and may be omitted, but every earlier one must be
 * passed, including the nullable ones.
 */
data class MediaInfo(
    val mediaUri: String?,
    val parentMediaUri: String?,
    val categoryInfo: CategoryInfo,
    val posterImages: List<ImageInfo>,
    val artist: String?,
    val title: String,
    val subtitle: String?,
    val mediaType: MediaType?,
    val contentSubType: String? = null,
    val criticScore: Float = 0f,
    val ratingDescription: String = "",
    val rating: Int = 0,
    val description: String = "",
    val duration: String = "",
    val genre: String = ""
)
