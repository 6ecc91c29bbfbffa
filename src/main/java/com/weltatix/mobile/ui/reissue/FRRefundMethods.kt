/*
 * Shows the refund choices for a reissued booking, lets the user pick one refund method, and runs
 * the chain of service calls that follows Continue. Requests go out through enqueue, and replies
 * come back to Otto @Subscribe handlers chosen by parameter type, so each step of the flow is a
 * handler that fires the next request. Shared state lives in pageDataReissue: one handler writes
 * the wallet selection flag, walletId, offer info and filtered payment items, and later handlers
 * read them. The wallet paths that complete, and several that fail, end in goToNextPage, whose
 * filter reply opens the next screen.
 */
package com.weltatix.mobile.ui.reissue

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.RefundMethodsAdapter
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrRefundMethodsBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.CreateProfileRequest
import com.weltatix.mobile.network.requests.GetQuickMemberRequest
import com.weltatix.mobile.network.requests.GetWalletInfoRequest
import com.weltatix.mobile.network.responses.FilterPaymentItemsResponse
import com.weltatix.mobile.network.responses.GetCountryPhoneResponse
import com.weltatix.mobile.network.responses.GetQuickMemberResponse
import com.weltatix.mobile.network.responses.GetWalletAcceptOfferResponse
import com.weltatix.mobile.network.responses.GetWalletInfoResponse
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.ui.booking.BSManageBookingCreateAccount
import com.weltatix.mobile.ui.booking.DialogActionListener
import com.weltatix.mobile.ui.booking.util.model.ReissueFlowCreateWalletEvent
import com.weltatix.mobile.ui.common.FRPhoneCode
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.model.EventPhoneCode
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.reissue.util.OnFlightDetailClickListenerToFragment
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.ui.reissue.util.event.RefundMethodsSignUpEvent
import com.weltatix.mobile.ui.reissue.util.model.RefundMethodAdapterItem
import com.weltatix.mobile.ui.reissue.viewmodel.FRRefundMethodsViewModel
import com.weltatix.mobile.ui.wallet.BSWalletCreate
import com.weltatix.mobile.util.CountryUtil
import com.weltatix.mobile.util.CutOverUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.RecyclerViewUtil
import com.weltatix.mobile.util.ReissueRequestUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.Utils
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.busevent.WalletCreateOTPExpiredEvent
import com.weltatix.mobile.util.extensions.ViewExtensions.Companion.setTextForMultiLine
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.toColorStateList
import com.weltatix.mobile.util.flight.setAdapter
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.widget.TCheckBox

/**
 * Acts as its own click listener for three views and as the flight list's detail listener, so taps
 * on a flight row come back to onClickedFlightDetail.
 */
