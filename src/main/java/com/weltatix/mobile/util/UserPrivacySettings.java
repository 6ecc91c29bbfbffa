/*
 * Reads and writes boolean consent and warning flags through Preferences, one key per concern:
 * marketing permission (stored under the campaign key), functionality and analytic permissions,
 * whether the privacy prompt was accepted, and two rooted-device warning flags. Every getter
 * passes false as the default, so a flag never written reads as not allowed or not accepted. The
 * three permission setters store whatever value they are given. The accepted and rooted-device
 * setters only ever write true, so no method here can clear those flags.
 */
package com.weltatix.mobile.util;

public final class UserPrivacySettings {
    //------------------------------------------------------------------------------------------
    //region Getters

    public static boolean isAllowedToMarketing() {
        // Marketing consent is read from the campaign key; changeMarketingPermission writes that
        // same key, so the pair must be changed together.
        return Preferences.getBoolean(Preferences.Keys.IS_PRIVACY_CAMPAIGN_ALLOWED, false);
    }

    public static boolean isAllowedToFunctionality() {
        return Preferences.getBoolean(Preferences.Keys.IS_PRIVACY_FUNCTIONALITY_ALLOWED, false);
    }

    public static boolean isAllowedToAnalytic() {
        return Preferences.getBoolean(Preferences.Keys.IS_PRIVACY_ANALYTIC_ALLOWED, false);
    }

    //endregion
    //------------------------------------------------------------------------------------------
    //region Setters

    public static void changeMarketingPermission(boolean isAllowed) {
        Preferences.setBoolean(Preferences.Keys.IS_PRIVACY_CAMPAIGN_ALLOWED, isAllowed);
    }

    public static void changeFunctionalityPermission(boolean isAllowed) {
        Preferences.setBoolean(Preferences.Keys.IS_PRIVACY_FUNCTIONALITY_ALLOWED, isAllowed);
    }

    public static void changeAnalyticPermission(boolean isAllowed) {
        Preferences.setBoolean(Preferences.Keys.IS_PRIVACY_ANALYTIC_ALLOWED, isAllowed);
    }

    public static boolean hasAcceptedPrivacySettings() {
        return Preferences.getBoolean(Preferences.Keys.IS_PRIVACY_POPUP_SHOWN, false);
    }

    public static void setAcceptedPrivacySettings() {
        Preferences.setBoolean(Preferences.Keys.IS_PRIVACY_POPUP_SHOWN, true);
    }

    /**
     * This flag and the permanent one below use separate keys; setting one never sets the other,
     * so a caller checking both must read both.
     */
    public static boolean hasAcceptedRootedDeviceWarning() {
        return Preferences.getBoolean(Preferences.Keys.IS_ROOTED_DEVICE_WARNING_SHOWN,false);
    }

    public static void setAcceptedRootedDeviceWarning() {
        Preferences.setBoolean(Preferences.Keys.IS_ROOTED_DEVICE_WARNING_SHOWN,true);
    }

    public static boolean hasAcceptedRootedDeviceWarningPermanently() {
        // The key constant is spelled with the digit zero in N0T; any code reading this flag must
        // use this exact constant.
        return Preferences.getBoolean(Preferences.Keys.DO_N0T_SHOW_ROOTED_DEVICE_WARNING_PERMANENTLY,false);
    }

    public static void setDontShowRootedDeviceWarningPermanently() {
        Preferences.setBoolean(Preferences.Keys.DO_N0T_SHOW_ROOTED_DEVICE_WARNING_PERMANENTLY,true);
    }
}
