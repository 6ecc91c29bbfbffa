/*
 * Loads the favorites of one category and drives a FavoritesListView through loading, list and
 * empty states. attach stores the view, present shows loading and subscribes to the category's
 * favorites, turning each emitted list into MediaItemViewModel items, and detach drops the view
 * and cancels the subscriptions. Every view call is null-safe, so results that arrive after detach
 * are dropped.
 */
package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.domain.favorites.Favorite
import aero.panasonic.companion.domain.favorites.GetFavoritesForCategory
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import aero.panasonic.companion.view.stringresolver.StringResolver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.slf4j.LoggerFactory

class FavoritesListPresenter(private val getFavoritesForCategory: GetFavoritesForCategory,
                             private val stringResolver: StringResolver) {

    companion object {

        private val LOG = LoggerFactory.getLogger(FavoritesListPresenter::class.java)
    }

    private var view: FavoritesListView? = null
    /**
     * Holds every subscription started by present; clear in detach disposes them but, unlike
     * dispose, still lets the presenter subscribe again after a later attach.
     */
    private val disposable = CompositeDisposable()

    fun attach(view: FavoritesListView) {
        this.view = view
    }

    fun detach() {
        this.view = null
        this.disposable.clear()
    }

    /**
     * Each call adds a further subscription to the same container, and earlier ones keep running
     * until detach.
     */
    fun present(category: FavoritesConfiguration.FavoritesCategory) {
        view?.showLoading()

        disposable += getFavoritesForCategory(category)
                .map { it.toViewModels() }
                .defaultSchedulers()
                .subscribeBy(
                        onError = {
                            handleError(it, category)
                        },
                        onNext = {
                            handleSuccess(it, category)
                        })

    }

    /**
     * Passes true as the second argument for every item and carries over each favorite's valid
     * flag.
     */
    private fun List<Favorite>.toViewModels() = map { MediaItemViewModel(it.media, true, it.valid) }

    /**
     * An empty list shows the empty state with the category title passed unchanged, whereas the
     * error path resolves the title to text first.
     */
    private fun handleSuccess(viewModels: List<MediaItemViewModel>, category: FavoritesConfiguration.FavoritesCategory) {
        if (viewModels.isEmpty()) {
            view?.showEmpty(category.title)
        } else {
            view?.showFavorites(viewModels)
        }
    }

    private fun handleError(e: Throwable, category: FavoritesConfiguration.FavoritesCategory) {
        LOG.error("Error getting favorites", e)
        view?.showEmpty(stringResolver.resolve(category.title))
    }
}
