/*
 * Immutable record of a media item's text fields and flags, with a default for every property so
 * callers set only the ones they need.
 */
package com.weltatix.companion.model

/**
 * All text fields default to empty strings except contentSubType, the only nullable one, which
 * defaults to null; both flags default to false.
 */
data class Media(
        val duration: String = "",
        val description: String = "",
        val artist:  String = "",
        val title:  String = "",
        val shortTitle:  String = "",
        val mediaUri:  String = "",
        val parentMediaUri:  String = "",
        val isFavorite: Boolean = false,
        val isPlaying: Boolean = false,
        val contentType: String = "",
        val contentSubType: String? = null,
)
