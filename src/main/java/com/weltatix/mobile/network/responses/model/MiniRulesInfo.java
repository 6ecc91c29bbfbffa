/*
 * Holds one fare brand's rule summary: mile-earning flags with their amounts, a seat-selection
 * flag, carry-on and checked baggage allowances, text lines, brand fields, passenger type, package
 * contents and the classes allowed for a return flight. Every member is a plain private field with
 * accessors, and no method derives or checks anything, so callers must guard against null
 * themselves. Because the class implements Serializable, Java serialization of an instance needs
 * every non-null nested value, such as the allowances and package contents, to be serializable
 * too.
 */
package com.weltatix.mobile.network.responses.model;

import com.weltatix.mobile.util.enums.PassengerTypeCode;

import java.io.Serializable;
import java.util.ArrayList;

public class MiniRulesInfo implements Serializable {

    /**
     * Each of the three mile flags pairs with the amount field of the same prefix below. The int
     * amounts default to 0 when never set, so a 0 cannot tell "none" from "not supplied".
     */
    private boolean bonusMile;
    private boolean statuMile;
    private boolean extraMile;
    private int bonusMileAmount;
    private int statuMileAmount;
    private int extraMileAmount;
    private boolean seatSelection;

    /**
     * Checked baggage reuses the carry-on allowance type, so both fields accept and return the
     * same class.
     */
    private CarryOnBaggageAllowance carryOnBaggageAllowance;
    private CarryOnBaggageAllowance checkedBaggageAllowance;
    /**
     * asText keeps the text as separate lines and asTextForUI as one string. asTextForUI and
     * brandTitle can be written through this class but not read.
     */
    private ArrayList<String> asText;
    private String asTextForUI;
    private String brandKey;
    private String brandTitle;
    private String brandColor;
    private String brandFamily;
    /**
     * Enum value from util.enums; it stays null until set.
     */
    private PassengerTypeCode passengerTypeCode;
    private ArrayList<THYBrandPackageContent> brandPackageContentList;
    private ArrayList<String> availableClassesForReturnFlight;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object; the
     * same holds for the other list getters.
     */
    public ArrayList<String> getAsText() {
        return asText;
    }

    public int getBonusMileAmount() {
        return bonusMileAmount;
    }

    public int getExtraMileAmount() {
        return extraMileAmount;
    }

    public String getBrandFamily() {
        return brandFamily;
    }

    public String getBrandKey() {
        return brandKey;
    }

    public CarryOnBaggageAllowance getCarryOnBaggageAllowance() {
        return carryOnBaggageAllowance;
    }

    public CarryOnBaggageAllowance getCheckedBaggageAllowance() {
        return checkedBaggageAllowance;
    }

    public PassengerTypeCode getPassengerTypeCode() {
        return passengerTypeCode;
    }

    public int getStatuMileAmount() {
        return statuMileAmount;
    }

    public boolean isBonusMile() {
        return bonusMile;
    }

    public boolean isExtraMile() {
        return extraMile;
    }

    public boolean isSeatSelection() {
        return seatSelection;
    }

    public boolean isStatuMile() {
        return statuMile;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public ArrayList<THYBrandPackageContent> getBrandPackageContentList() {
        return brandPackageContentList;
    }

    public ArrayList<String> getAvailableClassesForReturnFlight() {
        return availableClassesForReturnFlight;
    }

    /**
     * Setters store the value as given, with no null or range checks.
     */
    public void setPassengerTypeCode(PassengerTypeCode passengerTypeCode) {
        this.passengerTypeCode = passengerTypeCode;
    }

    public void setBrandKey(String brandKey) {
        this.brandKey = brandKey;
    }

    public void setBrandFamily(String brandFamily) {
        this.brandFamily = brandFamily;
    }

    public void setSeatSelection(boolean seatSelection) {
        this.seatSelection = seatSelection;
    }

    public void setBonusMile(boolean bonusMile) {
        this.bonusMile = bonusMile;
    }

    public void setStatuMile(boolean statuMile) {
        this.statuMile = statuMile;
    }

    public void setExtraMile(boolean extraMile) {
        this.extraMile = extraMile;
    }

    public void setBonusMileAmount(int bonusMileAmount) {
        this.bonusMileAmount = bonusMileAmount;
    }

    public void setStatuMileAmount(int statuMileAmount) {
        this.statuMileAmount = statuMileAmount;
    }

    public void setExtraMileAmount(int extraMileAmount) {
        this.extraMileAmount = extraMileAmount;
    }

    public void setCarryOnBaggageAllowance(CarryOnBaggageAllowance carryOnBaggageAllowance) {
        this.carryOnBaggageAllowance = carryOnBaggageAllowance;
    }

    public void setCheckedBaggageAllowance(CarryOnBaggageAllowance checkedBaggageAllowance) {
        this.checkedBaggageAllowance = checkedBaggageAllowance;
    }

    public void setAsText(ArrayList<String> asText) {
        this.asText = asText;
    }

    public void setAsTextForUI(String asTextForUI) {
        this.asTextForUI = asTextForUI;
    }

    public void setBrandTitle(String brandTitle) {
        this.brandTitle = brandTitle;
    }

    public void setBrandColor(String brandColor) {
        this.brandColor = brandColor;
    }

    public void setBrandPackageContentList(ArrayList<THYBrandPackageContent> brandPackageContentList) {
        this.brandPackageContentList = brandPackageContentList;
    }

    public void setAvailableClassesForReturnFlight(ArrayList<String> availableClassesForReturnFlight) {
        this.availableClassesForReturnFlight = availableClassesForReturnFlight;
    }
}
