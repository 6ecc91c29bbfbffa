/*
 * Persists a single upcoming flight as a string map under one fixed entity id and reads it back,
 * deleting it once its date is before today. setUpcomingRoute writes the record, and savedFlight
 * reads it. upcomingFlight emits the current value first, then a fresh read after each change to
 * that entity. An absent or expired flight is emitted as the empty sentinel.
 */
package aero.panasonic.companion.model.flight

import aero.panasonic.companion.userdata.PersistentEntityManager
import io.reactivex.Observable
import org.joda.time.DateTime

class UpcomingFlightManager(private val persistentEntityManager: PersistentEntityManager) {
    val savedFlight: UpcomingFlight?
        get() {
            val entity = persistentEntityManager[ENTITY_ID]
            var flight: UpcomingFlight? = null
            if (entity != null) {
                val departureIata = entity.data[KEY_DEPARTURE_IATA] as String? ?: ""
                val arrivalIata = entity.data[KEY_ARRIVAL_IATA] as String? ?: ""
                val flightNumber = entity.data[KEY_FLIGHT_NUMBER] as String? ?: ""
                val date = entity.data[KEY_DATE] as String? ?: ""
                // A stored entity without a date yields an empty string here, and toLong then
                // throws NumberFormatException.
                val time = date.toLong()

                val flightDate = DateTime(time)
                val todayDateTime = DateTime.now().withTimeAtStartOfDay()
                // A flight dated any time today is kept. For example, 09:00 today is after
                // midnight and is kept, while 23:00 yesterday is before midnight, so the entity is
                // removed and null is returned.
                if (!flightDate.isAfter(todayDateTime) && !flightDate.isEqual(todayDateTime)) {
                    persistentEntityManager.remove(entity.uniqueIdentifier)
                } else {
                    flight = UpcomingFlight(flightNumber, departureIata, arrivalIata, time)
                }
            }
            return flight
        }

    fun setUpcomingRoute(upcomingFlight: UpcomingFlight) {
        val data = HashMap<String, String>()
        data[KEY_DEPARTURE_IATA] = upcomingFlight.departureIata
        data[KEY_ARRIVAL_IATA] = upcomingFlight.arrivalIata
        data[KEY_FLIGHT_NUMBER] = upcomingFlight.flightNumber
        // The date is stored as a millisecond string, which savedFlight parses back with toLong.
        data[KEY_DATE] = upcomingFlight.date.toString()
        persistentEntityManager.add(PersistentEntityManager.newEntity(ENTITY_ID, data))
    }

    fun upcomingFlight(): Observable<UpcomingFlight> {
        // concatWith subscribes to change notifications only after the one-item initial Observable
        // completes. Each change then re-reads storage.
        return flightObservable()
                .concatWith(persistentEntityManager.onChange(ENTITY_ID).flatMap { flightObservable() })
    }

    private fun flightObservable(): Observable<UpcomingFlight> {
        // savedFlight is a getter that queries storage, and may delete an expired entity, on every
        // access.
        return if (savedFlight == null) Observable.just(UpcomingFlight.EMPTY_FLIGHT) else Observable.just(savedFlight!!)
    }

    companion object {
        private const val ENTITY_ID = "upcoming_flight"
        private const val KEY_DEPARTURE_IATA = "departure_iata"
        private const val KEY_ARRIVAL_IATA = "arrival_iata"
        private const val KEY_FLIGHT_NUMBER = "flight_number"
        private const val KEY_DATE = "date"
    }
}
