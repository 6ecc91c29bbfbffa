package com.weltatix.companion.pages.components.shimmer

import androidx.compose.runtime.Composable
import com.weltatix.companion.assets.white
import com.weltatix.companion.pages.components.colors.ColorPaletteShimmer
import com.weltatix.companion.pages.components.shimmer.options.ShimmerMediaDetailOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerMediaRowOption

/**
 * Maps each type to a ShimmerWrapper setup; header is always empty, and only DETAIL and LIST pass
 * item content.
 */
@Composable
fun ShimmerContent(
  shimmerType: ShimmerType,
  colorPaletteShimmer: ColorPaletteShimmer,
) {
  when (shimmerType) {
    ShimmerType.DETAIL -> ShimmerWrapper(
      preferredBackground = colorPaletteShimmer.backgroundColor, loadItemCount = 1,
      header = {},
    ) {
      ShimmerMediaDetailOption(contentColor = colorPaletteShimmer.contentColor)
    }

    // Uses fixed white rather than the palette background, as CATEGORY also does.
    ShimmerType.MEDIA_SEARCH_LIST -> ShimmerWrapper(
      preferredBackground = white,
      loadItemCount = 7,
      header = {},
    ) {}

    // No loadItemCount here, so ShimmerWrapper's default count applies; CATEGORY and
    // FLIGHT_SEARCH_LIST do the same.
    ShimmerType.LIST -> ShimmerWrapper(
      preferredBackground = colorPaletteShimmer.backgroundColor,
      header = {},
    ) {
      ShimmerMediaRowOption(
        colorPaletteShimmer.contentColor, colorPaletteShimmer.shimmerColor
      )
    }

    ShimmerType.CATEGORY -> ShimmerWrapper(preferredBackground = white, header = {}) {}

    ShimmerType.MUSIC_DETAIL -> ShimmerWrapper(
      preferredBackground = colorPaletteShimmer.backgroundColor,
      loadItemCount = 1,
      header = {},
    ) {}

    ShimmerType.FLIGHT_SEARCH_LIST -> ShimmerWrapper(
      preferredBackground = colorPaletteShimmer.backgroundColor,
      header = {},
    ) {}
  }
}
