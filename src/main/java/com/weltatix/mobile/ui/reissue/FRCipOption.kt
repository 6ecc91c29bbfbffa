/*
 * A fragment that requests the booking's CIP lounge offers and shows either an ancillary detail
 * list or a "did not buy" message, then opens the CIP purchase screen on request. onViewCreated
 * builds and enqueues a CIP request from the page data, and the result comes back asynchronously
 * through the Otto-subscribed onResponse. That handler stores the response in the view model,
 * updates the buy card and rebuilds the list. Tapping the buy card sets openCipAC and sends the
 * same request again, so that response also starts ACCip through goToCip.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.AncillaryDetailAdapter
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.responses.GetCipResponse
import com.weltatix.mobile.ui.cip.ACCip
import com.weltatix.mobile.ui.common.FRBaseFlightDetailFragmentNew
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.reissue.viewmodel.CipOptionViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.databinding.FrReissueCipOptionBinding
import java.util.HashSet

class FRCipOption :
    FRBaseFlightDetailFragmentNew<FrReissueCipOptionBinding>() {

    /**
     * Fragment-scoped view model that holds the page data, the response-derived lists and the
     * openCipAC flag across the request and response steps.
     */
    private val viewModel: CipOptionViewModel by viewModels()
    /**
     * Kept beside viewModel.pageData and read with !! in the click listener, so it must be
     * assigned before any tap; it stays null until onViewCreated runs.
     */
    private var pageData: BasePage? = null

    override fun getLayoutId(): Int = R.layout.fr_reissue_cip_option

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or non-BasePage value makes this cast throw, so the fragment needs page data
        // before its view is created.
        pageData = getPageData() as BasePage
        viewModel.pageData = getPageData() as BasePage
        // The full passenger e-ticket list is sent only for agency bookings; otherwise that
        // argument is null.
        enqueue(
            CipUtil.createCipRequest(
                pnr = viewModel.pageData.pnr,
                lastName = viewModel.pageData.lastName,
                flowStarterModule = FlowStarterModule.MANAGE_FLIGHT,
                ticketNumber = viewModel.pageData.userPromoCode,
                languageCode = viewModel.pageData.currencyCode,
                allPassengersInPnr = if (viewModel.pageData.isAgency) viewModel.pageData.passengerETicketInfoList else null
            )
        )
        // Re-requests the CIP offers and opens the CIP screen once the response arrives
        binding.frCipOptionCvBuyCip.root.setOnClickListener {
            // Must be set before enqueueing, because onResponse reads it to decide whether to
            // launch the CIP activity.
            viewModel.openCipAC = true
            enqueue(
                CipUtil.createCipRequest(
                    pnr = viewModel.pageData.pnr,
                    lastName = viewModel.pageData.lastName,
                    flowStarterModule = FlowStarterModule.MANAGE_FLIGHT,
                    ticketNumber = viewModel.pageData.userPromoCode,
                    languageCode = viewModel.pageData.currencyCode,
                    allPassengersInPnr = if (pageData!!.isAgency) viewModel.pageData.passengerETicketInfoList else null
                )
            )
        }
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
        viewModel.isVisibleCvBuyCip.observe(viewLifecycleOwner) {
            if (it)
                binding.frCipOptionCvBuyCip.root.visibility = View.VISIBLE
            else
                binding.frCipOptionCvBuyCip.root.visibility = View.GONE
        }
    }

    /**
     * The bus delivers the CIP response here. A null response, or one without info, only shows a
     * generic error toast.
     */
    @Subscribe
    fun onResponse(getCipResponse: GetCipResponse?) {
        if (getCipResponse != null && getCipResponse.info != null) {
            viewModel.setCipResponse(getCipResponse)
            viewModel.setVisibilityCvBuyCip(getCipResponse)
            // Runs after setCipResponse, so the launched activity reads the view model fields
            // derived from this response.
            if (viewModel.openCipAC)
                goToCip()
            viewModel.prepareAdapterItems()
            viewModel.setVisibilityOfView()
            // Each response (the initial one plus one per tap) adds an observer, so old ones are
            // removed first; otherwise every earlier observer would also rebind the list.
            viewModel.isVisible.removeObservers(viewLifecycleOwner)
            viewModel.isVisible.observe(viewLifecycleOwner) { isVisible ->
                if (isVisible) {
                    binding.cipOptionRvItems.visibility = View.GONE
                    binding.cipOptionTvDidNotBuy.visibility = View.VISIBLE
                } else {
                    binding.cipOptionTvDidNotBuy.visibility = View.GONE
                    binding.cipOptionRvItems.visibility = View.VISIBLE
                    // Creates a fresh adapter over baseAncillaryList each time the flag turns
                    // false, so the list reflects the latest response.
                    RecyclerAdapterUtil.setAdapter(
                        binding.cipOptionRvItems,
                        AncillaryDetailAdapter(
                            viewModel.baseAncillaryList
                        ),
                        null,
                        null,
                        false,
                        false
                    )
                }
            }
        } else {
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
        }
    }

    /**
     * Passenger list handed to the CIP activity.
     */
    fun getPassengers() = viewModel.pageData.travelerPassengers

    private fun goToCip() {
        // The flow info key is derived from the manage-flight module together with a set holding
        // only LOUNGE.
        val hashSet = HashSet<AncillaryType>()
        hashSet.add(AncillaryType.LOUNGE)
        val cipFlowInfoKey =
            FlowInfoManager.createFlowInfoKeyForValues(FlowStarterModule.MANAGE_FLIGHT, hashSet)

        // Starts ACCip for a result with request code 1. The arguments are positional, so each
        // value, including the nulls and false flags, must stay in its slot.
        startActivityForResult(
            ACCip.newIntent(
                context,
                viewModel.pageData.flightItems,
                viewModel.pageData.departureInformation,
                viewModel.pageData.returnInformation,
                viewModel.optionListForCip,
                getPassengers(),
                viewModel.pageData.cipLoungeCatalogFareList,
                viewModel.pageData.cipLoungeMerchPackagesOffer,
                viewModel.pageData.lastName,
                viewModel.pageData.pnr,
                viewModel.pageData.token,
                viewModel.pageData.contactPassenger,
                viewModel.pageData.isAgency,
                sourceType,
                cipFlowInfoKey,
                viewModel.optionIdForSingleBaggageSelection,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                viewModel.pageData.selectedFlightSeats,
                false,
                viewModel.pageData.passengerTypes,
                viewModel.pageData.userPromoCode,
                viewModel.pageData.selectedPackageOffer,
                viewModel.pageData.selectedSeatPackageOffer,
                viewModel.pageData.seatPackageOfferFare,
                viewModel.pageData.selectedCipOffer,
                viewModel.pageData.selectedCipMap,
                false,
                null,
                viewModel.pageData.defaultCurrencyCode,
                viewModel.pageData.tripType,
                pageData?.ancillaryPriceBreakDownPopUpText
            ), 1
        )
    }

    /**
     * Always reports the manage-flight source, which is passed to ACCip.
     */
    val sourceType: SourceType
        get() = SourceType.MANAGE_FLIGHT

    companion object {
        /**
         * Takes no arguments; the fragment reads its data through getPageData instead.
         */
        fun newInstance(): FRCipOption = FRCipOption()
    }
}
