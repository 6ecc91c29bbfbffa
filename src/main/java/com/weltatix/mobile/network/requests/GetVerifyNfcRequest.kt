/*
 * Bundles the values for the provider's verifyNfc call: getCall passes this whole object to it,
 * and getServiceMethod tags the exchange as GET_VERIFY_NFC.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.VerifyNfcResponse

/**
 * Only passport is required to be non-null, so callers can leave the map, challenge, response and
 * mrzString fields empty as null.
 */
class GetVerifyNfcRequest(val passport: Boolean,
                          val kycSource: String?,
                          val nfcData: Map<String, String>?,
                          val challengeBase64: String?,
                          val activeAuthenticationResponseBase64: String?,
                          val mrzString: String?) : BaseRequest() {
    override fun getCall() = ServiceProvider.getProvider().verifyNfc(this)

    override fun getServiceMethod() = ServiceMethod.GET_VERIFY_NFC
}
