/*
 * Response type that wraps a nullable HotelReservationFromLeftMenuInfo payload in resultInfo.
 */
package com.weltatix.mobile.network.responses

class HotelReservationResponse : BaseResponse() {
    var resultInfo: HotelReservationFromLeftMenuInfo? = null
}
