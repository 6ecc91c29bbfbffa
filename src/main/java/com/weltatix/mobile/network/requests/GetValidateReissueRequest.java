/*
 * Carries booking reference, last name, currency and action for reissue validation, and sends the
 * whole object to the provider's getValidate call under the GET_VALIDATE_REISSUE tag. Two
 * independent flags widen the request: iRR, and divert with its list of diverted Rph values.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import java.util.List;

import retrofit2.Call;

public class GetValidateReissueRequest extends BaseRequest {

    /**
     * Starts false and changes only through setIrr. No getter reads it.
     */
    private boolean iRR = false;
    private String action;
    private String lastName;
    private String currency;
    private String bookingReferenceID;
    /**
     * divert and divertedRphList are set separately. Setting the flag does not fill the list,
     * which stays null until setDivertedRphList is called.
     */
    private boolean divert;
    private List<String> divertedRphList;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getValidate(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_VALIDATE_REISSUE;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBookingReferenceID() {
        return bookingReferenceID;
    }

    public void setBookingReferenceID(String bookingReferenceID) {
        this.bookingReferenceID = bookingReferenceID;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIrr(boolean irr) {
        iRR = irr;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean isDivert() {
        return divert;
    }

    public void setDivert(boolean divert) {
        this.divert = divert;
    }

    public void setDivertedRphList(List<String> divertedRphList) {
        this.divertedRphList = divertedRphList;
    }
}
