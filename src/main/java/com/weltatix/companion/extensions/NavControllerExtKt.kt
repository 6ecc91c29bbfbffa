/*
 * Turns a media selection into a screen route and passes navigation requests to a
 * CompanionNavigationHelper instead of calling the NavController. navigateMediaDetail picks a
 * route from the ids and media type, then sends it through navigateWithOptions.
 * navigateWithOptions forwards the route and flags to the helper.
 */
package com.weltatix.companion.extensions

import androidx.navigation.NavController
import com.weltatix.companion.model.MediaType
import com.weltatix.companion.navigation.CompanionNavigationHelper
import com.weltatix.companion.navigation.CompanionScreen
import com.weltatix.companion.navigation.CompanionScreen.SettingsScreen.buildRoute

fun NavController.navigateWithOptions(
    companionNavigationHelper: CompanionNavigationHelper?,
    route: String,
    entityType: String? = null,
    launchSingleTop: Boolean = false,
    pop: Boolean = false
) {
    // The NavController receiver is never used here, and a null helper makes the whole call do
    // nothing.
    companionNavigationHelper?.requestNavigation(
        route,
        entityType,
        launchSingleTop,
        pop
    )
}

fun NavController.navigateMediaDetail(
    companionNavigationHelper: CompanionNavigationHelper?,
    mediaId: String?,
    albumId: String?,
    mediaType: MediaType?,
    previousRoute: String? = null,
    pop: Boolean = false
) {
    // A non-empty mediaId wins over albumId: mediaId "m1" with albumId "a1" and MOVIE opens the
    // media screen. An albumId with a null or unlisted media type gives no route.
    val route = when {
        !mediaId.isNullOrEmpty() -> CompanionScreen.MediaScreen.buildRoute(mediaId, previousRoute)
        albumId != null -> {
            when (mediaType) {
                MediaType.MOVIE -> CompanionScreen.MovieDetailsScreen.buildRoute(albumId)
                MediaType.ALBUM -> CompanionScreen.MusicAlbumScreen.buildRoute(albumId)
                MediaType.TV_EPISODE, MediaType.TV_SERIES, MediaType.GAME ->
                    CompanionScreen.TvProgramsScreen.buildRoute(albumId)
                else -> null
            }
        }
        else -> null
    }

    // entityType stays null and launchSingleTop stays false on this path, and a null route skips
    // navigation.
    route?.let { navigateWithOptions(companionNavigationHelper, it, pop = pop) }
}
