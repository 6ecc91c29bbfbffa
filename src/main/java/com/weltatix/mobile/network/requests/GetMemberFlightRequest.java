/*
 * Carries a surname for a member-flights call. getCall passes the whole object to the service
 * provider, and the surname stays null unless setSurname is called.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetMemberFlightRequest extends BaseRequest {
    private String surname;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getMemberFlights(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_MEMBER_FLIGHTS;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
