/*
 * Switches between the filled and outlined favorite drawables, treating a null isFavorite as
 * false. The tint is Unspecified, so each drawable keeps its own colors.
 */
package com.weltatix.companion.pages.components.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.weltatix.companion.R

@Composable
fun CompanionFavoriteIcon(
    modifier: Modifier = Modifier,
    isFavorite: Boolean?,
    onClick: () -> Unit,
) {
    CompanionIcon(
        modifier = modifier,
        icon = if (isFavorite == true) R.drawable.ic_favorite_filled
        else R.drawable.ic_favorite_outlined,
        tint = Color.Unspecified,
        onClick = onClick,
    )
}
