/*
 * Carries a PNR number, a surname and optional e-ticket passengers for a sports-equipment info
 * lookup; getCall passes the object itself to getSportsEquipmentInfo, and getServiceMethod tags it
 * GET_SPEQ_INFO.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.responses.GetSpeqInfoResponse
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest
import retrofit2.Call

class GetSpeqInfoRequest(
    private val pnrNumber: String,
    private val surname: String,
    private val passengerETicketInfoList: List<AirPassengerModel>?
) : BaseAncillaryRequest() {

    /**
     * The constructor does not set this, so it stays null unless a caller assigns it after
     * construction.
     */
    var promoCode: String? = null


    override fun getCall(): Call<GetSpeqInfoResponse> {
        return ServiceProvider.getProvider().getSportsEquipmentInfo(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_SPEQ_INFO
    }
}
