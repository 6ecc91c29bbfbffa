/*
 * Reports whether a media item falls into any configured favorite category; if no categories are
 * configured, the answer is false.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.config.FavoritesConfiguration

class CanFavorite(private val favoritesConfiguration: FavoritesConfiguration) {

    operator fun invoke(media: Media) =
            favoritesConfiguration
                    .favoriteCategories
                    .any { it.matchesMediaClass(media) }
}
