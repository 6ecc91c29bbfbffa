/*
 * Shows the seats chosen for refund during check-in, asks for confirmation in a warning dialog,
 * sends the refund request and, on a successful reply, opens the refund thank-you screen.
 * newInstance puts the segment number and the selected seats into the fragment arguments.
 * onViewCreated hands those arguments and the check-in page data to the view model, then builds
 * the list from it. The continue button opens the dialog, whose positive choice enqueues the
 * request built by the view model. The reply comes back as an Otto event to onResponse, which
 * decides whether to navigate.
 */
package com.weltatix.mobile.ui.checkin

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.SeatRefundSummaryAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.databinding.FrSeatRefundSummaryBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.responses.GetRefundSeatResponse
import com.weltatix.mobile.ui.checkin.viewmodel.FrSeatRefundSummaryCheckinViewModel
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.AnimationType
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.HashMap

class FRSeatRefundSummaryCheckin : BindableBaseFragment<FrSeatRefundSummaryBinding>(),
    View.OnClickListener {
    private val viewModel: FrSeatRefundSummaryCheckinViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Has to run before setUI, because setUI reads the filtered passengers and the total from
        // the view model; pageData must be a PageDataCheckIn or the cast throws.
        viewModel.initialize((pageData as PageDataCheckIn), arguments)
        setUI()
    }

    private fun setUI() = with(binding) {
        frSeatRefundSummaryRvRefundPassengers.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // When this returns null, the list gets no adapter, the total is not set and the button
        // gets no click listener, so a refund cannot be started.
        viewModel.filterFlightPassenger()?.let {
            frSeatRefundSummaryRvRefundPassengers.adapter = SeatRefundSummaryAdapter(it)
            frSeatRefundSummaryClBottom.layoutGenericBottomTvTotal.text = viewModel.totalPrice
            frSeatRefundSummaryClBottom.layoutGenericBottomBtnContinue.apply {
                setOnClickListener(this@FRSeatRefundSummaryCheckin)
                text = Strings.getString(R.string.RefundIt)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_seat_refund_summary
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setColor(ToolbarProperties.ToolbarColor.WHITE)
            setUseToolbarElevation(false)
            setTitle(getStrings(R.string.RefundSeatTitle))
            setActionType(ToolbarProperties.ActionType.NONE)
        }
    }

    private fun refundSeat() {
        enqueue(viewModel.getRefundSeatRequest())
    }

    override fun onClick(view: View) {
        // Matches by view identity, so clicks from any other view are ignored.
        when (view) {
            binding.frSeatRefundSummaryClBottom.layoutGenericBottomBtnContinue -> showRefundDialog()
        }
    }

    private fun showRefundDialog() {
        val dialog = DGWarning(requireContext(), resources.getDimension(R.dimen.unit0).toInt())
        dialog.setTitle(Strings.getString(R.string.ImportantInformations))
        dialog.setContentText(
            Strings.getString(
                R.string.RefundPopupWarning,
                Gravity.START
            )
        )
        dialog.setPositiveButtonText(Strings.getString(R.string.Ok))
        dialog.setNegativeButtonText(Strings.getString(R.string.Cancel))
        // Cancel only closes the dialog; OK enqueues the refund, and its result arrives later
        // through onResponse.
        dialog.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onNegativeClicked() {
                dialog.dismiss()
            }

            override fun onPositiveClicked() {
                refundSeat()
            }
        })
        dialog.show()
    }

    /**
     * Otto calls this with each posted GetRefundSeatResponse.
     */
    @Subscribe
    fun onResponse(response: GetRefundSeatResponse) = showRefundThankYou(response)

    private fun showRefundThankYou(response: GetRefundSeatResponse) {
        goThankYou(response)
    }

    private fun goThankYou(response: GetRefundSeatResponse) {
        // Navigation happens only when resultInfo is present and the success list has entries;
        // otherwise the reply is dropped and the summary stays on screen.
        response.resultInfo?.let { refundSeatResultInfoModel ->
            if (refundSeatResultInfoModel.successSeatEmdInfoList.isNotNullAndEmpty()) {
                // Assumes a total fare is present whenever any seat succeeded; a null value throws
                // here.
                val refundedTotalSeatFare =
                    refundSeatResultInfoModel.refundedTotalSeatFare!!
                val emdSuccessSeat =
                    refundSeatResultInfoModel.successSeatEmdInfoList!!
                showFragment(
                    (FRSeatRefundThankYouCheckin.newIntent(
                        refundedTotalSeatFare,
                        emdSuccessSeat
                    )),
                    AnimationType.ENTER_WITH_ALPHA, false
                )
            }
        }
    }

    companion object {
        fun newInstance(
            bundleSegmentRph: Int,
            selectedSeats: HashMap<Int, SeatViewModel>
        ): FRSeatRefundSummaryCheckin {
            val args = Bundle()
            // These are the arguments that onViewCreated passes to the view model's initialize.
            args.putInt("bundleSegmentRph", bundleSegmentRph)
            // HashMap is Serializable, but the bundle can only be serialized if each SeatViewModel
            // value is serializable too.
            args.putSerializable("bundleSegmentSeats", selectedSeats)

            val fragment = FRSeatRefundSummaryCheckin()
            fragment.arguments = args
            return fragment
        }
    }
}
