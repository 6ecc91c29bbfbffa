/*
 * Gathers a birth date, ffp airline code, ffp number and THYName into one nested ValidateFlyer. It
 * then hands itself to the provider's validateFlyerNumber under VALIDATE_PASSENGER_FLYER_NUMBER.
 * Each setter creates the nested object on first use, so the setters can run in any order.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.mobile.network.requests.model.ValidateFlyer;
import com.weltatix.mobile.network.responses.model.THYName;

import java.util.Date;

import retrofit2.Call;

public class ValidateFlyerNumberRequest extends BaseRequest {
    private ValidateFlyer airTraveler;

    @Override
    public Call getCall() {
        return ServiceProvider.getProvider().validateFlyerNumber(this);
    }

    @Override
    public ServiceMethod getServiceMethod() {
        return ServiceMethod.VALIDATE_PASSENGER_FLYER_NUMBER;
    }

    public void setBirthDate(Date birthDate) {
        // This lazy creation, repeated in the other three setters, keeps airTraveler null until
        // some setter runs; if none runs, the request carries no traveller object at all.
        if (this.airTraveler == null) {
            this.airTraveler = new ValidateFlyer();
        }
        airTraveler.setBirthDate(birthDate);
    }

    public void setFfpAirlineCode(String ffpAirlineCode) {
        if (this.airTraveler == null) {
            this.airTraveler = new ValidateFlyer();
        }
        airTraveler.setFfpAirlineCode(ffpAirlineCode);
    }

    public void setFfpNumber(String ffpNumber) {
        if (this.airTraveler == null) {
            this.airTraveler = new ValidateFlyer();
        }
        airTraveler.setFfpNumber(ffpNumber);
    }

    public void setName(THYName name) {
        if (this.airTraveler == null) {
            this.airTraveler = new ValidateFlyer();
        }
        airTraveler.setName(name);
    }
}
