/*
 * Registers the category route with two string arguments and picks one of two screens by category
 * name. Both branches pass the same title, category, list shimmer and top bar callback. They
 * differ in the screen and in the pair of navigation actions, each built as an extension on the
 * controller with the shared navigation helper. The non-favorite branch asks a Koin-provided stack
 * for a view model keyed by the category name instead of creating one inside the composable.
 */
package com.weltatix.companion.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.weltatix.companion.pages.components.dialog.CompanionDialogEvent
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.media.presentation.CompanionMediaScreen
import com.weltatix.companion.pages.mediav2.presentation.CompanionMainMediaScreen
import com.weltatix.companion.pages.mediav2.util.CompanionMainMediaViewModelStack
import org.koin.androidx.compose.get

/**
 * Category source screen.
 * [CompanionRootCategory.FAVORITE] opens [CompanionMediaScreen]; every other
 * category opens [CompanionMainMediaScreen] with the view model that
 * [CompanionMainMediaViewModelStack] holds for that category.
 */
internal fun NavGraphBuilder.companionCategoryEntry(
    navController: NavHostController,
    navigationHelper: CompanionNavigationHelper,
    dialogState: MutableState<CompanionDialogEvent>,
    onTopBarLaunched: (TopBarState) -> Unit,
) = composable(
    route = CompanionScreen.MediaScreen.route,
    arguments = listOf(
        navArgument("categoryUnique") { type = NavType.StringType },
        navArgument("mediaTitle") { type = NavType.StringType },
    ),
) {
    // A missing bundle or argument becomes an empty string, so the destination still composes; an
    // empty name fails the favorite check and takes the else branch.
    val uniqueName = it.arguments?.getString("categoryUnique").orEmpty()
    // A missing title likewise becomes "" and is passed on to whichever screen is chosen.
    val title = it.arguments?.getString("mediaTitle").orEmpty()
    // The route argument is compared to the enum's title, not its name, so whoever navigates here
    // must put that title in categoryUnique to reach the favorite screen.
    if (uniqueName == CompanionRootCategory.FAVORITE.title) {
        CompanionMediaScreen(
            dialogState = dialogState,
            title = title,
            uniqueCategory = uniqueName,
            shimmerType = ShimmerType.LIST,
            onTopBarLaunched = onTopBarLaunched,
            onSeeMoreClicked = navController.companionCategoryPrimaryAction(navigationHelper),
            onMediaClicked = navController.companionCategorySecondaryAction(navigationHelper),
        )
    } else {
        // The stack is resolved with Koin's get on every recomposition. For example, opening
        // category "news" twice passes "news" to getOrCreateViewModel both times, so both visits
        // use the same key.
        val viewModel = get<CompanionMainMediaViewModelStack>().getOrCreateViewModel(uniqueName)
        CompanionMainMediaScreen(
            vm = viewModel,
            title = title,
            uniqueCategory = uniqueName,
            shimmerType = ShimmerType.LIST,
            onTopBarLaunched = onTopBarLaunched,
            onSeeMoreClicked = navController.companionMainMediaBackAction(navigationHelper),
            onMediaClicked = navController.companionMainMediaDetailAction(navigationHelper),
        )
    }
}
