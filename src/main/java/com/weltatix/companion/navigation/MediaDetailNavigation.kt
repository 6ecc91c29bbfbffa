/*
 * Wraps navigateMediaDetail in a four-argument function type, so callers can pass it anywhere a
 * plain lambda is expected.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateMediaDetail
import com.weltatix.companion.model.MediaType

class MediaDetailNavigation(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper,
) : (String?, String?, String?, MediaType?) -> Unit {
    override fun invoke(contentId: String?, albumId: String?, contentName: String?, mediaType: MediaType?) {
        // The argument order differs from the callee's: contentName is passed as previousRoute,
        // and albumId goes last. All four values may be null and are passed on as received.
        navController.navigateMediaDetail(
            companionNavigationHelper = navigationHelper,
            mediaId = contentId,
            previousRoute = contentName,
            mediaType = mediaType,
            albumId = albumId,
        )
    }
}
