/*
 * Dismisses a seat assignment for a booking: last name, pnr and a seat purchase transaction are
 * set with chainable setters, then the object goes to dismissSeatAssignment.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.responses.model.THYSeatPurchaseTransaction;

import retrofit2.Call;

public class DismissSeatAssignmentRequest extends BaseRequest {


    /**
     * Each setter returns this, so all three can be chained in one expression.
     */
    public DismissSeatAssignmentRequest setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public DismissSeatAssignmentRequest setPnr(String pnr) {
        this.pnr = pnr;
        return this;
    }

    public DismissSeatAssignmentRequest setThySeatPurchaseTransaction(THYSeatPurchaseTransaction transaction) {
        this.thySeatPurchaseTransaction = transaction;
        return this;
    }


    /**
     * With Gson this field uses the key lastname and thySeatPurchaseTransaction uses
     * seatPurchaseTransactionInfo; pnr keeps its own name.
     */
    @SerializedName("lastname")
    private String lastName;
    private String pnr;
    @SerializedName("seatPurchaseTransactionInfo")
    private THYSeatPurchaseTransaction thySeatPurchaseTransaction;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().dismissSeatAssignment(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.DISMISS_SEAT_ASSIGNMENT;
    }
}
