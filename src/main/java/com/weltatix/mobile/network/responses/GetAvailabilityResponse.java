/*
 * Maps resultInfo to availability info through SerializedName; it has a setter and a toString that
 * prints only that info.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYAvailabilityInfo;

/**
 * Response of getAvailability web service
 *
 */
public class GetAvailabilityResponse extends BaseResponse {

    @SerializedName("resultInfo")
    private THYAvailabilityInfo availabilityInfo;

    public GetAvailabilityResponse() {
    }

    @Override
    public String toString() {
        // Prints only availabilityInfo and leaves out every inherited status field, unlike the
        // toString of GetAsYouWishResponse.
        return "GetAvailabilityResponse{" +
                "availabilityInfo=" + availabilityInfo +
                '}';
    }

    //GETTERS AND SETTERS

    public THYAvailabilityInfo getAvailabilityInfo() {
        return availabilityInfo;
    }

    /**
     * Lets a caller replace the parsed availability info after parsing.
     */
    public void setAvailabilityInfo(THYAvailabilityInfo availabilityInfo) {
        this.availabilityInfo = availabilityInfo;
    }
}
