/*
 * Shared base for payment request models that holds the fare, the web view parameters, the contact
 * details and a country code. Subclasses build on an existing instance through the copy
 * constructor, which copies these references and derives the country from the contact's phone
 * country. Some subclasses then replace that country with their own setter call.
 */
package com.weltatix.mobile.network.requests.model.payment;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYFare;

import java.io.Serializable;

public class BasePaymentInfo implements Serializable {

    private THYFare price;
    private PaymentWebViewParams clientViewParams;
    private THYContactInfo contactInfo;
    /**
     * Gson reads and writes this field under the JSON key countryCode instead of the field name.
     */
    @SerializedName("countryCode")
    private String basePaymentInfoCountry;

    public BasePaymentInfo() {
    }

    /**
     * Copies references, so the new object shares the same fare, view params and contact objects;
     * the country is not read from baseInfo but rebuilt below.
     */
    public BasePaymentInfo(BasePaymentInfo baseInfo) {
        price = baseInfo.price;
        clientViewParams = baseInfo.clientViewParams;
        contactInfo = baseInfo.contactInfo;
        // TextUtils.isEmpty treats null and "" alike, so the country stays null unless the contact
        // has a phone country; for example, "TR" becomes countryCode "TR".
        if (contactInfo != null && !TextUtils.isEmpty(contactInfo.getPhoneCountry())) {
            basePaymentInfoCountry = contactInfo.getPhoneCountry();
        }
    }

    /**
     * Only clientViewParams comes from info; the price and contact come from the arguments, and
     * the country follows the new contact.
     */
    public BasePaymentInfo(BasePaymentInfo info, THYFare price, THYContactInfo contactInfo) {
        this.price = price;
        this.contactInfo = contactInfo;
        clientViewParams = info.clientViewParams;
        if (contactInfo != null && !TextUtils.isEmpty(contactInfo.getPhoneCountry())) {
            basePaymentInfoCountry = contactInfo.getPhoneCountry();
        }
    }

    public void setPrice(THYFare price) {
        this.price = price;
    }

    public THYFare getPrice() {
        return price;
    }

    public void setClientViewParams(PaymentWebViewParams clientViewParams) {
        this.clientViewParams = clientViewParams;
    }

    public void setContactInfo(THYContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public THYContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setBasePaymentInfoCountry(String basePaymentInfoCountry) {
        this.basePaymentInfoCountry = basePaymentInfoCountry;
    }

}
