/*
 * Gson binds "resultInfo" by field name, and getInfo returns that THYCipReservationDetailInfo.
 */
package com.weltatix.mobile.network.responses;

public class GetCipResponse extends BaseResponse
{
    private THYCipReservationDetailInfo resultInfo;

    public THYCipReservationDetailInfo getInfo()
    {
        return resultInfo;
    }
}
