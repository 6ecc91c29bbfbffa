/*
 * Carries a PNR and a last name, builds the getAllBoardingPass call from them and identifies it as
 * GET_ALL_BOARDING_PASS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * getAllBoardingPass bilgilerini fetch etmek için kullanıyoruz.
 */

public class GetAllBoardingPassRequest  extends BaseRequest {

    public String lastname;
    public String pnr;

    @Override
    public Call getCall() {
        // Fields are read when the call is built, so both setters need to run before getCall; pnr
        // goes first, then lastname.
        return ServiceProvider.getProvider().getAllBoardingPass(pnr, lastname);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_ALL_BOARDING_PASS;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }
}
