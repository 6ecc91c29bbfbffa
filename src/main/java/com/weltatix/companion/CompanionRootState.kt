/*
 * Holds one immutable snapshot of the companion screen: connection and seat pairing status, flight
 * info, playing media, load states and featured movies, plus the callback for media player events.
 */
package com.weltatix.companion

import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.model.PlayingMediaUIModel
import com.weltatix.companion.network.CompanionConnectionState
import com.weltatix.companion.network.service.air.SeatPairingService
import com.weltatix.companion.pages.base.MediaPlayerUIEvent

/**
 * Every field but onMediaEvent has a default, so callers pass only the callback. Since the lambda
 * takes part in equals, states with different callback instances never compare equal.
 */
data class CompanionRootState(
    val connectionState: CompanionConnectionState = CompanionConnectionState.UNKNOWN,
    val seatState: SeatPairingService.SeatPairingState = SeatPairingService.SeatPairingState.Unknown,
    val seatNumber: String? = null,
    val showFlightInfo: Boolean = false,
    val flightMap: String = "",
    val playingMedia: PlayingMediaUIModel? = null,
    val flightOption: FlightOption? = FlightOption(),
    val initDataState: CompanionRootInitState = CompanionRootInitState.Idle,
    val flightModeState: CompanionFlightModeState = CompanionFlightModeState.Idle,
    val featuredMovies: List<MediaInfoUIModel>? = emptyList(),
    val onMediaEvent: (MediaPlayerUIEvent) -> Unit,
)
