/*
 * Keeps the promotions view between attachView and detachView; present hands the media DAO to that
 * view so it can build the rows, and does nothing while no view is attached.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.config.Module

class FeaturedPromosModulePresenter1(private val mediaDao: MediaDao) : Module.Presenter<FeaturedPromosModulePresenter1.PromotionsView> {
    private var view: PromotionsView? = null

    override fun attachView(v: PromotionsView) {
        view = v
    }

    override fun present() {
        view?.showPromotions(mediaDao)
    }

    override fun detachView() {
        view = null
    }

    override fun toString(): String {
        return "HomePromosModulePresenter1{}"
    }

    interface PromotionsView {
        fun showPromotions(mediaDao: MediaDao)
    }
}
