/*
 * Marks one supported language as selected by changing each item's isDefaultLang flag in place,
 * then hands the list to the attached LanguageView. changeLanguage applies a chosen locale and
 * asks the view to restart. Call attach first, or the view calls are skipped.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.model.locale.UpdateLocaleDelegate
import android.content.Context
import java.util.Locale

class LanguagePresenter {

    private var view: LanguageView? = null
    val data = arrayListOf<String>()

    fun attach(view: LanguageView) {
        this.view = view
    }

    fun loadLanguage(
        supportedLanguages: List<LanguageItem>, currentLanguageType: String?
    ){
        // Clears the flag on the first item that carries it before a new one is chosen.
        val currentDefault = supportedLanguages.find { it.isDefaultLang }
        currentDefault?.isDefaultLang = false

        // A null or empty code falls back to the device locale's language.
        if(currentLanguageType.isNullOrEmpty()) {
            supportedLanguages.find { it.languageCode == Locale.getDefault().language }
                ?.isDefaultLang = true
        } else {
            supportedLanguages.find { it.languageCode == currentLanguageType }
                ?.isDefaultLang = true
        }

        // If no code matched, for example "xx", English is flagged using a case-insensitive match.
        // With no English entry, no item is flagged.
        if(!supportedLanguages.any{it.isDefaultLang}) {
            // do not disable default language selection
            supportedLanguages.find { it.languageCode.equals("en", true) }
                ?.isDefaultLang = true
        }

        view?.showResults(supportedLanguages)
    }

    fun changeLanguage(context: Context, selectedLanguage: String) {
        UpdateLocaleDelegate().updateResources(context, Locale(selectedLanguage))
        view?.restartActivity()
    }

}
