/*
 * Loads a bundle's child media on the background executor, then hands the list to the attached
 * view on the UI executor, after first showing a loading state. Attach a view before present;
 * detach nulls the view, so results that arrive later are dropped.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.media.MediaBundle
import aero.panasonic.companion.model.media.dao.MediaDao
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor

class IncludedTitlesPresenter(private val mediaDao: MediaDao,
                              private val backgroundExecutor: Executor,
                              private val uiExecutor: UiExecutor) {

    private var view: IncludedTitlesView? = null
    private val disposable = CompositeDisposable()

    fun attach(view: IncludedTitlesView) {
        this.view = view
    }

    fun detach() {
        view = null
        disposable.clear()
    }

    fun present(bundle: MediaBundle, categoryId: String?) {
        view?.showLoading()
        backgroundExecutor.execute {
            // Runs on the background thread, so a slow lookup does not block the UI.
            val includedTitles = mediaDao.getChildMedia(bundle.mediaUri)
            uiExecutor.execute {
                // The view is read again here, not captured earlier, so a detach during the load
                // means nothing is shown.
                view?.showIncludedTitles(includedTitles, categoryId)
            }
        }
    }

}
