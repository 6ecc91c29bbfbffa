/*
 * Builds FavoriteItems, sends changes to both the device and the paired seat through the SDK
 * manager, and reads results back from its shared userFavorites list. Listing and reordering split
 * that list with isAudio, and reordering then saves it to disk.
 */
package com.weltatix.companion.network.data.favorite

import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import com.weltatix.companion.network.isAudio
import com.weltatix.companion.network.model.UserFavoriteMediaType
import com.weltatix.companion.network.service.CompanionSdkManagerV2

class FavoriteRepositoryImpl(
    private val sdkManager: CompanionSdkManagerV2,
) : FavoriteRepository {
    override suspend fun addToFavorite(itemId: String?, contentType: String?, tag: String?): Boolean {
        val item = FavoriteItem(itemId)
        item.contentType = contentType
        // A null tag becomes an empty string, matching how removal builds its item.
        item.tag = tag ?: ""
        sdkManager.userFavoritesService.sendFavoriteItemsToDevice(listOf(item))
        sdkManager.seatPairingService.sendFavoriteItemsToSeat(listOf(item))
        // True only if the shared list holds an item equal to this one after both sends.
        return sdkManager.userFavorites.items.contains(item)
    }

    override suspend fun removeFromFavorite(itemId: String?, contentType: String?, tag: String?): Boolean {
        val item = FavoriteItem(itemId)
        item.contentType = contentType
        item.tag = tag ?: ""
        sdkManager.userFavoritesService.removeFavoriteItemsFromDevice(listOf(item))
        sdkManager.seatPairingService.removeFavoriteItemsFromSeat(listOf(item))
        return !sdkManager.userFavorites.items.contains(item)
    }

    override suspend fun getUserFavoriteItems(type: UserFavoriteMediaType): List<FavoriteItem> {
        return when (type) {
            UserFavoriteMediaType.AUDIO -> sdkManager.userFavorites.items.filter{ it.isAudio() }
            UserFavoriteMediaType.MEDIA -> sdkManager.userFavorites.items.filter{ !it.isAudio() }
        }
    }

    override suspend fun reorderAudioFavorites(fromIndex: Int, toIndex: Int) {
        // Positions of the audio items within the full favorites list
        val audioItems = sdkManager.userFavorites.items.asSequence().withIndex().filter { it.value.isAudio() }.map { it.index }.toList()
        // Swap the two audio favorites in place
        sdkManager.userFavorites.items.apply {
            // The right side saves the toIndex item, then also writes the fromIndex item into
            // toIndex before the saved one lands at fromIndex. With [A, V, B, C], the audio
            // positions are [0, 2, 3], so indices 0 and 2 swap A and C.
            this[audioItems[fromIndex]] = this[audioItems[toIndex]]
                .also { this[audioItems[toIndex]] = this[audioItems[fromIndex]] }
        }
        sdkManager.userFavorites.saveToDisk(sdkManager.appContext)
    }
}
