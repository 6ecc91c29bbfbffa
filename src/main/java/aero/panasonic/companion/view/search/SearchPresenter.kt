/*
 * Turns the query stream of an attached SearchView into rendered search results and forwards
 * favorite add and remove requests from result rows. The view reference and a CompositeDisposable
 * are the shared state, and calls must run in order: attach, then present, then detach. Each query
 * is mapped to a SearchState off the main thread. switchMap drops a lookup still in flight when a
 * newer query arrives. States are delivered on the Android main thread, where a Success shows
 * results and both Error and Empty show the empty state.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.search.GetSearchResults
import aero.panasonic.companion.model.search.SearchResult
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.util.exhaustive
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Component that assists [SearchActivity]s in communicating with the [SearchView].
 */
class SearchPresenter(
  private val getSearchResults: GetSearchResults,
  private val backgroundScheduler: Scheduler,
  private val addFavorite: AddFavorite,
  private val removeFavorite: RemoveFavorite,
  private val appConfiguration: AppConfiguration
) {

  private var view: SearchView? = null
  /**
   * Holds every subscription this presenter makes so that detach can end them all at once; clear,
   * unlike dispose, leaves the container usable for a later present call.
   */
  private val disposable = CompositeDisposable()

  /**
   * Stores a reference to the given [SearchView].
   */
  fun attach(view: SearchView) {
    this.view = view
  }

  /**
   * Drops the stored [SearchView] and clears pending subscriptions.
   */
  fun detach() {
    view = null
    disposable.clear()
  }

  /**
   * Processes [SearchView.query] and translates each result into an appropriate [SearchState]
   * for the [SearchView] to render.
   */
  fun present() {
    // Does nothing unless attach ran first; the subscriber re-reads this.view rather than the
    // captured view, so states arriving after detach are dropped.
    view?.let { view ->
      disposable.add(
        view.query
          .switchMap { query ->
            queryToState(query)
          }
          .subscribeOn(backgroundScheduler)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeBy { state ->
            when (state) {
              is SearchState.Success -> this.view?.showResults(state.results)
              is SearchState.Error -> this.view?.showEmpty(state.query)
              is SearchState.Empty -> this.view?.showEmpty(state.query)
            }.exhaustive
          }
      )
    }
  }

  fun removeFavorite(searchResult: SearchResult) {
    disposable.add(
      removeFavorite(searchResult.media).defaultSchedulers()
        .subscribe(
          {},
          {
            view?.showFavoritesError()
          }
        )
    )
  }

  fun addFavorite(searchResult: SearchResult) {
    // Both branches differ only in the boolean passed to addFavorite, which follows
    // isSequenceReorderingEnabled; a failure in either shows the favorites error on the view, if
    // attached.
    if (appConfiguration.isSequenceReorderingEnabled) {
      disposable.add(
        this.addFavorite.invoke(searchResult.media, true).defaultSchedulers()
          .subscribe(
            {},
            {
              view?.showFavoritesError()
            }
          )
      )
    } else {
      disposable.add(
        this.addFavorite.invoke(searchResult.media, false).defaultSchedulers()
          .subscribe(
            {},
            {
              view?.showFavoritesError()
            }
          )
      )
    }
  }

  private fun queryToState(query: String): Observable<SearchState> =
    when {
      // Example: "ab" fetches results sorted by media title, "" emits Empty, and "a" emits
      // nothing, so the last rendered state stays; a failed lookup becomes Error so the outer
      // query stream keeps running.
      query.length >= 2 -> {
        getSearchResults(query)
          .map { results ->
            resultsToState(query, results.sortedBy { it.media.title })
          }
          .onErrorReturnItem(SearchState.Error(query))
      }
      query.isEmpty() -> {
        Observable.just(SearchState.Empty(query))
      }
      else -> {
        Observable.empty()
      }
    }

  private fun resultsToState(query: String, results: List<SearchResult>) =
    when {
      results.isEmpty() -> SearchState.Empty(query)
      else -> SearchState.Success(query, results)
    }
}
