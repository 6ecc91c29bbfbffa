/*
 * A bottom sheet about discounted passenger types with two buttons. One asks the listener to open
 * a web page and then closes the sheet; the other only closes it. The sheet expands fully when
 * shown.
 */
package com.weltatix.mobile.ui.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.weltatix.mobile.databinding.BsPassengerTypeFillTheFormInformationBinding
import com.weltatix.mobile.dialog.BSBaseForVB

class BSDiscountedPassengerFillFormInfo(
    context: Context,
    var listener: FrAddPassengerType.OnBSDiscountedPassengerButtonListener? = null
) : BSBaseForVB(
    context), View.OnClickListener {

    private var _binding: BsPassengerTypeFillTheFormInformationBinding? = null
    /**
     * Throws if it is read while _binding is null; init sets it, so it is valid from construction
     * on.
     */
    private val binding get() = _binding!!

    init {
        _binding = BsPassengerTypeFillTheFormInformationBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnShowListener {
            setDialogExpanded(it)
        }
        setButtonListeners()
    }

    private fun setButtonListeners(){
        binding.bsDiscountedPassangerTypeBtnGoToPage.setOnClickListener(this)
        binding.bsDiscountedPassangerTypeivClose.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        view?.let {
            when(view){
                // With no listener, the sheet is still dismissed.
                binding.bsDiscountedPassangerTypeBtnGoToPage -> {
                    listener?.goToWebPage()
                    dismiss()
                }
                binding.bsDiscountedPassangerTypeivClose -> {
                    dismiss()
                }
            }
        }
    }
}
