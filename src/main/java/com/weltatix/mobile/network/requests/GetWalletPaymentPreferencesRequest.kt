/*
 * Sends a list of payment type filters by passing this object to the provider's
 * getWalletPaymentPreferences, tagged GET_WALLET_PAYMENT_PREFERENCES.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import retrofit2.Call

/**
 * The list is a mutable var ArrayList, so a caller holding the reference can change the filters
 * before the Call is made.
 */
class GetWalletPaymentPreferencesRequest(var paymentTypeFilterList: ArrayList<String>) :
    BaseRequest() {

    override fun getCall(): Call<GetPaymentPreferencesResponse> {
        return ServiceProvider.getProvider().getWalletPaymentPreferences(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_WALLET_PAYMENT_PREFERENCES
    }
}
