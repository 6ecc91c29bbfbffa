/*
 * Holds the gift promo code read from the giftPromocode key; null when absent.
 */
package com.weltatix.mobile.network.responses;

import com.google.gson.annotations.SerializedName;

public class PromocodeAvailabilityInfo {

    @SerializedName("giftPromocode")
    private String giftPromocode;

    public String getGiftPromocode() {
        return giftPromocode;
    }
}
