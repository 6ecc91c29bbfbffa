/*
 * Asks the provider for the companion list and passes only the add-self flag.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import retrofit2.Call

class GetCompanionListRequest : BaseRequest() {
    /**
     * Stays false unless setAddSelf is called before getCall.
     */
    private var isAddSelf = false
    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getCompanionList(isAddSelf)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_COMPANSIONS
    }

    fun setAddSelf(addSelf: Boolean) {
        isAddSelf = addSelf
    }
}
