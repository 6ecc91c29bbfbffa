/*
 * Runs a text media search against either the in-flight or the ground metadata service, depending
 * on a network ping. A true ping result selects the in-flight MetadataV1 and a false one selects
 * GroundMetadataV1. Each service is initialised at most once per successful init and cached in a
 * field, so later searches reuse it. The search first runs with the device language code and is
 * repeated without a language when the first response has an empty "data" array. The ground
 * service is given flight identifier attributes built from the saved flight, the default flight
 * params, or blank values.
 */
package aero.panasonic.companion.model.search

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.UpcomingFlightManager
import aero.panasonic.companion.model.media.DefaultFlightParamProvider
import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.userdata.seatclass.SeatClassManager
import aero.panasonic.companion.util.disableDateLocalization
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs
import aero.panasonic.inflight.services.metadata.GroundMetadataV1
import aero.panasonic.inflight.services.metadata.MetadataV1

import android.content.Context

import io.reactivex.Maybe
import io.reactivex.Observable

import java.util.Date

import org.json.JSONObject

class GetSearchMetadata(
    private val seatClassManager: SeatClassManager,
    private val context: Context,
    private val inFlight: InFlight,
    private val networkDao: NetworkDao,
    private val upcomingFlightManager: UpcomingFlightManager,
    private val appConfiguration: AppConfiguration,
    private val defaultFlightParamProvider: DefaultFlightParamProvider
) {
    /**
     * Both caches are filled only inside the init callbacks and are not reset by the code shown,
     * so a service that initialised once is reused for the life of this object.
     */
    private var metadata: MetadataV1? = null
    private var groundMetadata: GroundMetadataV1? = null

    /**
     * Each subscription pings again, so the in-flight or ground choice is made per search. A
     * missing "data" key gives null, which is not equal to 0 and so passes the filter; only an
     * empty array triggers the unlocalized retry. Errors are not caught by switchIfEmpty, so a
     * failed localized search fails the whole call.
     */
    operator fun invoke(query: String): Observable<JSONObject> {
        return metadata()
            .flatMap { metadataV1 ->
                // Falls back to a search without a language when the localized search yields nothing
                mediaList(query, metadataV1, NodeUtils.getLanguageCode(context))
                    .filter { it.optJSONArray("data")?.length() != 0 }
                    .switchIfEmpty(mediaList(query, metadataV1))
            }
    }

    /**
     * Emits exactly one response and then completes, or fails. A null languageCode is passed
     * through to the service as "no language".
     */
    private fun mediaList(query: String, metadata: MetadataV1, languageCode: String? = null) = Observable.create<JSONObject> { emitter ->
        val task = metadata.searchMediaByText(query, seatClassManager.seatClass(), null, languageCode, false, object: MetadataV1.MediaSearchResponseListener {
            override fun onMetadataError(error: MetadataV1.Error?) {
                // The service error is dropped and replaced by a bare Throwable, so subscribers
                // cannot tell error kinds apart.
                emitter.onError(Throwable())
            }

            override fun onMediaSearchResponseReceived(media: JSONObject) {
                emitter.onNext(media)
                emitter.onComplete()
            }
        })
        task.executeAsync()
        // Disposing the subscription cancels the running search task.
        emitter.setCancellable { task.cancel() }
    }

    private fun metadata(): Observable<MetadataV1> {
        return flightStatus()
            .flatMapMaybe { connected ->
                when(connected) {
                    true -> flightMetadata()
                    false -> groundMetadata()
                }
            }
    }

    /**
     * Emits a single connectivity flag from the ping callback and then completes.
     */
    private fun flightStatus() = Observable.create<Boolean> { emitter ->
        networkDao.ping(object : NetworkDao.PingListener {
            override fun onConnectionReceived(connected: Boolean) {
                emitter.onNext(connected)
                emitter.onComplete()
            }
        })
    }

    private fun flightMetadata(): Maybe<MetadataV1> {
        // A cached service is returned at once. Otherwise the service is initialised and stored
        // before it is emitted, so the next call takes the cached path.
        return metadata?.let { Maybe.just(it) } ?: Maybe.create { emitter ->
            MetadataV1.initService(context,
                object : IInFlightCallback {
                    override fun onInitServiceComplete(service: Any?, requestId: String?) {
                        metadata = service as MetadataV1
                        emitter.onSuccess(metadata!!)
                        emitter.onComplete()
                    }

                    override fun onInitServiceFailed(requestId: String?, error: InFlight.Error?) {
                        emitter.onError(IllegalStateException())
                    }

                },
                inFlight
            )
        }
    }

    private fun groundMetadata(): Maybe<MetadataV1> {
        return groundMetadata?.let { Maybe.just(it) } ?: Maybe.create { emitter ->
            GroundMetadataV1.initService(context,
                object : IInFlightCallback {
                    override fun onInitServiceComplete(service: Any?, requestId: String?) {
                        groundMetadata = service as GroundMetadataV1
                        // The attributes must be set before the service is emitted, so every
                        // search on the ground service carries them.
                        groundMetadata!!.setFlightIdentifierAttributes(getFlightIdentifierAttrs(groundMetadata!!))
                        emitter.onSuccess(groundMetadata!!)
                        emitter.onComplete()
                    }

                    override fun onInitServiceFailed(requestId: String?, error: InFlight.Error?) {
                        emitter.onError(IllegalStateException())
                    }

                },
                inFlight
            )
        }
    }

    /**
     * Chooses the flight data in this order: the saved upcoming flight; otherwise the configured
     * default params with the current time; otherwise empty airport and flight-number strings with
     * the current time.
     */
    internal fun getFlightIdentifierAttrs(
        groundMetaData: GroundMetadataV1
    ): FlightIdentifierAttrs {
        return with(upcomingFlightManager.savedFlight) {
            val date: Long
            val dep: String
            val arr: String
            val flightNo: String
            if (this != null) {
                date = (this.date)
                dep = (departureIata)
                arr = (this.arrivalIata)
                flightNo = (flightNumber)
            } else {
                if (appConfiguration.requestDefaultFlightParams()) {
                    val params = defaultFlightParamProvider.getDefaultFlightParams(groundMetaData)
                    date = System.currentTimeMillis()
                    dep = params.origin
                    arr = params.destination
                    flightNo = params.flightNumber
                } else {
                    date = System.currentTimeMillis()
                    dep = ""
                    arr = ""
                    flightNo = ""
                }
            }
            // The same timestamp is used both for the attributes and for disableDateLocalization.
            FlightIdentifierAttrs(Date(date), dep, arr, "", flightNo, "").disableDateLocalization(Date(date))
        }
    }
}
