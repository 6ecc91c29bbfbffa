/*
 * Adds a notification topic to the check-in info of BaseCheckInResponse; the topic is read from
 * the JSON key notifTopic.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;

public class FinalizeCheckInResponse extends BaseCheckInResponse
{
    @SerializedName("notifTopic")
    private String notificationTopic;

    public String getNotificationTopic()
    {
        return notificationTopic;
    }

}
