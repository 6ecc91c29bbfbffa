package com.weltatix.companion.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * Pops the back stack to the graph's start destination and sets "30006" as the
 * pending tab bar navigation id.
 */
internal class CompanionAudioPopBackAction(
    private val navController: NavHostController,
    private val tabBarPendingNavigationIdDelegate: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // If the graph has no start destination route, this returns early: nothing is popped and
        // the pending tab id is left unchanged.
        val startDestinationRoute = navController.graph.startDestinationRoute ?: return
        // inclusive = false keeps the start destination itself on the back stack.
        navController.popBackStack(startDestinationRoute, inclusive = false)
        tabBarPendingNavigationIdDelegate.value = "30006"
    }
}
