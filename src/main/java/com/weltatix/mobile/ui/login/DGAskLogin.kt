/*
 * Dialog that asks the user whether to log in. It inflates its own binding, shows an
 * HTML-formatted description and reports the choice to an optional listener. Each button notifies
 * the listener and then dismisses the dialog. A cancel, such as a back press, reports
 * onCancelClicked through the cancel listener that onCreate registers.
 */
package com.weltatix.mobile.ui.login

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.DgAskLoginBinding
import com.weltatix.mobile.dialog.BSBase
import com.weltatix.mobile.util.StringsUtil

class DGAskLogin(context: Context, private val listener: AskLoginListener?) : BSBase(context), DialogInterface.OnCancelListener {
    private val binding: DgAskLoginBinding = DgAskLoginBinding.inflate(LayoutInflater.from(context))

    interface AskLoginListener {
        fun onLoginClicked()
        fun onCancelClicked()
    }

    private fun initViewActions() {
        binding.dgAskLoginBtnCancel.setOnClickListener {
            onClickCancel()
        }

        binding.dgAskLoginBtnLogin.setOnClickListener {
            onClickLogin()
        }
    }

    fun onClickCancel() {
        listener?.onCancelClicked()
        // On an Android dialog, dismiss does not fire the cancel listener, so a click reports
        // onCancelClicked only once.
        dismiss()
    }

    fun onClickLogin() {
        listener?.onLoginClicked()
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dg_ask_login
    }

    override fun onCancel(dialog: DialogInterface) {
        listener?.onCancelClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The description is set as spannable so that its HTML formatting is kept.
        binding.dgAskLoginTvDesc.setText(StringsUtil.getHtmlText(R.string.MilesSmilesSignInDescAnd), TextView.BufferType.SPANNABLE)
        initViewActions()
        setOnCancelListener(this)
    }
}
