/*
 * Wraps a nullable THYReservationDetailInfo that must be passed at construction, since it has no
 * default.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo

class GetPastFlightResponse(var resultInfo: THYReservationDetailInfo?) : BaseResponse()
