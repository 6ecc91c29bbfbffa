/*
 * Groups the parts of a fare as THYFare values, each paired with a Mile counterpart: base, initial
 * base, tax and non-tax base. All of them are read-write and nothing links them, so setting one
 * never updates another.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class TotalFare implements Serializable {

    private THYFare baseFare;
    /**
     * Kept apart from baseFare, so replacing baseFare through its setter leaves the initial value
     * unchanged.
     */
    private THYFare initialBaseFare;
    private THYFare initialBaseFareMile;
    private THYFare baseFareMile;
    private THYFare taxFare;
    private THYFare taxFareMile;
    private THYFare nonTaxBaseFare;
    private THYFare nonTaxBaseFareMile;

    /**
     * Leaves all eight fields null.
     */
    public TotalFare() {
    }

    /**
     * Sets only the base fare and its mile counterpart; the other six fields stay null until their
     * setters run.
     */
    public TotalFare(THYFare baseFare, THYFare baseFareMile) {
        this.baseFare = baseFare;
        this.baseFareMile = baseFareMile;
    }

    public THYFare getInitialBaseFare() {
        return initialBaseFare;
    }

    /**
     * Stores the caller's THYFare object itself; no copy is made.
     */
    public void setInitialBaseFare(THYFare initialBaseFare) {
        this.initialBaseFare = initialBaseFare;
    }

    public THYFare getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(THYFare baseFare) {
        this.baseFare = baseFare;
    }

    public THYFare getInitialBaseFareMile() {
        return initialBaseFareMile;
    }

    public void setInitialBaseFareMile(THYFare initialBaseFareMile) {
        this.initialBaseFareMile = initialBaseFareMile;
    }

    public THYFare getBaseFareMile() {
        return baseFareMile;
    }

    public void setBaseFareMile(THYFare baseFareMile) {
        this.baseFareMile = baseFareMile;
    }

    public THYFare getTaxFare() {
        return taxFare;
    }

    public void setTaxFare(THYFare taxFare) {
        this.taxFare = taxFare;
    }

    public THYFare getTaxFareMile() {
        return taxFareMile;
    }

    public void setTaxFareMile(THYFare taxFareMile) {
        this.taxFareMile = taxFareMile;
    }

    public THYFare getNonTaxBaseFare() {
        return nonTaxBaseFare;
    }

    public void setNonTaxBaseFare(THYFare nonTaxBaseFare) {
        this.nonTaxBaseFare = nonTaxBaseFare;
    }

    public THYFare getNonTaxBaseFareMile() {
        return nonTaxBaseFareMile;
    }

    public void setNonTaxBaseFareMile(THYFare nonTaxBaseFareMile) {
        this.nonTaxBaseFareMile = nonTaxBaseFareMile;
    }
}
