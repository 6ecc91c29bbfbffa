/*
 * @SerializedName puts "resultInfo" into bookingCountryInfo, returned as a THYBookingCountryInfo;
 * an absent key leaves it null.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYBookingCountryInfo;

public class GetCountryPhoneResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYBookingCountryInfo bookingCountryInfo;

    public THYBookingCountryInfo getBookingCountryInfo()
    {
        return bookingCountryInfo;
    }
}
