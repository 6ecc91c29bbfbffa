/*
 * Builds a featured module that shows a single media item. It forwards every dependency into a
 * FeaturedMediaItemPresenter1 and inflates the matching item layout as the MediaView. The module
 * holds only these two pieces. Favorite lookup and binding are the presenter's job once a view is
 * attached to it.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.entertainment.MediaItemView1
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaViewPresenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import java.util.concurrent.Executor

class FeaturedMediaItemModule1(media: Media,
                               categoryId: String,
                               appConfiguration: AppConfiguration,
                               favoritesConfiguration: FavoritesConfiguration,
                               playbackManager: PlaybackManager,
                               backgroundExecutor: Executor,
                               uiExecutor: UiExecutor,
                               mediaLauncher: MediaLauncher,
                               isFavorite: IsFavorite,
                               addFavorite: AddFavorite,
                               removeFavorite: RemoveFavorite) : FeaturedModule<FeaturedMediaItemPresenter1, MediaViewPresenter.MediaView> {
    /**
     * Created once per module instance, so the presenter and its subscriptions live as long as the
     * module does; every constructor argument is passed through unchanged.
     */
    override val presenter = FeaturedMediaItemPresenter1(
            media = media,
            categoryId = categoryId,
            appConfiguration = appConfiguration,
            favoritesConfiguration = favoritesConfiguration,
            playbackManager = playbackManager,
            backgroundExecutor = backgroundExecutor,
            uiExecutor = uiExecutor,
            mediaLauncher = mediaLauncher,
            isFavorite = isFavorite,
            addFavorite = addFavorite,
            removeFavorite = removeFavorite
    )

    /**
     * Inflating with a null parent means the layout root's own layout parameters are not applied,
     * and the lint warning for that is suppressed here; sizing is left to whatever container adds
     * the view.
     */
    @SuppressLint("InflateParams")
    override fun createView(context: Context): MediaViewPresenter.MediaView {
        // The cast requires the layout's root to be a MediaItemView1; any other root type makes
        // this throw a ClassCastException.
        val view = LayoutInflater.from(context).inflate(R.layout.pacm_featured_media_item_1, null) as MediaItemView1

        // The overflow icon is built in code from a vector drawable, tinted with a color resource.
        view.findViewById<ImageView>(R.id.overflow).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_overflow, R.color.pacm_black_54)
        )

        return view
    }

    override fun toString(): String {
        return "HomeMediaItemModule1{}"
    }
}
