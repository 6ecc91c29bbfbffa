/*
 * A tab-switch callback that ignores the item and its index and does nothing.
 */
package com.weltatix.companion.pages.home.presentation

import com.weltatix.companion.pages.home.domain.NavigationItem

object IgnoreNavigationItemIndex : (NavigationItem, Int) -> Unit {
    override fun invoke(item: NavigationItem, index: Int) = Unit
}
