/*
 * When the request completes, queues WeatherListSortCitiesTask on the background executor. It
 * keeps cities and owner for that task and the dedupe task after it.
 */
package aero.panasonic.companion.model.weather

import aero.panasonic.inflight.services.airportinfo.AirportInfoV1.AirportInfoRequestCompleteListener

class WeatherListRequestCompleteListener
constructor(internal val cities: java.util.ArrayList<City>, internal val owner: WeatherListAirportInfoCallback) : AirportInfoRequestCompleteListener {
    override fun onAirportInfoRequestComplete() {
        owner.outerProvider.backgroundExecutor.execute(WeatherListSortCitiesTask(this))
    }

}
