/*
 * Shows a bottom sheet for creating a wallet for the logged-in user, with their name, phone and
 * number, a currency spinner and a terms checkbox. Continue is enabled only when the terms are
 * checked and a real currency is selected. On click, the sheet either sends the create request
 * straight away, in a REISSUE flow that has a cancel approval code, or first requests a one-time
 * password and shows a password dialog. Server responses and the entered password reach the
 * `@Subscribe` methods through the Otto bus. The view model carries state between these steps: the
 * checkbox value, the OTP and sequence, and `pageData` with the new wallet id.
 */
package com.weltatix.mobile.ui.wallet

import android.graphics.drawable.GradientDrawable
import com.weltatix.mobile.network.responses.model.THYKeyValue
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BaseFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.BsWalletCreateBinding
import com.weltatix.mobile.dialog.BSCommonBase
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGOneTimePassword
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.CreateWalletRequest
import com.weltatix.mobile.network.requests.GetWalletCurrenciesRequest
import com.weltatix.mobile.network.responses.CreateWalletResponse
import com.weltatix.mobile.network.responses.GetCountryPhoneResponse
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse
import com.weltatix.mobile.network.responses.GetWalletCurrenciesResponse
import com.weltatix.mobile.ui.booking.util.model.ReissueFlowCreateWalletEvent
import com.weltatix.mobile.ui.common.FRWebPage
import com.weltatix.mobile.ui.common.event.OneTimePasswordEvent
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.login.BSForgotPassword
import com.weltatix.mobile.ui.profile.util.view.CVSpinner
import com.weltatix.mobile.ui.wallet.util.viewmodel.FRCreateWalletViewModel
import com.weltatix.mobile.util.CountryUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.busevent.WalletCreateOTPExpiredEvent
import com.weltatix.mobile.util.enums.FontType
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.extensions.asColor
import com.weltatix.mobile.util.extensions.isNotNullAndEmpty
import com.weltatix.mobile.util.extensions.orEmpty

import java.util.ArrayList

/**
 * `forcedWalletCurrency` is used only in the REISSUE flow, where it replaces the server currency
 * list with a single entry.
 */
