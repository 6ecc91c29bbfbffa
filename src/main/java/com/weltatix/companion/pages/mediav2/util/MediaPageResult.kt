/*
 * Holds one page of UI media items, its page numbers and an end flag.
 */
package com.weltatix.companion.pages.mediav2.util

import com.weltatix.companion.model.MediaInfoUIModel

data class MediaPageResult(
    val itemList: List<MediaInfoUIModel>,
    val currentPage: Int,
    val nextPage: Int,
    val endOfPage: Boolean

)
