/*
 * Declares one entry point to the companion's SDK-backed services. It exposes the in-flight and
 * ground service wrappers, SDK metadata and favorites objects, and the application context. It
 * also declares the operations that start air or ground mode, refresh discovery and report
 * connection state. Most queries are suspend functions, so callers must be in a coroutine.
 */
package com.weltatix.companion.network.service

import aero.panasonic.inflight.services.map.BroadcastMapV1
import aero.panasonic.inflight.services.metadata.CategoryMediaRequestAttrs
import aero.panasonic.inflight.services.metadata.v2.Category
import aero.panasonic.inflight.services.metadata.v2.Metadata
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1

import android.content.Context

import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.network.service.air.FlightDataService
import com.weltatix.companion.network.service.air.NewsService
import com.weltatix.companion.network.service.air.SeatPairingService
import com.weltatix.companion.network.service.air.SeatRemoteControlService
import com.weltatix.companion.network.service.air.TvMetadataService
import com.weltatix.companion.network.service.air.WeatherService
import com.weltatix.companion.network.service.base.ImageFetcherService
import com.weltatix.companion.network.service.base.NetworkService
import com.weltatix.companion.network.service.base.ServiceDiscovery
import com.weltatix.companion.network.service.base.UserFavoritesService
import com.weltatix.companion.network.service.base.UserPreferencesService
import com.weltatix.companion.network.service.ground.AirlineRoutesService
import com.weltatix.companion.network.service.ground.GroundMetadataService

interface CompanionSdkManagerV2 {
    val seatRemoteControlService: SeatRemoteControlService
    val discoveryService: ServiceDiscovery
    val weatherService: WeatherService
    val airlineRoutesService: AirlineRoutesService
    val metaDataService: Metadata
    val categoryList: List<Category>
    val appContext: Context
    val newsService: NewsService
    val categoryMediaRequestAttrs: CategoryMediaRequestAttrs
    val imageFetcherService: ImageFetcherService
    val userPreferencesService: UserPreferencesService
    val seatPairingService: SeatPairingService
    val networkService: NetworkService
    val flightDataService: FlightDataService
    val groundMetadataService: GroundMetadataService
    val tvMetadataService: TvMetadataService
    val userFavoritesService: UserFavoritesService
    val userFavorites: FavoritesListV1
    fun getBroadcastMapService(): BroadcastMapV1
    fun initializeAirMode()
    fun initializeGroundMode()
    fun updateConnectionState()
    suspend fun awaitToFetchDrawerMenuItems()
    /**
     * Has the same shape as an SdkService notifier, so a reference to it can be passed to
     * setServiceEventNotifier.
     */
    fun onServiceEvent(event: SdkServiceEvent)
    suspend fun refreshDiscoveryService(): Boolean
    suspend fun getCompanionConnectionState(): CompanionConnectionState
    suspend fun isServiceAvailable(): Boolean
}
