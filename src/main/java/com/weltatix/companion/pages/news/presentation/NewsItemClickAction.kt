/*
 * Binds one article to a callback, so that calling it passes the article's id and then its
 * headline.
 */
package com.weltatix.companion.pages.news.presentation

import com.weltatix.companion.model.NewsSummaryArticle

internal class NewsItemClickAction(
    val onAbstractClicked: (String, String) -> Unit,
    val article: NewsSummaryArticle
): () -> Unit{
    override fun invoke() {
        onAbstractClicked(article.id, article.headline)
    }
}
