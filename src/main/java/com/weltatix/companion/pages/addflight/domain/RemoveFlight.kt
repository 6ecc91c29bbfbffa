/*
 * Removes the locally stored flight through FlightRepository, and wraps the call in safeRequest to
 * give a BaseResult with a Unit value.
 */
package com.weltatix.companion.pages.addflight.domain

import com.weltatix.companion.network.data.flight.FlightRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

internal class RemoveFlight(private val repository: FlightRepository) {

    operator suspend fun invoke(): BaseResult<Unit, Throwable> = safeRequest {
        repository.removeLocalFlight()
    }

}
