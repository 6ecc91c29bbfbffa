/*
 * Binds a search string at construction, so that a no-argument click reports it.
 */
package com.weltatix.companion.pages.home.presentation

class SearchClickedAction(
    private val onSearchClicked: (String) -> Unit,
    private val search: String
) : () -> Unit {
    /**
     * With search "jazz", invoke calls onSearchClicked("jazz").
     */
    override fun invoke() = onSearchClicked(search)
}
