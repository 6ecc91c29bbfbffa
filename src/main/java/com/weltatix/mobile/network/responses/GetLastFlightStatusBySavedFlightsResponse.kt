/*
 * As a data class, its equals and hashCode compare only resultInfo, not inherited base fields.
 */
package com.weltatix.mobile.network.responses

data class GetLastFlightStatusBySavedFlightsResponse(
    var resultInfo: LastFlightStatusBySavedFlightsResultInfo?
) : BaseResponse()
