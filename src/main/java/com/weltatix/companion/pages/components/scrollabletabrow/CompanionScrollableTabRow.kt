/*
 * Wraps the Material 3 primary scrollable tab row with a saveable scroll state and scrolls it
 * toward the selected tab whenever the selection or the screen orientation changes. The scroll
 * target assumes every tab is as wide as the screen width divided by tabCount, so callers must
 * pass tabCount for this auto-scroll to run.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.weltatix.companion.pages.components.scrollabletabrow

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.weltatix.companion.assets.blue

import kotlinx.coroutines.launch

@Composable
fun CompanionScrollableTabRow(
	selectedTabIndex: Int,
	modifier: Modifier = Modifier,
	containerColor: Color = TabRowDefaults.primaryContainerColor,
	contentColor: Color = TabRowDefaults.primaryContentColor,
	edgePadding: Dp = TabRowDefaults.ScrollableTabRowEdgeStartPadding,
	indicator: @Composable TabIndicatorScope.() -> Unit = {
		TabRowDefaults.SecondaryIndicator(
			modifier = Modifier.tabIndicatorOffset(selectedTabIndex),
			color = blue,
		)
	},
	divider: @Composable () -> Unit = {},
	tabCount: Int = 0,
	tabs: @Composable () -> Unit
) {
	// Saved with ScrollState.Saver so the scroll offset survives recreation; it starts at 0 the
	// first time.
	val state = rememberSaveable(saver = ScrollState.Saver) {
		ScrollState(0)
	}
	val coroutineScope = rememberCoroutineScope()
	val configuration = LocalConfiguration.current
	val density = LocalDensity.current

	// Scroll to the selected tab when the orientation or the selection changes
	LaunchedEffect(configuration.orientation, selectedTabIndex) {
		coroutineScope.launch {
			// With tabCount left at its default of 0, nothing scrolls, and this check also keeps
			// the next line from dividing by zero.
			if (tabCount > 0) {
				// Integer division: a 400dp screen with 3 tabs gives 133dp, so index 2 targets
				// 266dp, which is then converted to pixels.
				val tabWidth = (configuration.screenWidthDp / tabCount).dp
				val scrollPosition = with(density) {
					(tabWidth * selectedTabIndex).toPx()
				}
				state.animateScrollTo(scrollPosition.toInt())
			}
		}
	}

	// Shares the same state the effect scrolls, so the row and the auto-scroll act on one offset.
	PrimaryScrollableTabRow(
		selectedTabIndex = selectedTabIndex,
		modifier = modifier,
		scrollState = state,
		containerColor = containerColor,
		contentColor = contentColor,
		edgePadding = edgePadding,
		divider = divider,
		indicator = indicator,
		tabs = tabs
	)
}
