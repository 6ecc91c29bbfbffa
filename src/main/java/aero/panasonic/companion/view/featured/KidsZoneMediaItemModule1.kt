/*
 * Wraps one kids zone media item as a featured module. It pairs a KidsZoneMediaItemPresenter1,
 * built from the constructor arguments, with a view inflated from the media item layout. The
 * caller gets the presenter from the property and the view from createView; the two are not linked
 * here.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.entertainment.MediaItemView1
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaViewPresenter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import java.util.concurrent.Executor

class KidsZoneMediaItemModule1(
    media: Media,
    categoryId: String,
    // [PlaybackManager] instance.
    playbackManager: PlaybackManager,
    backgroundExecutor: Executor,
    uiExecutor: UiExecutor,
    appConfiguration: AppConfiguration,
    mediaLauncher: MediaLauncher,
    isFavorite: IsFavorite
) : FeaturedModule<KidsZoneMediaItemPresenter1, MediaViewPresenter.MediaView> {

    /**
     * This is created once, when the module is constructed, and calling createView again does not
     * recreate it.
     */
    override val presenter = KidsZoneMediaItemPresenter1(
        media, categoryId, playbackManager, backgroundExecutor, uiExecutor,
        appConfiguration, mediaLauncher, isFavorite
    )

    @SuppressLint("InflateParams")
    override fun createView(context: Context): MediaViewPresenter.MediaView {
        // The layout is inflated with a null parent, so no layout params come from a container.
        // The cast throws ClassCastException if the layout root is not a MediaItemView1. The
        // overflow icon is rebuilt as a tinted vector drawable on every call.
        return (LayoutInflater.from(context).inflate(R.layout.pacm_media_item_1, null) as MediaItemView1).apply {
            (findViewById<View>(R.id.overflow) as ImageView).setImageDrawable(
                VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_overflow, R.color.pacm_black_54)
            )
        }
    }

    override fun toString() = "KidsZoneMediaItemModule1{}"
}
