package com.weltatix.mobile.ui.payment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PickPaymentMethodAdapter
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.BaseTimeoutActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingPickPaymentMethodBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.GetAncillaryAskResponse
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.AncillaryPayWithMilePrePaymentRequest
import com.weltatix.mobile.network.requests.ChangeOfferCurrencyRequest
import com.weltatix.mobile.network.requests.ChangeReservationOptionCurrencyRequest
import com.weltatix.mobile.network.requests.CheckCanPurchaseRequest
import com.weltatix.mobile.network.requests.GetCurrencyListRequest
import com.weltatix.mobile.network.requests.GetCurrencyRateRequest
import com.weltatix.mobile.network.requests.GetPaymentPreferencesRequest
import com.weltatix.mobile.network.requests.GetPaymentTypeRequest
import com.weltatix.mobile.network.requests.GetResumeTokenRequest
import com.weltatix.mobile.network.requests.model.BundleOfferItem
import com.weltatix.mobile.network.requests.model.emd.BaggageEmdFareItemInfo
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface
import com.weltatix.mobile.network.requests.model.payment.BasePaymentInfo
import com.weltatix.mobile.network.requests.model.payment.MilePaymentInfo
import com.weltatix.mobile.network.responses.AncillaryPayWithMilePurchaseBasketResponse
import com.weltatix.mobile.network.responses.ChangeOfferCurrencyResponse
import com.weltatix.mobile.network.responses.ChangeReservationOptionsCurrencyResponse
import com.weltatix.mobile.network.responses.CheckCanPurchaseResponse
import com.weltatix.mobile.network.responses.DeletePetcAvihSsrBackFromPaymentResponse
import com.weltatix.mobile.network.responses.FreeTicketPrePaymentResponse
import com.weltatix.mobile.network.responses.GetCurrencyListResponse
import com.weltatix.mobile.network.responses.GetCurrencyRateListResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetMilesLoginResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.GetPaymentTypeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PurchaseReservationResponse
import com.weltatix.mobile.network.responses.model.BaseFare
import com.weltatix.mobile.network.responses.model.BundleOffer
import com.weltatix.mobile.network.responses.model.CurrencyConversionRate
import com.weltatix.mobile.network.responses.model.DropSeatResponse
import com.weltatix.mobile.network.responses.model.GetReservationOptionsMerchOfferResponse
import com.weltatix.mobile.network.responses.model.OfferItem
import com.weltatix.mobile.network.responses.model.PassengerService
import com.weltatix.mobile.network.responses.model.THYCurrency
import com.weltatix.mobile.network.responses.model.THYEmdPurchaseResultInfo
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYOffer
import com.weltatix.mobile.network.responses.model.THYOffersInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationFlight
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.network.responses.model.THYReservationDetailInfo
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem
import com.weltatix.mobile.network.responses.model.THYReservationOptionsInfo
import com.weltatix.mobile.network.responses.model.THYSeatPurchaseTransaction
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo
import com.weltatix.mobile.ui.baggage.ACExtraBaggage
import com.weltatix.mobile.ui.baggage.PageDataExtraBaggage
import com.weltatix.mobile.ui.booking.PageDataBooking
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus
import com.weltatix.mobile.ui.checkin.PageDataCheckIn
import com.weltatix.mobile.ui.checkin.domestic.FRCheckInSummary
import com.weltatix.mobile.ui.cip.ACCip
import com.weltatix.mobile.ui.cip.PageDataCip
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRManageBooking
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.ui.miles.model.enums.TransactionType
import com.weltatix.mobile.ui.paidmeal.ACPaidMeal
import com.weltatix.mobile.ui.paidmeal.FRPaidMealThankYou
import com.weltatix.mobile.ui.paidmeal.PageDataPaidMeal
import com.weltatix.mobile.ui.payment.klarna.FRKlarna
import com.weltatix.mobile.ui.payment.paypal.FRPayPal
import com.weltatix.mobile.ui.payment.viewmodel.PickPaymentMethodVM
import com.weltatix.mobile.ui.petc.ACPetcAvih
import com.weltatix.mobile.ui.petc.PageDataPetcAvih
import com.weltatix.mobile.ui.petc.PetcAvihUtil
import com.weltatix.mobile.ui.petc.model.DropSeatType
import com.weltatix.mobile.ui.petc.model.PetcAvihDeleteType
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.ui.reservation.FRReservationOptionThankYou
import com.weltatix.mobile.ui.reservation.FRReservationOptions
import com.weltatix.mobile.ui.seat.ACSeat
import com.weltatix.mobile.ui.seat.PageDataSeat
import com.weltatix.mobile.ui.speq.ACSportEquipment
import com.weltatix.mobile.ui.speq.PageDataSpeq
import com.weltatix.mobile.ui.wallet.FRWalletPaymentMethod
import com.weltatix.mobile.util.BookingUtil
import com.weltatix.mobile.util.BupUtil
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.CutOverUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.IDialogHelper
import com.weltatix.mobile.util.PassengerUtil
import com.weltatix.mobile.util.PaymentTypeUtil
import com.weltatix.mobile.util.PaymentUtil
import com.weltatix.mobile.util.PnrInfo
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.ReissueUtil
import com.weltatix.mobile.util.ReservationUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.StringsUtil
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory
import com.weltatix.mobile.util.ancillary.AncillaryUtil
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil
import com.weltatix.mobile.util.busevent.CurrencySelectionEvent
import com.weltatix.mobile.util.checkin.CheckInUtil
import com.weltatix.mobile.util.cip.CipUtil
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.enums.Currency
import com.weltatix.mobile.util.enums.SaleItemType
import com.weltatix.mobile.util.enums.SourceType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.getDrawableRes
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fbcapi.CApiUtil
import com.weltatix.mobile.util.flight.FlightUtil
import com.weltatix.mobile.util.flight.SavedReservationPreferencesUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.paidmeal.PaidMealUtil
import com.weltatix.mobile.util.payment.PaymentRequestInfo
import com.weltatix.mobile.util.price.ParsedFare
import com.weltatix.mobile.util.seat.SeatUtil
import com.weltatix.mobile.util.speq.SpeqUtil
import java.util.ArrayList
import java.util.HashSet

/**
 * Payment-method picker screen built on FRBaseBottomPrice, whose bottom price bar this class fills
 * through updateTotalPrice, setPrice and updatePriceDetails. Flow state such as pageData,
 * moduleType, flowStarterModule and the isXxxFlow flags is read from that base chain rather than
 * declared here, and is copied into the view model in onCreate.
 */
class FRPickPaymentMethod : FRBaseBottomPrice() {
    /**
     * Assigned in onBindFragment; reading it before that binding callback throws
     * UninitializedPropertyAccessException, so every view access in this class assumes the view
     * has been bound.
     */
    private lateinit var binding: FrBookingPickPaymentMethodBinding
    /**
     * Fragment-scoped view model from the viewModels delegate, so it outlives configuration
     * changes; cached payment types, the banner, the last ancillary ask response and the payment
     * tracking id live here between responses.
     */
    private val viewModel by viewModels<PickPaymentMethodVM>()

