/*
 * Fetches the local flight details from FlightRepository inside safeRequest and returns them as a
 * BaseResult whose value may be null.
 */
package com.weltatix.companion.pages.home.domain

import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.network.data.flight.FlightRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class GetLocalFlight(private val repository: FlightRepository) {
    suspend operator fun invoke(): BaseResult<FlightOption?, Throwable> = safeRequest {
        repository.getLocalFlightDetails()
    }
}
