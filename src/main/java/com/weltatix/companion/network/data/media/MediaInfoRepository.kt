/*
 * Declares the suspend operations for loading media metadata from the in-flight metadata service:
 * favorites, child items, category listings with optional limits or paging, and text search.
 */
package com.weltatix.companion.network.data.media

import aero.panasonic.inflight.services.metadata.v2.Category
import aero.panasonic.inflight.services.metadata.v2.Metadata
import com.weltatix.companion.model.Media
import com.weltatix.companion.network.model.MediaInfo
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.mediav2.util.MediaInfoPageResult
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

interface MediaInfoRepository {
    /**
     * Failures come back as a typed Metadata.Error inside BaseResult rather than as an empty list.
     */
    suspend fun fetchFavorites(uris: List<String>): BaseResult<List<MediaInfo>, Metadata.Error>
    /**
     * The nullable return lets an implementation report no result separately from an empty list.
     */
    suspend fun fetchChildMediaItemListByUri(uri: String): List<Media>?
    suspend fun getCategoryMediaByCategoryId(category: Category): List<MediaInfo>
    /**
     * Accepts a null category; the result groups media lists under their Category keys.
     */
    suspend fun getMediaListFromCategory(category: Category?): Map<Category, List<MediaInfo>>
    /**
     * limit defaults to null, so callers may leave the count unset.
     */
    suspend fun getCategoryMediaListByUrisDirectly(category: Category, limit: Int? = null): List<MediaInfo>
    suspend fun getCategoryMediaListByUris(category: Category, limit: Int? = null): List<MediaInfo>
    suspend fun getCategoryMediaFromSubcategories(children: List<Category>, limit: Int? = null): List<MediaInfo>
    /**
     * Paging is by pageIndex and pageSize, and the result comes back as a MediaInfoPageResult.
     */
    suspend fun getSubMediaByCategoryWithPaging(option: ParentalControlOption?, category: Category, pageIndex: Int, pageSize: Int): MediaInfoPageResult
    /**
     * option defaults to null, so callers may skip the parental control filter.
     */
    suspend fun getCategoryMediaByCategoryIdsWithPaging(option: ParentalControlOption? = null, categories: List<Category>, limit: Int? = null): List<MediaInfo>
    suspend fun searchMedia(searchedText: String, option: ParentalControlOption?): List<MediaInfo>
}
