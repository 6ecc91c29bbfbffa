/*
 * Sorts the shared cities list in place by name on the background executor. The city that
 * isCurrentDestination marks for owner.flightIcao stays first. It then posts
 * WeatherListDistinctCitiesTask to the UI executor.
 */
package aero.panasonic.companion.model.weather

class WeatherListSortCitiesTask(internal val requestListener: WeatherListRequestCompleteListener) : Runnable {
    override fun run() {
        var currentCity: City? = null

        requestListener.cities.forEach {
            if(requestListener.owner.outerProvider.isCurrentDestination(requestListener.owner.flightIcao, it.icao))
                currentCity = it
        }

        // Sort by name, keeping the current destination first.
        currentCity?.let { requestListener.cities.remove(currentCity) }

        if(requestListener.cities.size > 1)
            requestListener.cities.sortWith(WeatherListCityNameComparator())

        // Example: [Zurich, Athens, Berlin], with Zurich matching, becomes [Zurich, Athens,
        // Berlin]. Since dedupe keeps the first entry for each icao, this one wins.
        currentCity?.let { requestListener.cities.add(0, currentCity!!) }

        requestListener.owner.outerProvider.uiExecutor.execute(WeatherListDistinctCitiesTask(this))
    }
}
