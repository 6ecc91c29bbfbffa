/*
 * Shows an offload warning dialog whose continue action is gated behind a terms checkbox. setUI
 * picks the refund message for CANCEL_FLIGHT and the standard message for any other type, null
 * included. It also starts the continue button disabled and gray. Checking the box enables
 * continue with a red background, and unchecking disables it again with dark gray. Continue runs
 * the optional callback and then dismisses, tapping the terms text is forwarded to the listener,
 * and close only dismisses.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.LayoutInflater
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsOffloadBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.reissue.util.enums.ReissueType
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.asDrawable

class BSOffload(private val fragmentRef: BaseFragment,
                private val reissueType: ReissueType?,
                val listener: FRManageBooking.OffloadTermsAndConditionsListener,
                private val positiveButtonClickListener: (() -> Unit)? = null
) : BSCommonBase(fragmentRef) {

    private lateinit var binding: BsOffloadBinding

    init {
        binding = BsOffloadBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUI()
        setListeners()
    }

    fun setUI() {
        binding.bsOffloadTvWarning.text = if (reissueType == ReissueType.CANCEL_FLIGHT)
                Strings.getStringHtml(R.string.OffloadRefundMessage)
            else Strings.getStringHtml(R.string.OffloadMessage)
        binding.bsOffloadTvTerms.text = Strings.getStringHtml(R.string.OffloadTermsAndConditions)
        binding.bsOffloadBtnContinue.isEnabled = false
        // The gray background marks the initial disabled state; only the checkbox listener changes
        // it afterwards.
        binding.bsOffloadBtnContinue.background = R.color.gray.asDrawable(context)
    }

    fun setListeners() {
        binding.bsOffloadBtnClose.setOnClickListener {
            dismiss()
        }
        binding.bsOffloadBtnContinue.setOnClickListener {
            // The callback runs before dismiss; when it is null, continue just closes the dialog.
            positiveButtonClickListener?.invoke()
            dismiss()
        }
        binding.bsOffloadCbTerms.setOnClickListener {
            // isChecked is read inside the click listener, so it holds the state after this click
            // toggled it.
            val isTermChecked = binding.bsOffloadCbTerms.isChecked
            binding.bsOffloadBtnContinue.isEnabled = isTermChecked
            binding.bsOffloadBtnContinue.background =
                (if (isTermChecked) R.color.red else R.color.gray_dark).asDrawable(context)
        }
        binding.bsOffloadTvTerms.setOnClickListener {
            listener.onTermsClicked()
        }
    }
}
