package com.weltatix.mobile.util.notification.models;

/**
 * <B>
 * Push Notification ile gelen tip bilgilerini tutan model
 *
 */
public enum NotificationType {
    /**
     * Push notification kinds; NONE and GENERAL are distinct constants.
     */
    CHECKIN
    , WEBVIEW
    , ADDITIONAL_SERVICES
    , EXTRA_BAGGAGE
    , BOOK_A_HOTEL
    , RENT_A_CAR
    , INSURANCE
    , EXIT_SEAT
    , NONE
    , GENERAL
    , PROMOTION
}
