/*
 * Moves one audio favorite to another position through the favorite repository.
 */
package com.weltatix.companion.pages.audios.domain

import com.weltatix.companion.network.data.favorite.FavoriteRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class ReorderAudioFavorites(
    private val repository: FavoriteRepository
) {
    /**
     * Both indexes count positions among audio favorites only.
     */
    suspend operator fun invoke(fromIndex: Int, toIndex: Int): BaseResult<Unit, Throwable> {
        // safeRequest wraps the repository call, and its BaseResult holds either Unit or a
        // Throwable.
        return safeRequest {
            repository.reorderAudioFavorites(fromIndex, toIndex)
        }
    }
}
