/*
 * Serializable holder of an approval code, a fare, a payment type and a refund calculation method,
 * with no accessors.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYPaymentAmount implements Serializable {
    private String approvalCode;
    private THYFare paymentAmount;
    private String paymentType;
    private String refundCalcMethod;
}
