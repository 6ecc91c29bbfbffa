/*
 * Adds a media item to favorites or removes it through the favorite repository, and returns the
 * repository's Boolean inside a BaseResult.
 */
package com.weltatix.companion.pages.media.domain

import com.weltatix.companion.network.data.favorite.FavoriteRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class ModifyFavorite(
    private val repository: FavoriteRepository
) {
    suspend operator fun invoke(
        mediaUri: String?,
        contentType: String?,
        contentSubType: String?,
        isFavorite: Boolean
    ): BaseResult<Boolean, Throwable> {
        return safeRequest {
            // True means add and false means remove, and either call gets the same three nullable
            // identifiers unchanged.
            if (isFavorite) {
                repository.addToFavorite(mediaUri, contentType, contentSubType)
            } else {
                repository.removeFromFavorite(mediaUri, contentType, contentSubType)
            }
        }
    }
}
