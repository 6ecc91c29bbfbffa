/*
 * Fetches in-flight media metadata through the SDK metadata service held by sdkManager and
 * converts it into the app's MediaInfo and Media models. Several suspending methods wrap one
 * asynchronous SDK request in a coroutine and resume it from a listener callback built by the
 * shared listener factory. Two methods have their own category-media listeners for paged requests.
 * getMediaListFromCategory and getCategoryMediaFromSubcategories build results only from category
 * trees already in memory. When a ParentalControlOption is given, items whose integer rating is
 * above the option's code are dropped. Most failures resume with an empty list, null or an
 * end-of-page result, while fetchFavorites reports the error through BaseResult.
 */
package com.weltatix.companion.network.data.media

import aero.panasonic.inflight.services.metadata.v2.AdvancedCategoryMediaResponse
import aero.panasonic.inflight.services.metadata.v2.Category
import aero.panasonic.inflight.services.metadata.v2.MediaItem
import aero.panasonic.inflight.services.metadata.v2.Metadata
import aero.panasonic.inflight.services.metadata.v2.Request
import aero.panasonic.inflight.services.user.favorites.FavoriteItem

import android.util.Log

import com.weltatix.companion.CompanionAppModule
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.extensions.rawData
import com.weltatix.companion.model.Media
import com.weltatix.companion.network.MapperUtils
import com.weltatix.companion.network.model.MediaInfo
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import com.weltatix.companion.network.service.PanasonicSdkManagerV2
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.mediav2.util.MediaInfoPageResult
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements MediaInfoRepository on top of the metadata service and user favorites exposed by
 * sdkManager.
 */
