/*
 * Builds the payload for a miles purchase call. Callers fill the fields through the setters, then
 * getCall hands the whole object to the provider's purchaseMiles method and getServiceMethod tags
 * the call as PURCHASE_MILES. Payment fields shared with other payment requests come from
 * GetPaymentBaseRequest.
 */
package com.weltatix.mobile.network.requests;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.THYStartPaymentDetail;
import com.weltatix.mobile.network.responses.model.THYFare;

import retrofit2.Call;

public class GetMilePaymentStep2Request extends GetPaymentBaseRequest {

    /**
     * Gson writes and reads this field under the JSON key prePaymentMilesDetail, not
     * startPaymentDetail, so renaming the Java field leaves the wire name unchanged.
     */
    @SerializedName("prePaymentMilesDetail")
    private THYStartPaymentDetail startPaymentDetail;
    private String mileAmount;
    private String ffId;
    private THYFare originalBaseFare;
    private String mileOfferId;
    private String mileTransaction;
    private String targetFfId;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().purchaseMiles(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.PURCHASE_MILES;
    }

    public void setFfId(String ffId) {
        this.ffId = ffId;
    }

    public void setMileAmount(String mileAmount) {
        this.mileAmount = mileAmount;
    }

    /**
     * mileOfferId is the only field with a getter, so it is the one value callers can read back
     * after setting it.
     */
    public String getMileOfferId() {
        return this.mileOfferId;
    }

    public void setMileOfferId(String mileOfferId) {
        this.mileOfferId = mileOfferId;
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

    public void setTargetFfId(String targetFfId) {
        this.targetFfId = targetFfId;
    }

}
