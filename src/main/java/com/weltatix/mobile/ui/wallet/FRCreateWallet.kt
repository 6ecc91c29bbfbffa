/*
 * Shows a wallet-creation screen for the logged-in member and drives its request chain. It fills
 * the profile fields and the phone flag, and loads a currency list into one spinner, or uses a
 * single forced currency in the reissue flow. The continue button is enabled only while the terms
 * box is checked and a real currency is selected. Continue usually asks for a one-time password,
 * and the OTP dialog's OneTimePasswordEvent then sends the create request. In the reissue flow
 * with a cancel approval code, the OTP step is skipped. All server results arrive through the
 * @Subscribe handlers, and after success the handlers route on the flow starter module, reading
 * and writing shared state in pageData and the view model.
 */
package com.weltatix.mobile.ui.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrCreateWalletBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGOneTimePassword
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.TimeOutModel
import com.weltatix.mobile.network.requests.CreateWalletRequest
import com.weltatix.mobile.network.requests.GetWalletCurrenciesRequest
import com.weltatix.mobile.network.responses.CreateWalletResponse
import com.weltatix.mobile.network.responses.GetCountryPhoneResponse
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse
import com.weltatix.mobile.network.responses.GetWalletCurrenciesResponse
import com.weltatix.mobile.network.responses.GetWalletPaymentDetailResponse
import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.ui.booking.ACBooking
import com.weltatix.mobile.ui.booking.util.model.ReissueFlowCreateWalletEvent
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.event.OneTimePasswordEvent
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.ui.wallet.util.enums.WalletPaymentActionType
import com.weltatix.mobile.ui.wallet.util.viewmodel.FRCreateWalletViewModel
import com.weltatix.mobile.util.CountryUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.wallet.WalletUtil
import java.util.ArrayList
import java.util.HashSet

/**
 * Relies on members inherited from FRBaseWalletPayment, such as enqueue, pageData, moduleType,
 * getTotalPrice and sendGetPaymentWalletInfo, and supplies the wallet payment type and button
 * action type to it.
 */
