/*
 * Sends a request to one of three targets, chosen by which argument is non-null: a media screen
 * built from a query, an in-app screen, or an external URL opened with an ACTION_VIEW intent. If
 * all four arguments are null, nothing happens.
 */
package com.weltatix.companion.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateWithOptions

class ScreenOrUrlNavigation(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
    private val context: Context,
) : (CompanionScreen?, String?, String?, String?) -> Unit {
    override fun invoke(screen: CompanionScreen?, extra: String?, query: String?, headline: String?) {
        // Branch order sets precedence. A non-null query wins even when screen or extra is also
        // set, so (screen, url, "q", null) builds a media route from "q" and an empty headline.
        when {
            query != null -> {
                navController.navigateWithOptions(
                    companionNavigationHelper = navigationHelper,
                    route = with(CompanionScreen.SettingsScreen) {
                        CompanionScreen.MediaScreen.buildRoute(
                        query,
                        headline.orEmpty(),
                    )
                    },
                )
            }
            screen != null -> {
                navController.navigateWithOptions(
                    companionNavigationHelper = navigationHelper,
                    route = screen.route,
                )
            }
            extra != null -> {
                // extra is parsed as given into a URI and started from the stored context.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(extra))
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }
}
