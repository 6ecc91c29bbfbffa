/*
 * Declares the suspending calls that load live TV stations and TV program details.
 */
package com.weltatix.companion.network.data.tv

import com.weltatix.companion.model.TvProgramInfo
import com.weltatix.companion.network.model.LiveTvStation

interface TvRepository {
    suspend fun getTvChannels(): List<LiveTvStation>
    suspend fun fetchTvProgramsInfo() : List<TvProgramInfo>
}
