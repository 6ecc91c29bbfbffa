/*
 * Pairs and unpairs the device through the seat pairing service held by CompanionSdkManagerV2, and
 * merges favorites between the seat and the device. Pairing turns the SDK's callback listener into
 * a suspend call that resumes with SUCCESS or FAILURE. Unpairing and favorites sync return as soon
 * as the request is issued, and do nothing when the service is not initialized. The sync listener
 * launches the merge on the IO dispatcher. The merge rewrites the device list, saves it, notifies
 * observers and sends device-only items back to the seat.
 */
package com.weltatix.companion.network.data.seatpairing

import aero.panasonic.inflight.services.seatpairing.Error
import aero.panasonic.inflight.services.seatpairing.FavoritesTransferV1
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import aero.panasonic.inflight.services.user.favorites.FavoriteItem

import android.os.Build
import android.util.Log

import com.weltatix.companion.model.PairingStatus
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import com.weltatix.companion.pages.media.getPanasonicFavoritesList
import com.weltatix.companion.pages.media.removeUnusableItems

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class SeatPairingRepositoryImpl(private val sdkManager: CompanionSdkManagerV2) : SeatPairingRepository {
    override suspend fun pairWithPasscode(passcode: String): PairingStatus {
        val seatPairing = sdkManager.seatPairingService.getService()
        // suspendCoroutine allows one resume; if the SDK called both listener methods, or one of
        // them twice, the second resume would throw IllegalStateException.
        return suspendCoroutine { continuation ->
            val listener = object : SeatPairingV1.SeatPairingCompleteListener {
                override fun onSeatPairingError(error: SeatPairingV1.Error?) {
                    Log.e("PacSdk", "Seat pairing error : ${error?.name}")
                    continuation.resume(PairingStatus.FAILURE)
                }

                override fun onSeatPairingComplete() {
                    continuation.resume(PairingStatus.SUCCESS)
                }
            }

            // The device model from Build.MODEL is sent along with the passcode; only the listener
            // above decides the returned status.
            seatPairing.pairWithPasscode(passcode, null, Build.MODEL, "", listener)
        }
    }

    override suspend fun unpairDevice() {
        // An uninitialized service makes this a no-op, and getService is reached only after the
        // check.
        if (!sdkManager.seatPairingService.isInitialized()) return
        val seatPairing = sdkManager.seatPairingService.getService()

        // The outcome is only logged by this listener and is never reported to the caller, which
        // has already returned.
        seatPairing.unpairFromSeat(object : SeatPairingV1.SeatUnPairingCompleteListener {
            override fun onSeatUnpairError(error: SeatPairingV1.Error?) {
                Log.e("PacSdk", "Unpair error : ${error?.name}")
            }

            override fun onSeatUnPairingComplete() {
                Log.d("PacSdk", "Unpair completed")
            }
        })
    }

    override suspend fun syncAllFavoriteItemsWithSeat() {
        if (!sdkManager.seatPairingService.isInitialized()) return
        val seatPairing = sdkManager.seatPairingService.getService()

        seatPairing.favoritesTransfer.requestAllItemsFromSeat(null, object : FavoritesTransferV1.FavoritesTransferListener {
            override fun onFavoritesTransferError(error: Error?) {
                Log.d("PacSdk", "syncAllFavoriteItemsWithSeat :: onFavoritesTransferError :: ${error?.errorMessage}")
            }

            override fun onFavoritesTransferSuccess(json: JSONObject?) {
                Log.d("PacSdk", "syncAllFavoriteItemsWithSeat :: onFavoritesTransferSuccess :: $json")
                json?.let {
                    // A new scope, not tied to any lifecycle, runs the merge off the callback
                    // thread; exceptions are caught and logged, so none reach the SDK.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            syncFavorites(json)
                        } catch (e: Exception) {
                            Log.e("PacSdk", "syncAllFavoriteItemsWithSeat :: Error during sync :: ${e.message}")
                        }
                    }
                }
            }
        })
    }

    private suspend fun syncFavorites(json: JSONObject) {
        // Seat favorites are parsed from the transfer JSON and filtered through
        // removeUnusableItems before merging.
        val seatFavorites = json.getPanasonicFavoritesList().removeUnusableItems()

        val deviceFavorites = sdkManager.userFavorites.items.toList()

        // Union of media URIs with seat order first, then device-only URIs, duplicates dropped.
        // Example: seat [A, B] and device [B, C] give [A, B, C].
        val allFavorites = (seatFavorites.map { it.mediaUri } + deviceFavorites.map { it.mediaUri }).distinct()

        val newList = mutableListOf<FavoriteItem>()
        // The device's item wins over the seat's for each URI, so in the example B keeps its
        // device copy.
        allFavorites.forEach { mediaUri ->
            val preferred = deviceFavorites.firstOrNull { it.mediaUri == mediaUri }
                ?: seatFavorites.firstOrNull { it.mediaUri == mediaUri }

            preferred?.let { newList.add(it) }
        }

        // Update the in-memory favorites list
        sdkManager.userFavorites.items.clear()
        // Clear then addAll replaces the contents of the same collection, so holders of a
        // reference to items see the merged list.
        sdkManager.userFavorites.items.addAll(newList)

        // Save to disk and notify observers
        sdkManager.userFavorites.saveToDisk(sdkManager.appContext)
        // Saving and notifying come after the in-memory update, so observers read the merged list.
        sdkManager.userFavoritesService.onFavoritesChanged()

        // Find items that are on the device but NOT on the Seat to send them to the Seat
        val itemsToSendToSeat = newList.filter { item ->
            // Check if the item's mediaUri is not present in the original seatFavorites list
            !seatFavorites.map { it.mediaUri }.contains(item.mediaUri)
        }

        // The send is skipped when the seat already holds every merged item.
        if (itemsToSendToSeat.isNotEmpty()) {
            sdkManager.seatPairingService.sendFavoriteItemsToSeat(itemsToSendToSeat)
        }
    }
}
