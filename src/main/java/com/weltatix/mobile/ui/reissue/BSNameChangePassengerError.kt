/*
 * A bottom sheet that shows a status description, rendered as HTML, for a failed passenger name
 * change and offers one button. That button calls the host activity's onBackPressed to step back
 * out of the current screen and then dismisses the sheet.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsNameChangePassengerErrorBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.util.extensions.getHtmlText

class BSNameChangePassengerError(private val fragmentRef: BaseFragment, private val statusDesc: String) :
    BSCommonBase(fragmentRef), View.OnClickListener {

    private var binding = BsNameChangePassengerErrorBinding.inflate(LayoutInflater.from(fragmentRef.requireContext()))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.bsNameChangePassengerErrorTVErrorDesc.text = statusDesc.getHtmlText()
        setListeners()
    }

    override fun onClick(v: View?) {
        when(v) {
            binding.bsNameChangePassengerErrorBtnPositive -> retryNameChangeFlow()
        }
    }

    private fun setListeners() {
        binding.bsNameChangePassengerErrorBtnPositive.setOnClickListener(this)
    }

    private fun retryNameChangeFlow() {
        // Back navigation runs first while the sheet is still attached; dismiss then closes the
        // sheet.
        fragmentRef.baseActivity.onBackPressed()
        dismiss()
    }
}
