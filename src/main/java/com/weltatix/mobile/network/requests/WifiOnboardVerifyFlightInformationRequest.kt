/*
 * Holds the inputs for the onboard flight-information check and hands itself to the service
 * provider, which builds the Retrofit call. Callers set the header and flight data first, then ask
 * for the call; getServiceMethod tags the request with its operation.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.FlightInformation
import com.weltatix.mobile.network.requests.model.WifiRequestHeader
import com.weltatix.mobile.network.responses.WifiVerifyFlightInformationResponse
import retrofit2.Call

class WifiOnboardVerifyFlightInformationRequest : BaseRequest() {

    /**
     * Both fields are lateinit, so Kotlin code that reads one before its setter has run throws
     * UninitializedPropertyAccessException.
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
        return ServiceProvider.getProvider().onboardVerifyFlightInformation(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.WIFI_ONBOARD_VERIFY_FLIGHT_INFORMATION
    }
}
