/*
 * Adds one check-in info object to BaseResponse, with no setter; the check-in responses here
 * extend it.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYCheckinInfo;

public class BaseCheckInResponse extends BaseResponse
{
    private THYCheckinInfo checkinInfo;

    public THYCheckinInfo getCheckInInfo()
    {
        return checkinInfo;
    }
}
