/*
 * An InfoItem that holds a title source and dispatches itself to the visitor's visit overload.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringSource

class LanguageInfoItem(
    val titleSource: StringSource) : InfoItem {

    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>): T {
        return infoItemVisitor.visit(this)
    }
}
