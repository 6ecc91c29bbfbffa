/*
 * Shows the in-progress bottom sheet for an NFC read. BSNfcScanReady creates and owns it, calls
 * onDataRead with counts from the reader, and dismisses it when the read ends.
 */
package com.weltatix.mobile.ui.kyc.view.nfc

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import com.squareup.otto.Subscribe
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsNfcScanningBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.util.DeviceUtil

class BSNfcScanning(
    fragmentRef: BaseFragment,
    private val isPassport: Boolean
) : BSCommonBase(fragmentRef) {

    private val binding = BsNfcScanningBinding.inflate(LayoutInflater.from(fragmentRef.requireContext()))

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHeightForBottomSheet()

        // The segmented progress bar is cleared each time the sheet is created.
        binding.bsNfcScanningProgressBar.reset()
    }

    private fun setHeightForBottomSheet() {
        binding.bsNfcScanningClBox.layoutParams.height = DeviceUtil.getDeviceScreenHeightByPercentage(
            context, deviceHeightPercentage
        )
    }

    @SuppressLint("SetTextI18n")
    fun onDataRead(remaining: Int, perItem: Int) {

        // For example, perItem 5 and remaining 2 give 3 completed segments and the label "%60".
        // Integer truncation turns 2 of 3 (66.67) into "%66".
        val completedSegmentsCount = perItem - remaining

        binding.bsNfcScanningProgressBar.setCompletedSegments(completedSegmentsCount)
        binding.bsNfcScanningTvProgress.text =
            "%" + (completedSegmentsCount / perItem.toFloat() * 100).toInt()

        // For passports, once remaining reaches 0 one extra segment is marked on top of the count
        // just set, so the bar shows perItem + 1 segments while the label still reads "%100".
        if (isPassport) {
            if (remaining == 0) {
                binding.bsNfcScanningProgressBar.incrementCompletedSegments()
            }
        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {}

    companion object {
        var deviceHeightPercentage: Float = 0.44F
        var cornerRadius: Float = 16F
    }
}
