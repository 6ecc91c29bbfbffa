/*
 * Holds the colors for loading and empty states, each defaulting to a shared asset color.
 */
package com.weltatix.companion.pages.components.colors

import androidx.compose.ui.graphics.Color
import com.weltatix.companion.assets.black_30
import com.weltatix.companion.assets.chickweed
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.white

data class ColorPaletteShimmer(
    val noResultBackgroundColor:Color= theme_primary,
    val noResultContentColor: Color= black_30,
    val backgroundColor:Color = theme_primary,
    val contentColor: Color= chickweed,
    val shimmerColor: Color= white
)
