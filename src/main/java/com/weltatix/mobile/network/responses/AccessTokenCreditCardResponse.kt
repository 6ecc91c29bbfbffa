/*
 * Token reply for credit card calls: Gson maps snake_case keys such as access_token and expires_in
 * onto these fields. Any key that is absent leaves its field null.
 */
package com.weltatix.mobile.network.responses

import com.google.gson.annotations.SerializedName

data class AccessTokenCreditCardResponse(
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
