/*
 * Carries currency, last name, booking reference and first and last flight dates for
 * infant-addition validation, and getCall passes the whole object to the provider with no extra
 * arguments.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class GetValidateInfantAdditionRequest extends BaseRequest {

    private String currency;
    private String lastName;
    /**
     * Only setReferenceId writes this field, and its name differs from the field's. There is no
     * getter, so the value leaves this class only inside the object given to the provider.
     */
    private String bookingReferenceID;
    /**
     * Both flight dates are plain strings, and nothing here checks or parses their format.
     */
    private String firstFlightDate;
    private String lastFlightDate;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().getValidateInfantAddition(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.GET_VALIDATE_INFANT_ADDITION;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setReferenceId(String bookingReferenceID) {
        this.bookingReferenceID = bookingReferenceID;
    }

    public String getFirstFlightDate() {
        return firstFlightDate;
    }

    public void setFirstFlightDate(String firstFlightDate) {
        this.firstFlightDate = firstFlightDate;
    }

    public String getLastFlightDate() {
        return lastFlightDate;
    }

    public void setLastFlightDate(String lastFlightDate) {
        this.lastFlightDate = lastFlightDate;
    }

}
