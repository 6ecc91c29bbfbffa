/*
 * Lists the two payment options, credit card or miles, with no extra data.
 */
package com.weltatix.mobile.ui.reissue.util.model;

public enum EmdPaymentType {
    CREDIT_CARD,
    MILE
}
