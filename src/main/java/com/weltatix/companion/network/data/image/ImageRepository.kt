/*
 * Declares suspending fetches that yield a nullable Bitmap for a movie poster, chosen from options
 * or given by URL, and for the flight map.
 */
package com.weltatix.companion.network.data.image

import aero.panasonic.inflight.services.image.v2.ImageInfo

import android.graphics.Bitmap

interface ImageRepository {
    suspend fun getPosterImage(posterOptions: List<ImageInfo>, isFeaturedMovie: Boolean): Bitmap?
    suspend fun getDirectPosterImage(posterUrl: String, isFeaturedMovie: Boolean): Bitmap?
    suspend fun getFlightMapImage(): Bitmap?
}
