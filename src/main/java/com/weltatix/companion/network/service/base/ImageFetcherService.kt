package com.weltatix.companion.network.service.base

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.image.v2.ImageFetcher

import android.content.Context

import com.weltatix.companion.network.service.BaseSdkService

/**
 * Service responsible for initializing and managing the image fetching functionality.
 * It manages the interaction with the ImageFetcher SDK, handling initialization and callbacks.
 */
class ImageFetcherService(
    private val appContext: Context,
    private val inFlight: InFlight
) : BaseSdkService<ImageFetcher, IInFlightCallback>() {

    /**
     * Initializes the image fetcher service by resetting any previously initialized service,
     * setting up the callback, and invoking ImageFetcher service initialization.
     */
    override fun initService() {
        // Reset runs first, so a repeated initService starts from the base service's reset state
        // before the ImageFetcher SDK is initialized again.
        resetService()

        // Initialize the ImageFetcher service with appropriate callback and InFlight context
        ImageFetcher.initService(appContext, getCallback(), inFlight)
    }

}
