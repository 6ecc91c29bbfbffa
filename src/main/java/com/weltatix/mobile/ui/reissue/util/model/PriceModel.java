/*
 * Serializable price line built from a THYPriceSummary. The constructor copies the passenger base
 * fare, miles fare and passenger type quantity, and turns the summary's type text into a
 * PaymentDetailPriceType plus a description. getPrice formats the fare as text,
 * getPriceDescription re-derives a label from the stored description, and priceModels can hold
 * nested entries set from outside.
 */
package com.weltatix.mobile.ui.reissue.util.model;

import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYPriceSummary;
import com.weltatix.mobile.ui.reissue.util.enums.PaymentDetailPriceType;
import com.weltatix.mobile.util.Strings;

import java.io.Serializable;
import java.util.List;

public class PriceModel implements Serializable {

    private THYFare fare;
    private THYFare fareMile;
    private String passengerTypeQuantity;
    private String priceSummaryType;
    private PaymentDetailPriceType paymentDetailPriceType;
    private List<PriceModel> priceModels;

    public PriceModel() {
    }

    /**
     * The summary and its passenger fare must be non-null, since both are dereferenced without
     * checks.
     */
    public PriceModel(THYPriceSummary thyPriceSummary) {
        setFare(thyPriceSummary.getPassengerFare().getBaseFare());
        setPassengerTypeQuantity(thyPriceSummary.getPassengerFare().getPassengerTypeQuantity());

        String priceDescription = thyPriceSummary.getType();
        PaymentDetailPriceType paymentDetailPriceType = PaymentDetailPriceType.Companion.parse(priceDescription);
        // A type that parses to NONE keeps its raw text; any other type is stored as its localized
        // string.
        priceDescription = paymentDetailPriceType == PaymentDetailPriceType.NONE ? priceDescription : Strings.getString(paymentDetailPriceType.getStringResId());
        setPriceDescription(priceDescription);
        setPaymentDetailPriceType(paymentDetailPriceType);

        setFareMile(thyPriceSummary.getPassengerFare().getBaseFareMile());
    }

    public String getPrice() {
        // Joins the first amount, a dot, the second currency amount, a space and the currency
        // code; amounts 120 and 50 with code EUR give 120.50 EUR, and a null fare gives null.
        if (fare != null)
            return fare.getFirstAmount()
                + "."
                + fare.getSecondCurrencyAmount()
                + " "
                + fare.getCurrencyCode();
        return null;
    }

    public THYFare getFare() {
        return fare;
    }

    public void setFare(THYFare fare) {
        this.fare = fare;
    }

    public THYFare getFareMile() {
        return fareMile;
    }

    /**
     * Private, so fareMile is set only by the summary constructor.
     */
    private void setFareMile(THYFare fareMile) {
        this.fareMile = fareMile;
    }

    public String getPassengerTypeQuantity() {
        return passengerTypeQuantity;
    }

    public void setPassengerTypeQuantity(String passengerTypeQuantity) {
        this.passengerTypeQuantity = passengerTypeQuantity;
    }

    private void setPriceDescription(String priceSummaryType) {
        this.priceSummaryType = priceSummaryType;
    }

    public CharSequence getPriceDescription(){
        return getPriceDescription(false);
    }
    public CharSequence getPriceDescription(boolean force) {
        // Parses the stored description again: NONE returns it unchanged, otherwise force picks
        // the plain string resource and the default path the HTML-formatted one.
        if (PaymentDetailPriceType.Companion.parse(priceSummaryType) == PaymentDetailPriceType.NONE) {
            return priceSummaryType;
        } else {
            return force ? Strings.getString(PaymentDetailPriceType.Companion.parse(priceSummaryType).getStringResId()) :Strings.getStringHtml(PaymentDetailPriceType.Companion.parse(priceSummaryType).getStringResId()) ;
        }
    }

    public PaymentDetailPriceType getPaymentDetailPriceType() {
        return paymentDetailPriceType;
    }

    public void setPaymentDetailPriceType(PaymentDetailPriceType paymentDetailPriceType) {
        this.paymentDetailPriceType = paymentDetailPriceType;
    }

    public List<PriceModel> getPriceModels() {
        return priceModels;
    }

    public void setPriceModels(List<PriceModel> priceModels) {
        this.priceModels = priceModels;
    }
}
