/*
 * Payment preferences payload, bound to the resultInfo key by field name and exposed only through
 * a getter.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfo;

public class GetPaymentPreferencesResponse extends BaseResponse {
    private THYPreferencesPaymentInfo resultInfo;

    public THYPreferencesPaymentInfo getResultInfo(){
        return resultInfo;
    }
}