class FRRefundMethods : FRReissueBaseNew<FrRefundMethodsBinding>(), View.OnClickListener, OnFlightDetailClickListenerToFragment {
    companion object {
        @JvmOverloads
        fun newInstance(paymentTransactionType: PaymentTransactionType = PaymentTransactionType.NONE): FRRefundMethods {
            val fragment = FRRefundMethods()
            val bundle = bundleOf(
                    "bundleTagPaymentTrType" to paymentTransactionType.ordinal)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Null until onViewCreated builds it. onError refreshes it when the wallet offer turns out not
     * to be applicable.
     */
    private var refundMethodsAdapter: RefundMethodsAdapter? = null
    private val viewModel: FRRefundMethodsViewModel by viewModels()
    /**
     * Kept after the sign-up event creates it, so later phone-code events, quick-member replies
     * and service errors can update, reshow or dismiss the same sheet.
     */
    private var bsManageBookingCreateAccount: BSManageBookingCreateAccount? = null

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.iconType = ToolbarProperties.IconType.BACK
        toolbarProperties.color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
        toolbarProperties.title = getStrings(R.string.RefundMethodTitle)
        return toolbarProperties
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_refund_methods
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casts the base page data, so a page of another type throws here. The view model gets
        // this same object before any of its setters run.
        pageDataReissue = pageData as PageDataReissue
        viewModel.setPageData(pageDataReissue)
        // The country phone list is fetched up front. Its reply lands in
        // onResponse(GetCountryPhoneResponse) and feeds the create-account sheet.
        enqueue(CountryUtil.getFlagWithPhoneRequest())
        setUI()
        viewModel.setViewID()
        binding.frRefundMethodLlBottom.layoutGenericBottomTvTotalTitle.text = getStrings(R.string.RefundAmount)
        // Built after setUI, so the observers already exist. Selecting a row records whether it is
        // the wallet, recomputes the total and tints Continue red. The not-applicable message and
        // the code-share flag are passed to the adapter at construction.
        refundMethodsAdapter = RefundMethodsAdapter(viewModel.getAdapterData(), object : RefundMethodsAdapter.CheckBoxSelectListener {
            override fun onCheckBoxSelect(item: RefundMethodAdapterItem) {
                pageDataReissue?.isWalletRefundOfferSelected = item?.isWallet.getOrFalse()
                if (viewModel.getAdapterData().size > 1) {
                    // Only one refund method may stay checked, so uncheck the other row
                    if (item?.isWallet.getOrFalse()) {
                        // Indexes child views of the list: child 0 is treated as the non-wallet
                        // row and child 1 as the wallet row. With a single method, no other row is
                        // touched.
                        binding.frRefundMethodRvMethods[0].findViewById<TCheckBox>(R.id.itemRefundMethod_cbMethod).isChecked = false
                    } else {
                        binding.frRefundMethodRvMethods[1].findViewById<TCheckBox>(R.id.itemRefundMethod_cbMethod).isChecked = false
                    }
                }
                viewModel.setTotalText(false)
                binding.frRefundMethodLlBottom.layoutGenericBottomBtnContinue.backgroundTintList = context?.let { R.color.red.toColorStateList(it) }
            }
        }, pageDataReissue!!.walletRefundOfferNotApplicableMessage, viewModel.hasSpaOrCodeShareFlight)
        binding.frRefundMethodRvMethods.layoutManager = context?.let { RecyclerViewUtil.getLayoutManager(it) }
        binding.frRefundMethodRvMethods.adapter = refundMethodsAdapter
    }

    private fun setUI() {
        setObservers()
        setOnClickListeners()
        viewModel.setPassengerCount()
        viewModel.setFlightAdapter()
        // Continue starts disabled. The totalText observer enables it once a non-empty total
        // arrives.
        binding.frRefundMethodLlBottom.layoutGenericBottomBtnContinue.isEnabled = false
    }

    fun setOnClickListeners() {
        binding.frRefundMethodsRlPassengerCount.setOnClickListener(this)
        binding.frRefundMethodLlBottom.layoutGenericBottomBtnContinue.setOnClickListener(this)
        binding.frRefundMethodsLlOldHeader.setOnClickListener(this)
    }

    private fun setObservers() {
        viewModel.viewId.observe(viewLifecycleOwner) {
            binding.frRefundMethodsTvPassengerView.setImageResource(it)
        }
        viewModel.passengerCount.observe(this.viewLifecycleOwner) {
            binding.frRefundMethodsTvPassengerCount.text = it
        }
        viewModel.passengerAdapter.observe(this.viewLifecycleOwner) {
            binding.frRefundMethodsRvTravelerPassenger.setAdapter(it, null, null, verticalLayout = true)
        }
        viewModel.totalText.observe(this.viewLifecycleOwner) {
            it?.let {
                binding.frRefundMethodLlBottom.layoutGenericBottomTvTotal.setTextForMultiLine(it)
            }

            // Runs for null too, so a null or empty total disables Continue again.
            binding.frRefundMethodLlBottom.layoutGenericBottomBtnContinue.isEnabled = !it.isNullOrEmpty()
        }
        viewModel.flightAdapter.observe(this.viewLifecycleOwner) {
            // Hooks flight-row taps back to this fragment before the adapter is attached.
            it.setListener(this)
            val itemDecorator = SimpleDividerItemDecoration(requireContext(),
                    R.drawable.line_recyclerview_divider)
            binding.frRefundMethodsRvFlightsNew.setAdapter(it, null, itemDecorator, false)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.frRefundMethodsRlPassengerCount -> {
                // Expanding rotates the arrow from 0 to 180 and makes the layout visible before
                // expanding it. Collapsing turns the arrow on from 180 to 360, so it ends pointing
                // the way it started.
                if (binding.frRefundMethodsLlTravelerPassenger.isExpanded) {
                    binding.frRefundMethodsLlTravelerPassenger.collapse(true)
                    Utils.rotateView(binding.frRefundMethodsImArrow, 180, 360)
                } else {
                    Utils.rotateView(binding.frRefundMethodsImArrow, 0, 180)
                    binding.frRefundMethodsLlTravelerPassenger.visibility = View.VISIBLE
                    binding.frRefundMethodsLlTravelerPassenger.expand(true)
                }
            }
            binding.frRefundMethodLlBottom.layoutGenericBottomBtnContinue -> {
                // Order matters here. A selected wallet refund wins. Otherwise an offer that
                // exists but was not chosen is still sent to the accept-offer service with
                // controlFlightClosed true. With no offer, the payment items are filtered
                // directly.
                when {
                    pageDataReissue?.isWalletRefundOfferSelected == true -> {
                        proceedWalletRefundFlow()
                    }
                    pageDataReissue?.walletRefundOfferInfo != null -> {
                        callAcceptOfferService(true)
                    }
                    else -> {
                        goToNextPage()
                    }
                }
            }
            binding.frRefundMethodsLlOldHeader -> {
                // The arrow rotation reads isExpanded before toggle flips it.
                if (binding.frRefundMethodsElNewFlightList.isExpanded) {
                    Utils.rotateView(binding.frReissueIvOldFlightExpander, 180, 360)
                } else {
                    Utils.rotateView(binding.frReissueIvOldFlightExpander, 0, 180)
                }
                binding.frRefundMethodsElNewFlightList.toggle()
            }
        }
    }

    private fun goToNextPage() {
        // Filters the unfiltered payment items by the wallet choice. The frequent-flyer number
        // comes from the first traveler only and is null when there is no traveler list.
        val request = ReissueRequestUtil.getFilterPaymentItemList(pageDataReissue!!.unFilteredPaymentItems, pageDataReissue!!.isWalletRefundOfferSelected, pageDataReissue?.reservationDetailInfo?.airTravelerList?.firstOrNull()?.ffNumber)
        enqueue(request)
    }

    @Subscribe
    fun onResponse(response: FilterPaymentItemsResponse) {
        // Stores the filtered items for the next page, then routes: the PNR divide flow goes to
        // the passenger selection summary, and every other flow goes to payment details.
        pageDataReissue!!.paymentItems = response.resultInfo?.paymentItemList
        if (pageDataReissue?.isPnrDivideFlow() == true) {
            val summaryTab = FRReissuePassengerSelectionSummary.newInstance()
            showFragment(summaryTab)
        } else {
            showFragment(FRPaymentDetails.newInstance())
        }
    }

    @Subscribe
    fun onEvent(event: RefundMethodsSignUpEvent) {
        // The sheet is built only when the view model has a contact person; otherwise the field
        // becomes null and nothing shows. The country list passed in is whatever the phone-code
        // reply has stored so far.
        bsManageBookingCreateAccount = viewModel.getSignUpContactPerson()?.let {
            BSManageBookingCreateAccount(it, this, null, null, null, false, false, viewModel.pageDataReissue, viewModel.countryList, object : DialogActionListener {
                override fun onCreateAccountListener(detailInfo: THYMemberDetailInfo) {
                    // Account creation goes through the quick-member service, tagged with a
                    // manage-flight source. Its reply is handled in
                    // onResponse(GetQuickMemberResponse).
                    enqueue(GetQuickMemberRequest().apply {
                        setMobileSourceType("MANAGE_FLIGHT")
                        setMemberDetailInfo(detailInfo)
                    })
                }

                override fun onPhoneCodeClickListener() {
                    // The phone-code picker replies with EventPhoneCode, handled below, which
                    // writes the code into this same sheet.
                    showFragment(FRPhoneCode.newInstance())
                }

                override fun onCreateProfileListener(request: CreateProfileRequest) {
                }
            })
        }
        bsManageBookingCreateAccount?.let {
            it.show()
        }
    }

    @Subscribe
    fun onEvent(event: WalletCreateOTPExpiredEvent) {
        // Leaves this page by popping the back stack when the wallet OTP has failed. Without a
        // fragment manager, nothing happens.
        if (event.hasCreateWalletOtpError && fragmentManager != null) {
            fragmentManager!!.popBackStack()
        }
    }

    private fun proceedWalletRefundFlow() {
        //if user is not logged in, login alert will show up, else wallet info will be get
        if (THYApp.getInstance().loginInfo == null) {
            proceedLoginForWalletRefund()
        } else {
            getWalletInfo()
        }
    }

    private fun proceedLoginForWalletRefund() {
        DialogUtils.showMessageDialogWithResource(context, getStrings(R.string.Warning), getStrings(R.string.SecureSignInMessage), Strings.getString(R.string.SignIn), Strings.getString(R.string.Cancel), object : DGBase.OnDialogListener() {
            override fun onPositiveClicked() {
                // Login opens only when the cut-over check allows it. The GA4 login category is
                // set first, and the extra flag tells the login screen it was started from a
                // wallet refund.
                if (CutOverUtil.showCutOverMessage(context)) {
                    GA4Util.setLoginEventCategory(LoginEventCategory.WALLET_REFUND)
                    val bundle = Bundle()
                    bundle.putBoolean("from_refund_wallet", true)
                    startActivity(ACLogin::class.java, bundle)
                }
            }
        })
    }

    @Subscribe
    fun onEvent(phoneCode: EventPhoneCode) {
        val item = phoneCode.phoneCodeItem
        // Reshows the sheet if it was hidden while the picker was on screen. With no sheet, both
        // calls do nothing.
        bsManageBookingCreateAccount?.setPhoneCode(item)

        bsManageBookingCreateAccount?.run {
            if (this.isShowing == false) {
                show()
            }
        }
    }

    @Subscribe
    fun onEventReceived(createWalletEvent: ReissueFlowCreateWalletEvent) {
        // Reached after the wallet-create sheet finishes. The new wallet id replaces any earlier
        // one before the offer is accepted with controlFlightClosed false.
        pageDataReissue?.walletId = createWalletEvent.walletId
        callAcceptOfferService(false)
    }

    @Subscribe
    fun onResponse(walletCreateResponse: GetQuickMemberResponse?) {
        walletCreateResponse?.let {
            // A new member counts as logged in from here on. The sheet is dismissed and LoginEvent
            // posted only if the sheet is still showing, then the wallet lookup continues the
            // refund flow. A null reply does nothing.
            THYApp.getInstance().loginInfo = it.getLoginInfo()

            if (bsManageBookingCreateAccount?.isShowing.getOrFalse()) {
                bsManageBookingCreateAccount?.dismiss()
                BusProvider.post(LoginEvent())
            }

            getWalletInfo()
        }
    }

    private fun getWalletInfo() {
        val request = GetWalletInfoRequest()
        enqueue(request)
    }

    /**
     * controlFlightClosed is true only from the Continue path where the offer exists but the
     * wallet is not selected; the wallet paths pass false. Throws if pageDataReissue is null.
     */
    private fun callAcceptOfferService(controlFlightClosed: Boolean) {
        val request = ReissueRequestUtil.getWalletAcceptOfferRequest(pageDataReissue?.reservationDetailInfo?.contact, pageDataReissue?.walletId, pageDataReissue?.walletRefundOfferInfo,
                pageDataReissue?.reservationDetailInfo?.isDividedPnr.getOrFalse(), controlFlightClosed, pageDataReissue!!.isPnrDivideFlow())
        enqueue(request)
    }

    @Subscribe
    fun onResponse(response: GetWalletAcceptOfferResponse?) {
        // The reply body is not read, so any successful accept-offer reply moves on to payment
        // filtering.
        goToNextPage()
    }

    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        // Errors are sorted by service method id. Example: an accept-offer error while the wallet
        // is selected takes the not-applicable branch. The same error, when the offer was sent
        // unselected from Continue, skips to the final else and proceeds with the other method. A
        // wallet-info error always goes to that final else.
        val isWalletInfo = errorModel != null && errorModel.serviceMethod == ServiceMethod.GET_WALLET_INFO.methodId

        val isAcceptOffer = errorModel != null && errorModel.serviceMethod == ServiceMethod.GET_WALLET_ACCEPT_OFFER.methodId

        if (!isWalletInfo && (pageDataReissue?.isWalletRefundOfferSelected == true || !isAcceptOffer)) {
            // Marks the offer as unusable: clears the offer, stores the same-phone message, drops
            // the selection and recomputes the total. It then disables and grays Continue and
            // redraws the rows with the message.
            if (isAcceptOffer) {
                pageDataReissue?.walletRefundOfferInfo = null
                pageDataReissue?.walletRefundOfferNotApplicableMessage = Strings.getString(R.string.WalletRefundOfferSamePhone)
                pageDataReissue?.isWalletRefundOfferSelected = false
                viewModel.setTotalText(true)
                binding.frRefundMethodLlBottom.layoutGenericBottomBtnContinue.also {
                    it.isEnabled = false
                    it.backgroundTintList = it.context?.let { ctx -> R.color.gray_dark_light.toColorStateList(ctx) }
                }
                refundMethodsAdapter?.refreshItemListForNotApplicable(pageDataReissue!!.walletRefundOfferNotApplicableMessage, viewModel.getAdapterData())
            } else {
                // Only quick-miles login and add-FQTV failures are handled here. The sheet shows
                // the status description if it is open, and the flow falls back to the non-wallet
                // refund. Other service errors are not acted on in this handler.
                if (errorModel != null && (errorModel.serviceMethod == ServiceMethod.GET_QUICK_MILES_LOGIN.methodId || errorModel.serviceMethod == ServiceMethod.ADD_FQTV.methodId)) {
                    if (bsManageBookingCreateAccount != null && bsManageBookingCreateAccount?.isShowing.getOrFalse()) {
                        errorModel.statusDesc?.let {
                            bsManageBookingCreateAccount?.showEmbeddedError(it)
                        }

                    }
                    pageDataReissue?.isWalletRefundOfferSelected = false
                    goToNextPage()
                }
            }
        } else {
            pageDataReissue?.isWalletRefundOfferSelected = false
            goToNextPage()
        }
    }

