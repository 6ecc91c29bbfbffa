/*
 * Outcome of one search query, each carrying that query so the view can render an empty state for
 * it; only Success carries results.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.model.search.SearchResult

internal sealed class SearchState(
  open val query: String
) {
  data class Success(
    override val query: String,
    val results: List<SearchResult>
  ) : SearchState(query)

  data class Error(
    override val query: String
  ) : SearchState(query)

  data class Empty(
    override val query: String
  ) : SearchState(query)
}
