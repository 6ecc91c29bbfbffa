/*
 * Holds the shared collaborators a media detail screen needs and builds a new MediaDetailPresenter
 * for one media item on each create call. Callers then supply only the item, its optional category
 * and the presentation type. The factory passes the same dependency instances to every presenter
 * it builds, so presenters from one factory share them. The factory does no work of its own beyond
 * forwarding.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.CanFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.payperview.PayPerViewProvider
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.model.playlist.VideoPlaylistManager
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController
import java.util.concurrent.Executor

/**
 * Each constructor parameter is kept only to be forwarded unchanged to MediaDetailPresenter. The
 * factory calls none of them, so nothing is touched until a presenter built here uses them.
 */
class MediaDetailPresenterFactory(private val mediaDao: MediaDao,
                                  private val uiExecutor: UiExecutor,
                                  private val executor: Executor,
                                  private val pairingManager: PairingManager,
                                  private val audioManager: AudioManager,
                                  private val playbackManager: PlaybackManager,
                                  private val audioPlaylistManager: AudioPlaylistManager,
                                  private val videoPlaylistManager: VideoPlaylistManager,
                                  private val favoritesConfiguration: FavoritesConfiguration,
                                  private val appConfiguration: AppConfiguration,
                                  private val payPerViewProvider: PayPerViewProvider,
                                  private val flightInfoProvider: FlightInfoProvider,
                                  private val networkDao: NetworkDao,
                                  private val isFavorite: IsFavorite,
                                  private val canFavorite: CanFavorite,
                                  private val addFavorite: AddFavorite,
                                  private val removeFavorite: RemoveFavorite,
                                  private val mediaPlayerController: MediaPlayerController) {

    /**
     * The factory passes media, a nullable categoryId and type straight through without checking
     * them, so null handling happens in MediaDetailPresenter.
     */
    fun create(media: Media, categoryId: String?, type: MediaDetailPresenter.Type): MediaDetailPresenter {
        // Arguments are positional. The three per-item values come first, followed by the eighteen
        // stored dependencies in constructor order. A new MediaDetailPresenter parameter therefore
        // needs a matching field above and an argument inserted at the same position here.
        return MediaDetailPresenter(media,
                                    categoryId,
                                    type,
                                    mediaDao,
                                    uiExecutor,
                                    executor,
                                    pairingManager,
                                    audioManager,
                                    playbackManager,
                                    audioPlaylistManager,
                                    videoPlaylistManager,
                                    favoritesConfiguration,
                                    appConfiguration,
                                    payPerViewProvider,
                                    flightInfoProvider,
                                    networkDao,
                                    isFavorite,
                                    canFavorite,
                                    addFavorite,
                                    removeFavorite,
                                    mediaPlayerController)
    }

}
