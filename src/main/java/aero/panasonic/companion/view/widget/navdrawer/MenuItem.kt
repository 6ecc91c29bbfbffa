/*
 * A drawer entry with its label, icon, target Intent and hosting Activity; isCurrentActivity tells
 * whether the entry points at the screen already shown.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.util.IntentUtils
import aero.panasonic.companion.view.imageresolver.IconSource
import aero.panasonic.companion.view.stringresolver.StringSource

import android.app.Activity
import android.content.Intent

/**
 * Because needsSatelliteConnection has a default but later parameters do not, callers must use
 * named arguments to skip it.
 */
class MenuItem(
    val label: StringSource,
    val iconSource: IconSource,
    val needsSatelliteConnection: Boolean = false,
    val isTopLevel: Boolean,
    val intent: Intent,
    private val activity: Activity
) {
    /**
     * Source data for an entry, without an Intent or Activity: icon, label, level, display
     * requirements and a target screen description.
     */
    class Definition(
            val iconSource: IconSource,
        val labelSource: StringSource,
        val isTopLevel: Boolean,
        val displayRequirement: Collection<NavDrawerDelegate.MenuItemDisplayRequirement>,
        val targetScreenIntentDefinition: TargetScreenIntentDefinition
    )

    interface TargetScreenIntentDefinition

    /**
     * Recomputed on each read by comparing the activity's current intent with this item's intent.
     */
    val isCurrentActivity: Boolean get() = IntentUtils.isTheSame(activity.intent, intent)
}
