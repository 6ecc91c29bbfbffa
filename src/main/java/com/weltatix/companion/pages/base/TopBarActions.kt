/*
 * Fills a top bar's action row. A screen's own actions are rendered when it supplies them.
 * Otherwise a pairing icon is shown, and its unpair, navigate-to-pair and service-info callbacks
 * are built from the view model, navigation objects, coroutine scope and dialog state passed in.
 */
package com.weltatix.companion.pages.base

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.weltatix.companion.CompanionRootState
import com.weltatix.companion.CompanionRootViewModel
import com.weltatix.companion.navigation.CompanionNavigationHelper
import com.weltatix.companion.network.model.ServiceInfoResult
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.topbar.TopBarState
import kotlinx.coroutines.CoroutineScope

@Composable
fun RowScope.TopBarActions(
    topBarState: TopBarState,
    context: Context,
    rootState: CompanionRootState,
    dialogState: MutableState<CompanionDialogEvent>,
    rootViewModel: CompanionRootViewModel,
    navController: NavHostController,
    navigationHelper: CompanionNavigationHelper,
    scope: CoroutineScope,
    serviceInfoDialog: MutableState<ServiceInfoResult?>
) {
    // Screens without their own actions get the pairing icon
    topBarState.actions?.invoke(this) ?: run {
        // These callback objects are created anew on each recomposition of this branch. The
        // service-info callback writes its fetched result into serviceInfoDialog, the state the
        // caller passed in.
        PairIconAction(
            context = context,
            connectionState = rootState.connectionState,
            dialogState = dialogState,
            onUnpairClicked = UnpairClickAction(rootViewModel),
            onNavigateToPairScreen = NavigateToPairScreen(navController, navigationHelper),
            onShowServiceInfoDialog = ServiceInfoAction(scope, rootViewModel, serviceInfoDialog)
        )
    }
}
