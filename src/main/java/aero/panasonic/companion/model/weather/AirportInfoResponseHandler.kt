/*
 * Scans an airport-info response for the entry whose ICAO code equals the flight's and stores a
 * City with its name in a holder shared with the completion handler. Errors are logged and
 * reported through the error callback instead.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.companion.model.media.parsing.NodeUtils
import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import java.util.Locale
import kotlin.jvm.internal.Ref
import org.json.JSONArray

class AirportInfoResponseHandler(private val city: Ref.ObjectRef<City?>,
                                 private val provider: WeatherCitiesProvider,
                                 private val flightIcao: String,
                                 private val errorListener: () -> Unit,
                                 private val listener: (City?) -> Unit): AirportInfoV1.AirportInfoResponseListener
{
    override fun onAirportInfoReceived(airportInfo: JSONArray?, list: MutableList<String>?) {
        airportInfo?.run {
            // The JSON array is turned back into text and parsed into a tree with the provider's
            // mapper, so each element can be read as a node.
            for (node in provider.mapper.readTree(toString())) {
                val cityNode = node["city"]
                val currentLocale = Locale.getDefault().language
                // With device language "fr" this reads the "fr" field under the city node.
                var name = NodeUtils.nodeToString(cityNode[currentLocale])

                // Fall back to the English name when no localized one exists
                if (name == null || name.isEmpty()) {
                    name = NodeUtils.nodeToString(cityNode["en"])
                } else {
                    name = NodeUtils.nodeToString(cityNode[currentLocale])
                }

                val icao = NodeUtils.nodeToString(node["icao"])

                // Entries with no name or ICAO are skipped, and the first match ends the loop, so
                // later entries with the same code are ignored.
                if (name != null && icao != null) {
                    if (icao == flightIcao) {
                        city.element = City(name, icao)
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
}
