/*
 * Draws a drawable resource as a Compose Image, with an optional tint applied as a colour filter
 * over the whole image.
 */
package com.weltatix.companion.pages.components.images

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun CompanionImage(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    contentDescription: String = "",
    contentScale: ContentScale = ContentScale.Crop,
    tint: Color? = Color.Unspecified,
) {
    val imagePainter = painterResource(id = icon)
    // Both null and Color.Unspecified give no filter; any other colour becomes a tint filter.
    val colorFilter = tint?.takeIf { it != Color.Unspecified }?.let { ColorFilter.tint(it) }

    Image(
        painter = imagePainter,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
