/*
 * Adapts a per-channel span function into the index-based form that lazy grids use, by looking up
 * the LiveTvInfo at each index.
 */
package com.weltatix.companion.pages.livetv.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.weltatix.companion.model.LiveTvInfo

@OptIn(ExperimentalFoundationApi::class)
private class ChannelSpanLookup(
    private val span: (LazyGridItemSpanScope, LiveTvInfo) -> GridItemSpan,
    private val items: List<LiveTvInfo>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * An index outside the items list throws IndexOutOfBoundsException from the list lookup.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = span(scope, items[index])
}
