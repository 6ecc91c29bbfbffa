/*
 * Draws one media result in the search list as a vertical media row.
 */
package com.weltatix.companion.pages.search

import androidx.compose.runtime.Composable
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.SearchOption
import com.weltatix.companion.pages.media.presentation.vertical.VerticalMediaListItem

@Composable
internal fun MediaSearchItem(searchItem: SearchOption) {
    // Safe cast: an option that is not a MediaInfoUIModel becomes null and draws nothing instead
    // of throwing.
    val itemAsMedia = searchItem as? MediaInfoUIModel

    itemAsMedia?.let { media ->
        VerticalMediaListItem(mediaInfo = media)
    }
}
