/*
 * Shows a wallet success dialog whose text is a string resource with a fare amount filled in. The
 * constructors only store the resource id and an optional fare. setContent looks up the text view
 * when it is called, so it must run once the dialog's layout holds that view.
 */
package com.weltatix.mobile.dialog

import android.content.Context
import androidx.annotation.StringRes
import com.weltatix.mobile.R
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.widget.TTextView

class DGWalletSuccessDialog(context: Context) : DGBase(context) {

    var message: Int = 0
    var selectedFare: THYFare? = null
    var tvContent: TTextView? = null

    constructor(context: Context, @StringRes _message: Int, _selectedFare: THYFare?) : this(context) {
        message = _message
        selectedFare = _selectedFare
    }

    /**
     * selectedFare stays null with this constructor, so setContent hands null to
     * PriceUtil.getSpannableAmount.
     */
    constructor(context: Context, @StringRes _message: Int) : this(context) {
        message = _message
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dg_wallet_success_dialog
    }

    fun setContent() {
        tvContent = findViewById(R.id.dgWalletSuccess_tvContent)
        // The spannable amount is passed as the format argument of the message string resource.
        tvContent?.text = Strings.getString(message, PriceUtil.getSpannableAmount(selectedFare))
    }
}
