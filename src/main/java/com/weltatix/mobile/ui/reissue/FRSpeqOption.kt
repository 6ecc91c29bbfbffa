/*
 * Shows the sport equipment a booking already has on a manage-flight screen and lets the user buy
 * more. On view creation it builds the view model from the page data and enqueues a speq
 * additional request. The response arrives through an Otto @Subscribe handler, which stores it in
 * the view model and then either fills the list or shows the "did not buy" text. The buy card
 * sends the same request again with openSpeq set, so the handler launches the sport equipment
 * activity only after fresh data arrives. viewModel is assigned in onViewCreated and is read by
 * onResponse and goToSpeq.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.AncillaryDetailAdapter
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrReissueSpeqOptionBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetSpeqAdditionalResponse
import com.weltatix.mobile.ui.common.FRBaseFlightDetailFragmentNew
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.reissue.viewmodel.SpeqOptionViewModel
import com.weltatix.mobile.ui.reissue.viewmodel.SpeqOptionViewModelFactory
import com.weltatix.mobile.ui.speq.ACSportEquipment
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.speq.SpeqUtil
import java.util.ArrayList
import java.util.HashSet

open class FRSpeqOption : FRBaseFlightDetailFragmentNew<FrReissueSpeqOptionBinding>() {

    /**
     * Holds the page data, the stored response and the openSpeq flag that the click listener and
     * the response handler share.
     */
    private lateinit var viewModel: SpeqOptionViewModel

    companion object {
        fun newInstance(): FRSpeqOption {
            return FRSpeqOption()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pageData must be a BasePage; otherwise this cast throws ClassCastException before any
        // request is sent.
        val viewModelFactory = SpeqOptionViewModelFactory(pageData as BasePage)
        // The provider is scoped to this fragment, so it returns the same view model instance
        // across configuration changes as long as the fragment stays alive.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SpeqOptionViewModel::class.java)
        // The passenger e-ticket list is sent only for agency bookings; for any other booking that
        // argument is null.
        enqueue(
            SpeqUtil.createSpeqAdditionalRequest(
                viewModel.pageData.pnr,
                viewModel.pageData.lastName,
                FlowStarterModule.MANAGE_FLIGHT,
                viewModel.pageData.userPromoCode,
                viewModel.pageData.currencyCode,
                if (viewModel.pageData.isAgency) viewModel.pageData.passengerETicketInfoList else null
            )
        )
        binding.frSpeqOptionCvBuySpeq.root.setOnClickListener {
            // Reload the speq data and open the sport equipment screen once it arrives
            viewModel.openSpeq = true
            enqueue(
                SpeqUtil.createSpeqAdditionalRequest(
                    viewModel.pageData.pnr,
                    viewModel.pageData.lastName,
                    FlowStarterModule.MANAGE_FLIGHT,
                    viewModel.pageData.userPromoCode,
                    viewModel.pageData.currencyCode,
                    if (viewModel.pageData.isAgency) viewModel.pageData.passengerETicketInfoList else null
                )
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fr_reissue_speq_option

    fun getSourceType(): SourceType {
        return SourceType.MANAGE_FLIGHT
    }

    /**
     * Otto calls this for each GetSpeqAdditionalResponse posted on the bus, both for the initial
     * load and for the buy card's reload. A null response, or one without info, only shows the
     * generic error toast and leaves the list and its visibility unchanged.
     */
    @Subscribe
    fun onResponse(getSpeqAdditionalResponse: GetSpeqAdditionalResponse?) {
        if (getSpeqAdditionalResponse != null && getSpeqAdditionalResponse.info != null) {
            viewModel.setSpeqAdditionalResponse(getSpeqAdditionalResponse)
            val speqPassengerList = viewModel.getPassengerSpeqModels()
            // If the view model builds, for example, two passenger models, the list shows them; a
            // null or empty result hides the list and shows the "did not buy" text instead.
            if (!CollectionUtil.isNullOrEmpty(speqPassengerList)) {
                binding.speqOptionTvDidNotBuy.visibility = View.GONE
                binding.speqOptionRvItems.visibility = View.VISIBLE
                RecyclerAdapterUtil.setAdapter(
                    binding.speqOptionRvItems,
                    AncillaryDetailAdapter(speqPassengerList),
                    null,
                    null,
                    false,
                    false
                )
            } else {
                binding.speqOptionRvItems.visibility = View.GONE
                binding.speqOptionTvDidNotBuy.visibility = View.VISIBLE
            }

            // This check runs after setSpeqAdditionalResponse, so the activity is launched with
            // the view model state updated from this response. Only the buy card sets openSpeq;
            // the first load does not.
            if (viewModel.openSpeq)
                goToSpeq()
        } else
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
    }

    /**
     * These passengers are passed to the sport equipment activity.
     */
    fun getPassengers(): ArrayList<THYTravelerPassenger> {
        return viewModel.pageData.travelerPassengers
    }

    private fun goToSpeq() {
        // Together with MANAGE_FLIGHT, this single-entry set forms the flow info key passed to the
        // activity.
        val ancillaryTypes: HashSet<AncillaryType> = HashSet()
        ancillaryTypes.add(AncillaryType.SPEQ)
        // The activity is started with request code 1, and three of its positional arguments are
        // passed as null.
        startActivityForResult(
            ACSportEquipment.newIntent(
                context,
                viewModel.pageData.flightItems,
                viewModel.pageData.departureInformation,
                viewModel.pageData.returnInformation,
                viewModel.optionList,
                viewModel.pageData.sportsEquipmentBundleOffer,
                getPassengers(),
                null,
                viewModel.pageData.sportsEquipmentCatalogMap,
                null,
                null,
                viewModel.pageData.lastName,
                viewModel.pageData.pnr,
                viewModel.pageData.token,
                viewModel.pageData.contactPassenger,
                viewModel.pageData.isAgency,
                viewModel.pageData.isDomesticFlight,
                sourceType = getSourceType(),
                flowInfo = FlowInfoManager.createFlowInfoKeyForValues(
                    FlowStarterModule.MANAGE_FLIGHT,
                    ancillaryTypes
                ),
                passengerTypes = viewModel.pageData.passengerTypes,
                defaultCurrency = viewModel.pageData.currencyCode,
                isAward = viewModel.pageData.isAward,
                isTaxWithMile = viewModel.pageData.isTaxWithMiles,
                tripType = viewModel.pageData.tripType,
                isFromEditSelection = viewModel.pageData.isFromEditSelection,
                additionalServicesPopupText = viewModel.pageData.ancillaryPriceBreakDownPopUpText
            ),
            1
        )
    }
}
