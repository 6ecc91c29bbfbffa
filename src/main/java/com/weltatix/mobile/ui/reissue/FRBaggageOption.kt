/*
 * Shows the baggage options for the booking flight chosen in the manage-flight flow. The first
 * time the page becomes visible, it sends one baggage info request built from the page data. The
 * reply comes to an Otto @Subscribe handler, which loads the view model, shows or hides the buy
 * and track cards and builds the passenger list. Tapping the buy card sends a second request,
 * whose reply opens the extra baggage screen; tapping the track icon sends a status request, whose
 * reply opens a bottom sheet. onViewCreated must run before setMenuVisibility(true) or any
 * handler, because they all use viewModel and pageData, and pageData is read with !!.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.FlightSsrInfoAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrReissueBaggageOptionBinding
import com.weltatix.mobile.network.responses.GetBaggageStatusResponse
import com.weltatix.mobile.network.responses.GetExtraBaggageInfoResponse
import com.weltatix.mobile.network.responses.GetExtraBaggageResponse
import com.weltatix.mobile.network.responses.model.BaggageStatusModel
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYPassengerExtraBaggageInfo
import com.weltatix.mobile.ui.baggage.ACExtraBaggage
import com.weltatix.mobile.ui.baggage.BSTrackBaggage
import com.weltatix.mobile.ui.baggage.viewmodel.BaggageStatusViewPagerVM
import com.weltatix.mobile.ui.common.FRBaseFlightDetailFragmentNew
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.reissue.viewmodel.BaggageOptionViewModel
import com.weltatix.mobile.ui.reissue.viewmodel.BaggageOptionViewModelFactory
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import com.weltatix.mobile.util.extensions.setVisibility

class FRBaggageOption : FRBaseFlightDetailFragmentNew<FrReissueBaggageOptionBinding>() {

    private lateinit var viewModel: BaggageOptionViewModel
    /**
     * The setter only stores the value. onViewCreated overwrites whatever was set from outside
     * with getPageData().
     */
    var pageData: BasePage? = null
        set(pageData) {
            field = pageData
        }

    /**
     * The name depends only on whether a login exists: the Miles_Smiles name is used when
     * loginInfo is non-null, and the My_Trips name otherwise.
     */
    override fun getGAScreenName(): String {
        var screenName = ""
        if (THYApp.getInstance().loginInfo != null) {
            screenName =
                "Miles_Smiles_My_Reservation_Selected_Flight_Details_Baggage"
        } else {
            screenName =
                "My_Trips_Manage_Reservation_Manage_Selected_Flight_Baggage"
        }
        return screenName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null cast throws if getPageData() returns null or another type, so everything
        // after this point can assume pageData is set.
        pageData = getPageData() as BasePage

        pageData!!.let {
            val position = it.selectedFlightPos
            // The factory gets the page and its selected flight position. ViewModelProvider(this)
            // keeps the view model, and its isDataLoaded flag, for this fragment across
            // configuration changes.
            val viewModelFactory = BaggageOptionViewModelFactory(it, position)
            viewModel =
                ViewModelProvider(this, viewModelFactory).get(BaggageOptionViewModel::class.java)
        }

        // Both texts are HTML strings, and setListeners makes each one open a web page.
        binding.frBaggageOptionTvExcessBaggage.text =
            Strings.getStringHtml(R.string.ExcessBaggageChargeAnd)
        binding.frReissueTvBaggageOptionMoreInformation.text =
            Strings.getStringHtml(R.string.FormoreinformationHtmlAnd)
        setListeners()
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        if (visible) {
            // Baggage info is requested only once, the first time the page becomes visible
            if (!viewModel.isDataLoaded) {
                // An agency booking adds its passenger e-ticket list; any other booking passes
                // null.
                val createBaggageInfoRequest = ExtraBaggageUtil.createBaggageInfoRequest(
                    pageData!!.pnr,
                    pageData!!.lastName,
                    FlowStarterModule.MANAGE_FLIGHT,
                    if (pageData!!.isAgency) pageData!!.passengerETicketInfoList else null
                )
                enqueue(createBaggageInfoRequest)
                // The flag is set when the request is sent, not when the reply arrives. After
                // that, only a new view model sends the info request again, whatever the reply.
                viewModel.isDataLoaded = true
            }
        }
    }

    private fun setListeners() {
        binding.frReissueTvBaggageOptionMoreInformation.setOnClickListener {
            // The URL is looked up by key. The tap does nothing when there is no entry or its url
            // is empty.
            val webInfo = THYAppData.getInstance().getWebUrl("ExtraLuggage")
            if (webInfo != null && !TextUtils.isEmpty(webInfo.url)) {
                showWebFragment(
                    getStrings(R.string.ExtraBaggageAllowance),
                    webInfo.url, true
                )
            }
        }

        binding.frBaggageOptionCvBuyExtraBaggage.root.setOnClickListener {
            // This request is built and sent again on every tap. Each reply goes to the
            // GetExtraBaggageResponse handler.
            val createBaggageRequest =
                ExtraBaggageUtil.createBaggageRequest(
                    pageData!!.pnr,
                    pageData!!.lastName,
                    FlowStarterModule.MANAGE_FLIGHT,
                    if (pageData!!.isAgency) pageData!!.passengerETicketInfoList else null
                )
            enqueue(createBaggageRequest)
        }

        binding.frBaggageOptionCvTrackBaggage.frBaggageOptionIvTrackBaggage.setOnClickListener {
            // The view model builds this request. Its reply goes to the GetBaggageStatusResponse
            // handler.
            enqueue(viewModel.setGetBaggageStatusRequest())
        }

        binding.frBaggageOptionTvExcessBaggage.setOnClickListener {
            // This works like the more-information link, but uses the ExcessLuggage key and title.
            val webInfo = THYAppData.getInstance().getWebUrl("ExcessLuggage")
            if (webInfo != null && !TextUtils.isEmpty(webInfo.url)) {
                showWebFragment(
                    getStrings(R.string.ExcessLuggage),
                    webInfo.url, true
                )
            }
        }
    }

    private fun setPassengerAdapter() {
        // The three maps are replaced on every info reply, so nothing from an earlier reply
        // carries over. These same map objects are then passed to ExtraBaggageUtil.
        viewModel.selectedOffer = HashMap()
        viewModel.selectedOfferFromMix = HashMap()
        viewModel.selectedOfferFromSeat = HashMap()
        // A negative position or a null flight entry skips the list, and the RecyclerView keeps
        // its previous adapter.
        if (pageData!!.selectedFlightPos >= 0 && pageData!!.currentFlights.get(pageData!!.selectedFlightPos) != null) {
            val thyOriginDestinationOption =
                pageData!!.currentFlights.get(pageData!!.selectedFlightPos) as THYOriginDestinationOption?

            if (pageData!!.optionList != null) {
                val passengers =
                    pageData!!.passengersByPnrType
                // The passengers are copied into an ArrayList, the form passed to
                // ExtraBaggageUtil.
                val passengerTypeList = ArrayList(passengers)

                val passengerExtraBaggageInfoList: ArrayList<THYPassengerExtraBaggageInfo> =
                    pageData!!.passengerBaggageList

                val flightSelectedOffersFromMix =
                    viewModel.selectedOfferFromMix
                val flightSelectedOffersFromSeat =
                    viewModel.selectedOfferFromSeat

                val baggageOfferMap =
                    viewModel.selectedOffer

                // The util combines the selected flight, passengers, existing baggage and the
                // three offer maps into one row model per list item.
                val flightExtraBaggageSelectionVMList =
                    ExtraBaggageUtil.getViewModelForOptionInfoMode(
                        thyOriginDestinationOption,
                        passengerTypeList,
                        passengerExtraBaggageInfoList,
                        flightSelectedOffersFromMix,
                        flightSelectedOffersFromSeat,
                        baggageOfferMap
                    )

                // Nested scrolling is turned off so the list scrolls with its parent instead of on
                // its own.
                binding.frBaggageOptionRvPassenger.isNestedScrollingEnabled = false
                binding.frBaggageOptionRvPassenger.layoutManager =
                    RecyclerViewUtil.getLayoutManager(requireContext())
                binding.frBaggageOptionRvPassenger.setHasFixedSize(true)
                binding.frBaggageOptionRvPassenger.adapter =
                    FlightSsrInfoAdapter(
                        flightExtraBaggageSelectionVMList,
                        viewModel.pageData.baggageParameters,
                        true
                    )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FRBaggageOption {
            return FRBaggageOption()
        }
    }

    @Subscribe
    fun onResponse(response: GetExtraBaggageInfoResponse) {
        // A reply without info returns here and leaves the cards and list as they were.
        if (response.info == null) {
            return
        }

        viewModel.setExtraBaggageInfoResponse(response)
        // The buy card shows only when isCanBuyBaggage() allows it. The track card is shown for
        // every reply that carries info.
        binding.frBaggageOptionCvBuyExtraBaggage.root
            .setVisibility(viewModel.isCanBuyBaggage())
        binding.frBaggageOptionCvTrackBaggage.root
            .setVisibility(View.VISIBLE)

        // This must run after setExtraBaggageInfoResponse, so the list is built from the reply
        // just stored.
        setPassengerAdapter()
    }

    /**
     * The reply to the buy card's request: the extra baggage page opens on the booking's flights and passengers, with
     * the pieces they hold and the catalogue's prices, as the menu's baggage flow opens it.
     */
    @Subscribe
    fun onResponse(response: GetExtraBaggageResponse) {
        // A reply without info opens nothing.
        val info = response.info ?: return
        val page = pageData!!
        startActivity(
            ACExtraBaggage.newIntent(
                context, info.originDestinationOptionList,
                if (page.isAgency) ArrayList(page.passengersByPnrType) else info.airTravelerList,
                info.passengerBaggageList, info.extraBaggageCatalogMap, page.lastName, page.pnr, page.token,
                page.contactPassenger, page.isAgency, SourceType.MANAGE_FLIGHT,
                FlowInfoManager.createFlowInfoKeyForValues(FlowStarterModule.MANAGE_FLIGHT, AncillaryUtil.getBaggageAncillaryType()),
                false, page.passengerTypes, info.extraBaggageMerchPackagesOffer, page.defaultCurrencyCode,
                info.baggageParameters, page.tripType, page.ancillaryPriceBreakDownPopUpText
            )
        )
    }

    @Subscribe
    fun onResponse(response: GetBaggageStatusResponse) {
        // Status entries are grouped by flight number. This handler reads resultInfo without a
        // null check.
        val baggageStatusInfoByFlightNumber: HashMap<String, List<BaggageStatusModel>> =
            response.resultInfo.baggageStatusMapByFlightNumber
        setTrackBaggageStatusViewPagerItems(baggageStatusInfoByFlightNumber)
    }

    private fun setTrackBaggageStatusViewPagerItems(baggageStatusInfoByFlightNumber: HashMap<String, List<BaggageStatusModel>>) {
        // The list starts empty, and trackBaggageStatusViewPagerItems fills it in place from the
        // flight-number map.
        val baggageStatusViewPagerVMList = ArrayList<BaggageStatusViewPagerVM>()

        viewModel.trackBaggageStatusViewPagerItems(
            baggageStatusInfoByFlightNumber,
            baggageStatusViewPagerVMList
        )

        val baggageTrackingLinkListener = object : BSTrackBaggage.BaggageTrackingLinkListener {
            // A tracking link opens inside the app as a web page with the tracking title, not in
            // an external browser.
            override fun onLinkClicked(url: String) {
                showFragment(
                    FRWebPage.newInstance(
                        Strings.getString(
                            R.string.BaggageTrackingWebPageTitle
                        ), url, true
                    )
                )
            }
        }
        val dialog = BSTrackBaggage(
            requireContext(),
            baggageStatusViewPagerVMList,
            -1,
            baggageTrackingLinkListener
        )
        // The sheet opens fully expanded and cannot be dragged, so a drag gesture cannot shrink it
        // or close it.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false
        dialog.show()
    }

    override fun getLayoutId(): Int {
        // Gives the base fragment its layout. The generated FrReissueBaggageOptionBinding matches
        // fr_reissue_baggage_option.
        return R.layout.fr_reissue_baggage_option
    }
}
