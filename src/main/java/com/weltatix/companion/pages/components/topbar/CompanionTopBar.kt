/*
 * Draws a full-width top app bar over a vertical red gradient. The bar can show an optional
 * one-line title that scrolls when it is too long, an optional larger line sized by
 * CompanionAutoResizeText, and optional navigation and action slots. The preview renders it with
 * an empty title and no second line.
 */
package com.weltatix.companion.pages.components.topbar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview

import com.weltatix.companion.assets.companionTypography
import com.weltatix.companion.assets.red_theme
import com.weltatix.companion.assets.red_theme_dark_toolbar
import com.weltatix.companion.assets.white
import com.weltatix.companion.constants.CompanionConstants
import com.weltatix.companion.pages.components.text.CompanionAutoResizeText

/**
 * Both opt-ins are needed: CenterAlignedTopAppBar is experimental in Material3, and basicMarquee
 * is experimental in Foundation.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun CompanionTopBar(
    title: String?,
    annotatedString: AnnotatedString?,
    actions: @Composable() (RowScope.() -> Unit)?,
    navigationIcon: @Composable() (() -> Unit)?,
) {
    // The gradient is drawn here on the outer Box. The bar below uses a transparent container, so
    // this red gradient shows through behind the title and icons.
    val modifier = Modifier
        .background(
            Brush.verticalGradient(
                listOf(red_theme, red_theme_dark_toolbar)
            )
        )
        .fillMaxWidth()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // A null navigationIcon or actions is replaced by an empty lambda, so the bar keeps its
        // layout with nothing drawn in those slots.
        CenterAlignedTopAppBar(
            title = {
                val helperModifier = Modifier.padding(
                    horizontal = CompanionConstants.COMPANION_GRID_SPLIT_PADDING_DP
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null title emits no Text at all. An empty string still emits a Text, as
                    // the preview shows.
                    title?.let {
                        // maxLines = 1 together with basicMarquee makes a title wider than the bar
                        // scroll sideways.
                        Text(
                            modifier = helperModifier.then(
                                Modifier.basicMarquee()
                            ),
                            text = it,
                            color = white,
                            maxLines = 1,
                            style = companionTypography.titleMedium
                        )
                    }
                    // When both values are set, this line stacks under the title. Only it.text is
                    // passed on, so this call does not use the span styles of the AnnotatedString.
                    annotatedString?.let {
                        CompanionAutoResizeText(
                            modifier = helperModifier,
                            text = it.text,
                            style = companionTypography.displaySmall,
                            maxLines = 1,
                            color = white,
                        )
                    }
                }
            },
            navigationIcon = navigationIcon ?: {},
            actions = actions ?: {},
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.Transparent,
                titleContentColor = white,
                actionIconContentColor = white
            )
        )
    }
}

/**
 * Shows the bar on a white background inside a system UI frame.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFF,
    showSystemUi = true
)
@Composable
fun CompanionTopBarPreview() {
    // The title is empty and annotatedString is null, so a single empty marquee Text is rendered.
    CompanionTopBar(
        title = "",
        annotatedString = null,
        actions = {},
        navigationIcon = {}
    )
}
