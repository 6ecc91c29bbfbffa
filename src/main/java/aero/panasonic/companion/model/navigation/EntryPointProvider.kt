/*
 * Remembers the navigation entry point by storing its intent, and tests later menu items against
 * that intent with IntentUtils.isTheSame.
 */
package aero.panasonic.companion.model.navigation

import aero.panasonic.companion.util.IntentUtils
import aero.panasonic.companion.view.widget.navdrawer.MenuItem

import android.content.Intent

class EntryPointProvider {

    private var entryPointIntent: Intent? = null

    /**
     * Stays true while no intent is stored, and clearEntryPoint makes it true again.
     */
    fun needsEntryPoint() = entryPointIntent == null

    fun setEntryPoint(entryPoint: MenuItem) {
        entryPointIntent = entryPoint.intent
    }

    /**
     * Returns false when nothing is stored, so the !! is never reached with null.
     */
    fun isEntryPoint(menuItem: MenuItem) =
        entryPointIntent != null && IntentUtils.isTheSame(entryPointIntent!!, menuItem.intent)

    fun clearEntryPoint() {
        entryPointIntent = null
    }
}
