/*
 * Shows a wallet error message from either a string resource id or an HTML string. The
 * constructors only store the value, so the caller must then call setContent for the id or
 * setContentStr for the string to fill the text view.
 */
package com.weltatix.mobile.dialog

import android.content.Context

import com.weltatix.mobile.R
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.widget.TTextView

class DGWalletErrorDialog : DGBase {

    var message = 0
    var tvContent: TTextView? = null;
    var messageStr: String? = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, message: Int) : this(context) {
        this.message = message
    }

    constructor(context: Context, messageStr: String?) : this(context) {
        this.messageStr = messageStr
    }

    fun setContent() {
        tvContent = findViewById(R.id.dgWalletError_tvContent)
        // The local message shadows the field; when the resolved text is null or empty, a generic
        // error message is shown instead.
        val message = Strings.getString(message)
        if (message.isNullOrEmpty()) {
            tvContent?.text = Strings.getString(R.string.error_something_wrong)
        } else {
            tvContent?.text = Strings.getString(message)
        }
    }

    fun setContentStr() {
        tvContent = findViewById(R.id.dgWalletError_tvContent)
        // messageStr may be null, as its type allows, and is passed on as it stands.
        tvContent?.text = StringsUtil.getHtmlText(messageStr)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dg_create_wallet_error_dialog
    }
}
