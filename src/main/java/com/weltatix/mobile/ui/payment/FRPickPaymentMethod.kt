package com.weltatix.mobile.ui.payment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseTimeoutActivity
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingPickPaymentMethodBinding
import com.weltatix.mobile.network.requests.AncillaryPayWithMilePrePaymentRequest
import com.weltatix.mobile.network.requests.CheckCanPurchaseRequest
import com.weltatix.mobile.network.requests.GetResumeTokenRequest
import com.weltatix.mobile.network.responses.CheckCanPurchaseResponse
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.payment.viewmodel.PickPaymentMethodVM
import com.weltatix.mobile.util.CutOverUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.IDialogHelper
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory
import com.weltatix.mobile.util.enums.CatalogType
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRPickPaymentMethod : FRBaseBottomPrice() {
    private lateinit var binding: FrBookingPickPaymentMethodBinding
    private val viewModel by viewModels<PickPaymentMethodVM>()

    private var ancillaryPayWithMilePrePaymentRequest: AncillaryPayWithMilePrePaymentRequest? = null

    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrBookingPickPaymentMethodBinding
        this.binding.lifecycleOwner = this
    }

    override fun getToolbarProperties(): ToolbarProperties = super.getToolbarProperties().apply {
        setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        setTitle(getStrings(R.string.PickPaymentMethod))
        setUseToolbarElevation(true)
    }

    override fun isBackEnable(): Boolean = viewModel.isBackEnable

    /**
     * This is false when pageData is null, because null == false does not hold.
     */
    override fun isRhsShow(): Boolean = viewModel.pageData?.isReservationSelected == false && flowStarterModule == FlowStarterModule.BOOKING

    override fun clearAdditionalServices() {
        unselectOtherAncillaries()
    }

    /**
     * Offer fares are cleared before either branch. When payment ancillaries exist, a removal
     * warning is shown instead of navigating back.
     */
    override fun onBackPressed() {
        viewModel.pageData?.ancillaryOfferFare?.clear()

        if (viewModel.pageData?.hasPaymentAncillaryForRemovePopup() == true) {
            viewModel.setBackEnable(false)
            clearAncillaryWarning()
        } else {
            startTimeOut()
            viewModel.setBackEnable(false)
            baseActivity.onBackPressed()
        }
    }

    override fun getGAScreenName(): String {
        return getGAScreenNameByModule(pageData, getGAMainScreenKey())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.run {
            setCheckInFlow(this@FRPickPaymentMethod.isCheckInFlow)
            setPageData(this@FRPickPaymentMethod.pageData)
            setPaymentTransactionType(this@FRPickPaymentMethod.paymentTransactionType)
            setBundle(arguments)
            setFlowMethod()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! requires pageData to be non-null whenever the activity is a BaseTimeoutActivity
        // in the booking module with a context; otherwise it throws. Ticketed bookings never
        // request a resume token.
        if (baseActivity is BaseTimeoutActivity && context != null && moduleType == ModuleType.BOOKING && !viewModel.pageData?.isTicketed!!) {
            // The token request is sent asynchronously, and only when the activity reports it
            // needs one.
            if ((baseActivity as BaseTimeoutActivity).needCallResumeToken()) {
                enqueue(GetResumeTokenRequest().apply {
                    setAsync(true)
                    pnr = viewModel.pageData?.pnr
                    setToken(viewModel.pageData?.token)
                    setjSessionId(viewModel.pageData?.jsessionId)
                })
            }
        }

        if (!viewModel.isGC) {
            viewModel.pageData?.setGC(false)
        }

        setFares()

        viewModel.pageData?.setPspTypeInfo(null)

        if (viewModel.paymentTypes == null) {
            // Only reissue, menu and check-in flows fall back to another currency; every other
            // flow requests payment types with currencyByFlow even when it is null.
            if (currencyByFlow == null && (isReissueFlow || isMenuFlow || isCheckInFlow)) {
                // Use the first currency code available from the known price sources
                when {
                    // If every source below is null, let is skipped and no payment type request is
                    // sent.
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
            // Payment types are already loaded, so they are fetched again only after a currency
            // change. The flag is then cleared so the next view creation reuses the loaded list.
            if (viewModel.pageData?.isCurrencyCodeChanged == true) {
                sendPaymentTypeRequest(currencyByFlow)
                viewModel.pageData?.setCurrencyCodeChanged(false)
            } else {
                setAdapter()
            }
        } else {
            setAdapter()
        }

        if (viewModel.paymentTypes != null) {
            // Fares are requested once with the flow currency while a promo code is active, and
            // the flag is reset so the request is not repeated.
            if (currencyByFlow != null && viewModel.pageData?.isPromoCodeActive == true) {
                sendFaresRequest(null, currencyByFlow)
                viewModel.pageData?.setPromoCodeActive(false)
            }
        }

        setBanner()

        // Cash and miles takes precedence over gift card when both are set.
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
            // Checked prices ancillaries in miles. Unchecked reprices them in the flow currency,
            // and nothing is sent if that currency is null. The reservation mile flag follows the
            // switch only when a reservation is selected.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    sendAncillaryRequest("MILE")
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

        viewModel.pageData?.setTaxMessage(null)

        setListeners()

        sendGa4RhsPaymentMethodViewEvent()
    }

    @Subscribe
    fun onResponse(response: CheckCanPurchaseResponse?) {
        response?.let {
            updatePricesWithNewCurrencyValues(viewModel.getAncillaryAskResponse)
            if (isReservationOptionPayment) {
                viewModel.pageData?.selectedReservationOption?.setTotalFare(viewModel.getAncillaryAskResponse?.resultInfo?.bundleOfferList?.firstOrNull()
                        ?.offerItemList?.firstOrNull { it.catalogType == CatalogType.RESERVATION.catalogType }
                        ?.totalFare)
            }
        }
    }

    private fun sendGa4RhsPaymentMethodViewEvent() {
        val pageData = viewModel.pageData

        // The event is sent only when a reservation is selected.
        if (pageData != null && pageData.isReservationSelected) {
            val loginInfo = THYApp.getInstance().loginInfo

            GA4Util.sendRhsPaymentMethodViewEvent(context, pageData, loginInfo, "payment")
        }
    }

    override fun onResume() {
        super.onResume()
        setClPayWithMileVisibility()
    }

    private fun setListeners() {
        binding.frManageBookingClBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            // With miles selected, continuing first asks to pay the services in currency. Yes goes
            // on to the currency list, No or cancel clears the ancillaries, and a dismiss does
            // nothing.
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
            // Login opens only for a signed-out user and only when the cut-over check passes.
            // "from_booking" marks the entry point for ACLogin.
            if (!isMsUserLoggedIn && CutOverUtil.showCutOverMessage(context)) {
                GA4Util.setLoginEventCategory(LoginEventCategory.PICK_PAYMENT)
                startActivity(ACLogin::class.java, Bundle().apply { putBoolean("from_booking", true) })
            }
        }
    }

    private fun sendCheckCanPurchase(milAmount: Double) {
        enqueue(CheckCanPurchaseRequest().apply {
            amount = milAmount
            purchaseEmd = true
        })
    }

    /**
     * The continue button switches to currency exchange only while the exchange option is visible.
     */
    override fun getButtonActionType(): ButtonActionType = if (isCurrencyExchangeVisible()) ButtonActionType.CURRENCY_EXCHANGE else ButtonActionType.NONE

    companion object {
        const val KEY_FRAGMENT_TAG_PICK_PAYMENT = "FRPickPaymentMethodSelection"
    }

}
