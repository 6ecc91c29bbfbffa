package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYProcessPaymentInfo;
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo;

/**
 * Shared by the process-payment and mile-payment step responses, which add at most two strings.
 */
public class GetProcessPaymentBaseResponse extends BaseResponse {

    public String getNotifTopic() {
        return notifTopic;
    }

    /**
     * When it comes in json it goes notifTopic
     */

    private String notifTopic;

    /**
     * Key = processPaymentInfo
     */
    private THYProcessPaymentInfo processPaymentInfo;

    public THYProcessPaymentInfo getProcessPaymentInfo() {
        return processPaymentInfo;
    }

    /**
     * The annotation still applies to info despite the comment in between; the key is resultInfo.
     */
    @SerializedName("resultInfo")
    //When it comes in json it goes resultInfo
    private THYReservationDetailInfo info;

    public THYReservationDetailInfo getInfo() {
        return info;
    }
}
