package aero.panasonic.companion.model.weather

/**
 * Runnable to set the next list of cities.  Ensures that we don't include duplicate cities.
 */
class IcaosDistinctCitiesTask(internal val sortTask: IcaosSortCitiesTask) : Runnable {
    override fun run() {
        val listener = sortTask.requestListener.listener

        /*
         * Ensure that we only have one instance of each icao in the set of cities.
         */
        val set = hashSetOf<String>()
        // A new list is built and delivered; the shared list is left as sorted.
        val filteredCityList = arrayListOf<City>()
        sortTask.requestListener.cities.forEach {
            // The first occurrence per icao wins, so the pinned destination and the alphabetically
            // earliest name survive.
            if (set.add(it.icao))
                filteredCityList.add(it)
        }

        listener(filteredCityList)
    }
}
