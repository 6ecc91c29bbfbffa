/*
 * Wraps a key function of index and article as a lookup by index alone, taking the article from
 * items.
 */
package com.weltatix.companion.pages.news.presentation

import com.weltatix.companion.model.NewsSummaryArticle

private class ItemKeyLookup(
    val key: (Int, NewsSummaryArticle) -> Any,
    val items: List<NewsSummaryArticle>
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
