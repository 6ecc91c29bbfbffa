/*
 * Defines the contract between a row presenter and its view. MediaView lists the display and toast
 * operations a row supports, with separate overloads for media and category content. present
 * receives an ItemViewModel together with the category id, subtitle formatter, click delegate and
 * a CompositeDisposable supplied by the caller. MediaItemPresenter2 implements present by
 * branching on the view model type and calling these MediaView methods.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.model.media.GenericCategory
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import io.reactivex.disposables.CompositeDisposable

interface MediaViewPresenter {

    interface MediaView {
        fun setTitle(title: String)

        fun setSubtitle(subtitle: CharSequence, subtitleDescription: CharSequence)

        fun hideSubtitle()

        fun setSummary(summary: String)

        fun setClickListener(clickDelegate: MediaClickDelegate, media: Media, categoryId: String?)

        /**
         * Unlike the media overload, the category click listener takes no categoryId.
         */
        fun setClickListener(clickDelegate: MediaClickDelegate, category: GenericCategory)

        fun setImage(aspectRatio: AspectRatioFrameLayout.AspectRatioType, media: Media, isValid: Boolean)

        fun setImage(aspectRatio: AspectRatioFrameLayout.AspectRatioType, category: GenericCategory)

        fun setBadge(media: Media)

        fun setProgress(progress: Int)

        fun hideProgress()

        fun showWatchedBadge()

        fun setFavoriteBadge(favorited: Boolean, media: Media)

        fun hideOverflow()

        /**
         * Receives the item's current favorite state plus a no-argument callback for the favorites
         * action.
         */
        fun setOverflowClickListener(
                media: Media,
                categoryId: String?,
                isFavorite: Boolean,
                favoritesClickListener: () -> Unit
        )

        fun showAddedToFavoritesToast(title: String)

        fun showRemovedFromFavoritesToast(title: String)

        fun showFavoriteErrorToast()
    }

    /**
     * The caller owns the CompositeDisposable, so its lifetime is decided outside the presenter.
     */
    fun present(
            view: MediaView,
            viewModel: ItemViewModel,
            categoryId: String?,
            subtitleFormatter: MediaSubtitleFormatter,
            clickDelegate: MediaClickDelegate,
            disposable: CompositeDisposable
    )
}
