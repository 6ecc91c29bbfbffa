/*
 * Pairs one media item with its favorite flag as a serializable value.
 */
package aero.panasonic.companion.model.search

import aero.panasonic.companion.model.media.Media

import java.io.Serializable

data class SearchResult(
    val media: Media,
    val isFavorite: Boolean
) : Serializable
