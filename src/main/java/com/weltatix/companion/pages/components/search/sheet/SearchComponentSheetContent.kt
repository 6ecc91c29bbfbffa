/*
 * Shows the body of a search results sheet: a header made of the localized results label and the
 * number of options, then a lazily composed column of rows. Each option that is a MediaInfoUIModel
 * becomes a clickable row whose click passes that same option to onItemClicked, and the function
 * keeps no state of its own.
 */
package com.weltatix.companion.pages.components.search.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.gray_500
import com.weltatix.companion.assets.values.unit20
import com.weltatix.companion.assets.values.unit32
import com.weltatix.companion.assets.values.unit34
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.SearchOption
import com.weltatix.companion.pages.media.presentation.vertical.VerticalMediaListItem

@Composable
internal fun SearchComponentSheetContent(
    searchOptions: List<SearchOption>,
    onItemClicked: ((SearchOption) -> Unit),
) {
    // Resolved each time this composable runs, since the call is not wrapped in remember.
    val resultText = CompanionModule.keyToText(R.string.results)
    // Padding is applied before the size fraction, so the 85 percent is taken of the space left
    // after the horizontal padding.
    Column(
        modifier =
        Modifier
            .padding(horizontal = unit34)
            .fillMaxSize(0.85F),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count is the full list size, so non-media options are counted too, and an empty list
        // shows the label followed by 0.
        Text(
            text = "$resultText ${searchOptions.size}",
            modifier = Modifier.padding(vertical = unit32),
            color = gray_500,
            style = companionTypography.titleSmall,
        )
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(unit20),
        ) {
            // Options of any other type match no branch and compose nothing.
            items(searchOptions) { searchOption ->
                // Only media results are rendered
                when (searchOption) {
                    is MediaInfoUIModel -> {
                        Box(
                            modifier = Modifier.noRippleClickable {
                                onItemClicked(searchOption)
                            }
                        ) {
                            VerticalMediaListItem(searchOption)
                        }
                    }
                }
            }
        }
    }
}
