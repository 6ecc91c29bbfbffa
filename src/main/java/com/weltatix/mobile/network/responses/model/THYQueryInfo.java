/*
 * Mutable result of a query, holding module and status codes, a success flag, a combined message,
 * an amount, a policy number and a traveler count; each field has a setter and a getter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYQueryInfo implements Serializable {
    private String moduleCode;
    private String statusCode;
    /**
     * Defaults to false, so an object whose success was never set reads as not successful.
     */
    private boolean success;
    private String combinedMessage;
    /**
     * A double with no currency field beside it; it stays 0.0 until set.
     */
    private double amount;
    private String policyNumber;
    /**
     * Defaults to 0 until set, with no range check on the value given.
     */
    private int travelerCount;

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCombinedMessage(String combinedMessage) {
        this.combinedMessage = combinedMessage;
    }

    public double getAmount() {
        return amount;
    }

    public String getCombinedMessage() {
        return combinedMessage;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public int getTravelerCount() {
        return travelerCount;
    }

    public void setTravelerCount(int travelerCount) {
        this.travelerCount = travelerCount;
    }
}
