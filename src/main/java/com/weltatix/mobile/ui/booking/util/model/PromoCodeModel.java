/*
 * Mutable Serializable holder of a promo code string and an active flag. The two are set
 * separately, so the flag can be true while the text is still null or empty.
 */
package com.weltatix.mobile.ui.booking.util.model;

import java.io.Serializable;

public class PromoCodeModel implements Serializable {
    private String promoCodeText;
    private boolean isPromoCodeActive;

    public String getPromoCodeText() {
        return promoCodeText;
    }

    public void setPromoCodeText(String promoCodeText) {
        this.promoCodeText = promoCodeText;
    }

    public boolean isPromoCodeActive() {
        return isPromoCodeActive;
    }

    public void setPromoCodeActive(boolean promoCodeActive) {
        isPromoCodeActive = promoCodeActive;
    }
}
