/*
 * Adds an offers info object, resultInfo, to BaseResponse with no setter;
 * ChangeOfferCurrencyResponse extends it.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYOffersInfo;

public class BaseOffersResponse extends BaseResponse {
    private THYOffersInfo resultInfo;

    public THYOffersInfo getResultInfo() {
        return resultInfo;
    }
}
