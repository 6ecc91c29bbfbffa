/*
 * Response that exposes its resultInfo field, a THYReservationOptionResultInfo, through a getter
 * named after the type.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.responses.BaseResponse;

public class GetReservationOptionsMerchOfferResponse extends BaseResponse {
    private THYReservationOptionResultInfo resultInfo;

    public THYReservationOptionResultInfo getThyReservationOptionResultInfo() {
        return resultInfo;
    }
}
