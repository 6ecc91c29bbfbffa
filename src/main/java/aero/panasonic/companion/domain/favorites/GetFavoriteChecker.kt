/*
 * Data holder pairing a list of media with a list of strings.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media

data class GetFavoriteChecker(
        val localFavorites: List<Media>,
        val remoteFavorites: List<String>)
