/*
 * Declares the contract for adding, removing, listing and reordering user favorites, with every
 * operation suspending.
 */
package com.weltatix.companion.network.data.favorite

import aero.panasonic.inflight.services.user.favorites.FavoriteItem
import com.weltatix.companion.network.model.UserFavoriteMediaType

interface FavoriteRepository {
    suspend fun addToFavorite(itemId: String?, contentType: String?, tag: String?): Boolean
    suspend fun removeFromFavorite(itemId: String?, contentType: String?, tag: String?): Boolean
    /**
     * Type selects which subset of the user's favorites to return.
     */
    suspend fun getUserFavoriteItems(type: UserFavoriteMediaType): List<FavoriteItem>
    suspend fun reorderAudioFavorites(fromIndex: Int, toIndex: Int)
}
