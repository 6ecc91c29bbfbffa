/*
 * Shows a bottom sheet confirming that biometric consent is complete. Its headline is chosen by
 * whether the user was just verified and carries the given flight number. Its height is a fraction
 * of the screen height, and its close button finishes the host activity rather than only
 * dismissing the sheet.
 */
package com.weltatix.mobile.ui.kyc.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBSBase
import com.weltatix.mobile.databinding.BsBioConsentCompletedBinding
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.Strings

class BSBioConsentCompleted(
    private val context : Context,
    private val activity : Activity,
    private val justVerified : Boolean,
    private val flightNumber : String
) : BindableBSBase<BsBioConsentCompletedBinding>(context) {

    companion object {
        /**
         * These values sit in the companion object and are mutable, so a change affects every
         * instance of this sheet.
         */
        var deviceHeightPercentage: Float = 0.5f
        var cornerRadius: Float = 16f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLabels()
        setHeightForBottomSheet()
        binding.bsBioConsentBtClose.setOnClickListener {
            activity.finish()
        }
    }

    private fun setLabels(){
        // The placeholder <option.flight> in the chosen string is replaced with flightNumber.
        binding.bsBioConsentTvTopTitle.text = Strings.getString(
            if (justVerified) R.string.BioPassBothBioAndConsentApproved else R.string.BioPassJustConsentApproved,
            true
        ).replace("<option.flight>", flightNumber)
    }

    private fun setHeightForBottomSheet() {
        // With the default 0.5, the sheet takes half of the screen height.
        binding.bsBioConsentClMain.layoutParams.height =
            DeviceUtil.getDeviceScreenHeightByPercentage(context, deviceHeightPercentage)
    }

    override val layoutId: Int
        get() = R.layout.bs_bio_consent_completed

}
