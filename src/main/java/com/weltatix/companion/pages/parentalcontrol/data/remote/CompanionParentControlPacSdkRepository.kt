/*
 * Implements the remote parental-control contract by forwarding every request to the injected
 * FlightRepository's setParentalControl. It keeps no state of its own.
 */
package com.weltatix.companion.pages.parentalcontrol.data.remote

import com.weltatix.companion.network.data.flight.FlightRepository
import com.weltatix.companion.pages.parentalcontrol.CompanionParentalControlConst
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

class CompanionParentControlPacSdkRepository(
    private val repository: FlightRepository,
) : CompanionParentControlRemoteRepository {

    override suspend fun updateParentalControlSettings(option: ParentalControlOption) {
        repository.setParentalControl(option)
    }

    // The default is the option with the highest code.
    override suspend fun setDefaultParentalControlSettings() {
        // maxBy throws NoSuchElementException on an empty option list, and on a tie it takes the
        // first top option. For example, codes 3, 7 and 12 send the option coded 12.
        repository.setParentalControl(CompanionParentalControlConst.parentalControlOptions.maxBy { it.code })
    }

}
