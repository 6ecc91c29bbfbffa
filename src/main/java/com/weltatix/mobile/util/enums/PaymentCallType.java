/*
 * Tells a normal payment-processing call apart from a reissue call; constants carry no data.
 */
package com.weltatix.mobile.util.enums;

public enum PaymentCallType {
    PROCESS_PAYMENT,
    REISSUE
}
