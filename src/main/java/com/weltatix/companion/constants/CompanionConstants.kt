/*
 * Holds app-wide paging, padding, text-format and timing constants, and the padding values reuse
 * shared dimension units.
 */
package com.weltatix.companion.constants

import com.weltatix.companion.assets.values.unit15
import com.weltatix.companion.assets.values.unit150
import com.weltatix.companion.assets.values.unit30

object CompanionConstants {
    const val MEDIA_INFO_PAGE_LIMIT = 20
    val COMPANION_GRID_PADDING_DP = unit30
    val COMPANION_BOTTOM_GRID_PADDING_DP = unit150
    val COMPANION_GRID_SPLIT_PADDING_DP = unit15
    /**
     * Formats a rating with one decimal place, so 7.84 becomes "7.8/10".
     */
    const val COMPANION_STR_FORMAT_WITH_RATING = "%.1f/10"
    const val NOT_APPLICABLE = "N/A"
    const val COMPANION_SLIDER_THRESHOLD_MILLIS = 3000L

    const val USE_FETCH_POSTER_VERSION_2 = true
}
