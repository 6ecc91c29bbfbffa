/*
 * Compares ordered local media URIs with the remote list from the checker's first emission; no
 * emission yields false.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.model.media.Media
import io.reactivex.Single

class ShouldSyncFavorites(
    private val getLocalAndRemoteFavorites: FavoriteChecker
) {

    operator fun invoke(): Single<Boolean> = getLocalAndRemoteFavorites(true)
            .map { shouldSync(it.localFavorites, it.remoteFavorites) }
            .first(false)

    private fun shouldSync(
        localFavorites: List<Media>,
        remoteFavorites: List<String>
    ): Boolean {

        // Order matters: [a, b] against [b, a] counts as different.
        return localFavorites.map { it.mediaUri } != remoteFavorites.toList()
    }
}
