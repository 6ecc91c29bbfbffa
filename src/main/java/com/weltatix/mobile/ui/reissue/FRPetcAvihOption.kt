/*
 * Loads the booking's PETC/AVIH data the first time this fragment is shown. It then lists each
 * passenger's existing entries and shows or hides a buy card. Otto delivers the response to
 * onResponse, which copies its lists onto the shared page data and rebuilds the list and the buy
 * card. When the request came from the buy card, onResponse also opens ACPetcAvih. The petcBuyFlow
 * flag tells onResponse which kind of request it answers, so the same GET request serves both a
 * plain load and the buy step.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PassengerSsrPetcAvihInfoAdapter
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrReissuePetcAvihOptionBinding
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger
import com.weltatix.mobile.network.responses.GetPetcAvihResponse
import com.weltatix.mobile.network.responses.model.THYPetcAvihDetailInfo
import com.weltatix.mobile.ui.common.FRBaseFlightDetailFragmentNew
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.petc.ACPetcAvih
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.extensions.setVisibility
import com.weltatix.mobile.util.flowinfo.FlowInfoManager
import java.util.ArrayList
import java.util.HashSet

class FRPetcAvihOption : FRBaseFlightDetailFragmentNew<FrReissuePetcAvihOptionBinding>() {
    /**
     * Set in onViewCreated from getPageData(). Each successful response writes its lists back
     * here, so later reads see the refreshed values.
     */
    private var pageData: BasePage? = null
    /**
     * Guards the first load so it is sent only once, however often the fragment's menu visibility
     * turns on.
     */
    private var isDataLoaded = false
    /**
     * True while the pending request was started from the buy card. onResponse clears it before
     * navigating.
     */
    private var petcBuyFlow = false
    /**
     * Nullable. The empty-list branch compares it with == true, so null hides the buy card just as
     * false does.
     */
    private var petcAvihAvailable: Boolean? = false

    override fun getLayoutId(): Int {
        return R.layout.fr_reissue_petc_avih_option
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageData = getPageData() as BasePage
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The first request waits until the fragment becomes visible, rather than firing when the
        // view is created.
        if (menuVisible && !isDataLoaded) {
            isDataLoaded = true
            createPetcAvihRequest(false)
        }
    }

    private fun createPetcAvihRequest(buyPetcAvihRequest: Boolean) {
        // Set before enqueueing so the matching onResponse knows whether to open the buy screen.
        petcBuyFlow = buyPetcAvihRequest
        enqueue(PetcAvihUtil.createGetPetcAvihRequest(pageData?.pnr, pageData?.lastName, FlowStarterModule.MANAGE_FLIGHT, pageData?.passengerETicketInfoList))
    }


    private fun createPassengerViewModels(resultInfo: THYPetcAvihDetailInfo?) {
        // With a non-empty passengerPetcAvihList, rows are built per passenger. Otherwise the "did
        // not buy" text shows and the buy card depends only on petcAvihAvailable.
        if (resultInfo != null && !resultInfo.passengerPetcAvihList.isNullOrEmpty()) {

            // getOrNull returns null for an out-of-range selectedFlightPos instead of throwing.
            val originDestinationOption = pageData?.let { it.optionListForPetcAvih?.getOrNull(it.selectedFlightPos) }

            val passengerList = pageData?.passengersByPnrType?.let { ArrayList(it) }

            val petcAvihPassengers = PetcAvihUtil.getPetcAvihViewModelForAccessibility(originDestinationOption, passengerList, resultInfo.passengerPetcAvihList)
            if (petcAvihPassengers != null) {
                // The text is hidden as soon as any row exists: size 2 gives GONE, size 0 gives
                // VISIBLE.
                binding.petcAvihOptionTvDidNotBuy.visibility = if (petcAvihPassengers.size > 0) View.GONE else View.VISIBLE
                val layoutManager = context?.let { RecyclerViewUtil.getLayoutManager(it) }
                binding.petcAvihOptionRvItems.layoutManager = layoutManager
                binding.petcAvihOptionRvItems.setHasFixedSize(true)
                binding.petcAvihOptionRvItems.isNestedScrollingEnabled = true
                binding.petcAvihOptionRvItems.adapter = PassengerSsrPetcAvihInfoAdapter(petcAvihPassengers, null)
            }
            val visibility = PetcAvihUtil.getBuyPetcAvihButtonVisibility(petcAvihPassengers, pageData?.passengersByPnrType, petcAvihAvailable)
            binding.petcAvihOptionCvBuyPetcAvih.frPetcAvihOptionCvPetcAvih.visibility = visibility

        } else {
            binding.petcAvihOptionTvDidNotBuy.visibility = View.VISIBLE
            binding.petcAvihOptionCvBuyPetcAvih.frPetcAvihOptionCvPetcAvih.setVisibility(petcAvihAvailable == true)
        }

        // Both branches end up with this listener. A click re-sends the GET request in buy mode
        // instead of navigating at once, so ACPetcAvih receives freshly returned catalog and
        // option lists.
        binding.petcAvihOptionCvBuyPetcAvih.frPetcAvihOptionCvPetcAvih.setOnClickListener {
            createPetcAvihRequest(true)
        }
    }

    private fun goToPetcAvih(resultInfo: ArrayList<THYTravelerPassenger>?, param: String?) {
        pageData?.let {
            // Agency pages use passengersByPnrType; otherwise the page's travelers, falling back to the response's
            val travelerPassengers: ArrayList<THYTravelerPassenger>? =
                if (it.isAgency) ArrayList(it.passengersByPnrType)
                else if (it.travelerPassengers?.isNotEmpty() == true) it.travelerPassengers
                else resultInfo

            // The flow info key pairs MANAGE_FLIGHT with a set holding only PETC_AVIH.
            val hashSet = HashSet<AncillaryType>()
            hashSet.add(AncillaryType.PETC_AVIH)
            val key = FlowInfoManager.createFlowInfoKeyForValues(FlowStarterModule.MANAGE_FLIGHT, hashSet)
            startActivity(
                ACPetcAvih.newIntent(
                    context,
                    it.optionListForPetcAvih,
                    travelerPassengers,
                    it.lastName,
                    it.pnr,
                    it.token,
                    it.contactPassenger,
                    it.isAgency,
                    SourceType.MANAGE_FLIGHT,
                    key,
                    it.petcAvihCatalogList,
                    null,
                    it.passengerPetcAvihList,
                    it.allInformation,
                    it.seatRequestList,
                    it.defaultCurrencyCode,
                    true,
                    param,
                    it.tripType,
                    it.ancillaryPriceBreakDownPopUpText,
                    it.isAward
                )
            )
        }
    }

    @Subscribe
    fun onResponse(response: GetPetcAvihResponse?) {
        val resultInfo = response?.resultInfo
        if (resultInfo != null) {
            // The page data is updated before createPassengerViewModels and goToPetcAvih run,
            // because both read these fields.
            pageData?.passengerTypes = resultInfo.passengerTypeQuantityList
            pageData?.passengerPetcAvihList = resultInfo.passengerPetcAvihList
            pageData?.petcAvihCatalogList = resultInfo.passengerPetcAvihCatalogList
            pageData?.optionListForPetcAvih = resultInfo.originDestinationOptionList
            petcAvihAvailable = resultInfo.petcAvihAvailable
            createPassengerViewModels(resultInfo)
            if (petcBuyFlow) {
                // Cleared before navigating so a later plain refresh does not open the buy screen
                // again.
                petcBuyFlow = false
                goToPetcAvih(resultInfo.airTravelerList, resultInfo.petcAvihOptionInfo)
            }
        } else {
            DialogUtils.showToast(context, getStrings(R.string.error_something_wrong))
        }
    }

    companion object {
        fun newInstance(): FRPetcAvihOption {
            return FRPetcAvihOption()
        }
    }
}
