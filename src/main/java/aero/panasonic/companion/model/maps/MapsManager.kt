/*
 * Connects to the in-flight BroadcastMapV1 service on the first request and reuses it afterwards.
 * requestMapUpdates either starts at once on the cached service or initializes it asynchronously.
 * startUpdates registers a listener, enables image updates and delivers the current image if there
 * is one. The shared cancelled flag is set by cancelMapUpdates and cleared by each request; it
 * filters out callbacks that arrive after cancelling.
 */
package aero.panasonic.companion.model.maps

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.map.BroadcastMapV1

import android.content.Context
import android.graphics.Bitmap

/**
 * Receives the moving map image of the in-flight system: every new image, until cancelled.
 */
class MapsManager(private val context: Context, private val inFlight: InFlight) {

    private var broadcastMap: BroadcastMapV1? = null
    /**
     * Checked by the init callback as well, so cancelling before init completes means updates
     * never start.
     */
    private var cancelled = false

    fun requestMapUpdates(imageListener: (Bitmap) -> Unit, errorListener: (BroadcastMapV1.Error) -> Unit) {
        cancelled = false
        val map = broadcastMap
        if (map != null) {
            startUpdates(map, imageListener, errorListener)
            return
        }
        // Each request made before init completes starts its own initService call, because
        // broadcastMap is set only in the callback.
        BroadcastMapV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String?) {
                val initialized = service as? BroadcastMapV1 ?: return
                broadcastMap = initialized
                if (!cancelled) {
                    startUpdates(initialized, imageListener, errorListener)
                }
            }

            override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                // Whatever the init error, the caller sees ERROR_SERVER_ERROR, and it is reported
                // even after cancelMapUpdates.
                errorListener(BroadcastMapV1.Error.ERROR_SERVER_ERROR)
            }
        }, inFlight)
    }

    private fun startUpdates(map: BroadcastMapV1, imageListener: (Bitmap) -> Unit, errorListener: (BroadcastMapV1.Error) -> Unit) {
        map.setFlightMapImageReadyListener(object : BroadcastMapV1.FlightMapImageReadyListener {
            override fun onFlightMapImageReady(mapImage: Bitmap) {
                if (!cancelled) {
                    imageListener(mapImage)
                }
            }

            override fun onFlightMapError(error: BroadcastMapV1.Error) {
                if (!cancelled) {
                    errorListener(error)
                }
            }
        })
        map.setFlightMapImageUpdatesRcvEnabled(true)
        map.flightMapImage?.let { imageListener(it) }
    }

    fun cancelMapUpdates() {
        cancelled = true
        // The service stays cached, so a later request restarts updates without another
        // initService.
        broadcastMap?.setFlightMapImageUpdatesRcvEnabled(false)
        broadcastMap?.setFlightMapImageReadyListener(null)
    }
}
