/*
 * Binds one list item to a MediaView: present sets the title, then routes media items to a full
 * binding and category items to a minimal one. For media it sets subtitle, click listener, image
 * and summary, then subscribes to the item's favorite state and adds those subscriptions to the
 * caller's CompositeDisposable. It also reads playback state on backgroundExecutor and posts the
 * result through uiExecutor. shouldShowOverflow decides, from configuration and the media, whether
 * the overflow for toggling favorites is offered.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.favorites.FavoritesManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.MediaTypeUtils
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.entertainment.MediaViewPresenter.MediaView
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout.AspectRatioType

import android.text.TextUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executor

/**
 * Presenter responsible for binding [android.view.View]s to the [MediaView] they are
 * bound to for rendering categories and media.
 *
 */
class MediaItemPresenter1(
    private val appConfiguration: AppConfiguration,
    private val favoritesConfiguration: FavoritesConfiguration,
    private val playbackManager: PlaybackManager,
    private val backgroundExecutor: Executor,
    private val uiExecutor: UiExecutor,
    private val addFavorite: AddFavorite,
    private val removeFavorite: RemoveFavorite,
    private val isFavorite: IsFavorite
) : MediaViewPresenter {

    /**
     * Present the [viewModel] to the [view]. Handles both categories and media.
     */
    override fun present(
        view: MediaView,
        viewModel: ItemViewModel,
        categoryId: String?,
        subtitleFormatter: MediaSubtitleFormatter,
        clickDelegate: MediaClickDelegate,
        disposable: CompositeDisposable
    ) {
        // The title is set for every subtype before branching, since both paths need it.
        view.setTitle(viewModel.title)

        // Only these two subtypes are handled; any other gets just its title.
        if (viewModel is MediaItemViewModel) {
            presentMediaItem(view, viewModel, categoryId, subtitleFormatter, clickDelegate, disposable)
        } else if (viewModel is CategoryItemViewModel) {
            presentCategoryItem(view, viewModel, categoryId, subtitleFormatter, clickDelegate)
        }
    }

    private fun presentMediaItem(
        view: MediaView,
        viewModel: MediaItemViewModel,
        categoryId: String?,
        subtitleFormatter: MediaSubtitleFormatter,
        clickDelegate: MediaClickDelegate,
        disposable: CompositeDisposable
    ) {
        val media = viewModel.media
        val subtitle = subtitleFormatter.formatMediaSubtitle(media)
        val subtitleDescription = subtitleFormatter.formatMediaSubtitleDescription(media)

        // TextUtils.isEmpty treats null and empty alike, so either hides the subtitle view; the
        // description is used only when a subtitle exists.
        if (TextUtils.isEmpty(subtitle)) {
            view.hideSubtitle()
        } else {
            view.setSubtitle(subtitle, subtitleDescription)
        }

        view.setClickListener(clickDelegate, media, categoryId)

        val ratio = AspectRatioType.getTypeForMedia(media)
        view.setImage(ratio, media, viewModel.isValid)

        // A null summary leaves the summary view untouched.
        media.summary?.let { view.setSummary(it) }

        if (!shouldShowOverflow(media)) {
            view.hideOverflow()
        }

        // Each emission of the favorite state refreshes the badge and rebinds the overflow
        // listener with the new state, so a tap after a change uses the current value; every
        // subscription, including those started by taps, goes into the caller's disposable, so
        // clearing it stops them.
        disposable.add(
            isFavorite(media).defaultSchedulers().subscribeBy(
                onNext = { isFavorite ->
                    view.setFavoriteBadge(isFavorite, media)
                    if (shouldShowOverflow(media)) {
                        view.setOverflowClickListener(media, categoryId, isFavorite) {
                            // The captured state picks the action: favorite items are removed,
                            // others added; each result shows a toast on the main thread, with an
                            // empty title when the media has none.
                            if (isFavorite) {
                                disposable.add(
                                    removeFavorite(media)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            { view.showRemovedFromFavoritesToast(media.title ?: "") },
                                            { view.showFavoriteErrorToast() }
                                        )
                                )
                            } else {
                                // The two add branches differ only in the boolean passed to
                                // addFavorite, which follows isSequenceReorderingEnabled.
                                if (appConfiguration.isSequenceReorderingEnabled) {
                                    disposable.add(
                                        addFavorite(media, true)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                { view.showAddedToFavoritesToast(media.title ?: "") },
                                                { view.showFavoriteErrorToast() }
                                            )
                                    )
                                } else {
                                    disposable.add(
                                        addFavorite(media, false)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                { view.showAddedToFavoritesToast(media.title ?: "") },
                                                { view.showFavoriteErrorToast() }
                                            )
                                    )
                                }
                            }
                        }
                    }
                }
            )
        )

        // Playback queries run on backgroundExecutor, and only the view updates are posted through
        // uiExecutor.
        backgroundExecutor.execute {
            // An item in progress shows its progress and skips the watched and media badges; e.g.
            // a half-played item gets a progress bar, a watched one the watched badge.
            if (playbackManager.isInProgress(media)) {
                val progress = playbackManager.getProgress(media)
                uiExecutor.execute {
                    view.setProgress(progress)
                }
            } else {
                val watched = playbackManager.isWatched(media)
                uiExecutor.execute {
                    // The watched badge takes precedence over the configured media badge; progress
                    // is hidden either way.
                    if (watched) {
                        view.showWatchedBadge()
                    } else if (appConfiguration.showMediaBadge()) {
                        view.setBadge(media)
                    }
                    view.hideProgress()
                }
            }
        }
    }

    /**
     * Categories get no subtitle, an undefined aspect ratio and no overflow.
     */
    private fun presentCategoryItem(
        view: MediaView,
        viewModel: CategoryItemViewModel,
        categoryId: String?,
        subtitleFormatter: MediaSubtitleFormatter,
        clickDelegate: MediaClickDelegate
    ) {
        view.hideSubtitle()
        view.setClickListener(clickDelegate, viewModel.category)
        view.setImage(AspectRatioType.Undefined, viewModel.category)
        view.hideOverflow()
    }

    /**
     * The when branches are checked in order, so inline playback, or video playlists for video
     * media, show the overflow even when shouldSaveChildEpisodes would hide it.
     */
    private fun shouldShowOverflow(media: Media) =
        when {
            appConfiguration.supportsInlinePlayback() -> true
            appConfiguration.supportsVideoPlaylist() && MediaTypeUtils.isVideo(media) -> true
            FavoritesManager.shouldSaveChildEpisodes(media, appConfiguration) -> false
            // With favorite categories configured, the overflow shows only if at least one filter
            // matches the media's class; with none configured and no earlier branch taken, it is
            // hidden.
            favoritesConfiguration.favoriteCategories != null -> {
                val filters = favoritesConfiguration.favoriteCategories
                var matchesCategory = false
                for (category in filters) {
                    if (category.matchesMediaClass(media)) {
                        matchesCategory = true
                        break
                    }
                }
                matchesCategory
            }
            else -> false
        }
}
