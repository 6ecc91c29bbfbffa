/*
 * Declares suspending calls returning flows of favorite items, looked up by one media URI, by
 * several URIs, or unfiltered.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.model.CompanionFavoriteItem
import kotlinx.coroutines.flow.Flow

interface CompanionFavoriteListener {
    suspend fun observeByMediaUri(mediaUri: String): Flow<CompanionFavoriteItem?>
    suspend fun observeByMediaUris(mediaUris: List<String>): Flow<List<CompanionFavoriteItem?>>
    suspend fun observeAll(): Flow<List<CompanionFavoriteItem>>
}
