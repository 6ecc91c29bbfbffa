package com.weltatix.companion.navigation

import com.weltatix.companion.pages.search.SearchContent

/**
 * Forwards each changed search key to SearchContent.onKeyChanged as is.
 */
class CompanionSearchKeyChangedAction(
    private val companionSearchFactory: SearchContent,
) : (String) -> Unit {

    override fun invoke(it: String) {
        companionSearchFactory.onKeyChanged(it)
    }
}