class BSWalletCreate(
    private val fragmentRef: BaseFragment,
    private val forcedWalletCurrency: String?,
    private var pageData: BasePage,
    private var flowStarterModule: FlowStarterModule
) : BSCommonBase(fragmentRef) {

    /**
     * Stays null until a password response with both a sequence and a phone number arrives;
     * responses and errors dismiss it through this reference.
     */
    private var dgOneTimePassword: DGOneTimePassword? = null

    /**
     * Inflated when the sheet is constructed so that `init` can set the content view before
     * `onCreate` runs.
     */
    private var binding: BsWalletCreateBinding = BsWalletCreateBinding.inflate(
        LayoutInflater.from(
            context
        )
    )
    /**
     * Scoped to `fragmentRef`, so sheets opened on the same fragment share one instance; the
     * factory runs only on first creation, and `viewModel.pageData` can then differ from this
     * sheet's `pageData`.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            fragmentRef, FRCreateWalletViewModel.FRCreateWalletViewModelFactory(
                pageData, flowStarterModule
            )
        ).get(FRCreateWalletViewModel::class.java)
    }

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpUIWithLogin()
        setPaymentCurrencySpinner()
        setButtonUIAndListeners()
    }

    private fun setUpUIWithLogin() {
        val user = THYApp.getInstance().loginInfo
        // The flag is set later, in the `GetCountryPhoneResponse` handler.
        enqueue(CountryUtil.getFlagWithPhoneRequest())
        binding.apply {
            bsWalletCreateEtPhone.hint = "(xxx) xxx xx xx"
            bsWalletCreateTvShortName.text = user.name.firstChars
            bsWalletCreateTvFullName.text = user.name.fullName
            bsWalletCreateEtPhone.text = user.personalInfo.mobilePhone.orEmpty()
            bsWalletCreateTvTkNo.text = user.msNumber
            bsWalletCreateEtPhoneCode.text = CountryUtil.getPhoneCode()
            // In REISSUE the phone and currency must stay as given, so their inputs are locked.
            if (viewModel.flowStarterModule == FlowStarterModule.REISSUE) disableEditTextViews()
        }
    }

    private fun disableEditTextViews() {
        // The same drawable state backs three views, each with its own drawable instance.
        val shapeDrawable = GradientDrawable().apply {
            cornerRadius = BSForgotPassword.cornerRadius
            setTint(
                R.color.dark_blue_7.asColor(context)
            )
            setStroke(
                2,
                R.color.gray_edge_engine.asColor(context)
            )
        }

        binding.apply {
            bsWalletCreateCvsCurrencies.apply {
                setItemSelectListener(object : CVSpinner.ItemSelectListener() {
                    // Returning false stops the spinner from opening its list, which keeps the
                    // single forced currency from being changed.
                    override fun isPerformClickEnable(): Boolean {
                        return false
                    }
                })
                background = shapeDrawable
            }
            bsWalletCreateEtPhone.apply {
                isEnabled = false
                isClickable = false
                isFocusable = false
                setTextColor(
                    R.color.gray_edge_engine.asColor(context)
                )
                // Each view gets its own drawable from the shared state, so a change of bounds or
                // state on one view does not affect the others.
                background = shapeDrawable.constantState!!.newDrawable()
            }
            bsWalletCreateEtPhoneCode.apply {
                isEnabled = false
                isClickable = false
                isFocusable = false
                setTextColor(
                    R.color.gray_edge_engine.asColor(context)
                )
            }

            bsWalletCreateClPhoneCode.apply {
                background = shapeDrawable.constantState!!.newDrawable()
            }
        }
    }

    private fun setPaymentCurrencySpinner() {
        // With a forced currency no currency request is sent, and the spinner is built locally
        // from that one code.
        if (viewModel.flowStarterModule == FlowStarterModule.REISSUE && forcedWalletCurrency != null) {
            val currencyList = ArrayList<String>()
            currencyList.add(forcedWalletCurrency)
            val currencies = viewModel.getKeyValueCurrencyList(currencyList)
            binding.bsWalletCreateCvsCurrencies.apply {
                disableEmptyItem()
                refreshViewContent(currencies)
                // Preselects the first entry, or null when the list is empty.
                setSelectedItem(currencies.firstOrNull())
            }
        } else {
            sendGetCurrenciesRequest()
        }
    }

    private fun setButtonUIAndListeners() {
        binding.apply {
            bsWalletCreateBtnContinue.apply {
                // Starts disabled; only the checkbox handler can enable it.
                isEnabled = false
                isClickable = false
            }

            bsWalletCreateBtnContinue.setOnClickListener {
                // REISSUE with a cancel approval code skips the OTP and sends the PNR instead.
                // After an OTP expiry the flag is cleared, so this path falls back to requesting a
                // password.
                if (viewModel.flowStarterModule == FlowStarterModule.REISSUE && viewModel.pageData.isCancelApprovalCodeAvailable()) {
                    createWallet(true)
                } else {
                    sendOneTimeAwardPasswordRequest()
                }
            }

            bsWalletCreateBtnCancel.setOnClickListener {
                dismiss()
            }

            bsWalletCreateCbTerms.setOnCheckedChangeListener { _, isChecked ->
                onCheckedChanged(isChecked)
            }

            bsWalletCreateTvTerms.setOnClickListener {
                onTermsClicked()
            }
        }
    }

    /**
     * Both branches apply the same text appearance; only the enabled state and the background
     * differ.
     */
    private fun setCreateButtonStateWithBackground(isEnable: Boolean) {
        binding.apply {
            bsWalletCreateBtnContinue.apply {
                isEnabled = isEnable
                isClickable = isEnable
                if (isEnable) {
                    setTextAppearance(R.style.TextNormal, FontType.BOLD)
                    setBackgroundResource(R.drawable.button_red)
                } else {
                    setTextAppearance(
                        R.style.TextNormal, FontType.BOLD
                    )
                    setBackgroundResource(R.drawable.button_gray)
                }
            }
        }
    }

    private fun onCheckedChanged(
        isChecked: Boolean
    ) {
        viewModel.cbChecked = isChecked
        // The state is checked only when the checkbox changes. If the user picks a currency after
        // checking the box, the button is not re-evaluated until the box is toggled.
        val isEnable = if (viewModel.cbChecked) {
            // Enabled only when a real currency, not the placeholder entry, is selected
            val selectedCurrency = binding.bsWalletCreateCvsCurrencies.getSelectedItem<THYKeyValue>()
            val currencyName = selectedCurrency?.getName()
            // For example, with the box checked and the placeholder item selected, the name equals
            // the SelectCurrency string, so the result is false and the button stays gray.
            currencyName != null && currencyName != Strings.getString(R.string.SelectCurrency)
        } else {
            false
        }
        setCreateButtonStateWithBackground(isEnable)
    }

    private fun onTermsClicked() {
        // If no URL is configured for this key, the click does nothing.
        val tkWalletTermsAndCond = THYAppData.getInstance().getWebUrl("TkWalletTermsAndConditions")
        tkWalletTermsAndCond?.let {
            val title = Strings.getString(R.string.TermsAndConditionsWithoutDot)
            fragmentRef.baseActivity.showFragment(
                FRWebPage.newInstance(title, it.url, true)
            )
        }
    }

    private fun showCreateWalletSuccessDialog() {
        DialogUtils.showWalletSuccessDialog(
            fragmentRef.context,
            R.string.CreateWalletSuccessMessage,
            R.string.CreateWalletSuccessTitle,
            object : DGBase.OnDialogListener() {
                // The wallet id is posted only after the user confirms the success dialog, and
                // confirming also closes this sheet.
                override fun onPositiveClicked() {
                    val walletId = viewModel.pageData.walletId
                    BusProvider.post(ReissueFlowCreateWalletEvent(walletId))
                    dismiss()
                }
            }
        )
    }

    private fun sendGetCurrenciesRequest() {
        enqueue(GetWalletCurrenciesRequest())
    }

    private fun createWallet(cancelFlow: Boolean) {
        sendCreateWalletRequest(cancelFlow)
    }

    private fun sendOneTimeAwardPasswordRequest() {
        enqueue(viewModel.getOneTimeAwardPasswordRequest())
    }

    private fun sendCreateWalletRequest(cancelFlow: Boolean) {
        // The default params are for the cancel flow: no OTP fields and the PNR set. If no
        // currency is selected, `toString()` on the null name sends the text "null".
        var params = CreateWalletRequest(
            binding.bsWalletCreateCvsCurrencies.getSelectedItem<THYKeyValue>()?.name.toString(),
            viewModel.pageData.getCurrencyCode(),
            null, null,
            viewModel.pageData.getPnr()
        )
        // Outside the cancel flow, the OTP and its sequence stored by `onEventReceived` go into
        // the request and the PNR is left out.
        if (!cancelFlow) {
            params = CreateWalletRequest(
                binding.bsWalletCreateCvsCurrencies.getSelectedItem<THYKeyValue>()?.name.toString(),
                viewModel.pageData.getCurrencyCode(),
                viewModel.getOtpValue(), viewModel.getOtpSeqValue(),
                null
            )
        }
        enqueue(params)
    }

    @Subscribe
    fun onResponse(response: CreateWalletResponse?) {
        // Only a successful result acts. A failed or null response leaves the sheet and any
        // password dialog as they are.
        if (response?.resultInfo?.success == true) {
            // Takes the id of the first wallet in the result, which is null if the list is empty;
            // the success dialog later posts this value.
            viewModel.pageData.walletId = response.resultInfo?.walletDetailList?.firstOrNull()?.walletId
            dgOneTimePassword?.dismiss()
            showCreateWalletSuccessDialog()
        }
    }

    @Subscribe
    fun onResponse(getOneTimeAwardPasswordResponse: GetOneTimeAwardPasswordResponse) {
        // The dialog is created only when a context exists and both the sequence and the phone
        // number came back; otherwise it stays null and nothing is shown.
        dgOneTimePassword = fragmentRef.context?.let {
            val otpSeq = getOneTimeAwardPasswordResponse.resultInfo?.oneTimePasswordSeq
            val phoneNumber = getOneTimeAwardPasswordResponse.resultInfo?.phoneNumber
            if (otpSeq != null && phoneNumber != null) {
                DGOneTimePassword(
                    it,
                    otpSeq,
                    "",
                    phoneNumber
                )
            } else {
                null
            }
        }
        dgOneTimePassword?.show()
    }

    @Subscribe
    fun onResponse(getCountryPhoneResponse: GetCountryPhoneResponse) {
        if (getCountryPhoneResponse.bookingCountryInfo?.countryList.isNotNullAndEmpty()) {
            // Non-digits are stripped from the phone code before matching, so a code such as "+49"
            // is looked up as "49".
            val flag = CountryUtil.findCountryByPhone(
                CountryUtil.getPhoneCode()?.replace("[^0-9]".toRegex(), ""),
                getCountryPhoneResponse.bookingCountryInfo.countryList
            )

            fragmentRef.context?.let {
                CountryUtil.setFlagImageToView(
                    it, flag, binding.bsWalletCreateIvFlag
                )
            }
        }
    }

    @Subscribe
    fun onResponse(getWalletCurrenciesResponse: GetWalletCurrenciesResponse?) {
        // The `!!` throws if this sheet's `pageData` has no currency code. This reads the
        // constructor `pageData`, not the view model's.
        val bookingCurrency = pageData.getCurrencyCode()
        val currencyList = viewModel.getKeyValuePaymentCurrencyList(
            getWalletCurrenciesResponse?.resultInfo?.walletCurrencyList,
            bookingCurrency!!
        )

        // Fills the spinner with the server list and preselects its first entry, the same way as
        // the forced-currency path.
        binding.bsWalletCreateCvsCurrencies.apply {
            disableEmptyItem()
            refreshViewContent(currencyList)
            setSelectedItem(currencyList.firstOrNull())
        }
    }

    @Subscribe
    fun onError(errorModel: ErrorModel?) {
        errorModel?.let {
            // Only an OTP-cache-expired error from the create call closes the sheet, clears the
            // cancel approval flag and tells other listeners the OTP expired.
            if (it.serviceMethod == ServiceMethod.CREATE_WALLET.methodId
                && it.statusCode == StatusCode.OTP_CACHE_EXPIRED.code
            ) {
                viewModel.pageData.setCancelApprovalCodeAvailable(false)
                BusProvider.post(WalletCreateOTPExpiredEvent(true))
                dismiss()
            }
        }
        // Any error, including a null model, closes the password dialog so the user can try again.
        dgOneTimePassword?.dismiss()
    }

    @Subscribe
    fun onEventReceived(oneTimePasswordEvent: OneTimePasswordEvent) {
        // Stored before `createWallet(false)` because `sendCreateWalletRequest` reads both values
        // back from the view model.
        viewModel.setOtp(oneTimePasswordEvent.otp)
        viewModel.setOtpSeq(oneTimePasswordEvent.otpSeq)

        createWallet(false)
    }
}
