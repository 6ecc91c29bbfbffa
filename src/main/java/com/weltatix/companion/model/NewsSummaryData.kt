/*
 * Pairs an id, name and feedType with a list of NewsSummaryArticle items.
 */
package com.weltatix.companion.model

data class NewsSummaryData(
    val id: String,
    val name: String,
    val feedType: String,
    val abstractList: List<NewsSummaryArticle>
)
