package com.weltatix.companion.pages.news.presentation

import com.weltatix.companion.model.NewsSummaryArticle

// Reads the item at the index but yields no content type for it.
private class NullItemKey(
    val items: List<NewsSummaryArticle>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, just as the key lookup does.
        items[index]
        return null
    }
}
