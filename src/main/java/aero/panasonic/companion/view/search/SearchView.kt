package aero.panasonic.companion.view.search

import aero.panasonic.companion.model.search.SearchResult
import io.reactivex.Observable

/**
 * *View*-side interface used by [SearchActivity]s to render/respond to [SearchPresenter] output.
 */
interface SearchView {
  /**
   * Emits filter change requests in the form of queries.
   */
  val query: Observable<String>

  /**
   * Renders a filtered collection of [SearchResult]s.
   */
  fun showResults(results: List<SearchResult>)

  /**
   * Renders an empty state for the given query.
   */
  fun showEmpty(query: String)

  /**
   * Communicates a problem with adding or removing a Favorite.
   */
  fun showFavoritesError()
}