    @Subscribe
    fun onResponse(response: GetWalletInfoResponse?) {
        // If wallets exist, the first one in the list is used. An empty list opens wallet
        // creation. A missing result drops the wallet choice and continues with the other method.
        if (response?.resultInfo != null) {
            if (response.resultInfo?.walletDetailList.isNotNullAndEmpty()) {
                pageDataReissue?.walletId = response.resultInfo?.walletDetailList?.get(0)?.walletId
                callAcceptOfferService(false)
            } else {
                goCreateWallet()
            }
        } else {
            pageDataReissue?.isWalletRefundOfferSelected = false
            goToNextPage()
        }
    }

    override fun onClickedFlightDetail(originDestinationOption: THYOriginDestinationOption?) {
        // Builds a detail request from the tapped flight option and enqueues it.
        val request = ReissueRequestUtil.getFlightDetailRequest(originDestinationOption)
        enqueue(request)
    }

    private fun goCreateWallet() {
        // The wallet currency is taken from the offer's refund amount. The sheet opens fully
        // expanded, and with skipCollapsed, dragging it down hides it instead of stopping at the
        // collapsed height.
        BSWalletCreate(this, pageDataReissue?.walletRefundOfferInfo?.ticketRefundAmount?.currencyCode,
                pageData as BasePage, FlowStarterModule.REISSUE).also {
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.behavior.isDraggable = true
            it.behavior.skipCollapsed = true
        }.show()
    }

    @Subscribe
    fun onResponse(thyResponse: GetCountryPhoneResponse) {
        // Only a non-empty list replaces the stored one, so an empty reply keeps any earlier list.
        if (thyResponse.getBookingCountryInfo()?.countryList.isNotNullAndEmpty()) {
            viewModel.countryList = thyResponse.getBookingCountryInfo()?.countryList
        }
    }
}
