/*
 * Builds a request for CIP info from a booking reference, surname, promo code, currency and
 * passenger e-ticket list. It hands this whole object to the provider's getCipInfo call and tags
 * it as GET_CIP_INFO.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.responses.GetCipInfoResponse
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest
import retrofit2.Call

class GetCipInfoRequest(
    var pnrNumber: String,
    var surname: String,
    sourceType: String,
    moduleType: String,
    var promoCode: String?,
    var currency: String?,
    val passengerETicketInfoList: MutableList<AirPassengerModel>?
) : BaseAncillaryRequest() {

    /**
     * sourceType and moduleType are plain constructor parameters, not properties, so they reach
     * the request only through these base-class setters.
     */
    init {
        super.setSourceType(sourceType)
        super.setModuleType(moduleType)
    }

    /**
     * Passes the request itself, so every property set by the constructor goes with the call.
     */
    override fun getCall(): Call<out GetCipInfoResponse> {
        return ServiceProvider.getProvider().getCipInfo(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_CIP_INFO
    }
}
