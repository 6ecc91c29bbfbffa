/*
 * Bundles the optional settings for a top bar into one immutable value that can be copied with
 * changes.
 */
package com.weltatix.companion.pages.components.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * Every field defaults to null, so callers set only what they need, and the actions slot runs with
 * a RowScope receiver.
 */
data class TopBarState(
    val actions: (@Composable RowScope.() -> Unit)? = null,
    val title: String? = null,
    val color: Color? = null,
    val annotatedString: AnnotatedString? = null,
    val navigationIcon: (@Composable () -> Unit)? = null,
    val baseNavigationIcon: (@Composable () -> Unit)? = null
)
