/*
 * Decides whether layout runs right to left by asking Android for the direction of a Locale, built
 * from a given language code or, when the code is empty, from the device default. Two methods also
 * require the language to be in the configured supported list, and one reports the answer as a
 * rotation angle, 180 for RTL and 0 otherwise.
 */
package aero.panasonic.companion.util;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.appinfo.LanguageControlManager;

import android.view.View;

import java.util.Locale;

public class RTLUtils {

    /**
     * Get if the language is rtl
     *
     * @return true if rtl or false otherwise
     */
    public static boolean isRtl() {
        return android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /*
     * @params locale
     * @return boolean
     * @description Returns if it is RTL or not.
     */
    public static boolean isRTL(String locale) {
        // Only an empty string falls back to the device default; a null locale throws
        // NullPointerException.
        if (locale.isEmpty()) {
            return isRtl();
        } else {
            return android.text.TextUtils.getLayoutDirectionFromLocale(new Locale(locale)) == View.LAYOUT_DIRECTION_RTL;
        }
    }

    /**
     * Get if the language is rtl
     *
     * @return angle if rtl or not
     */
    public static float isRtl(LanguageControlManager languageControlManager, AppConfiguration appConfiguration) {
        String lang = appConfiguration.isConfiguredAsModules() ? FeaturedActivity.intentLang : languageControlManager.getLanguageCode();
        if (lang.isEmpty()) {
            // The supported-list check applies only to this device-default path; an explicit RTL
            // code gives 180 even if it is unsupported.
            if (android.text.TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL && appConfiguration.supportedLanguages().contains(Locale.getDefault().getLanguage())) {
                return 180F;
            } else {
                return 0F;
            }
        } else {
            if (android.text.TextUtils.getLayoutDirectionFromLocale(new Locale(lang)) == View.LAYOUT_DIRECTION_RTL) {
                return 180F;
            } else {
                return 0F;
            }
        }
    }

    public static boolean isRTL(String lang, AppConfiguration appConfiguration) {
        Locale locale = lang.isEmpty() ? Locale.getDefault() : new Locale(lang);
        // Here the supported list gates explicit codes too, so an RTL code missing from it returns
        // false.
        return appConfiguration.supportedLanguages().contains(locale.getLanguage()) && android.text.TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }
}
