/*
 * Info item holding a title and a URL, both as string sources. Its accept returns whatever the
 * visitor's overload for this class produces.
 */
package aero.panasonic.companion.view.infoscreen

import aero.panasonic.companion.view.appinfo.InfoItem
import aero.panasonic.companion.view.appinfo.InfoItemVisitor
import aero.panasonic.companion.view.stringresolver.StringSource

class WebViewLinkInfoItem(
    val titleSource: StringSource,
    val urlSource: StringSource
) : InfoItem {

    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>): T {
        return infoItemVisitor.visit(this)
    }
}
