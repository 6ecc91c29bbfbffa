package com.weltatix.companion.pages.home.presentation

import com.weltatix.companion.pages.home.domain.NavigationItem

internal class CategoryItemContentType(
    private val items: List<NavigationItem>
) : (Int) -> Any? {

    // Items share the default (null) content type
    override fun invoke(index: Int): Any? {
        // Read only for its bounds check; an out-of-range index throws.
        items[index]
        return null
    }
}
