/*
 * Log event labels for a payment page flow, each held as text that toString returns.
 */
package com.weltatix.mobile.util.enums;

public enum ThreeDActionLogType {
    THREED_PAGE_OPEN("THREED_PAGE_OPEN"),
    BACK_BUTTON("BACK_BUTTON"),
    ALTERNATIVE_PAYMENT_PAGE_OPEN("ALTERNATIVE_PAYMENT_PAGE_OPEN"),
    CALLBACK_COMPLETED("CALLBACK_COMPLETED"),
    PAYMENT_COMPLETED("PAYMENT_COMPLETED"),
    BACK_WITH_ERROR("BACK_WITH_ERROR"),
    WORLPAY_SDK_STATUS("WORLPAY_SDK_STATUS"),
    WORLDPAY_SDK_EXCEPTION("WORLDPAY_SDK_EXCEPTION");

    private final String text;

    ThreeDActionLogType(final String text) {
        this.text = text;
    }

    /**
     * The stored text equals each constant's name, so logging prints the same string that name()
     * gives.
     */
    @Override
    public String toString() {
        return text;
    }
}
