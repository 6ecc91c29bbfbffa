/*
 * Decides whether the passengers of a check-in flight have completed the APIS data that flight
 * needs. Both public checks go through the passenger list and call getApisInfoFromFlight for each
 * passenger. That call pairs the passenger's flights with the wrapper's segments by index. A
 * missing APIS record counts as not completed. The boarding-pass check needs every passenger to be
 * complete, while the check-in check only fails when ccope is true and the record is also required
 * before check-in.
 */
package com.weltatix.mobile.util

import com.weltatix.mobile.network.responses.model.THYApisCheckinInfo
import com.weltatix.mobile.network.responses.model.THYPassenger
import com.weltatix.mobile.util.interfaces.CheckInFlightWrapper

class ApisUtil {

    companion object {
        /**
         * A null list gives false, but an empty list gives true because no passenger fails. It
         * stops at the first passenger whose APIS info is null or incomplete.
         */
        fun allPassengersCompletedAPISForBoardingPasses(
            data: List<THYPassenger>?,
            flightWrapper: CheckInFlightWrapper?
        ): Boolean {
            if (data == null) {
                return false
            }
            data.forEach { passenger ->
                val apiInfo = getApisInfoFromFlight(passenger, flightWrapper)

                if (isApisNotCompleted(apiInfo)) {
                    return false
                }
            }
            return true
        }

        fun allPassengersCompletedAPISForCheckIn(
            data: List<THYPassenger>?,
            ccope: Boolean,
            flightWrapper: CheckInFlightWrapper?
        ): Boolean {
            if (data == null) {
                return false
            }
            data.forEach { passenger ->
                val apiInfo = getApisInfoFromFlight(passenger, flightWrapper)
                // All three conditions must hold to fail. With ccope false a non-null list always
                // passes. A null record is not completed but is also not required, so it never
                // fails here. Example: ccope true, completed false, required true gives false.
                if (ccope && isApisNotCompleted(apiInfo) && apisRequiredBeforeCheckIn(apiInfo)) {
                    return false
                }
            }
            return true
        }

        private fun isApisNotCompleted(apiInfo: THYApisCheckinInfo?): Boolean {
            return apiInfo == null || !apiInfo.isCompleted
        }

        private fun apisRequiredBeforeCheckIn(apiInfo: THYApisCheckinInfo?): Boolean {
            return apiInfo?.isRequiredBeforeCheckin ?: false
        }


        fun getApisInfoFromFlight(
            passenger: THYPassenger?,
            flightWrapper: CheckInFlightWrapper?
        ): THYApisCheckinInfo? {
            // Both lists must be non-empty. The nested loops test each passenger flight against
            // each segment in order and return on the first index match, so the earliest matching
            // passenger flight wins. No match, or a null passenger or wrapper, gives null.
            if (!passenger?.passengerFlightList.isNullOrEmpty() && !flightWrapper?.segments.isNullOrEmpty()) {
                passenger?.passengerFlightList?.forEach { passengerFlightModel ->
                    flightWrapper?.segments?.forEach { segment ->
                        if (passengerFlightModel.getFlightIndex() == segment.getIndex()) {
                            return passengerFlightModel.getApiInfo()
                        }
                    }
                }
            }
            return null
        }
    }

}
