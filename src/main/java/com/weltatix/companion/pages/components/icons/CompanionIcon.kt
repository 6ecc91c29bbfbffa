/*
 * Loads a vector drawable by resource id and tints it, white by default. It makes the icon respond
 * to a click and an optional long-click through noRippleCombinedClickable, which the check and
 * favorite icons rely on.
 */
package com.weltatix.companion.pages.components.icons

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.weltatix.companion.assets.white
import com.weltatix.companion.extensions.noRippleCombinedClickable

@Composable
fun CompanionIcon(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    tint: Color = white,
    contentDescription: String = "",
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null,
) {
    Icon(
        imageVector = ImageVector.vectorResource(icon),
        contentDescription = contentDescription,
        modifier = modifier.noRippleCombinedClickable(
            onClick = onClick,
            onLongClick = onLongClick
        ),
        tint = tint,
    )
}
