/*
 * Describes a voucher validation call for a booking reference and an optional list of flight
 * segment references, and passes the request object itself to the service provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.ValidateVoucherBUPResponse
import retrofit2.Call

class ValidateVoucherBUPRequest(
    var pnr: String,
    var flightSegmentRPHList: ArrayList<String>?,
) : BaseRequest() {
    override fun getCall(): Call<ValidateVoucherBUPResponse> {
        return ServiceProvider.getProvider().validateVoucherBUP(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.VALIDATE_VOUCHER_BUP
    }
}
