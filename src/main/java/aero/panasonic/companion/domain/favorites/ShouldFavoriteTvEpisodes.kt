/*
 * Returns true only when inline TV episode favoriting is enabled and season favoriting is not.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.configuration.AppConfiguration

class ShouldFavoriteTvEpisodes(
    private val appConfiguration: AppConfiguration
) {

    operator fun invoke(): Boolean {

        return appConfiguration.favoriteTVEpisodeInline() && !appConfiguration.favoriteTVSeason()
    }
}
