/*
 * Holds a paid amount, a label key for a refund message and a list of EMD numbers for a
 * reservation option. All three are read-only through getters, and the list is returned as the
 * stored reference.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYReservationOptionDetail implements Serializable {

    private THYFare paidAmount;
    private String refundMessageLabelKey;
    private ArrayList<String> emdNumberList;

    public THYFare getPaidAmount() {
        return paidAmount;
    }

    public String getRefundMessageLabelKey() {
        return refundMessageLabelKey;
    }

    public ArrayList<String> getEmdNumberList() {
        return emdNumberList;
    }
}
