/*
 * Notification reply whose resultInfo member holds the NotificationResultInfo payload, or null.
 */
package com.weltatix.mobile.network.responses;

public class NotificationResponse extends BaseResponse {
    private NotificationResultInfo resultInfo;

    public NotificationResultInfo getResultInfo() {
        return resultInfo;
    }

}
