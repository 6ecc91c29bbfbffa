/*
 * Groups the installment options for a payment with flags for currency offers, insurance,
 * validation and tax ID display. It also carries the card country, a tax warning, and the
 * pspTypeInfo and tokenizationInfo objects. Every field has only a getter, so all values come from
 * the deserialized response.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYInstallmentOptionInfo implements Serializable {
    /**
     * currencyOffer and tryCurrencyOffer are separate flags; neither is derived from the other.
     */
    private boolean currencyOffer;
    private boolean tryCurrencyOffer;
    private boolean insuranceAvailable;
    private boolean validation;
    private boolean showTaxId;
    private String cardCountry;
    private String taxWarning;
    private THYPspInfo pspTypeInfo;
    private THYTokenizationInfo tokenizationInfo;

    private ArrayList<THYInstallmentOption> installmentItemList;

    public boolean isCurrencyOffer() {
        return currencyOffer;
    }

    public ArrayList<THYInstallmentOption> getInstallmentItemList() {
        return installmentItemList;
    }

    public boolean isInsuranceAvailable() {
        return insuranceAvailable;
    }

    public boolean isValidation() {
        return validation;
    }

    public THYPspInfo getPspTypeInfo() {
        return pspTypeInfo;
    }

    public THYTokenizationInfo getTokenizationInfo()
    {
        return tokenizationInfo;
    }

    public boolean isTryCurrencyOffer()
    {
        return tryCurrencyOffer;
    }

    public boolean isShowTaxId()
    {
        return showTaxId;
    }

    public String getCardCountry()
    {
        return cardCountry;
    }

    public String getTaxWarning()
    {
        return taxWarning;
    }
}
