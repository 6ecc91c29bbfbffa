/*
 * Wraps a fares lookup result with a message, the call time as a string, and two flags: whether a
 * HES code is available and whether a passport is mandatory for it. No setters exist, so every
 * value comes from the response.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYFareInfo implements Serializable {
    private THYFaresResponse getFaresResponse;
    private String message;
    private String timeCalledFares;
    private boolean hesCodeAvailable;
    private boolean hesCodePassportMandatory;

    /**
     * The doubled "get" comes from the field being named getFaresResponse.
     */
    public THYFaresResponse getGetFaresResponse() {
        return getFaresResponse;
    }

    public String getMessage() {
        return message;
    }

    public String getTimeCalledFares() {
        return timeCalledFares;
    }

    public boolean isHesCodeAvailable() {
        return hesCodeAvailable;
    }

    public boolean isHesCodePassportMandatory() {
        return hesCodePassportMandatory;
    }
}
