/*
 * Result of a partner program number lookup, holding a success flag, partner points and the
 * partner member id. Gson maps each value from its JSON key, and the class exposes them read-only.
 */
package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

public class ProgramNumberResultInfo {

    @SerializedName("success")
    private boolean success;
    @SerializedName("partnerPoints")
    private int partnerPoints;
    @SerializedName("partnerMemberId")
    private String partnerMemberId;

    /**
     * Empty no-argument constructor that Gson can use to create the instance before filling the
     * annotated fields; with no setters, deserialization is the only way those fields get values.
     */
    public ProgramNumberResultInfo() {
    }

    public String getPartnerMemberId() {
        return partnerMemberId;
    }

    public int getPartnerPoints() {
        return partnerPoints;
    }

    public boolean isSuccess() {
        return success;
    }
}
