/*
 * Draws the search bar's clear icon from a drawable at a fixed size, with no tint and no
 * description of its own.
 */
package com.weltatix.companion.pages.components.search.bar

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.weltatix.companion.R
import com.weltatix.companion.assets.values.unit34

/**
 * Filled close (clear) icon of the search bar, 17dp (34 half-dp units) square.
 */
@Composable
internal fun CloseFilled34Px() {
    // A null description hides the icon from accessibility services. Color.Unspecified leaves the
    // drawable's own colours untinted.
    Icon(
        modifier = Modifier.size(unit34),
        painter = painterResource(id = R.drawable.ic_close_circle),
        contentDescription = null,
        tint = Color.Unspecified
    )
}
