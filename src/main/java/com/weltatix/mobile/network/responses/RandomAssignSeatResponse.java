/*
 * Random seat assignment reply, adding one seat map info object to BaseCheckInResponse's members.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYSeatMapResponseInfo;

public class RandomAssignSeatResponse extends BaseCheckInResponse {

    private THYSeatMapResponseInfo seatMapResponseInfo;

    public THYSeatMapResponseInfo getSeatMapResponseInfo() {
        return seatMapResponseInfo;
    }
}
