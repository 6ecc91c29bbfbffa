/*
 * Holds baggage status by flight number as resultInfo, mapped by field name, and has a getter
 * only.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.BaggageStatusMapByFlightNumber;

public class GetBaggageStatusResponse extends BaseResponse{

    private BaggageStatusMapByFlightNumber resultInfo;

    public BaggageStatusMapByFlightNumber getResultInfo() {
        return resultInfo;
    }
}
