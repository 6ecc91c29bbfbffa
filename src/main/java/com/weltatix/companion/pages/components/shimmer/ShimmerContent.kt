/*
 * Builds shimmer placeholder layouts for loading screens. ShimmerContent maps each ShimmerType to
 * one ShimmerWrapper call, choosing the background, how many placeholder rows repeat and which
 * option composable fills each row, with colors taken from the given ColorPaletteShimmer or fixed
 * to white. The smaller top-level functions compose a single option placeholder or a short column
 * or row of them, and several emit nothing at all.
 */
package com.weltatix.companion.pages.components.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.weltatix.companion.pages.components.shimmer.options.ShimmerCategoryOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerFlightSearchOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerMusicDetailOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerRowOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerSearchBarOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerSearchOption
import com.weltatix.companion.assets.white
import com.weltatix.companion.pages.components.colors.ColorPaletteShimmer
import com.weltatix.companion.pages.components.shimmer.options.ShimmerMediaDetailOption
import com.weltatix.companion.pages.components.shimmer.options.ShimmerMediaRowOption

// Empty slot content
@Composable
fun ComposableContentForEmpty() {}

// Empty slot content
@Composable
fun ComposableContentForEmpty2() {}

@Composable
fun ShimmerWithLoadingContent() {
    ShimmerSearchOption()
}

// Empty slot content
@Composable
fun ShimmerLoadingWithoutWrapper() {}

@Composable
fun ShimmerContentForSearch2decelerate() {
    // Stacks the placeholders from the top and start edge: a row without extra detail, a search
    // bar, then a row using ShimmerRowOption's default detail setting.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShimmerRowOption(isMoreDetailNeeded = false)
        ShimmerSearchBarOption()
        ShimmerRowOption()
    }
}

@Composable
fun ShimmerCategory() {
    // Both category placeholders get weight 1f, so each takes half of the full-width row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ShimmerCategoryOption(modifier = Modifier.weight(1f))
        ShimmerCategoryOption(modifier = Modifier.weight(1f))
    }
}

// Empty slot content
@Composable
fun ShimmerMain() {}

@Composable
fun ShimmerLoading() {
    ShimmerMusicDetailOption()
}

// Empty slot content
@Composable
fun ShimmerBeyond() {}

@Composable
fun ShimmerFlightSearch() {
    ShimmerFlightSearchOption()
}

@Composable
fun ShimmerContent(
  shimmerType: ShimmerType,
  colorPaletteShimmer: ColorPaletteShimmer,
) {
  // Branches that omit loadItemCount (LIST, CATEGORY, FLIGHT_SEARCH_LIST) use the wrapper's
  // default of 3 rows; DETAIL and MUSIC_DETAIL show 1 and MEDIA_SEARCH_LIST shows 7.
  when (shimmerType) {
    ShimmerType.DETAIL -> ShimmerWrapper(
      preferredBackground = colorPaletteShimmer.backgroundColor, loadItemCount = 1,
      header = {},
    ) {
      ShimmerMediaDetailOption(contentColor = colorPaletteShimmer.contentColor)
    }

    // The background here is fixed white instead of the palette color, and the item slot is an
    // empty lambda, so the 7 rows emit no placeholder content.
    ShimmerType.MEDIA_SEARCH_LIST -> ShimmerWrapper(
      preferredBackground = white,
      loadItemCount = 7,
      header = {},
    ) {}

    ShimmerType.LIST -> ShimmerWrapper(
      preferredBackground = colorPaletteShimmer.backgroundColor,
      header = {},
    ) {
      // The content and shimmer colors are passed by position, so their order must match
      // ShimmerMediaRowOption's parameter order.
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
