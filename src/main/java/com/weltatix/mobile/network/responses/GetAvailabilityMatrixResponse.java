/*
 * Maps resultInfo to flight matrix info through SerializedName; the field has a getter and no
 * setter.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYMatrixInfo;

/**
 * Response of getAvailabilityMatrix web service
 *
 */

public class GetAvailabilityMatrixResponse extends BaseResponse {

    @SerializedName("resultInfo")
    private THYMatrixInfo flightMatrixInfo;

    /**
     * An empty no-argument constructor that does nothing beyond what Java's default constructor
     * would do.
     */
    public GetAvailabilityMatrixResponse() {
    }

    //GETTERS AND SETTERS

    public THYMatrixInfo getFlightMatrixInfo() {
        return flightMatrixInfo;
    }
}
