/*
 * Shows two text blocks in the password-reset layout, and setContent looks up both views on each
 * call before writing the given strings into them.
 */
package com.weltatix.mobile.dialog

import android.content.Context
import com.weltatix.mobile.R
import com.weltatix.mobile.widget.TTextView

class DGMultiContentDialog(context: Context) : DGBase(context) {
    private var tvContentTop: TTextView? = null
    private var tvContentDown: TTextView? = null

    override fun getContentLayoutId() = R.layout.dg_password_reset_dialog


    /**
     * Views are found again on every call, so this only works once the content layout is in place.
     */
    fun setContent(contentTop: String?, contentDown: String?) {

        tvContentTop = findViewById(R.id.dgPasswordReset_tvContentTop)
        tvContentDown = findViewById(R.id.dgPasswordReset_tvContentDown)

        tvContentTop?.text = contentTop

        tvContentDown?.text = contentDown

    }

}
