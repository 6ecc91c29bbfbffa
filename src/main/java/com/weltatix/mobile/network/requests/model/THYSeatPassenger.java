/*
 * Describes a passenger for a seat request by type code, an accompanied flag and a birth date held
 * as a string.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.io.Serializable;

public class THYSeatPassenger implements Serializable {
    private PassengerTypeCode passengerTypeCode;
    private boolean accompanied;
    private String birthDate;

    public THYSeatPassenger() {
    }

    public THYSeatPassenger(PassengerTypeCode passengerTypeCode, boolean accompanied, String birthDate) {
        this.passengerTypeCode = passengerTypeCode;
        this.accompanied = accompanied;
        this.birthDate = birthDate;
    }

    /**
     * Each setter returns this, so calls chain, for example new
     * THYSeatPassenger().setAccompanied(true).setBirthDate(date). The class has no getters.
     */
    public THYSeatPassenger setPassengerTypeCode(PassengerTypeCode passengerTypeCode) {
        this.passengerTypeCode = passengerTypeCode;
        return this;
    }

    public THYSeatPassenger setAccompanied(boolean accompanied) {
        this.accompanied = accompanied;
        return this;
    }

    public THYSeatPassenger setBirthDate(String birthDate) {
        this.birthDate = birthDate;
        return this;
    }
}
