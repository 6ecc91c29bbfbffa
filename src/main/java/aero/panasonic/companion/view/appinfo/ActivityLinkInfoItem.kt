/*
 * Wraps a title source and an Activity class as an info item; accept hands itself to the visitor
 * overload for this type.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringSource
import android.app.Activity

class ActivityLinkInfoItem(internal val titleSource: StringSource, internal val clazz: Class<out Activity>) : InfoItem {
    override fun <T> accept(infoItemVisitor: InfoItemVisitor<T>): T {
        return infoItemVisitor.visit(this)
    }
}
