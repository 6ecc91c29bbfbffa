/*
 * Lets the user choose passport or national ID as the document to scan, records the choice on
 * THYApp and opens the matching scanner screen. Each radio button and its row layout drive the
 * same handlers, and these keep the selection exclusive in code by explicitly unchecking the other
 * button. Any selection turns on the scan button. When the scan button is clicked, it reads which
 * radio button is checked and picks the document type and the next fragment from that.
 */
package com.weltatix.mobile.ui.kyc.view

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrKycSelectDocBinding
import com.weltatix.mobile.ui.kyc.util.model.KycSelectedDocumentType
import com.weltatix.mobile.ui.kyc.view.passport.FRScanPassport
import com.weltatix.mobile.ui.kyc.view.tckk.FRScanTCKKFrontSide
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRKycSelectDoc : BindableBaseFragment<FrKycSelectDocBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fr_kyc_select_doc
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setButtonListeners()
        setWarningsBulletPoints()
    }

    private fun setWarningsBulletPoints() {
        val warning1 = SpannableString(Strings.getString(R.string.IdSelectDocWarning1))
        val warning2 = SpannableString(Strings.getString(R.string.IdSelectDocWarning2))
        val warning3 = SpannableString(Strings.getString(R.string.IdSelectDocWarning3))

        // Each warning is prefixed with a bullet character and a space, giving text like "•
        // warning".
        binding.frKycSelectDocTvWarning1.text = "\u2022 $warning1"
        binding.frKycSelectDocTvWarning2.text = "\u2022 $warning2"
        binding.frKycSelectDocTvWarning3.text = "\u2022 $warning3"
    }

    private fun setButtonListeners() {
        val buttonPairs = listOf(
            binding.frKycSelectDocRbPassport to binding.frKycSelectDocLlPassport,
            binding.frKycSelectDocRbNationalId to binding.frKycSelectDocLlNationalId
        )

        for (buttonPair in buttonPairs) {
            val (button, layout) = buttonPair

            // When a RadioButton's checked state changes, update the checked state and enable the scan button.
            button.setOnCheckedChangeListener { _, isChecked ->
                when (button) {
                    binding.frKycSelectDocRbPassport -> onPassportCheckedChanged(isChecked)
                    binding.frKycSelectDocRbNationalId -> onNationalIdCheckedChanged(isChecked)
                }
                // Enable the scan button upon any RadioButton selection
                setScanButtonStateActive()
            }

            // When a layout (LinearLayout) is clicked, update the checked state and enable the scan button.
            layout.setOnClickListener {
                when (button) {
                    binding.frKycSelectDocRbPassport -> onPassportCheckedChanged(true)
                    binding.frKycSelectDocRbNationalId -> onNationalIdCheckedChanged(true)
                }
                // Enable the scan button upon any layout selection
                setScanButtonStateActive()
            }
        }

        binding.frKycSelectDocBtnScan.setOnClickListener {
            // When neither button is checked, the click does nothing.
            when {
                binding.frKycSelectDocRbPassport.isChecked -> {
                    THYApp.getInstance().selectedDocumentType = KycSelectedDocumentType.PASSPORT
                    showFragment(FRScanPassport.newInstance())
                }
                binding.frKycSelectDocRbNationalId.isChecked -> {
                    THYApp.getInstance().selectedDocumentType = KycSelectedDocumentType.TCKK
                    showFragment(FRScanTCKKFrontSide.newInstance())
                }
            }
        }
    }


    /**
     * Sets both states in one call. Setting a button to the value it already has does not fire its
     * listener; changing the value does.
     */
    private fun updateCheckedState(nationalId: Boolean, passport: Boolean) {
        binding.frKycSelectDocRbNationalId.isChecked = nationalId
        binding.frKycSelectDocRbPassport.isChecked = passport
    }

    private fun onNationalIdCheckedChanged(checked: Boolean) {
        if (checked) updateCheckedState(true, false)
    }

    private fun onPassportCheckedChanged(checked: Boolean) {
        if (checked) updateCheckedState(false, true)
    }

    /**
     * Nothing on this screen turns the button off again, so it stays active after the first
     * selection.
     */
    private fun setScanButtonStateActive() {
        with(binding.frKycSelectDocBtnScan) {
            isEnabled = true
            isClickable = true
            setBackgroundResource(R.drawable.button_red)
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            actionType = ToolbarProperties.ActionType.CANCEL
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRKycSelectDoc {
            // Gives the fragment an empty argument bundle.
            return FRKycSelectDoc().apply {
                arguments = Bundle()
            }
        }
    }
}
