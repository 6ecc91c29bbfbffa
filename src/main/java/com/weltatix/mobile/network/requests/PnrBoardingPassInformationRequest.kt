/*
 * Collects a PNR, a last name, an agency flag and passenger e-ticket info for the provider's
 * pnrBoardingPassInformation call, tagged GET_BOARDING_PASS_INFORMATION.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirPassengerModel
import com.weltatix.mobile.network.responses.PnrBoardingPassInformationResponse
import retrofit2.Call

class PnrBoardingPassInformationRequest : BaseRequest() {

    var pnr: String? = ""
    var lastName: String? = ""
    /**
     * A non-nullable Boolean defaulting to false, so it always carries a value, unlike the
     * nullable strings and list beside it.
     */
    var agency: Boolean = false
    var passengerETicketInfoList: List<AirPassengerModel>? = null

    override fun getCall(): Call<PnrBoardingPassInformationResponse> {
        return ServiceProvider.getProvider().pnrBoardingPassInformation(this)
    }

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_BOARDING_PASS_INFORMATION
}
