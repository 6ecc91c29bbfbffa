/*
 * Gson fills "resultInfo" by field name with a THYReservationDetailInfo, which getInfo returns; it
 * is null when the key is absent.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;

public class GetCancelFlightResponse extends BaseResponse
{
    private THYReservationDetailInfo resultInfo;

    public THYReservationDetailInfo getInfo()
    {
        return resultInfo;
    }
}
