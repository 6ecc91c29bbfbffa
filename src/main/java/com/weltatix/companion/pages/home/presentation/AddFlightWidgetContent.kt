/*
 * Supplies the body of a row-style add-flight button: a padded small-title label with the
 * localized add-flight text, followed by a white navigation icon.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.white
import com.weltatix.companion.assets.values.unit10
import com.weltatix.companion.assets.values.unit2

/**
 * Declared with a getter instead of a backing field, and must be invoked inside a RowScope, which
 * lays out the text and the icon side by side in declaration order.
 */
internal val addFlightButtonContent: (@Composable RowScope.() -> Unit)
get() = {
    Text(
        modifier = Modifier.padding(horizontal = unit10, vertical = unit2),
        text = CompanionModule.keyToText(R.string.add_flight),
        style = companionTypography.titleSmall,
    )

    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_companion_more_navigate),
        contentDescription = "",
        tint = white
    )
}
