/*
 * Sends a departure and an arrival airport code to validatePorts, tagged VALIDATE_PORTS.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.ValidatePortsResponse

import retrofit2.Call

class ValidatePortsRequest : BaseRequest() {

    /**
     * Both codes stay null until the caller assigns them, and no check here rejects a missing
     * code.
     */
    var departureAirportCode : String? = null;
    var arrivalAirportCode : String? = null;

    override fun getCall(): Call<ValidatePortsResponse> {
        return ServiceProvider.getProvider().validatePorts(this);
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.VALIDATE_PORTS;
    }

}
