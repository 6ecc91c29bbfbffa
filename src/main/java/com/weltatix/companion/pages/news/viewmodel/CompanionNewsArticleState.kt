/*
 * Holds the article screen's loading flag and its details, which stay null until a fetch succeeds.
 */
package com.weltatix.companion.pages.news.viewmodel

import com.weltatix.companion.model.NewsArticleDetails

data class CompanionNewsArticleState(
    val isLoading: Boolean = false,
    val details: NewsArticleDetails? = null
)
