/*
 * Holds what is needed to show one media item as a SearchOption, including optional Coil fetcher
 * factories for loading its images.
 */
package com.weltatix.companion.model

import android.net.Uri
import coil.fetch.Fetcher

/**
 * Text and score fields past title are optional; several default to zero or an empty string rather
 * than null.
 */
data class MediaInfoUIModel(
    val uniqueId: String,
    val mediaUri: String?,
    val parentMediaUri: String? = null,
    val categoryInfo: CategoryInfo,
    val customFetcher: Fetcher.Factory<Uri>?,
    val customFetcherFeatured: Fetcher.Factory<Uri>? = null,
    val artist: String? = null,
    val title: String,
    val subtitle: String? = null,
    val mediaType: MediaType?,
    val contentSubType: String? = null,
    val criticScore: Float? = 0f,
    val ratingDescription: String? = "",
    val rating: Int = 0,
    val description: String? = "",
    val duration: String? = "",
    val genre: String? = "",
) : SearchOption()
