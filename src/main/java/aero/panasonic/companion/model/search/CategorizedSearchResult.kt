/*
 * Plain data holder for one titled, typed group of search results.
 */
package aero.panasonic.companion.model.search

data class CategorizedSearchResult(val type: Int, val title: String?, val contentType: Int, val data: List<SearchResult> = emptyList())