class MediaInfoRepositoryImpl(
    private val sdkManager: CompanionSdkManagerV2
) : MediaInfoRepository {

    /**
     * Adapts two optional receiver lambdas to the SDK list listener, so each caller can resume its
     * own continuation in its own way. The Request argument of the success callback is ignored.
     */
    private fun getMediaItemListReceivedListener(
        onError: (Metadata.Error.() -> Unit)? = null,
        onSuccess: (List<MediaItem>?.() -> Unit)? = null
    ): Metadata.OnMediaItemListReceivedListener = object : Metadata.OnMediaItemListReceivedListener {
        override fun onMediaItemListReceived(
            list: List<MediaItem>?,
            p1: Request<*, *>?
        ) {
            // A null list is passed through as is, and each caller decides what a null list
            // becomes.
            onSuccess?.invoke(list)
        }

        override fun onMetadataError(p0: Metadata.Error) {
            onError?.invoke(p0)
        }
    }

    override suspend fun getMediaListFromCategory(
        category: Category?
    ): Map<Category, List<MediaInfo>> = suspendCancellableCoroutine { cont ->
        val mediaMap = mutableMapOf<Category, List<MediaInfo>>()
        // Makes no network call: it walks two levels of the category tree that was passed in. A
        // null category or null subcategories leaves the map empty.
        category?.subcategories?.map {
            // Each top-level subcategory gets one list that is shared by every key put below.
            // After the loop, each of its child categories maps to the same list, holding the
            // converted entries for up to 10 children.
            val mediaList = mutableListOf<MediaInfo>()
            // Only the first 10 children of each subcategory are converted, each one with its
            // parent passed as topCategory.
            it.title to it.subcategories
                .take(10)
                .map { mediaCategory ->
                    mediaList.add(
                        MapperUtils.getMediaInfoFromCategory(
                            category = mediaCategory,
                            topCategory = it
                        )
                    )
                    // Each step stores the shared list again under the current child, so every key
                    // ends up pointing at the complete list.
                    mediaMap.put(mediaCategory, mediaList)
                }
                .ifEmpty { mediaMap.put(it, emptyList()) }
        }
        // The coroutine resumes as soon as the synchronous walk is done.
        cont.resume(mediaMap)
    }

    /**
     * When limit is set, only the first limit URIs of the category are requested; otherwise all of
     * them are. For example, 30 URIs with limit 8 requests 8. An SDK error resumes with an empty
     * list, so callers cannot tell an error apart from no results.
     */
    override suspend fun getCategoryMediaListByUris(
        category: Category,
        limit: Int?
    ): List<MediaInfo> = suspendCancellableCoroutine { cont ->
        sdkManager.metaDataService
            .getMediaMetadataByMediaUris(
                limit?.let { category.mediaUris.take(it) } ?: category.mediaUris,
                emptySet(),
                getMediaItemListReceivedListener(
                    onError = {
                        cont.resume(emptyList())
                    },
                    onSuccess = Received@{
                        // A null item list becomes an empty result. Each item is converted with
                        // the requested category attached.
                        cont.resume(
                            mutableListOf<MediaInfo>().apply Get@{
                                this@Received?.forEach { mediaItem ->
                                    this@Get.add(
                                        MapperUtils.getMediaInfoFromMediaItem(
                                            mediaItem = mediaItem,
                                            category = category
                                        )
                                    )
                                }
                            }
                        )
                    }
                )
            ).executeAsync()
    }

    /**
     * Requests the media of a single category by its id for the default seat class. Errors and
     * null lists both resume with an empty list.
     */
    override suspend fun getCategoryMediaByCategoryId(
        category: Category
    ): List<MediaInfo> = suspendCoroutine { cont ->
        sdkManager.metaDataService
            .getCategoryMediaByCategoryId(
                category.id,
                CompanionAppModule.DEFAULT_SEAT_CLASS,
                emptySet(),
                getMediaItemListReceivedListener(
                    onError = {
                        cont.resume(emptyList())
                    },
                    onSuccess = Received@{
                        cont.resume(
                            mutableListOf<MediaInfo>().apply Get@{
                                this@Received?.forEach { mediaItem ->
                                    this@Get.add(
                                        MapperUtils.getMediaInfoFromMediaItem(
                                            mediaItem = mediaItem,
                                            category = category
                                        )
                                    )
                                }
                            }
                        )
                    }
                )
            ).executeAsync()
    }

    /**
     * Looks up metadata for the given favorite URIs. Unlike the category lookups, an SDK error is
     * passed back as BaseResult.Error that wraps the Metadata.Error.
     */
    override suspend fun fetchFavorites(
        uris: List<String>
    ): BaseResult<List<MediaInfo>, Metadata.Error> = suspendCancellableCoroutine { cont ->
        sdkManager.metaDataService
            .getMediaMetadataByMediaUris(
                uris,
                emptySet(),
                getMediaItemListReceivedListener(
                    onError = {
                        cont.resume(BaseResult.Error(this))
                    },
                    onSuccess = Received@{
                        cont.resume(
                            BaseResult.Success(
                                mutableListOf<MediaInfo>().apply Get@{
                                    // Favorites are converted without a category, since they can
                                    // come from anywhere in the catalogue. A null list gives
                                    // Success with an empty list.
                                    this@Received?.forEach { item ->
                                        this@Get.add(
                                            MapperUtils.getMediaInfoFromMediaItem(
                                                mediaItem = item
                                            )
                                        )
                                    }
                                }
                            )
                        )
                    }
                )
            ).executeAsync()
    }

    /**
     * Loads the child items of an aggregate media URI, such as the entries of a series, as Media
     * models. An error resumes with null, and a null SDK list also gives null rather than an empty
     * list.
     */
    override suspend fun fetchChildMediaItemListByUri(savedWatchUri: String): List<Media>? =
        suspendCoroutine { cont ->
            sdkManager.metaDataService
                .getChildMediaByAggregateMediaUri(
                    savedWatchUri,
                    emptySet(),
                    getMediaItemListReceivedListener(
                        onError = {
                            cont.resume(null)
                        },
                        onSuccess = {
                            cont.resume(
                                this?.map {
                                    // Missing text fields become empty strings. The favorite flag
                                    // is found by building a FavoriteItem from the child's URI and
                                    // testing membership in the user's favorites items. The sub
                                    // type is read from the "contentsubtype" attribute.
                                    Media(
                                        duration = it.duration ?: "",
                                        description = it.description ?: "",
                                        artist = it.artist ?: "",
                                        title = it.title ?: "",
                                        shortTitle = it.shortTitle ?: "",
                                        mediaUri = it.mediaUri,
                                        parentMediaUri = it.parentMediaUri,
                                        isFavorite = sdkManager.userFavorites.items.contains(
                                            FavoriteItem(it.mediaUri)
                                        ),
                                        contentType = it.contentType,
                                        contentSubType = it.attributes["contentsubtype"]?.rawData()
                                    )
                                }
                            )
                        }
                    )
                ).executeAsync()
        }

    /**
     * Runs a text search for the default seat class, using the ISO 639-2 three-letter code of the
     * app locale as the language. Errors and null lists give an empty list.
     */
    override suspend fun searchMedia(
        query: String,
        option: ParentalControlOption?
    ): List<MediaInfo> =
        suspendCancellableCoroutine { cont ->
            sdkManager.metaDataService.searchMediaByText(
                query,
                CompanionAppModule.DEFAULT_SEAT_CLASS,
                null,
                CompanionModule.appLocale.isO3Language,
                false,
                emptySet(),
                getMediaItemListReceivedListener(
                    onError =  {
                        cont.resume(emptyList())
                    },
                    onSuccess =  {
                        cont.resume(
                            this?.run {
                                (if(option!=null) {
                                    // With an option, an item is kept only if its rating as an Int
                                    // is at most the option's code. For example, with code 12, an
                                    // item rated 15 is dropped and one rated 12 is kept.
                                    filter {it.rating.toInt() <= option.code}
                                } else {
                                    this
                                }).map {
                                    MapperUtils.getMediaInfoFromMediaItem(
                                        mediaItem = it
                                    )
                                }
                            } ?: emptyList()
                        )
                    }
                )
            )?.executeAsync()
        }

    /**
     * A non-null limit selects sub-category mode: one request whose start offset is limit, with
     * every filtered item added. A null limit selects root mode: it starts at offset 0 and keeps
     * requesting until each category has pageSize items, runs dry, or the service returns no
     * entries. mediaList and the offset tracker are shared by all recursive calls.
     */
    override suspend fun getCategoryMediaByCategoryIdsWithPaging(
        option: ParentalControlOption?,
        categoryList: List<Category>,
        limit: Int?,
    ): List<MediaInfo> = suspendCoroutine { cont ->
        val mediaList: MutableList<MediaInfo> = mutableListOf()
        // Holds the categories that still need items in root mode. Categories are removed as they
        // fill up or run empty.
        val mutableCategoryList = categoryList.toMutableList()

        val isSubCategory = limit != null
        // paging sizes
        val pageSize = if(isSubCategory) PanasonicSdkManagerV2.PAGINATION_THRESHOLD_SUB_CATEGORY else PanasonicSdkManagerV2.PAGINATION_THRESHOLD_ROOT_CATEGORY
        // In sub-category mode, limit is used as the offset to start from, not as a count.
        val nextStartOffset = limit ?: 0
        // furthest unfiltered offset reached by any category so far, used as the next start offset
        val resultSizeOfPagination  =  Ref.IntRef()
        // Issues one request for the given categories at startOffset. From its listener, it either
        // recurses with the categories still remaining or resumes the coroutine. An empty list
        // resumes at once with what has been gathered so far.
        fun fetchMediaItems(categoriesToFetch: List<Category>, startOffset: Int) {
            if (categoriesToFetch.isEmpty()) {
                cont.resume(mediaList)
                return
            }

            val listener = object : Metadata.OnCategoryMediaItemListReceivedListener {
                override fun onMetadataError(p0: Metadata.Error?) {
                    Log.e("PacSdk","Metadata Error for getCategoryMediaByCategoryIdsWithPaging! : ${p0?.name}")
                    // Any error ends the whole chain with an empty list, discarding items gathered
                    // on earlier pages.
                    cont.resume(emptyList())
                }

                // The plain list callback is left empty. Results for this request come through
                // onCategoryMediaItemListReceived.
                override fun onMediaItemListReceived(
                    p0: MutableList<MediaItem>?,
                    p1: Request<*, *>?
                ) {

                }

                override fun onCategoryMediaItemListReceived(
                    p0: AdvancedCategoryMediaResponse?,
                    p1: Request<*, *>?
                ) {
                    // Response entries are matched to categories by position, so entry index is
                    // taken to belong to categoriesToFetch[index].
                    p0?.categoryMediaItemsResponse?.let { response ->
                        response.forEachIndexed { index, it ->
                            resultSizeOfPagination.element = maxOf(resultSizeOfPagination.element, startOffset + it.mediaItems.size)
                            // Filtering happens after the offset is recorded above, so the next
                            // offset advances by the raw item count even when some items are
                            // filtered out.
                            val mediaItems = it.mediaItems.let { items ->
                                if (option != null) items.filter { item ->
                                    item.rating.toInt() <= option.code
                                } else {
                                    items
                                }
                            }
                            // Sub-category mode takes the whole filtered page without any
                            // per-category cap, then skips the quota logic below.
                            if(isSubCategory) {
                                mediaItems.forEach { item ->
                                    mediaList.add(
                                        MapperUtils.getMediaInfoFromMediaItem(
                                            mediaItem = item,
                                            category = categoriesToFetch[index]
                                        )
                                    )
                                }
                                return@forEachIndexed
                            }
                            val currentCategoryMediasSize = if (index in categoriesToFetch.indices) {
                                // Counts the items already collected for this category across
                                // earlier pages, by grouping the accumulated list by category id.
                                mediaList.groupBy {
                                    it.categoryInfo.categoryId
                                }[categoriesToFetch[index].id]?.size ?: 0
                            } else {
                                0
                            }

                            // Example with a pageSize of 10: a category already holding 7 items
                            // that receives 5 filtered items totals 12, so it is removed from the
                            // remaining list and only 3 more are added below.
                            val totalItemCount = currentCategoryMediasSize + mediaItems.size
                            // Uses the unfiltered list, so a page whose items were all filtered
                            // out does not end the category. Only an empty server page does.
                            val doneBecauseEmpty = it.mediaItems.isEmpty()

                            if (totalItemCount >= pageSize || doneBecauseEmpty) {
                                if (index in categoriesToFetch.indices) {
                                    mutableCategoryList.remove(categoriesToFetch[index])
                                }
                            }

                            // Caps the category at pageSize. Because of this cap,
                            // currentCategoryMediasSize never goes above pageSize.
                            val itemsToAdd = mediaItems.take(pageSize - currentCategoryMediasSize)
                            itemsToAdd.forEach { item ->
                                mediaList.add(
                                    MapperUtils.getMediaInfoFromMediaItem(
                                        mediaItem = item,
                                        category = categoriesToFetch[index]
                                    )
                                )
                            }
                        }

                    }

                    // Recursion happens only in root mode, while some category still lacks items
                    // and the last response had entries. Every remaining category is requested
                    // again from one shared offset: the largest startOffset plus raw count seen so
                    // far.
                    if (!isSubCategory && mutableCategoryList.isNotEmpty() && p0?.categoryMediaItemsResponse.isNullOrEmpty().not()) {
                        fetchMediaItems(
                            categoriesToFetch = mutableCategoryList.toList(),
                            startOffset = resultSizeOfPagination.element
                        )
                    } else {
                        cont.resume(mediaList)
                    }
                }
            }

            // Two separate sizes are in play: the page size sent to the SDK is 50 in sub-category
            // mode and 20 in root mode, while the per-category quota comes from the pageSize
            // computed from the threshold constants.
            val categoryMediaRequestAttrs = sdkManager.categoryMediaRequestAttrs
            categoryMediaRequestAttrs.pagingOption.apply {
                this.pageSize = if(isSubCategory) 50 else 20
                this.startOffset = startOffset
            }

            sdkManager.metaDataService.advancedMetadata?.getCategoryMediaByCategoryIds(
                categoriesToFetch.map { it.id },
                CompanionAppModule.DEFAULT_SEAT_CLASS,
                emptySet(),
                categoryMediaRequestAttrs,
                listener
            )?.executeAsync()
        }

        // Starts the chain. The category list is copied so later removals from mutableCategoryList
        // do not change the list being iterated.
        fetchMediaItems(
            categoriesToFetch = mutableCategoryList.toList(),
            startOffset = nextStartOffset
        )
    }


    /**
     * Uses the metadata lookup overload that takes no listener and returns the items directly. The
     * coroutine resumes with the converted list right away, and a null return gives an empty list.
     */
    override suspend fun getCategoryMediaListByUrisDirectly(
        category: Category,
        limit: Int?
    ): List<MediaInfo> = suspendCancellableCoroutine { cont ->
        cont.resume(
            mutableListOf<MediaInfo>().apply {
                sdkManager.metaDataService
                    .getMediaMetadataByMediaUris(
                        limit
                            ?.let {
                                // The same limit rule as getCategoryMediaListByUris: the first
                                // limit URIs, or all of them when limit is null.
                                category.mediaUris
                                    .take(it)
                            } ?: category.mediaUris,
                        emptySet()
                    )
                    ?.forEach { item ->
                        add(
                            MapperUtils.getMediaInfoFromMediaItem(
                                mediaItem = item,
                                category = category
                            )
                        )
                    }
            }
        )
    }

    /**
     * Makes no network call. For each category, the first limit subcategories are converted, with
     * the parent passed as the top category, and results are appended in input order. A null limit
     * means 10.
     */
    override suspend fun getCategoryMediaFromSubcategories(
        categories: List<Category>,
        limit: Int?,
    ): List<MediaInfo> =
        categories.map { it to it.subcategories }
            .let { pairList ->
                val media: MutableList<MediaInfo> = mutableListOf()
                // For example, categories A and B with 3 and 15 subcategories and a null limit
                // give 3 entries from A followed by 10 from B.
                pairList.forEach { pair ->
                    media.addAll(
                        pair.second.take(limit ?: 10).map {
                            MapperUtils.getMediaInfoFromCategory(it, pair.first)
                        }
                    )
                }
                media
            }

    /**
     * Fetches one page of a single category, starting at offset pageIndex times limit. For
     * example, page 2 with limit 20 starts at 40. The result tells the caller whether to ask for
     * nextPage.
     */
    override suspend fun getSubMediaByCategoryWithPaging(
        option: ParentalControlOption?,
        category: Category,
        pageIndex: Int,
        limit: Int
    ): MediaInfoPageResult = suspendCoroutine { cont ->
        val listener = object : Metadata.OnCategoryMediaItemListReceivedListener {
            // On error, reports end of page and keeps nextPage equal to pageIndex, so the same
            // page is not advanced past.
            override fun onMetadataError(p0: Metadata.Error?) {
                cont.resume(
                    MediaInfoPageResult(
                        infoList = emptyList(),
                        endOfPage = true,
                        currentPage = pageIndex,
                        nextPage = pageIndex
                    )
                )
            }

            override fun onMediaItemListReceived(
                p0: MutableList<MediaItem>?,
                p1: Request<*, *>?
            ) {}

            override fun onCategoryMediaItemListReceived(
                p0: AdvancedCategoryMediaResponse?,
                p1: Request<*, *>?
            ) {
                // Only the first response entry is read, since one category id is requested.
                val categoryMediaItemsResponse = p0?.categoryMediaItemsResponse?.firstOrNull()
                val cnt = categoryMediaItemsResponse?.takeIf {it.mediaItems.isNotEmpty()}

                // A missing or empty entry is treated as the end of the list.
                if (cnt == null) {
                    cont.resume(MediaInfoPageResult(emptyList(), true, pageIndex, pageIndex))
                    return
                }

                val filtered = option?.let { parentalOption ->
                    cnt.mediaItems.filter {it.rating.toInt() <= parentalOption.code }
                } ?: cnt.mediaItems

                val mediaItemInfos = filtered.map {
                    MapperUtils.getMediaInfoFromMediaItem(
                        mediaItem = it,
                        category = category
                    )
                }

                cont.resume(
                    MediaInfoPageResult(
                        infoList = mediaItemInfos,
                        endOfPage = limit > cnt.mediaItems.size,
                        currentPage = pageIndex,
                        nextPage = pageIndex + 1
                    )
                )
            }
        }


        sdkManager.apply {
            val requestAttrs = categoryMediaRequestAttrs
            // Sets the paging fields on the request attributes returned by sdkManager before the
            // request is issued with them.
            requestAttrs.pagingOption.apply {
                pageSize = limit
                startOffset = pageIndex * limit
            }

            metaDataService.advancedMetadata.getCategoryMediaByCategoryIds(
                listOf(category.id),
                CompanionAppModule.DEFAULT_SEAT_CLASS,
                emptySet(),
                requestAttrs,
                listener
            ).executeAsync()
        }
    }
}
