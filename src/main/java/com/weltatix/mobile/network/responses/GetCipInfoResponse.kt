/*
 * Holds a nullable THYCipReservationDetailInfo result that outside code can read but not reassign.
 */
package com.weltatix.mobile.network.responses

class GetCipInfoResponse: BaseResponse() {
    var resultInfo: THYCipReservationDetailInfo? = null
        private set
}
