/*
 * Shows the bottom sheet that closes the NFC step: it takes the face image and verified document
 * data from the caller and hands both to the face-scan screen when the user continues.
 */
package com.weltatix.mobile.ui.kyc.view.nfc

import android.os.Bundle
import android.view.LayoutInflater
import com.squareup.otto.Subscribe
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsNfcScanCompletedBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.model.THYVerifyDocumentInfo
import com.weltatix.mobile.ui.kyc.view.face.FRFaceScan
import com.weltatix.mobile.util.DeviceUtil

class BSNfcScanCompleted(
    private val fragmentRef: BaseFragment,
    private val faceImageBase64: String?,
    private val verifiedUserData: THYVerifyDocumentInfo
) : BSCommonBase(fragmentRef) {

    private val binding = BsNfcScanCompletedBinding.inflate(LayoutInflater.from(fragmentRef.requireContext()))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHeightForBottomSheet()

        // The sheet is dismissed before the face-scan fragment is shown through the base activity.
        // The face image may be null and is forwarded as is.
        binding.bsNfcScanBtnContinue.setOnClickListener {
            dismiss()
            fragmentRef.getBaseActivity().showFragment(
                FRFaceScan.newInstance(faceImageBase64, verifiedUserData)
            )
        }
    }

    private fun setHeightForBottomSheet() {
        // The box height is computed when the sheet is created from the shared companion
        // percentage, so changing deviceHeightPercentage only affects sheets created afterwards.
        binding.bsNfcScanClBox.layoutParams.height = DeviceUtil.getDeviceScreenHeightByPercentage(
            context, deviceHeightPercentage
        )
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {}

    companion object {
        var deviceHeightPercentage: Float = 0.4F
        var cornerRadius: Float = 16F
    }
}
