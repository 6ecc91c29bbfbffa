/*
 * Loads the available FlightOption list from the repository, and runs the call inside safeRequest
 * so that the outcome comes back as a BaseResult.
 */
package com.weltatix.companion.pages.addflight.domain

import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.network.data.flight.FlightRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

internal class FetchFlightOptions(private val repository: FlightRepository) {

    /**
     * Takes no input; it suspends, so it must be called from a coroutine.
     */
    operator suspend fun invoke(): BaseResult<List<FlightOption>, Throwable> {
        return safeRequest {
            repository.fetchFlightOptions()
        }
    }

}
