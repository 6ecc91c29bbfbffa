/*
 * Holds one reusable composable lambda that draws the close drawable as an icon.
 */
package com.weltatix.companion.pages.components.search.bar

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.weltatix.companion.R

/**
 * Unspecified tint keeps the drawable's own colors, and no content description is given.
 */
@kotlin.jvm.JvmField
internal val lambda1: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_companion_close),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
