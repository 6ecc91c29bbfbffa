/*
 * Kinds of item that can be sold, such as tickets, seats, baggage and insurance.
 */
package com.weltatix.mobile.util.enums;

public enum SaleItemType {
    TICKET,
    AWARD_TICKET,
    SEAT,
    BAGGAGE,
    MILE,
    INSURANCE,
    PAID_MEAL,
    OPTION,
    BUP,
    LOUNGE,
    SPEQ,
    PETC_AVIH
}