    /**
     * Pre-payment request built in step 1 of sendPaymentRequestForPurchaseBasket and kept so step
     * 2 can build the purchase-basket request from it; it stays null until step 1 has run.
     */
    private var ancillaryPayWithMilePrePaymentRequest: AncillaryPayWithMilePrePaymentRequest? = null

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast fails with ClassCastException if the layout from getLayoutId is bound to
        // another binding class. Setting lifecycleOwner lets LiveData expressions in the layout
        // update while this fragment is active.
        this.binding = binding as FrBookingPickPaymentMethodBinding
        this.binding.lifecycleOwner = this
    }

    override fun getToolbarProperties(): ToolbarProperties = super.getToolbarProperties().apply {
        setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        setTitle(getStrings(R.string.PickPaymentMethod))
        setUseToolbarElevation(true)
    }

    /**
     * Reads a view-model flag that onBackPressed clears and that the ancillary-removal dialog sets
     * back to true when the user cancels.
     */
    override fun isBackEnable(): Boolean = viewModel.isBackEnable

    /**
     * The right-hand side panel shows only for booking flows where no reservation option is
     * selected. A null pageData gives false, because null compared with false is not equal.
     */
    override fun isRhsShow(): Boolean = viewModel.pageData?.isReservationSelected == false && flowStarterModule == FlowStarterModule.BOOKING

    override fun clearAdditionalServices() {
        unselectOtherAncillaries()
    }

    override fun onBackPressed() {
        // Clears the ancillary offer total first, so the previous screen never sees a total priced
        // by the ancillary ask made on this screen.
        viewModel.pageData?.ancillaryOfferFare?.clear()

        // With paid ancillaries selected, back is turned into a confirmation dialog, and the
        // actual navigation happens only if the user agrees in clearAncillaryWarning.
        if (viewModel.pageData?.hasPaymentAncillaryForRemovePopup() == true) {
            viewModel.isBackEnable = false
            clearAncillaryWarning()
        } else {
            // Restarts the session timeout before leaving, since this screen is left without the
            // ancillary clean-up chain.
            startTimeOut()
            viewModel.isBackEnable = false
            baseActivity.onBackPressed()
        }
    }

    override fun getGAScreenName(): String? {
        return getGAScreenNameByModule(pageData, getGAMainScreenKey())
    }

    /**
     * Copies the fragment's flow state and arguments into the view model, and only then calls
     * setFlowMethod, so anything it reads from these fields is already assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.run {
            isCheckInFlow = this@FRPickPaymentMethod.isCheckInFlow
            pageData = this@FRPickPaymentMethod.pageData
            paymentTransactionType = this@FRPickPaymentMethod.paymentTransactionType
            bundle = arguments
            setFlowMethod()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refreshes the resume token only in booking flows that are not yet ticketed and only when
        // the hosting timeout activity asks for it; pageData must be set here, as the !! throws on
        // null. The request is sent asynchronously.
        if (baseActivity is BaseTimeoutActivity && context != null && moduleType == ModuleType.BOOKING && !viewModel.pageData?.isTicketed!!) {
            if ((baseActivity as BaseTimeoutActivity).needCallResumeToken()) {
                enqueue(GetResumeTokenRequest().apply {
                    setAsync(true)
                    setPnr(viewModel.pageData?.pnr)
                    setToken(viewModel.pageData?.token)
                    setjSessionId(viewModel.pageData?.jsessionId)
                })
            }
        }

        // Outside a gift-card payment the gift-card flag on pageData is reset, so an earlier
        // gift-card attempt does not change later requests.
        if (!viewModel.isGC) {
            viewModel.pageData?.setGC(false)
        }

        setFares()

        // Clears any payment-service-provider type chosen on a later screen, since the user is
        // picking a method again.
        viewModel.pageData?.setPspTypeInfo(null)

        // Decides whether payment types must be fetched or the cached list can be shown. With
        // nothing cached and no flow currency in a reissue, menu or check-in flow, the first known
        // currency is used: for example grandTotal null and a transaction price in "EUR" sends the
        // request in "EUR"; if every source is null, no request is sent.
        if (viewModel.paymentTypes == null) {
            if (currencyByFlow == null && (isReissueFlow || isMenuFlow || isCheckInFlow)) {
                // Use the first currency code available from the known price sources
                when {
                    viewModel.pageData?.grandTotal != null -> pageData?.grandTotal?.currencyCode
                    totalPriceByPaymentTransactionType != null -> totalPriceByPaymentTransactionType.currencyCode
                    viewModel.pageData?.requestTYSCurrencyForMile != null -> viewModel.pageData?.requestTYSCurrencyForMile
                    pageData.defaultCurrencyCode != null -> pageData.defaultCurrencyCode
                    else -> pageData?.currencyCode
                }?.let(::sendPaymentTypeRequest)
            } else {
                sendPaymentTypeRequest(currencyByFlow)
            }
        } else if (currencyByFlow != null) {
            if (viewModel.pageData?.isCurrencyCodeChanged == true) {
                sendPaymentTypeRequest(currencyByFlow)
                viewModel.pageData?.setCurrencyCodeChanged(false)
            } else {
                setAdapter()
            }
        } else {
            setAdapter()
        }

        // When a promo code was applied elsewhere, fares are fetched again with the flow currency
        // passed as the second argument of sendFaresRequest, and the flag is cleared so this
        // happens once per activation.
        if (viewModel.paymentTypes != null) {
            if (currencyByFlow != null && viewModel.pageData?.isPromoCodeActive == true) {
                sendFaresRequest(null, currencyByFlow)
                viewModel.pageData?.setPromoCodeActive(false)
            }
        }

        setBanner()

        // The info panel text depends on the remaining-payment kind: cash-and-miles wins over gift
        // card if both flags are set, and with neither the panel is hidden.
        if (viewModel.isCM) {
            binding.frPickPaymentMethodTvDesc.text = Strings.getString(R.string.CashAndMilesDesc5)
            binding.frPickPaymentMethodRlCMInfo.visibility = View.VISIBLE
        } else if (viewModel.isGC) {
            binding.frPickPaymentMethodTvDesc.text = Strings.getString(R.string.GiftCardDesc4)
            binding.frPickPaymentMethodRlCMInfo.visibility = View.VISIBLE
        } else {
            binding.frPickPaymentMethodRlCMInfo.visibility = View.GONE
        }

        binding.frPickPaymentMethodSwitchMile.run {
            // CompoundButton calls this listener only when the checked state actually changes, so
            // the isChecked = false assignments in onError and onEvent trigger it only if the
            // switch was on. Checking asks for ancillary prices in "MILE"; unchecking asks again
            // in the flow currency, and nothing is sent when that currency is null.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    sendAncillaryRequest("MILE")
                    // The reservation mile flag follows the switch only when a reservation option
                    // is selected; updatePricesWithNewCurrencyValues and step 2 of the basket
                    // payment read it later.
                    if (viewModel.pageData?.isReservationSelected.getOrFalse()) {
                        viewModel.pageData?.setReservationPaymentMile(true)
                    }
                } else {
                    if (viewModel.pageData?.isReservationSelected.getOrFalse()) {
                        viewModel.pageData?.setReservationPaymentMile(false)
                    }
                    currencyByFlow?.let { sendAncillaryRequest(it) }
                }
            }
        }

        // Clears any tax message left by a previous screen before prices are redrawn here.
        viewModel.pageData?.setTaxMessage(null)

        setListeners()

        sendGa4RhsPaymentMethodViewEvent()
    }

    @Subscribe
    fun onResponse(response: CheckCanPurchaseResponse?) {
        // Reached after sendCheckCanPurchase succeeds; it reuses the ancillary ask response stored
        // by the GetAncillaryAskResponse handler, which must already be set because of the !!.
        response?.let {
            updatePricesWithNewCurrencyValues(viewModel.getAncillaryAskResponse!!)
            // For a reservation-option payment the selected option's total is replaced by the
            // total fare of the first RESERVATION item in the first bundle offer, or set to null
            // if none exists.
            if (isReservationOptionPayment) {
                viewModel.pageData?.selectedReservationOption?.setTotalFare(viewModel.getAncillaryAskResponse?.resultInfo?.bundleOfferList?.firstOrNull()
                        ?.offerItemList?.firstOrNull { it.catalogType == CatalogType.RESERVATION.catalogType }
                        ?.totalFare)
            }
        }
    }

    private fun sendGa4RhsPaymentMethodViewEvent() {
        val pageData = viewModel.pageData

        // The event is sent only when a reservation option is selected, using the login info held
        // by the application object.
        if (pageData != null && pageData.isReservationSelected) {
            val loginInfo = THYApp.getInstance().loginInfo

            GA4Util.sendRhsPaymentMethodViewEvent(context, pageData, loginInfo, "payment")
        }
    }

    override fun onResume() {
        super.onResume()
        // Visibility is recomputed on each resume because login state and ancillary selections can
        // change while another screen is on top.
        setClPayWithMileVisibility()
    }

    private fun setListeners() {
        // The continue button opens currency selection. With the mile switch on, the user first
        // confirms paying the additional services in currency: Yes fetches the currency list,
        // while No or cancel goes to the ancillary-removal dialog.
        binding.frManageBookingClBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            if (binding.frPickPaymentMethodSwitchMile.isChecked) {
                DialogUtils.showMessageDialogWithResource(context,
                        getStrings(R.string.PayAdditionalServicesWithCurrencyTitle),
                        getStrings(R.string.PayAdditionalServicesWithCurrency),
                        getStrings(R.string.Yes),
                        getStrings(R.string.No),
                        object : IDialogHelper {
                            override fun onPositiveClick(dialog: Dialog?) {
                                getCurrencyList()
                            }

                            override fun onNegativeClick(dialog: Dialog?) {
                                clearAncillaryWarning()
                            }

                            override fun onDismiss(dialog: Dialog?, which: Int) {
                            }

                            override fun onCancelButton() {
                                clearAncillaryWarning()
                            }
                        })
            } else {
                getCurrencyList()
            }
        }

        binding.frPickPaymentMethodRlSignInMSLogo.setOnClickListener {
            // The sign-in banner opens login only for users who are not logged in and when the
            // cut-over check allows it; the login event category is set before the activity starts
            // so the login screen's events carry it.
            if (!isMsUserLoggedIn && CutOverUtil.showCutOverMessage(context)) {
                GA4Util.setLoginEventCategory(LoginEventCategory.PICK_PAYMENT)
                startActivity(ACLogin::class.java, Bundle().apply { putBoolean("from_booking", true) })
            }
        }
    }

    /**
     * Asks whether the given mile amount can be spent on EMDs; success arrives in the
     * CheckCanPurchaseResponse handler and failure in onError with CHECK_CAN_PURCHASE, which turns
     * the mile switch off.
     */
    private fun sendCheckCanPurchase(milAmount: Double) {
        enqueue(CheckCanPurchaseRequest().apply {
            setAmount(milAmount)
            setPurchaseEmd(true)
        })
    }

    /**
     * The bottom button gets the currency-exchange action only when isCurrencyExchangeVisible
     * allows a currency change.
     */
    override fun getButtonActionType(): ButtonActionType = if (isCurrencyExchangeVisible()) ButtonActionType.CURRENCY_EXCHANGE else ButtonActionType.NONE

    companion object {
        /**
         * Public tag for this selection; it holds the same string as the private tag below, which
         * showFragment calls use for the payment screens opened from here.
         */
        const val KEY_FRAGMENT_TAG_PICK_PAYMENT = "FRPickPaymentMethodSelection"

        private const val FRPickPaymentMethod_SEL_TAG_NAME = "FRPickPaymentMethodSelection"

        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>?,
            bundleIsCm: Boolean,
            bundleIsGc: Boolean
        ): FRPickPaymentMethod {
            // setBaseArguments must create the arguments bundle, because requireArguments throws
            // otherwise. The two flags are added to that bundle, which onCreate hands to the view
            // model as its bundle.
            val frPickPaymentMethod = FRPickPaymentMethod()
            setBaseArguments(
                frPickPaymentMethod,
                paymentTransactionType,
                starterModule,
                selectedAncillaries
            )
            frPickPaymentMethod.requireArguments().putBoolean("bundleIsCm", bundleIsCm)
            frPickPaymentMethod.requireArguments().putBoolean("bundleIsGc", bundleIsGc)
            return frPickPaymentMethod
        }

        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>?
        ): FRPickPaymentMethod {
            // Same as the overload above without the cash-and-miles and gift-card keys, so those
            // arguments are simply absent from the bundle.
            val frPickPaymentMethod = FRPickPaymentMethod()
            setBaseArguments(
                frPickPaymentMethod,
                paymentTransactionType,
                starterModule,
                selectedAncillaries
            )
            return frPickPaymentMethod
        }
    }

    private fun setClPayWithMileVisibility() {
        // The pay-with-mile block shows only when the stored preference allows additional-service
        // sales with miles and the user is logged in with no pet or AVIH selection, plus at least
        // one payable item: a priced reservation option, baggage outside the overweight purchase
        // flow, sports equipment, lounge, a package offer, a seat package offer with an offer set,
        // or a seat with a seat fare.
        if (Preferences.getBoolean(
                Preferences.Keys.IS_SELLABLE_ADDITIONAL_SERVICES_WITH_MILE,
                false
            )
        ) {
            if (isMsUserLoggedIn() && !hasSelectedPetcAvih() && (isReservationSelectedWithFare()
                        || (hasSelectedBaggage() && !ExtraBaggageUtil.isOverWeightPurchaseFlow(
                    this.pageData.getPassengerBaggageList(), false
                )) || hasSelectedSpeq() || hasSelectedCip()
                        || hasSelectedPackageOffer() || (hasSelectedSeatPackageOffer()
                        && viewModel.pageData?.selectedSeatPackageOffer != null)
                        || (hasSelectedSeat() && viewModel.pageData?.seatFare != null))
            ) {
                binding.frPickPaymentMethodClPayWithMile.visibility = View.VISIBLE

                // Header and description texts change only for a reservation option; for other
                // items the layout's own texts stay.
                if (viewModel.pageData?.isReservationSelected.getOrFalse()) {
                    binding.frPickPaymentMethodTvMileHeader.text = Strings.getString(
                        com.weltatix.mobile.R.string.PayReservationWithMile
                    )
                    binding.frPickPaymentMethodTvMileDescripton.text = Strings.getString(
                        com.weltatix.mobile.R.string.PayingReservationWithMileInfoMessage
                    )
                }
            } else {
                binding.frPickPaymentMethodClPayWithMile.visibility = View.GONE
            }
        } else {
            binding.frPickPaymentMethodClPayWithMile.visibility = View.GONE
        }
    }

    // True when a reservation is selected and its option has a positive fare
    private fun isReservationSelectedWithFare(): Boolean {
        return viewModel.pageData?.isReservationSelected.getOrFalse()
                && (viewModel.pageData?.selectedReservationOption?.fare != null
                && viewModel.pageData?.selectedReservationOption?.fare!!.amount > 0)
    }

    internal fun getCurrencyList() {
        // The request uses the starter currency; its response, handled below, opens
        // FRCurrencySelection.
        enqueue(GetCurrencyListRequest(viewModel.pageData?.starterCurrency))
    }

    private fun getNewCreditCardFragment(): BaseFragment? {
        // Returns null for logged-in users and fetches their saved payment preferences instead;
        // the GetPaymentPreferencesResponse handler then opens the card list or the new-card
        // screen, so proceedByPaymentType shows nothing directly in that case.
        return if (isMsUserLoggedIn()) {
            sendPaymentPreferencesRequest()
            null
        } else {
            FRNewCreditCard.newInstance(paymentTransactionType, flowStarterModule, selectedAncillaries)
        }
    }

    private fun hasSavedPaymentItemForSelectedType(response: GetPaymentPreferencesResponse): Boolean {
        return PaymentTypeUtil.hasPaymentItemByType(response, viewModel.selectedPaymentType)
    }

    /**
     * True in the check-in flow when the seat has to be paid for.
     */
    private fun isCheckInSeatSellFlow(): Boolean {
        return if (viewModel.pageData is PageDataCheckIn) {
            viewModel.pageData!!.let {
                (it as PageDataCheckIn).isSeatPaymentRequired
            }
        } else false
    }

    /**
     * Whether a currency change alert is needed for Shetab: the flow currency is IRR,
     * Shetab is offered and no payment type other than Shetab or reservation is offered.
     *
     * @param paymentTypes offered payment types
     */
    private fun isShetabCurrencyChangeAlertNeeded(paymentTypes: ArrayList<THYPaymentTypeItem>?): Boolean {
        var isShetabWarningNeeded = false
        var isFloatinPayPaymentInList = false
        // paymentTypes must be non-null here. Ids that PaymentType.parse cannot read are skipped.
        // Example: SHETAB and RESERVATION with flow currency IRR gives true; SHETAB with
        // CREDIT_CARD gives false because a third kind is present.
        for (paymentTypeItem in paymentTypes!!) {
            val paymentType = PaymentType.parse(paymentTypeItem.paymentTypeId)
            if (paymentType != null) {
                if (paymentType === PaymentType.SHETAB) {
                    isShetabWarningNeeded = true
                }
                if (paymentType !== PaymentType.SHETAB && paymentType !== PaymentType.RESERVATION) {
                    isFloatinPayPaymentInList = true
                }
            }
        }
        return Currency.IRR.name == getCurrencyByFlow()
                && isShetabWarningNeeded && !isFloatinPayPaymentInList
    }

    private fun paymentTypeSelected(paymentItem: THYPaymentTypeItem) {
        // Without pageData nothing is recorded and no navigation happens.
        if (this.pageData == null) {
            return
        }

        // The parsed type is stored on both the view model and pageData; later screens and the
        // payment-preferences handler read it from there.
        viewModel.selectedPaymentType = PaymentType.parse(paymentItem.paymentTypeId)
        viewModel.pageData?.paymentType = viewModel.selectedPaymentType
        viewModel.pageData?.isPromoCodeAvailable = paymentItem.isPromoCodeAvailable
        val additionalServicesTypes = selectedAncillaries

        sendGa4RhsPaymentMethodSelectEvent()
        // selectedAncillaries must be non-null, as the !! throws otherwise.
        proceedByPaymentType(additionalServicesTypes!!)

        GA4Util.sendAddPaymentInfoManageBookingEvent(
            context, pageData, totalPrice,
            additionalServicesTypes, "add_payment_info"
        )

        // The check-in add-payment event is sent only in the check-in flow with check-in page
        // data.
        sendCheckInAddPayment(paymentItem)
    }

    private fun sendCheckInAddPayment(paymentItem: THYPaymentTypeItem) {
        val pageData = viewModel.pageData
        if (pageData != null && viewModel.isCheckInFlow && pageData is PageDataCheckIn) {
            GA4Util.sendCheckInAddPaymentInfoEvent(context, pageData, paymentItem)
        }
    }

    private fun sendGa4RhsPaymentMethodSelectEvent() {
        viewModel.pageData?.run {
            // Sent only when a reservation option is selected and the tapped id parsed to a known
            // payment type.
            if (isReservationSelected && viewModel.selectedPaymentType != null) {
                GA4Util.sendRhsPaymentMethodSelectEvent(
                    context, this, THYApp.getInstance().getLoginInfo(),
                    "payment"
                )
            }
        }
    }

    private fun proceedByPaymentType(additionalServicesTypes: HashSet<AncillaryType>) {
        viewModel.pageData?.run {
            // The page data records which module started the flow before any payment screen is
            // created, so those screens can read it from pageData.
            flowStarterModule = this@FRPickPaymentMethod.flowStarterModule
        }

        if (viewModel.selectedPaymentType == null) {
            return
        }

        // Maps each payment type to its payment screen. A null result means the flow continues
        // elsewhere: credit card for logged-in users waits for payment preferences, reservation
        // outside the miles module opens the reservation-options request, free ticket waits for a
        // confirmation dialog, and unknown types do nothing. Flights bought with pay-later always
        // use the BOOKING starter module.
        val fragment: BaseFragment? = when (viewModel.selectedPaymentType) {
            PaymentType.CASH_AND_MILES -> FRCashAndMiles.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.GIFT_CARD -> FRGiftCard.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.INTERNET_BANKING -> FRInternetBanking.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.CREDIT_CARD -> getNewCreditCardFragment()

            PaymentType.RESERVATION -> {
                GA4Util.sendRhsHoldButtonClickEvent(
                    context,
                    viewModel.pageData,
                    "payment",
                    "Payment Method",
                    loginUserInfo,
                    viewModel.pageData?.selectedReservationOption?.fare
                )
                // In the miles module the reservation screen opens directly; in every other module
                // the merch reservation offers are requested instead.
                if (moduleType == ModuleType.MILES) {
                    FRReservation.newInstance(
                        FlowStarterModule.MILES_AND_SMILES, additionalServicesTypes
                    )
                } else {
                    showReservationWarningIfNecessary()
                    null
                }
            }

            PaymentType.ALI_PAY -> FRAliPay.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.BKM -> FRBkmExpressNew.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.EFT -> FREft.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.IDEALBANK -> FRIdealBank.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.KLARNA -> FRKlarna.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.KNET -> FRKNet.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.PAYPAL -> {
                // Sets the payment type on pageData again here, which paymentTypeSelected had
                // already assigned from the parsed value.
                viewModel.pageData?.paymentType = PaymentType.PAYPAL
                FRPayPal.newInstance(
                    paymentTransactionType, flowStarterModule, additionalServicesTypes
                )
            }

            PaymentType.SADAD -> FRSadad.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.UNION -> FRUnionPay.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.SOFORT -> FRSofort.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.SHETAB -> FRShetab.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.GOOGLE_PAY -> FRGooglePay.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.FLY_NOW_PAY_LATER -> FRFlyNowPayLater.newInstance(
                paymentTransactionType, FlowStarterModule.BOOKING, additionalServicesTypes
            )

            PaymentType.WALLET -> FRWalletPaymentMethod.newInstance(
                paymentTransactionType, flowStarterModule, additionalServicesTypes
            )

            PaymentType.FREE_TICKET -> {
                showFreeTicketWarning()
                null
            }

            else -> null
        }

        fragment?.let {
            // The event log request goes out only when the view model allows it; reissueType must
            // be set, as the !! throws otherwise.
            if (viewModel.canIRREventLog()) {
                viewModel.sendIRREventLogRequest(
                    false,
                    null,
                    viewModel.pageData?.reissueType!!
                ).let { request ->
                    enqueue(request)
                }
            }

            // Cash-and-miles is added under this class's simple name, and every other method under
            // "FRPickPaymentMethodSelection", so the two kinds of entry carry different fragment
            // tags.
            if (viewModel.selectedPaymentType == PaymentType.CASH_AND_MILES) {
                showFragment(fragment, FRPickPaymentMethod::class.java.simpleName)
            } else {
                showFragment(fragment, "FRPickPaymentMethodSelection")
            }
        }
    }

    private fun showFreeTicketWarning() {
        // Confirmation before a free-ticket payment; only the positive button has a handler, so No
        // simply closes the dialog.
        DGWarning(context).apply {
            setTitle(Strings.getString(com.weltatix.mobile.R.string.Warning))
            setContentText(Strings.getStringHtml(com.weltatix.mobile.R.string.FreeTicketConfirmation))
            setNegativeButtonText(Strings.getString(com.weltatix.mobile.R.string.No))
            setPositiveButtonText(Strings.getString(com.weltatix.mobile.R.string.Yes))
            setOnDialogListener(object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    proceedWithFreeTicketPayment()
                }
            })
        }.show()
    }

    private fun proceedWithFreeTicketPayment() {
        // Builds the free-ticket pre-payment from pnr, module, source, transaction type, passenger
        // surnames, sale items, grand total and stop-over info; the answer arrives as
        // FreeTicketPrePaymentResponse.
        enqueue(
            PaymentUtil.createFreeTicketPrePaymentRequest(
                viewModel.pageData?.pnr,
                getModuleType(),
                getSourceType(),
                getTransactionTypeByFlow(),
                PassengerUtil.getSurnameListFromPassengers(viewModel.pageData?.passengersByPnrType),
                createSaleItemList(),
                viewModel.pageData?.grandTotal,
                PaymentUtil.getStopOverInfo(
                    viewModel.pageData?.stopOverAdapterViewModels,
                    viewModel.pageData?.stopOverNumberOfDays
                )
            )
        )
    }

    @Subscribe
    fun onResponse(response: FreeTicketPrePaymentResponse) {
        // Success needs a result, a successful payment flag and reservation details; any missing
        // part is handled by onError with an empty ErrorModel.
        if (response.resultInfo != null
            && response.resultInfo.isPaymentSuccessful
            && response.resultInfo.reservationDetailsInfo != null
        ) {
            showThankYouPage(
                response.resultInfo.reservationDetailsInfo,
                response.resultInfo.emdPurchaseResultInfo
            )
        } else {
            onError(ErrorModel())
        }
    }

    private fun clearAncillaryWarning() {
        // The wording depends on whether a reservation option or ancillaries would be removed.
        val message = if (viewModel.pageData?.isReservationSelected.getOrFalse())
            getStrings(R.string.ReservationOptionWillRemoveWarning)
        else getStrings(R.string.AncillaryWillRemoveWarning)
        DialogUtils.showMessageDialogWithResource(context,
            getStrings(R.string.ClearAncillaryAlertTitle),
            message,
            Strings.getString(R.string.Continue),
            Strings.getString(R.string.Cancel),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    viewModel.isBackEnable = false
                    // In booking, a selected reservation option is cleared locally and the user
                    // jumps to the additional-services page; otherwise ancillaries are released
                    // through checkAncillariesBeforeGoBack. The timeout is restarted before either
                    // path.
                    if (pageData is PageDataBooking) {
                        startTimeOut()

                        if (viewModel.pageData?.isReservationSelected == true) {
                            viewModel.pageData?.clearReservationInfos()
                            viewModel.pageData?.bundleOfferList?.clear()
                            viewModel.pageData?.isReservationSelected = false
                            goToPage("FRAdditionalServices")
                        } else
                            checkAncillariesBeforeGoBack()
                    } else {
                        // Additional service flows started from the left menu don't start the timeout
                        if (checkLeftMenuAdditionalServiceFlow()) {
                            checkAncillariesBeforeGoBack()
                        } else {
                            startTimeOut()
                            checkAncillariesBeforeGoBack()
                        }
                    }
                }

                override fun onNegativeClicked() {
                    super.onNegativeClicked()
                    // Cancelling makes back navigation available again after onBackPressed turned
                    // it off.
                    viewModel.isBackEnable = true
                }
            })
    }

    @Subscribe
    fun onResponse(response: DropSeatResponse) {
        // Second link of the back-navigation chain: after seats are dropped, selected pet and AVIH
        // SSRs are deleted next, and local state is cleared only when nothing is left to delete.
        if (!CollectionUtil.isNullOrEmpty(viewModel.pageData?.selectedPetcAvihMap)) {
            enqueue(
                PetcAvihUtil.createDeleteAllPetcAvihSsrRequest(
                    viewModel.pageData?.selectedPetcAvihMap!!,
                    viewModel.pageData?.pnr,
                    viewModel.pageData?.lastName,
                    viewModel.pageData?.isExtraSeatSelected.getOrFalse(),
                    getFlowStarterModule(),
                    PetcAvihDeleteType.PETC_AVIH_RETURN_FROM_PAYMENT
                )
            )
        } else {
            clearAncillariesAndGoBack()
        }
    }

    @Subscribe
    fun onResponse(response: DeletePetcAvihSsrBackFromPaymentResponse) {
        // Last link of the chain, after the pet and AVIH SSR deletion has answered.
        clearAncillariesAndGoBack()
    }

    private fun clearAncillariesAndGoBack() {
        // Check-in keeps the seat selection and drops the other ancillaries; every other flow
        // clears all of them.
        if (isCheckInFlow()) {
            viewModel.pageData?.clearAncillaryExceptSeat()
        } else {
            viewModel.pageData?.clearAncillary()
        }

        // Flags pageData so the screen returned to knows its ancillaries were removed.
        viewModel.pageData?.setAncillariesShouldBeRemoved(true)

        // Single-ancillary flows started from the menu close their activity, while other flows
        // step back one screen.
        if (checkLeftMenuAdditionalServiceFlow()) {
            baseActivity.finish()
        } else {
            baseActivity.onBackPressed()
        }
    }

    private fun checkAncillariesBeforeGoBack() {
        // Starts the removal chain from the first step that has work: drop seats if any are queued
        // for dropping, else delete pet and AVIH SSRs, else clear locally. Each request's response
        // handler continues the chain.
        if (!CollectionUtil.isNullOrEmpty(viewModel.selectedSeatsToDrop.value)) {
            enqueue(SeatUtil.createDropSeatsRequest(
                viewModel.pageData?.lastName,
                viewModel.pageData?.pnr,
                viewModel.pageData?.isExtraSeatSelected.getOrFalse(),
                viewModel.selectedSeatsToDrop.value!!,
                DropSeatType.DROP_SEAT
            ))
        } else if (hasSelectedPetcAvih()) {
            enqueue(
                PetcAvihUtil.createDeleteAllPetcAvihSsrRequest(
                    viewModel.pageData?.selectedPetcAvihMap!!,
                    viewModel.pageData?.pnr,
                    viewModel.pageData?.lastName,
                    viewModel.pageData?.isExtraSeatSelected.getOrFalse(),
                    getFlowStarterModule(),
                    PetcAvihDeleteType.PETC_AVIH_RETURN_FROM_PAYMENT
                )
            )
        } else {
            clearAncillariesAndGoBack()
        }
    }

    private fun checkLeftMenuAdditionalServiceFlow(): Boolean {
        // True for a menu flow, or any non-banner flow, when the module matches the activity that
        // hosts it; for example module SEAT inside ACSeat outside a banner flow gives true.
        return (isMenuFlow() || !isBannerFlow()) && (
            getModuleType() == ModuleType.EXTRA_BAGGAGE && activity is ACExtraBaggage ||
                getModuleType() == ModuleType.SPEQ && activity is ACSportEquipment ||
                getModuleType() == ModuleType.LOUNGE && activity is ACCip ||
                getModuleType() == ModuleType.SEAT && activity is ACSeat ||
                getModuleType() == ModuleType.PAID_MEAL && activity is ACPaidMeal ||
                getModuleType() == ModuleType.PETC_AVIH && activity is ACPetcAvih
            )
    }

    private fun showReservationWarningIfNecessary() {
        // With any ancillary selected the user confirms first; the reservation-option offers are
        // requested either directly or after the positive click.
        if (hasSelectedAnyAncillaryItem()) {
            DialogUtils.showMessageDialogWithNegativeButton(context,
                getStrings(R.string.PaymentReservationOptionSelectionWarning),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        sendGetReservationOptionsMerchOfferRequest()
                    }
                })
        } else
            sendGetReservationOptionsMerchOfferRequest()
    }

    private fun sendChangeOfferCurrencyRequest(requestedCurrency: String?) {
        // Business-upgrade currency change: the selected offer keys are sent with the requested
        // currency and the result arrives as ChangeOfferCurrencyResponse.
        val changeOfferCurrencyRequest = ChangeOfferCurrencyRequest(
            viewModel.pageData?.lastName,
            viewModel.pageData?.pnr,
            "MANAGED_BOOKING"
        )
        changeOfferCurrencyRequest.setRequestedCurrency(requestedCurrency)
        changeOfferCurrencyRequest.setSelectedOfferKeyList(BupUtil.getListOfSelectedOfferKeys(viewModel.pageData?.selectedOffers))
        enqueue(changeOfferCurrencyRequest)
    }

    fun prepareInsuranceInfo(): XCoverInsuranceInfo? {
        // Returns null unless insurance is selected and the ancillary data allows insurance sale.
        // The insurance detail info and grandTotal must both be set, since the !! calls throw
        // otherwise; both amounts are copied into new BaseFare objects.
        var xCoverInsuranceInfo: XCoverInsuranceInfo? = null
        if (hasSelectedInsurance() && viewModel.pageData?.ancillary?.isxCoverInsuranceSaleAvailable() == true) {
            val fare = BaseFare()
            fare.amount = viewModel.pageData?.getxCoverInsuranceDetailInfo()?.totalPrice!!
            fare.currencyCode = viewModel.pageData?.getxCoverInsuranceDetailInfo()!!.currency

            val grandTotal = BaseFare()
            grandTotal.amount = viewModel.pageData?.grandTotal?.amount!!
            grandTotal.currencyCode = viewModel.pageData?.grandTotal?.currencyCode

            xCoverInsuranceInfo = XCoverInsuranceInfo(
                null,
                viewModel.pageData?.getxCoverInsuranceDetailInfo()!!.quotePackageId,
                null,
                null,
                viewModel.pageData?.getxCoverInsuranceDetailInfo()!!.quotes,
                null,
                fare,
                grandTotal,
                FlightUtil.getPhoneCountryCode()
            )
        }
        return xCoverInsuranceInfo
    }

    private fun sendAncillaryRequest(requestType: String?) {
        // requestType is a currency code or "MILE". Only paid meals that carry a price are sent,
        // together with the à-la-carte services, bundle offer items and insurance info; the answer
        // arrives as GetAncillaryAskResponse.
        enqueue(AncillaryUtil.createAncillaryAskRequest(
            viewModel.pageData?.pnr,
            viewModel.pageData?.lastName,
            requestType,
            viewModel.pageData?.userPromoCode,
            PaidMealUtil.getPaidMealInfosFromSelectedPaidMealMapOnlyWithPrice(
                viewModel.pageData?.selectedPaidMealMap
            ),
            PaymentUtil.getModuleTypeByFlow(getFlowStarterModule()),
            getSourceType().name,
            viewModel.pageData?.alacartePassengerServiceList,
            getBundleOfferItems(),
            prepareInsuranceInfo()
        ))
    }

    private fun getBundleOfferItems(): ArrayList<BundleOfferItem> {
        val bundleOfferItemList: ArrayList<BundleOfferItem> = arrayListOf()
        // Collects the selected offers in a fixed order: lounge, package, sports equipment, seat
        // package, extra baggage, then only the first item of the first bundle offer. A null
        // pageData returns an empty list.
        viewModel.pageData?.let { pageData ->
            pageData.selectedCipOffer?.let { selectedCipOffer ->
                bundleOfferItemList.add(BundleOfferItem(selectedCipOffer))
            }
            pageData.selectedPackageOffer?.let { selectedPackageOffer ->
                selectedPackageOffer.packageOfferItem?.let { packageOfferItem ->
                    bundleOfferItemList.add(BundleOfferItem(packageOfferItem))
                }
            }
            pageData.selectedSpeqOffer?.let { selectedSpeqOffer ->
                bundleOfferItemList.add(BundleOfferItem(selectedSpeqOffer))
            }
            pageData.selectedSeatPackageOffer?.let { selectedSeatPackageOffer ->
                bundleOfferItemList.add(BundleOfferItem(selectedSeatPackageOffer))
            }
            pageData.selectedExtraBaggageOffer?.let { selectedExtraBaggageOffer ->
                bundleOfferItemList.add(BundleOfferItem(selectedExtraBaggageOffer))
            }
            pageData.bundleOfferList?.firstOrNull()?.offerItemList?.firstOrNull()?.let { offer ->
                bundleOfferItemList.add(BundleOfferItem(offer))
            }
        }
        return bundleOfferItemList
    }

    private fun sendFaresRequest(currency: String?, language: String?) {
        // Requests a Quote-status fare. The mile flag is true only for the AWARD_WITH_MIL payment
        // type, and seats are sent only when one is selected; the answer is handled by the
        // GetFaresResponse handler.
        val request = PriceUtil.createFaresRequest(
            viewModel.pageData?.passengerTypes,
            viewModel.pageData?.pnr,
            viewModel.pageData?.lastName,
            BookingResStatus.Quote.name,
            BookingUtil.selectTHYInformation(viewModel.pageData, true),
            null, language, currency, viewModel.pageData?.paymentType == PaymentType.AWARD_WITH_MIL,
            viewModel.pageData?.isAward,
            if (!hasSelectedSeat()) null else viewModel.pageData?.selectedFlightSeats,
            false, THYApp.getInstance().getSkyScannerSr()
        )
        enqueue(request)
    }

    private fun sendPaymentPreferencesRequest() {
        val request = GetPaymentPreferencesRequest()
        enqueue(request)
    }

    private fun sendPaymentTypeRequest(currency: String) {
        // The remaining cash-and-miles and gift-card flags tell the server this is a partial
        // payment.
        val request = GetPaymentTypeRequest()
        request.remainingCMPayment = viewModel.isCM
        request.remainingGCPayment = viewModel.isGC
        request.currency = currency
        request.tripType = viewModel.pageData?.tripType?.value
        request.ticket = viewModel.pageData?.isTicketed == true
        request.insurance = viewModel.pageData?.isInsuranceSelected == true
        request.emdFareItems = getEmdListByUserSelection()
        request.totalTicketFare = viewModel.pageData?.grandTotal
        request.totalTicketFareMile = viewModel.pageData?.grandMile
        // A reservation option can be offered only when pageData reports one exists and no pet or
        // AVIH item is selected.
        request.reservationOptionExist = (
            viewModel.pageData?.isReservationOptionExist == true &&
                    !hasSelectedPetcAvih()
        )
        // Free only in the booking flow with a grand total of exactly 0.0; a null grand total is
        // not free.
        request.free = isBookingFlow && viewModel.pageData?.grandTotal != null && viewModel.pageData?.grandTotal?.amount == 0.0
        // Seat and seat package fares count only when above zero, while baggage, sports equipment,
        // lounge and pet or AVIH fares count as soon as they are non-null. Since && binds tighter
        // than ||, each amount check applies only to its own fare.
        request.additionalService = (
            viewModel.pageData?.baggageFare != null
                    || viewModel.pageData?.speqFare != null
                    || viewModel.pageData?.seatFare != null && viewModel.pageData?.seatFare?.amount!! > 0
                    || viewModel.pageData?.seatPackageOfferFare != null && viewModel.pageData?.seatPackageOfferFare?.amount!! > 0
                    || viewModel.pageData?.cipFare != null
                    || viewModel.pageData?.petcAvihFare != null
        )

        // The first matching branch sets the transaction type and option list; a
        // reservation-option payment overrides all of them, and when no branch matches neither
        // value is set.
        if (!isReservationOptionPayment) {
            if (isPayAndFlyFlow || isReservationTicketingPayment) {
                request.optionList = viewModel.pageData?.optionList
                request.setTransactionType(TransactionType.PAY_FLY)
            } else if (isBusinessUpgradePayment) {
                request.setTransactionType(TransactionType.BUP)
                request.optionList = viewModel.pageData?.optionList
            } else if (isMyTripsAncillaryPayment) {
                request.setTransactionType(TransactionType.ANCILLARY_SELL)
                request.optionList = viewModel.pageData?.optionList
            } else if (moduleType == ModuleType.BOOKING) {
                request.setTransactionType(TransactionType.TICKETING)
                request.optionList = viewModel.pageData?.optionList
            } else if (moduleType == ModuleType.REISSUE) {
                // A null transaction type from the reissue mapping leaves the request without one,
                // but the reissue option list is still attached.
                val transactionType = ReissueUtil.getTransactionTypeByReissueType(
                    viewModel.pageData?.reissueType,
                    viewModel.pageData?.isTicketed == true,
                    viewModel.pageData?.isAward == true
                )
                if (transactionType != null) {
                    request.setTransactionType(transactionType)
                }
                request.optionList = ReissueUtil.getOptionListByReissueType(
                    viewModel.pageData?.reissueType,
                    pageData
                )
            } else if (isReissueSeatFlow) {
                // A reissue seat flow that needs seat payment sells seats; otherwise it falls back
                // to the reissue mapping.
                if (viewModel.pageData?.hasPaymentForSeat() == true) {
                    request.setTransactionType(TransactionType.SEAT_SELL)
                } else {
                    val transactionType = ReissueUtil.getTransactionTypeByReissueType(
                        viewModel.pageData?.reissueType,
                        viewModel.pageData?.isTicketed == true,
                        viewModel.pageData?.isAward == true
                    )
                    if (transactionType != null) {
                        request.setTransactionType(transactionType)
                    }
                }
                request.optionList = ReissueUtil.getOptionListByReissueType(
                    viewModel.pageData?.reissueType,
                    pageData
                )
            } else if (isExtraFlow && viewModel.pageData?.hasPaymentForSeat() == true) {
                request.setTransactionType(TransactionType.SEAT_SELL)
                request.optionList = viewModel.pageData?.selectedFlightSeats
            } else if (moduleType == ModuleType.MILES) {
                // A mile transaction type on pageData is used as is with no option list; without
                // it the request is an award ticket over the regular option list.
                if (viewModel.pageData?.mileType != null) {
                    request.setTransactionType(viewModel.pageData?.mileType!!)
                    request.optionList = null
                } else {
                    request.setTransactionType(TransactionType.AWARD_TICKET)
                    request.optionList = viewModel.pageData?.optionList
                }
            } else if (moduleType == ModuleType.EXTRA_BAGGAGE) {
                request.optionList = viewModel.pageData?.currentFlights
                request.setTransactionType(TransactionType.BAGGAGE_SELL)
            } else if (moduleType == ModuleType.SEAT) {
                request.optionList = viewModel.pageData?.currentFlights
                request.setTransactionType(TransactionType.SEAT_SELL)
            } else if (moduleType == ModuleType.PAID_MEAL) {
                request.optionList = viewModel.pageData?.currentFlights
                request.setTransactionType(TransactionType.PAID_MEAL_SELL)
            } else if (moduleType == ModuleType.CHECK_IN) {
                request.setTransactionType(TransactionType.CHECKIN_SEAT_SELL)
                // The option list is set only when the page data is check-in data with check-in
                // info, and only if the flight list is an ArrayList, since the safe cast yields
                // null otherwise.
                val checkInPageData = viewModel.pageData as? PageDataCheckIn
                checkInPageData?.getCheckInInfo()
                    ?.let {
                        request.optionList = CheckInUtil.getOriginDestinationOptions(
                            it.originDestinationFlightList as? java.util.ArrayList<THYOriginDestinationFlight>
                        )
                    }
            } else if (moduleType == ModuleType.LOUNGE) {
                // Lounge sales send no option list.
                request.setTransactionType(TransactionType.LOUNGE_SELL)
            } else if (moduleType == ModuleType.SPEQ) {
                request.optionList = viewModel.pageData?.currentFlights
                request.setTransactionType(TransactionType.SPORTS_EQUIPMENT)
            } else if (moduleType == ModuleType.PETC_AVIH) {
                request.optionList = viewModel.pageData?.currentFlights
                request.setTransactionType(TransactionType.PETC_AVIH_SELL)
            }
        } else {
            request.optionList = viewModel.pageData?.optionList
            request.setTransactionType(TransactionType.RESERVATION_OPTION)
        }
        enqueue(request)
    }

    private fun sendCurrencyRateListRequest(currencyCode: String?) {
        // The codes "pts" and "MILE" are skipped, so rates are requested only for other currency
        // codes, toward the target list kept by GA4Util; the request is sent asynchronously.
        if (!StringsUtil.equals(
                currencyCode,
                "pts"
            ) && !StringsUtil.equals(currencyCode, "MILE")
        ) {
            var request = GetCurrencyRateRequest()
            request.setSourceCurrencyCode(currencyCode)
            request.setTargetCurrencyCodeList(GA4Util.targetCurrencyCodeList)
            request.setAsync(true)
            enqueue(request)
        }
    }

    private fun setAdapter() {
        // Nested scrolling is turned off so the list scrolls with its parent.
        binding.frPickPaymentMethodRvMethod.isNestedScrollingEnabled = false
        binding.frPickPaymentMethodRvMethod.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        val decoration = SimpleDividerItemDecoration(context)
        decoration.setDividerDrawable(
            getDrawableRes(
                R.drawable.line_recyclerview_divider
            )
        )
        // setAdapter runs again for each payment-type response, so the divider is added only once.
        if (binding.frPickPaymentMethodRvMethod.itemDecorationCount == 0) {
            binding.frPickPaymentMethodRvMethod.addItemDecoration(decoration)
        }

        // A new adapter is built from the current cached payment types on each call. A tap that
        // would delete ancillaries while paid ones exist asks first; with insurance selected,
        // MILESANDSMILES proceeds directly, any other type except credit card asks to remove the
        // insurance, and credit card proceeds.
        val adapter = PickPaymentMethodAdapter(viewModel.paymentTypes) { selectedPaymentType ->
            if (selectedPaymentType.shouldDeleteAncillaries() && viewModel.pageData?.hasPaymentAncillary() == true) {
                popUpForRemoveAncillaries(selectedPaymentType)
            } else if (viewModel.pageData?.isInsuranceSelected == true && selectedPaymentType.paymentTypeId == PaymentType.MILESANDSMILES.type) {
                paymentTypeSelected(selectedPaymentType)
            } else if (viewModel.pageData?.isInsuranceSelected == true && selectedPaymentType.paymentTypeId != PaymentType.CREDIT_CARD.type) {
                popUpForRemoveInsurance(selectedPaymentType)
            } else {
                paymentTypeSelected(selectedPaymentType)
            }
        }
        binding.frPickPaymentMethodRvMethod.adapter = adapter
    }

    private fun popUpForRemoveInsurance(selectedPaymentType: THYPaymentTypeItem) {
        val dialog = DGWarning(requireContext())
        dialog.setTitle(getStrings(R.string.CancelInsuranceAlertTitle))
        dialog.setContentText(Strings.getString(R.string.CancelInsuranceAlertDesc))
        dialog.setNegativeButtonText(getStrings(R.string.Cancel))
        dialog.setPositiveButtonText(getStrings(R.string.Ok))
        dialog.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onNegativeClicked() {
                super.onNegativeClicked()
            }

            // Insurance is cleared locally and from the pre-ticket state before the chosen payment
            // type continues; the negative button only closes the dialog.
            override fun onPositiveClicked() {
                viewModel.pageData?.clearInsuranceInfos()
                removeInsuranceAncillaryForPreTicket()
                paymentTypeSelected(selectedPaymentType)
            }
        })
        dialog.show()
    }

    private fun popUpForRemoveAncillaries(selectedPaymentType: THYPaymentTypeItem) {
        val dgWarning = DGWarning(requireContext())
        dgWarning.setTitle(getStrings(R.string.InternetBankingCancelEmdAlertTitle))
        // The warning text depends on the chosen type: internet banking, reservation, or a general
        // EMD-cancel message for the rest.
        if (selectedPaymentType.paymentTypeId == PaymentType.INTERNET_BANKING.type) {
            dgWarning.setContentText(getStrings(R.string.InternetBankingCancelEmdAlertDesc))
        } else if (selectedPaymentType.paymentTypeId == PaymentType.RESERVATION.type) {
            dgWarning.setContentText(getStrings(R.string.PaymentReservationOptionSelectionWarning))
        } else {
            dgWarning.setContentText(getStrings(R.string.EFTCancelEmdAlertDesc))
        }

        dgWarning.setNegativeButtonText(getStrings(R.string.Cancel))
        dgWarning.setPositiveButtonText(getStrings(R.string.Ok))
        dgWarning.setOnDialogListener(object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                // Accepting clears all ancillaries locally and from the pre-ticket state, then
                // continues with the chosen method.
                viewModel.pageData?.clearAncillary()
                removeBaseAncillariesForPreTicket()
                paymentTypeSelected(selectedPaymentType)
            }

            override fun onNegativeClicked() {
                super.onNegativeClicked()
            }
        })
        dgWarning.show()
    }

    private fun setBanner() {
        // Nothing is drawn without a non-empty image URL; title and content replace the layout
        // texts only when they are non-empty.
        viewModel.banner?.let {
            if (!TextUtils.isEmpty(it.url)) {
                Glide.with(binding.frPickPaymentMethodImSignInMSLogo)
                    .load(viewModel.banner?.url)
                    .into(binding.frPickPaymentMethodImSignInMSLogo)

                if (!TextUtils.isEmpty(it.title)) {
                    binding.frPickPaymentMethodTvTitle.text = viewModel.banner?.title
                }

                if (!TextUtils.isEmpty(it.content)) {
                    binding.frPickPaymentMethodTvContent.text = viewModel.banner?.content
                }
            }
        }
    }

    private fun isCurrencyExchangeVisible(): Boolean {
        // The exchange is offered only for itineraries with at least one international flight and
        // never for single-ancillary pages, cash-and-miles, gift card, reissue, or ticketed miles
        // and booking pages. Example: an unticketed booking with an international leg gives true,
        // and the same itinerary in REISSUE gives false.
        if (CollectionUtil.isNullOrEmpty(viewModel.pageData?.allInformation)) {
            return false
        } else {
            if (pageData is PageDataMiles ||
                pageData is PageDataBooking
            ) {
                if (viewModel.pageData?.isTicketed == true) return false
            }
        }

        if (pageData is PageDataExtraBaggage ||
            pageData is PageDataCip ||
            pageData is PageDataSpeq ||
            pageData is PageDataSeat ||
            pageData is PageDataPaidMeal ||
            pageData is PageDataPetcAvih ||
            viewModel.isCM ||
            viewModel.isGC
        ) {
            return false
        }

        // The first itinerary with an international flight decides the result.
        for (item in viewModel.pageData!!.allInformation) {
            if (FlightUtil.hasInternationalFlight(item.originDestinationOptions)) {
                if (moduleType == ModuleType.REISSUE) {
                    return false
                } else {
                    return true
                }
            }
        }
        return false
    }

    private fun setFares() {
        // A price for the payment transaction type wins over the total price pair; the detailed
        // breakdown is refreshed only for ticketing, pay-and-fly and award-ticket flows.
        if (totalPriceByPaymentTransactionType != null) {
            updateTotalPrice(totalPriceByPaymentTransactionType)
        } else {
            updateTotalPrice(totalPrice, totalMilePrice)
        }
        if (isTicketingFlow || isPayAndFlyFlow || isAwardTicketFlow) {
            updatePriceDetails()
        }
    }

    override fun onTaxLayoutExpanded() {
        super.onTaxLayoutExpanded()
        GA4Util.sendCustomButtonClickEvent(context, "detaylar", "payment")
        // Besides the base behaviour, both analytics channels record that the price breakdown was
        // opened.
        sendGTMEventByModule("-SelectPaymentMethod_PriceBreakdown")
    }

    private fun setIRRCurrencyList(list: List<THYCurrency>): ArrayList<THYCurrency> {
        val newList: ArrayList<THYCurrency> = arrayListOf()

        // Keeps every currency with a non-empty code once, in input order, except IRR, which stays
        // only if some itinerary's first option is judged an Iran departure by FlightUtil.
        // Example: codes EUR and IRR with no such departure give only EUR. allInformation must be
        // non-null, and when it is empty the result is empty.
        for (item in list) {
            for (temp in viewModel.pageData?.allInformation!!) {
                if (!TextUtils.isEmpty(item.code)) {
                    if (item.code == Currency.IRR.name && temp.originDestinationOptions.isNotNullAndEmpty()) {
                        if (FlightUtil.isDepartureIran(temp.originDestinationOptions.firstOrNull())) {
                            if (!newList.contains(item))
                                newList.add(item)
                        }
                    } else {
                        if (!newList.contains(item))
                            newList.add(item)
                    }
                }
            }
        }
        return newList
    }

    private fun showShetabCurrencyChangeAlert() {
        // Shown after payment types arrive when only SHETAB or reservation methods were offered
        // for an IRR flow currency.
        val dgWarning = DGWarning(context)
        dgWarning.setTitle(getString(R.string.Warning))
        dgWarning.setPositiveButtonText(getString(R.string.Ok))
        dgWarning.setContentText(getStrings(R.string.ShetabChangeCurrencyAlert))
        dgWarning.show()
    }

    private fun updateSelectedOffers(
        selectedOffers: ArrayList<THYOffer>,
        offersInfo: THYOffersInfo
    ) {
        val tmpSelectedOffers = arrayListOf<THYOffer>()

        // Each selected offer is replaced by its match in the new single and all-segments offer
        // lists, in the same order, so the selection carries the prices in the new currency.
        for (offer in selectedOffers) {
            tmpSelectedOffers.add(
                BupUtil.findOfferInListsById(
                    offer,
                    offersInfo.singleOfferList,
                    offersInfo.allSegmentsOfferList
                )
            )
        }

        viewModel.pageData?.selectedOffers = tmpSelectedOffers
    }

    //Select currency by flow
    private fun sendCurrencyChangeRequestByFlow(selectedCurrency: String) {
        // Reservation-option payments change the option currency, business upgrades change the
        // offer currency, and all other flows fetch fares again with the starter currency and the
        // selected code.
        if (isReservationOptionPayment()) {
            sendChangeReservationOptionCurrencyRequest(
                viewModel.pageData?.starterCurrency.toString(),
                selectedCurrency
            )
        } else if (viewModel.pageData?.isBusinessUpgradePayment == true) {
            sendChangeOfferCurrencyRequest(selectedCurrency)
        } else {
            sendFaresRequest(
                viewModel.pageData?.starterCurrency,
                selectedCurrency
            )
        }
    }

    private fun sendGetReservationOptionsMerchOfferRequest() {
        // Agency bookings also send the passengers' e-ticket info; the answer opens
        // FRReservationOptions.
        enqueue(
            AncillaryUtil.getReservationOptionsMerchOfferRequest(
                viewModel.pageData?.pnr,
                viewModel.pageData?.lastName,
                viewModel.pageData?.currencyCode,
                if (viewModel.pageData?.isAgency == true) viewModel.pageData?.passengerETicketInfoList else null
            )
        )
    }

    private fun sendChangeReservationOptionCurrencyRequest(
        oldCurrency: String,
        newCurrency: String
    ) {
        // The request changes the selected reservation option from the starter currency to the new
        // one, always as an in-flow booking request without a promo code.
        val request = ChangeReservationOptionCurrencyRequest().apply {
            setCurrency(newCurrency)
            setOriginalCurrency(oldCurrency)
            setModuleType(ModuleType.BOOKING)
            setSourceType(SourceType.IN_FLOW)
            setPromoCode(null)
            setReservationIdentifier(viewModel.pageData?.pnr, viewModel.pageData?.lastName)
        }
        request.prepareReservationOptionCurrencyRequest()
        enqueue(request)
    }

    private fun ChangeReservationOptionCurrencyRequest.prepareReservationOptionCurrencyRequest() {
        // Fields are copied only when the selected option's catalog type is RESERVATION; otherwise
        // an empty OfferItem is still set on the request. catalogOrder is fixed at 0 and the
        // unique id is left null.
        val offerItem = OfferItem()
        val reservationOptionOffer = viewModel.pageData?.selectedReservationOption
        if (reservationOptionOffer?.catalogType == CatalogType.RESERVATION.catalogType) {
            offerItem.offerType = reservationOptionOffer?.offerType
            offerItem.catalogType = reservationOptionOffer?.catalogType
            offerItem.offerItemID = reservationOptionOffer?.offerItemID
            offerItem.totalFare = reservationOptionOffer?.totalFare
            offerItem.passengerServiceList = reservationOptionOffer?.passengerServiceList
            offerItem.catalogOrder = 0
            offerItem.offerItemUniqueID = null
        }

        setReservationOfferItem(offerItem)
    }

    private fun getOfferFromResponse(response: ChangeReservationOptionsCurrencyResponse): ArrayList<THYReservationOptionOfferItem> {
        val offerItemList = arrayListOf<THYReservationOptionOfferItem>()
        // Converts each offer item of the response in order. The display fare is set only when a
        // total fare with a base fare exists, and the allowed action list must be an ArrayList at
        // run time for the cast to succeed.
        for (i in 0 until response.resultInfo.offer.offerItemList.size) {
            val tempOfferItem = THYReservationOptionOfferItem().apply {
                val tempOfferItem = response.resultInfo.offer.offerItemList[i]
                offerType = tempOfferItem.offerType
                catalogType = tempOfferItem.catalogType
                offerItemID = tempOfferItem.offerItemID
                totalFare = tempOfferItem.totalFare
                tempOfferItem.totalFare?.baseFare?.let { fare = it }
                allowedActionList = tempOfferItem.allowedActionList as ArrayList<String?>
                optDescription = tempOfferItem.optDescription
                passengerServiceList = tempOfferItem.passengerServiceList
            }

            offerItemList.add(tempOfferItem)
        }

        return offerItemList
    }

    private fun updateBundleOfferList(response: THYReservationOptionsInfo): ArrayList<BundleOffer> {
        // Keeps the offer id and owner of the current first bundle offer and builds a one-item
        // list from the first reservation item; the item list must not be empty, since index 0 is
        // read.
        val tempBundleOffer = BundleOffer().apply {
            offerId = viewModel.pageData?.bundleOfferList?.get(0)?.offerId
            owner = viewModel.pageData?.bundleOfferList?.get(0)?.owner
        }

        tempBundleOffer.offerItemList = arrayListOf<OfferItem>().apply {
            OfferItem().apply {
                offerItemID = response.itemList[0].offerItemID
                offerType = response.itemList[0].offerType
                totalFare = response.itemList[0].totalFare
                catalogType = response.itemList[0].catalogType
                passengerServiceList = response.itemList[0].passengerServiceList
                add(this)
            }
        }

        return arrayListOf<BundleOffer>().apply {
            add(tempBundleOffer)
        }
    }

    /**
     * The mile switch is reset and payment types are fetched again, unless their own request is
     * the one that failed. The currency comes from grandTotal if set, else from the page currency
     * when there is no price by transaction type, else from that price.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // Unless the failed call was the payment-type request itself, payment types are requested
        // again, so a failing payment-type request does not immediately send itself again.
        binding.frPickPaymentMethodSwitchMile.isChecked = false

        val currency =
            if (viewModel.pageData?.grandTotal != null) pageData?.grandTotal?.currencyCode
            else if (totalPriceByPaymentTransactionType == null) pageData?.currencyCode
            else totalPriceByPaymentTransactionType?.currencyCode

        if (errorModel.serviceMethod != ServiceMethod.GET_PAYMENT_TYPE.methodId)
            currency?.let { sendPaymentTypeRequest(it) }

        // When saved payment preferences cannot be loaded, the new-card screen opens as the
        // fallback, after the event log notes the failure.
        if (errorModel.serviceMethod == ServiceMethod.GET_PAYMENT_PREFERENCES.methodId) {
            if (viewModel.canIRREventLog()) {
                enqueue(
                    viewModel.sendIRREventLogRequest(
                        true,
                        errorModel.statusDesc,
                        viewModel.pageData?.reissueType!!
                    )
                )
            }
            showFragment(
                FRNewCreditCard.newInstance(
                    paymentTransactionType,
                    flowStarterModule, selectedAncillaries
                ), "FRPickPaymentMethodSelection"
            )
        } else if (errorModel.serviceMethod == ServiceMethod.CHECK_CAN_PURCHASE.methodId || errorModel.serviceMethod == ServiceMethod.GET_EMDK.methodId) {
            binding.frPickPaymentMethodSwitchMile.isChecked = false
        } else if (errorModel.serviceMethod == ServiceMethod.BOOKING_RESERVATION_PURCHASE_BASKET.methodId) {
            showFragment(
                FRPaymentFail.newInstance(
                    true,
                    errorModel.statusDesc, errorModel.secondaryDesc.orEmpty()
                )
            )
        }
    }

    @Subscribe
    fun onEvent(currencySelectionEvent: CurrencySelectionEvent) {
        // A new currency makes the stored fare notes stale, so they are dropped; the selected code
        // must be non-null for the change request.
        if (viewModel.pageData?.currencyCode != currencySelectionEvent.thyCurrency.code)
            viewModel.pageData?.getFareNotesResponse = null
        sendCurrencyChangeRequestByFlow(currencySelectionEvent.thyCurrency.code!!)
        binding.frPickPaymentMethodSwitchMile.isChecked = false
    }

    @Subscribe
    fun onResponse(response: GetReservationOptionsMerchOfferResponse?) {
        // Stores the parsed offer and its token on pageData before opening the options screen,
        // which reads them from there.
        viewModel.pageData?.reservationOptionInfo = ReservationUtil.getReservationOptionOffer(response)
        viewModel.pageData?.rhsToken = response?.thyReservationOptionResultInfo?.rhsToken

        val reservationOptions: HashSet<AncillaryType> = HashSet()
        reservationOptions.add(AncillaryType.RESERVATION_OPTION)

        showFragment(FRReservationOptions.newInstance(flowStarterModule, reservationOptions))

    }

    @Subscribe
    fun onPurchaseReservationResponse(response: PurchaseReservationResponse) {
        val resultInfo = response.resultInfo
        // The tracking id and session data are kept for the follow-up payment info, and the hotel
        // reservation info is copied from the result before the thank-you page.
        viewModel.paymentTrackId = resultInfo.paymentTrackId
        resultInfo.reservationDetailsInfo
        pageData.hotelReservationInfo = resultInfo.reservationDetailsInfo.hotelReservationInfo

        pageData.orderId = resultInfo.orderId
        pageData.browserSessionId = resultInfo.browserSessionId

        showThankYouPage(response.resultInfo.reservationDetailsInfo,
            response.resultInfo.emdPurchaseResultInfo)
    }


    @Subscribe
    fun onResponse(response: ChangeReservationOptionsCurrencyResponse) {
        // A response without result info is ignored.
        if (response.resultInfo == null) return
        val reservationOptionInfo = viewModel.pageData?.reservationOptionInfo
        reservationOptionInfo?.itemList = getOfferFromResponse(response)
        viewModel.pageData?.reservationOptionInfo = reservationOptionInfo
        // The first converted item becomes the selected option, and the bundle offer list is
        // rebuilt from it so later EMD and purchase requests use the new currency;
        // reservationOptionInfo must exist, since the !! throws otherwise.
        viewModel.pageData?.selectedReservationOption = reservationOptionInfo?.itemList?.get(0)
        viewModel.pageData?.bundleOfferList = updateBundleOfferList(reservationOptionInfo!!)
        setFares()
        // Prices are redrawn before payment types are requested again in the new currency.
        sendPaymentTypeRequest(getCurrencyByFlow())
    }

    @Subscribe
    fun onResponse(response : ChangeOfferCurrencyResponse) {

        viewModel.pageData?.offersInfo = response.resultInfo

        // selectedOffers must be non-null; the new offer lists replace the selection, then prices
        // are summed from it and written back through BupUtil before redraw.
        updateSelectedOffers(viewModel.pageData?.selectedOffers!!,response.resultInfo)

        val pricesForSelectedOffers: ParsedFare = BupUtil.getPricesForSelectedOffers(viewModel.pageData?.selectedOffers)

        BupUtil.setFlowValues(pageData, pricesForSelectedOffers, viewModel.pageData?.selectedOffers, response.resultInfo)

        setFares()
        sendPaymentTypeRequest(getCurrencyByFlow())

    }


    @Subscribe
    fun onResponse(response : GetCurrencyListResponse?) {

        response ?:return

        if (response.currencyListInfo != null && response.currencyListInfo.currencyList != null) {
            // Without itinerary info no currency screen opens, as setIRRCurrencyList needs it.
            viewModel.pageData?.allInformation ?: return

            var explanationText: String? = null

            // For reservation-option payments the currency screen carries an extra warning text.
            if (isReservationOptionPayment()) {
                explanationText = getStrings(R.string.CurrencySelectionChangeCurrencyWarning)
            }

            GA4Util.sendCustomButtonClickEvent(
                context,
                "currency_change", "payment method"
            )

            showFragment(
                FRCurrencySelection.newInstance(
                    setIRRCurrencyList(response.currencyListInfo.currencyList),
                    getCurrencyByFlow(), explanationText
                )
            )

        }
    }

    @Subscribe
    fun onResponse(response: GetPaymentPreferencesResponse) {

        // The event log records the preferences answer when the view model allows it.
        if (viewModel.canIRREventLog()) {
            enqueue(
                viewModel.sendIRREventLogRequest(
                    true,
                    null,
                    viewModel.pageData?.reissueType!!
                )
            )
        }

        var selectedFragment: FRBaseBottomPrice = FRNewCreditCard.newInstance(
            paymentTransactionType, flowStarterModule, selectedAncillaries
        )


        // With no saved item for the selected type the new-card screen opens right away.
        if (!hasSavedPaymentItemForSelectedType(response)) {
            showFragment(selectedFragment, FRPickPaymentMethod.FRPickPaymentMethod_SEL_TAG_NAME)
            return
        }

        //remove null items
        response.resultInfo.paymentInfoList!!.removeAll(setOf(null))

        val newList = ArrayList<THYPreferencesPaymentInfoItem>()

        for (item in response.resultInfo.paymentInfoList) {
            if (item.creditCardInfo != null) {
                // Each card inherits its item's default flag, so the card list can mark the
                // default.
                item.creditCardInfo.isDefault = item.isDefault
            }
            newList += item
        }

        viewModel.pageData?.paymentInfoList = response.resultInfo.paymentInfoList
        viewModel.pageData?.isCardListFull = response.resultInfo.isFullSaved

        // With saved items, credit card and MILESANDSMILES open the card list, the latter with its
        // second flag set to true; any other type still gets the new-card screen.
        if (newList.size > 0) {
            if (viewModel.selectedPaymentType == PaymentType.CREDIT_CARD) {
                selectedFragment = FRPickCreditCard.newInstance(
                    getStrings(R.string.PickCreditCard),
                    false,
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries
                )
            } else if (viewModel.selectedPaymentType == PaymentType.MILESANDSMILES) {
                selectedFragment = FRPickCreditCard.newInstance(
                    getStrings(R.string.PickCreditCard),
                    true,
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries
                )
            }
        }

        showFragment(selectedFragment, FRPickPaymentMethod.FRPickPaymentMethod_SEL_TAG_NAME)
    }

    @Subscribe
    fun onResponse(response: GetMilesLoginResponse) {

        // Without login info nothing is sent.
        response.loginInfo ?: return

        // After a login, ancillary prices are asked again: "MILE" when the switch is on, otherwise
        // the flow currency, or an empty code when that is null.
        val currency = when {
            binding.frPickPaymentMethodSwitchMile.isChecked -> "MILE"
            getCurrencyByFlow() == null -> ""
            else -> getCurrencyByFlow()
        }

        sendAncillaryRequest(currency)
    }

    @Subscribe
    fun onResponse(response: GetPaymentTypeResponse) {

        if (response.paymentTypeInfo != null && response.paymentTypeInfo.paymentTypeList != null) {
            // The list is cached in the view model, so returning to this screen can reuse it
            // without a request.
            viewModel.paymentTypes = response.paymentTypeInfo.paymentTypeList
            viewModel.pageData?.freePromoCode = response.paymentTypeInfo.promoCode

            // A single credit-card method skips the list: logged-in users go to the card list,
            // others to the new-card screen, and the type and promo availability are stored first.
            if (viewModel.paymentTypes!!.size == 1 && PaymentType.parse(
                    viewModel.paymentTypes!![0].paymentTypeId
                ) == PaymentType.CREDIT_CARD
            ) {
                val paymentType = PaymentType.parse(viewModel.paymentTypes!![0].paymentTypeId)
                viewModel.pageData?.paymentType = paymentType
                viewModel.pageData?.isPromoCodeAvailable =
                    viewModel.paymentTypes!![0].isPromoCodeAvailable

                val selectedFragment: FRBaseBottomPrice? = when {
                    isMsUserLoggedIn() ->
                        if (PaymentType.parse(viewModel.paymentTypes!![0].paymentTypeId) == PaymentType.MILESANDSMILES) {
                            FRPickCreditCard.newInstance(
                                viewModel.paymentTypes!![0].paymentType,
                                true, paymentTransactionType, flowStarterModule, selectedAncillaries
                            )
                        } else {
                            FRPickCreditCard.newInstance(
                                viewModel.paymentTypes!![0].paymentType,
                                false, paymentTransactionType, flowStarterModule, selectedAncillaries
                            )
                        }
                    else -> FRNewCreditCard.newInstance(
                        paymentTransactionType, flowStarterModule, selectedAncillaries
                    )
                }

                if (selectedFragment != null) {
                    showFragment(
                        selectedFragment, FRPickPaymentMethod.FRPickPaymentMethod_SEL_TAG_NAME
                    )
                }
            } else {
                // With several methods, or one that is not credit card, the selectable list is
                // shown.
                setAdapter()
            }


            // A banner missing from this response keeps the previous one, which setBanner draws
            // again.
            if (response.paymentTypeInfo.banner != null) {
                viewModel.banner = response.paymentTypeInfo.banner
            }
            setBanner()

            if (isShetabCurrencyChangeAlertNeeded(viewModel.paymentTypes)) {
                showShetabCurrencyChangeAlert()
            }

            // The server warning is shown only outside cash-and-miles and gift-card payments and
            // only when non-empty; otherwise the card is hidden.
            if (!viewModel.isGC && !viewModel.isCM && response.paymentTypeInfo.warningMessage.isNotNullAndEmpty()){
                binding.frPickPaymentMethodCvWarning.visible()
                binding.frPickPaymentMethodTvWarning.text = response.paymentTypeInfo.warningMessage.orEmpty()
            } else
                binding.frPickPaymentMethodCvWarning.gone()
        }


    }

    /**
     * Rebuilds every selected ancillary price from an ancillary ask response in the new currency
     * or in miles, stores the offers on pageData, redraws the price bar and then asks for payment
     * types, or starts a mile-only purchase when the server allows nothing else.
     */
    private fun updatePricesWithNewCurrencyValues(getAncillaryAskResponse: GetAncillaryAskResponse) {
        val totalOfferItemList: ArrayList<OfferItem?> = ArrayList()
        var bundleOfferList: ArrayList<BundleOffer> = ArrayList()

        // Split offer items and campaign list
        if (getAncillaryAskResponse.resultInfo.alacarteOffer?.offerItemList != null
            && getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList.size > 0
        ) {
            totalOfferItemList.addAll(getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList)
            viewModel.pageData?.alacarteOffer = getAncillaryAskResponse.resultInfo.alacarteOffer

            // Update seat offer fare if already have a selected seat
            if (hasSelectedSeat() && viewModel.pageData?.seatFare != null) {
                // Check-in seat payments sum the base seat fares from the stored response's
                // à-la-carte items; other flows reprice each selected seat from those items.
                viewModel.pageData?.seatFare =
                    if (isCheckInSeatSellFlow()) AncillaryUtil.sumOfBaseSeatFare(
                        viewModel.getAncillaryAskResponse!!.resultInfo.alacarteOffer.offerItemList
                    )!!
                    else AncillaryUtil.updateSeatOffersWithNewCurrencyList(
                        viewModel.pageData?.getSelectedFlightSeats(),
                        getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList
                    )!!
            }
            // Update baggage offer fare if already have a selected baggage
            if (hasSelectedBaggage()) {
                viewModel.pageData?.baggageFare =
                    AncillaryUtil.updateBaggageOffersWithNewCurrencyList(
                        viewModel.pageData?.passengerBaggageList,
                        getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList
                    )
                viewModel.pageData?.extraBaggageFareMap = ExtraBaggageUtil.updateExtraBaggageFareMap(
                    viewModel.pageData?.passengerBaggageList,
                    viewModel.pageData?.extraBaggageFareMap
                )
            }
        }

        // Campaign offers also reprice baggage, from the first campaign's items, and the extra
        // baggage fare map is rebuilt from the new list.
        if (getAncillaryAskResponse.resultInfo.campaignOfferList.isNotNullAndEmpty()
            && hasSelectedBaggage()
        ) {
            viewModel.pageData?.baggageFare =
                AncillaryUtil.updateBaggageOffersWithNewCurrencyList(
                    viewModel.pageData?.passengerBaggageList,
                    getAncillaryAskResponse.resultInfo.campaignOfferList[0].offerItemList
                )
            viewModel.pageData?.extraBaggageFareMap = ExtraBaggageUtil.updateExtraBaggageFareMap(
                viewModel.pageData?.passengerBaggageList,
                viewModel.pageData?.extraBaggageFareMap
            )
        }

        // Create campaign offer and bundle offer list
        if (getAncillaryAskResponse.resultInfo.campaignOfferList != null
            && getAncillaryAskResponse.resultInfo.campaignOfferList.size > 0
        ) {
            bundleOfferList.addAll(getAncillaryAskResponse.resultInfo.campaignOfferList)
        }
        if (getAncillaryAskResponse.resultInfo.bundleOfferList != null
            && getAncillaryAskResponse.resultInfo.bundleOfferList.size > 0
        ) {
            bundleOfferList.addAll(getAncillaryAskResponse.resultInfo.bundleOfferList)
        }
        // The bundle list on pageData is replaced only when the response has at least one campaign
        // or bundle offer.
        if (bundleOfferList.size > 0) {
            // Set bundle offer list to pageData
            viewModel.pageData?.bundleOfferList = bundleOfferList
        }
        // The ancillary offer total sums the à-la-carte items with the campaign and bundle items;
        // onBackPressed clears it again.
        viewModel.pageData?.ancillaryOfferFare =
            AncillaryUtil.getAncillaryOfferFare(
                AncillaryUtil.getTotalOfferItem(
                    totalOfferItemList,
                    bundleOfferList
                )
            )

        if (hasSelectedSpeq()) {
            viewModel.pageData?.speqFare =
                AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(
                    getAncillaryAskResponse.resultInfo.alacarteOffer,
                    bundleOfferList,
                    CatalogType.SPEQ
                )

            viewModel.pageData?.selectedSpeqMap =
                SpeqUtil.updateSelectedSpeqMapByOfferItem(
                    viewModel.pageData?.selectedSpeqMap,
                    getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList
                )
        }

        // LiveData delivers to this observer only while the fragment is at least started, so the
        // lounge fare is set now or when hasPaymentCip later changes to true.
        viewModel.hasPaymentCip.observe(this@FRPickPaymentMethod) {
            if (it == true) {
                viewModel.pageData?.cipFare =
                    AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(
                        getAncillaryAskResponse.resultInfo.alacarteOffer,
                        bundleOfferList,
                        CatalogType.LNG
                    )
            }
        }

        // Update selected cip map with the new offer items
        if (hasSelectedCip())
            viewModel.pageData?.selectedCipMap =
                CipUtil.updateSelectedCipMapByOfferItem(
                    viewModel.pageData?.selectedCipMap,
                    getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList
                )

        if (hasSelectedPaidMeal()) {
            viewModel.pageData?.paidMealFare = getAncillaryAskResponse.resultInfo.paidMealTotalFare
            viewModel.pageData?.selectedPaidMealMap =
                PaidMealUtil.getSelectedPaidMealMapFromPaidMealInfosWithFare(getAncillaryAskResponse.resultInfo.passengerPaidMealList)
        }

        // Package offers are updated from the response's bundle offer list when the view model
        // reports a payment for them.
        viewModel.hasPaymentForPackageOffer.observe(this@FRPickPaymentMethod) {
            if (it!!)
                viewModel.pageData?.updatePackageOfferItem(
                    AncillaryUtil.getUpdatedPackageOfferItem(
                        getAncillaryAskResponse.resultInfo.bundleOfferList
                    )
                )
        }

        viewModel.hasPaymentForSeatPackageOffer.observe(this@FRPickPaymentMethod) {
            if (it!!) viewModel.pageData?.seatPackageOfferFare =
                AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(
                    getAncillaryAskResponse.resultInfo.alacarteOffer,
                    bundleOfferList,
                    CatalogType.SEAT_MIX_PACKAGE
                )
        }

        if (hasSelectedInsurance() &&
            (getAncillaryAskResponse.resultInfo.xCoverInsuranceInfo != null
                    || getAncillaryAskResponse.resultInfo.missingXCoverInsuranceInfo != null)
        ) {
            // The insurance price comes from the regular insurance info when it has a price, else
            // from the missing-insurance info.
            val xCoverInsuranceInfo =
                if (getAncillaryAskResponse.resultInfo.xCoverInsuranceInfo?.insurancePrice != null) getAncillaryAskResponse.resultInfo.xCoverInsuranceInfo
                else getAncillaryAskResponse.resultInfo.missingXCoverInsuranceInfo

            viewModel.pageData?.apply {
                getxCoverInsuranceDetailInfo()?.totalPrice = xCoverInsuranceInfo.insurancePrice!!.amount
                getxCoverInsuranceDetailInfo()?.currency = xCoverInsuranceInfo.insurancePrice!!.currencyCode
            }
        }

        if (hasSelectedPetcAvih()) {
            viewModel.pageData?.petcAvihFare = PetcAvihUtil.updateAndSumPetcAvihInfo(
                getAncillaryAskResponse.resultInfo.alacarteOffer.offerItemList,
                viewModel.pageData?.selectedPetcAvihMap
            )
        }

        // Update displayed price
        if (viewModel.pageData?.isReservationPaymentMile.getOrFalse()) {
            // Update price
            if (binding.frPickPaymentMethodSwitchMile.isChecked) setPrice(
                viewModel.pageData?.selectedReservationOption?.totalFare?.baseFare
            )
            else setFares()
        } else setFares()

        // After setting new prices send the request for payment method
        if (!viewModel.isPayOnlyWithMile) sendPaymentTypeRequest(getCurrencyByFlow())
        else sendPaymentRequestForPurchaseBasket(1)
    }

    @Subscribe
    @Suppress("unused")
    fun onResponse(currencyRate: GetCurrencyRateListResponse?) {
        // Null rates are dropped and each analytics consumer gets its own list; an empty or
        // missing rate list leaves their current rates unchanged.
        if (!currencyRate?.currencyConversion?.currencyConversionRateList.isNullOrEmpty()) {
            GA4Util.currencyConversionRateList = ArrayList<CurrencyConversionRate>().apply {
                currencyRate?.currencyConversion?.currencyConversionRateList?.forEach {
                    if (it != null)
                        add(it)
                }
            }

            CApiUtil.Factory.currencyConversionRateList = (ArrayList<CurrencyConversionRate>().apply {
                currencyRate?.currencyConversion?.currencyConversionRateList?.forEach {
                    if (it != null)
                        add(it)
                }
            })

            AdjustUtil.setCurrencyConversionRateList(ArrayList<CurrencyConversionRate>().apply {
                currencyRate?.currencyConversion?.currencyConversionRateList?.forEach {
                    if (it != null)
                        add(it)
                }
            })
        }
    }

    @Subscribe
    @Suppress("unused")
    fun onResponse(result: GetAncillaryAskResponse?) {
        if (result?.resultInfo != null) {
            // Records whether the server accepts miles only, and keeps the response for the
            // CheckCanPurchase handler.
            viewModel.isPayOnlyWithMile = result.statusCode == StatusCode.PAY_ONLY_WITH_MILE.code
            viewModel.getAncillaryAskResponse = result

            if (result.resultInfo.requestTYSCurrencyForMile != null) {
                viewModel.pageData?.requestTYSCurrencyForMile =
                    result.resultInfo.requestTYSCurrencyForMile
            }

            // Switch off: prices are rebuilt right away. Switch on: the mile balance is checked
            // first, adding the ticket's miles in an award flow; for example a grand mile of 20000
            // plus 3000 for ancillaries checks 23000.
            if (!binding.frPickPaymentMethodSwitchMile.isChecked) updatePricesWithNewCurrencyValues(
                viewModel.getAncillaryAskResponse!!
            )
            else {
                if (isAwardTicketFlow()) {
                    sendCheckCanPurchase(
                        viewModel.pageData?.grandMile?.amount!!
                                + AncillaryUtil.sumMilePricesForAncillaries(result.resultInfo)
                    )
                } else {
                    sendCheckCanPurchase(AncillaryUtil.sumMilePricesForAncillaries(result.resultInfo))
                }
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetFaresResponse?) {
        response ?: return
        // Any missing level of the fares answer, or an empty passenger fare list, leaves pageData
        // unchanged.
        response.faresInfo?.getFaresResponse ?: return
        
        val getFaresResponse = response.faresInfo.getFaresResponse
        
        getFaresResponse.priceInfo ?: return
        getFaresResponse.priceInfo.passengerFares ?: return
        if (getFaresResponse.priceInfo.passengerFares.isEmpty()) return
        
        getFaresResponse.let { faresResponse ->
            viewModel.pageData?.apply {
                priceInfo = faresResponse.priceInfo
                transactionTime = faresResponse.transactionTime
                passengerFares = faresResponse.priceInfo.passengerFares
                // In the miles module without a mile payment type, the tax total becomes the
                // currency total and the fare total is kept as the mile total.
                if (this@FRPickPaymentMethod.moduleType == ModuleType.MILES && paymentType != PaymentType.AWARD_WITH_MIL) {
                    grandTotal = faresResponse.grandTaxTotal
                    grandMile = faresResponse.grandTotal
                } else {
                    grandTotal = faresResponse.grandTotal
                }
            }
        }

        setFares()

        sendCurrencyRateListRequest(viewModel.pageData?.currencyCode)

        // After new fares, paid ancillaries are repriced first; that path ends in its own
        // payment-type request, otherwise payment types are requested now.
        if (viewModel.pageData?.hasPaymentAncillary() == true) {
            sendAncillaryRequest(currencyByFlow)
        } else {
            sendPaymentTypeRequest(currencyByFlow)
        }
    }

    private fun sendPaymentRequestForPurchaseBasket(step: Int) {
        if (step == 1) { // Step 1 sends the pre-payment request; other steps send the purchase request.
            val contactEmail = viewModel.pageData?.contactPassenger?.contactEmail
            val contactPhone = viewModel.pageData?.contactPassenger?.contactPhonePassenger?.phone
            val phoneCode = viewModel.pageData?.contactPassenger?.contactPhonePassenger?.phoneCountryCode
            var thySeatPurchaseTransaction: THYSeatPurchaseTransaction? =
                null
            
            val checkInPageData = viewModel.pageData
            if (checkInPageData is PageDataCheckIn) {
                thySeatPurchaseTransaction = checkInPageData.seatPurchaseTransaction
            }
            //Surname of all passenger for create passengers info.
            val surnames: List<String>
            
            surnames = if (isCheckInSeatSellFlow()) {
                PassengerUtil.getSurnameListFromPassengers(
                        (viewModel.pageData as PageDataCheckIn).checkInInfo.passengerList
                )
            } else {
                PassengerUtil.getSurnameListFromPassengers(viewModel.pageData?.passengersByPnrType)
            }
            
            val pnr = viewModel.pageData?.pnr
            // Pays the ancillary mile total when one is set, otherwise the reservation option's
            // base fare, with the currency taken from the same source; the amount goes into the
            // request as a string.
            val amount = (if (viewModel.pageData?.ancillaryTotalFareWithMile != null) {
                viewModel.pageData?.ancillaryTotalFareWithMile?.amount
            } else {
                viewModel.pageData?.selectedReservationOption?.totalFare?.baseFare?.amount
            }).toString()
            
            val currencyCode =
                    if (viewModel.pageData?.ancillaryTotalFareWithMile != null) viewModel.pageData?.ancillaryTotalFareWithMile?.currencyCode else viewModel.pageData?.selectedReservationOption?.totalFare?.baseFare?.currencyCode.toString()
            
            // A reissue that includes any ancillary is sent as BOOKING; every other module is sent
            // as is.
            val fixedModuleType = when (moduleType) {
                ModuleType.REISSUE -> {
                    if (AncillaryUtil.isAnyAncillaryExist(viewModel.pageData?.ancillary)) {
                        ModuleType.BOOKING
                    } else {
                        moduleType
                    }
                }
                else -> moduleType
            }

            val thySource = getSourceType()
            val transactionType = getTransactionTypeByFlow()
            val thyEmdInfoInterfaceList = getEmdListByUserSelection()
            val thySaleItemTypeList = createSaleItemList()
            val tysRequestCurrency = viewModel.pageData?.requestTYSCurrencyForMile
            val stopOverViewModels = viewModel.pageData?.stopOverAdapterViewModels
            var stopOverNumberOfDays: String? = null
            // Copies the stop-over day count when present, else null.
            viewModel.pageData?.stopOverNumberOfDays?.apply { stopOverNumberOfDays = this }
                    ?: run { stopOverNumberOfDays = null }
            
            val milePrePaymentRequest = PaymentUtil.createAncillaryPayWithMilePrePaymentRequest(
                    pnr,
                    contactEmail,
                    contactPhone,
                    phoneCode,
                    amount,
                    currencyCode,
                    fixedModuleType,
                    thySource,
                    transactionType,
                    surnames,
                    thyEmdInfoInterfaceList,
                    thySaleItemTypeList,
                    thySeatPurchaseTransaction,
                    tysRequestCurrency,
                    PaymentUtil.getStopOverInfo(stopOverViewModels, stopOverNumberOfDays)
            )
            
            // Kept so step 2 can build the purchase basket from the same pre-payment request.
            ancillaryPayWithMilePrePaymentRequest = milePrePaymentRequest
            enqueue(milePrePaymentRequest)
        } else {
            // Step 2 is reached from onPrePaymentResponse. A mile reservation buys the option with
            // a mile payment of its base fare under the AWARD_WITH_MIL type, using the first offer
            // item of the first bundle; other cases send the purchase basket with the stored
            // pre-payment and tracking id.
            if (viewModel.pageData?.isReservationPaymentMile == true) {
                val basePaymentInfo = BasePaymentInfo().apply {
                    price = viewModel.pageData?.selectedReservationOption?.totalFare?.baseFare
                    contactInfo = PaymentUtil.getContactInfo(pageData.contactPassenger)
                }

                val purchaseRequest = PaymentUtil.createMerchPurchaseReservationRequest(
                        getPaymentInfoForRequest(
                                requireContext(),
                                viewModel.pageData?.selectedReservationOption!!.fare,
                                getTransactionTypeByFlow()
                        ),
                        getPnrInfoForRequest(),
                        flowStarterModule,
                        null,
                        null,
                        pageData.bundleOfferList[0].offerItemList[0].offerItemID
                )

                purchaseRequest.setMilePaymentInfo(MilePaymentInfo(basePaymentInfo))
                purchaseRequest.setPaymentType(PaymentType.AWARD_WITH_MIL.type)
                enqueue(purchaseRequest)
            } else {
                val ancillaryPayWithMileRequest = PaymentUtil.createAncillaryPayWitMilePurchaseBasketRequest(
                        ancillaryPayWithMilePrePaymentRequest,
                        viewModel.paymentTrackId
                )

                enqueue(ancillaryPayWithMileRequest)
            }
        }
    }

    private fun getPaymentInfoForRequest(
            context: Context,
            fare: THYFare,
            transactionType: TransactionType
    ): PaymentRequestInfo {
        val paymentInfo = PaymentRequestInfo()
        val basePaymentInfo = BasePaymentInfo()

        // The tracking id comes from the latest pre-payment or purchase response, and the browser
        // detail uses the session ids stored then.
        paymentInfo.setPaymentTrackingId(viewModel.paymentTrackId)
        basePaymentInfo.price = fare
        paymentInfo.setBrowserDetail(
                PaymentUtil.getClientBrowserDetail(
                        context,
                        pageData.browserSessionId,
                        pageData.worldPaySessionId
                )
        )
                .setOrderId(pageData.orderId)
                .setTransactionType(transactionType)

        return paymentInfo
    }

    private fun getPnrInfoForRequest(): PnrInfo {
        val pnrInfo = PnrInfo()

        // Describes the booking for the purchase with passengers, contact, EMD items and sale
        // items built from the current selection.
        pnrInfo.setPnr(pageData.pnr)
                .setPassengers(pageData.passengersByPnrType)
                .setContactInfo(PaymentUtil.getContactInfo(pageData.contactPassenger))
                .setEmdInfoList(getEmdListByUserSelection())
                .setSaleItemTypes(createSaleItemList())

        return pnrInfo
    }

    private fun getSourceType(): SourceType =
            when {
                isOutboundFlow -> SourceType.OUTBOUND
                isMenuFlow -> SourceType.MENU
                isBannerFlow -> SourceType.BANNER
                isManageFlightFlow -> SourceType.MANAGE_FLIGHT
                isPayAndFlyFlow -> SourceType.PAY_AND_FLY
                else -> SourceType.IN_FLOW
            }

    private fun getTransactionTypeByFlow(): TransactionType {
        return PaymentUtil.getTransactionTypeByFlow(paymentTransactionType)
    }

    /**
     * @return Sale Item List with specific order
     *
     * @see SaleItemType definition of sale item types
     */
    private fun createSaleItemList(): List<SaleItemType> {
        val saleItemList: MutableList<SaleItemType> = ArrayList()
        // Seats are added only when seat payment is needed, and ancillary types not listed are
        // ignored.
        for (ancillaryType in selectedAncillaries) {
            when (ancillaryType) {
                AncillaryType.BAGGAGE -> saleItemList.add(SaleItemType.BAGGAGE)
                AncillaryType.PAID_MEAL     -> saleItemList.add(SaleItemType.PAID_MEAL)
                AncillaryType.SEAT          -> if (viewModel.pageData?.hasPaymentForSeat() == true) saleItemList.add(
                        SaleItemType.SEAT
                )
                AncillaryType.INSURANCE -> saleItemList.add(SaleItemType.INSURANCE)
                AncillaryType.RESERVATION_OPTION -> saleItemList.add(SaleItemType.OPTION)
                AncillaryType.LOUNGE -> saleItemList.add(SaleItemType.LOUNGE)
                AncillaryType.SPEQ ->{
                    saleItemList.add(SaleItemType.SPEQ)
                }
                else -> {
                }
            }
        }
        // The ticket itself is appended last: OPTION for booking and reservation payments,
        // AWARD_TICKET for award tickets.
        if (isBookingPayment || isReservationTicketingPayment || isReservationOptionPayment) {
            saleItemList.add(SaleItemType.OPTION)
        } else if (isAwardTicketPayment) {
            saleItemList.add(SaleItemType.AWARD_TICKET)
        }
        return saleItemList
    }

    /**
     * The response for pre-payment request
     *
     * @param response Pre-payment response.
     */
    @Subscribe
    fun onPrePaymentResponse(response: PrePaymentResponse) {
        val basePaymentResponseInfo = response.resultInfo

        // Stores the tracking id, order id and browser session, plus hotel info when present,
        // which step 2 and the thank-you page read.
        viewModel.paymentTrackId = basePaymentResponseInfo.paymentTrackId
        viewModel.pageData?.orderId = basePaymentResponseInfo.orderId
        viewModel.pageData?.browserSessionId = basePaymentResponseInfo.browserSessionId
        
        if (basePaymentResponseInfo.reservationDetailsInfo != null) {
            viewModel.pageData?.hotelReservationInfo = basePaymentResponseInfo.reservationDetailsInfo.hotelReservationInfo
        }
        
        sendPaymentRequestForPurchaseBasket(2)
    }

    /**
     * The response for purchase basket request.
     *
     * @param response the response for purchase basket request.
     */
    @Subscribe
    fun onResponse(response: AncillaryPayWithMilePurchaseBasketResponse) {
        // Success needs the payment flag and reservation details; anything else is handled by
        // onError with an empty ErrorModel.
        response.resultInfo?.takeIf { it.isPaymentSuccessful && it.reservationDetailsInfo != null }
                ?.let {
                    showThankYouPage(it.reservationDetailsInfo, it.emdPurchaseResultInfo)
                } ?: onError(ErrorModel())
    }

    override fun getLayoutId(): Int = R.layout.fr_booking_pick_payment_method

    override fun isBindingEnable(): Boolean = true

    override fun getGAMainScreenKey(): String = "-SelectPaymentMethod"

    private fun getEmdListByUserSelection(): List<EmdFareItemInfoInterface>? {

        val emdFareItemInfoList = arrayListOf<EmdFareItemInfoInterface>()
        var passengerList = viewModel.pageData?.travelerPassengers

        // Check-in payments take passengers from the booking traveler list of the check-in data.
        if (isCheckInPayment()) {
            passengerList = (viewModel.pageData as PageDataCheckIn).bookingTravelerPassengers
        }

        if (hasSelectedBaggage()) {
            val afterPaymentPassengersBaggages = viewModel.pageData?.passengerBaggageList
            val baggageEmdInfoList:ArrayList<BaggageEmdFareItemInfo> =
                AncillaryUtil.createEmdInfoForBaggage(
                afterPaymentPassengersBaggages,
                passengerList,
                    viewModel.pageData?.alacarteOffer
            )
            emdFareItemInfoList.addAll(baggageEmdInfoList)
        }

        if (hasSelectedSpeq()) {
            val selectedPassengerSpeqInfoMap = viewModel.pageData?.selectedSpeqMap
            val selectedPassengerSpeqInfoList = AncillaryUtil.getPassengerSpeqInfoListForSpeq(selectedPassengerSpeqInfoMap)
            val speqEmdInfoList = AncillaryUtil.createEmdInfoForSpeq(selectedPassengerSpeqInfoList, passengerList, viewModel.pageData?.alacarteOffer)
            emdFareItemInfoList.addAll(speqEmdInfoList)
        }

        if (hasSelectedSeat()) {
            val seatEmdInfoList = if(isCheckInPayment()){
               AncillaryUtil.createEmdInfoForCheckInSeats(
                   (viewModel.pageData as PageDataCheckIn).getSeatEmdFareItemInfoList(),
                   viewModel.pageData?.alacarteOffer,
                   (viewModel.pageData as PageDataCheckIn).checkInInfo.passengerList,
                   viewModel.pageData?.isAgency() == true ,
                   pageData.flowStarterModule == FlowStarterModule.CHECK_IN)

            }else{
                AncillaryUtil.createEmdInfoForSeat(
                    viewModel.pageData?.selectedFlightSeats,
                    viewModel.pageData?.alacarteOffer,
                    viewModel.pageData?.selectedSeatPackageOffer)
            }
            emdFareItemInfoList.addAll(seatEmdInfoList)
        }

        if (hasSelectedPaidMeal()) {
            val selectedPaidMealMap = viewModel.pageData?.selectedPaidMealMap
            val paidMealEmdInfoList = AncillaryUtil.createEmdInfoForPaidMeal(selectedPaidMealMap)
            emdFareItemInfoList.addAll(paidMealEmdInfoList)
        }

        // Lounge EMD items are added inside a LiveData observer on the view lifecycle, replacing
        // the observer from the previous call; they reach the list only when the observer runs
        // with true.
        viewModel.hasPaymentCip.removeObservers(viewLifecycleOwner)
        viewModel.hasPaymentCip.observe(viewLifecycleOwner) { hasPazaramaCip: Boolean? ->
            if (hasPazaramaCip == true) {

                val cipEmdInfoList = AncillaryUtil.createEmdInfoForCip(
                    viewModel.pageData?.selectedCipList,
                    viewModel.pageData?.travelerPassengers,
                    viewModel.pageData?.alacarteOffer
                )

                emdFareItemInfoList.addAll(cipEmdInfoList)
            }
        }

        // Bundle package EMD items are added for every call, built from the bundle package offers
        // and the passenger list.
        val bundleEmdFareItemInfoList =
            AncillaryUtil.getEmdFareItemByBundleOffer(pageData.bundlePackageOfferList, passengerList)
        emdFareItemInfoList.addAll(bundleEmdFareItemInfoList)


        if (isReservationOptionPayment()){
            var passengerServiceList: List<PassengerService> = ArrayList()
            var offerID = ""
            var offerIdBundle: String? = ""
            var owner: String? = ""

            // The passenger services and ids come from the last RESERVATION item in the first
            // bundle offer; without one the EMD item is built from empty values.
            viewModel.pageData?.bundleOfferList?.get(0)?.offerItemList!!.forEachIndexed { index, offerItem ->
                if (offerItem.catalogType == CatalogType.RESERVATION.catalogType){
                    passengerServiceList = offerItem.passengerServiceList
                    offerID = offerItem.offerItemID
                    offerIdBundle = viewModel.pageData?.bundleOfferList!![0].offerId
                    owner = viewModel.pageData?.bundleOfferList!![0].owner
                }
            }
           val reservationList =  AncillaryUtil.createEmdInfoForReservation(passengerServiceList, offerID,offerIdBundle, owner)
            emdFareItemInfoList.addAll(reservationList)
        }

        // An empty result is returned as null, not as an empty list.
        return if (CollectionUtil.isNullOrEmpty(emdFareItemInfoList)) null
        else emdFareItemInfoList
    }

    private fun showThankYouPage(pnrInfo: THYReservationDetailInfo, emdResultInfo: THYEmdPurchaseResultInfo?) {

        // Reservation-option payments save the reservation on the device and open their own
        // thank-you page.
        if(isReservationOptionPayment()){
            SavedReservationPreferencesUtil.saveReservationOnDevice(pnrInfo)
            showFragment(FRReservationOptionThankYou.newInstance(pnrInfo))
            return
        }

        // Check-in goes to the check-in summary; baggage-only and paid-meal-only purchases outside
        // ticketing, my-trips, award and pay-and-fly flows get manage-booking and paid-meal pages;
        // every other case saves the reservation locally and opens manage booking.
        if(viewModel.pageData is PageDataCheckIn){

            showFragment(FRCheckInSummary.newInstanceForNotCheckedIn((viewModel.pageData as PageDataCheckIn).flightViewModel, emdResultInfo, getSelectedAncillaries()), false, true)

        }else if (hasSelectedBaggage() && !isTicketingFlow() && !isMyTripsAncillaryPayment() && !isAwardTicketFlow() && !isPayAndFlyFlow()) {

            showFragment(
                FRManageBooking.newInstance(
                    pnrInfo,
                    paymentTransactionType,
                    flowStarterModule,
                    getSelectedAncillaries(),
                    emdResultInfo,
                    null,
                    0,
                )
            )

        } else if (hasSelectedPaidMeal() && !isTicketingFlow() && !isMyTripsAncillaryPayment() && !isAwardTicketFlow() && !isPayAndFlyFlow()){

            showFragment(FRPaidMealThankYou.newInstance(pnrInfo))

        } else {
            SavedReservationPreferencesUtil.saveReservationOnDevice(pnrInfo)
            showFragment(
                FRManageBooking.newInstance(
                    pnrInfo,
                    paymentTransactionType,
                    flowStarterModule,
                    getSelectedAncillaries(),
                    emdResultInfo,
                    null,
                    0,
                )
            )
        }
    }

    private fun startTimeOut() {
        // The timeout restarts only in a timeout activity and only when a pnr is known.
        if (baseActivity is BaseTimeoutActivity) {
            if (!TextUtils.isEmpty(viewModel.pageData?.pnr)) {
                (baseActivity as BaseTimeoutActivity).startTimeOut(
                    viewModel.pageData?.pnr ?: null,
                    viewModel.pageData?.departurePort ?: null,
                    viewModel.pageData?.arrivalPort ?: null,
                )
            }
        }
    }
}
