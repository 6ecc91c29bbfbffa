package com.lantefen.bexandroidsdk.n.bexdomain;

import java.io.Serializable;

/**
 * Amounts of the payment (cAmount, sAmount: the amount and the service amount, as text) and the installment options per card.
 */
public class BankListHolder implements Serializable {
    public String cAmount;
    public String sAmount;
    public Brand[] brands;

    public String getcAmount() {
        return cAmount;
    }

    public void setcAmount(String cAmount) {
        this.cAmount = cAmount;
    }

    public String getsAmount() {
        return sAmount;
    }

    public void setsAmount(String sAmount) {
        this.sAmount = sAmount;
    }

    public Brand[] getBrands() {
        return brands;
    }

    public void setBrands(Brand[] brands) {
        this.brands = brands;
    }
}
