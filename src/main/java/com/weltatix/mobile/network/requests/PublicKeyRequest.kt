/*
 * Asks the provider for a public key through getPublicKey, which takes no argument, so getCall
 * does not pass this request object to the provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.PublicKeyResponse
import retrofit2.Call

class PublicKeyRequest : BaseRequest() {
    override fun getCall(): Call<PublicKeyResponse> {
        return ServiceProvider.getProvider().getPublicKey()
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.PUBLIC_KEY
    }


}
