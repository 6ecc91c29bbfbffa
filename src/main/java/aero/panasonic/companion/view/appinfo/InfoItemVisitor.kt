/*
 * Declares one overload per concrete info item, so any visitor must handle all eight kinds. Each
 * item's accept picks its overload at compile time by its own type.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.view.infoscreen.HtmlLinkInfoItem
import aero.panasonic.companion.view.infoscreen.WebViewLinkInfoItem

/**
 * T is declared out, so a visitor producing a subtype can be used where one producing a supertype
 * is expected.
 */
interface InfoItemVisitor<out T> {

    fun visit(activityLinkInfoItem: ActivityLinkInfoItem) : T

    fun visit(browserLaunchInfoItem: BrowserLaunchInfoItem) : T

    fun visit(languageInfoItem: LanguageInfoItem) : T

    fun visit(myAccountInfoItem: MyAccountInfoItem) : T

    fun visit(parentalControlsInfoItem: ParentalControlsInfoItem) : T

    fun visit(versionNumberSettingsItem: VersionNumberInfoItem) : T

    fun visit(htmlLink: HtmlLinkInfoItem) : T

    fun visit(webViewInfoLink: WebViewLinkInfoItem) : T
}
