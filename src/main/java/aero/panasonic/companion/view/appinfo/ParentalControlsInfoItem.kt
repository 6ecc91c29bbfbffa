/*
 * Info-list entry holding a title StringSource; accept returns the visitor's result for this type.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringSource

class ParentalControlsInfoItem(val titleSource: StringSource) : InfoItem {

    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>): T {
        return infoItemVisitor.visit(this)
    }
}
