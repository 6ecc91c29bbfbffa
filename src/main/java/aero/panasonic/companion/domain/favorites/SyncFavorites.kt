/*
 * Merges favorites both ways from the first local-and-remote snapshot. Remote items the device
 * lacks are added locally, then items are sent to the seatback. With sequence reordering enabled,
 * the seatback gets the full local list plus remote-only items; without it, only local items the
 * remote lacks. Errors are logged and passed on, including the error firstOrError raises when no
 * snapshot arrives.
 */
package aero.panasonic.companion.domain.favorites

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.media.Media
import io.reactivex.Completable
import org.slf4j.LoggerFactory

class SyncFavorites(
    private val addFavoritesLocal: AddFavoritesLocal,
    private val addFavoritesRemote: AddFavoritesRemote,
    private val getLocalAndRemoteFavorites: GetLocalAndRemoteFavorites,
    private val appConfiguration: AppConfiguration
) {

    operator fun invoke(): Completable =

        getLocalAndRemoteFavorites()
                .firstOrError()
                .flatMapCompletable {

                    val localFavorites = it.localFavorites
                    val remoteFavorites = it.remoteFavorites

                    // The seatback step starts only after the device step completes; a device
                    // failure skips it.
                    addItemsToDevice(localFavorites, remoteFavorites)
                            .andThen(addItemsToSeatback(localFavorites, remoteFavorites))
                }
                .doOnError { LOG.error("error getting syncing favs items", it) }

    private fun addItemsToDevice(
        localFavorites: List<Media>,
        remoteFavorites: List<Media>
    ): Completable {

        // minus drops every element equal to one held locally: remote [a, b, c] minus local [b]
        // adds [a, c].
        return addFavoritesLocal(remoteFavorites.minus(localFavorites))
    }

    private fun addItemsToSeatback(
        localFavorites: List<Media>,
        remoteFavorites: List<Media>
    ): Completable {

        return if (appConfiguration.isSequenceReorderingEnabled())

            // Sends the full local list followed by the remote items not held locally, so the
            // seatback receives every item once, in that order.
            addFavoritesRemote(localFavorites.plus(remoteFavorites.minus(localFavorites)))

        else addFavoritesRemote(localFavorites.minus(remoteFavorites))
    }

    companion object {

        private val LOG = LoggerFactory.getLogger(SyncFavorites::class.java)
    }
}
