/*
 * Gathers a traveler, reservation code, approval code, surname and special service request types,
 * and passes the whole object to the provider's getAddFqtv to build the Call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.AirTraveler
import com.weltatix.mobile.network.requests.model.ServiceRequestType

import retrofit2.Call

class AddFQTVRequest : BaseRequest() {
    var airTraveler: AirTraveler? = null
    var pnrNumber: String = ""
    var approvalCode: String? = null
    var lastName: String = ""
    var embeddedError: Boolean = true
    var specialServiceRequestTypeList: MutableList<ServiceRequestType> = mutableListOf()
    /**
     * The Call uses a star projection, so callers get no compile-time response type from it.
     */
    override fun getCall(): Call<*> = ServiceProvider.getProvider().getAddFqtv(this)

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.ADD_FQTV
}
