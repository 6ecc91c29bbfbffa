package com.weltatix.companion.network.service.air

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.weather.WeatherV1

import android.content.Context

import com.weltatix.companion.network.service.BaseSdkService

/**
 * Service responsible for initializing and managing the Weather functionality.
 * It manages the interaction with the WeatherV1 SDK, handling initialization and callbacks.
 */
class WeatherService(
    private val appContext: Context,
    private val inFlight: InFlight
) : BaseSdkService<WeatherV1, IInFlightCallback>() {

    /**
     * Initializes the Weather service by resetting any previously initialized service,
     * setting up the callback, and invoking WeatherV1 service initialization.
     */
    override fun initService() {
        // Reset runs first, so a repeated initService starts from the base service's reset state
        // before the WeatherV1 SDK is initialized again.
        resetService()

        // Initialize the WeatherV1 service with appropriate callback and InFlight context
        WeatherV1.initService(appContext, getCallback(), inFlight)
    }

}
