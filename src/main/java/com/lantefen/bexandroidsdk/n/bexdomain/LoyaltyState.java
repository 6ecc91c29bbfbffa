/*
 * Holds one bank's reward-point state; the accessors only read and write the public fields.
 */
package com.lantefen.bexandroidsdk.n.bexdomain;

import java.io.Serializable;

/**
 * Loyalty (reward points) state of a bank for the payment.
 */
public class LoyaltyState implements Serializable {
    public String bankId;
    /**
     * A primitive boolean, so it is false when never set rather than null.
     */
    public boolean loyaltyActive;
    /**
     * The point amount is held as text, not as a number, so callers must parse it before
     * calculating.
     */
    public String pointAmount;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public boolean isLoyaltyActive() {
        return loyaltyActive;
    }

    public void setLoyaltyActive(boolean loyaltyActive) {
        this.loyaltyActive = loyaltyActive;
    }

    public String getPointAmount() {
        return pointAmount;
    }

    public void setPointAmount(String pointAmount) {
        this.pointAmount = pointAmount;
    }
}
