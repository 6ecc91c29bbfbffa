/*
 * Builds the list of supported search types from the media class of each search filter, in input
 * order.
 */
package aero.panasonic.companion.view.config

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.view.search.SearchFilter

class SearchConfiguration(searchCategories: List<SearchFilter>) {

    /**
     * Duplicates are kept, and an empty filter list leaves this list empty.
     */
    val supportedSearchTypes = ArrayList<Class<out Media>>()

    init {
        searchCategories.forEach {
            supportedSearchTypes.add(it.clazz)
        }
    }
}
