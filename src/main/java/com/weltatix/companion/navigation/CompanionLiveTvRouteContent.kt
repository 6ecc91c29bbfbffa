/*
 * Wraps the live TV screen as a route body: an instance holds the root state and one shared dialog
 * state, and each invoke renders CompanionLiveTvScreen with them.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.weltatix.companion.CompanionRootState
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.livetv.presentation.CompanionLiveTvScreen

class CompanionLiveTvRouteContent(
    private val rootState: CompanionRootState,
    private val dialogState: MutableState<CompanionDialogEvent>
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // The dialog state goes in as the MutableState itself rather than its value, so the screen
        // and other holders share one dialog slot.
        CompanionLiveTvScreen(
            connectionState = rootState.connectionState,
            dialogState = dialogState
        )
    }
}
