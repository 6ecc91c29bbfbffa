/*
 * Builds the companion's Material 3 type scale from a single font family with three weights.
 * museoSans registers the Light, Medium and Bold files, and museoSansStyle turns a weight and a
 * size into a TextStyle on that family. companionTypography fills all fifteen slots this way, so
 * slots differ only in weight and size: display and headline use Bold, title and label Medium,
 * body Light. Some slots end up identical; titleSmall and labelLarge are both Medium at
 * text_x_small_size.
 */
package com.weltatix.companion.assets

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.weltatix.companion.R
import com.weltatix.companion.assets.values.text_large_size
import com.weltatix.companion.assets.values.text_normal_size
import com.weltatix.companion.assets.values.text_small_size
import com.weltatix.companion.assets.values.text_x_large_size
import com.weltatix.companion.assets.values.text_x_small_size
import com.weltatix.companion.assets.values.text_xx_large_size
import com.weltatix.companion.assets.values.text_xx_small_size
import com.weltatix.companion.assets.values.text_xxx_large_size
import com.weltatix.companion.assets.values.text_xxx_small_size

/**
 * The companion's one font family; a weight without its own file falls back to the nearest one.
 */
val museoSans = FontFamily(
    Font(R.font.museo_sans_300, FontWeight.Light),
    Font(R.font.museo_sans_500, FontWeight.Medium),
    Font(R.font.museo_sans_700, FontWeight.Bold),
)

/**
 * Sets only family, weight and size; line height, letter spacing and every other attribute stay
 * unspecified in the returned TextStyle.
 */
private fun museoSansStyle(fontWeight: FontWeight, size: androidx.compose.ui.unit.TextUnit) = TextStyle(
    fontFamily = museoSans,
    fontWeight = fontWeight,
    fontSize = size,
)

/**
 * CompanionTheme passes this into MaterialTheme; sizes follow the text size ladder in
 * assets.values (display largest, label smallest).
 */
val companionTypography = Typography(
    displayLarge = museoSansStyle(FontWeight.Bold, text_xxx_large_size),
    displayMedium = museoSansStyle(FontWeight.Bold, text_xx_large_size),
    displaySmall = museoSansStyle(FontWeight.Bold, text_x_large_size),
    headlineLarge = museoSansStyle(FontWeight.Bold, text_large_size),
    headlineMedium = museoSansStyle(FontWeight.Bold, text_normal_size),
    headlineSmall = museoSansStyle(FontWeight.Bold, text_small_size),
    titleLarge = museoSansStyle(FontWeight.Medium, text_normal_size),
    titleMedium = museoSansStyle(FontWeight.Medium, text_small_size),
    titleSmall = museoSansStyle(FontWeight.Medium, text_x_small_size),
    bodyLarge = museoSansStyle(FontWeight.Light, text_small_size),
    bodyMedium = museoSansStyle(FontWeight.Light, text_x_small_size),
    bodySmall = museoSansStyle(FontWeight.Light, text_xx_small_size),
    labelLarge = museoSansStyle(FontWeight.Medium, text_x_small_size),
    labelMedium = museoSansStyle(FontWeight.Medium, text_xx_small_size),
    labelSmall = museoSansStyle(FontWeight.Medium, text_xxx_small_size),
)
