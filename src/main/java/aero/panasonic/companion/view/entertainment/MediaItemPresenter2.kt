/*
 * Binds a single list row to either a media item or a category. Both paths set the title, and
 * every item ends with the overflow hidden. Media rows get their click target, subtitle, image,
 * summary and favorite badge synchronously. Playback state is then read on the background
 * executor, and the matching view calls are posted back through the UI executor, so those updates
 * arrive after present returns.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.view.entertainment.MediaViewPresenter.MediaView
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import android.text.TextUtils
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor

class MediaItemPresenter2(
        private val playbackManager: PlaybackManager,
        private val backgroundExecutor: Executor,
        private val uiExecutor: UiExecutor,
        private val appConfiguration: AppConfiguration
) : MediaViewPresenter {

    override fun present(
            view: MediaView,
            viewModel: ItemViewModel,
            categoryId: String?,
            subtitleFormatter: MediaSubtitleFormatter,
            clickDelegate: MediaClickDelegate,
            disposable: CompositeDisposable
    ) {
        view.setTitle(viewModel.title)
        // Any other ItemViewModel subtype receives only the title and the hidden overflow.
        if (viewModel is MediaItemViewModel) {
            presentMediaItem(view, viewModel, categoryId, subtitleFormatter, clickDelegate)
        } else if (viewModel is CategoryItemViewModel) {
            presentCategoryItem(view, viewModel, clickDelegate)
        }

        view.hideOverflow()
    }

    private fun presentMediaItem(
            view: MediaView,
            viewModel: MediaItemViewModel,
            categoryId: String?,
            subtitleFormatter: MediaSubtitleFormatter,
            clickDelegate: MediaClickDelegate
    ) {
        val media = viewModel.media

        view.setClickListener(clickDelegate, media, categoryId)

        val subtitle = subtitleFormatter.formatMediaSubtitle(media)
        val subtitleDescription = subtitleFormatter.formatMediaSubtitleDescription(media)
        // TextUtils.isEmpty is true for both null and "". In that case the subtitle is hidden and
        // the description is never shown, because it is only passed alongside a non-empty
        // subtitle.
        if (TextUtils.isEmpty(subtitle)) {
            view.hideSubtitle()
        } else {
            view.setSubtitle(subtitle, subtitleDescription)
        }

        val aspectRatioType = AspectRatioFrameLayout.AspectRatioType.getTypeForMedia(media)
        // With no images, setImage is skipped, so the view keeps whatever image it already held.
        if (!media.images.isEmpty()) {
            view.setImage(aspectRatioType, media, viewModel.isValid)
        }

        // A null summary skips setSummary and leaves the previous text in place.
        media.summary?.let { view.setSummary(it) }
        view.setFavoriteBadge(viewModel.isFavorite, media)

        // Exactly one branch runs. An in-progress item gets setProgress only, and its watched
        // state is never checked. Any other item gets the watched badge or the optional media
        // badge, followed by hideProgress.
        backgroundExecutor.execute {
            if (playbackManager.isInProgress(media)) {
                val progress = playbackManager.getProgress(media)
                uiExecutor.execute {
                    view.setProgress(progress)
                }
            } else {
                val isWatched = playbackManager.isWatched(media)
                uiExecutor.execute {
                    if (isWatched) {
                        view.showWatchedBadge()
                    } else if (appConfiguration.showMediaBadge()) {
                        view.setBadge(media)
                    }
                    view.hideProgress()
                }
            }
        }
    }

    private fun presentCategoryItem(
            view: MediaView,
            viewModel: CategoryItemViewModel,
            clickDelegate: MediaClickDelegate
    ) {
        view.hideSubtitle()
        view.setClickListener(clickDelegate, viewModel.category)
        view.setImage(AspectRatioFrameLayout.AspectRatioType.Undefined, viewModel.category)
    }
}
