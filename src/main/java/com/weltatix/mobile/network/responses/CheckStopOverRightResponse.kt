/*
 * Stopover-right check response whose resultInfo can be read and assigned by any caller.
 */
package com.weltatix.mobile.network.responses

class CheckStopOverRightResponse : BaseResponse() {

    var resultInfo: StopOverRightResponseObject? = null

}
