/*
 * Summarizes a booking's price: grand totals in money and miles, per-passenger fares, tax and a
 * multi-currency flag. Each ancillary has its own fares: baggage, paid meal, seat, sports
 * equipment, CIP lounge and petcAvih. Each carries a THYFare in money, some add a mile fare, and
 * most add a TotalFare item. Only grand total, passenger fares, tax, baggage fare and the two
 * lounge fares have setters; the rest come only from the response.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYFareSummary implements Serializable {

    private THYFare grandTotal;
    /**
     * The mile total uses the same THYFare type as the money total, so a caller must pick the
     * right getter to know which unit it holds.
     */
    private THYFare grandTotalMile;

    private ArrayList<THYPassengerFare> passengerFares;

    private THYTax tax;

    private boolean multiCurrency;

    private THYFare baggageFare;
    private THYFare baggageFareMile;
    private TotalFare baggageItemFare;
    /**
     * Paid meal has only a money fare, with no mile fare and no TotalFare item.
     */
    private THYFare paidMealFare;
    private THYFare seatFare;
    private THYFare seatFareMile;
    private TotalFare seatItemFare;
    private THYFare sportsEquipmentFare;
    private THYFare sportsEquipmentFareMile;
    private TotalFare sportsEquipmentItemFare;

    private THYFare cipLoungeFare;
    private THYFare cipLoungeFareMile;
    private TotalFare cipLoungeItemFare;
    /**
     * The petcAvih group has money and item fares but no mile fare.
     */
    private THYFare petcAvihFare;
    private TotalFare petcAvihItemFare;

    public THYFare getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(THYFare grandTotal) {
        this.grandTotal = grandTotal;
    }

    public THYFare getGrandTotalMile() {
        return grandTotalMile;
    }

    /**
     * Returns the stored list itself, so changes by the caller alter this summary.
     */
    public ArrayList<THYPassengerFare> getPassengerFares() {
        return passengerFares;
    }

    public void setPassengerFares(ArrayList<THYPassengerFare> passengerFares) {
        this.passengerFares = passengerFares;
    }

    public THYTax getTax() {
        return tax;
    }

    public void setTax(THYTax tax) {
        this.tax = tax;
    }

    public boolean isMultiCurrency() {
        return multiCurrency;
    }

    public THYFare getSeatFare() {
        return seatFare;
    }

    public THYFare getBaggageFare() {
        return baggageFare;
    }

    public void setBaggageFare(THYFare baggageFare) {
        this.baggageFare = baggageFare;
    }

    public THYFare getPaidMealFare() {
        return paidMealFare;
    }

    public THYFare getSeatFareMile() {
        return seatFareMile;
    }

    public THYFare getBaggageFareMile() {
        return baggageFareMile;
    }

    /**
     * The Speq getters read the sportsEquipment fields; the short name appears only in these
     * accessors.
     */
    public THYFare getSpeqFare() {
        return sportsEquipmentFare;
    }

    public THYFare getSpeqFareMile() {
        return sportsEquipmentFareMile;
    }

    public THYFare getCipLoungeFare() {
        return cipLoungeFare;
    }

    public void setCipLoungeFare(THYFare cipLoungeFare) {
        this.cipLoungeFare = cipLoungeFare;
    }

    public THYFare getCipLoungeFareMile() {
        return cipLoungeFareMile;
    }

    public void setCipLoungeFareMile(THYFare cipLoungeFareMile) {
        this.cipLoungeFareMile = cipLoungeFareMile;
    }

    public THYFare getPetcAvihFare() {
        return petcAvihFare;
    }

    /**
     * The TotalFare items are separate objects from the THYFare values beside them, and setting
     * one does not update the other.
     */
    public TotalFare getBaggageItemFare() {
        return baggageItemFare;
    }

    public TotalFare getSportsEquipmentItemFare() {
        return sportsEquipmentItemFare;
    }

    public TotalFare getCipLoungeItemFare() {
        return cipLoungeItemFare;
    }

    public TotalFare getSeatItemFare() {
        return seatItemFare;
    }

    public TotalFare getPetcAvihItemFare() {
        return petcAvihItemFare;
    }
}
