package com.example;

/**
 * Types of Actions that can be done on a Card
 */
public enum CardUpdateAction {
    PRIMARY_ON(0),
    PRIMARY_OFF(1),
    MAIN_CARD_ON(2),
    MAIN_CARD_OFF(3),
    TRANSFER_ENABLE(4),
    TRANSFER_DISABLE(5),
    PAYMENT_ENABLE(6),
    PAYMENT_DISABLE(7),
    LABEL_CHANGE(8),
    UPDATE_MSISDN(9);

    /**
     * The codes follow declaration order, 0 to 9, but they are assigned explicitly, so reordering
     * the constants leaves each code unchanged.
     */
    public int code;

    CardUpdateAction(int code) {
        this.code = code;
    }
}
