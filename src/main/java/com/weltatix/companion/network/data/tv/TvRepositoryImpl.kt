/*
 * Turns listener-based SDK metadata lookups into suspending calls that return live TV stations or
 * TV program entries. Each method gets a service from the shared sdkManager and wraps the listener
 * call in suspendCoroutine. The coroutine then resumes once, with mapped data or with an empty
 * list on error, so callers see an empty result instead of an exception from these listeners.
 */
package com.weltatix.companion.network.data.tv

import aero.panasonic.inflight.services.extvmetadata.ExtvMetadataV1
import aero.panasonic.inflight.services.metadata.v2.Category
import aero.panasonic.inflight.services.metadata.v2.Metadata
import aero.panasonic.inflight.services.metadata.v2.Request

import com.weltatix.companion.CompanionAppModule
import com.weltatix.companion.model.TvProgramInfo
import com.weltatix.companion.network.model.LiveTvStation
import com.weltatix.companion.network.service.CompanionSdkManagerV2

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TvRepositoryImpl(private val sdkManager: CompanionSdkManagerV2) : TvRepository {

    override suspend fun getTvChannels(): List<LiveTvStation> {
        val tvMetaDataService = sdkManager.tvMetadataService.getService()
        // The coroutine stays suspended until one of the two listener methods fires; a second
        // resume on the same continuation would throw IllegalStateException.
        return suspendCoroutine { continuation ->
            tvMetaDataService.getAvailableStations(object : ExtvMetadataV1.AvailableStationInfoListener {
                override fun onAvailableStationInfoReceived(stationInfos: List<ExtvMetadataV1.StationInfo>?) {
                    val data: List<LiveTvStation> =
                        stationInfos?.map {
                            // Poster URLs are the values of posterSizeSelectorMap in the map's
                            // iteration order, and the size keys are dropped.
                            LiveTvStation(
                                it.callSign,
                                it.mediaUri,
                                it.posterSizeSelectorMap.values.toList()
                            )
                        } ?: emptyList()
                    continuation.resume(data)
                }

                override fun onExtvMetadataError(error: ExtvMetadataV1.Error?) {
                    // Errors give callers the same empty list as a null station list, so the two
                    // cases cannot be told apart.
                    continuation.resume(emptyList())
                }
            })
        }
    }

    override suspend fun fetchTvProgramsInfo() : List<TvProgramInfo> {
        val mGroundMetaDataService = sdkManager.groundMetadataService.getService()
        return suspendCoroutine { continuation ->
            val categoryRequest = sdkManager.metaDataService.getCategoriesWithRootCategory(
                CompanionAppModule.DEFAULT_SEAT_CLASS,
                "tv",
                object : Metadata.OnCategoryListReceivedListener {
                    override fun onCategoryListReceived(
                        cat: List<Category>?,
                        request: Request<*, *>?
                    ) {
                        // Only the first returned category is read, and any others are ignored; if
                        // cat is null or empty, the loop runs zero times and an empty list is
                        // resumed.
                        val list: ArrayList<TvProgramInfo> = ArrayList()

                        // Programs are the media of each subcategory under the root "tv" category
                        for (media in cat?.firstOrNull()?.subcategories.orEmpty()) {
                            // Each media URI becomes one entry, so a subcategory with three URIs
                            // yields three TvProgramInfo items that share its title.
                            for (currentMediaUri in media.mediaUris) {
                                // This lookup runs inside the callback, once per URI; a null
                                // result still adds an entry, with empty poster and program title
                                // strings.
                                val mediaItem = mGroundMetaDataService.getMediaMetadataByMediaUri(currentMediaUri, emptySet())
                                val mediaPosterUrl =
                                    mediaItem?.posterImages?.firstOrNull()?.url ?: ""

                                list.add(
                                    TvProgramInfo(
                                        currentMediaUri,
                                        media.title,
                                        mediaPosterUrl,
                                        mediaItem?.title ?: ""
                                    )
                                )
                            }
                        }
                        continuation.resume(list)
                    }

                    override fun onMetadataError(error: Metadata.Error?) {
                        // A metadata error resolves to an empty list rather than failing the
                        // suspended caller.
                        continuation.resume(emptyList())
                    }
                },
            )
            // Without a request no listener can fire, so resume with an empty list.
            if (categoryRequest == null) continuation.resume(emptyList()) else categoryRequest.executeAsync()
        }
    }
}
