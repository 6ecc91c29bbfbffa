/*
 * Reports how many infants can be added and the passenger type used for them.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYValidateInfantAdditionInfo implements Serializable {
    private String statusCode;
    /**
     * Defaults to 0 when unset, which reads the same as none.
     */
    private int addibleInfantCount;
    private THYPassengerType infantPassenger;

    public int getAddibleInfantCount() {
        return addibleInfantCount;
    }

    public THYPassengerType getInfantPassenger() {
        return infantPassenger;
    }
}
