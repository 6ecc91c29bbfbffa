/*
 * Response type whose only added member is a nullable THYResultInfo payload.
 */
package com.weltatix.mobile.network.responses

class GetYouthClubJoinResponse : BaseResponse() {
    var resultInfo: THYResultInfo? = null
}
