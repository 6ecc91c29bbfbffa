/*
 * Bridges the in-flight seat pairing SDK to the app's service events. initService resets the
 * service and starts SDK initialization; when the SDK calls back, it attaches a pairing-status
 * listener and a seat-originated favorites listener, and only then announces initialization.
 * Pairing changes become SeatPairingState events followed by a connection-state update. Favorites
 * added or removed at the seat are parsed, filtered and forwarded as device events. Outgoing
 * favorite transfers silently do nothing until the service is initialized.
 */
package com.weltatix.companion.network.service.air

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.seatpairing.Error
import aero.panasonic.inflight.services.seatpairing.FavoritesTransferV1
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1.PairStatus
import aero.panasonic.inflight.services.user.favorites.FavoriteItem

import android.content.Context
import android.util.Log

import com.weltatix.companion.CompanionAppModule
import com.weltatix.companion.network.service.BaseSdkService
import com.weltatix.companion.network.service.SdkServiceEvent
import com.weltatix.companion.pages.media.getPanasonicFavoriteItems
import com.weltatix.companion.pages.media.removeUnusableItems
import com.weltatix.companion.pages.media.toJsonArray

import org.json.JSONArray
import org.json.JSONObject

class SeatPairingService(
    private val appContext: Context,
    private val inFlight: InFlight,
) : BaseSdkService<SeatPairingV1, IInFlightCallback>() {

    override fun initService() {
        resetService()
        SeatPairingV1.initService(
            appContext,
            getCallback { service ->
                Log.d(
                    tag, "Seat pairing initialized, pair status : ${
                        serviceInstance?.pairStatus?.name
                    }"
                )

                service?.setSeatPairingStatusChangedListener(pairStatusChangedListener)

                service?.favoritesTransfer?.setFavoritesTransferRequestFromSeatListener(
                    favoritesTransferRequestFromSeatListener
                )

                // Sent after both listeners are attached, so a receiver reacting to it will
                // already get status changes and seat requests.
                notifier?.invoke(SdkServiceEvent.SeatPairingServiceInitialized)
            },
            inFlight
        )
    }

    /**
     * If the service is not initialized, this returns with no error and no event. The result is
     * only logged, so callers cannot learn whether the seat accepted the items.
     */
    suspend fun sendFavoriteItemsToSeat(items: List<FavoriteItem>) {
        if (isInitialized().not()) {
            return
        }

        getService().favoritesTransfer.requestAddItemsToSeat(
            items.toJsonArray(),
            null,
            object : FavoritesTransferV1.FavoritesTransferListener {
                override fun onFavoritesTransferSuccess(response: JSONObject?) {
                    Log.d("PacSdk", "sendFavoriteItemsToSeat success $response" )
                }

                override fun onFavoritesTransferError(error: Error?) {
                    Log.d("PacSdk", "sendFavoriteItemsToSeat error ${error?.errorMessage}")
                }
            })
    }

    /**
     * Mirrors sendFavoriteItemsToSeat: it has the same initialization guard and only logs the
     * outcome, but it asks the seat to remove the items.
     */
    suspend fun removeFavoriteItemsFromSeat(items: List<FavoriteItem>) {
        if (isInitialized().not()) {
            return
        }

        getService().favoritesTransfer.requestRemoveItemsFromSeat(
            items.toJsonArray(),
            null,
            object : FavoritesTransferV1.FavoritesTransferListener {
                override fun onFavoritesTransferSuccess(response: JSONObject?) {
                    Log.d("PacSdk", "removeFavoriteItemsFromSeat success $response" )
                }

                override fun onFavoritesTransferError(error: Error?) {
                    Log.d("PacSdk", "removeFavoriteItemsFromSeat error ${error?.errorMessage}")
                }
            }
        )
    }

    /**
     * The listener ignores what the event carries and rereads the status from serviceInstance. If
     * serviceInstance is null, no pairing event is sent, but the connection-state update still
     * follows.
     */
    private val pairStatusChangedListener =
        SeatPairingV1.SeatPairingStatusChangedListener {
            when (serviceInstance?.pairStatus) {
                PairStatus.PAIRED -> {
                    val seatNumber = serviceInstance?.pairingStatusInfo?.getmSeatNumber()
                    val seatClass = serviceInstance?.pairingStatusInfo?.seatClass
                    // A null seat class leaves the shared default seat class at its previous
                    // value; any non-null class overwrites it for the whole app.
                    if (seatClass != null) {
                        CompanionAppModule.DEFAULT_SEAT_CLASS = seatClass
                    }
                    Log.d(
                        tag,
                        "Pair status : PAIRED, seat number: $seatNumber, seat class: $seatClass"
                    )
                    // seatNumber may be null when pairingStatusInfo is absent, and the event still
                    // reports the state as Paired.
                    notifier?.invoke(SdkServiceEvent.OnSeatPairingChanged(SeatPairingState.Paired(seatNumber)))
                }

                PairStatus.NOT_PAIRED -> {
                    Log.d(tag, "Pair status : NOT PAIRED")
                    notifier?.invoke(SdkServiceEvent.OnSeatPairingChanged(SeatPairingState.NotPaired))
                }

                PairStatus.PAIR_STATUS_UNKNOWN -> {
                    Log.d(tag, "Pair status : UNKNOWN")
                    notifier?.invoke(SdkServiceEvent.OnSeatPairingChanged(SeatPairingState.Unknown))
                }

                else -> {}
            }
            // Sent after every status callback, whichever branch ran, including the empty else
            // branch.
            notifier?.invoke(SdkServiceEvent.UpdateConnectionState)
        }

    private val favoritesTransferRequestFromSeatListener =
        object : FavoritesTransferV1.FavoritesTransferRequestFromSeatListener {
            // Fetch-all requests from the seat are only logged; no event reaches the app.
            override fun onFavoritesTransferRequestFetchAllReceived(jsonObject: JSONObject?) {
                Log.d(tag, "onFavoritesTransferRequestFetchAllReceived ${jsonObject}")
            }

            override fun onFavoritesTransferRequestAddItemReceived(jsonArray: JSONArray?) {
                Log.d(tag, "onFavoritesTransferRequestAddItemReceived $jsonArray")
                // If the array is null, or any step in the chain yields null, nothing is sent. A
                // non-null result is forwarded even when filtering has left it empty.
                jsonArray?.getPanasonicFavoriteItems()?.removeUnusableItems()?.let {
                    notifier?.invoke(SdkServiceEvent.SendFavoriteItemsToDevice(it))
                }
            }

            override fun onFavoritesTransferRequestRemoveItemReceived(jsonArray: JSONArray?) {
                Log.d(tag, "onFavoritesTransferRequestRemoveItemReceived $jsonArray")
                jsonArray?.getPanasonicFavoriteItems()?.removeUnusableItems()?.let {
                    notifier?.invoke(SdkServiceEvent.RemoveFavoriteItemsFromDevice(it))
                }
            }
        }

    /**
     * These are the pairing states reported through OnSeatPairingChanged. Only Paired carries
     * data, which is the possibly null seat number.
     */
    sealed interface SeatPairingState {
        data object NotPaired: SeatPairingState
        data object Unknown: SeatPairingState
        data class Paired(val seatNumber: String?): SeatPairingState
    }
}
