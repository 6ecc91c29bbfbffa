/*
 * Carries a PNR and an optional list of flight segment RPH values, and getCall passes the request
 * to issueVoucherBUP, tagged ISSUE_VOUCHER_BUP.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.IssueVoucherBUPResponse
import retrofit2.Call

class IssueVoucherBUPRequest(
    var pnr: String,
    var flightSegmentRPHList: ArrayList<String>?
) : BaseRequest() {

    /**
     * Builds a new Retrofit Call each time it is invoked, and each Call can be executed only once.
     */
    override fun getCall(): Call<IssueVoucherBUPResponse> {
        return ServiceProvider.getProvider().issueVoucherBUP(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.ISSUE_VOUCHER_BUP
    }
}
