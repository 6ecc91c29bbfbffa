/*
 * Narrows the listener's single favorites flow into per-URI or full views, rescanning each emitted
 * list by exact mediaUri equality.
 */
package com.weltatix.companion.network

import com.weltatix.companion.network.model.CompanionFavoriteItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class CompanionFavoriteImpl(
    private val sdkListener: CompanionSdkListener,
) : CompanionFavoriteListener {

    /**
     * Emits null both when the upstream list is null and when no item matches.
     */
    override suspend fun observeByMediaUri(mediaUri: String): Flow<CompanionFavoriteItem?> =
        sdkListener.collectFavoriteFlow()
            .map { reference ->
                reference?.firstOrNull { it.mediaUri == mediaUri }
            }


    /**
     * Keeps input order, with null for each missing URI; a null upstream list gives an empty list,
     * not nulls.
     */
    override suspend fun observeByMediaUris(mediaUris: List<String>): Flow<List<CompanionFavoriteItem?>> =
        sdkListener.collectFavoriteFlow()
            .map { reference ->
                reference?.let { list ->
                    mediaUris.map { uri ->
                        list.firstOrNull { it.mediaUri == uri }
                    }
                } ?: emptyList()
            }

    /**
     * A null upstream list becomes an empty one.
     */
    override suspend fun observeAll(): Flow<List<CompanionFavoriteItem>> =
        sdkListener.collectFavoriteFlow().map { it ?: emptyList() }

}
