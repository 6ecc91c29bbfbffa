/*
 * Declares suspend access to news category summaries and to one article's details, which may be
 * null.
 */
package com.weltatix.companion.network.data.news

import com.weltatix.companion.model.NewsArticleDetails
import com.weltatix.companion.model.NewsSummaryData

interface NewsRepository {
    suspend fun getNewsSummary(): List<NewsSummaryData>
    suspend fun getArticleDetails(articleId: String): NewsArticleDetails?
}
