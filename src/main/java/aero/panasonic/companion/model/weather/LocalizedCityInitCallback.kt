/*
 * Handles completed initialization of the airport-info service. It stores the service on the
 * provider, registers a response listener and a completion listener, and then requests the city
 * name for one ICAO code. The response listener writes the matching city into a local variable
 * that both listener objects capture. The completion listener then passes that value, which may be
 * null, to the caller on the provider's UI executor. Both listeners are set before the request is
 * issued. A service of another type, or a failed initialization, is logged and reported through
 * the error callback.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import java.util.Locale
import org.json.JSONArray

class LocalizedCityInitCallback(private val flightIcao: String,
                                private val provider: WeatherCitiesProvider,
                                private val listener: (City?) -> Unit,
                                private val errorListener: () -> Unit): IInFlightCallback
{
    override fun onInitServiceComplete(service: Any?, message: String?) {

        (service as? AirportInfoV1)?.apply {
            // The service is stored first, and the block below reads it back from the provider.
            provider.airportInfoV1 = this

            provider.airportInfoV1?.apply {

                // Both anonymous listeners capture this variable. It stays null when no entry
                // matches, and the completion listener passes it on unchanged.
                var city: City? = null

                setAirportInfoResponseListener(object : AirportInfoV1.AirportInfoResponseListener {
                    override fun onAirportInfoReceived(airportInfo: JSONArray?, list: MutableList<String>?) {
                        airportInfo?.run {
                            for (node in provider.mapper.readTree(toString())) {
                                val cityNode = node["city"]
                                val currentLocale = Locale.getDefault().language
                                // With device language "de" this reads the "de" field under the
                                // city node.
                                var name = NodeUtils.nodeToString(cityNode[currentLocale])

                                // Fall back to the English name when no localized one exists
                                if (name == null || name.isEmpty()) {
                                    name = NodeUtils.nodeToString(cityNode["en"])
                                } else {
                                    name = NodeUtils.nodeToString(cityNode[currentLocale])
                                }

                                val icao = NodeUtils.nodeToString(node["icao"])

                                // Entries with no name or ICAO are skipped.
                                if (name != null && icao != null) {
                                    if (icao == flightIcao) {
                                        // The first entry whose code equals the flight's wins, and
                                        // the break keeps later entries from replacing it.
                                        city = City(name, icao)
                                        break
                                    }
                                }
                            }
                        }
                    }

                    override fun onAirportInfoError(error: AirportInfoV1.AirportInfoError?) {
                        WeatherCitiesProvider.LOG?.error("Error requesting airport info=${error?.name}")

                        errorListener.invoke()
                    }
                })

                setAirportInfoRequestCompleteListener(object : AirportInfoV1.AirportInfoRequestCompleteListener {
                    override fun onAirportInfoRequestComplete() {
                        // The listener runs through the provider's UI executor rather than on the
                        // thread that reported completion.
                        provider.uiExecutor.execute { listener.invoke(city) }
                    }
                })

                listOf(flightIcao).apply {
                    // The request holds a list with only the flight's ICAO code, so at most one
                    // city is expected.
                    requestCityNamesByIcao(this)
                }

            } ?: errorListener.invoke()

        } ?: run {
            WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1")

            errorListener.invoke()
        }
    }

    override fun onInitServiceFailed(message: String?, error: InFlight.Error?) {
        WeatherCitiesProvider.LOG.error("Error initializing AirportInfoV1=${error?.name}")

        errorListener.invoke()
    }
}
