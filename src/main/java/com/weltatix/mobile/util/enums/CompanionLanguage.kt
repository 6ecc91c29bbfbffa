package com.weltatix.mobile.util.enums

/**
 * Two languages, each carrying its two-letter code, tr or en.
 */
enum class CompanionLanguage(val languageCode: String) {
    TURKISH("tr"), ENGLISH("en")
}
