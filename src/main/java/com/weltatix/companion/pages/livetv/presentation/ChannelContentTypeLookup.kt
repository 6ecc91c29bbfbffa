/*
 * Adapts a per-channel content-type function into an index-based one, which may return null.
 */
package com.weltatix.companion.pages.livetv.presentation

import com.weltatix.companion.model.LiveTvInfo

private class ChannelContentTypeLookup(
    private val contentType: (LiveTvInfo) -> Any?,
    private val items: List<LiveTvInfo>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
