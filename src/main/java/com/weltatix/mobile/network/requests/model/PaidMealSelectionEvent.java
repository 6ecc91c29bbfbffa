/*
 * Read-only carrier of one paid meal choice: its total price as THYFare, an ssr code and a number,
 * all fixed at construction.
 */
package com.weltatix.mobile.network.requests.model;

import com.weltatix.mobile.network.responses.model.THYFare;

public class PaidMealSelectionEvent {
    private THYFare totalPrice;
    private String ssrCode;
    /**
     * number is a plain int, and nothing here limits its range.
     */
    private int number;

    public PaidMealSelectionEvent(THYFare totalPrice, String ssrCode, int number) {
        this.totalPrice = totalPrice;
        this.ssrCode = ssrCode;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public String getSsrCode() {
        return ssrCode;
    }

    public THYFare getTotalPrice() {
        return totalPrice;
    }
}
