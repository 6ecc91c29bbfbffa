/*
 * Starts the SDK's broadcast flight-map service and turns its resolution updates into flight-map
 * URL events. initService resets first, then hands getCallback a block that registers the
 * resolution listener and turns on image updates. When a resolution list arrives, its first entry
 * becomes the current resolution. That entry's string form, passed through extractFlightMapUrl, is
 * sent through notifier as OnFlightMapChanged.
 */
package com.weltatix.companion.network.service.air

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.map.BroadcastMapV1
import android.content.Context
import com.weltatix.companion.extensions.extractFlightMapUrl
import com.weltatix.companion.network.service.BaseSdkService
import com.weltatix.companion.network.service.SdkServiceEvent

class BroadcastMapService(
    private val appContext: Context,
    private val inFlight: InFlight
) : BaseSdkService<BroadcastMapV1, IInFlightCallback>() {

    override fun initService() {
        resetService()
        BroadcastMapV1.initService(appContext, getCallback {
            // Both calls in this block use safe calls, so neither runs while serviceInstance is
            // null.
            serviceInstance?.setFlightMapImageAvailableResolutionChangedListener(
                flightMapImageAvailableResolutionChangedListener
            )
            serviceInstance?.setFlightMapImageUpdatesRcvEnabled(true)
        }, inFlight)
    }

    private val flightMapImageAvailableResolutionChangedListener = object : BroadcastMapV1.FlightMapImageAvailableResolutionChangedListener {

        // Uses the first available resolution and publishes its map URL
        override fun onFlightMapImageAvailableResolutionChanged(sizeList: ArrayList<BroadcastMapV1.FlightMapImageResolution>?) {
            // A null or empty list changes nothing and sends no event.
            sizeList?.firstOrNull()?.let { immediateResolution ->
                serviceInstance?.setFlightMapImageCurrentResolution(immediateResolution)
                notifier?.invoke(SdkServiceEvent.OnFlightMapChanged(immediateResolution.toString().extractFlightMapUrl()))
            }
        }

        // Map errors are dropped without an event or a log.
        override fun onFlightMapError(error: BroadcastMapV1.Error?) = Unit
    }
}
