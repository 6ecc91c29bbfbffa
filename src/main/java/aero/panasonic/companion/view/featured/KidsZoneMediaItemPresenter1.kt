/*
 * Presents one kids zone media item. It first looks up whether the item is a favorite, then hands
 * the item, that flag, the category id and kids zone click handling to a shared
 * MediaItemPresenter2. attachView must come before present for anything to show, because a result
 * that arrives with no view attached is dropped. One CompositeDisposable holds the favorite lookup
 * and anything the delegate adds to it, so detachView cancels both.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.MediaItemPresenter2
import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaViewPresenter
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter

import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.Executor

/**
 * Class designed for displaying a kids zone media item.
 */
class KidsZoneMediaItemPresenter1(
    private val media: Media,
    private val categoryId: String,
    // [PlaybackManager] instance.
    playbackManager: PlaybackManager,
    backgroundExecutor: Executor,
    uiExecutor: UiExecutor,
    appConfiguration: AppConfiguration,
    mediaLauncher: MediaLauncher,
    private val isFavorite: IsFavorite
) : Module.Presenter<MediaViewPresenter.MediaView> {

    private var view: MediaViewPresenter.MediaView? = null

    private val presenterDelegate = MediaItemPresenter2(
        playbackManager, backgroundExecutor, uiExecutor, appConfiguration
    )
    private val subtitleFormatter = DefaultMediaSubtitleFormatter()
    // implementation class that will be executed upon click
    private val mediaClickDelegate = DefaultMediaClickDelegate(MediaDetailPresenter.Type.KIDS_ZONE, mediaLauncher)
    // disposables associated with media item setup
    private val disposable = CompositeDisposable()

    /**
     * Attach the [MediaViewPresenter.MediaView] instance that will display data.
     */
    override fun attachView(v: MediaViewPresenter.MediaView) {
        view = v
    }

    override fun present() {
        // A failed favorite lookup is shown as not favorited instead of ending in an error. Each
        // call adds a new subscription, so calling present twice without detaching runs the
        // delegate twice.
        disposable.add(isFavorite(media).onErrorReturnItem(false).defaultSchedulers().subscribe { favorited ->
            showMediaItem(favorited)
        })
    }

    private fun showMediaItem(favorited: Boolean) {
        // The view is checked when the result arrives, so a view detached while the lookup was
        // pending gets nothing.
        view?.let {
            presenterDelegate.present(
                it, MediaItemViewModel(media, favorited),
                categoryId, subtitleFormatter, mediaClickDelegate, disposable
            )
        }
    }

    /**
     * Detach the [MediaViewPresenter.MediaView] instance from this presenter.
     */
    override fun detachView() {
        view = null
        // Unlike dispose, clear leaves the container usable, so present can run again after a
        // later attachView.
        disposable.clear()
    }

    override fun toString() = "KidsZoneMediaItemPresenter1{}"
}
