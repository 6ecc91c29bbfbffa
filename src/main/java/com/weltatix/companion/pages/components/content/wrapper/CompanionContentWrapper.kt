/*
 * Chooses what a screen area shows from two flags: a shimmer placeholder while loading, a
 * no-result view when content is empty, and otherwise the caller's content. The shimmer gets the
 * whole palette. The empty view gets the palette's noResult colors, the no-result type and the
 * optional callbacks.
 */
package com.weltatix.companion.pages.components.content.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weltatix.companion.pages.components.colors.ColorPaletteShimmer
import com.weltatix.companion.pages.components.content.states.CompanionNoResultStateContent
import com.weltatix.companion.pages.components.content.states.NoResultType
import com.weltatix.companion.pages.components.shimmer.ShimmerContent
import com.weltatix.companion.pages.components.shimmer.ShimmerType

@Composable
internal fun CompanionContentWrapper(
    isLoading: Boolean,
    isContentEmpty: Boolean,
    colorPaletteShimmer: ColorPaletteShimmer = ColorPaletteShimmer(),
    shimmerType: ShimmerType,
    noResultType: NoResultType = NoResultType.DEFAULT,
    buttonClickAction: (() -> Unit)? = null,
    refreshAction: (() -> Unit)? = null,
    content: @Composable ()->Unit
){

    // The shimmer placeholder is only rebuilt when the shimmer type changes
    val shimmerContent: @Composable () -> Unit = remember(shimmerType) {
        {
            ShimmerContent(
                shimmerType = shimmerType,
                colorPaletteShimmer = colorPaletteShimmer
            )
        }
    }

    when {
        // Loading is checked first, so an area that is both loading and empty shows the shimmer.
        isLoading -> {
            shimmerContent()
        }
        isContentEmpty -> {
            // Both callbacks may be null and are passed on as given.
            CompanionNoResultStateContent(
                backgroundColor = colorPaletteShimmer.noResultBackgroundColor,
                contentColor = colorPaletteShimmer.noResultContentColor,
                noResultType = noResultType,
                buttonClickAction =  buttonClickAction,
                refreshAction = refreshAction
            )
        }
        else -> {
            // Content is composed only when the area is neither loading nor empty.
            content.invoke()
        }
    }

}
