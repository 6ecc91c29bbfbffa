/*
 * Describes one rebook option with a coupon status, base fare, penalty info and a feeEligible
 * code, and derives an image resource and a formatted total from them.
 */
package com.weltatix.mobile.network.responses.model;

import android.text.SpannableString;

import com.weltatix.mobile.ui.booking.util.enums.FareRulesType;
import com.weltatix.mobile.util.PriceUtil;

import java.io.Serializable;

/**
 * Rebook class
 */

public class THYRebook implements Serializable {
    private int order;
    private String couponStatus;
    private THYFare baseFare;
    private String penaltyTimeCondition;
    private int feeEligible;
    private String penaltyInfo;

    public THYRebook() {
    }

    public THYFare getBaseFare() {
        return baseFare;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    /**
     * Passes feeEligible to FareRulesType.parse and returns that type's image resource, or -1 when
     * parse gives null, so callers must check for -1 before using the result as a resource id.
     */
    public int getFareImageResource() {
        FareRulesType rulesType  = FareRulesType.parse(getFeeEligible());
        if(rulesType != null){
            return rulesType.getImageResource();
        }else{
             return -1;
        }
    }

    public int getFeeEligible() {
        return feeEligible;
    }

    public String getPenaltyInfo() {
        return penaltyInfo;
    }

    /**
     * Hands baseFare to PriceUtil for formatting on every call; nothing is cached here.
     */
    public SpannableString getTotal() {
        return PriceUtil.getSpannableAmount(baseFare);
    }
}
