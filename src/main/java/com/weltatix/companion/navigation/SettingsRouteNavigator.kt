/*
 * Turns a media id and an optional category id into one navigation call, exposed as a two-argument
 * function so it can be handed around as a callback. It builds the target with
 * CompanionScreen.MediaScreen.buildRoute and sends that route through navigateWithOptions with the
 * captured helper.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateWithOptions

internal class SettingsRouteNavigator(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper
) :
    (String?, String?) -> Unit {
    override fun invoke(mediaId: String?, categoryId: String?) {
        // A null mediaId makes the call do nothing. A null categoryId becomes an empty string, so
        // ("42", null) builds the route from "42" and "".
        mediaId?.let {
            navController.navigateWithOptions(
                companionNavigationHelper = navigationHelper,
                route = with(CompanionScreen.SettingsScreen) {
                    CompanionScreen.MediaScreen.buildRoute(
                    mediaId,
                    categoryId.orEmpty()
                )
                }
            )
        }
    }
}
