/*
 * Presents one media item in a featured module. It first looks up whether the item is a favorite,
 * then hands the item, its category and that flag to a MediaItemPresenter1 that does the binding.
 * present subscribes to IsFavorite, treats an error as not favorited, and calls the private
 * present with the result on the scheduler chosen by defaultSchedulers. The same
 * CompositeDisposable is passed to the delegate, so clearing it in detachView cancels the lookup
 * and anything the delegate adds to it.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.MediaClickDelegate
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1
import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.MediaViewPresenter
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.Executor

class FeaturedMediaItemPresenter1(private val media: Media,
                                  private val categoryId: String,
                                  appConfiguration: AppConfiguration,
                                  favoritesConfiguration: FavoritesConfiguration,
                                  playbackManager: PlaybackManager,
                                  backgroundExecutor: Executor,
                                  uiExecutor: UiExecutor,
                                  mediaLauncher: MediaLauncher,
                                  private val isFavorite: IsFavorite,
                                  addFavorite: AddFavorite,
                                  removeFavorite: RemoveFavorite) : Module.Presenter<MediaViewPresenter.MediaView> {
    /**
     * Null while detached; a favorite result that arrives then is dropped by the let in the
     * private present.
     */
    private var view: MediaViewPresenter.MediaView? = null
    /**
     * Holds the shared binding logic. This class supplies only the per-item view model, category,
     * subtitle formatter and click handling.
     */
    private val presenterDelegate = MediaItemPresenter1(
            appConfiguration = appConfiguration,
            favoritesConfiguration = favoritesConfiguration,
            playbackManager = playbackManager,
            backgroundExecutor = backgroundExecutor,
            uiExecutor = uiExecutor,
            addFavorite = addFavorite,
            removeFavorite = removeFavorite,
            isFavorite = isFavorite
    )
    private val subtitleFormatter: MediaSubtitleFormatter = DefaultMediaSubtitleFormatter()
    /**
     * Clicks always use the NORMAL detail type; unlike the header presenter, no type is passed in
     * here.
     */
    private val mediaClickDelegate: MediaClickDelegate = DefaultMediaClickDelegate(MediaDetailPresenter.Type.NORMAL, mediaLauncher)

    private val disposable = CompositeDisposable()

    override fun attachView(v: MediaViewPresenter.MediaView) {
        view = v
    }

    override fun present() {
        // An error is mapped to false, so the item still binds, shown as not a favorite, instead
        // of never appearing.
        disposable += isFavorite(media).onErrorReturnItem(false).defaultSchedulers()
                .subscribe { present(it) }
    }

    /**
     * The view model is rebuilt on each call from the fixed media and the fresh flag, so calling
     * present again refreshes the favorite state shown.
     */
    private fun present(favorited: Boolean) {
        view?.let {
            presenterDelegate.present(
                    view = it,
                    viewModel = MediaItemViewModel(
                            media = media,
                            isFavorite = favorited
                    ),
                    categoryId = categoryId,
                    subtitleFormatter = subtitleFormatter,
                    clickDelegate = mediaClickDelegate,
                    disposable = disposable
            )
        }
    }

    override fun detachView() {
        // clear leaves the composite usable, so the same presenter can be attached and presented
        // again later.
        view = null
        disposable.clear()
    }

    override fun toString(): String {
        return "HomeMediaItemPresenter1{}"
    }
}
