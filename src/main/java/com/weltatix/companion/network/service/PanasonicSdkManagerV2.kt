/*
 * Coordinates a set of in-flight SDK service wrappers, routing each wrapper's events through
 * onServiceEvent into listener callbacks and shared state. Base services start at construction,
 * and ground or air services start when the matching mode method is called. Connection state comes
 * from one priority chain over discovery, seat pairing, network availability and Wi-Fi. The
 * metadata source is chosen on each access by whether the discovery server is available. Seat
 * remote control starts only after the seat pairing service reports it is initialized, and
 * categoryList is only readable after a category-list event has arrived.
 */
package com.weltatix.companion.network.service

import aero.panasonic.inflight.services.common.v2.PagingOption
import aero.panasonic.inflight.services.map.BroadcastMapV1
import aero.panasonic.inflight.services.metadata.CategoryMediaRequestAttrs
import aero.panasonic.inflight.services.metadata.v2.Category
import aero.panasonic.inflight.services.metadata.v2.Metadata
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1.PairStatus
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1
import aero.panasonic.inflight.services.user.favorites.FavoritesListV1

import android.content.Context
import android.util.Log

import com.weltatix.companion.CompanionModule
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.network.CompanionConnectionState.IFE_CONNECTED
import com.weltatix.companion.network.CompanionConnectionState.IFE_PAIRED
import com.weltatix.companion.network.CompanionConnectionState.NO_IFE_INTERNET_AVAILABLE
import com.weltatix.companion.network.CompanionConnectionState.NO_IFE_NO_INTERNET_WIFI_CONNECTED
import com.weltatix.companion.network.CompanionConnectionState.NO_IFE_NO_WIFI
import com.weltatix.companion.network.CompanionNetworkUtils
import com.weltatix.companion.network.CompanionSdkListener
import com.weltatix.companion.network.service.air.AirMetadataService
import com.weltatix.companion.network.service.air.BroadcastMapService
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

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Most services are passed in and exposed through the CompanionSdkManagerV2 overrides;
 * airMetadataService and broadcastMapService stay private and are reached only through
 * metaDataService, awaitToFetchDrawerMenuItems and getBroadcastMapService.
 */
