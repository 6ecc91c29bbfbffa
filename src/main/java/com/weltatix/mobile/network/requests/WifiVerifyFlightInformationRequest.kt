/*
 * Non-onboard counterpart of WifiOnboardVerifyFlightInformationRequest. It has the same header and
 * FlightInformation fields and the same response type, but getCall routes to the provider's
 * verifyFlightInformation and the service method is WIFI_VERIFY_FLIGHT_INFORMATION.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.FlightInformation
import com.weltatix.mobile.network.requests.model.WifiRequestHeader
import com.weltatix.mobile.network.responses.WifiVerifyFlightInformationResponse
import retrofit2.Call

class WifiVerifyFlightInformationRequest : BaseRequest() {

    /**
     * Neither lateinit field has a value until its setter runs, and Kotlin code that reads one
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var requestHeader: WifiRequestHeader
    private lateinit var verificationRequest: FlightInformation

    fun setHeaderData(requestHeader: WifiRequestHeader) {
        this.requestHeader = requestHeader
    }


    fun setVerificationData(verification: FlightInformation) {
        this.verificationRequest = verification
    }

    override fun getCall(): Call<WifiVerifyFlightInformationResponse> {

        //get provider and call method
        return ServiceProvider.getProvider().verifyFlightInformation(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.WIFI_VERIFY_FLIGHT_INFORMATION
    }
}
