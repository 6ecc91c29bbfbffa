/*
 * Adapts a key function over (index, item) into the index-only key lambda a lazy list expects.
 */
package com.weltatix.companion.pages.home.presentation

import com.weltatix.companion.pages.home.domain.NavigationItem

internal class CategoryItemKey(
    private val key: (Int, NavigationItem) -> Any,
    private val items: List<NavigationItem>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
