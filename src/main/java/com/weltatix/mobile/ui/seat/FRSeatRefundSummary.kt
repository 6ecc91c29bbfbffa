/*
 * Shows the seat refund summary and sends the refund after the user confirms it. On view creation
 * the view model is built from the fragment arguments and the page data. Its passenger items then
 * fill a vertical list, and its grand total text fills the bottom bar. The continue button opens a
 * warning dialog, and its positive button enqueues the refund request. The response reaches the
 * Otto subscriber, which opens the thank-you screen only when some seats were refunded.
 */
package com.weltatix.mobile.ui.seat

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.SeatRefundSummaryAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrSeatRefundSummaryBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.responses.GetRefundSeatResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo
import com.weltatix.mobile.ui.seat.viewmodel.FRSeatRefundSummaryViewModel
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.io.Serializable

class FRSeatRefundSummary : BindableBaseFragment<FrSeatRefundSummaryBinding>(), View.OnClickListener {

    private val viewModel: FRSeatRefundSummaryViewModel by viewModels()
    override fun getLayoutId(): Int = R.layout.fr_seat_refund_summary

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setUI, which reads the passenger items and the total text from the view
        // model; the cast throws ClassCastException if pageData is not a PageDataSeat.
        viewModel.initialize(arguments, pageData as PageDataSeat)
        setUI()
    }

    private fun setUI() = with(binding) {
        frSeatRefundSummaryRvRefundPassengers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // If the passenger items hold no value, no adapter, total or click listener is set, so the
        // continue button does nothing.
        viewModel.getPassengerItems().value?.let {
            frSeatRefundSummaryRvRefundPassengers.adapter = SeatRefundSummaryAdapter(it)
            frSeatRefundSummaryClBottom.layoutGenericBottomTvTotal.text = viewModel.getGrandTotalText().value
            frSeatRefundSummaryClBottom.layoutGenericBottomBtnContinue.setOnClickListener(this@FRSeatRefundSummary)
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE
            setUseToolbarElevation(false)
            title = getStrings(R.string.RefundSeatTitle)
            actionType = ToolbarProperties.ActionType.NONE
        }
    }

    private fun showRefundDialog() = with(requireContext()) {
        val dialog = DGWarning(this, resources.getDimension(R.dimen.unit0).toInt())

        with(dialog) {
            setTitle(Strings.getString(R.string.ImportantInformations))
            setContentText(Strings.getString(R.string.RefundPopupWarning, Gravity.START))
            setPositiveButtonText(Strings.getString(R.string.Ok))
            setNegativeButtonText(Strings.getString(R.string.Cancel))
            setOnDialogListener(object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    // The positive button sends the refund; the negative button only dismisses the
                    // dialog.
                    refundSeat()
                }

                override fun onNegativeClicked() {
                    dismiss()
                }
            })
        }
        dialog.show()
    }

    override fun onClick(v: View) {
        // Only the bottom continue button is matched; clicks from any other view fall through with
        // no effect.
        when (v) {
            binding.frSeatRefundSummaryClBottom.layoutGenericBottomBtnContinue -> {
                showRefundDialog()
            }
        }
    }

    internal fun refundSeat() {
        // The request comes from the view model; its result is delivered through the event bus to
        // onResponse, not returned here.
        enqueue(viewModel.seatRefundRequest())
    }

    /**
     * Otto calls this by parameter type for each posted GetRefundSeatResponse.
     */
    @Subscribe
    fun onResponse(getRefundSeatResponse: GetRefundSeatResponse) {
        showRefundThankYou(getRefundSeatResponse)
    }

    private fun showRefundThankYou(response: GetRefundSeatResponse) {
        goThankYou(response)
    }

    private fun goThankYou(response: GetRefundSeatResponse) {
        // When resultInfo is null, or the success list is null or empty, nothing happens and the
        // summary stays on screen. When the list has items, refundedTotalSeatFare must be
        // non-null, or the !! throws.
        response.resultInfo?.let { model ->
            if (model.successSeatEmdInfoList.isNotNullAndEmpty()) {
                showFragment(
                    FRSeatRefundThankYou.newIntent(
                        model.refundedTotalSeatFare!!,
                        model.successSeatEmdInfoList!!
                    ), AnimationType.ENTER_FROM_RIGHT, false
                )
            }
        }
    }

    companion object {
        /**
         * Packs the refund inputs into the arguments Bundle that the view model reads. The
         * origin-destination list and segment RPH are always stored. showedOptions is stored only
         * when non-null and non-empty, and refundableSeatList only when non-null. The reading side
         * must therefore treat those two keys as possibly missing.
         */
        fun newInstance(
            selectedSegmentRph: String,
            originDestinationOptionList: ArrayList<THYOriginDestinationOption>,
            refundableSeatList: ArrayList<THYRefundableSeatInfo>?,
            showedOptions: List<THYOriginDestinationOption>?
        ): FRSeatRefundSummary = FRSeatRefundSummary().apply {
            arguments = Bundle().apply {
                putSerializable("bundleOriginDestinationOption", originDestinationOptionList)
                putString("bundleSegmentRph", selectedSegmentRph)
                showedOptions?.let {
                    if (it.isNotEmpty()) putSerializable("bundleShowedOptions", showedOptions as Serializable)
                }
                refundableSeatList?.let { putSerializable("bundleRefundableSeatList", refundableSeatList) }
            }
        }
    }
}
