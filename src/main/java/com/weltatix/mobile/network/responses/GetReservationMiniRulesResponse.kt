/*
 * Wraps an optional THYGetReservationMiniRules; the generated equals and hashCode compare only
 * resultInfo.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYGetReservationMiniRules

data class GetReservationMiniRulesResponse(
    var resultInfo: THYGetReservationMiniRules? = null
) : BaseResponse()
