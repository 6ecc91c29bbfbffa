/*
 * Stores a language chosen from a code/name pair as the application's language item, and compares
 * codes with the supported Turkish code.
 */
package com.weltatix.mobile.util

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.settings.util.model.LanguageItem
import com.weltatix.mobile.util.enums.SupportedLanguages

class LanguageHelper {

    companion object {

        fun setLanguage(value: THYKeyValue?){
            // A null value leaves the current language item unchanged.
            value?.let {
                val languageItem = LanguageItem()
                languageItem.languageCode = value.code
                languageItem.languageName = value.name
                // Country code and name are copied only when a home airport is set; otherwise they
                // keep LanguageItem's defaults.
                if(THYApp.getInstance().homeAirPort != null) {
                    languageItem.countryCode = THYApp.getInstance().homeAirPort.countryCode
                    languageItem.countryName = THYApp.getInstance().homeAirPort.countryName
                }
                THYApp.getInstance().languageItem = languageItem
            }

        }

        fun isTurkishLanguage(languageCode: String): Boolean {
            // The comparison ignores letter case.
            return languageCode.equals(SupportedLanguages.TURKISH.supportedLanguageCode, true)
        }
    }

}