class FRCreateWallet : FRBaseWalletPayment() {
    /**
     * Holds the binding only between onBindFragment and onDestroyView; the binding getter throws a
     * NullPointerException if a bus response touches views outside that window.
     */
    private var _binding: FrCreateWalletBinding? = null
    private val binding get() = _binding!!

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast relies on getLayoutId inflating fr_create_wallet, and setting the lifecycle
        // owner lets observable values in the layout update with this fragment.
        _binding = binding as FrCreateWalletBinding
        this.binding.lifecycleOwner = this
    }

    /**
     * Assigned in onViewCreated, so handlers and listeners that read it before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FRCreateWalletViewModel
    /**
     * Kept so the OTP dialog can be dismissed on a successful create or on most errors; each OTP
     * response replaces it with a new dialog.
     */
    private var dgOneTimePassword: DGOneTimePassword? = null

    override fun getToolbarProperties(): ToolbarProperties? {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.title = getStrings(R.string.MyWallet)
        return toolbarProperties
    }

    override fun getPaymentType(): PaymentType? {
        return PaymentType.WALLET
    }

    override fun getButtonActionType(): FRBaseBottomPrice.ButtonActionType? {
        return FRBaseBottomPrice.ButtonActionType.WALLET
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = view.run {
        super.onViewCreated(view, savedInstanceState)

        // The factory passes in pageData and the flow starter, and ViewModelProvider keeps the
        // same instance for this fragment across configuration changes.
        viewModel = ViewModelProvider(
            this@FRCreateWallet,
            FRCreateWalletViewModel.FRCreateWalletViewModelFactory(pageData, getFlowStarterModule())
        )[FRCreateWalletViewModel::class.java]

        setUpUI()

        // If currency is forced, we only want to show this.
        val forcedWalletCurrency = arguments?.getString("key_forced_wallet_currency")
        // The forced currency is used only in REISSUE, so for example a forced "EUR" shows just
        // that one preselected entry and sends no currencies request. In every other flow the
        // argument is ignored and the list is fetched.
        if (viewModel.flowStarterModule == FlowStarterModule.REISSUE && forcedWalletCurrency != null) {
            val forcedWalletCurrencyArr = ArrayList<String>().apply { add(forcedWalletCurrency) }
            setPaymentCurrencySpinner(viewModel.getKeyValueCurrencyList(forcedWalletCurrencyArr))
        } else {
            sendGetCurrenciesRequest()
        }

        // Leaves the continue button disabled until the terms checkbox or a spinner selection
        // turns it on.
        setButtonUIAndListeners()

        // Hides the price bar in the WALLET module for the MENU and REISSUE starters. Outside that
        // module it is hidden for REISSUE, and otherwise it is shown and the page is flagged as a
        // wallet payment.
        when (moduleType) {
            ModuleType.WALLET -> {
                if (viewModel.flowStarterModule == FlowStarterModule.MENU || viewModel.flowStarterModule == FlowStarterModule.REISSUE) {
                    binding.btnCreateWallet.layoutGenericBottomClPrice.gone()
                }
            }
            else -> {
                if (viewModel.flowStarterModule == FlowStarterModule.REISSUE) {
                    binding.btnCreateWallet.layoutGenericBottomClPrice.gone()
                } else {
                    viewModel.pageData.isWallet = true
                    binding.btnCreateWallet.layoutGenericBottomClPrice.visible()
                }
            }
        }
    }

    /**
     * Used both for the back key and after the wallet payment detail arrives; when hosted in
     * ACBooking it refreshes payment preferences after leaving this page.
     */
    override fun onBackPressed() {
        baseActivity.onBackPressed()
        if (baseActivity is ACBooking) sendGetPaymentPreferences()
    }

    @SuppressLint("SetTextI18n")
    private fun setUpUI() {
        val loginInfo = THYApp.getInstance().loginInfo
        // The phone-flag response is handled in onResponse(GetCountryPhoneResponse), which sets
        // the flag image.
        enqueue(CountryUtil.getFlagWithPhoneRequest())
        // Only outside the WALLET module does a missing mobile phone block the flow, through a
        // dialog that sends the user back to payment method selection.
        if (moduleType != ModuleType.WALLET && loginInfo.personalInfo.mobilePhone == null) {
            showNoPhoneNumberForWalletDialog()
        }
        with(binding) {
            frCreateWalletEtPhone.setHint("(xxx) xxx xx xx")
            frCreateWalletTvShortName.text = loginInfo.name.firstChars
            frCreateWalletTvFullName.text = loginInfo.name.fullName
            frCreateWalletEtPhone.setText(loginInfo.personalInfo.mobilePhone.orEmpty())
            frCreateWalletTvTkNo.text = loginInfo.msNumber
            frCreateWalletEtPhoneCode.text = CountryUtil.getPhoneCode()
        }
    }

    private fun onTermsClicked() {
        // Returns without navigating when no URL is configured for the wallet terms key.
        val walletTermsAndConditions = THYAppData.getInstance().getWebUrl("TkWalletTermsAndConditions") ?: return
        val title = Strings.getString(R.string.TermsAndConditionsWithoutDot)
        baseActivity.showFragment(
            FRWebPage.newInstance(
                title,
                walletTermsAndConditions.url,
                true
            )
        )
    }

    private fun showNoPhoneNumberForWalletDialog() {
        DialogUtils.showNoPhoneNumberForWalletDialog(
            context,
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    // Clears the wallet choice so the payment method page no longer treats the
                    // wallet as the selected method.
                    viewModel.pageData.walletSelectedActionType = null
                    viewModel.pageData.tkWalletInfo = null
                    viewModel.pageData.isWallet = false
                    goToPage("FRPickPaymentMethodSelection")
                }
            })
    }

    private fun sendGetCurrenciesRequest() {
        enqueue(GetWalletCurrenciesRequest())
    }

    private fun sendCreateWalletRequest(isSendingCancelApprovalCode: Boolean) {
        // With a cancel approval code, the request carries the PNR and no OTP values. Otherwise it
        // carries the OTP value and sequence that onEventReceived stored in the view model. In
        // both cases the currency is the selected spinner item's name.
        val createWalletRequest = if (isSendingCancelApprovalCode) {
            CreateWalletRequest(
                binding.frCreateWalletCvsCurrencies.getSelectedItem<THYKeyValue>()?.getName().toString(),
                pageData.currencyCode,
                null,
                null,
                pageData.pnr
            )
        } else {
            CreateWalletRequest(
                binding.frCreateWalletCvsCurrencies.getSelectedItem<THYKeyValue>()?.getName().toString(),
                pageData.currencyCode,
                viewModel.getOtpValue(),
                viewModel.getOtpSeqValue(),
                null
            )
        }
        enqueue(createWalletRequest)
    }

    private fun showCreateWalletSuccessDialog() {
        DialogUtils.showWalletSuccessDialog(
            context,
            R.string.CreateWalletSuccessMessage,
            R.string.CreateWalletSuccessTitle,
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    // MENU goes to the wallet page unless ancillaries are selected outside the
                    // WALLET module. REISSUE hands the new wallet id to the reissue flow and
                    // closes the activity. Every other starter fetches the wallet payment info,
                    // whose response fills the payment state and goes back.
                    when (viewModel.flowStarterModule) {
                        FlowStarterModule.MENU -> {
                            if (hasSelectedAnyAncillaryItem() && moduleType != ModuleType.WALLET) {
                                sendGetPaymentWalletInfo()
                            } else {
                                showMyWalletFragment()
                            }
                        }

                        FlowStarterModule.REISSUE -> {
                            // Posts the walletId stored by onResponse(CreateWalletResponse) before
                            // the activity finishes.
                            BusProvider.post(ReissueFlowCreateWalletEvent(pageData.walletId))
                            baseActivity.finish()
                        }

                        else -> {
                            sendGetPaymentWalletInfo()
                        }
                    }
                }
            }
        )
    }

    private fun showMyWalletFragment() {
        showFragment(
            FRMyWallet.newInstance(null)
        )
    }

    private fun setCurrencySpinner(currencyList: ArrayList<THYKeyValue>?) {
        binding.frCreateWalletCvsCurrencies.disableEmptyItem()
        // Prepends a "SelectCurrency" placeholder whose key is the list size before insertion, so
        // three currencies give the key "3". The placeholder is preselected so the button stays
        // disabled until a real currency is chosen.
        currencyList?.add(0, THYKeyValue(currencyList.size.toString(), getStrings(R.string.SelectCurrency)))
        binding.frCreateWalletCvsCurrencies.setSelectedItem(currencyList?.first())
        binding.frCreateWalletCvsCurrencies.refreshViewContent(currencyList)
        binding.frCreateWalletCvsCurrencies.setItemSelectListener(object : CVSpinner.ItemSelectListener() {
            override fun onItemSelected(keyValue: THYKeyValue?) {
                // Same rule as onCheckedChanged: terms checked, a non-null selected name, and a
                // name different from the placeholder text.
                val isActive = viewModel.cbChecked && binding.frCreateWalletCvsCurrencies.getSelectedItem<THYKeyValue>()?.getName() != null && binding.frCreateWalletCvsCurrencies.getSelectedItem<THYKeyValue>()?.getName() != getStrings(R.string.SelectCurrency)
                setCreateButtonStateWithBackground(isActive)
            }
        })
    }

    /**
     * Used for the payment and forced-currency cases; it adds no placeholder and no selection
     * listener, so the first entry is preselected and only the terms checkbox changes the button
     * state.
     */
    private fun setPaymentCurrencySpinner(currencyList: ArrayList<THYKeyValue>?) {
        binding.frCreateWalletCvsCurrencies.disableEmptyItem()
        binding.frCreateWalletCvsCurrencies.refreshViewContent(currencyList)
        binding.frCreateWalletCvsCurrencies.setSelectedItem(currencyList?.get(0))
    }

    private fun onCheckedChanged(isChecked: Boolean) {
        // The checkbox state is stored in the view model because the spinner listener also reads
        // it.
        viewModel.cbChecked = isChecked
        val isActive = viewModel.cbChecked && binding.frCreateWalletCvsCurrencies.getSelectedItem<THYKeyValue>()?.getName() != null && binding.frCreateWalletCvsCurrencies.getSelectedItem<THYKeyValue>()?.getName() != getStrings(R.string.SelectCurrency)
        setCreateButtonStateWithBackground(isActive)
    }

    private fun createWallet(isSendingCancelApprovalCode: Boolean) {
        sendCreateWalletRequest(isSendingCancelApprovalCode)
    }

    private fun sendOneTimeAwardPasswordRequest() {
        enqueue(viewModel.getOneTimeAwardPasswordRequest())
    }

    private fun setCreateButtonStateWithBackground(isActive: Boolean) {
        // Both states apply the same bold text style; only the enabled and clickable flags and the
        // red or gray background differ.
        binding.btnCreateWallet.layoutGenericBottomBtnContinue.run {
            if (isActive) {
                isEnabled = true
                isClickable = true

                setTextAppearance(R.style.TextNormal, FontType.BOLD)
                setBackgroundResource(R.drawable.button_red)
            } else {
                isEnabled = false
                isClickable = false

                setTextAppearance(R.style.TextNormal, FontType.BOLD)
                setBackgroundResource(R.drawable.button_gray)
            }
        }
    }

    private fun setButtonUIAndListeners() {
        binding.btnCreateWallet.layoutGenericBottomBtnContinue.run {
            isEnabled = false
            isClickable = false
            setOnClickListener {
                handleClickLayoutGenericBottomButtonContinue()
            }
        }

        binding.cbTerms.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChanged(isChecked)
        }

        binding.tvTerms.setOnClickListener {
            onTermsClicked()
        }
    }

    private fun handleClickLayoutGenericBottomButtonContinue() {
        when {
            // In the WALLET module or the REISSUE flow, no currency match is checked. Reissue with
            // an available cancel approval code creates the wallet directly; every other case
            // first requests a one-time password.
            moduleType == ModuleType.WALLET || viewModel.flowStarterModule == FlowStarterModule.REISSUE -> {
                if (viewModel.flowStarterModule == FlowStarterModule.REISSUE) {
                    if (pageData.isCancelApprovalCodeAvailable) {
                        createWallet(true)
                    } else {
                        sendOneTimeAwardPasswordRequest()
                    }
                } else sendOneTimeAwardPasswordRequest()
            }

            else -> {
                // The payment currency falls back to the total price's currency when pageData has
                // none.
                val paymentDetailCurrencyCode = pageData.currencyCode ?: getTotalPrice()?.getCurrencyCode()

                // The wallet currency must equal the payment currency, so choosing "USD" against
                // an "EUR" total shows the info dialog and sends nothing. TextUtils.equals also
                // treats two nulls as equal.
                if (!TextUtils.equals(binding.frCreateWalletCvsCurrencies.getSelectedItem<THYKeyValue>()?.getName(), paymentDetailCurrencyCode)) {
                    DialogUtils.showInfoDialog(
                        context,
                        getStrings(
                            R.string.Detail
                        ),
                        getStrings(
                            R.string.Ok
                        ),
                        getStrings(
                            R.string.PaymentWalletCurrencyIsIncorrect
                        )
                    )
                } else {
                    sendOneTimeAwardPasswordRequest()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clears the binding before the base teardown so the destroyed view hierarchy is not kept
        // alive.
        _binding = null
        super.onDestroyView()
    }

    @Subscribe
    fun onResponse(response: GetWalletPaymentDetailResponse) {
        // Responses without resultInfo are ignored and leave the page as it is.
        if (response.resultInfo == null) return
        with(viewModel.pageData) {
            isWalletOtpRequired = response.resultInfo?.otpRequired!!
            walletPaymentPermission = response.resultInfo?.walletPaymentPermission
            this@FRCreateWallet.pageData.walletId = response.resultInfo?.walletDetail?.walletId
            splitOfferItem = response.resultInfo?.splitOfferItem
            walletInfo = response.resultInfo
            walletSelectedActionType = WalletPaymentActionType.WALLET_CARD
            // Builds the wallet payment info request after the other wallet fields have been
            // assigned. The following onBackPressed then leaves this page.
            tkWalletInfo = WalletUtil.createWalletPaymentInfoRequest(pageData, isCheckInFlow())
        }
        onBackPressed()
    }

    @Subscribe
    fun onResponse(response: GetCountryPhoneResponse) {
        if (response.bookingCountryInfo?.countryList.isNotNullAndEmpty()) {
            val country = CountryUtil.findCountryByPhone(
                CountryUtil.getPhoneCode()?.replace("[^0-9]".toRegex(), ""),
                response.bookingCountryInfo.countryList
            )
            CountryUtil.setFlagImageToView(requireContext(), country, binding.frCreateWalletIvFlag)
        }
    }

    @Subscribe
    fun onResponse(response: GetOneTimeAwardPasswordResponse) {
        // Each OTP response opens a new dialog with the password sequence and masked phone number.
        // Submitting it posts the OneTimePasswordEvent handled in onEventReceived.
        dgOneTimePassword = DGOneTimePassword(
            requireContext(),
            response.resultInfo?.oneTimePasswordSeq.orEmpty(),
            "",
            response.resultInfo?.phoneNumber.orEmpty()
        )
        dgOneTimePassword?.show()
    }

    @Subscribe
    fun onResponse(response: GetWalletCurrenciesResponse?) {
        // The WALLET module shows every wallet currency behind a placeholder. Other modules build
        // the list from the payment currency, taken from pageData or else from the total price.
        when (moduleType) {
            ModuleType.WALLET -> setCurrencySpinner(viewModel.getKeyValueCurrencyList(response?.resultInfo!!.walletCurrencyList))
            else -> {
                val totalPaymentCurrencyCode = if (pageData.currencyCode != null) pageData.currencyCode
                else getTotalPrice()!!.currencyCode

                setPaymentCurrencySpinner(
                    viewModel.getKeyValuePaymentCurrencyList(
                        response?.resultInfo!!.walletCurrencyList,
                        totalPaymentCurrencyCode
                    )
                )
            }
        }
    }

    @Subscribe
    fun onResponse(response: CreateWalletResponse?) {
        // Only an explicit success stores the first wallet's id, closes the OTP dialog and shows
        // the success dialog; any other result changes nothing here.
        if (response?.resultInfo?.success == true) {
            pageData.walletId = response.resultInfo?.walletDetailList?.get(0)?.walletId
            dgOneTimePassword?.dismiss()
            showCreateWalletSuccessDialog()
        }
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel?) {
        // An expired OTP cache on the create-wallet call marks the cancel approval code as
        // unavailable and closes the activity. Any other error only dismisses the OTP dialog and
        // leaves the user on this page.
        if (errorModel != null && errorModel.serviceMethod == ServiceMethod.CREATE_WALLET.methodId && errorModel.statusCode == StatusCode.OTP_CACHE_EXPIRED.code) {
            pageData.isCancelApprovalCodeAvailable = false
            baseActivity.finish()
        } else {
            dgOneTimePassword?.dismiss()
        }
    }


    @Subscribe
    fun onEventReceived(oneTimePasswordEvent: OneTimePasswordEvent) {
        // The OTP value and sequence must be stored before createWallet(false), because
        // sendCreateWalletRequest reads them from the view model.
        viewModel.setOtp(oneTimePasswordEvent.otp)
        viewModel.setOtpSeq(oneTimePasswordEvent.otpSeq)
        createWallet(false)
    }

    @Subscribe
    override fun onTimeOutReceived(timeOutModel: TimeOutModel?) {
        super.onTimeOutReceived(timeOutModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_create_wallet
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType,
            flowStarter: FlowStarterModule,
            forcedWalletCurrency: String?,
            ancillaryItems: HashSet<AncillaryType?>?
        ): FRCreateWallet {
            val frCreateWallet = FRCreateWallet()
            val args = Bundle()
            // Stored under the key that onViewCreated reads. setBaseArguments adds the transaction
            // type, flow starter and ancillary items to the same fragment.
            args.putString("key_forced_wallet_currency", forcedWalletCurrency)
            frCreateWallet.arguments = args
            setBaseArguments(frCreateWallet, paymentTransactionType, flowStarter, ancillaryItems)
            return frCreateWallet
        }
    }
}
