/*
 * Boarding-pass lookup result whose defaults give an empty message, success false, an empty status
 * code and null check-in references.
 */
package com.weltatix.mobile.network.responses.model

data class PnrBoardingPassInformationResultInfo(
    val combinedMessage: String = "",
    val success: Boolean = false,
    val statusCode: String = "",
    val flightCheckinReferenceList: ArrayList<FlightCheckinReferenceList>? = null
)
