/*
 * Info item holding string sources for a title and a URL; accept dispatches to the matching
 * visitor overload.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.stringresolver.StringSource

class BrowserLaunchInfoItem(
    val titleSource: StringSource,
    val urlSource: StringSource
) : InfoItem {

    override fun <T> accept(infoItemVisitor: InfoItemVisitor<T>): T {
        return infoItemVisitor.visit(this)
    }
}
