/*
 * Shows a bottom sheet that displays the user's email and, when Continue is tapped, passes a
 * JoinVupQueueRequest built from the option and segments to the inherited enqueue. Results come
 * back through Otto @Subscribe handlers. A JoinVupQueueResponse always closes this sheet and opens
 * BSUpgradeQueueCompleted with isSuccess true plus any failed segments. A JOIN_VOUCHER_QUEUE error
 * closes it and opens the completed sheet with no list and isSuccess false. The completed sheet,
 * not this one, decides how failed segments are shown.
 */
package com.weltatix.mobile.ui.voucher

import android.os.Bundle
import android.view.LayoutInflater

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.databinding.BsUpgradeQueueBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.JoinVupQueueRequest
import com.weltatix.mobile.network.responses.JoinVupQueueResponse
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.util.DeviceUtil

class BSUpgradeQueue(
    private val fragmentRef: BaseFragment,
    private val option: THYOriginDestinationOption?,
    private val flightSegmentList: ArrayList<THYBookingFlightSegment>?,
    private val email: String?
) : BSCommonBase(fragmentRef) {

    private lateinit var binding: BsUpgradeQueueBinding

    /**
     * Inflating in init makes the binding ready before onCreate reads it. requireContext throws if
     * the fragment is no longer attached when the sheet is constructed.
     */
    init {
        binding = BsUpgradeQueueBinding.inflate(LayoutInflater.from(fragmentRef.requireContext()))
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUIElements()
        setHeightForBottomSheet()
    }


    private fun setHeightForBottomSheet() {
        binding.apply {
            // deviceHeightPercentage is a mutable companion value, so changing it affects every
            // BSUpgradeQueue created afterwards.
            bsUpgradeQueueClMain.layoutParams.height = DeviceUtil.getDeviceScreenHeightByPercentage(context, deviceHeightPercentage)
        }
    }

    private fun setUIElements() {
        binding.apply {
            bsUpgradeQueueTvEmail.text = email

            initUIClickEvents()
        }

    }

    private fun initUIClickEvents() {
        with(binding) {
            bsUpgradeQueueBtnContinue.setOnClickListener {
                // The pnr and reservation date are null when option is null. A new request is
                // built and enqueued on every tap.
                enqueue(JoinVupQueueRequest(option?.pnr, flightSegmentList, option?.reservationDate, "1"))
            }
        }
    }

    /**
     * The follow-up sheet opens fully expanded and stays draggable. It receives both the failed
     * list and the full segment list so it can show a status for each flight.
     */
    private fun showCompletedDialog(failedFlightSegmentList: ArrayList<THYBookingFlightSegment>?, isSuccess: Boolean) {
        BSUpgradeQueueCompleted(fragmentRef, failedFlightSegmentList, flightSegmentList, isSuccess).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
            show()
        }
    }

    /**
     * This handler does not check the service method, unlike onError. It dismisses first and then
     * passes true, so a response that lists failed segments still reaches the completed sheet as a
     * success with a non-empty failure list.
     */
    @Subscribe
    fun onResponse(joinQueueResponse: JoinVupQueueResponse?) {
        val resultInfo = joinQueueResponse?.resultInfo

        dismiss()

        showCompletedDialog(resultInfo?.failedFlightSegmentList, true)
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Errors from any other service method leave this sheet open and unchanged.
        if (errorModel.serviceMethod == ServiceMethod.JOIN_VOUCHER_QUEUE.methodId) {
            dismiss()

            showCompletedDialog(null, false)
        }
    }

    companion object {
        var deviceHeightPercentage = .6f
    }
}
