/*
 * LinearLayout that implements MyAccountView by looking up child views by id on every call. The
 * inflated layout must therefore contain the name, email and loyalty number fields and their
 * holder rows. Row clicks go through the presenter back into launchAccountDialog, which forwards
 * the field to the callback set by setDialogCallback.
 */
package aero.panasonic.companion.view.appinfo.myaccount

import aero.panasonic.companion.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class MyAccountViewGroup(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), MyAccountView {

    /**
     * Stays null until setDialogCallback is called; dialog launches before then do nothing.
     */
    private var dialogCallback: ((AccountField) -> Unit)? = null

    override fun setName(name: String) {
        findViewById<TextView>(R.id.nameField).text = name
    }

    override fun setEmail(email: String) {
        findViewById<TextView>(R.id.emailField).text = email
    }

    override fun setLoyaltyNumber(loyaltyNumber: String) {
        // Making the holder visible undoes an earlier hideLoyaltyNumber call.
        findViewById<LinearLayout>(R.id.loyaltyNumberHolder).visibility = View.VISIBLE
        findViewById<TextView>(R.id.loyaltyNumberField).text = loyaltyNumber
    }

    override fun hideLoyaltyNumber() {
        // GONE removes the row from the layout, so it also stops receiving clicks.
        findViewById<LinearLayout>(R.id.loyaltyNumberHolder).visibility = View.GONE
    }

    override fun setNameClickListener(clickListener: () -> Unit) {
        // Each call replaces the holder's previous click listener.
        findViewById<LinearLayout>(R.id.nameHolder).setOnClickListener { clickListener() }
    }

    override fun setEmailClickListener(clickListener: () -> Unit) {
        findViewById<LinearLayout>(R.id.emailHolder).setOnClickListener { clickListener() }
    }

    override fun setLoyaltyNumberClickListener(clickListener: () -> Unit) {
        findViewById<LinearLayout>(R.id.loyaltyNumberHolder).setOnClickListener { clickListener() }
    }

    override fun launchAccountDialog(field: AccountField) {
        dialogCallback?.invoke(field)
    }

    /**
     * Replaces any earlier callback, so only the latest one receives fields.
     */
    fun setDialogCallback(dialogCallback: (AccountField) -> Unit) {
        this.dialogCallback = dialogCallback
    }
}
