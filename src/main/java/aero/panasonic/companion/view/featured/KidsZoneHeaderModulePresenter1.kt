/*
 * Holds an optional media ID for each Kids Zone category and passes the set ones to the view. The
 * setters fill fields before present runs. present then calls the matching display method only for
 * non-null IDs, and does nothing when no view is attached.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.view.config.Module

/**
 * Presents the Kids Zone header's movie, TV and music entries
 */
class KidsZoneHeaderModulePresenter1
    : Module.Presenter<KidsZoneHeaderModulePresenter1.HeaderModuleView> {

    // Null means the category is not displayed, and no method resets a field once it is set.
    private var movieMediaUri: String? = null
    private var tvMediaUri: String? = null
    private var musicMediaUri: String? = null

    private var view: HeaderModuleView? = null

    override fun attachView(v: HeaderModuleView) {
        view = v
    }

    fun setMovieMedia(movieMediaUri: String) {
        this.movieMediaUri = movieMediaUri
    }

    fun setTVMedia(tvMediaUri: String) {
        this.tvMediaUri = tvMediaUri
    }

    fun setMusicMedia(musicMediaUri: String) {
        this.musicMediaUri = musicMediaUri
    }

    // Calls run in fixed order: movies, then TV, then music, and each is skipped if its ID is
    // unset.
    override fun present() {
        movieMediaUri?.let {
            view?.displayMovies(it)
        }

        tvMediaUri?.let {
            view?.displayTV(it)
        }

        musicMediaUri?.let {
            view?.displayMusic(it)
        }
    }

    override fun detachView() {
        view = null
    }

    override fun toString(): String =
        "KidsZoneHeaderModulePresenter1{}"

    interface HeaderModuleView {
        fun displayMovies(mediaUri: String)
        fun displayMusic(mediaUri: String)
        fun displayTV(mediaUri: String)
    }
}
