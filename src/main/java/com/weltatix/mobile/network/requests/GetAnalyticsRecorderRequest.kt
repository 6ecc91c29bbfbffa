/*
 * Carries passengers, contact name and phones, flight options and the extra-seat flag to the
 * analytics recorder; the whole object goes to the provider, so set fields before getCall.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.ContactPersonName
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetAnalyticsRecorderResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption

import java.util.ArrayList

import retrofit2.Call

class GetAnalyticsRecorderRequest : BaseRequest() {

    /**
     * Lists and the contact name start null and the flag false, so any part left unset stays null
     * when the request is passed on.
     */
    var airTraveler: ArrayList<THYTravelerPassenger>? = null
    var contactPersonName: ContactPersonName? = null
    var contactPhone: ArrayList<THYContactPhonePassenger>? = null
    var originDestinationOptions: ArrayList<THYOriginDestinationOption>? = null
    var extraSeatSelected: Boolean = false

    override fun getCall(): Call<GetAnalyticsRecorderResponse> =
        ServiceProvider.getProvider().getAnalyticsRecorder(this)

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.ANALYTICS_RECORDER
}
