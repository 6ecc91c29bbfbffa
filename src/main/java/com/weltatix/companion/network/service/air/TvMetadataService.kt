package com.weltatix.companion.network.service.air

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.extvmetadata.ExtvMetadataV1

import android.content.Context

import com.weltatix.companion.network.service.BaseSdkService

/**
 * Service responsible for initializing and managing the TV Metadata functionality.
 * It manages the interaction with the ExtvMetadataV1 SDK, handling initialization and callbacks.
 */
class TvMetadataService(
    private val appContext: Context,
    private val inFlight: InFlight
) : BaseSdkService<ExtvMetadataV1, IInFlightCallback>() {

    /**
     * Initializes the TV Metadata service by resetting any previously initialized service,
     * setting up the callback, and invoking ExtvMetadataV1 service initialization.
     */
    override fun initService() {
        // Reset runs first, so a repeated initService starts from the base service's reset state
        // before the ExtvMetadataV1 SDK is initialized again.
        resetService()

        // Initialize the ExtvMetadataV1 service with appropriate callback and InFlight context
        ExtvMetadataV1.initService(appContext, getCallback(), inFlight)
    }

}
