/*
 * Holds a single mutable list of search results, shared across the whole process.
 */
package aero.panasonic.companion.model.search

import java.util.ArrayList

object SearchResultsHolder {
    val data = ArrayList<SearchResult>()
}
