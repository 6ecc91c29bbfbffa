/*
 * Shows the cash-and-miles payment option. When the view is created, it clears the earlier
 * cash-and-miles state in its view model and sends a token check; only the reply to that check
 * requests the offers. Each offers reply becomes a list of CMOffersModel entries sorted by
 * mileTotal and shown in a list. Tapping an entry marks it selected, shows its cash amount, sets
 * the total to cash plus miles and enables the action button. Replies and events arrive through
 * Otto @Subscribe methods, several of which only forward to FRPaymentBase; errors pop the back
 * stack, and Continue or back leads to FRPickPaymentMethod.
 */
package com.weltatix.mobile.ui.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.CashAndMilesOffersAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrBookingCashandmilesBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.requests.CheckTokenRequest
import com.weltatix.mobile.network.responses.CheckTokenResponse
import com.weltatix.mobile.network.responses.CreateReservationResponse
import com.weltatix.mobile.network.responses.GetCMOffersResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.booking.viewmodel.CMOffersModel
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.event.CMOfferClickEvent
import com.weltatix.mobile.ui.payment.viewmodel.FRCashAndMilesViewModel
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.milesandsmiles.MilesAndSmilesUtil
import java.util.HashSet
import java.util.Locale

class FRCashAndMiles : FRPaymentBase() {

    /**
     * Set in onBindFragment and nulled in onDestroyView; binding throws a NullPointerException if
     * it is read while this is null.
     */
    private var _binding: FrBookingCashandmilesBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModelCM: FRCashAndMilesViewModel
    /**
     * Null until the first offers reply and rebuilt on each later one, which is why
     * onMenuItemClick calls it through ?.
     */
    private var cashAndMilesOffersAdapter: CashAndMilesOffersAdapter? = null
    override fun onBindFragment(binding: ViewDataBinding) {
        _binding = binding as FrBookingCashandmilesBinding
        this.binding.lifecycleOwner = this
    }

