/*
 * Asks whether a promo code applies to a payment type and a pair of departure and arrival ports.
 * getCall passes the whole object to promoCodeAvailability.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class PromocodeAvailabilityRequest extends BaseRequest {

    /**
     * Gson writes this field under the key paymentTypeId, so renaming the field leaves the JSON
     * unchanged. It is 0 until setPaymentType is called.
     */
    @SerializedName("paymentTypeId")
    private int paymentType;
    /**
     * These two keys equal their field names, so the annotations only keep the JSON keys fixed if
     * the fields are renamed.
     */
    @SerializedName("departurePort")
    private String departurePort;
    @SerializedName("arrivalPort")
    private String arrivalPort;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().promoCodeAvailability(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.PROMO_CODE_AVAILABILITY;
    }

    public void setArrivalPort(String arrivalPort) {
        this.arrivalPort = arrivalPort;
    }

    public void setDeparturePort(String departurePort) {
        this.departurePort = departurePort;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }
}
