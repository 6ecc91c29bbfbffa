/*
 * Supplies a featured module that resumes the most recent playback. shouldDisplay decides whether
 * the module appears, createView inflates the card, and the presenter fills the card from the
 * latest playback. The module shows only when a playback exists, has media, is under full
 * completion, and its media detail can still be loaded. The layout class binds its child views
 * after inflation and turns a click on the card into a player launch.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.player.MediaPlayerActivity
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout
import aero.panasonic.companion.view.widget.RemoteImageView
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import io.reactivex.Observable

class FeaturedContinueWatchingModule(private val playbackManager: PlaybackManager, private val mediaDao: MediaDao) : FeaturedModule<FeaturedContinueWatchingModulePresenter, FeaturedContinueWatchingModulePresenter.ContinueWatchingView> {
    override val presenter: FeaturedContinueWatchingModulePresenter = FeaturedContinueWatchingModulePresenter(playbackManager)

    override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> {
        // Completion is a fraction, so 1 means finished. A detail lookup that throws, or that
        // returns null (an error in RxJava 2), yields false instead of an error.
        return playbackManager.getLatestPlayback().let { playback ->
            if (playback?.media != null && playback.percentage < 1) {
                Observable.fromCallable { mediaDao.getMediaDetail(playback.media.mediaUri) }.map { true }.onErrorReturnItem(false)
            } else {
                Observable.just(false)
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun createView(context: Context): FeaturedContinueWatchingModulePresenter.ContinueWatchingView {
        // Inflating with no parent leaves the root's layout params unset. The cast fails if the
        // layout's root is not a ContinueWatchingLayout.
        return LayoutInflater.from(context).inflate(R.layout.pacm_featured_continue_watching, null) as ContinueWatchingLayout
    }

    override fun toString(): String {
        return "HomeContinueWatchingModule{}"
    }

    class ContinueWatchingLayout(context: Context, attrs: AttributeSet) : AspectRatioFrameLayout(context, attrs), FeaturedContinueWatchingModulePresenter.ContinueWatchingView {
        private lateinit var mediaTitle: TextView
        private lateinit var frame: View
        private lateinit var mediaProgress: View
        private lateinit var mediaImage: RemoteImageView

        init {
            tag = "0.75"
        }

        /**
         * Child views are looked up only here, so setMedia or setProgress called before inflation
         * finishes would hit uninitialized lateinit fields.
         */
        override fun onFinishInflate() {
            super.onFinishInflate()
            mediaTitle = findViewById(R.id.mediaTitle)
            frame = findViewById(R.id.frame)
            mediaProgress = findViewById(R.id.mediaProgress)
            mediaImage = findViewById(R.id.mediaImage)
        }

        override fun setMedia(media: Media) {
            mediaTitle.text = media.title
            mediaImage.setImageRequest(media, true)
            frame.setOnClickListener {
                it.context.let { context ->
                    val intent = MediaPlayerActivity.newIntent(context, media.mediaUri, null, false)
                    // newIntent can return null; in that case a short toast replaces the player
                    // launch.
                    if (intent == null) {
                        Toast.makeText(context, R.string.pacm_dev_not_implemented, Toast.LENGTH_SHORT).show()
                    } else {
                        context.startActivity(intent)
                    }
                }
            }
        }

        override fun setProgress(progress: Int) {
            (mediaProgress.layoutParams as LinearLayout.LayoutParams).weight = progress.toFloat()
            mediaProgress.requestLayout()
        }

    }
}
