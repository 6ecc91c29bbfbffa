/*
 * Holds a pnrNumber, a last name, seat and add flags, and the service request type list. Unlike
 * the other requests here, it extends BaseAncillaryRequest. getCall passes the object to
 * savePetcAvihSsr.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.SavePetcAvihSsrResponse
import com.weltatix.mobile.network.responses.model.BaseAncillaryRequest
import com.weltatix.mobile.network.responses.model.PetcAvihServiceRequestTypeList

import retrofit2.Call

class SavePetcAvihSsrRequest(
    var pnrNumber: String,
    var lastName: String,
    var extraSeatSelected: Boolean,
    var addPetcAvih: Boolean,
    var serviceRequestTypeList: ArrayList<PetcAvihServiceRequestTypeList>
    ) : BaseAncillaryRequest() {

    /**
     * Declared as Call<*> while the local keeps the concrete SavePetcAvihSsrResponse type, so
     * callers receive only a wildcard Call.
     */
    override fun getCall(): Call<*> {
        val call: Call<SavePetcAvihSsrResponse> = ServiceProvider.getProvider().savePetcAvihSsr(this)
        return call
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.SAVE_PETC_AVIH_SSR
    }
}
