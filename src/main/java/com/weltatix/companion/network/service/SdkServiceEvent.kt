/*
 * Defines a closed set of event messages, with signals that carry no data as singleton objects and
 * events that carry data as data classes holding flight, map, favorites, media, category or
 * seat-pairing values.
 */
package com.weltatix.companion.network.service

import aero.panasonic.inflight.services.metadata.v2.Category
import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.network.model.CompanionFavoriteItem
import com.weltatix.companion.network.model.PlayingMedia
import com.weltatix.companion.network.service.air.SeatPairingService

/**
 * Because the interface is sealed, a when over these events can be exhaustive without an else
 * branch, so adding a subtype forces each such when to handle it.
 */
sealed interface SdkServiceEvent {
    data object SetSeatPairingSessionObject : SdkServiceEvent

    data object SeatPairingServiceInitialized : SdkServiceEvent

    data object UpdateConnectionState : SdkServiceEvent

    data class OnFlightDataChanged(val flightOption: FlightOption) : SdkServiceEvent

    data class OnFlightMapChanged(val flightMapUrl: String) : SdkServiceEvent

    data class SendFavoriteItemsToDevice(val favoriteItems: List<FavoriteItem>) : SdkServiceEvent

    data class RemoveFavoriteItemsFromDevice(val favoriteItems: List<FavoriteItem>) : SdkServiceEvent

    /**
     * Unlike the other list payloads here, this favorites list is nullable.
     */
    data class OnFavoritesChanged(val favorites: List<CompanionFavoriteItem>?) : SdkServiceEvent

    data class OnActiveMediaChanged(val playingMedia: PlayingMedia) : SdkServiceEvent

    data class OnCategoryListReceived(val categoryList: List<Category>) : SdkServiceEvent

    data class OnSeatPairingChanged(val seatPairState: SeatPairingService.SeatPairingState) : SdkServiceEvent
}
