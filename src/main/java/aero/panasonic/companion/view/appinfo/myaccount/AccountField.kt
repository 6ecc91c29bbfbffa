/*
 * Tells which account row was clicked when the account dialog is launched.
 */
package aero.panasonic.companion.view.appinfo.myaccount

enum class AccountField {
    NAME,
    EMAIL,
    LOYALTY_NUMBER
}
