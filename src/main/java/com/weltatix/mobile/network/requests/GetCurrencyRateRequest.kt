/*
 * Requests currency rates for one source currency against a list of target currencies. The caller
 * fills both fields through the setters and must do so before getCall. getCall then passes the
 * whole object to getCurrencyRates.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import retrofit2.Call

class GetCurrencyRateRequest : BaseRequest() {
    /**
     * Both fields start as null and can only be changed through the setters below; nothing here
     * checks that they were set.
     */
    private var sourceCurrencyCode: String? = null
    private var targetCurrencyCodeList: List<String>? = null

    //===============================================================================================
    // Interface methods
    //===============================================================================================
    override fun getCall(): Call<*>? {
        return ServiceProvider.getProvider().getCurrencyRates(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.CURRENCY_RATE_LIST
    }

    //===============================================================================================
    // Setter methods
    //===============================================================================================
    fun setSourceCurrencyCode(sourceCurrencyCode: String?) {
        this.sourceCurrencyCode = sourceCurrencyCode
    }

    /**
     * The list reference is stored as given, not copied.
     */
    fun setTargetCurrencyCodeList(targetCurrencyCodeList: List<String>?) {
        this.targetCurrencyCodeList = targetCurrencyCodeList
    }
}
