/*
 * Serializable value object holding miles balances, tier-status figures, percentages, renewal data
 * and flags for one member record. It has getters for every field but setters only for card type,
 * three mile counts and the corporate-tier flag. Only getPrivateCorporateTier computes anything:
 * it turns an absent value into false. Java serialization also writes the objects a field refers
 * to, so any THYKeyValue, THYFlightCountInfo, THYExpiredMile or THYStatusRenewal held here must
 * itself be serializable. With no declared serialVersionUID, the runtime derives one from the
 * class shape, so adding or removing a field stops earlier serialized instances from being read
 * back.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class THYMiles implements Serializable
{
    private THYKeyValue cardType;
    /**
     * Int fields default to 0 when never filled, so a 0 here cannot be told apart from a value
     * that never arrived.
     */
    private int loanLimit;
    private int milesSinceEnrolment;
    private THYFlightCountInfo flightCountInfo;
    private int statusMilesForUpgrade;
    private int totalMiles;
    private int totalStatusMiles;
    private int lastTwelveMonthsStatusMiles;
    private int upgradeCriteria;
    /**
     * Percentages are stored as float and returned unchanged; this class applies no range check or
     * rounding.
     */
    private float requalifyPercentage;
    private float upgradeQualifyPercentage;
    private int upgradeTierStatuMiles;
    private THYKeyValue nextUpgradeCardType;
    private int protectTierStatuMiles;
    private int purchasableMilesForUpgrade;
    /**
     * Dates stay as raw strings; nothing here parses or checks their format, so callers must do
     * that themselves.
     */
    private String expireDate;
    private boolean hasCashAndMiles;
    /**
     * The getter returns this same list reference, so a change made by one caller is seen by every
     * other reader of this object.
     */
    private List<THYExpiredMile> expiringMilesList;
    private int minimumAwardTicketPrice;
    private boolean hasAwardTicketBefore;
    /**
     * HashMap returns null for a missing key, and the getter hands out the live map rather than a
     * copy.
     */
    private HashMap<String, THYStatusRenewal> statusNeededMapForRenewal;
    private String renewalFirstPeriodDate;
    private String renewalSecondPeriodDate;
    private boolean showFlightInfoForUpgrade;
    private boolean showFlightInfoForRenewal;
    private float renewalQualifyPercentage;
    /**
     * Boxed so that an absent value (null) stays distinct from an explicit false inside the
     * object; only the getter merges the two.
     */
    private Boolean privateCorporateTier;

    /**
     * Returns false for null and the stored value otherwise, so callers can unbox the result
     * safely; setting null and setting false read back the same.
     */
    public Boolean getPrivateCorporateTier() {
        return privateCorporateTier == null ? false : privateCorporateTier;
    }

    public void setPrivateCorporateTier(Boolean privateCorporateTier) {
        this.privateCorporateTier = privateCorporateTier;
    }
    public boolean isHasCashAndMiles()
    {
        return hasCashAndMiles;
    }

    public THYKeyValue getCardType()
    {
        return cardType;
    }

    public void setCardType(THYKeyValue cardType)
    {
        this.cardType = cardType;
    }

    public String getExpireDate()
    {
        return expireDate;
    }

    public List<THYExpiredMile> getExpiringMilesList()
    {
        return expiringMilesList;
    }

    public int getLastTwelveMonthsStatusMiles()
    {
        return lastTwelveMonthsStatusMiles;
    }

    public int getLoanLimit()
    {
        return loanLimit;
    }

    public int getMinimumAwardTicketPrice()
    {
        return minimumAwardTicketPrice;
    }

    public THYKeyValue getNextUpgradeCardType()
    {
        return nextUpgradeCardType;
    }

    public int getProtectTierStatuMiles()
    {
        return protectTierStatuMiles;
    }

    public int getPurchasableMilesForUpgrade()
    {
        return purchasableMilesForUpgrade;
    }

    public float getRequalifyPercentage()
    {
        return requalifyPercentage;
    }

    public int getStatusMilesForUpgrade()
    {
        return statusMilesForUpgrade;
    }

    public void setStatusMilesForUpgrade(int statusMilesForUpgrade)
    {
        this.statusMilesForUpgrade = statusMilesForUpgrade;
    }

    public int getMilesSinceEnrolment()
    {
        return milesSinceEnrolment;
    }

    public void setMilesSinceEnrolment(int milesSinceEnrolment)
    {
        this.milesSinceEnrolment = milesSinceEnrolment;
    }

    public int getTotalMiles()
    {
        return totalMiles;
    }

    public void setTotalMiles(int totalMiles)
    {
        this.totalMiles = totalMiles;
    }

    public int getTotalStatusMiles()
    {
        return totalStatusMiles;
    }

    public int getUpgradeCriteria()
    {
        return upgradeCriteria;
    }

    public float getUpgradeQualifyPercentage()
    {
        return upgradeQualifyPercentage;
    }

    public int getUpgradeTierStatuMiles()
    {
        return upgradeTierStatuMiles;
    }

    public boolean isHasAwardTicketBefore()
    {
        return hasAwardTicketBefore;
    }

    public String getRenewalFirstPeriodDate()
    {
        return renewalFirstPeriodDate;
    }

    public String getRenewalSecondPeriodDate()
    {
        return renewalSecondPeriodDate;
    }

    public boolean isShowFlightInfoForUpgrade()
    {
        return showFlightInfoForUpgrade;
    }

    public boolean isShowFlightInfoForRenewal()
    {
        return showFlightInfoForRenewal;
    }

    public HashMap<String, THYStatusRenewal> getStatusNeededMapForRenewal()
    {
        return statusNeededMapForRenewal;
    }

    public THYFlightCountInfo getFlightCountInfo()
    {
        return flightCountInfo;
    }

    public float getRenewalQualifyPercentage()
    {
        return renewalQualifyPercentage;
    }
}
