/*
 * Info item holding a title source, an HTML body source, a zone name and a type that defaults to
 * NONE.
 */
package aero.panasonic.companion.view.infoscreen

import aero.panasonic.companion.view.appinfo.InfoItem
import aero.panasonic.companion.view.appinfo.InfoItemVisitor
import aero.panasonic.companion.view.stringresolver.StringSource

/**
 * JvmOverloads also gives Java callers a three-argument constructor that uses NONE.
 */
class HtmlLinkInfoItem @JvmOverloads constructor(
    val titleSource: StringSource,
    val htmlSource: StringSource,
    val zoneName: String,
    val type: HtmlLinkInfoItemType = HtmlLinkInfoItemType.NONE
) : InfoItem {
    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>): T {
        return infoItemVisitor.visit(this)
    }

    enum class HtmlLinkInfoItemType {
        TERMS_OF_SERVICE, PRIVACY_POLICY, NONE
    }
}
