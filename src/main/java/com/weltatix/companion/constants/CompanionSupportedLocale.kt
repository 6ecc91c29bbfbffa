/*
 * Lists the locales the app supports with their language codes, and English is the default.
 */
package com.weltatix.companion.constants

enum class CompanionSupportedLocale(val code: String) {
    TURKISH("tr"),
    ENGLISH("en"),
    DEUTSCH("de"),
    RUSSIAN("ru"),
    FRENCH("fr"),
    SPANISH("es");

    companion object {

        val DEFAULT_SUPPORTED_LOCALE = ENGLISH

        /**
         * The match is exact and case-sensitive, so "EN" or "en-US" returns false.
         */
        fun isSupported(code: String): Boolean {
            return entries.any { it.code == code }
        }
    }
}
