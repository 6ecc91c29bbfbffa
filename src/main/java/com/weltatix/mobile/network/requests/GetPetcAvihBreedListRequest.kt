/*
 * Field-less request pairing the breed-list service method with a typed call from the shared
 * provider.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetPetcAvihBreedListResponse

import retrofit2.Call

class GetPetcAvihBreedListRequest : BaseRequest() {
    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_PETC_AVIH_BREED_LIST

    /**
     * The return type is nullable, so callers must allow for no call.
     */
    override fun getCall(): Call<GetPetcAvihBreedListResponse>? = ServiceProvider.getProvider().petcAvihBreedList
}
