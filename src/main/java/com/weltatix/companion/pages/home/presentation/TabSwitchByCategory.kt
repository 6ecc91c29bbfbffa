/*
 * Turns a category string into the same item-and-index call that a tab click makes, so tab changes
 * can also come from outside the tab row.
 */
package com.weltatix.companion.pages.home.presentation

import com.weltatix.companion.pages.home.domain.NavigationItem
import com.weltatix.companion.pages.home.viewmodel.CompanionHomeState

// Switches to the tab whose root category matches the given one, if any
class TabSwitchByCategory(
    private val state: CompanionHomeState,
    private val onTabSwitch: (NavigationItem, Int) -> Unit
) : (String?) -> Unit {
    override fun invoke(category: String?) {
        // indexOfFirst returns -1 when nothing matches. With duplicates, the first match wins: for
        // root categories ["x", "y", "y"], the category "y" gives index 1.
        val index =
            state.scrollableNavigationItemList.indexOfFirst { it.rootCategory == category }
        // When no item matches, onTabSwitch is never called. A null category matches only an item
        // whose rootCategory equals null.
        if (index >= 0) {
            onTabSwitch(
                state.scrollableNavigationItemList[index],
                index
            )
        }
    }
}
