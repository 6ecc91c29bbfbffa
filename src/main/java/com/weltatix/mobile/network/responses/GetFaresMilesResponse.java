/*
 * Two THYFareInfo payloads and a string bind by field name from the keys faresWithoutTax,
 * faresWithTax and timeCalledFares.
 */
package com.weltatix.mobile.network.responses;

import com.weltatix.mobile.network.responses.model.THYFareInfo;

public class GetFaresMilesResponse  extends BaseResponse{
    private THYFareInfo faresWithoutTax;
    private THYFareInfo faresWithTax;
    private String timeCalledFares;

    /**
     * Returns the value read from the "faresWithoutTax" key.
     */
    public THYFareInfo getFaresWithMil() {
        return faresWithoutTax;
    }

    public THYFareInfo getFaresWithMoney() {
        return faresWithTax;
    }

    public String getTimeCalledFares() {
        return timeCalledFares;
    }
}
