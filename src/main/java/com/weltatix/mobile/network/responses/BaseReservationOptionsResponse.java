/*
 * Adds a reservation options result info to BaseResponse with no setter;
 * ChangeReservationOptionsCurrencyResponse extends it.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYReservationOptionResultInfo;

public class BaseReservationOptionsResponse extends BaseResponse {

    private THYReservationOptionResultInfo resultInfo;

    public THYReservationOptionResultInfo getResultInfo() {
        return resultInfo;
    }
}
