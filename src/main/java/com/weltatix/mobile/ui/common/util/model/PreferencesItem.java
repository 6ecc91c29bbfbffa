/*
 * Carries the data for one preferences or settings row as a mutable bean with no constructor
 * logic. Every field starts at the Java default (null references, zero maxSelectCount) and changes
 * only through its setter. The fields cover several kinds of row: plain or spannable title and
 * description, a choice list with a selection limit, miles or settings direction types, a code,
 * KYC status and permission values. Getters return the stored references directly, so changing a
 * returned list changes this item.
 */
package com.weltatix.mobile.ui.common.util.model;

import android.text.SpannableStringBuilder;

import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.ui.kyc.util.model.KycProfilePageItemStatus;
import com.weltatix.mobile.ui.miles.model.enums.MilesDirectionType;
import com.weltatix.mobile.ui.profile.model.enums.PreferencesType;
import com.weltatix.mobile.ui.profile.model.enums.ProfileSelectionType;
import com.weltatix.mobile.ui.settings.util.enums.SettingsDirectionType;
import com.weltatix.mobile.ui.settings.util.model.PermissionValue;

import java.io.Serializable;
import java.util.List;

public class PreferencesItem implements Serializable
{
    private PreferencesType preferencesType;
    private ProfileSelectionType profileSelectionType;
    private KycProfilePageItemStatus kycProfilePageItemStatus;
    private String title;
    /**
     * Title and spannableTitle are independent, and neither is ever derived from the other; the
     * same holds for description and spannableDescription.
     */
    private SpannableStringBuilder spannableTitle;
    private String description;
    private String code;
    /**
     * Stays 0 until setMaxSelectCount is called; no method here compares it with the size of
     * selectedItems.
     */
    private int maxSelectCount;
    /**
     * The wildcard type accepts a list of any THYKeyValue subtype; code reading it through
     * getAllItems can read elements as THYKeyValue but cannot add anything except null.
     */
    private List<? extends THYKeyValue> allItems;
    /**
     * Holds its own list reference, separate from allItems; nothing here checks that each selected
     * entry also appears in allItems.
     */
    private List<? extends THYKeyValue> selectedItems;
    private SpannableStringBuilder spannableDescription;
    /**
     * The two direction fields are independent, one per enum type; setting one leaves the other
     * unchanged, null by default.
     */
    private MilesDirectionType directionType;
    private SettingsDirectionType settingsDirectionType;
    private List<PermissionValue> permissionValues;

    public PreferencesType getPreferencesType()
    {
        return preferencesType;
    }

    public void setPreferencesType(PreferencesType preferencesType)
    {
        this.preferencesType = preferencesType;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public int getMaxSelectCount()
    {
        return maxSelectCount;
    }

    public void setMaxSelectCount(int maxSelectCount)
    {
        this.maxSelectCount = maxSelectCount;
    }

    public List<? extends THYKeyValue> getAllItems()
    {
        return allItems;
    }

    public void setAllItems(List<? extends THYKeyValue> allItems)
    {
        this.allItems = allItems;
    }

    public List<? extends THYKeyValue> getSelectedItems()
    {
        return selectedItems;
    }

    public void setSelectedItems(List<? extends THYKeyValue> selectedItems)
    {
        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // through getSelectedItems.
        this.selectedItems = selectedItems;
    }

    public SpannableStringBuilder getSpannableTitle()
    {
        return spannableTitle;
    }

    public void setSpannableTitle(SpannableStringBuilder spannableTitle)
    {
        this.spannableTitle = spannableTitle;
    }

    public SpannableStringBuilder getSpannableDescription()
    {
        return spannableDescription;
    }

    public void setSpannableDescription(SpannableStringBuilder spannableDescription)
    {
        this.spannableDescription = spannableDescription;
    }

    public MilesDirectionType getDirectionType()
    {
        return directionType;
    }

    public void setDirectionType(MilesDirectionType directionType)
    {
        this.directionType = directionType;
    }

    public SettingsDirectionType getSettingsDirectionType()
    {
        return settingsDirectionType;
    }

    public void setSettingsDirectionType(SettingsDirectionType settingsDirectionType)
    {
        this.settingsDirectionType = settingsDirectionType;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public List<PermissionValue> getPermissionValues()
    {
        return permissionValues;
    }

    public void setPermissionValues(List<PermissionValue> permissionValues)
    {
        this.permissionValues = permissionValues;
    }

    public ProfileSelectionType getProfileSelectionType()
    {
        return profileSelectionType;
    }

    public void setProfileSelectionType(ProfileSelectionType profileSelectionType)
    {
        this.profileSelectionType = profileSelectionType;
    }

    public KycProfilePageItemStatus getKycProfilePageItemStatus()
    {
        return kycProfilePageItemStatus;
    }

    public void setKycProfilePageItemStatus(KycProfilePageItemStatus kycProfilePageItemStatus)
    {
        this.kycProfilePageItemStatus = kycProfilePageItemStatus;
    }
}
