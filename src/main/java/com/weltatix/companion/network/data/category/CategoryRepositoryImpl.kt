/*
 * Turns the metadata service's callback-based category requests into suspending calls that resume
 * once, with either the result or a fallback. Each fetch builds a request from the sdk manager's
 * metaDataService, wraps its callbacks in the shared listener adapter, and starts it with
 * executeAsync. Errors are logged and resolved as an empty list or null instead of being thrown.
 * The id lookup sends no request and searches the manager's cached categoryList instead.
 */
package com.weltatix.companion.network.data.category

import aero.panasonic.inflight.services.metadata.v2.Category
import aero.panasonic.inflight.services.metadata.v2.Metadata
import aero.panasonic.inflight.services.metadata.v2.Request

import android.util.Log

import com.weltatix.companion.CompanionAppModule
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import com.weltatix.companion.network.service.SdkServiceEvent

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.suspendCancellableCoroutine

class CategoryRepositoryImpl(
    private val sdkManager: CompanionSdkManagerV2,
) : CategoryRepository {

    /**
     * Adapts two optional lambdas to the listener interface, so each fetch supplies only the
     * callbacks it needs; a missing lambda makes that callback do nothing.
     */
    private fun getCategoryListReceivedListener(
        onError: ((Metadata.Error?) -> Unit)? = null,
        onSuccess: ((List<Category>?, Request<*, *>?) -> Unit)? = null
    ) = object : Metadata.OnCategoryListReceivedListener {
        override fun onMetadataError(error: Metadata.Error?) {
            onError?.invoke(error)
        }

        override fun onCategoryListReceived(categories: MutableList<Category>?, request: Request<*, *>?) {
            onSuccess?.invoke(categories, request)
        }
    }

    override suspend fun fetchDrawerMenuItems(): List<Category> {
        // Suspends on the sdk manager first; the service is read and the request built only after
        // this returns.
        sdkManager.awaitToFetchDrawerMenuItems()

        val metaDataService = sdkManager.metaDataService
        return suspendCancellableCoroutine { continuation ->
            val request = metaDataService.getCategoriesWithRootCategory(
                CompanionAppModule.DEFAULT_SEAT_CLASS,
                "ped_mainmenu",
                getCategoryListReceivedListener(
                    { error: Metadata.Error? ->
                        Log.e(
                            "PacSdk",
                            "Metadata Error for fetchDrawerMenuItems! : ${error?.name}"
                        )
                        continuation.resume(emptyList())
                    },
                    { categories, _ ->
                        if (continuation.isActive) {
                            // Only the first returned root is used, and its subcategories become
                            // the drawer items; a null list or a missing root yields an empty
                            // list.
                            val category = categories?.firstOrNull()
                            continuation.resume(category?.subcategories ?: listOf())
                        }
                    }
                )
            )
            request.executeAsync()
        }
    }

    override suspend fun fetchCategories(): List<Category> {
        val metaDataService = sdkManager.metaDataService
        // Unlike the other fetches, this continuation is not cancellable, so cancelling the caller
        // does not end the wait for the callback.
        return suspendCoroutine { continuation ->
            val request = metaDataService.getCategories(
                CompanionAppModule.DEFAULT_SEAT_CLASS, getCategoryListReceivedListener(
                    { error ->
                        Log.e("PacSdk", "Metadata Error for fetchCategories! : ${error?.name}")
                        continuation.resume(emptyList())
                    },
                    { categories, _ ->
                        sdkManager.onServiceEvent(
                            SdkServiceEvent.OnCategoryListReceived(
                                categories ?: emptyList()
                            )
                        )
                        // By this point the manager has received the same list as an
                        // OnCategoryListReceived event; null categories become an empty list in
                        // both places.
                        continuation.resume(categories ?: emptyList())
                    }
                )
            )
            request.executeAsync()
        }
    }

    override suspend fun fetchRootCategoryFromName(categoryName: String): Category? {
        val metaDataService = sdkManager.metaDataService
        return suspendCancellableCoroutine {
            val request = metaDataService.getCategoriesWithRootCategory(
                CompanionAppModule.DEFAULT_SEAT_CLASS,
                categoryName,
                getCategoryListReceivedListener(
                    { error ->
                        Log.e(
                            "PacSdk",
                            "Metadata Error for fetchRootCategoryFromName! : ${error?.name}"
                        )
                        it.resume(null)
                    },
                    { categories, _ ->
                        if (it.isActive) {
                            it.resume(categories?.firstOrNull())
                        }
                    })
            )

            // If the service returns no request, the call resumes with null at once instead of
            // executing anything.
            if (request == null) it.resume(null) else request.executeAsync()
        }
    }

    /**
     * Searches the cached tree breadth-first: top-level categories first, then each deeper level
     * in turn, returning the first id match, or null once a level is empty. For example, with
     * roots A and B whose children are C and D, a search for D checks A, B, C, then D.
     */
    override suspend fun getCategoryFromCategoryId(categoryId: String): Category? {
        return suspendCancellableCoroutine { continuation ->

            var categoryList = sdkManager.categoryList.map { it.subcategories }.flatten()
            var category = sdkManager.categoryList.firstOrNull { it.id == categoryId }

            // Search the subcategory tree one level at a time until the id is found
            while (category == null && categoryList.isNotEmpty()) {

                category = categoryList.firstOrNull { it.id == categoryId } ?: category
                // Descends one level; when no category at the current level has subcategories, the
                // list empties and the loop stops.
                categoryList = categoryList.map { it.subcategories }.flatten()
            }

            // Resumes inside the block itself, so the call returns without ever actually
            // suspending.
            continuation.resume(category)
        }
    }
}
