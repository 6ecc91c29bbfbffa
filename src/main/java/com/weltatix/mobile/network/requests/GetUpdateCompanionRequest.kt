/*
 * Builds the update-companion request: callers use the two setters to say whether to add
 * themselves and which traveler to send, then getCall sends the object through getUpdateCompanion
 * under UPDATE_COMPANIONS.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetUpdateCompanionResponse
import retrofit2.Call

class GetUpdateCompanionRequest : BaseRequest() {

    /**
     * Defaults to false, and airTraveler defaults to null, so any field left unset goes out with
     * these values.
     */
    private var addSelf: Boolean = false
    private var airTraveler: THYTravelerPassenger? = null

    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getUpdateCompanion(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.UPDATE_COMPANIONS
    }

    fun setAddSelf(addSelf: Boolean) {
        this.addSelf = addSelf
    }

    fun setAirTraveler(airTraveler: THYTravelerPassenger?) {
        this.airTraveler = airTraveler
    }
}
