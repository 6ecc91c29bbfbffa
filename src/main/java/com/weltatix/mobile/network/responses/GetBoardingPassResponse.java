/*
 * Gson fills this response from JSON, reading the "resultInfo" object into a THYBoardingPassenger
 * that only getBoardingPassInfo exposes; the field stays null when the key is absent.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYBoardingPassenger;

public class GetBoardingPassResponse extends BaseResponse
{
    @SerializedName("resultInfo")
    private THYBoardingPassenger boardingPassInfo;

    public THYBoardingPassenger getBoardingPassInfo()
    {
        return boardingPassInfo;
    }
}
