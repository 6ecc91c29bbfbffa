/*
 * Removes a companion traveler: the traveler and the addSelf flag are set through setters and the
 * object goes to getDeleteCompanion.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

import retrofit2.Call;

public class DeleteCompanionRequest extends BaseRequest {
    /**
     * Defaults to false; it has a getter, unlike airTraveler, which is only set.
     */
    private boolean addSelf;
    private THYTravelerPassenger airTraveler;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getDeleteCompanion(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.DELETE_COMPANIONS;
    }

    public boolean isAddSelf() {
        return addSelf;
    }

    public void setAddSelf(boolean addSelf) {
        this.addSelf = addSelf;
    }

    /**
     * Stores the passenger reference as given.
     */
    public void setAirTraveler(THYTravelerPassenger airTraveler) {
        this.airTraveler = airTraveler;
    }
}
