/*
 * A payment-method screen where the user picks between wallet and card payment. Each choice sets
 * an action type on the view model, whose observed isWalletPaymentActionType triggers a
 * check-token request. The CheckTokenResponse then leads to either a wallet-info request or a
 * payment-preferences request, depending on pageData.isWallet. Responses, errors and 3D events
 * reach the fragment through @Subscribe handlers. Most of these handlers hand straight to the
 * FRBaseWalletPayment logic, which does the rest of the payment flow.
 */
package com.weltatix.mobile.ui.wallet

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrWalletPaymentMethodBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.TimeOutModel
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse
import com.weltatix.mobile.network.responses.CheckTokenResponse
import com.weltatix.mobile.network.responses.CreditCardFraudCheckResponse
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetMilesLoginResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep3Response
import com.weltatix.mobile.network.responses.GetWalletPaymentDetailResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.wallet.util.enums.WalletPaymentActionType
import com.weltatix.mobile.ui.wallet.util.viewmodel.FRWalletPaymentMethodVMFactory
import com.weltatix.mobile.ui.wallet.util.viewmodel.FRWalletPaymentMethodViewModel
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.StatusCode
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.HashSet

/**
 * Fragment for the wallet payment-method choice. It reuses the card-payment machinery of
 * FRBaseWalletPayment, reports CREDIT_CARD as its payment type, and shows no bottom price button
 * action.
 */
class FRWalletPaymentMethod : FRBaseWalletPayment() {

    private lateinit var binding: FrWalletPaymentMethodBinding
    private lateinit var viewModel: FRWalletPaymentMethodViewModel
    /**
     * Read through isBackEnable(). It starts true and becomes false once onBackPressed runs.
     * Nothing in this class sets it back to true.
     */
    private var isBackEnable = true

    companion object {
        /**
         * Builds the fragment with the transaction type, starter module and optional ancillaries
         * stored as base arguments.
         */
        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType,
            starterModule: FlowStarterModule,
            selectedOptionalServices: HashSet<AncillaryType>?
        ): FRWalletPaymentMethod {
            val fragment = FRWalletPaymentMethod()
            // An empty Bundle is attached first, so setBaseArguments has an arguments object to
            // write into.
            fragment.arguments = Bundle()
            setBaseArguments(fragment, paymentTransactionType, starterModule, selectedOptionalServices)
            return fragment
        }
    }

    /**
     * Leaving the screen clears the wallet flag in pageData, so later screens do not treat the
     * flow as a wallet payment. It also disables back handling before delegating to the activity.
     */
    override fun onBackPressed() {
        pageData.isWallet = false
        isBackEnable = false
        baseActivity.onBackPressed()
    }

    override fun isBackEnable(): Boolean {
        return isBackEnable
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast assumes the inflated layout is fr_wallet_payment_method, as getLayoutId
        // returns. Setting the lifecycle owner lets LiveData bound in the layout refresh while the
        // fragment is alive.
        this.binding = binding as FrWalletPaymentMethodBinding
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment. Its factory receives pageData, and the
        // methods below read it back as viewModel.pageData.
        viewModel = ViewModelProvider(
            this,
            FRWalletPaymentMethodVMFactory(pageData)
        )[FRWalletPaymentMethodViewModel::class.java]

        // The observer is registered before setUi resets the action type to null. LiveData
        // delivers to viewLifecycleOwner only once it is started, so the first value seen is the
        // reset null and an earlier choice is not replayed.
        observeFields()
        setUi()
    }

    fun setUi() {
        // Clears EMD fare items left over from an earlier pass through the payment flow.
        viewModel.pageData.emdFareItems = null
        viewModel.setWalletPaymentActionType(null)
        binding.frWalletPaymentMethodLlPayWithWallet.setOnClickListener {
            viewModel.setWalletPaymentActionType(WalletPaymentActionType.WALLET)
        }

        binding.frWalletPaymentMethodLlPayWithCard.setOnClickListener {
            viewModel.setWalletPaymentActionType(WalletPaymentActionType.CARDS)
        }
    }
    /**
     * Enqueues the token check built by the view model for the chosen payment kind.
     */
    private fun sendCheckTokenRequest(isWalletPayment: Boolean) {
        enqueue(viewModel.getCheckTokenRequest(isWalletPayment))
    }
    private fun observeFields() {
        viewModel.isWalletPaymentActionType.observe(viewLifecycleOwner) {
            // Null means no choice yet (or a reset), so no request is sent.
            if (it != null) {
                sendCheckTokenRequest(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_wallet_payment_method
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            setTitle(getStrings(R.string.PickPaymentMethod))
        }
    }

    override fun getButtonActionType(): FRBaseBottomPrice.ButtonActionType {
        return FRBaseBottomPrice.ButtonActionType.NONE
    }

    override fun getPaymentType(): PaymentType {
        return PaymentType.CREDIT_CARD
    }
    @Subscribe
    fun onResponse(response: CheckTokenResponse?) {
        // A null response is ignored. Otherwise pageData.isWallet picks the next call: wallet info
        // for wallet payment, payment preferences for card payment.
        if (response == null) return

        if (viewModel.pageData.isWallet) {
            sendGetPaymentWalletInfo();
        } else {
            sendGetPaymentPreferences();
        }
    }

    @Subscribe
    fun onResponse(response: GetMilesLoginResponse) {
        // The view model's wallet-payment step runs only when the login response carries login
        // info.
        if (response.loginInfo != null) viewModel.isWalletPayment()
    }

    @Subscribe
    fun onResponse(response: GetWalletPaymentDetailResponse) {
        walletPaymentDetailResponse(response)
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
    override fun onResponse(response: GetFaresResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: AccessTokenCreditCardResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: TokenizeCreditCardResponse?) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse?) {
        super.onPrePaymentResponse(response)
    }

    @Subscribe
    override fun onFraudCheckResponse(response: CreditCardFraudCheckResponse?) {
        super.onFraudCheckResponse(response)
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
    override fun onError(errorModel: ErrorModel?) {
        // The base error handling always runs first. The wallet dialog is added only for a
        // GET_WALLET_INFO failure whose status code is WALLET_ACCOUNT_PASSIVE.
        super.onError(errorModel)
        if (errorModel != null && errorModel.serviceMethod == ServiceMethod.GET_WALLET_INFO.getMethodId() &&
            errorModel.statusCode == StatusCode.WALLET_ACCOUNT_PASSIVE.code
        ) {
            // Shows the server's status description with a passive-wallet message. Confirming
            // navigates back out of this screen.
            DialogUtils.showWalletPaymentErrorDialog(
                context,
                errorModel.statusDesc,
                Strings.getString(R.string.PaymentWalletPassive),
                true,
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        super.onPositiveClicked()
                        baseActivity.onBackPressed()
                    }
                }
            )
        }
    }
    /**
     * 3D payment events and time-outs are forwarded unchanged to the base handlers.
     */
    @Subscribe
    override fun onEventReceived(event: PaymentThreeDEvent?) {
        super.onEventReceived(event)
    }

    @Subscribe
    override fun onTimeOutReceived(timeOutModel: TimeOutModel?) {
        super.onTimeOutReceived(timeOutModel)
    }

}
