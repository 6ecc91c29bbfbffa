package com.weltatix.companion.navigation

import com.weltatix.companion.pages.search.SearchContent

/**
 * Forwards each changed search key to SearchContent.onQueryChanged as is.
 */
class CompanionSearchKeyChangedAction(
    private val companionSearchFactory: SearchContent,
) : (String) -> Unit {

    override fun invoke(it: String) {
        companionSearchFactory.onQueryChanged(it)
    }
}
