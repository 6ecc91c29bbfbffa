/*
 * Lets the pair screen serve as a navigation destination. The class is itself a composable
 * function of a back stack entry, so it can be passed where a destination's content lambda is
 * expected, and it forwards the shared dialog state and the top bar and back callbacks to
 * CompanionPairScreen.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.pair.presentation.CompanionPairScreen

internal class CompanionPairEntry(
    private val dialogState: MutableState<CompanionDialogEvent>,
    private val onTopBarLaunched: (TopBarState) -> Unit,
    private val onBackPressed: () -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override operator fun invoke(backStackEntry: NavBackStackEntry) {

        // The back stack entry is not read here, so the screen gets only the values captured when
        // this entry was built.
        CompanionPairScreen(
            onTopBarLaunched = onTopBarLaunched,
            onBackPressed = onBackPressed,
            dialogState = dialogState
        )

    }
}
