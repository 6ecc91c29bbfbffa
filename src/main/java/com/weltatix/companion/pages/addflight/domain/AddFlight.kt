/*
 * Saves the chosen FlightOption through the repository's saveLocalFlightDetails, and wraps the
 * call in safeRequest so that callers get back a BaseResult.
 */
package com.weltatix.companion.pages.addflight.domain

import com.weltatix.companion.model.FlightOption
import com.weltatix.companion.network.data.flight.FlightRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

internal class AddFlight(private val repository: FlightRepository) {

    /**
     * Because this is an operator invoke, callers use the object like a function; it suspends, so
     * it must run in a coroutine.
     */
    operator suspend fun invoke(option : FlightOption): BaseResult<Unit, Throwable> {
        return safeRequest {
            repository.saveLocalFlightDetails(option)
        }
    }

}
