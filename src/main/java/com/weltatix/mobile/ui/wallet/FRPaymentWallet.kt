/*
 * Shows a wallet payment screen and drives its checkout steps. Wallet info arrives in the fragment
 * arguments, and setUI fills the balance, TK money, current balance, total and card-cost rows,
 * hiding any row whose amount is not above zero. Continue first runs a one-time-password round
 * trip when pageData asks for one: request a code, show the dialog, take the entered code from
 * OneTimePasswordEvent, then validate it. After that, a positive card cost leads to fetching
 * payment preferences; otherwise the wallet payment info is built and payment starts. Otto
 * delivers responses and events to the @Subscribe methods, and most of these simply hand off to
 * the base class.
 */
package com.weltatix.mobile.ui.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrPaymentWalletBinding
import com.weltatix.mobile.dialog.DGOneTimePassword
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.TimeOutModel
import com.weltatix.mobile.network.requests.GetOneTimeAwardPasswordRequest
import com.weltatix.mobile.network.requests.GetOneTimeWalletPasswordValidRequest
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse
import com.weltatix.mobile.network.responses.CreditCardFraudCheckResponse
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetOneTimeAwardPasswordResponse
import com.weltatix.mobile.network.responses.GetOneTimeWalletPasswordValidResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep3Response
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYPaymentWalletInfo
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.event.OneTimePasswordEvent
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.extensions.gone
import com.weltatix.mobile.util.extensions.orEmpty
import com.weltatix.mobile.util.extensions.visible
import com.weltatix.mobile.util.wallet.WalletUtil
import java.util.HashSet

class FRPaymentWallet : FRBaseWalletPayment() {
    override fun getPaymentType(): PaymentType {
        return PaymentType.WALLET
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_payment_wallet
    }

    override fun getButtonActionType(): FRBaseBottomPrice.ButtonActionType {
        return FRBaseBottomPrice.ButtonActionType.CONTINUE
    }

    /**
     * Starts true and is set false only in onBackPressed, so the screen reports back as disabled
     * once it is leaving.
     */
    override fun isBackEnable(): Boolean {
        return backEnable
    }

    private lateinit var binding: FrPaymentWalletBinding
    private var dgOneTimePassword: DGOneTimePassword? = null
    private var paymentWalletInfo: THYPaymentWalletInfo? = null
    /**
     * The code and its sequence are written only by the OneTimePasswordEvent handler and read only
     * by the validation request, so that event must come before validation is sent.
     */
    private var otp = ""
    private var otpSeq = ""
    private var backEnable = true

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrPaymentWalletBinding
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the shared page data as a wallet payment before the UI is built.
        pageData.isWallet = true
        // The key must match the one used in newInstance. If it is missing, the value is null,
        // every amount below falls back to 0.0 and those rows are hidden.
        paymentWalletInfo = arguments?.getSerializable("bundleKeyPaymentWalletInfo") as THYPaymentWalletInfo?

