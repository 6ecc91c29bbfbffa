/*
 * Reports flight-count progress for a tier: flights still required and the count criterion to
 * upgrade, and flights earned in the last twelve months. It also holds two float percentages, one
 * toward the CP upgrade and one toward keeping the current tier, and a flag for reaching a
 * first-year flight limit. All values are read-only.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYFlightCountInfo implements Serializable {
    private int requiredFlightToUpgrade;
    private int flightCountCriteriaToUpgrade;
    private float percentageForUpgradeToCP;
    private float percentageForRetainToCurrentTier;
    private boolean isReachedFistYearFlightLimit;
    private int earnedFlightInLast12Month;

    public int getRequiredFlightToUpgrade() {
        return requiredFlightToUpgrade;
    }

    public int getFlightCountCriteriaToUpgrade() {
        return flightCountCriteriaToUpgrade;
    }

    public int getEarnedFlightInLast12Month() {
        return earnedFlightInLast12Month;
    }

    public float getPercentageForUpgradeToCP() {
        return percentageForUpgradeToCP;
    }

    public float getPercentageForRetainToCurrentTier() {
        return percentageForRetainToCurrentTier;
    }

    public boolean isReachedFistYearFlightLimit() {
        return isReachedFistYearFlightLimit;
    }
}
