/*
 * Builds one Material 3 Tab for each entry of scrollableNavigationItemList, in list order. The tab
 * whose position equals state.tabIndex is marked selected and draws its name in blue. Every other
 * tab draws its name in gray_dark, and all tabs use the headlineSmall style. Clicking a tab hands
 * onTabSwitch the item and its list position.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.weltatix.companion.assets.blue
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.gray_dark
import com.weltatix.companion.pages.home.domain.NavigationItem
import com.weltatix.companion.pages.home.viewmodel.CompanionHomeState

class TabList(
    private val state: CompanionHomeState,
    private val onTabSwitch: (NavigationItem, Int) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The click does not change tabIndex itself. The highlight moves only when a state
        // carrying the new index is passed in. If tabIndex matches no position, no tab shows as
        // selected.
        state.scrollableNavigationItemList.forEachIndexed { index, navigationItem ->
            Tab(
                selected = state.tabIndex == index,
                onClick = { onTabSwitch(navigationItem, index) },
                text = {
                    Text(
                        text = navigationItem.name,
                        color = if (state.tabIndex == index) blue else gray_dark,
                        style = companionTypography.headlineSmall,
                    )
                },
            )
        }
    }
}
