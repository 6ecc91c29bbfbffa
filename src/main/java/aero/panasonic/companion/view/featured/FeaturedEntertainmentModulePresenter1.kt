/*
 * Loads the featured media list on a background executor and hands it to the attached view on the
 * UI executor. The expected order is attachView, then present, then detachView. The view field is
 * read only when the UI task runs, so a result that arrives after detachView is dropped.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.media.GenericCategory
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.Module

import java.util.concurrent.Executor

class FeaturedEntertainmentModulePresenter1(
    internal val mediaDao: MediaDao,
    internal val categoryId: String?,
    internal val rootCategory: String?,
    private val backgroundExecutor: Executor,
    internal val uiExecutor: UiExecutor
) : Module.Presenter<FeaturedEntertainmentModulePresenter1.EntertainmentView> {
    internal var view: EntertainmentView? = null

    override fun attachView(v: EntertainmentView) {
        this.view = v
    }

    override fun present() {
        backgroundExecutor.execute {
            // When rootCategory is set, the id passed to the view comes from the root category
            // lookup, not from the constructor's categoryId. For example, with rootCategory set
            // and categoryId null, the view receives the looked-up category's id and its media.
            val (categoryId, contentList) = rootCategory?.let {
                val category: GenericCategory = mediaDao.getRootCategory(it)
                val mediaList: List<Media> = mediaDao.getMediaFromRootCategory(it)
                Pair(category.id, mediaList)
            } ?: Pair<String?, List<Media>>(categoryId, mediaDao.getMediaForCategoryId(categoryId!!))
            uiExecutor.execute {
                view?.showEntertainment(contentList, categoryId)
            }
        }
    }

    override fun detachView() {
        this.view = null
    }

    override fun toString(): String {
        return "HomeEntertainmentModulePresenter1{}"
    }

    /**
     * The check runs after the properties above are initialized, so construction fails whenever
     * both strings are null.
     */
    init {
        if (categoryId == null && rootCategory == null) {
            throw IllegalArgumentException("categoryId or root category string required")
        }
    }

    interface EntertainmentView {
        fun showEntertainment(mediaList: List<Media>, categoryId: String?)
    }

}
