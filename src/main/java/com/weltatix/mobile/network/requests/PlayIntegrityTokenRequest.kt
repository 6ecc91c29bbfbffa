/*
 * Carries a Play Integrity token to the provider's decodePlayIntegrityToken call, tagged
 * DECODE_PLAY_INTEGRITY.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.PlayIntegrityTokenResponse
import retrofit2.Call

class PlayIntegrityTokenRequest : BaseRequest() {

    /**
     * Null until assigned, and getCall does not check it, so assign the token before calling
     * getCall.
     */
    var token: String? = null

    override fun getCall(): Call<PlayIntegrityTokenResponse> {
        return ServiceProvider.getProvider().decodePlayIntegrityToken(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.DECODE_PLAY_INTEGRITY
    }

}
