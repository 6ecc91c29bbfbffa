/*
 * Carries the mile amount, transaction, member ids, offer id, original base fare and a
 * start-payment detail for a first mile-payment step, on top of the fields of
 * GetPaymentBaseRequest. getCall passes the whole object to prePaymentMiles on the service
 * provider, and getServiceMethod reports PRE_PAYMENT_MILES.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYStartPaymentDetail;
import com.weltatix.mobile.network.responses.model.THYFare;

import retrofit2.Call;

public class GetMilePaymentStep1Request extends GetPaymentBaseRequest {
    /**
     * Kept as a String, so the amount is passed in whatever text form the caller supplies.
     */
    private String mileAmount;
    private String mileTransaction;
    private String ffId;
    private String mileOfferId;
    private String targetFfId;

    private THYFare originalBaseFare;

    /**
     * When Gson serializes the object, this field goes out under the key prePaymentMilesDetail
     * rather than its own name.
     */
    @SerializedName("prePaymentMilesDetail")
    private THYStartPaymentDetail startPaymentDetail;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().prePaymentMiles(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.PRE_PAYMENT_MILES;
    }

    public void setFfId(String ffId) {
        this.ffId = ffId;
    }

    public void setMileAmount(String mileAmount) {
        this.mileAmount = mileAmount;
    }

    public void setMileTransaction(String mileTransaction) {
        this.mileTransaction = mileTransaction;
    }

    public void setOriginalBaseFare(THYFare originalBaseFare) {
        this.originalBaseFare = originalBaseFare;
    }

    public void setStartPaymentDetail(THYStartPaymentDetail startPaymentDetail) {
        this.startPaymentDetail = startPaymentDetail;
    }

    /**
     * The only field here with a getter; the others can only be set.
     */
    public String getMileOfferId() {
        return mileOfferId;
    }

    public void setMileOfferId(String mileOfferId) {
        this.mileOfferId = mileOfferId;
    }

    public void setTargetFfId(String targetFfId) {
        this.targetFfId = targetFfId;
    }
}
