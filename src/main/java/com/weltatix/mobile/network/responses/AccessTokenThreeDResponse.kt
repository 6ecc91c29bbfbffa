/*
 * Token reply for 3-D Secure calls, with the same layout as the credit card token reply: Gson maps
 * snake_case keys onto these fields, and absent keys stay null.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName

data class AccessTokenThreeDResponse(
    @SerializedName("token_type")
    var type: String? = null,
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("expires_in")
    var expireTime: Long? = null,
    @SerializedName("refresh_expires_in")
    var refreshExpireTime: Long? = null,
    @SerializedName("scope")
    var scope: String? = null
) : BaseResponse()
