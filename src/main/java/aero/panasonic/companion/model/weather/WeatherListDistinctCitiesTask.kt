package aero.panasonic.companion.model.weather

/**
 * Runnable to set the next list of cities.  Ensures that we don't include duplicate cities.
 */
class WeatherListDistinctCitiesTask(internal val sortTask: WeatherListSortCitiesTask) : Runnable {
    override fun run() {
        val listener = sortTask.requestListener.owner.listener

        /*
         * Ensure that we only have one instance of each icao in the set of cities.
         */
        val set = hashSetOf<String>()
        // A new list is delivered; the shared list keeps its sorted contents.
        val filteredCityList = arrayListOf<City>()
        sortTask.requestListener.cities.forEach {
            // The first city per icao is kept, so the pinned destination and the earliest name win
            // over duplicates.
            if (set.add(it.icao))
                filteredCityList.add(it)
        }

        listener(filteredCityList)
    }
}
