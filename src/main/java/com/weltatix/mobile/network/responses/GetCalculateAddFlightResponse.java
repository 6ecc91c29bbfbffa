/*
 * Holds the add-flight calculation reply: "resultInfo" becomes a THYAddAFlightValidation, and the
 * other two fields bind by field name under Gson's default naming.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYAddAFlightValidation;
import com.weltatix.mobile.network.responses.model.THYReissuePassengerStatus;

import java.util.ArrayList;

public class GetCalculateAddFlightResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYAddAFlightValidation info;

    /**
     * Stays null when the reply has no processPaymentInfo key, so callers must null-check it.
     */
    private String processPaymentInfo;

    /**
     * The getter returns this list itself rather than a copy, so a caller's changes alter this
     * response's state.
     */
    private ArrayList<THYReissuePassengerStatus> reissuePassengerStatusList;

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
