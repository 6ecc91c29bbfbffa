/*
 * Holds one media item's full detail as an immutable data class with value-based equality and
 * copy(); images and language lists reuse imported model types.
 */
package com.weltatix.companion.network.model

import aero.panasonic.inflight.services.image.v2.ImageInfo
import com.weltatix.companion.model.LanguageOption
import com.weltatix.companion.model.Media

/**
 * subList defaults to null but sits before the required isFavorite, so any call that leaves it out
 * must pass isFavorite by name.
 */
data class MovieDetails(
    val mediaUri: String,
    val parentMediaUri: String,
    val posterImages: List<ImageInfo>,
    val categoryId: String,
    val trailerUrl: String,
    val title: String,
    val shortTitle: String,
    val artist: String,
    val description: String,
    val duration: String,
    val genre: String,
    val year: String,
    val score: String,
    val cast: String,
    val director: String,
    val ratingDescription: String,
    val criticScore: Float,
    val soundtrackLanguages: List<LanguageOption>?,
    val subtitleLanguages: List<LanguageOption>?,
    val contentType: String,
    val contentSubType: String?,
    val subList: Media? = null,
    val isFavorite: Boolean)