class PanasonicSdkManagerV2(
    override val appContext: Context,
    private val sdkListener: CompanionSdkListener,
    override val imageFetcherService: ImageFetcherService,
    override val discoveryService: ServiceDiscovery,
    override val userFavoritesService: UserFavoritesService,
    override val userPreferencesService: UserPreferencesService,
    override val groundMetadataService: GroundMetadataService,
    override val airlineRoutesService: AirlineRoutesService,
    private val airMetadataService: AirMetadataService,
    private val broadcastMapService: BroadcastMapService,
    override val flightDataService: FlightDataService,
    override val newsService: NewsService,
    override val seatPairingService: SeatPairingService,
    override val tvMetadataService: TvMetadataService,
    override val weatherService: WeatherService,
    override val seatRemoteControlService: SeatRemoteControlService,
    override val networkService: NetworkService
): CompanionSdkManagerV2 {

    // Set when the category list is received in onServiceEvent
    override lateinit var categoryList: List<Category>
        /**
         * Because the property is lateinit, reading it before an OnCategoryListReceived event
         * throws UninitializedPropertyAccessException.
         */
        private set

    /**
     * Completed in onServiceEvent when categories arrive; a second complete on the same instance
     * has no effect, so initializeGroundMode swaps in a fresh instance to allow a new completion.
     */
    private var isCategoriesReady = CompletableDeferred<Unit>()

    override val categoryMediaRequestAttrs: CategoryMediaRequestAttrs = CategoryMediaRequestAttrs()

    companion object {

        const val TAG = "PacSdk"
        const val TAG_MEDIA = "PacMedia"
        const val TAG_POSTER = "PacPoster"

        const val POSTER_SPLITTER_SUB_PATH = "media/images/"

        const val ATTRIBUTE_CONTENT_TYPE = "contenttype"
        const val ATTRIBUTE_CONTENT_SUBTYPE = "contentsubtype"
        const val PLAYER_CHANNEL_VIDEO = "MediaQueuePlayer"
        const val PLAYER_CHANNEL_AUDIO = "player2"

        const val PAGINATION_THRESHOLD_ROOT_CATEGORY = 10
        const val PAGINATION_THRESHOLD_SUB_CATEGORY = 50

        const val ROOT_CATEGORY_MAIN_MENU = "ped_mainmenu"

        const val ATTRIBUTE_KEY_FLIGHT_NUMBER = "default_route_flightnumber"
        const val ATTRIBUTE_KEY_ORIGIN = "default_route_origin"
        const val ATTRIBUTE_KEY_DESTINATION = "default_route_destination"
    }

    init {

        // Paging starts at 0 with the root-category threshold of 10; this runs after the property
        // initializers above, so categoryMediaRequestAttrs already exists here.
        categoryMediaRequestAttrs.pagingOption =
            PagingOption(0, PAGINATION_THRESHOLD_ROOT_CATEGORY)

        initializePrimaryServices()
    }

    private fun initializePrimaryServices() {
        // The network service is given the notifier before anything is initialized, so its events
        // reach onServiceEvent from the start.
        networkService.setServiceEventNotifier(::onServiceEvent)
        listOf(
            discoveryService,
            networkService,
            imageFetcherService,
            userFavoritesService,
            userPreferencesService
        ).forEach(::initializeSdkService)
    }

    /**
     * Tears down and restarts both services, suspends until each is ready, logs diagnostics, and
     * reports server availability; a null availability counts as false.
     */
    override suspend fun refreshDiscoveryService(): Boolean {
        Log.d(TAG, "Refresh Discovery and Network services")

        networkService.resetService()
        discoveryService.resetService()

        networkService.setServiceEventNotifier(::onServiceEvent)
        listOf(
            discoveryService,
            networkService
        ).forEach(::initializeSdkService)

        // Network readiness is awaited first, then discovery; availability is only read once both
        // are ready.
        networkService.awaitServiceReady()
        discoveryService.awaitServiceReady()

        Log.d(TAG, "Network and discovery services have been refreshed")

        val wifiManager = networkService.wifiManager
        Log.d(TAG, "Network wifi services is enable : ${wifiManager?.isWifiEnabled == true}")

        val isNetworkAvailable = CompanionNetworkUtils.isNetworkAvailable()
        Log.d(TAG, "Network availability : $isNetworkAvailable")

        Log.d(TAG, "Network connection type : ${networkService.getConnectionType()}")

        Log.d(TAG, "Network is captive portal: ${networkService.isCaptivePortal()}")

        return discoveryService.isServerAvailable() == true
    }

    override fun initializeGroundMode() {
        Log.d(TAG, "Initialize GROUND mode")

        // Replaces the deferred so category completion starts over for this ground session.
        isCategoriesReady = CompletableDeferred<Unit>()

        initializeSdkService(groundMetadataService)
        initializeSdkService(airlineRoutesService)
    }

    override fun initializeAirMode() {
        Log.d(TAG, "Initialize AIR mode")

        // imageFetcherService is also started at construction, so initService runs on it again
        // here; seatRemoteControlService is absent because it starts from the
        // SeatPairingServiceInitialized event.
        listOf(
            imageFetcherService,
            airMetadataService,
            flightDataService,
            newsService,
            broadcastMapService,
            tvMetadataService,
            seatPairingService,
            weatherService
        ).forEach(::initializeSdkService)
    }

    /**
     * The notifier is attached before initService so any event raised during initialization
     * already has somewhere to go.
     */
    private fun initializeSdkService(service: SdkService<*, *>) {
        service.setServiceEventNotifier(::onServiceEvent)
        service.initService()
    }

    /**
     * The first matching branch wins, and runBlocking holds the calling thread until the listener
     * returns. Example: discovery initialized with a server but pairing not PAIRED gives
     * IFE_CONNECTED; no server but network available gives NO_IFE_INTERNET_AVAILABLE even with
     * Wi-Fi off.
     */
    override fun updateConnectionState() = runBlocking {

        when {
            discoveryService.isInitialized()
                    && discoveryService.getInstanceOrThrow().isServerAvailable()
                    && seatPairingService.isInitialized()
                    && seatPairingService.getService().getPairStatus() == PairStatus.PAIRED -> {
                Log.d(TAG, "Update connection state - IFE_PAIRED")
                sdkListener.onWifiConnectionChanged(IFE_PAIRED)
            }

            discoveryService.isInitialized()
                    && discoveryService.getInstanceOrThrow().isServerAvailable() -> {
                Log.d(TAG, "Update connection state - IFE_CONNECTED")
                sdkListener.onWifiConnectionChanged(IFE_CONNECTED)
            }

            CompanionNetworkUtils.isNetworkAvailable() -> {
                Log.d(TAG, "Update connection state - NO_IFE_INTERNET_AVAILABLE")
                sdkListener.onWifiConnectionChanged(NO_IFE_INTERNET_AVAILABLE)
            }

            // Reached only when there is no IFE server and no network; Wi-Fi must be on and the
            // network service initialized, otherwise NO_IFE_NO_WIFI follows.
            networkService.wifiManager?.isWifiEnabled == true
                    && networkService.isInitialized() -> {
                Log.d(TAG, "Update connection state - NO_IFE_NO_INTERNET_WIFI_CONNECTED")
                sdkListener.onWifiConnectionChanged(NO_IFE_NO_INTERNET_WIFI_CONNECTED)
            }

            else -> {
                Log.d(TAG, "Update connection state - NO_IFE_NO_WIFI")
                sdkListener.onWifiConnectionChanged(NO_IFE_NO_WIFI)
            }
        }
    }

    /**
     * Same chain as updateConnectionState, but it returns the state without notifying the
     * listener; both chains must be changed together to stay consistent.
     */
    override suspend fun getCompanionConnectionState(): CompanionConnectionState {
        return when {
            discoveryService.isInitialized()
                    && discoveryService.getInstanceOrThrow().isServerAvailable()
                    && seatPairingService.isInitialized()
                    && seatPairingService.getService().getPairStatus() == PairStatus.PAIRED -> {
                IFE_PAIRED
            }

            discoveryService.isInitialized()
                    && discoveryService.getInstanceOrThrow().isServerAvailable() -> {
                IFE_CONNECTED
            }

            CompanionNetworkUtils.isNetworkAvailable() -> {
                NO_IFE_INTERNET_AVAILABLE
            }

            networkService.wifiManager?.isWifiEnabled == true
                    && networkService.isInitialized() -> {
                NO_IFE_NO_INTERNET_WIFI_CONNECTED
            }

            else -> {
                NO_IFE_NO_WIFI
            }
        }
    }

    private fun handleSetSeatPairingSessionObject() {
        // Both instances must already exist, or getInstanceOrThrow throws; this runs on the
        // SetSeatPairingSessionObject event.
        seatRemoteControlService.getInstanceOrThrow().setSeatPairingSessionObject(seatPairingService.getInstanceOrThrow())
    }

    /**
     * Re-evaluated on every access: a null or false availability selects the ground service. The
     * three-letter ISO language of the app locale is set on the chosen service each time.
     */
    override val metaDataService: Metadata get() {
        return (if (discoveryService.isServerAvailable() == true)
            airMetadataService.getInstanceOrThrow()
        else
            groundMetadataService.getInstanceOrThrow()
                ).also { metaDataService ->
            metaDataService.setLanguage(CompanionModule.appLocale.isO3Language)
        }
    }

    /**
     * The cast throws ClassCastException if discovery is not a ServiceDiscoveryV1; the suspension
     * then waits for whichever metadata service matches server availability.
     */
    override suspend fun awaitToFetchDrawerMenuItems() {
        (discoveryService.getService() as ServiceDiscoveryV1).apply {
            if (this.isServerAvailable()) {
                airMetadataService.awaitServiceReady()
            } else {
                groundMetadataService.awaitServiceReady()
            }
        }
    }

    override val userFavorites: FavoritesListV1 get() {
        return userFavoritesService.getInstanceOrThrow()
    }

    override fun getBroadcastMapService(): BroadcastMapV1 {
        return broadcastMapService.getInstanceOrThrow()
    }

    /**
     * Unlike metaDataService, this waits for discovery readiness before reading availability, so
     * the answer does not reflect a half-initialized service.
     */
    override suspend fun isServiceAvailable(): Boolean {
        discoveryService.awaitServiceReady()
        return discoveryService.isServerAvailable() == true
    }

    /**
     * Called on whichever thread the emitting service uses; most listener calls block that thread
     * through runBlocking.
     */
    override fun onServiceEvent(event: SdkServiceEvent) {
        when (event) {
            SdkServiceEvent.UpdateConnectionState -> updateConnectionState()
            is SdkServiceEvent.OnSeatPairingChanged -> runBlocking {
                sdkListener.onSeatPairingChanged(event.seatPairState)
            }
            is SdkServiceEvent.OnCategoryListReceived -> {
                // The list is stored before the deferred completes, so anything resumed by the
                // completion can read it.
                categoryList = event.categoryList
                isCategoriesReady.complete(Unit)
            }
            is SdkServiceEvent.OnActiveMediaChanged -> runBlocking {
                sdkListener.onActiveMediaChanged(event.playingMedia)
            }
            SdkServiceEvent.SetSeatPairingSessionObject -> handleSetSeatPairingSessionObject()
            // Seat remote control starts only after seat pairing reports it is initialized,
            // because handleSetSeatPairingSessionObject needs both instances.
            SdkServiceEvent.SeatPairingServiceInitialized -> initializeSdkService(seatRemoteControlService)
            is SdkServiceEvent.RemoveFavoriteItemsFromDevice -> userFavoritesService.removeFavoriteItemsFromDevice(event.favoriteItems)
            is SdkServiceEvent.SendFavoriteItemsToDevice -> userFavoritesService.sendFavoriteItemsToDevice(event.favoriteItems)
            is SdkServiceEvent.OnFlightMapChanged -> runBlocking {
                sdkListener.onFlightMapChanged(event.flightMapUrl)
            }
            is SdkServiceEvent.OnFavoritesChanged -> CoroutineScope(Dispatchers.IO).launch {
                event.favorites?.let { sdkListener.onFavoritesChanged(it) }
            }
            is SdkServiceEvent.OnFlightDataChanged -> runBlocking {
                sdkListener.onFlightDataChanged(event.flightOption)
            }
        }
    }
}
