/*
 * Adds an audio check for favorites, which Java callers reach through the class
 * CompanionFavoriteItemKt.
 */
@file:JvmName("CompanionFavoriteItemKt")

package com.weltatix.companion.network.model

import com.weltatix.companion.model.MediaType

/**
 * Returns true only when contentType exactly equals the type of TRACKS, TRACK or ALBUM.
 */
fun CompanionFavoriteItem.isAudio(): Boolean {
    return contentType == MediaType.TRACKS.type ||
            contentType == MediaType.TRACK.type ||
            contentType == MediaType.ALBUM.type
}
