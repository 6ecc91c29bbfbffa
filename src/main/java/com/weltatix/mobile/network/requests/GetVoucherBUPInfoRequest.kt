/*
 * A request with no parameters whose getCall reads the provider's voucherBUPInfo property, typed
 * as a Retrofit Call of GetVoucherBUPInfoResponse.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider
import com.weltatix.mobile.network.responses.GetVoucherBUPInfoResponse
import retrofit2.Call

class GetVoucherBUPInfoRequest: BaseRequest() {
    override fun getCall() : Call<GetVoucherBUPInfoResponse> {
        // No field of this object takes part, because a property read passes no arguments.
        return ServiceProvider.getProvider().voucherBUPInfo
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_VOUCHER_BUP_INFO
    }
}
