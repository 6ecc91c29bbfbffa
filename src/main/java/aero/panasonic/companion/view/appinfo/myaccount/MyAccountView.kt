/*
 * Display contract driven by MyAccountPresenter. Setters fill rows, click setters attach row
 * handlers, and launchAccountDialog receives the clicked AccountField.
 */
package aero.panasonic.companion.view.appinfo.myaccount

interface MyAccountView {
    fun setName(name: String)
    fun setEmail(email: String)
    fun setLoyaltyNumber(loyaltyNumber: String)
    fun hideLoyaltyNumber()

    fun setNameClickListener(clickListener: () -> Unit)
    fun setEmailClickListener(clickListener: () -> Unit)
    fun setLoyaltyNumberClickListener(clickListener: () -> Unit)

    fun launchAccountDialog(field: AccountField)
}
