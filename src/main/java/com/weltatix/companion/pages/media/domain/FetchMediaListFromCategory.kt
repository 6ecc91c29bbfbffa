/*
 * Collects a category's media into one list, inside safeRequest. Each sub-category pair from the
 * repository adds its own media, or, when that list is empty, media fetched by URIs. If nothing is
 * collected at all, it falls back to fetching the category's URIs directly.
 */
package com.weltatix.companion.pages.media.domain

import aero.panasonic.inflight.services.metadata.v2.Category
import com.weltatix.companion.network.data.media.MediaInfoRepository
import com.weltatix.companion.network.model.MediaInfo
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class FetchMediaListFromCategory constructor(
    private val repository: MediaInfoRepository,
) {
    suspend operator fun invoke(category: Category): BaseResult<List<MediaInfo>, Throwable> {
        return safeRequest {

            val result = mutableListOf<MediaInfo>()

            repository.getMediaListFromCategory(category).let { combine ->
                combine.map { (category, list) ->
                    // Sub-categories without media are fetched by their URIs
                    if (list.isEmpty()) {
                        // Here category is the pair's own value, shadowing the parameter, and the
                        // !! throws if it is null.
                        result.addAll(repository.getCategoryMediaListByUris(category!!, 10))
                    } else {
                        result.addAll(list)
                    }
                }
            }

            if (result.isEmpty()) {
                result.addAll(repository.getCategoryMediaListByUrisDirectly(category))
            }

            // Removes repeats across sub-categories by MediaInfo equality, keeping the first
            // occurrence in its order.
            result.distinct()
        }
    }
}
