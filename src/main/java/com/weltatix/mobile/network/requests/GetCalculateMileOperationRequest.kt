/*
 * Mile operation calculation: three setters turn UI values into the fields, then getCall passes
 * the object to getCalculateMile; it reports GET_CALCULATE_TRANSFER.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetCalculateMileOperationResponse
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType

import retrofit2.Call

class GetCalculateMileOperationRequest : BaseRequest() {
    var mile: Int = 0
    var mileOperationType: String? = null
    var sponsoredffID: String? = null

    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getCalculateMile(this)

    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_CALCULATE_TRANSFER

    }

    fun setMileValue(amount: String) {
        // toInt throws NumberFormatException on empty, non-numeric or out-of-Int text; "1500"
        // stores 1500.
        mile = amount.toInt()
    }

    fun setMileOperationTypeValue(type: MileOperationType) {
        // Stores the enum constant's name.
        mileOperationType = type.name
    }

    fun setSponsoredffIDValue(ffID: String?) {
        sponsoredffID = ffID
    }
}
