/*
 * Carries one news article's text fields and its images, with every field required.
 */
package com.weltatix.companion.model

data class NewsArticleDetails(
    val id: String,
    val body: String,
    val headline: String,
    val timestamp: String,
    val byLine: String,
    val images: List<NewsArticleImage>,
)
