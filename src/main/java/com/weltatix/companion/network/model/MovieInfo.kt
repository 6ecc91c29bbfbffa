/*
 * Pairs a movie's URI, category title, posters and title in one immutable value.
 */
package com.weltatix.companion.network.model

import aero.panasonic.inflight.services.image.v2.ImageInfo

data class MovieInfo(
    val mediaUri: String,
    val categoryTitle: String,
    val posterImages: List<ImageInfo>,
    val movieTitle: String
)
