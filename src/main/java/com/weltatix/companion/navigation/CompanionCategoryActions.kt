package com.weltatix.companion.navigation

import androidx.navigation.NavHostController

/**
 * Navigation callbacks of the category destination: "see more" opens the row's media screen, a
 * media click opens its detail screen.
 */
internal fun NavHostController.companionCategoryPrimaryAction(
    navigationHelper: CompanionNavigationHelper,
) = SettingsRouteNavigator(this, navigationHelper)

internal fun NavHostController.companionCategorySecondaryAction(
    navigationHelper: CompanionNavigationHelper,
) = MediaDetailNavigator(this, navigationHelper)

internal fun NavHostController.companionMainMediaBackAction(
    navigationHelper: CompanionNavigationHelper,
) = SettingsRouteNavigatorSecond(this, navigationHelper)

internal fun NavHostController.companionMainMediaDetailAction(
    navigationHelper: CompanionNavigationHelper,
) = MediaDetailNavigatorSecond(this, navigationHelper)
