/*
 * Account entry in the info list; accept returns the visitor's result for this type.
 */
package aero.panasonic.companion.view.appinfo

class MyAccountInfoItem(
    internal val hideLoyaltyNumber: Boolean = false
) : InfoItem {
    override fun <T> accept(infoItemVisitor: InfoItemVisitor<out T>): T {
        return infoItemVisitor.visit(this)
    }
}
