/*
 * Marks the pending tab-bar navigation as consumed by setting the shared state back to null.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.MutableState

class ClearTabBarPendingNavigation(
    private val tabBarPendingNavigationState: MutableState<String?>,
) : () -> Unit {

    override fun invoke() {
        tabBarPendingNavigationState.value = null
    }
}
