/*
 * Holds a header view between attachView and detachView for a featured header module, and declares
 * the view contract that module expects: a click target, an image, and separate movie and live TV
 * header displays.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.Module

import java.util.concurrent.Executor

class FeaturedHeaderModulePresenter1(private val mediaDao: MediaDao,
                                     private val backgroundExecutor: Executor,
                                     internal val foregroundExecutor: Executor) :
        Module.Presenter<FeaturedHeaderModulePresenter1.HeaderModuleView> {
    /**
     * Nullable so that detachView can drop the reference to the view; null means no view is
     * attached.
     */
    private var view: HeaderModuleView? = null

    override fun attachView(v: HeaderModuleView) {
        this.view = v
    }

    override fun present() {
        backgroundExecutor.execute {
            foregroundExecutor.execute {
            }
        }
    }

    override fun detachView() {
        this.view = null
    }

    /**
     * Contract a header view implements; each method receives the Media it should show or act on.
     */
    interface HeaderModuleView {
        fun setOnClick(media: Media)

        fun setImage(media: Media)

        fun displayMovieHeader(media: Media)

        fun displayLiveTVHeader(media: Media)
    }

    override fun toString(): String {
        return "HomeHeaderModulePresenter1{}"
    }
}
