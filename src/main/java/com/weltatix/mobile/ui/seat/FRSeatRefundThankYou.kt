/*
 * Builds the confirmation screen shown after a seat refund. The companion puts the refunded total
 * and the list of successful seat EMDs into the fragment's arguments. onViewCreated passes those
 * arguments, along with the host's page data, to the view model and then calls setUI. setUI
 * observes two LiveData values from the view model: one fills the passenger list and the other
 * shows the formatted total. The close button returns the user to the main screen.
 */
package com.weltatix.mobile.ui.seat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.SeatRefundThankYouAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.databinding.FrSeatRefundThankYouBinding
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYSeatEmd
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.reissue.viewmodel.FRSeatRefundThankYouViewModel
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRSeatRefundThankYou : BindableBaseFragment<FrSeatRefundThankYouBinding>() {
    private val viewModel: FRSeatRefundThankYouViewModel by viewModels()

    override fun getLayoutId() = R.layout.fr_seat_refund_thank_you

    companion object {
        fun newIntent(
            refundedTotalSeatFare: THYFare,
            successSeatEmdInfoList: ArrayList<THYSeatEmd>
        ): FRSeatRefundThankYou {
            val bundle = Bundle()
            // Both values are stored as Serializable under fixed string keys, which the view model
            // receives through the arguments bundle.
            bundle.putSerializable(
                "bundleSuccessSeatEmdInfoList",
                successSeatEmdInfoList
            )
            bundle.putSerializable("bundleRefundedTotalSeatFare", refundedTotalSeatFare)
            return FRSeatRefundThankYou().apply {
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the page data to be a PageDataSeat; any other type throws
        // ClassCastException before the UI is set up.
        viewModel.initialize(arguments, pageData as PageDataSeat)
        setUI()
    }

    fun setUI() {
        // Each emission builds a new adapter for the passenger list, and data!! throws if a null
        // list is emitted.
        viewModel.passengerItems.observe(viewLifecycleOwner, Observer { data ->
            RecyclerAdapterUtil.setAdapter(
                binding.frSeatRefundThankYouRvPassengers, SeatRefundThankYouAdapter(data!!),
                null, null, true
            )
        })

        // Binding to viewLifecycleOwner stops these updates once the view is destroyed; PriceUtil
        // turns the fare into spannable text.
        viewModel.refundedTotalSeatFare.observe(viewLifecycleOwner,) { totalAmount ->
            binding.frSeatRefundThankYouTvAmount.setText(PriceUtil.getSpannableAmount(totalAmount))
        }

        // Opens MainActivity, clears the app-wide campaign id, then finishes the hosting activity
        // so the refund flow is not returned to.
        binding.frSeatRefundThankYouBtnClose.setOnClickListener{
            startActivity(MainActivity::class.java)
            THYApp.getInstance().setCampaignId(null)
            activity?.finish()
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        // Starts from the inherited defaults, so any base setting not overridden below stays in
        // effect.
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.title = getStrings(R.string.RefundSeatTitle)
        toolbarProperties.color = ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL
        toolbarProperties.actionType = ToolbarProperties.ActionType.DONE
        toolbarProperties.iconType = ToolbarProperties.IconType.MENU
        toolbarProperties.setUseToolbarElevation(false)
        return toolbarProperties
    }
}
