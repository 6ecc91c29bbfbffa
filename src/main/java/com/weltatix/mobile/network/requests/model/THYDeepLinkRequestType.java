/*
 * Names the two deep link request kinds as enum constants.
 */
package com.weltatix.mobile.network.requests.model;

public enum THYDeepLinkRequestType {
    MANAGE_BOOKING,
    PROMOTIONS,
}
