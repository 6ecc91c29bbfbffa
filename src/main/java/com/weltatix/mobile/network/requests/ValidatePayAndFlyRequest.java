/*
 * Holds a pnr, a last name and an emd refund flag set once in the constructor. It passes itself to
 * the provider's validatePayAndFly under VALIDATE_PAY_AND_FLY.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

/**
 * A request class to validate for pay and fly entry
 */
public class ValidatePayAndFlyRequest extends BaseRequest {
    /**
     * Gson writes and reads this field under the name bookingReferenceID, not pnr.
     */
    @SerializedName("bookingReferenceID")
    private String pnr;
    private String lastName;
    private boolean emdRefundEnable;


    /**
     * The last name comes first and pnr second; swapping them still compiles but stores each value
     * in the other field.
     */
    public ValidatePayAndFlyRequest(String lastName, String pnr, boolean emdRefundEnable) {
        this.lastName = lastName;
        this.pnr = pnr;
        this.emdRefundEnable = emdRefundEnable;
    }

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().validatePayAndFly(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.VALIDATE_PAY_AND_FLY;
    }
}
