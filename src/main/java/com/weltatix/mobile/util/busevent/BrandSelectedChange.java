/*
 * Describes a brand choice with its price info, option position and brand position. The brand
 * itself arrives either as a MiniRulesInfo or as a THYBrandInfo. Each constructor fills at most
 * one of the two brand fields, so at most one of getMiniRulesInfo and getBrandInfo is non-null,
 * and both are null after the three-argument constructor. Receivers therefore have to check which
 * one is set.
 */
package com.weltatix.mobile.util.busevent;

import com.weltatix.mobile.network.responses.model.MiniRulesInfo;
import com.weltatix.mobile.network.responses.model.THYBookingPriceInfo;
import com.weltatix.mobile.network.responses.model.THYBrandInfo;

import java.io.Serializable;

public class BrandSelectedChange implements Serializable {
    /**
     * Both positions are stored as passed, with no range check.
     */
    private int brandPosition, optionPosition;
    private MiniRulesInfo miniRulesInfo;
    private THYBookingPriceInfo priceInfo;
    private THYBrandInfo brandInfo;

    public BrandSelectedChange(MiniRulesInfo miniRulesInfo, THYBookingPriceInfo priceInfo, int optionPosition, int brandPosition) {
        this.miniRulesInfo = miniRulesInfo;
        this.priceInfo = priceInfo;
        this.optionPosition = optionPosition;
        this.brandPosition = brandPosition;
    }

    /**
     * The argument goes to brandInfo whatever its name, leaving miniRulesInfo null.
     */
    public BrandSelectedChange(THYBrandInfo miniRulesInfo, THYBookingPriceInfo priceInfo, int optionPosition, int brandPosition) {
        this.brandInfo = miniRulesInfo;
        this.priceInfo = priceInfo;
        this.optionPosition = optionPosition;
        this.brandPosition = brandPosition;
    }

    /**
     * Leaves both brand fields null; only price and positions are carried.
     */
    public BrandSelectedChange(THYBookingPriceInfo priceInfo, int optionPosition, int brandPosition) {
        this.priceInfo = priceInfo;
        this.optionPosition = optionPosition;
        this.brandPosition = brandPosition;
    }

    public int getBrandPosition() {
        return brandPosition;
    }

    public MiniRulesInfo getMiniRulesInfo() {
        return miniRulesInfo;
    }

    public int getOptionPosition() {
        return optionPosition;
    }

    public THYBookingPriceInfo getPriceInfo() {
        return priceInfo;
    }

    public THYBrandInfo getBrandInfo() {
        return brandInfo;
    }
}
