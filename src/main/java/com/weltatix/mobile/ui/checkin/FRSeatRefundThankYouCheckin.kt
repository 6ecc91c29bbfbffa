/*
 * Shows the seat refund confirmation screen and then sends the user back into check-in or to the
 * main screen. The view model is initialized from the check-in page data and from the arguments
 * bundle built by newIntent. Its passenger list and refunded total fare LiveData then fill the
 * RecyclerView and the amount text. Tapping close enqueues a search-passenger request, and the
 * result comes back on the Otto bus to onResponse or onError, which each clear the back stack
 * before starting the next activity. A response with check-in info reopens check-in using the PNR,
 * surname, passengers and flights held by the view model; anything else opens the main activity.
 */
package com.weltatix.mobile.ui.checkin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.SeatRefundThankYouAdapter
import com.weltatix.mobile.application.BindableBaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrSeatRefundThankYouBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetSearchPassengerResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight
import com.weltatix.mobile.network.responses.model.THYSeatEmd
import com.weltatix.mobile.ui.checkin.viewmodel.FrSeatRefundThankYouCheckinViewModel
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flight.setAdapter
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.seat.SeatRefundCompletedEvent
import java.util.ArrayList

class FRSeatRefundThankYouCheckin : BindableBaseFragment<FrSeatRefundThankYouBinding>(), View.OnClickListener {
    /**
     * The view model is scoped to this fragment, so the same instance survives configuration
     * changes while the fragment stays alive.
     */
    private val viewModel by viewModels<FrSeatRefundThankYouCheckinViewModel>()

    companion object {
        // Returns a configured fragment rather than an Intent; both values travel as Serializable
        // entries under fixed keys, and initialize receives this bundle through arguments.
        fun newIntent(
            refundedTotalSeatFare: THYFare,
            successSeatEmdInfoList: ArrayList<THYSeatEmd>
        ): FRSeatRefundThankYouCheckin {
            val bundle = Bundle().apply {
                putSerializable("bundleSuccessSeatEmdInfoList", successSeatEmdInfoList)
                putSerializable("bundleRefundedTotalSeatFare", refundedTotalSeatFare)
            }

            return FRSeatRefundThankYouCheckin().apply {
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The cast throws ClassCastException if the page data is not a PageDataCheckIn, so this
        // screen is only valid inside the check-in flow.
        viewModel.initialize(pageData as PageDataCheckIn, arguments)

        setUI()
    }

    fun setUI() {
        // Observing with viewLifecycleOwner detaches the observers when the view is destroyed;
        // each new passenger list builds a fresh adapter rather than updating the old one.
        viewModel.passengerItems.observe(viewLifecycleOwner) {
            binding.frSeatRefundThankYouRvPassengers.setAdapter(
                SeatRefundThankYouAdapter(
                    it
                ),
                null,
                null,
                true
            )
        }

        viewModel.refundedTotalSeatFare.observe(viewLifecycleOwner) {
            binding.frSeatRefundThankYouTvAmount.text = PriceUtil.getSpannableAmount(it)
        }

        binding.frSeatRefundThankYouBtnClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // The request's result is not returned here; it is delivered asynchronously to the
            // @Subscribe handlers below.
            binding.frSeatRefundThankYouBtnClose -> enqueue(viewModel.createSearchPassengerRequest())
        }
    }

    private fun sendSeatRefundSuccess() {
        if (viewModel.isSeatRefundCompleted()) {
            BusProvider.post(SeatRefundCompletedEvent())
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(com.weltatix.mobile.R.string.RefundSeatTitle)
            color = ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL
            actionType = ToolbarProperties.ActionType.DONE
            iconType = ToolbarProperties.IconType.MENU
            setUseToolbarElevation(false)
        }
    }

    private fun returnToCheckinFlow(response: GetSearchPassengerResponse) {
        clearBackStack()
        // The cast throws if the response holds a List that is not an ArrayList; the result
        // narrows the response's flights using the flights the view model already holds.
        val checkableDestinationOptionList = FlightUtil.getCheckableDestinationOptions(
            response.checkInInfo.originDestinationFlightList as ArrayList<THYOriginDestinationFlight>,
            viewModel.getCurrentFlights()
        )

        startActivity(
            ACCheckin.newIntent(
                baseActivity,
                viewModel.getPnr(),
                viewModel.getSurname(),
                response.checkInInfo,
                -1,
                viewModel.getPassengerList() as ArrayList<THYTravelerPassenger>,
                checkableDestinationOptionList
            )
        )
    }


    /**
     * Otto calls this for each posted GetSearchPassengerResponse; a null response or missing
     * checkInInfo falls back to the main activity, and unregistering afterwards stops later
     * responses from reaching this fragment.
     */
    @Subscribe
    fun onResponse(response: GetSearchPassengerResponse?) {
        clearBackStack()
        if (response?.checkInInfo != null) {
            returnToCheckinFlow(response)
        } else {
            startActivity(MainActivity::class.java)
        }

        BusProvider.unregister(this)
    }

    @Subscribe
    fun onError(model: ErrorModel?) {
        clearBackStack()
        startActivity(MainActivity::class.java)
    }

    override fun getLayoutId() = R.layout.fr_seat_refund_thank_you
    override fun isBackEnable() = true
}
