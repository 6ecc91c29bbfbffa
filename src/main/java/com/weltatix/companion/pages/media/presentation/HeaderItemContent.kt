/*
 * Wraps headerContent as a single lazy list item, placed wherever this extension is called.
 */
package com.weltatix.companion.pages.media.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

internal fun LazyListScope.headerItemContent(headerContent: @Composable () -> Unit) {
    item {
        headerContent()
    }
}
