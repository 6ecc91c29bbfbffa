package com.weltatix.mobile.util.enums;

/**
 * Origin of a payment card.
 */
public enum CardOrigin {
    Domestic
}
