/*
 * Mile purchase calculation: setters fill amount, mile type and target id, sent through
 * getCalculatePurchasingMile; it reports GET_CALCULATE_TRANSFER like the mile operation request.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetCalculatePurchasingMileResponse
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType

import retrofit2.Call

class GetCalculatePurchasingMileRequest : BaseRequest() {

    var amount: String? = null
    var mileType: String? = null
    var targetFfId: String? = null

    override fun getCall(): Call<GetCalculatePurchasingMileResponse> {
        return ServiceProvider.getProvider().getCalculatePurchasingMile(this)

    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_CALCULATE_TRANSFER

    }

    fun setMile(value: String?) {
        // Keeps the amount as unparsed text, so no number check happens here.
        amount = value
    }

    fun setMileOperationType(type: MileOperationType) {
        // Stores the enum's type property, where the mile operation request stores the constant
        // name.
        mileType = type.type
    }

    fun setTargetFfIdValue(ffId: String?) {
        targetFfId = ffId
    }

}
