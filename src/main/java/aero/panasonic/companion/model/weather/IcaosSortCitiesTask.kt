/*
 * Runs on the background executor and reorders the shared cities list in place by name, with the
 * current destination moved to the front. It then posts IcaosDistinctCitiesTask to the UI
 * executor, which dedupes the list and delivers it.
 */
package aero.panasonic.companion.model.weather

class IcaosSortCitiesTask(internal val requestListener: IcaosRequestCompleteListener) : Runnable {
    override fun run() {
        var currentCity: City? = null

        requestListener.cities.forEach {
            // If several cities match, the last one wins.
            if(requestListener.outerProvider.isCurrentDestination(requestListener.flightIcao, it.icao))
                currentCity = it
        }

        // Sort by name, keeping the current destination first.
        currentCity?.let { requestListener.cities.remove(currentCity) }

        if(requestListener.cities.size > 1)
            requestListener.cities.sortWith(IcaosCityNameComparator())

        currentCity?.let { requestListener.cities.add(0, currentCity!!) }

        requestListener.outerProvider.uiExecutor.execute(aero.panasonic.companion.model.weather.IcaosDistinctCitiesTask(this))
    }
}
