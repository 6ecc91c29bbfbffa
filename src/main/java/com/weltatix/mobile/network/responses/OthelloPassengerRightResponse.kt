/*
 * Extends the base response with one nullable result holding passenger rights.
 */
package com.weltatix.mobile.network.responses

class OthelloPassengerRightResponse : BaseResponse() {
    var resultInfo: OthelloPassengerRightResponseObject? = null
}
