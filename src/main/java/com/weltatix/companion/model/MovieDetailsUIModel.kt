/*
 * Gathers one media item's details into a single immutable data class; only mediaUri,
 * parentMediaUri and customFetcher have no defaults.
 */
package com.weltatix.companion.model

import android.net.Uri
import coil.fetch.Fetcher

/**
 * customFetcher is an optional Coil Fetcher.Factory for Uri, and may be null. Both language lists
 * are nullable even though they default to empty, so readers must handle both null and empty.
 */
data class MovieDetailsUIModel(
    val mediaUri: String,
    val parentMediaUri: String,
    val customFetcher: Fetcher.Factory<Uri>?,
    val trailerUrl: String = "",
    val title: String = "",
    val categoryId: String? = null,
    val description: String = "",
    val duration: String = "",
    val genre: String = "",
    val year: String = "",
    val score: String = "",
    val cast: String = "",
    val artist: String = "",
    val director: String = "",
    val ratingDescription: String = "",
    val criticScore: Float = 0f,
    val soundtrackLanguages: List<LanguageOption>? = emptyList(),
    val subtitleLanguages: List<LanguageOption>? = emptyList(),
    val selectedSoundtrackLanguage: LanguageOption? = null,
    val selectedSubtitleLanguage: LanguageOption? = null,
    val mediaType: MediaType? = null,
    val contentSubType: String? = null,
    val subList: List<Media> = emptyList(),
    val isFavorite: Boolean = false,
)
