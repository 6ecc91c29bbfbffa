/*
 * Contract for storing one flight selection locally, streaming it as nullable values, and deleting
 * it.
 */
package com.weltatix.companion.network.data.flight

import com.weltatix.companion.model.FlightOption
import kotlinx.coroutines.flow.Flow

interface FlightDetailsLocalRepository {
    suspend fun saveFlightDetails(flightDetail: FlightOption)

    suspend fun getFlightDetails(): Flow<FlightOption?>

    suspend fun removeFlightDetails()
}
