/*
 * Emits a category picker into a lazy list: one full-width tappable row per category string, with
 * a divider after every row except the last, then a 1 dp spacer item. The selected category comes
 * from the constructor and is drawn in red with its own text style and a check icon, while the
 * other rows use black_30. Tapping a row passes its string to onCategorySelected. The class keeps
 * no state, so a new selection only shows once it is rebuilt with a new selectedCategory.
 */
package com.weltatix.companion.pages.news.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.weltatix.companion.R
import com.weltatix.companion.assets.black_30
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.red
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.extensions.noRippleClickable
import com.weltatix.companion.pages.components.icons.CompanionIcon

private class CategorySelectionLazyListContent(
    private val categories: List<String>,
    private val selectedCategory: String,
    private val onCategorySelected: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.items(
            count = categories.size,
        ) { index ->
            val category = categories[index]
            // Plain string equality, so if a category string appears twice, every copy is marked
            // selected.
            val isSelected = category == selectedCategory
            val textStyle = if (isSelected) companionTypography.titleMedium
            else companionTypography.headlineMedium

            // Check icon is sized to match the text's font size
            val iconSize =
                with(LocalDensity.current) { textStyle.fontSize.toPx().toDp() }

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
                )
            ) {
                // The whole padded, full-width row is the tap target, so taps beside the text
                // still select the category.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(CompanionConstants.COMPANION_GRID_PADDING_DP)
                        .noRippleClickable { onCategorySelected(category) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = category,
                        color = if (isSelected) red else black_30,
                        style = textStyle
                    )
                    // Only the selected row gets the icon, and SpaceBetween pushes it to the far
                    // end of the row, away from the text.
                    if (isSelected) CompanionIcon(
                        modifier = Modifier.size(iconSize),
                        icon = R.drawable.ic_check_sheet,
                        tint = red
                    )
                }
            }
            // Matched by value, not by index, so any row whose text equals the last entry gets no
            // divider. For an empty list this block never runs, so last() is never reached.
            if (category != categories.last())
                HorizontalDivider()
        }
        // Added after all category rows, even when the list is empty.
        p1.item {
            Spacer(
                modifier = Modifier.height(1.dp)
            )
        }
    }
}
