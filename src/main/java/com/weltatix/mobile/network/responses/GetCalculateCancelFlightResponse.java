/*
 * Has the same payload shape as the add-flight reply plus an int messageExistPaymentType; Gson
 * fills every field by reflection, and the class exposes them only through getters.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYAddAFlightValidation;
import com.weltatix.mobile.network.responses.model.THYReissuePassengerStatus;

import java.util.ArrayList;

public class GetCalculateCancelFlightResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYAddAFlightValidation info;
    private String processPaymentInfo;
    /**
     * This is a primitive int, so a missing key reads as 0 rather than null, and that cannot be
     * told apart from an explicit zero.
     */
    private int messageExistPaymentType;
    /**
     * The getter hands out this list itself, which is null when the key is absent.
     */
    private ArrayList<THYReissuePassengerStatus> reissuePassengerStatusList;

    public int getMessageExistPaymentType() {
        return messageExistPaymentType;
    }

    public THYAddAFlightValidation getInfo()
    {
        return info;
    }

    public String getProcessPaymentInfo()
    {
        return processPaymentInfo;
    }

    public ArrayList<THYReissuePassengerStatus> getReissuePassengerStatusList()
    {
        return reissuePassengerStatusList;
    }
}
