/*
 * Adapts a per-channel key function into an index-based one by reading the item at each index.
 */
package com.weltatix.companion.pages.livetv.presentation

import com.weltatix.companion.model.LiveTvInfo

private class ChannelKeyLookup(
    private val key: (LiveTvInfo) -> Any,
    private val items: List<LiveTvInfo>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
