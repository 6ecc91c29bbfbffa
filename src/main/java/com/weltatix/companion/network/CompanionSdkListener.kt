package com.weltatix.companion.network

import com.weltatix.companion.CompanionRootInitData
import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.network.model.CompanionFavoriteItem
import com.weltatix.companion.network.model.PlayingMedia
import com.weltatix.companion.network.service.air.SeatPairingService
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption
import kotlinx.coroutines.flow.Flow

/**
 * Interface defining the SDK listener contract for receiving updates from the companion SDK.
 */
interface CompanionSdkListener {

    /**
     * Notifies when the WiFi connection state changes.
     */
    suspend fun onWifiConnectionChanged(sdkState: CompanionConnectionState)

    /**
     * Notifies when the active media playback state changes.
     */
    suspend fun onActiveMediaChanged(sdkState: PlayingMedia?)

    /**
     * Notifies when media playback stops.
     */
    suspend fun onMediaStop()

    /**
     * Notifies when the flight map data changes.
     */
    suspend fun onFlightMapChanged(flightMapUrl: String)

    /**
     * Collects the root initialization state flow.
     */
    suspend fun collectRootInitState(): Flow<CompanionRootInitData>

    /**
     * Notifies when the root initialization data changes.
     */
    suspend fun onRootInitDataChanged(sdkState: CompanionRootInitData)

    /**
     * Collects the parental control state flow.
     */
    suspend fun collectParentalControlFlow(): Flow<ParentalControlOption?>

    /**
     * Notifies when the parental control option changes.
     */
    suspend fun onParentalControlChanged(sdkState: ParentalControlOption?)

    /**
     * Collects the media information state flow.
     */
    suspend fun collectMediaInfoFlow(): Flow<PlayingMedia?>

    /**
     * Collects the seatback state flow.
     */
    suspend fun collectSeatbackFlow(): Flow<SeatPairingService.SeatPairingState>

    /**
     * Collects the WiFi shared state flow.
     */
    suspend fun collectWifiSharedFlow(): Flow<CompanionConnectionState>

    /**
     * Collects the favorites state flow.
     */
    suspend fun collectFavoriteFlow(): Flow<List<CompanionFavoriteItem>>

    /**
     * Collects the flight map info state flow.
     */
    suspend fun collectFlightMapFlow(): Flow<String>

    /**
     * Notifies when seat pairing state changes.
     */
    suspend fun onSeatPairingChanged(sdkState: SeatPairingService.SeatPairingState)

    /**
     * Notifies when flight data changes.
     */
    suspend fun onFlightDataChanged(sdkState: FlightOption)

    /**
     * Notifies when favorites state changes.
     */
    suspend fun onFavoritesChanged(sdkState: List<CompanionFavoriteItem>)
}
