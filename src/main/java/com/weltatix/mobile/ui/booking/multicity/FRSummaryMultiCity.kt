/*
 * Shows the booking summary for a multi-city trip as a pager of flight summaries, with a page
 * indicator bound to it and a notice about flights run by a different airline. The view model
 * holds the page data and the flight list. setUI builds the pager adapter once and reuses it
 * whenever the view is created again. Swiping tells the view model which leg is selected and
 * refills the flight list inherited from FRSummaryBase. Most event-bus subscriptions only forward
 * to the base class, while fares responses refresh the airline notice and a fares error clears the
 * back stack.
 */
package com.weltatix.mobile.ui.booking.multicity

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.pager.MulticitySummaryPagerAdapter
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrBookingSummaryMulticityBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.responses.CreateProfileResponse
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetFlightDetailResponse
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.util.model.EventEditContactModel
import com.weltatix.mobile.ui.booking.util.model.EventEditPassengerModel
import com.weltatix.mobile.ui.booking.viewmodel.FRSummaryMultiCityViewModel
import com.weltatix.mobile.ui.common.FRSummaryBase
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TViewPagerPageListener
import com.weltatix.mobile.util.ancillary.AdditionalServicesSelectionInfoEvent
import com.weltatix.mobile.util.ancillary.BaggageEditClickEvent
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.ArrayList
import java.util.HashSet

class FRSummaryMultiCity : FRSummaryBase() {
    /**
     * Scoped to this fragment, so the page data and selected index outlive view recreation while
     * the fragment instance lives.
     */
    private val viewModel by viewModels<FRSummaryMultiCityViewModel>()
    private lateinit var binding: FrBookingSummaryMulticityBinding

    /**
     * Null until the first setUI call, then kept so a recreated view gets the same adapter instead
     * of a rebuilt one.
     */
    private var summaryAdapter: MulticitySummaryPagerAdapter? = null

    companion object {

        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType,
            starterModule: FlowStarterModule,
            visibleAncillaries: HashSet<AncillaryType>?
        ): FRSummaryMultiCity {
            // The Bundle has to exist before setBaseArguments runs, because that call stores the
            // transaction type, starter module and visible ancillaries on this instance.
            return FRSummaryMultiCity().apply {
                arguments = Bundle()
                setBaseArguments(
                    this,
                    paymentTransactionType,
                    starterModule,
                    visibleAncillaries
                )
            }
        }
    }

    override fun getLayoutId() = R.layout.fr_booking_summary_multicity

    override fun isBindingEnable() = true

    override fun onBindFragment(binding: ViewDataBinding?) {
        // The cast only holds while getLayoutId names the multi-city summary layout, and the
        // lifecycle owner lets bound LiveData update the views.
        this.binding = binding as FrBookingSummaryMulticityBinding
        this.binding.lifecycleOwner = this
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL
            iconType = ToolbarProperties.IconType.BACK
            isUseToolbarElevation = false
            actionType = ToolbarProperties.ActionType.CANCEL
            title = getStrings(R.string.BookFlightSummary)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Has to be set before setUI, because both the flight list and the airline notice read
        // from pageData.
        viewModel.pageData = getPageData() as BasePage

        setUI()
    }

    private fun setUI() {
        binding.frSummaryVpTopArea.let { pager ->
            if (summaryAdapter == null) {
                viewModel.setFlightList(isPayAndFlyFlow())

                summaryAdapter = viewModel.createAdapter(childFragmentManager)
                pager.adapter = summaryAdapter
                pager.currentItem = 0
            } else {
                if (pager.adapter == null) {
                    pager.adapter = summaryAdapter
                }
                summaryAdapter?.notifyDataSetChanged()
            }

            // Bound after the adapter is set, so the indicator can read the page count.
            binding.frSummaryCpiTopArea.setViewPager(pager)

            // A new listener is added on every setUI call.
            pager.addOnPageChangeListener(object : TViewPagerPageListener() {
                override fun onPageSelected(position: Int) {
                    viewModel.setSelectedMultiCityIndex(position)
                    // If the inherited list is null, nothing after the index update runs.
                    // Otherwise it is emptied and refilled by the view model for the chosen page
                    // before the list view is redrawn.
                    list?.let {
                        it.clear()
                        viewModel.isPayAndFlyFlow(it, isPayAndFlyFlow(), position)

                        setFlightList()
                    }
                }
            })

            // The first notice comes from the page data. A later fares response replaces it.
            setDifferentAirlineText(optionList = viewModel.pageData.getOptionList())
            prepareSelectedAdditionalServices()
        }
    }

    @Subscribe
    override fun onEvent(eventEditPassengerModel: EventEditPassengerModel?) {
        super.onEvent(eventEditPassengerModel)
    }

    @Subscribe
    override fun onEventReceived(event: EventEditContactModel?) {
        super.onEventReceived(event)
    }

    @Subscribe
    override fun onClickEditBaggage(event: BaggageEditClickEvent?) {
        super.onClickEditBaggage(event)
    }

    @Subscribe
    override fun onResponse(response: GetExtraBaggageAdditionalResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: CreateProfileResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetFlightDetailResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetFaresResponse) {
        super.onResponse(response)

        // If any link in this chain is null, the notice keeps its current text and visibility.
        response.faresInfo?.getFaresResponse?.originDestinationOptionList?.let { optionList ->
            setDifferentAirlineText(optionList)
        }
    }

    private fun setDifferentAirlineText(optionList: ArrayList<THYOriginDestinationOption>?) {
        binding.frSummaryTvDifferentAirline.let { tvDifferentAirline ->
            tvDifferentAirline.text = viewModel.getDiffAirlineText(
                list = optionList,
                strSpaTrain = Strings.getString(R.string.SPATrainInfo),
                strSpaFlight = Strings.getString(R.string.SPAFlightInfo),
                strDifferentAirline = Strings.getString(R.string.FlightDifferentAirline)
            )

            // Visibility is read after getDiffAirlineText has run on the same list, using the view
            // model's isDifferentAirline.
            binding.frSummaryLlDifferentAirlineInfo.visibility =
                if (viewModel.isDifferentAirline()) View.VISIBLE else View.GONE
        }
    }

    @Subscribe
    override fun onResponse(response: GetMerchOfferPricingResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent?) {
        // The event's contents are ignored, and only the base login handling runs.
        super.onLoginEvent()
    }

    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Only errors from the fares service leave the flow. Errors from any other service are
        // ignored here.
        if (errorModel.serviceMethod == ServiceMethod.GET_FARES.methodId) {
            clearBackStack()
        }
    }

    @Subscribe
    fun onEventReceived(event: AdditionalServicesSelectionInfoEvent) {
        // Only the item's catalog type is passed on to the base class.
        super.onAdditionalServiceItemInfoClick(event.itemCatalogType)
    }
}
