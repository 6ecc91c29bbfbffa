/*
 * Loads favorite media as UI models by fetching media details in batches of 20, mapping each item
 * and keeping only those allowed by the parental control option. The first entry point reads the
 * stored favorites of one type and runs inside safeRequest, logging and then rethrowing any
 * failure. The second takes media ids from the caller and returns an empty list on any failure.
 * Both use the same injected repositories and mapper.
 */
package com.weltatix.companion.pages.media.domain

import android.util.Log
import com.weltatix.companion.model.MediaInfoUIModel
import com.weltatix.companion.network.data.favorite.FavoriteRepository
import com.weltatix.companion.network.data.media.MediaInfoRepository
import com.weltatix.companion.network.model.UserFavoriteMediaType
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.PanasonicSdkException
import com.weltatix.companion.network.utils.safeRequest
import com.weltatix.companion.pages.media.mapper.MediaInfoMapper
import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository

class FetchFavorites(
    private val favoriteRepository: FavoriteRepository,
    private val mediaInfoRepository: MediaInfoRepository,
    private val parentalControlRepository: CompanionParentControlRepository,
    private val mapper: MediaInfoMapper
) {
    /**
     * Favorites are read first, then their mediaUri values are used as ids for the detail fetch.
     */
    suspend operator fun invoke(type: UserFavoriteMediaType) = safeRequest {
        runCatching {
            val localFavoriteList = favoriteRepository.getUserFavoriteItems(type)
            val resultList = mutableListOf<MediaInfoUIModel>()

            // Media info is requested in batches of 20 items
            localFavoriteList.chunked(20).forEach { favoriteChunks ->
                val ids = favoriteChunks.map { it.mediaUri }
                val result = mediaInfoRepository.fetchFavorites(ids)
                // An error on any batch throws, so every batch is discarded, including ones that
                // already succeeded, and the error is passed on to safeRequest.
                when (result) {
                    is BaseResult.Error -> throw PanasonicSdkException(result.toString())
                    is BaseResult.Success -> {
                        val result = result.data
                            .map { mapper.mapAsResult(it) }
                            .filter {
                                // The option is read again for each mapped item; a null option
                                // keeps every item.
                                val parentalControlOption = parentalControlRepository.getParentControlOption()
                                // With an option code of 12, an item rated 12 is kept and one
                                // rated 13 is dropped.
                                if (parentalControlOption == null) true
                                else (it.rating <= parentalControlOption.code)
                            }
                        resultList.addAll(result)
                    }
                }
            }
            resultList.toList()
        }.onFailure {
            // The error is logged and then rethrown by getOrThrow, so the failure still reaches
            // safeRequest.
            Log.e(TAG, it.toString())
        }.getOrThrow()
    }

    /**
     * A failed fetch and an empty input both return an empty list here.
     */
    suspend operator fun invoke(list: List<String>) = runCatching {
        val favoriteList = mutableListOf<MediaInfoUIModel>()
        // For example, 45 ids give chunks of 20, 20 and 5, which means three fetch calls.
        list.chunked(20).forEach { chunk ->
            val result = mediaInfoRepository.fetchFavorites(chunk)
            // An Error on any chunk throws, which discards chunks already collected, and
            // runCatching catches it.
            when (result) {
                is BaseResult.Error -> throw PanasonicSdkException(result.toString())
                is BaseResult.Success -> {
                    result.data
                        .map { mapper.mapAsResult(it) }
                        .filter {
                            val parentalControlOption = parentalControlRepository.getParentControlOption()
                            if (parentalControlOption == null) true
                            else (it.rating <= parentalControlOption.code)
                        }
                        .also { filteredList -> favoriteList.addAll(filteredList) }
                }
            }
        }
        favoriteList.toList()
    }.onFailure {
        Log.e(TAG, it.toString())
    }.getOrDefault(emptyList())

    companion object {
        private const val TAG = "FetchFavorites"
    }
}
