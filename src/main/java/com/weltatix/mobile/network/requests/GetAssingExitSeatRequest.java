/*
 * Holds a PNR and a list of origin-destination options and passes the whole request object to the
 * provider's assingExitSeat call, identified as GET_ASSING_EXIT_SEAT.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Exit Seat bilgisini fetch etmek için kullanıyoruz.
 */

public class GetAssingExitSeatRequest extends BaseRequest {
    public String                                                pnr;
    public ArrayList<THYOriginDestinationOption> optionList;

    @Override
    public Call getCall() {
        // The request itself is the argument, so the call is built with whatever pnr and
        // optionList hold at this moment; unset fields stay null.
        return ServiceProvider.getProvider().assingExitSeat(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_ASSING_EXIT_SEAT;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setOptionList(ArrayList<THYOriginDestinationOption> optionList) {
        this.optionList = optionList;
    }
}
