package com.weltatix.mobile.network.responses.model;

import com.google.gson.annotations.SerializedName;

/**
 * This class wraps setting server request limit
 */
public class THYRequestLimit {
    /**
     * Daily limit amount
     */
    @SerializedName("d")
    private int dailyLimit;

    /**
     * Hour limit amount
     */
    @SerializedName("h")
    private int hourlyLimit;

    public int getDailyLimit() {
        return dailyLimit;
    }

    public int getHourlyLimit() {
        return hourlyLimit;
    }


}
