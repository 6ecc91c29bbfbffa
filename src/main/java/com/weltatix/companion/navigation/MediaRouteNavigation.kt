/*
 * Navigates to the media screen for a pending URL id and does nothing when that id is null.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateWithOptions

class MediaRouteNavigation(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : (String?, String?) -> Unit {
    override fun invoke(pendingUrlId: String?, pendingUrl: String?) {
        // Only a null id skips navigation. A null URL on its own is replaced with an empty string,
        // so ("42", null) still builds a media route from "42" and "".
        if (pendingUrlId != null) {
            navController.navigateWithOptions(
                companionNavigationHelper = navigationHelper,
                route = with(CompanionScreen.SettingsScreen) {
                    CompanionScreen.MediaScreen.buildRoute(
                    pendingUrlId,
                    pendingUrl.orEmpty(),
                )
                },
            )
        }
    }
}
