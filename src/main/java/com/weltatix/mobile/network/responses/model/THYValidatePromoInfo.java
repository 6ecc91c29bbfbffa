/*
 * Wraps a THYFaresResponse together with a binSpecifyRequired flag.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYValidatePromoInfo implements Serializable {

    /**
     * The field name begins with get, so its accessor is named getGetFaresResponse.
     */
    private THYFaresResponse getFaresResponse;
    private boolean binSpecifyRequired;
    private String combinedMessage;

    public THYFaresResponse getGetFaresResponse() {
        return getFaresResponse;
    }

    public boolean isBinSpecifyRequired() {
        return binSpecifyRequired;
    }
}
