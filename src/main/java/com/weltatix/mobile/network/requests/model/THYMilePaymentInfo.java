/*
 * Builds a mile payment entry from a THYFare, copying its currency code and amount and setting the
 * payment type from PaymentType.AWARD_WITH_MIL.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;

import java.io.Serializable;

public class THYMilePaymentInfo implements Serializable {

    private int paymentType;
    private String currency;
    private String amount;

    public THYMilePaymentInfo(THYFare fare) {
        // A null fare returns early, leaving currency and amount null and paymentType at 0 rather
        // than the award type.
        if (fare == null) {
            return;
        }

        this.currency = fare.getCurrencyCode();
        // String.valueOf turns whatever getAmount returns into its default Java text form.
        this.amount = String.valueOf(fare.getAmount());
        this.paymentType = PaymentType.AWARD_WITH_MIL.getType();
    }
}
