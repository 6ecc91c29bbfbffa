/*
 * Passes the city found by an airport-info request to the listener when the request completes,
 * reading it from a holder shared with the response handler.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1
import kotlin.jvm.internal.Ref

class AirportInfoCompleteHandler(private val city: Ref.ObjectRef<City?>,
                                 private val provider: WeatherCitiesProvider,
                                 private val flightIcao: String,
                                 private val errorListener: () -> Unit,
                                 private val listener: (City?) -> Unit): AirportInfoV1.AirportInfoRequestCompleteListener
{
    override fun onAirportInfoRequestComplete() {
        // The holder is read only at completion, so it may still be null if no entry matched.
        provider.uiExecutor.execute { listener.invoke(city.element) }
    }
}
