/*
 * Provides two lazy-list item bodies: a header titled with the localized "others" text on dark
 * blue, and a trailing spacer.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.R
import com.weltatix.companion.assets.darkBlue
import com.weltatix.companion.constants.CompanionConstants

/**
 * Background comes after fillMaxWidth, so the dark blue covers the full row width, not just the
 * title.
 */
internal val stickyHeaderContent: @Composable LazyItemScope.() -> Unit
    get() = {
        OptionHeader(
            title = CompanionModule.keyToText(R.string.others),
            modifier = Modifier
                .fillMaxWidth()
                .background(darkBlue)
        )
    }

/**
 * Draws nothing and only adds vertical space set by the shared bottom grid padding constant.
 */
internal val bottomSpacerContent: @Composable LazyItemScope.() -> Unit
    get() = {
        Spacer(
            modifier = Modifier.height(CompanionConstants.COMPANION_BOTTOM_GRID_PADDING_DP)
        )
    }
