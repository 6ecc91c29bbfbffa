/*
 * Shows the outcome of joining the upgrade queue in a bottom sheet. It chooses one of three
 * states: failed segments listed, plain success, or error. It sets the sheet height and icon to
 * match. Done dismisses the sheet and pops the host activity's fragment back stack, which leaves
 * the upgrade screen that launched it.
 */
package com.weltatix.mobile.ui.voucher

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsUpgradeQueueCompletedBinding
import com.weltatix.mobile.dialog.BSBaseForVB
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.ui.voucher.adapter.QueueStatusAdapter
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.extensions.asDrawable
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.visible

class BSUpgradeQueueCompleted(private val fragmentRef: BaseFragment,
                              private val failedFlightSegmentList: ArrayList<THYBookingFlightSegment>?,
                              private val flightSegmentList: ArrayList<THYBookingFlightSegment>?, private val isSuccess: Boolean) : BSBaseForVB(fragmentRef.requireContext()) {

    private lateinit var binding: BsUpgradeQueueCompletedBinding

    init {
        binding = BsUpgradeQueueCompletedBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHeightForBottomSheet()
        setUiComponents()

        // The dismiss comes before popping the back stack, so the sheet is closed before the
        // fragment beneath it is removed.
        binding.btnDone.setOnClickListener {
            dismiss()
            fragmentRef.requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun setUiComponents() {
        // Each branch below assigns iconRes. message stays empty only in the failed-list case,
        // where tvDescription is hidden anyway.
        var iconRes = 0
        var message: String = ""

        // Check the failedFlightSegmentList. If it is not null or empty set failed relative UI components
        when {
            // Order matters here. Failed segments win over isSuccess, so a successful response
            // with one failed segment shows the red question mark and the per-flight list instead
            // of the success text.
            failedFlightSegmentList.isNotNullAndEmpty() -> {

                iconRes = R.drawable.ic_question_mark_circle_red
                binding.tvDescription.gone()
                binding.rlEmptyArea.gone()
                binding.tvDescriptionBottom.visible()
                binding.bsUpgradeQueueRvFlights.visible()
                setQueueStatusAdapter()
            }
            // This case is reached only when the failed list is null or empty. For example,
            // BSUpgradeQueue's onResponse with no failures lands here.
            isSuccess -> {

                iconRes = R.drawable.check_green
                message = Strings.getString(R.string.VoucherUpgradeQueueCompDesc)
            }
            else -> {

                // This case covers isSuccess false with no failed list, which is what the
                // JOIN_VOUCHER_QUEUE error path passes.
                iconRes = R.drawable.ic_exclamation_circle_red
                message = Strings.getString(R.string.VoucherUpgradeQueueError)
            }
        }
        binding.apply {
            ivSuccessOrFail.setImageDrawable(iconRes.asDrawable(context))
            tvDescription.text = message
        }
    }

    private fun setQueueStatusAdapter() {
        with(binding.bsUpgradeQueueRvFlights) {

            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            // The adapter gets both lists: the full segment list and the subset that failed.
            adapter = QueueStatusAdapter(context, failedFlightSegmentList, flightSegmentList)
        }
    }

    private fun setHeightForBottomSheet() {
        // This uses the same test as setUiComponents, so the taller 0.7 sheet appears only
        // together with the flight list. Success and error sheets use 0.4.
        val height = if (failedFlightSegmentList.isNotNullAndEmpty()) deviceHeightFailPercentage else deviceHeightSuccessPercentage

        binding.clMain.layoutParams.height = DeviceUtil.getDeviceScreenHeightByPercentage(context, height)
    }

    companion object {
        /**
         * These are mutable shared values, and every later instance reads them at onCreate.
         */
        var deviceHeightSuccessPercentage = .4f
        var deviceHeightFailPercentage = .7f
    }
}
