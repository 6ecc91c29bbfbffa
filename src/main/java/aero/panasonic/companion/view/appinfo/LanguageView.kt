/*
 * Receives the flagged language list and restart requests from LanguagePresenter.
 */
package aero.panasonic.companion.view.appinfo

interface LanguageView {
    fun showResults(results: List<LanguageItem>)
    fun restartActivity()
}
