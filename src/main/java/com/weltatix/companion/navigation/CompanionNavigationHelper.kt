/*
 * Drops navigation requests while one is in progress: requestNavigation sets a flag and builds
 * NavOptions, then navigate calls the NavController and hands clearing the flag to debounce with
 * NAVIGATION_DELAY.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.weltatix.companion.utils.Debounce
import kotlinx.coroutines.Dispatchers

class CompanionNavigationHelper(
    private val navController: NavController,
    private val debounce: Debounce = Debounce(Dispatchers.Main)
) {
    private var isNavigating = false

    fun requestNavigation(
        route: String,
        popUpTo: String? = null,
        popUpInclusive: Boolean = false,
        launchSingleTop: Boolean = false,
    ) {
        // A second call before the flag is cleared is ignored, not queued.
        if (isNavigating) return
        isNavigating = true

        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(launchSingleTop).apply {
                // popUpInclusive only matters when popUpTo is non-null.
                popUpTo?.let { setPopUpTo(it, popUpInclusive) }
            }
            .build()

        navigate(route, navOptions)
    }

    private fun navigate(
        route: String,
        navOptions: NavOptions,
    ) {
        navController.navigate(route, navOptions)
        // Until this reset runs, every requestNavigation call returns early.
        debounce(NAVIGATION_DELAY) { isNavigating = false }
    }

    companion object {
        const val NAVIGATION_DELAY = 500L
    }
}
