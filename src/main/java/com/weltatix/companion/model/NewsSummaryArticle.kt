/*
 * Holds one news summary item's text fields and an optional Coil fetcher factory for Uri data.
 */
package com.weltatix.companion.model

import android.net.Uri
import coil.fetch.Fetcher

data class NewsSummaryArticle(
    val id: String,
    val url: String,
    val headline: String,
    val imageUrl: String,
    val sourceUrl: String,
    val timestamp: String,
    val customFetcher: Fetcher.Factory<Uri>? = null
)
