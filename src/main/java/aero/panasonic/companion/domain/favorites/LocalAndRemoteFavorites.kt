package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media

/**
 * The favorites stored on the device next to the favorites the paired seat-back holds (resolved
 * to media), as compared by [SyncFavorites].
 */
data class LocalAndRemoteFavorites(
    val localFavorites: List<Media>,
    val remoteFavorites: List<Media>
)
