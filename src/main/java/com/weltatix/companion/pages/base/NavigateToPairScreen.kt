/*
 * Wraps navigation to the pair screen in a reusable no-argument callback object.
 */
package com.weltatix.companion.pages.base

import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateWithOptions
import com.weltatix.companion.navigation.CompanionNavigationHelper
import com.weltatix.companion.navigation.CompanionScreen

internal class NavigateToPairScreen(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : () -> Unit {
    override fun invoke() {
        // This always passes pop as true. What that flag does to the back stack is decided inside
        // navigateWithOptions.
        navController.navigateWithOptions(
            navigationHelper,
            CompanionScreen.CompanionPairScreen.route,
            pop = true,
        )
    }
}
