/*
 * Builds a CIP request and passes this object to the provider's getCip call, tagged as GET_CIP.
 * Unlike GetCipInfoRequest, pnrNumber and surname may be null here.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.responses.GetCipResponse
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest
import retrofit2.Call

class GetCipRequest(
    var pnrNumber: String?,
    var surname: String?,
    sourceType: String,
    moduleType: String,
    var promoCode: String?,
    var currency: String?,
    val passengerETicketInfoList: MutableList<AirPassengerModel>?
) : BaseAncillaryRequest() {

    /**
     * The base setters must store these two values, because sourceType and moduleType are not kept
     * as properties of this class.
     */
    init {
        super.setSourceType(sourceType)
        super.setModuleType(moduleType)
    }

    /**
     * The response type is declared nullable, so callers must handle a null body.
     */
    override fun getCall(): Call<out GetCipResponse?> {
        return ServiceProvider.getProvider().getCip(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_CIP
    }
}
