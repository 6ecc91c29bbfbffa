/*
 * Hands out a new ParentalIndicatorDelegate for each activity, tied to that activity and sharing
 * the manager and configuration given to the factory.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.system.ParentalControlsManager
import aero.panasonic.companion.view.delegate.ActivityDelegate

import android.app.Activity

/**
 * Gives every activity its own [ParentalIndicatorDelegate].
 */
class ParentalIndicatorDelegateFactory(
    private val parentalControlsManager: ParentalControlsManager,
    private val appConfiguration: AppConfiguration
) {
    fun create(activity: Activity): ActivityDelegate =
        ParentalIndicatorDelegate(activity, parentalControlsManager, appConfiguration)
}
