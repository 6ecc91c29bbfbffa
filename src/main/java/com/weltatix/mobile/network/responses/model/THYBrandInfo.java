/*
 * Describes one fare brand: its code and display name, a colour string, flags for default brand,
 * economy brand and seat selection, a miles percentage held as text, and the list of package
 * contents that make up the brand. Every field has a plain getter and setter with no checks, so
 * callers fill and read the object freely.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.ArrayList;

public class THYBrandInfo implements Serializable {
    private String code;
    private String name;
    /**
     * The boolean flags default to false when never set, so a brand counts as neither the default
     * nor an economy brand unless it is marked as one.
     */
    private boolean defaultBrand;
    private boolean economyBrand;
    private String brandColor;
    private boolean seatSelection;
    /**
     * Held as a String, not a number, so any caller that calculates with it must parse it first.
     */
    private String brandMilesPercentage;
    private ArrayList<THYBrandPackageContent> brandPackageContentList;

    public ArrayList<THYBrandPackageContent> getBrandPackageContentList() {
        return brandPackageContentList;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setBrandPackageContentList(ArrayList<THYBrandPackageContent> brandPackageContentList) {
        this.brandPackageContentList = brandPackageContentList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefaultBrand() {
        return defaultBrand;
    }

    public void setDefaultBrand(boolean defaultBrand) {
        this.defaultBrand = defaultBrand;
    }

    public boolean isEconomyBrand() {
        return economyBrand;
    }

    public void setEconomyBrand(boolean economyBrand) {
        this.economyBrand = economyBrand;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public void setBrandColor(String brandColor) {
        this.brandColor = brandColor;
    }

    public boolean isSeatSelection() {
        return seatSelection;
    }

    public void setSeatSelection(boolean seatSelection) {
        this.seatSelection = seatSelection;
    }

    public String getBrandMilesPercentage() {
        return brandMilesPercentage;
    }

    public void setBrandMilesPercentage(String brandMilesPercentage) {
        this.brandMilesPercentage = brandMilesPercentage;
    }
}
