/*
 * A fragment that lists the seat choices for each flight and passenger of a booking being
 * reissued, and turns taps on that list into bus events. newInstance puts origin-destination
 * options and refundable seat info into the arguments. onViewCreated copies them, with the page
 * data, into a view model, builds per-flight seat details through SeatUtil with this fragment as
 * both listeners, then binds them to a recycler adapter. Edit taps post a passenger-selected event
 * and close the parent detail screen; refund taps post a refund event that carries the stored
 * options.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.PassengerDetailSeatOptionAdapter
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrReissueSeatOptionBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo
import com.weltatix.mobile.ui.common.FRBaseFlightDetailFragmentNew
import com.weltatix.mobile.ui.common.FRFlightDetail
import com.weltatix.mobile.ui.reissue.util.model.EventSeatPassengerSelected
import com.weltatix.mobile.ui.reissue.util.model.EventSeatRefundSelected
import com.weltatix.mobile.ui.reissue.viewmodel.FRSeatOptionViewModel
import com.weltatix.mobile.ui.reissue.viewmodel.FRSeatOptionViewModelFactory
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.interfaces.OnPassengerSeatEditListener
import com.weltatix.mobile.util.interfaces.OnPassengerSeatRefundListener
import com.weltatix.mobile.util.seat.SeatUtil
import java.io.Serializable

class FRSeatOption : FRBaseFlightDetailFragmentNew<FrReissueSeatOptionBinding>(), OnPassengerSeatEditListener,
    OnPassengerSeatRefundListener {

    private lateinit var viewModel: FRSeatOptionViewModel

    override fun getLayoutId(): Int = R.layout.fr_reissue_seat_option

    /**
     * The name comes from the view model, so this works only after onViewCreated has set the
     * lateinit viewModel; an earlier call throws UninitializedPropertyAccessException.
     */
    override fun getGAScreenName(): String {
        val moduleType = getModuleType()
        return viewModel.setGAScreenName(moduleType, super.getGAScreenName())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, FRSeatOptionViewModelFactory())
            .get(FRSeatOptionViewModel::class.java)

        // These fields must be filled before the two calls below, which read them.
        viewModel.pageData = pageData as BasePage
        viewModel.options = requireArguments().getSerializable(TAG_OPTIONS) as MutableList<THYOriginDestinationOption>?
        viewModel.refundableSeatList =
            requireArguments().getSerializable(TAG_REFUNDABLE_SEAT_LIST) as ArrayList<THYRefundableSeatInfo>?

        binding.frSeatOptionRvPassenger.visibility = View.VISIBLE
        // Order matters: filterFlightPassenger fills viewModel.flights, which setPassengerAdapter
        // then hands to the adapter.
        filterFlightPassenger()
        setPassengerAdapter()
    }

    private fun filterFlightPassenger() {
        // The safe cast gives null when the passengers are not an ArrayList, and a null page
        // counts as not ticketed.
        val passengers = viewModel.pageData?.getPassengersByPnrType() as? ArrayList<THYTravelerPassenger>
        val travelerMap = PassengerUtil.getTravelerPassengerIdMap(passengers)
        val isTicketed = viewModel.pageData?.isTicketed == true

        // Always built for manage-booking with seat buying allowed; the fragment is both the edit
        // and the refund listener, so taps arrive at the two overrides below.
        viewModel.flights =
            SeatUtil.getSeatDetail(
                travelerMap,
                isTicketed,
                canBuySeat = true,
                isManageBooking = true,
                optionList = viewModel.options,
                refundableSeatList = viewModel.refundableSeatList,
                listener = this,
                refundListener = this
            )

    }

    private fun setPassengerAdapter() {
        val adapter = PassengerDetailSeatOptionAdapter(viewModel.flights)
        adapter.setListener(this)
        adapter.setRefundListener(this)

        RecyclerAdapterUtil.setAdapter(binding.frSeatOptionRvPassenger, adapter, null, null, true)
        binding.frSeatOptionRvPassenger.adapter = adapter
    }

    private fun sendSeatRefundEvent(segmentRph: String) {
        // The flag is always true and the event carries the full options list held by the view
        // model.
        BusProvider.post(EventSeatRefundSelected(segmentRph, true, viewModel.options))
    }
    /**
     * Expects the parent fragment to be an FRFlightDetail; the event is posted first, and only
     * then is that parent dismissed.
     */
    private fun sendSeatPassengerSelectedEvent(segmentRph: String, passengerIndex: Int) {
        val event = EventSeatPassengerSelected().apply {
            rph = segmentRph
            setPassengerIndex(passengerIndex)
            isFromAccessibility = true
        }
        BusProvider.post(event)
        (requireParentFragment() as FRFlightDetail).dismiss()
    }

    override fun onSeatEditClicked(rph: String, notAvailableMessage: String?, passengerIndex: Int) {
        // A null or empty message means the seat can be edited; any other text is shown in a
        // dialog and no event is sent.
        if (TextUtils.isEmpty(notAvailableMessage)) {
            sendSeatPassengerSelectedEvent(rph, passengerIndex)
        } else {
            DialogUtils.showMessageDialog(context, notAvailableMessage)
        }
    }

    /**
     * Only the segment reference is used; the message text is not passed on.
     */
    override fun onRefundClicked(segmentRph: String, refundMessage: String) {
        sendSeatRefundEvent(segmentRph)
    }

    companion object {
        private const val TAG_OPTIONS = "options"
        private const val TAG_REFUNDABLE_SEAT_LIST = "refundable_seat_list"

        @JvmStatic
        fun newInstance(
            options: List<THYOriginDestinationOption>?,
            refundableSeatList: ArrayList<THYRefundableSeatInfo>?
        ): FRSeatOption {

            val args = Bundle()
            // The list is cast to Serializable, so the list passed in must be serializable at
            // runtime; null is stored as is.
            args.putSerializable(TAG_OPTIONS, options as Serializable?)
            args.putSerializable(TAG_REFUNDABLE_SEAT_LIST, refundableSeatList)

            return FRSeatOption().apply {
                this.arguments = args
            }
        }
    }
}
