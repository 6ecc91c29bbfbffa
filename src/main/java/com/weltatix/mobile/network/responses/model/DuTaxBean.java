/*
 * Mutable, serializable holder for DU tax values: an eco flag, a flag for using TK amounts, a
 * passenger count, three amounts for ajEco, biz and eco, and a currency code. Every field has a
 * getter and a setter.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class DuTaxBean implements Serializable {

    /**
     * The eco flag sits beside separate amount fields; nothing in this class ties the flag to
     * which amount applies, so that choice is left to the caller.
     */
    private boolean eco;
    private boolean useTkAmount;
    private int passengerCount;
    /**
     * The amounts are doubles, so a value such as 0.1 is not exact in binary; any rounding is left
     * to the code that reads them.
     */
    private double ajEcoAmount;
    private double bizAmount;
    private double ecoAmount;
    private String currency;

    public boolean isEco() {
        return eco;
    }

    public void setEco(boolean eco) {
        this.eco = eco;
    }

    public boolean isUseTkAmount() {
        return useTkAmount;
    }

    public void setUseTkAmount(boolean useTkAmount) {
        this.useTkAmount = useTkAmount;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public double getAjEcoAmount() {
        return ajEcoAmount;
    }

    public void setAjEcoAmount(double ajEcoAmount) {
        this.ajEcoAmount = ajEcoAmount;
    }

    public double getBizAmount() {
        return bizAmount;
    }

    public void setBizAmount(double bizAmount) {
        this.bizAmount = bizAmount;
    }

    public double getEcoAmount() {
        return ecoAmount;
    }

    public void setEcoAmount(double ecoAmount) {
        this.ecoAmount = ecoAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

}
