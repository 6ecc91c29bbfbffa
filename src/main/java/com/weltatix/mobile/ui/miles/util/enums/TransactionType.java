package com.weltatix.mobile.ui.miles.util.enums;

import android.text.TextUtils;

/**
 * Lists transaction kinds as plain constants. parse turns a string into a constant by exact,
 * case-sensitive match on its name.
 */
public enum TransactionType {
    TICKETING,
    AWARD_TICKET,
    INFANT_ADDITION,
    BUP,
    ADD_A_FLIGHT,
    TICKET_REMOVE,
    AWARD_TICKET_REFUND,
    CHANGE_UNPAID_FLIGHTS,
    CHANGE_PAID_FLIGHTS,
    SEAT_SELL,
    CHECKIN_SEAT_SELL,
    PAY_FLY,
    MS_PROFILE,
    MS_CREDIT_CARD,
    BAGGAGE_SELL,
    PAID_MEAL_SELL,
    RESERVATION_OPTION,
    ANCILLARY_SELL;

    TransactionType() {

    }

    /**
     * Scans values() in order. For example, "BUP" gives BUP, while "bup", an unknown name or null
     * gives null, so callers must check the result for null.
     */
    public static TransactionType parse(String type) {
        for (TransactionType transactionType : TransactionType.values()) {
            if (TextUtils.equals(transactionType.name(), type)) {
                return transactionType;
            }
        }
        return null;
    }
}
