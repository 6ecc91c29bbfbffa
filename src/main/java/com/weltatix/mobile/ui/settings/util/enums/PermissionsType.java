/*
 * Defines three notification permission kinds, each holding a localized label taken from
 * Strings.getString when the enum class initializes.
 */
package com.weltatix.mobile.ui.settings.util.enums;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;

public enum PermissionsType {
    /**
     * Each label is fetched once at initialization, and getType returns that stored text rather
     * than doing a new lookup.
     */
    OPERATIONAL(Strings.getString(R.string.OperationalNotifications)),
    CAMPAIGN(Strings.getString(R.string.CampaignNotifications)),
    PROMOTION(Strings.getString(R.string.PromotionNotifications));

    private String permissionCase;

    private PermissionsType(String permissionCase) {
        this.permissionCase = permissionCase;
    }

    public String getType() {
        return this.permissionCase;
    }
}