        setUI()
    }

    override fun onBackPressed() {
        // Clears the wallet flag and wallet info in the shared page data before leaving, so the
        // previous screen does not keep this screen's wallet selection.
        backEnable = false
        pageData.walletInfo = null
        baseActivity.onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    private fun setUI() {
        //...CONTINUE BUTTON......................................................
        binding.frPaymentMethodInfoLlTaxLayout.layoutGenericBottomBtnContinue.setOnClickListener {
            clickedContinueButton()
        }

        binding.frPaymentWalletTvWallet.text = PriceUtil.getSpannableAmount(paymentWalletInfo?.chargeableBalance)

        // A null balance or amount counts as 0.0. For example, no chargeableBalance hides both the
        // wallet row and its divider view.
        if ((paymentWalletInfo?.chargeableBalance?.amount ?: 0.0) > 0.0) {
            binding.frPaymentWalletClWallet.visible()
            binding.frPaymentWalletVwWallet.visible()
        } else {
            binding.frPaymentWalletClWallet.gone()
            binding.frPaymentWalletVwWallet.gone()
        }

        // Holds zero, one or two fares: the chargeable TK money and the non-refundable credit,
        // each added only when present. Their sum fills one combined TK row.
        val tkMoneyList = mutableListOf<THYFare>()
        paymentWalletInfo?.chargeableTkMoney?.let { tkMoneyList.add(it) }
        paymentWalletInfo?.nonRefCredit?.let { tkMoneyList.add(it) }

        binding.frPaymentWalletTvTK.text = PriceUtil.getSpannableAmount(PriceUtil.sumPrices(tkMoneyList))

        // The sum is computed a second time here and decides visibility the same way, so an empty
        // list or a zero total hides the TK row.
        if ((PriceUtil.sumPrices(tkMoneyList)?.amount ?: 0.0) > 0.0) {
            binding.frPaymentWalletRlTK.visible()
            binding.frPaymentWalletVwTK.visible()
        } else {
            binding.frPaymentWalletRlTK.gone()
            binding.frPaymentWalletVwTK.gone()
        }

        binding.frPaymentWalletTvCurrentBalance.text = PriceUtil.getSpannableAmount(paymentWalletInfo?.walletDetail?.availableTotal)

        // totalPrice is provided by the base payment class rather than by the wallet info.
        binding.frPaymentWalletTvTotal.text = PriceUtil.getSpannableAmount(totalPrice)

        binding.frPaymentWalletTvCard.text = PriceUtil.getSpannableAmount(paymentWalletInfo?.creditCardCost)

        // A positive card cost means part of the price still goes to a card. Only then is the card
        // row shown.
        if ((paymentWalletInfo?.creditCardCost?.amount ?: 0.0) > 0.0) {
            binding.frPaymentWalletRlCard.visible()
        } else {
            binding.frPaymentWalletRlCard.gone()
        }
    }

    private fun clickedContinueButton() {
        // The OTP check comes before the card-cost decision. The same card-cost branching is
        // repeated in the validation response once the code has passed.
        if (pageData.isWalletOtpRequired) {
            sendOneTimeAwardPasswordRequest()
        } else {
            if ((paymentWalletInfo?.creditCardCost?.amount ?: 0.0) > 0.0) {
                sendGetPaymentPreferences()
            } else {
                // With no OTP needed and no card cost, the wallet payment info is built from
                // pageData and payment starts immediately.
                pageData.tkWalletInfo = WalletUtil.createWalletPaymentInfoRequest(pageData, isCheckInFlow)
                goToPayment()
            }
        }
    }

    //SERVICE: GetOneTimeAwardPasswordRequest.................................
    private fun sendOneTimeAwardPasswordRequest() {
        val request = GetOneTimeAwardPasswordRequest()
        // The code is requested for the logged-in member number, with the WALLET module name as
        // the reason.
        request.flyerID = THYApp.getInstance().loginInfo.msNumber
        request.otpReason = ModuleType.WALLET.name
        enqueue(request)
    }

    //SERVICE: GetOneTimeWalletPasswordValidRequest..............................................
    private fun sendOneTimeWalletPasswordValidRequest() {
        val request = GetOneTimeWalletPasswordValidRequest()
        request.oneTimePassword = otp
        request.oneTimePasswordSeq = otpSeq
        request.pnr = pageData.pnr
        // walletId is null when the wallet info or its detail is missing, and the request is still
        // sent.
        request.walletId = paymentWalletInfo?.walletDetail?.walletId
        enqueue(request)
    }

    //SERVICE: GetOneTimeWalletPasswordValidResponse..............................................
    @Subscribe
    fun onResponse(response: GetOneTimeWalletPasswordValidResponse) {
        // Nothing happens here when resultInfo is null or the check fails, so the dialog stays
        // open and no payment step starts.
        if (response.resultInfo != null) {
            if (response.resultInfo?.checkSuccessful.getOrFalse()) {
                dgOneTimePassword?.dismiss()
                // The permission is stored in pageData first because the next line builds the
                // wallet payment info from that same pageData.
                pageData.walletPaymentPermission = response.resultInfo?.walletPaymentPermission
                pageData.tkWalletInfo = WalletUtil.createWalletPaymentInfoRequest(pageData, isCheckInFlow)

                // getOrZero turns a missing card cost into zero, which sends the flow straight to
                // payment.
                if (paymentWalletInfo?.creditCardCost?.amount.getOrZero() > 0.0) {
                    sendGetPaymentPreferences()
                } else {
                    goToPayment()
                }
            }
        }
    }

    //SERVICE: GetOneTimeAwardPasswordResponse...............................................
    @Subscribe
    fun onResponse(response: GetOneTimeAwardPasswordResponse) {
        // Each response creates a new dialog and keeps it in dgOneTimePassword, so the success
        // handler dismisses the most recent one. A missing sequence or phone number becomes an
        // empty string.
        dgOneTimePassword = DGOneTimePassword(
            requireContext(), response.resultInfo?.oneTimePasswordSeq.orEmpty(),
            "", response.resultInfo?.phoneNumber.orEmpty()
        )
        dgOneTimePassword?.show()
    }

    @Subscribe
    fun onEventReceived(oneTimePasswordEvent: OneTimePasswordEvent) {
        // The entered code arrives as an event from the dialog. It is stored and then validated at
        // once.
        otp = oneTimePasswordEvent.otp
        otpSeq = oneTimePasswordEvent.otpSeq
        sendOneTimeWalletPasswordValidRequest()
    }

    @Subscribe
    fun onResponse(response: GetPaymentPreferencesResponse) {
        paymentPreferencesResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetCardInfoResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: TokenizeCreditCardResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onFraudCheckResponse(response: CreditCardFraudCheckResponse?) {
        super.onFraudCheckResponse(response)
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse?) {
        super.onPrePaymentResponse(response)
    }

    @Subscribe
    override fun onResponse(response: AccessTokenCreditCardResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse?) {
        super.onPurchaseBasketResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep1Response?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep2Response?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep3Response?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetFaresResponse?) {
        super.onResponse(response)
    }

    /**
     * Errors and timeouts are also left entirely to the base class, so this screen adds no
     * handling of its own for them.
     */
    @Subscribe
    override fun onError(model: ErrorModel?) {
        super.onError(model)
    }

    @Subscribe
    override fun onEventReceived(event: PaymentThreeDEvent?) {
        super.onEventReceived(event)
    }

    @Subscribe
    override fun onTimeOutReceived(model: TimeOutModel?) {
        super.onTimeOutReceived(model)
    }

    companion object {

        /**
         * Builds the fragment: the wallet info goes under the key that onViewCreated reads, and
         * the transaction type, starter module and ancillary set go through the shared base
         * arguments.
         */
        @JvmStatic
        fun newInstance(paymentTransactionType: PaymentTransactionType, starterModule: FlowStarterModule, ancillaryType: HashSet<AncillaryType>?,

                        paymentWalletInfo: THYPaymentWalletInfo): FRPaymentWallet {
            val fragment = FRPaymentWallet()

            // bundleOf replaces the arguments first. setBaseArguments runs after it so it works on
            // this bundle.
            fragment.arguments = bundleOf("bundleKeyPaymentWalletInfo" to paymentWalletInfo)
            setBaseArguments(fragment, paymentTransactionType, starterModule, ancillaryType)
            return fragment
        }
    }
}
