/*
 * Pairs an article image URL and caption with an optional Coil fetcher.
 */
package com.weltatix.companion.model

import android.net.Uri
import coil.fetch.Fetcher

data class NewsArticleImage(
    val url: String,
    val caption: String,
    val customFetcher: Fetcher.Factory<Uri>? = null,
)
