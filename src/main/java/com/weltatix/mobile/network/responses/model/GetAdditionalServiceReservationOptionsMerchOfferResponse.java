/*
 * Response carrying a THYReservationOptionResultInfo. Its getter is named after the type, but
 * binding reads the field name, resultInfo.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.network.responses.BaseResponse;

public class GetAdditionalServiceReservationOptionsMerchOfferResponse extends BaseResponse {
    private THYReservationOptionResultInfo resultInfo;

    public THYReservationOptionResultInfo getThyReservationOptionResultInfo() {
        return resultInfo;
    }
}
