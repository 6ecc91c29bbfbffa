/*
 * Bundles the background, title, subtitle and see-more colors of a media item, each defaulting to
 * a shared asset color.
 */
package com.weltatix.companion.pages.components.colors

import androidx.compose.ui.graphics.Color
import com.weltatix.companion.assets.blue
import com.weltatix.companion.assets.dark_80
import com.weltatix.companion.assets.gray_500
import com.weltatix.companion.assets.gray_800
import com.weltatix.companion.assets.theme_primary

/**
 * Callers override single colors by named arguments or by copy.
 */
data class ColorPaletteMediaItem(
    val backgroundColor: Color = theme_primary,
    val colorOfTitle: Color = gray_800,
    val colorOfSubtitle: Color = gray_500,
    val colorOfSeeMoreTitle: Color = dark_80,
    val colorOfSeeMore:Color =blue
)
