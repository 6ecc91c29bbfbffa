/*
 * Builds the call that updates agency contact details for a booking found by last name and PNR.
 * The object itself is passed to updateAgencyContactInfo, and getServiceMethod tags it as
 * UPDATE_AGENCY_PASSENGER_CONTACT_INFO.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AgencyContactInfo
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse

import java.util.ArrayList

import retrofit2.Call

class UpdateAgencyContactInfoRequest(
    var lastName: String,
    var pnr: String,
    var contactInfoList: ArrayList<AgencyContactInfo>?
) : BaseRequest() {

    /**
     * The reply is parsed as GetSearchPassengerResponse, so callers read passenger data back
     * rather than a dedicated update result.
     */
    override fun getCall(): Call<GetSearchPassengerResponse> {
        return ServiceProvider.getProvider().updateAgencyContactInfo(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.UPDATE_AGENCY_PASSENGER_CONTACT_INFO
    }
}
