/*
 * Boarding-pass request. It carries the surname, pnr, flight id list and passenger id, plus a
 * medical-status flag. getCall passes the whole object to getBoardingPass. The inherited
 * successFulRequestDuration is overridden with a fixed value.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import java.util.List;

import retrofit2.Call;

public class GetBoardingPassRequest extends BaseRequest {
    private String surname;
    private List<Integer> flightIdList;
    /**
     * Held as a String even though setPassengerId takes an int.
     */
    private String passengerId;
    private String pnr;
    /**
     * Starts false until setMedicalStatusAccepted changes it.
     */
    private boolean medicalStatusAccepted;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getBoardingPass(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_BOARDING_PASS;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setFlightIdList(List<Integer> flightIdList) {
        this.flightIdList = flightIdList;
    }

    /**
     * Converts the int through string concatenation, so 42 becomes "42" and -1 becomes "-1".
     */
    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId + "";
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public boolean isMedicalStatusAccepted() {
        return medicalStatusAccepted;
    }

    public void setMedicalStatusAccepted(boolean medicalStatusAccepted) {
        this.medicalStatusAccepted = medicalStatusAccepted;
    }

    /**
     * Returns the constant 5.0F for this request instead of the inherited value.
     */
    @Override
    public float successFulRequestDuration() {
        return 5.0F;
    }
}
