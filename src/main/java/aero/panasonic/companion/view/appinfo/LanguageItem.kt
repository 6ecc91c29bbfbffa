/*
 * isDefaultLang is mutable, so the selected language can be flagged in place.
 */
package aero.panasonic.companion.view.appinfo

data class LanguageItem @JvmOverloads constructor(
    val languageName: String,
    val languageDisplayText: String,
    val languageCode: String,
    var isDefaultLang: Boolean = false
)
