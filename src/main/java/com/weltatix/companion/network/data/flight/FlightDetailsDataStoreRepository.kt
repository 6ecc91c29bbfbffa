/*
 * Persists a single flight selection as flat key-value pairs in a Preferences DataStore and reads
 * it back as a stream. Saving splits the nested arrival and departure options into separate string
 * keys and replaces missing values with empty strings or zero. Reading rebuilds a FlightOption
 * from those keys each time the store changes, and treats an absent or empty flight number as no
 * stored flight. Removal clears the whole store, so the next read emits null.
 */
package com.weltatix.companion.network.data.flight

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.weltatix.companion.model.CityCode
import com.weltatix.companion.model.FlightOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FlightDetailsDataStoreRepository(
    private val context: Context
) : FlightDetailsLocalRepository {

    companion object {
        private const val FLIGHT_DETAILS_PREFERENCES = "flight_detail_storage"
        private const val PREFERENCE_KEY_ARRIVAL_CITY = "arrivalCity"
        private const val PREFERENCE_KEY_ARRIVAL_IATA_CODE = "arrivalIataCode"
        private const val PREFERENCE_KEY_DATE = "date"
        private const val PREFERENCE_KEY_DEPARTURE_CITY = "departureCity"
        private const val PREFERENCE_KEY_DEPARTURE_IATA_CODE = "departureIataCode"
        private const val PREFERENCE_KEY_FLIGHT_NUMBER = "flightNumber"
    }

    /**
     * Backs every read and write below; all keys in this store belong to the one flight record,
     * which is why removal can clear everything.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = FLIGHT_DETAILS_PREFERENCES)

    private val datePrefKey = longPreferencesKey(PREFERENCE_KEY_DATE)
    private val arrivalCityPrefKey = stringPreferencesKey(PREFERENCE_KEY_ARRIVAL_CITY)
    private val arrivalIataCodePrefKey = stringPreferencesKey(PREFERENCE_KEY_ARRIVAL_IATA_CODE)

    private val departureCityPrefKey = stringPreferencesKey(PREFERENCE_KEY_DEPARTURE_CITY)
    private val departureIataCodePrefKey = stringPreferencesKey(PREFERENCE_KEY_DEPARTURE_IATA_CODE)

    private val flightNumberPrefKey = stringPreferencesKey(PREFERENCE_KEY_FLIGHT_NUMBER)

    /**
     * Writes all six keys in one edit transaction, so a reader never sees a half-updated flight;
     * null fields become "" or 0L instead of removing their keys.
     */
    override suspend fun saveFlightDetails(flightDetail: FlightOption) {
        context.dataStore.edit { preference ->
            preference[datePrefKey] = flightDetail.departureDate ?: 0L
            preference[arrivalCityPrefKey] = flightDetail.arrivalOption?.city ?: ""
            preference[arrivalIataCodePrefKey] = flightDetail.arrivalOption?.iataCode ?: ""
            preference[departureCityPrefKey] = flightDetail.departureOption?.city ?: ""
            preference[departureIataCodePrefKey] = flightDetail.departureOption?.iataCode ?: ""
            // Saving an option whose flight number is null or empty makes later reads emit null,
            // even if the other fields were set.
            preference[flightNumberPrefKey] = flightDetail.flightNumber ?: ""
        }
    }

    /**
     * Each emission of the store is mapped again, so collectors get a fresh result after every
     * save or removal.
     */
    override suspend fun getFlightDetails(): Flow<FlightOption?> {
        return context.dataStore.data
            .map { preference ->
                val flightNumber = preference[flightNumberPrefKey]

                // No stored flight without a flight number
                if (flightNumber.isNullOrEmpty()) {
                    return@map null
                }

                val date = preference[datePrefKey]
                // Missing city or code keys become empty strings, so once a flight number exists
                // both rebuilt options are non-null.
                val arrivalCode = CityCode(
                    preference[arrivalCityPrefKey] ?: "",
                    preference[arrivalIataCodePrefKey] ?: ""
                )
                val departureCode = CityCode(
                    preference[departureCityPrefKey] ?: "",
                    preference[departureIataCodePrefKey] ?: ""
                )
                FlightOption(
                    departureDate = date,
                    arrivalOption = arrivalCode,
                    departureOption = departureCode,
                    flightNumber = preference[flightNumberPrefKey] ?: ""
                )
            }
    }

    override suspend fun removeFlightDetails() {
        context.dataStore.edit { preferences -> preferences.clear() }
    }
}
