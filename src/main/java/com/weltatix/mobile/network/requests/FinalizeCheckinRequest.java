/*
 * Finalizes check-in: flight and passenger numbers arrive as Integers and are stored as strings,
 * together with last name, pnr and next flight id, and the object goes to finalizeCheckin.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;

public class FinalizeCheckinRequest extends BaseRequest {
    private HashSet<String> flightList;
    private String lastName;
    private String nextFlightId;
    private String pnr;
    private List<String> passengerList;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().finalizeCheckin(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.FINALIZE_CHECK_IN;
    }

    /**
     * Builds a new string set on each call, replacing any earlier one; e.g. {3, 7} becomes {"3",
     * "7"}. A null element becomes "null" and a null set throws NullPointerException.
     */
    public void setFlightList(HashSet<Integer> flightList) {

        this.flightList = new HashSet<>();
        for (Integer flightListNo : flightList) {
            this.flightList.add("" + flightListNo);
        }
    }

    public void setNextFlightId(String nextFlightId) {
        this.nextFlightId = nextFlightId;
    }

    /**
     * Same conversion into a new ArrayList, keeping order and duplicates: [1, 1, 2] becomes ["1",
     * "1", "2"].
     */
    public void setPassengerList(List<Integer> passengerList) {
        this.passengerList = new ArrayList<>();
        for (Integer passengerNo : passengerList) {
            this.passengerList.add("" + passengerNo);
        }
    }

    public void setLastname(String lastname) {
        this.lastName = lastname;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    @Override
    public float successFulRequestDuration() {
        return 10.0f;
    }
}
