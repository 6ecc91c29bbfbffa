/*
 * Runs a media search that applies the parental control setting and turns each hit into a UI model
 * with a poster loader and a fresh random id. The parental option is read first and passed to the
 * repository search. Each result is then mapped one by one. The whole block runs inside
 * safeRequest, whose BaseResult carries either the mapped list or a Throwable.
 */
package com.weltatix.companion.pages.search.domain

import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.data.media.MediaInfoRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster
import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository
import java.util.UUID

class SearchMedia(
    private val repository: MediaInfoRepository,
    private val parentalControlRepository: CompanionParentControlRepository,
    private val fetchPoster: IFetchPoster,
) {
   suspend operator fun invoke(
        query: String,
    ): BaseResult<List<MediaInfoUIModel>, Throwable> =
        safeRequest {
            // This is read before searching because the repository search takes it as its option
            // argument.
            val parentalControlOption = parentalControlRepository.getParentControlOption()

            val search = repository.searchMedia(
                searchedText = query,
                option = parentalControlOption
            )

            search.map {
                val image = fetchPoster(it.posterImages, false)
                // A new random id is made on every mapping, so the same media found in two
                // searches gets different uniqueIds.
                val uuid = UUID.randomUUID().toString()


                MediaInfoUIModel(
                    uniqueId = uuid,
                    mediaUri = it.mediaUri,
                    title = it.title,
                    description = it.description,
                    subtitle = it.subtitle,
                    rating = it.rating,
                    customFetcher = image,
                    mediaType = it.mediaType,
                    categoryInfo = it.categoryInfo,
                    parentMediaUri = it.parentMediaUri,
                    duration = it.duration,
                    criticScore = it.criticScore,
                    ratingDescription = it.ratingDescription,
                    genre = it.genre
                )
            }
        }
}
