/*
 * Adds a companion traveler: the traveler and the addSelf flag are set through setters and the
 * object goes to getAddCompion under ADD_COMPANIONS.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import retrofit2.Call;

public class GetAddCompanionRequest extends BaseRequest {
    /**
     * Defaults to false; the fields match DeleteCompanionRequest, which sends the same shape to a
     * different call.
     */
    private boolean addSelf;
    private THYTravelerPassenger airTraveler;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getAddCompion(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.ADD_COMPANIONS;
    }

    public boolean isAddSelf() {
        return addSelf;
    }

    public void setAddSelf(boolean addSelf) {
        this.addSelf = addSelf;
    }

    public void setAirTraveler(THYTravelerPassenger airTraveler) {
        this.airTraveler = airTraveler;
    }
}
