/*
 * Acts as a Coil fetcher that ignores the requested data and instead loads the first usable entry
 * from a fixed list of image candidates. In validate mode, candidates are checked in list order
 * until one passes. The chosen URL is loaded through an internal ImageLoader on the IO dispatcher
 * and wrapped as a drawable result. Any failure or missing candidate yields null.
 */
package com.weltatix.companion.pages.base.poster.coil

import aero.panasonic.inflight.services.image.v2.ImageInfo

import android.content.Context
import android.net.Uri
import android.util.Log

import coil.ImageLoader
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.ImageRequest
import coil.request.Options
import coil.request.SuccessResult

import com.weltatix.companion.network.isImageUrlAvailable

import kotlinx.coroutines.Dispatchers

class CustomOptionsFetcherV2(
    private val context: Context,
    private val imageOptions: List<ImageInfo>,
    private val urlValidationState: ImageUrlValidationState
) : Fetcher {

    /**
     * Built per fetcher from the context alone, separate from the loader handed to the factory.
     */
    private val imageLoader = ImageLoader(
        context = context,
    )

    companion object {
        private val TAG = CustomOptionsFetcherV2::class.java.simpleName
    }

    /**
     * With IGNORE every candidate passes, so the first list entry is always chosen.
     */
    private suspend fun isValidImage(info: ImageInfo): Boolean {
        return if (urlValidationState == ImageUrlValidationState.VALIDATE) {
            info.isImageUrlAvailable()
        } else {
            true
        }
    }

    override suspend fun fetch(): FetchResult? {
        // Load the first image option that passes validation
        imageOptions.firstOrNull { info ->
            isValidImage(info)
        }?.let { info ->
            val request = ImageRequest.Builder(context)
                .data(info.url)
                .dispatcher(Dispatchers.IO)
                .build()

            // Exceptions from execute are logged and turned into null; a non-success result also
            // becomes null through the safe cast.
            return runCatching {
                val fetchResult = imageLoader.execute(request) as? SuccessResult
                Log.d(TAG, "result: ${info.url} - fetch result:  $fetchResult")
                fetchResult?.drawable?.let {
                    Log.d(TAG, "result: ${info.url} w/h:  ${it.intrinsicWidth} - ${it.intrinsicHeight}")
                    // The result is always marked unsampled and from the network, regardless of
                    // how the inner loader obtained it.
                    DrawableResult(
                        drawable = it,
                        isSampled = false,
                        dataSource = DataSource.NETWORK
                    )
                }
            }.onFailure { e ->
                Log.d(TAG, "result: error-message: ${e}")
            }.getOrNull()
        }
        // Reached only when the list is empty or no candidate passes validation.
        return null
    }

    class FactoryOptions(
        private val context: Context,
        private val imageOptions: List<ImageInfo>,
        private val urlValidationState: ImageUrlValidationState
    ) : Fetcher.Factory<Uri> {

        /**
         * The data, options and loader arguments are unused; each fetcher gets the list and mode
         * given to the factory.
         */
        override fun create(data: Uri, options: Options, imageLoader: ImageLoader): Fetcher {
            return CustomOptionsFetcherV2(context, imageOptions, urlValidationState)
        }
    }


    enum class ImageUrlValidationState {
        VALIDATE,
        IGNORE
    }
}
