/*
 * Its resultInfo payload is itself a nullable BaseResponse, nested inside this one.
 */
package com.weltatix.mobile.network.responses

class UpdateMemberStatusResponse : BaseResponse() {
    var resultInfo: BaseResponse? = null
}
