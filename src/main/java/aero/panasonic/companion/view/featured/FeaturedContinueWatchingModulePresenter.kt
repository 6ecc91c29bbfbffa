/*
 * Fills a continue-watching view from the playback manager's latest playback. present does nothing
 * unless a view is attached and the latest playback has media. It then sets the media and the
 * progress as a whole percentage.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.view.config.Module

class FeaturedContinueWatchingModulePresenter(private val playbackManager: PlaybackManager): Module.Presenter<FeaturedContinueWatchingModulePresenter.ContinueWatchingView> {
    private var continueWatchingView: ContinueWatchingView? = null
    override fun attachView(v: ContinueWatchingView) {
        continueWatchingView = v
    }

    override fun present() {
        playbackManager.getLatestPlayback().let {playbackProgress ->
            if(playbackProgress != null && playbackProgress.media != null) {
                continueWatchingView?.setMedia(playbackProgress.media)
                // The fraction is scaled and truncated, so 0.427 becomes 42. No range check is
                // done here.
                continueWatchingView?.setProgress((playbackProgress.percentage * 100).toInt())
            }
        }
    }

    override fun detachView() {
        continueWatchingView = null
    }

    override fun toString(): String {
        return "FeaturedContinueWatchingModulePresenter{}"
    }

    interface ContinueWatchingView {
        fun setMedia(media: Media)
        fun setProgress(progress: Int)
    }
}
