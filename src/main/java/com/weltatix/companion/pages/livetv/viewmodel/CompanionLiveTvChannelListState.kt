/*
 * Models loading of the live TV channel list as four states, of which only Success carries the
 * channels.
 */
package com.weltatix.companion.pages.livetv.viewmodel

import com.weltatix.companion.model.LiveTvInfo

sealed class CompanionLiveTvChannelListState {
    data object Idle : CompanionLiveTvChannelListState()
    data object Loading : CompanionLiveTvChannelListState()
    data object Failure : CompanionLiveTvChannelListState()
    data class Success(val channelList: List<LiveTvInfo>) : CompanionLiveTvChannelListState()
}
