/*
 * Launches the app's first screen and finishes the calling activity. With a dynamic menu, it
 * requests menu items and opens the first item's target screen. A three-second timer and the error
 * callback fall back to the featured screen, and a shared flag checked on each path stops later
 * outcomes from launching again. Without a dynamic menu, the featured screen opens at once.
 */
package aero.panasonic.companion.view

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.model.navigation.MenuItemDefinitionProvider
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator

import android.app.Activity
import android.os.Handler

class LaunchActivityHelper(private val appConfiguration: AppConfiguration,
                           private val menuItemDefinitionProvider: MenuItemDefinitionProvider,
                           private val intentInflator: TargetScreenIntentInflator) {

    fun goToStartActivity(activity: Activity) {
        if (appConfiguration.isDynamicMenu) {
            // This flag is captured by the timer and both callbacks. Once it is true, the other
            // paths do nothing.
            var launchedActivity = false
            // Fall back to the featured screen if the menu items have not arrived in time
            Handler().postDelayed({
                if (!launchedActivity) {
                    launchedActivity = true
                    launchFeaturedActivity(activity)
                }
            }, 3000)
            menuItemDefinitionProvider.requestMenuItems({ menuItems ->
                if (launchedActivity) return@requestMenuItems
                // An empty item list is treated like no menu, and the featured screen opens.
                if (menuItems.size > 0) {
                    val menuItem = menuItems.first()
                    val targetScreenIntentDefinition = menuItem.targetScreenIntentDefinition
                    val screenIntent = intentInflator.inflate(targetScreenIntentDefinition, activity)
                    activity.startActivity(screenIntent)
                    activity.finish()
                    launchedActivity = true
                } else {
                    launchFeaturedActivity(activity)
                    launchedActivity = true
                }
            }, {
                if (!launchedActivity) {
                    launchFeaturedActivity(activity)
                }
                launchedActivity = true
            })

        } else {
            launchFeaturedActivity(activity)
        }

    }

    /**
     * Builds a featured-screen definition titled with the home string and with the menu shown,
     * then closes the current activity.
     */
    private fun launchFeaturedActivity(activity: Activity) {
        val definition = FeaturedScreenIntentDefinition.Builder()
            .title(activity.getString(R.string.pacm_home))
            .showMenu(true)
            .build()
        activity.startActivity(FeaturedActivity.createIntent(activity, definition))
        activity.finish()
    }
}
