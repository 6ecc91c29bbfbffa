/*
 * Shows a check drawable with its own colors when isFavorite is true. Otherwise, including when it
 * is null, it shows a plus-circle tinted black_soft.
 */
package com.weltatix.companion.pages.components.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.weltatix.companion.R
import com.weltatix.companion.assets.black_soft

@Composable
fun CompanionCheckIcon(
    isFavorite: Boolean?,
    onClick: () -> Unit,
) {
    val color = if (isFavorite == true) Color.Unspecified else black_soft
    CompanionIcon(
        icon = if (isFavorite == true) R.drawable.ic_companion_check
        else R.drawable.ic_plus_circle,
        tint = color,
        onClick = onClick,
    )
}