    override fun getPaymentType(): PaymentType {
        return PaymentType.CASH_AND_MILES
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so it is created once in onCreate and must exist before
        // onViewCreated reads it.
        viewModelCM = ViewModelProvider(this)[FRCashAndMilesViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned first because the offers handler reads currencyCode and grandTotal from
        // viewModelCM.pageData.
        viewModelCM.pageData = pageData as BasePage
        viewModelCM.clearCashAndMilesInfos()
        setViews()
        // Only the token check goes out here; the offers request follows from its reply handler.
        sendCheckTokenRequest()
    }

    private fun setViews() {
        // The amount row and the action button stay hidden or disabled until an offer is tapped in
        // onMenuItemClick.
        binding.frCashAndMilesRlAmount.visibility = View.GONE
        binding.frCashAndMilesRvOffers.isNestedScrollingEnabled = false
        btnAction.isEnabled = false
        binding.frPaymentBtnFreePromo.setOnClickListener { onClickedFreePromo() }
        binding.frCashAndMilesLlBottom.layoutGenericBottomBtnContinue.setOnClickListener { onClickedContinue() }

    }

    private fun sendCMOffersRequest() {
        // The reply is handled by onResponse(GetCMOffersResponse).
        val cashAndMilesOffersRequest = viewModelCM.getCMOffersRequest(getPaymentTransactionType())
        enqueue(cashAndMilesOffersRequest)
    }

    private fun sendCheckTokenRequest() {
        val checkTokenRequest = CheckTokenRequest()
        checkTokenRequest.flowType = "BOOKING_CM"
        enqueue(checkTokenRequest)
    }

    @Subscribe
    fun onResponse(getCMOffersResponse: GetCMOffersResponse) {
        // With no offer info, handling stops and the current list and texts stay as they were.
        val info = getCMOffersResponse.getcMOffers() ?: return
        viewModelCM.currentMasterOfferId = info.masterOfferID
        // The grand total is formatted, and the character third from the end is checked; in
        // "1,234.56" it is '.', which chooses the comma-separated miles format. The string needs
        // at least three characters for this index.
        val amount = PriceUtil.getSpannableAmount(THYFare(viewModelCM.pageData.currencyCode, null, viewModelCM.pageData.grandTotal.amount))
        val currenctPrice = amount[amount.length - 3].toString()
        // JPY always takes the comma-separated form, whatever character the check finds.
        if (pageData.currencyCode != "jpy".uppercase(Locale.getDefault())) {
            if (currenctPrice == ".")
                binding.frCashAndMilesTvMiles.text = Utils.getDotedString(info.totalMiles.toString(), ",")
            else
                binding.frCashAndMilesTvMiles.text = Utils.getDotedString(info.totalMiles.toString())
        } else {
            binding.frCashAndMilesTvMiles.text = Utils.getDotedString(info.totalMiles.toString(), ",")
        }

        // The member number is followed by a localized label.
        binding.frCashAndMilesTvMemberNo.text = "${info.ffid} ${Strings.getString(R.string.CashAndMilesNumber)}"
        binding.frCashAndMilesImMSCard.setImageDrawable(MilesAndSmilesUtil.getCardByMemberType(activity, info.cardType.code))

        // Cleared so that a repeated reply, such as the one after a login, does not add its offers
        // to an older list.
        viewModelCM.cmOffersViewModels.clear()
        val offerServiceInfos = info.offerServiceInfo

        for (offerServiceInfo in offerServiceInfos) {
            val cmOffersModel = CMOffersModel()
            cmOffersModel.mileTotal = offerServiceInfo.mileTotal
            cmOffersModel.cashTotal = offerServiceInfo.cashTotal
            cmOffersModel.isOfferSelectable = offerServiceInfo.isOfferSelectable
            cmOffersModel.currency = info.paymentCurrencyCode
            cmOffersModel.cmOfferList = offerServiceInfo.cmOfferList
            cmOffersModel.priceInfo = offerServiceInfo.priceInfo
            viewModelCM.cmOffersViewModels.add(cmOffersModel)
            // The sort runs after each add, so the finished list is in ascending mileTotal order;
            // offers of 3000, 1000 and 2000 end as 1000, 2000, 3000.
            viewModelCM.cmOffersViewModels.sortWith { o1: CMOffersModel, o2: CMOffersModel ->
                o1.mileTotal.compareTo(
                    o2.mileTotal
                )
            }
        }

        // Runs after the list is complete and sorted, and before the adapter reads it.
        viewModelCM.setSelectedOffer()

        setCMAdapter()


    }

    @Subscribe
    fun onResponse(checkTokenResponse: CheckTokenResponse?) {
        // A null reply is ignored, so no offers are requested.
        if (checkTokenResponse == null)
            return
        sendCMOffersRequest()
    }

    private fun setCMAdapter() {
        // The adapter wraps the view model's own list, so later setSelected changes appear after
        // notifyDataSetChanged.
        cashAndMilesOffersAdapter = CashAndMilesOffersAdapter(viewModelCM.cmOffersViewModels)
        RecyclerAdapterUtil.setAdapter(binding.frCashAndMilesRvOffers,
            cashAndMilesOffersAdapter, null, null, true, false)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    @Subscribe
    @SuppressLint("NotifyDataSetChanged")
    fun onMenuItemClick(clickEvent: CMOfferClickEvent) {
        btnAction.isEnabled = true
        // The tapped model drives every amount below; a null model or null cashTotal shows as zero
        // through getOrZero.
        viewModelCM.cmOffersModel = clickEvent.getCmOffersViewModel()
        viewModelCM.setMenuItemClick("pts".uppercase(Locale.ROOT))
        binding.apply {
            frCashAndMilesRlAmount.visibility = View.VISIBLE
            frCashAndMilesTvAmount.text = PriceUtil.getSpannableAmount(THYFare(this@FRCashAndMiles.viewModelCM.cmOffersModel?.currency, null, this@FRCashAndMiles.viewModelCM.cmOffersModel?.cashTotal.getOrZero()))
            // The total combines the cash fare with a mile fare whose currency is PTS and whose
            // mileTotal is converted to Double.
            this@FRCashAndMiles.tvTotal.text = PriceUtil.getSpannableAmountWithMile(THYFare(this@FRCashAndMiles.viewModelCM.cmOffersModel?.currency, null, this@FRCashAndMiles.viewModelCM.cmOffersModel?.cashTotal.getOrZero()), THYFare(
                "pts".uppercase(Locale.ROOT), Strings.getString(R.string.Miles), this@FRCashAndMiles.viewModelCM.cmOffersModel?.mileTotal?.toDouble().getOrZero()))
        }

        // Only the clicked index is marked selected and all others are cleared; clicking index 1
        // of three gives false, true, false. The index matches the sorted list that the adapter
        // shows.
        viewModelCM.cmOffersViewModels.forEachIndexed { index, cmOffersViewModel ->
            cmOffersViewModel.setSelected(index == clickEvent.getIndex())
        }
        cashAndMilesOffersAdapter?.notifyDataSetChanged()

        // Price details are refreshed after the selection and the totals are set.
        updatePriceDetails(pageData)

    }

    @Subscribe
    override fun onError(errorModel: ErrorModel) {
        super.onError(errorModel)
        // popBackStack after the state is saved would throw IllegalStateException, so in that case
        // the error is shown and nothing is popped.
        if (!requireActivity().supportFragmentManager.isStateSaved)
            requireActivity().supportFragmentManager.popBackStack()
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent?) {
        // Offers are requested again only if login info is present after the login event.
        if (THYApp.getInstance().loginInfo != null)
            sendCMOffersRequest()
    }

    @Subscribe
    override fun onEventReceived(event: PromoCodeModel) {
        super.onEventReceived(event)
    }

    @Subscribe
    override fun onEventReceived(event: PaymentThreeDEvent) {
        super.onEventReceived(event)
    }

    @Subscribe
    override fun onResponse(getPromoCodeResponse: GetPromoCodeResponse) {
        super.onResponse(getPromoCodeResponse)
    }

    @Subscribe
    override fun onResponse(promocodeAvailabilityResponse: PromocodeAvailabilityResponse) {
        super.onResponse(promocodeAvailabilityResponse)
    }

    @Subscribe
    override fun onResponse(getFaresResponse: GetFaresResponse) {
        super.onResponse(getFaresResponse)
    }

    @Subscribe
    fun onResponse(createReservationResponse: CreateReservationResponse) {
        // A reservation reply leads straight to showManageBooking with its info.
        showManageBooking(createReservationResponse.info)
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val properties = super.getToolbarProperties()
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        // White toolbar with the cash-and-miles title on top of the base properties.
        properties.title = getStrings(R.string.cashandmiles)
        return properties
    }

    override fun getGAScreenName(): String? {
        return getGTMEventByModule(gaMainScreenKey)
    }

    private fun onClickedContinue() {
        // Continue opens FRPickPaymentMethod with this fragment's transaction type, flow module
        // and ancillaries, plus two fixed flags.
        showFragment(FRPickPaymentMethod.newInstance(getPaymentTransactionType(), getFlowStarterModule(), selectedAncillaries, true, false))
    }

    private fun onClickedFreePromo() {
        sendFreePromoCodeRequest(pageData.freePromoCode)
    }

    @Subscribe
    override fun onPrePaymentResponse(prePaymentResponse: PrePaymentResponse) {
        super.onPrePaymentResponse(prePaymentResponse)
    }

    @Subscribe
    override fun onPurchaseBasketResponse(purchaseBasketResponse: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(purchaseBasketResponse)
    }

    override fun onBackPressed() {
        // Going back clears the cash-and-miles state and returns to the page named after
        // FRPickPaymentMethod's simple class name.
        viewModelCM.clearCashAndMilesInfos()
        goToPage(FRPickPaymentMethod::class.java.simpleName)
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    override fun getGAMainScreenKey(): String? {
        // Used by getGAScreenName through gaMainScreenKey.
        return "-PaymentMethod_CashAndMiles"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_cashandmiles
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(paymentTransactionType: PaymentTransactionType?, flowStarterModule: FlowStarterModule, selectedAncillaries: HashSet<AncillaryType>?): FRCashAndMiles {
            val paymentCashAndMiles = FRCashAndMiles()
            // The transaction type, flow module and ancillaries are stored through
            // FRBaseBottomPrice.setBaseArguments before the fragment is returned.
            FRBaseBottomPrice.setBaseArguments(paymentCashAndMiles, paymentTransactionType, flowStarterModule, selectedAncillaries)
            return paymentCashAndMiles
        }
    }
}
