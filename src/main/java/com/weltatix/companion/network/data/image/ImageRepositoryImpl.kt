/*
 * Turns the SDK's callback-based image and flight map services into suspend functions that return
 * a Bitmap or null. The poster methods wait for the image fetcher service, then call getImage,
 * which starts one request and suspends until its error or received callback fires. getPosterImage
 * tries the options in a ranked order and keeps the first bitmap it gets.
 */
package com.weltatix.companion.network.data.image

import aero.panasonic.inflight.services.image.v2.ImageFetcher
import aero.panasonic.inflight.services.image.v2.ImageInfo
import aero.panasonic.inflight.services.image.v2.RequestImage

import aero.panasonic.inflight.services.map.BroadcastMapV1

import android.graphics.Bitmap
import android.util.Log

import com.weltatix.companion.network.service.CompanionSdkManagerV2

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.suspendCancellableCoroutine

class ImageRepositoryImpl(private val sdkManager: CompanionSdkManagerV2): ImageRepository {

    companion object {
        private const val TAG = "PacPoster"
    }

    /**
     * Resumes with null on a null request, an error, or a null bitmap. Because it uses
     * suspendCoroutine, cancelling the caller does not end the wait.
     */
    private suspend fun getImage(imageInfo: ImageInfo): Bitmap? {
        val fetcher = sdkManager.imageFetcherService.getService()
        return suspendCoroutine { continuation ->
            val result = fetcher.getImageByImageInfo(imageInfo, object : ImageFetcher.onImageReceivedListener {
                override fun onImageError(error: ImageFetcher.Error?) {
                    Log.d(TAG, "onImageError for ${imageInfo.url} : ${error?.errorId} - ${error?.name}")
                    continuation.resume(null)
                }

                override fun onImageReceived(bitmap: Bitmap?, requestImage: RequestImage?) {
                    Log.d(TAG, "onImageReceived for ${imageInfo.url}")
                    continuation.resume(bitmap)
                }
            })
            // With no request to run, it resumes with null at once instead of waiting.
            if (result == null) continuation.resume(null) else result.executeAsync()
        }
    }

    override suspend fun getPosterImage(posterOptions: List<ImageInfo>, isFeaturedMovie: Boolean): Bitmap? {

        // getImage does not wait for readiness itself, so this has to come first.
        sdkManager.imageFetcherService.awaitServiceReady()
        Log.d(TAG, "image options : #(${posterOptions.size}) ${posterOptions.map { it.sizeSelector to it.url }}")
        Log.d(TAG,"is in air mode : ${sdkManager.discoveryService.isServerAvailable()}, is featured : $isFeaturedMovie")

        val urlList = posterOptions.map { it.url }
        // Options up to the last media/images/ URL count as asset posters. With five options and a
        // match at index 2, assets are 0..2 and movie posters are 2..4, so index 2 is tried twice.
        // With no match, index is -1 and the asset range is empty.
        val index = urlList.indexOfLast { it.contains("media/images/") }
        val rangeForAssetsPoster = 0..index
        val rangeForMoviePoster = index.coerceAtLeast(0) until posterOptions.size

        val rangeList = mutableListOf(rangeForMoviePoster)

        // Featured movies try the movie posters first, others the asset posters first
        if (isFeaturedMovie) rangeList.add(rangeForAssetsPoster)
        else rangeList.add(0, rangeForAssetsPoster)

        for (ranges in rangeList) {
            Log.d(TAG, "checking for range : $ranges")
            // A failed fetch moves on to the next option, and null comes back only after every
            // index fails.
            for (index in ranges) {
                val selectedPosterInfo = posterOptions[index]
                val bitmap = getImage(selectedPosterInfo)
                bitmap?.let {
                    Log.d(TAG, "selectedPoster : ${selectedPosterInfo.url}, selected size selector : ${selectedPosterInfo.sizeSelector}")
                    return it
                }
            }
        }
        Log.d(TAG, "No poster found")
        return null
    }

    override suspend fun getDirectPosterImage(posterUrl: String, isFeaturedMovie: Boolean): Bitmap? {
        sdkManager.imageFetcherService.awaitServiceReady()
        Log.d(TAG, "(DIRECT) - image URL : $posterUrl")
        Log.d(TAG,"(DIRECT) - is in air mode : ${sdkManager.discoveryService.isServerAvailable()}, is featured : $isFeaturedMovie")
        // Fetches this one URL with no fallback; isFeaturedMovie is only logged here.
        val imageInfo = ImageInfo(posterUrl, "0", "0", 0)
        return getImage(imageInfo)
    }

    /**
     * Only registers a listener and waits for its next callback; nothing here requests a map. The
     * isActive checks stop a resume after cancellation or after an earlier callback has already
     * resumed.
     */
    override suspend fun getFlightMapImage(): Bitmap? = suspendCancellableCoroutine {
        sdkManager.getBroadcastMapService().setFlightMapImageReadyListener(object : BroadcastMapV1.FlightMapImageReadyListener {
            override fun onFlightMapError(error: BroadcastMapV1.Error?) {
                if (it.isActive) it.resume(null)
            }

            override fun onFlightMapImageReady(bitmap: Bitmap?) {
                if (it.isActive) it.resume(bitmap)
            }
        })
    }
}
