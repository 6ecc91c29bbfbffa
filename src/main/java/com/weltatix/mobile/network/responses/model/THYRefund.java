/*
 * Describes one refund option with a base fare, penalty info and a feeEligible code; unlike
 * THYRebook, its base fare can be replaced through setBaseFare.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * Refund class
 */

public class THYRefund implements Serializable {
    private int order;
    private String couponStatus;
    private THYFare baseFare;
    private String penaltyTimeCondition;
    private int feeEligible;
    private String penaltyInfo;

    public THYRefund() {
    }

    public THYFare getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(THYFare baseFare) {
        this.baseFare = baseFare;
    }


    public int getFeeEligible() {
        return feeEligible;
    }

    public String getPenaltyInfo() {
        return penaltyInfo;
    }

}
