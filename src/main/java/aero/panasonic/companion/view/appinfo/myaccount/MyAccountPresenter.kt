/*
 * Fills a MyAccountView from UserInfoManager and keeps it current through change callbacks. attach
 * registers this presenter as a listener. detach unregisters it and drops the view, so updates
 * reach a view only between those calls. present reads the values once and wires each row's click
 * to launchAccountDialog with its AccountField.
 */
package aero.panasonic.companion.view.appinfo.myaccount

import aero.panasonic.companion.userdata.UserInfoManager

class MyAccountPresenter(
    private val userInfoManager: UserInfoManager
) : UserInfoManager.OnUserInfoChangedListener {

    private var view: MyAccountView? = null
    /**
     * Saved by present so later change callbacks also skip the loyalty number; it stays false
     * until present is called.
     */
    private var hideLoyaltyNumber: Boolean = false

    fun attach(view: MyAccountView) {
        this.view = view
        userInfoManager.registerListener(this)
    }

    fun detach() {
        view = null
        userInfoManager.unregisterListener(this)
    }

    fun present(hideLoyaltyNumber: Boolean) {
        this.hideLoyaltyNumber = hideLoyaltyNumber

        // Missing name parts default to empty strings, so a user with only a first name shows that
        // name plus a trailing space.
        val name = userInfoManager.getFirstName("") + " " + userInfoManager.getLastName("")
        view?.setName(name)

        view?.setNameClickListener {
            view?.launchAccountDialog(AccountField.NAME)
        }

        // The email is set only when the lookup returns non-null; otherwise the field keeps its
        // earlier text.
        userInfoManager.getEmail("")?.let {
            view?.setEmail(it)
        }

        view?.setEmailClickListener {
            view?.launchAccountDialog(AccountField.EMAIL)
        }

        if (hideLoyaltyNumber) {
            view?.hideLoyaltyNumber()
        } else {
            userInfoManager.getLoyaltyNumber("")?.let {
                view?.setLoyaltyNumber(it)
            }

            view?.setLoyaltyNumberClickListener {
                view?.launchAccountDialog(AccountField.LOYALTY_NUMBER)
            }
        }
    }

    override fun onUserInfoChanged(firstName: String?, lastName: String?, email: String?, loyaltyNumber: String?) {
        // String templates render a null name part as the text "null".
        view?.setName("$firstName $lastName")
        email?.let { view?.setEmail(it) }

        if (!hideLoyaltyNumber) {
            loyaltyNumber?.let { view?.setLoyaltyNumber(it) }
        }
    }
}
