/*
 * Looks up English city names for airport codes through the in-flight AirportInfoV1 service. Each
 * request reuses the cached service or initializes it first, installs a new response listener on
 * it, then sends the codes. The reply array is parsed with the Jackson mapper and delivered only
 * when every code yielded a name; any failure calls errorListener.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1

import android.content.Context

import com.fasterxml.jackson.databind.ObjectMapper

import org.json.JSONArray
import org.slf4j.LoggerFactory

class AirportInfoProviderV1(
    private val context: Context,
    private val inFlight: InFlight,
    private val mapper: ObjectMapper
) : AirportInfoProvider {

    companion object {
        private val LOG = LoggerFactory.getLogger(AirportInfoProviderV1::class.java)
    }

    /**
     * Set by the first successful init and reused by every later request.
     */
    private var airportInfoV1: AirportInfoV1? = null

    override fun request(values: List<String>, listener: (List<String>) -> Unit, errorListener: () -> Unit) {
        requestAirportInfoV1({ airportInfoV1 ->
            airportInfoV1.setAirportInfoResponseListener(object : AirportInfoV1.AirportInfoResponseListener {
                override fun onAirportInfoReceived(response: JSONArray?, fields: List<String>?) {
                    val cityNames: MutableList<String> = mutableListOf()
                    response?.let {
                        // Jackson's get returns null for a missing field, so an entry without city
                        // or en reaches NodeUtils.nodeToString as null; only non-null results are
                        // collected.
                        val root = mapper.readTree(response.toString())
                        root.forEach {
                            val nameJson = it?.get("city")?.get("en")
                            NodeUtils.nodeToString(nameJson)?.let { cityNames.add(it) }
                        }
                        // Names are matched to codes only by count: requesting three codes and
                        // getting two names goes to errorListener rather than returning a partial
                        // list.
                        if (cityNames.size == values.size) {
                            listener(cityNames)
                        } else {
                            errorListener()
                        }
                    }
                }

                override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
                    LOG.error("Error receiving airport info=${error?.name}")
                    errorListener()
                }
            })
            airportInfoV1.requestCityNamesByIcao(values)
        }, errorListener)
    }

    // Uses the cached service, or initializes it first and caches it
    private inline fun requestAirportInfoV1(crossinline listener: (airportInfoV1: AirportInfoV1) -> Unit,
                                            crossinline errorListener: () -> Unit) {
        // listener returns Unit, so once the service is cached the let is never null; initService
        // runs only while airportInfoV1 is null.
        airportInfoV1?.let { listener(it) }
            ?: AirportInfoV1.initService(context, object : IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, message: String?) {
                    if (service is AirportInfoV1) {
                        airportInfoV1 = service
                        airportInfoV1
                            ?.let { listener(it) }
                            ?: errorListener()
                    } else {
                        errorListener()
                    }
                }

                override fun onInitServiceFailed(message: String?, error: InFlight.Error?) {
                    LOG.error("Error initializing AirportInfoV1=${error?.name}")
                    errorListener()
                }
            }, inFlight)
    }
}
