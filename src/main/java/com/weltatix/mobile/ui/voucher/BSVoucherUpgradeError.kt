/*
 * Shows an error bottom sheet that expands whenever it is shown. Both of its buttons do the same
 * thing: they call the optional continue listener first and then dismiss.
 */
package com.weltatix.mobile.ui.voucher

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import com.weltatix.mobile.databinding.BsVoucherErrorBinding
import com.weltatix.mobile.dialog.BSBaseForVB

class BSVoucherUpgradeError(context: Context) :
    BSBaseForVB(context) {

    private lateinit var binding: BsVoucherErrorBinding
    private var continueListener: OnBottomSheetDialogListener? = null


    init {
        binding = BsVoucherErrorBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setOnShowListener {
            setDialogExpanded(it)
        }

        binding.apply {
            // Unlike BSVoucherUpgradeAbout, the listener is called here before dismiss, and the
            // negative button calls it too.
            bsVoucherErrorBtnNegative.setOnClickListener {
                continueListener?.continueClicked()
                dismiss()
            }

            bsVoucherErrorBtnPositive.setOnClickListener {
                continueListener?.continueClicked()
                dismiss()
            }
        }

    }

    fun setContinueClickListener(continueListener: OnBottomSheetDialogListener?) {
        this.continueListener = continueListener
    }

    open class OnBottomSheetDialogListener {
        open fun continueClicked() {

        }
    }
}
