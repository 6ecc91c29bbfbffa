/*
 * Draws one news list row: the article at the index, then a divider between rows. A click on the
 * row sends the article's id and headline to onAbstractClicked. The class is a composable function
 * object over the lazy item scope and the index, so a lazy list can use it as an item body. The
 * scope argument is not used.
 */
package com.weltatix.companion.pages.news.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.weltatix.companion.assets.gray_solid
import com.weltatix.companion.assets.values.unit2
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.model.NewsSummaryArticle
import com.weltatix.companion.model.NewsSummaryData

private class NewsListItemContent(
    val items: List<NewsSummaryArticle>,
    val newsSummary: NewsSummaryData,
    val onAbstractClicked: (String, String) -> Unit
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(ignored: LazyItemScope, index: Int) {
        val article = items[index]
        NewsSummaryItem(
            article = article,
            onClick = NewsItemClickAction(
                onAbstractClicked,
                article
            )
        )
        // The last index comes from newsSummary.abstractList, not from items. With three entries,
        // rows 0 and 1 get a divider and row 2 does not.
        if (index != newsSummary.abstractList.size - 1) {
            HorizontalDivider(
                modifier = Modifier.padding(
                    vertical = CompanionConstants.COMPANION_GRID_PADDING_DP
                ),
                thickness = unit2,
                color = gray_solid
            )
        }
    }
}
