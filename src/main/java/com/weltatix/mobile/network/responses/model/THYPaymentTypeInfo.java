/*
 * Read-only container for the offered payment types, with an optional banner, promo code and
 * warning message. Each getter returns the stored reference itself, so a list that was never
 * filled comes back null, not empty.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYPaymentTypeInfo implements Serializable {

    private THYBanner banner;
    private ArrayList<THYPaymentTypeItem> paymentTypeList;
    private String promoCode;
    private String warningMessage;

    public THYBanner getBanner() {
        return this.banner;
    }

    public ArrayList<THYPaymentTypeItem> getPaymentTypeList() {
        return this.paymentTypeList;
    }

    public String getPromoCode() {
        return this.promoCode;
    }

    public String getWarningMessage() {
        return this.warningMessage;
    }
}
