/*
 * Fetches the live TV stations from the ExtvMetadataV1 service and turns each one into a
 * LiveTVChannel. requestChannelList first gets the service through getExtvMetadata. On first use
 * that method starts the service with initService and keeps it in extvMetadata, so later requests
 * skip the set-up step. Set-up failures, metadata errors and a null station list all end in the
 * caller's errorListener. On success the built list goes to successListener.
 */
package aero.panasonic.companion.model.media.livetv

import aero.panasonic.companion.model.media.Image
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.extvmetadata.ExtvMetadataV1

import android.content.Context

import java.util.Locale

import kotlin.Unit

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Provides metadatav1 service and interfaces
 *
 * @param context app context
 * @param inflight panasonic inflight class
 */
class ExtvMetadataProviderV1(val context: Context, val inflight: InFlight) : ExtvMetadataProvider {

    /**
     * Stays null until an initService callback delivers an ExtvMetadataV1 instance, which is then
     * reused by every later request.
     */
    private var extvMetadata: ExtvMetadataV1? = null

    override fun requestChannelList(successListener: (List<LiveTVChannel>) -> Unit, errorListener: () -> Unit) {

        getExtvMetadata({ extvMetadata ->
            extvMetadata.getAvailableStations(object : ExtvMetadataV1.AvailableStationInfoListener {
                // The error may be null, so the logged name can be null.
                override fun onExtvMetadataError(error: ExtvMetadataV1.Error?) {
                    LOG?.error("Error requesting channel list={}", error?.name)
                    errorListener()
                }

                override fun onAvailableStationInfoReceived(stationInfo: List<ExtvMetadataV1.StationInfo>?) {
                    val result = ArrayList<LiveTVChannel>()

                    // A null station list counts as a failure, but an empty list succeeds with an
                    // empty result.
                    if (stationInfo != null) {
                        // Titles are asked for in the device's three-letter ISO language code, for
                        // example "eng" for an English locale.
                        for (info in stationInfo) {
                            val poster = Image()
                            // Only the "default" poster size is used, and a missing key gives the
                            // poster a null URL.
                            poster.setUrl(info.getPosterSizeSelectorMap()["default"] as String?)

                            // only the poster, title, media uri and an empty list are set, the rest keep their defaults
                            result.add(
                                    LiveTVChannel(
                                            listOf(poster),
                                            info.getTitles(Locale.getDefault().isO3Language),
                                            mediaUri = info.getMediaUri(),
                                            programs = ArrayList()))
                        }
                        successListener(result)
                    } else {
                        errorListener()
                    }
                }
            })
        }, {
            // A failure to start the service goes to the same errorListener as a metadata error.
            errorListener()
        })
    }

    /**
     * Gets the extv metadata instance
     *
     * @param listener listens the success of the extv metadata get
     * @param errorListener listens for errors
     */
    private fun getExtvMetadata(listener: (ExtvMetadataV1) -> Unit, errorListener: () -> Unit) {
        val extvMetadata = this.extvMetadata
        // A cached instance is handed straight to the listener without a new initService call.
        if (extvMetadata != null) {
            if (listener(extvMetadata) == null) errorListener()
        } else {
            ExtvMetadataV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceComplete(metadataObject: Any?, serviceName: String?) {
                    if (metadataObject is ExtvMetadataV1) {
                        // The instance is cached only on success, so a failed start is tried again
                        // on the next request.
                        this@ExtvMetadataProviderV1.extvMetadata = metadataObject
                        listener(metadataObject)
                    } else {
                        LOG?.error("Error initializing ExtvMetadataV1")
                        errorListener()
                    }
                }

                override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
                    LOG?.error("Error initializing ExtvMetadataV1={}", error?.name)
                    errorListener()
                }
            }, inflight)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(ExtvMetadataProviderV1::class.java)
    }
}
