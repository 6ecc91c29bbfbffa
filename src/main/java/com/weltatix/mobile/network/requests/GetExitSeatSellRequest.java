/*
 * Gathers an option id, an EMD info list, an includeUnchargable flag, a booking reference, a
 * source type and a last name, then hands the request object to getExitSeatSellInfo under
 * GET_EXIT_SEAT_SELL.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYEMDInfo;

import java.util.ArrayList;

import retrofit2.Call;

/**
 *          Exit Seat bilgisini fetch etmek için kullanıyoruz.
 */

public class GetExitSeatSellRequest extends BaseRequest {
    public String                   optionId;
    public ArrayList<THYEMDInfo> emdInfoList;
    /**
     * Stays false unless setIncludeUnchargable is called.
     */
    public boolean                includeUnchargable;
    public String                 bookingReferenceID;
    public String                 sourceType;
    public String lastName;

    @Override
    public Call getCall() {
        // Uses the field values present at call time; strings that were never set stay null.
        return ServiceProvider.getProvider().getExitSeatSellInfo(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_EXIT_SEAT_SELL;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setEmdInfoList(ArrayList<THYEMDInfo> emdInfoList) {
        this.emdInfoList = emdInfoList;
    }

    public void setIncludeUnchargable(boolean includeUnchargable) {
        this.includeUnchargable = includeUnchargable;
    }

    /**
     * The setter name differs from the field it fills: bookingReferenceID.
     */
    public void setReferenceId(String bookingReferenceID) {
        this.bookingReferenceID = bookingReferenceID;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
