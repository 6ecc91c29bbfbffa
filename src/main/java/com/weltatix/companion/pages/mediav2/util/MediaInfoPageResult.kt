/*
 * Holds one page of MediaInfo items, its page numbers and an end flag.
 */
package com.weltatix.companion.pages.mediav2.util

import com.weltatix.companion.network.model.MediaInfo

data class MediaInfoPageResult(
    val infoList: List<MediaInfo>,
    val endOfPage: Boolean,
    val currentPage: Int,
    val nextPage: Int
)
