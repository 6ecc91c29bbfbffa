/*
 * Extends the check-in response with one fare field, totalSeatFare, which has a getter but no
 * setter.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYFare;

public class AssignSeatResponse extends BaseCheckInResponse
{
    private THYFare totalSeatFare;

    public THYFare getTotalSeatFare()
    {
        return totalSeatFare;
    }
}
