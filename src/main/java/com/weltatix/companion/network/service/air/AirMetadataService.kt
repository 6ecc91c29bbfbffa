/*
 * Starts the SDK's v2 Metadata service: initService calls resetService first, then initialises
 * Metadata with the app context, getCallback() with no block, and the shared InFlight handle.
 */
package com.weltatix.companion.network.service.air

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.metadata.v2.Metadata
import android.content.Context
import com.weltatix.companion.network.service.BaseSdkService

class AirMetadataService(
    private val appContext: Context,
    private val inFlight: InFlight
) : BaseSdkService<Metadata, IInFlightCallback>() {

    override fun initService() {
        resetService()
        Metadata.initService(appContext, getCallback(), inFlight)
    }
}
