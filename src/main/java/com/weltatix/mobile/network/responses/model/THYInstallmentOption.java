/*
 * Describes the installment choices for one bank and card: bank name and index, card origin, type
 * and name, and a list of installment values.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYInstallmentOption implements Serializable {
    /**
     * Boxed Integer entries, returned as held; the list is null if it was never set.
     */
    private ArrayList<Integer> installmentList;
    private String bankName;
    private String bankIndex;
    private String cardOrigin;
    private String cardType;
    private String cardName;

    public String getBankIndex() {
        return bankIndex;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardOrigin() {
        return cardOrigin;
    }

    public String getCardType() {
        return cardType;
    }

    public ArrayList<Integer> getInstallmentList() {
        return installmentList;
    }
}
