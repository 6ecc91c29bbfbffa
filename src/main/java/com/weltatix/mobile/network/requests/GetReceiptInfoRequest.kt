/*
 * Callers set surname, pnrNumber and the ticket list, then the object goes to the shared provider
 * for a typed receipt call.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetReceiptInfoResponse

import java.util.ArrayList

import retrofit2.Call

class GetReceiptInfoRequest : BaseRequest() {

    /**
     * The strings start empty yet accept null; the list starts null.
     */
    var surname: String? = ""
    var pnrNumber: String? = ""
    var eTicketNumberList: ArrayList<String>? = null

    override fun getServiceMethod(): ServiceMethod = ServiceMethod.GET_RECEIPT_INFO

    override fun getCall(): Call<GetReceiptInfoResponse> {
        return ServiceProvider.getProvider().getReceiptInfo(this)
    }
}
