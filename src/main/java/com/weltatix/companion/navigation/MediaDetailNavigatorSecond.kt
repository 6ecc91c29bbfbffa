/*
 * Exposes media-detail navigation as a four-argument function value. It holds the controller and
 * helper given at construction and turns each call into one navigateMediaDetail request.
 */
package com.weltatix.companion.navigation

import androidx.navigation.NavHostController
import com.weltatix.companion.extensions.navigateMediaDetail
import com.weltatix.companion.model.MediaType

internal class MediaDetailNavigatorSecond(
    private val navController: NavHostController,
    private val navigationHelper: CompanionNavigationHelper
) :
    (String?, String?, String?, MediaType?) -> Unit {
    override fun invoke(mediaId: String?, categoryId: String?, title: String?, mediaType: MediaType?) {
        // The category id is sent as albumId and the title as previousRoute, so the detail screen
        // gets the caller's title as its previous route. Nulls pass through as they are.
        navController.navigateMediaDetail(
            companionNavigationHelper = navigationHelper,
            mediaId = mediaId,
            albumId = categoryId,
            mediaType = mediaType,
            previousRoute = title
        )
    }
}
