/*
 * Provides content-type checks for favorites and a suspend check that an image URL answers a HEAD
 * request.
 */
package com.weltatix.companion.network

import aero.panasonic.inflight.services.image.v2.ImageInfo
import aero.panasonic.inflight.services.user.favorites.FavoriteItem

import com.weltatix.companion.model.MediaType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient
import okhttp3.Request

fun FavoriteItem.isTrack() = contentType == MediaType.TRACKS.type || contentType == MediaType.TRACK.type

/**
 * This matches the same types as isTrack plus ALBUM.
 */
fun FavoriteItem.isAudio() = contentType == MediaType.TRACKS.type || contentType == MediaType.TRACK.type || contentType == MediaType.ALBUM.type

/**
 * The request runs on Dispatchers.IO. It returns true only for a successful response; any thrown
 * exception, such as a malformed URL or a network failure, yields false.
 */
suspend fun ImageInfo.isImageUrlAvailable(): Boolean {
    val url = this.url
    return withContext(Dispatchers.IO) {
        try {
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .head()
                .build()
            // use closes the response body after reading its status.
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            false
        }
    }
}
