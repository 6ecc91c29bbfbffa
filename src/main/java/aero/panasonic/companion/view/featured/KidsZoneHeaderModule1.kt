/*
 * Decides whether the Kids Zone header appears, based on whether three media categories have
 * content. shouldDisplay queries mediaDao once per category ID. It records each non-empty category
 * on the shared presenter and emits true if at least one has media. The presenter only shows
 * categories whose IDs were set, so this emission must happen before the presenter's present for
 * entries to appear.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.FeaturedModule

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.Executor

/**
 * The logic for displaying the Kids Zone header
 */
class KidsZoneHeaderModule1(private val backgroundExecutor: Executor,
                            private val foregroundExecutor: Executor,
                            private val mediaDao: MediaDao,
                            private val movieId: String = DEFAULT_MOVIE_MEDIA_URI,
                            private val tvId: String = DEFAULT_TV_MEDIA_URI,
                            private val musicId: String = DEFAULT_MUSIC_MEDIA_URI) :
    FeaturedModule<KidsZoneHeaderModulePresenter1, KidsZoneHeaderModulePresenter1.HeaderModuleView> {

    companion object {
        const val DEFAULT_MOVIE_MEDIA_URI = "1206"
        const val DEFAULT_TV_MEDIA_URI = "1207"
        const val DEFAULT_MUSIC_MEDIA_URI = "1208"
    }

    /**
     * Single instance shared with the view side; shouldDisplay writes category IDs into it.
     */
    override val presenter = KidsZoneHeaderModulePresenter1()

    override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> {
        // combineLatest emits once every source has emitted. Each source emits one value, so this
        // yields one Triple. For example, an empty movie category with TV and music content sets
        // the TV and music IDs and emits true.
        return Observables.combineLatest(
            hasMedia(movieId),
            hasMedia(tvId),
            hasMedia(musicId)
        ).doOnNext {
            // IDs are only ever set, never cleared, so a category that later comes back empty
            // keeps its earlier ID.
            if (it.first) presenter.setMovieMedia(movieId)
            if (it.second) presenter.setTVMedia(tvId)
            if (it.third) presenter.setMusicMedia(musicId)
        }.map { it.first || it.second || it.third }
    }

    private fun hasMedia(categoryId: String): Observable<Boolean> {
        // The DAO query runs at subscription time on the subscribing thread, because no scheduler
        // is applied here.
        return Observable.fromCallable {
            mediaDao.getMediaForCategoryId(categoryId)
        }.map { it.isNotEmpty() }
    }

    @SuppressLint("InflateParams")
    override fun createView(context: Context): KidsZoneHeaderModulePresenter1.HeaderModuleView {
        // Inflated without a parent. The cast throws ClassCastException if the layout's root is
        // not a KidsZoneHeaderView1.
        return LayoutInflater.from(context)
            .inflate(R.layout.pacm_activity_kidszone_module, null, false) as KidsZoneHeaderView1
    }

    override fun toString(): String =
        "KidsZoneHeaderModule1{}"
}
