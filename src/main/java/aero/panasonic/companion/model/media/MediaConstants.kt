/*
 * Holds shared, mutable media flags and a content-type string, and reads the pagination switch
 * from the app configuration.
 */
package aero.panasonic.companion.model.media

import aero.panasonic.companion.configuration.AppConfiguration

class MediaConstants {

    companion object {
        var isFirstTimeChecked: Boolean = false
        var paginationConfigChecker: Boolean = false
        const val CONTENT_TYPE_TV_CHANNEL = "tvchannel"

        fun isPaginationDisabled(appConfiguration: AppConfiguration) : Boolean {
            return appConfiguration.isPaginationDisabled()
        }
    }

}
