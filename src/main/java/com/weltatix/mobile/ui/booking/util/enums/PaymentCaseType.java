/*
 * Payment flow stages, each carrying a fixed integer case code read through getCase. Codes run
 * from 0 to 3, and ERROR jumps to 9.
 */
package com.weltatix.mobile.ui.booking.util.enums;

public enum PaymentCaseType {

    START(0), PRESENTATION_SUCCES(1), PRESENTATION_FAIL(2), FINISH(3), ERROR(9);

    private int paymentCase;

    PaymentCaseType(int mPaymentCase) {
        paymentCase = mPaymentCase;
    }

    public int getCase() {
        return paymentCase;
    }
}
