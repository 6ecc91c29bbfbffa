/*
 * Lets the user top up a wallet balance by card. onViewCreated builds the view model from the page
 * data and reads any wallet list passed in the arguments. Balances come from cached page data or,
 * when that is incomplete, from a wallet-info request; saved cards come from a payment-preferences
 * request. The user picks an amount and a card, and the load button is enabled only when both are
 * present. Pressing it validates the CVC and the top-up limit, then either pays directly or asks
 * for installments first. Otto @Subscribe handlers carry the results back, and a success dialog
 * re-fetches the wallet.
 */
package com.weltatix.mobile.ui.wallet

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrMyWalletBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGInstallmentOptions
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetWalletInfoRequest
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.responses.AccessTokenCreditCardResponse
import com.weltatix.mobile.network.responses.CreditCardFraudCheckResponse
import com.weltatix.mobile.network.responses.DoPaymentResponse
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.GetWalletInfoResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.TokenizeCreditCardResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYInstallmentOption
import com.weltatix.mobile.network.responses.model.THYInstallmentOptionInfo
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.network.responses.model.THYWalletDetail
import com.weltatix.mobile.network.responses.model.THYWalletPaymentOptions
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.FRCvcInfo
import com.weltatix.mobile.ui.payment.FRInstallmentBase
import com.weltatix.mobile.ui.profile.FRNewCreditCard
import com.weltatix.mobile.ui.wallet.util.viewmodel.FRMyWalletViewModel
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.CreditCardFormatter
import com.weltatix.mobile.util.DateUtil
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.ImageUrlUtil
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.busevent.LoginEvent
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.wallet.WalletLoadBalanceEvent
import com.weltatix.mobile.widget.CreditCardExpireDateDialog
import com.weltatix.mobile.widget.expriedate.ExpireDateListener

import java.util.ArrayList

/**
 * Implements ExpireDateListener to receive the month and year chosen in the expiry picker, and
 * OtherBalanceListener to receive a free amount typed into the balance list.
 */
class FRMyWallet : FRInstallmentBase(), ExpireDateListener, OtherBalanceListener {

    /**
     * Set to true only after a GetWalletInfoResponse with a non-empty wallet list, and reset to
     * false each time a wallet-info request is sent. onResume uses it so a request already in
     * flight is not sent a second time.
     */
    private var walletInfoReceived = false
    private lateinit var viewModel: FRMyWalletViewModel
    private lateinit var binding: FrMyWalletBinding

    /**
     * When a user-added card is present and cardInfoFilled is true, that card is shown again on
     * resume. Otherwise the wallet is re-fetched only if the balance data is still incomplete and
     * an earlier fetch had succeeded.
     */
    override fun onResume() {
        super.onResume()

        if (viewModel.pageData.cardInfoFilled == true
            && viewModel.pageData.walletUserAddedCardInfo != null
        ) {
            // The current payment item comes from enteredCardInfo, not from
            // walletUserAddedCardInfo, which only supplies the displayed text in updateCardInfo.
            viewModel.currentPaymentItem = viewModel.pageData.enteredCardInfo?.creditCardInfo
            updateCardUI(true)
        } else {
            if (viewModel.pageData.walletPaymentOptions == null
                || viewModel.pageData.walletDetail == null
            ) {
                // On the first resume after onViewCreated the flag is still false, because setUI
                // has just sent the request and reset it, so no duplicate is sent.
                if (walletInfoReceived) {
                    sendGetWalletInfoRequest()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_my_wallet
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        this.binding = binding as FrMyWalletBinding
        this.binding.lifecycleOwner = this
    }

    override fun isBackEnable(): Boolean {
        return true
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    override fun getPaymentType(): PaymentType = PaymentType.CREDIT_CARD

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is given the base pageData cast to PageDataWallet plus the flow starter
        // module, so the view model and this fragment work on the same page state.
        viewModel = ViewModelProvider(
            this,
            FRMyWalletViewModel.FRMyWalletViewModelFactory(
                pageData as PageDataWallet,
                flowStarterModule
            )
        )[FRMyWalletViewModel::class.java]

        // The arguments are read before setUI. The button is disabled last and stays disabled
        // until an amount and a card have both been chosen.
        readWalletDetailDataFromBundle()
        setUI()
        setOnClickListeners()
        setLoadButtonPreferences(false)
        setCardBanner()
    }

    /**
     * On API 33 and above the typed getSerializable overload is used, and below it the untyped
     * one. Either result is cast unchecked to a list of THYWalletDetail, and a missing bundle or
     * key yields null.
     */
    private fun readWalletDetailDataFromBundle() {
        viewModel.setWalletDetailList(arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "bundleKeyWalletDetailList",
                    ArrayList::class.java
                )
            } else {
                it.getSerializable("bundleKeyWalletDetailList") as? ArrayList<*>
            }
        } as? ArrayList<THYWalletDetail>)
    }

    /**
     * Cached page data is drawn only when both walletPaymentOptions and walletDetail exist; if
     * either is missing, the wallet-info request rebuilds both through onResponse.
     */
    private fun setUI() {
        if (viewModel.pageData.walletPaymentOptions == null) {
            sendGetWalletInfoRequest()
        } else {
            if (viewModel.pageData.walletDetail == null) {
                sendGetWalletInfoRequest()
            } else {
                setBalanceAdapter(viewModel.pageData.walletPaymentOptions)
                updateBalanceUI(viewModel.pageData.walletDetail)

                pageData?.setWalletId(viewModel.pageData.walletDetail?.walletId)
            }
        }

        // Saved cards are fetched only when the user has not already filled in a card; the
        // preferences response then picks which card to show.
        if (!viewModel.pageData.cardInfoFilled!!) {
            setSavedCardIfExist()
        }
    }

    private fun setCardBanner() {
        // Loads the banner image named by this key into the card background, falling back to the
        // local wallet_balance_card drawable.
        ImageUrlUtil.loadBannerImageIntoViewWithDefaultWithoutCrop(
            requireContext(),
            "BANNER_TKWALLET_CARD",
            binding.frMyWalletIvBackground,
            R.drawable.wallet_balance_card
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setOnClickListeners() {
        binding.frMyWalletLlAddCard.setOnClickListener {
            showFragment(FRNewCreditCard.newInstance(true))
        }

        // If the CVC is invalid, nothing happens beyond the error shown by validateInputs; if it
        // is over the top-up limit, only a warning appears. A card with cardInfoFilled set pays at
        // once. Any other card first goes through the installments request, and the payment
        // continues in onResponse(GetCardInfoResponse).
        binding.frMyWalletBtnLoadBalance.setOnClickListener {

            if (validateInputs()) {
                if (viewModel.checkMaxTopUp()){
                    // The expiry and CVC currently in the fields are pushed into the view model
                    // before either payment path runs, so edits made after a card was selected are
                    // included.
                    viewModel.updateLastChangedExpireAndCVV(
                        binding.frMyWalletSelectCard.itemWalletCardLoadEtAddCvc.text.toString(),
                        binding.frMyWalletSelectCard.itemWalletCardLoadEtExpiryDate.text.toString(),
                    )

                    pageData.setPaymentType(PaymentType.CREDIT_CARD)
                    if (viewModel.pageData.cardInfoFilled == true) {
                        pageData.setCreditCardData(viewModel.currentPaymentItem)
                        processPayment()
                    } else {
                        sendInstallmentsRequest()
                    }
                }else{
                    showMaxTopUpWarning()
                }
            }
        }

        // performClick is called for accessibility. The listener returns false from
        // onTouchedDatePicker, so the touch still reaches the field, and the picker opens only on
        // ACTION_UP.
        binding.frMyWalletSelectCard.itemWalletCardLoadEtExpiryDate.setOnTouchListener { view, event ->
            view.performClick()
            onTouchedDatePicker(event)
        }

        binding.frMyWalletSelectCard.itemWalletCardLoadBtChangeCardSelection.setOnClickListener {
            // Clearing cardInfoFilled sends the next load through the installments request instead
            // of paying directly.
            viewModel.pageData.cardInfoFilled = false
            showCreditCardSelectionDialog()
        }

        binding.frMyWalletLlAccountSummary.setOnClickListener {
            showAccountDetailsFragment()
        }

        binding.frMyWalletInfoForeground.ivAddCardArrow.setOnClickListener {
            showFragment(FRWalletDetails.newInstance(false))
        }

        binding.frMyWalletSelectCard.itemWalletCardLoadIvCvc.setOnClickListener {
            showCVCInfo()
        }

        binding.frMyWalletSelectCard.itemWalletCardLoadEtAddCvc.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Validation runs only for non-empty text, so clearing the field leaves whatever error
            // state the last check set.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    validateInputs()
                }
            }

        })
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            title = getStrings(R.string.MyWallet)
        }
    }

    private fun showCVCInfo() {
        showFragment(FRCvcInfo.newInstance())
    }

    private fun showAccountDetailsFragment() {
        showFragment(
            FRAccountActivities.newInstance(
                pageData?.walletId,
                viewModel.pageData.walletDetail?.availableTotal
            )
        )
    }

    /**
     * Rebuilds the amount list each time wallet data arrives. A tapped amount is stored as
     * selectedWalletBalanceFare, and the button is enabled only if a card is current and the
     * amount has a currency code.
     */
    private fun setBalanceAdapter(options: THYWalletPaymentOptions?) {
        binding.frMyWalletRvBalances.layoutManager = LinearLayoutManager(context)
        binding.frMyWalletRvBalances.setHasFixedSize(true)

        val adapter = BalanceSelectionAdapter(
            viewModel.getBalanceListWithOtherValue(
                options?.predefinedAmountList
            ), context
        ) {
            viewModel.pageData.selectedWalletBalanceFare =
                THYFare(
                    it.currencyCode,
                    it.currencySign,
                    it.amount
                )
            setLoadButtonPreferences(viewModel.currentPaymentItem != null && it.currencyCode != null)
        }

        // A custom amount arrives through onEntered instead of the selection callback above.
        adapter.setOnOtherBalanceEnteredListener(this)
        binding.frMyWalletRvBalances.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    private fun updateBalanceUI(detail: THYWalletDetail?) {
        binding.frMyWalletInfoForeground.tvTotalBalance.text =
            PriceUtil.getSpannableAmount(detail?.availableTotal)
        binding.frMyWalletInfoForeground.tvDetailTotalBalance.text = PriceUtil.getSpannableAmount(
            detail?.availableDepositedMoney
        ).toString() + " + " + PriceUtil.getSpannableAmountForTkMoney(
            detail?.availableTkMoney,
            getStrings(R.string.PaymentWalletTkPara)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun setCardInfo(creditCardInfo: THYCreditCardInfo?) {
        binding.frMyWalletSelectCard.itemWalletCardLoadTvMaskedNameSurname.text =
            creditCardInfo?.maskedFullName
        binding.frMyWalletSelectCard.itemWalletCardLoadTvBankAndCardNumber.text =
            creditCardInfo?.cardDetail
        binding.frMyWalletSelectCard.itemWalletCardLoadEtExpiryDate.setText(creditCardInfo?.expireDate)
        binding.frMyWalletSelectCard.itemWalletCardLoadEtAddCvc.setText(creditCardInfo?.seriesCode)

        viewModel.currentPaymentItem = creditCardInfo
    }

    private fun showLoadBalanceSuccessDialog() {
        // The dialog shows the selected fare; confirming it re-fetches the wallet so the balances
        // and amount list reflect the top-up.
        DialogUtils.showWalletSuccessDialogWithFare(
            context,
            R.string.LoadBalanceSuccessMessage,
            viewModel.pageData.selectedWalletBalanceFare,
            Strings.getString(R.string.LoadBalanceSuccessTitle),
            object : DGBase.OnDialogListener() {
                override fun onPositiveClicked() {
                    sendGetWalletInfoRequest()
                }
            }
        )
    }

    private fun showMaxTopUpWarning() {
        // The warning text is filled from the view model's popup fare text.
        DialogUtils.showInfoDialog(
            requireContext(),
            getStrings(R.string.Attentions),
            getStrings(R.string.Ok),
            getStrings(R.string.WalletTopUpMaxBalanceWarning, viewModel.getPopupFareText())
        )
    }

    /**
     * The card type is parsed from the current item's cardNo. UATP and both Bancontact types skip
     * the CVC check and return true. Amex needs exactly 4 digits, and every other type exactly 3.
     * For example, a Visa with "12" shows FormCvcErrorText and returns false, while "123" clears
     * the error and returns true. On failure the CVC info icon is hidden, and on success it is
     * shown again.
     */
    private fun validateInputs(): Boolean {
        val cvc = binding.frMyWalletSelectCard.itemWalletCardLoadEtAddCvc.text.toString()

        val cardType =
            CreditCardFormatter().parseCardType(viewModel.currentPaymentItem?.cardNo)

        if (cardType != CreditCardFormatter.CardType.UATP
            && cardType != CreditCardFormatter.CardType.BANCONTACT16
            && cardType != CreditCardFormatter.CardType.BANCONTACT17
        ) {

            if (cardType?.isAmex()!!) {

                if ((cvc.length) != 4) {
                    binding.frMyWalletSelectCard.itemWalletCardLoadTiCvc.isErrorEnabled = true
                    binding.frMyWalletSelectCard.itemWalletCardLoadTiCvc.error =
                        getStrings(R.string.FormAmexCvcErrorText)
                    binding.frMyWalletSelectCard.itemWalletCardLoadIvCvc.visibility = View.GONE
                    return false
                } else {
                    binding.frMyWalletSelectCard.itemWalletCardLoadTiCvc.isErrorEnabled = false
                    binding.frMyWalletSelectCard.itemWalletCardLoadTiCvc.error = null
                    binding.frMyWalletSelectCard.itemWalletCardLoadIvCvc.visibility = View.VISIBLE
                }
            } else {
                if ((cvc.length) != 3) {
                    binding.frMyWalletSelectCard.itemWalletCardLoadTiCvc.isErrorEnabled = true
                    binding.frMyWalletSelectCard.itemWalletCardLoadTiCvc.error =
                        getStrings(R.string.FormCvcErrorText)
                    binding.frMyWalletSelectCard.itemWalletCardLoadIvCvc.visibility = View.GONE
                    return false
                } else {
                    binding.frMyWalletSelectCard.itemWalletCardLoadTiCvc.isErrorEnabled = false
                    binding.frMyWalletSelectCard.itemWalletCardLoadTiCvc.error = null
                    binding.frMyWalletSelectCard.itemWalletCardLoadIvCvc.visibility = View.VISIBLE
                }
            }
        }

        return true
    }

    /**
     * Always hides the add-card prompt and shows the selected-card block with its date and CVC
     * row. Only when the flag is true are the fields overwritten with the user-added card.
     */
    private fun updateCardUI(cardInfoFilled: Boolean) {
        binding.frMyWalletTvAddCardText.visibility = View.GONE
        binding.frMyWalletLlAddCard.visibility = View.GONE

        binding.frMyWalletSelectCard.itemWalletCardLoadClMain.visibility = View.VISIBLE
        binding.frMyWalletSelectCard.itemWalletCardLoadClDateAndCVC.visibility = View.VISIBLE
        binding.frMyWalletSelectCard.itemWalletCardLoadDivider.visibility = View.GONE

        if (cardInfoFilled) {
            updateCardInfo()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCardInfo() {
        val walletCardInfo = viewModel.pageData.walletUserAddedCardInfo!!

        binding.frMyWalletSelectCard.itemWalletCardLoadTvMaskedNameSurname.text =
            walletCardInfo.name + " " + walletCardInfo.surName
        binding.frMyWalletSelectCard.itemWalletCardLoadTvBankAndCardNumber.text =
            walletCardInfo.cardNumber
        binding.frMyWalletSelectCard.itemWalletCardLoadEtExpiryDate.setText(walletCardInfo.expiryDate)
        binding.frMyWalletSelectCard.itemWalletCardLoadEtAddCvc.setText(walletCardInfo.cvv)

        // The current payment item again comes from enteredCardInfo, matching onResume.
        viewModel.currentPaymentItem = (
            viewModel.pageData.enteredCardInfo?.creditCardInfo
        )
    }

    /**
     * Returning false keeps the touch unconsumed so the field still handles it normally.
     */
    private fun onTouchedDatePicker(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            showExpireDatePicker()
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun onExpireDateSelected(month: String?, year: String?) {
        binding.frMyWalletSelectCard.itemWalletCardLoadEtExpiryDate.setText(
            month + "/" + year?.substring(
                2,
                year.length
            )
        )
    }

    /**
     * The picker opens on the month and year DateUtil parses from the text now in the expiry
     * field.
     */
    private fun showExpireDatePicker() {
        val expireDate =
            DateUtil.getCardExpireDate(binding.frMyWalletSelectCard.itemWalletCardLoadEtExpiryDate.text.toString())

        CreditCardExpireDateDialog(
            context,
            this,
            expireDate?.month,
            expireDate?.year
        ).showAsBottomDialog()
    }

    /**
     * Background, enabled and clickable are always switched together, so the red style matches a
     * usable button and the gray one a blocked button.
     */
    private fun setLoadButtonPreferences(enable: Boolean) {
        if (enable) {
            binding.frMyWalletBtnLoadBalance.setBackgroundResource(R.drawable.button_red)
            binding.frMyWalletBtnLoadBalance.isEnabled = true
            binding.frMyWalletBtnLoadBalance.isClickable = true
        } else {
            binding.frMyWalletBtnLoadBalance.setBackgroundResource(R.drawable.button_gray)
            binding.frMyWalletBtnLoadBalance.isEnabled = false
            binding.frMyWalletBtnLoadBalance.isClickable = false
        }
    }

    /**
     * The saved card is not set here; onResponse(GetPaymentPreferencesResponse) shows it once the
     * preferences arrive.
     */
    private fun setSavedCardIfExist() {
        sendPaymentPreferencesRequest()
    }

    private fun showCreditCardSelectionDialog() {
        // The sheet lists the filtered saved cards stored by the preferences response. It opens
        // fully expanded and cannot be dragged, so it closes only through its own actions.
        val bottomSheetDialog = BSWalletSavedCreditCard(
            context = requireContext(),
            paymentInfoItems = viewModel.pageData.paymentInfoList,
            frMyWallet = this
        )

        bottomSheetDialog.setOnBottomSheetDialogListener(object :
            BSWalletSavedCreditCard.OnBottomSheetDialogListener() {
            override fun onPositiveClicked(selectedCardInfo: THYPreferencesPaymentInfoItem?) {
                onCardSelectionContinueClicked(selectedCardInfo)
                bottomSheetDialog.dismiss()
            }
        })
        bottomSheetDialog.setOnAddNewCardLayoutClickListener(object :
            BSWalletSavedCreditCard.OnAddNewCardLayoutClickListener() {
            override fun onClicked() {
                showFragment(FRNewCreditCard.newInstance(true))
                bottomSheetDialog.dismiss()
            }
        })
        bottomSheetDialog.setOnInfoClickListener(object :
            BSWalletSavedCreditCard.OnCVCInfoClickListener() {
            override fun onInfoClicked() {
                showCVCInfo()
            }
        })
        bottomSheetDialog.setDeleteClickListener(object :
            BSWalletSavedCreditCard.DeleteClickListener() {
            // Deleting enqueues the request but leaves the sheet open, unlike the continue and
            // add-card actions, which both dismiss it.
            override fun onDeleteClicked(cardNo: String) {
                sendDeleteRequest(cardNo)
            }
        })

        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.isDraggable = false

        bottomSheetDialog.show()
    }

    private fun sendDeleteRequest(cardNo: String) {
        enqueue(viewModel.getDeleteRequest(cardNo))
    }

    private fun showPaymentErrorDialog(errorMessage: String?) {
        DialogUtils.showWalletPaymentErrorDialog(
            context,
            errorMessage,
            getStrings(R.string.LoadBalanceFailedTitle),
            true,
            object : DGBase.OnDialogListener() {}
        )
    }

    /**
     * The chosen item becomes enteredCardInfo and its card is shown. updateCardUI(false) keeps the
     * user-added card from overwriting it, and validateInputs shows a CVC error right away if the
     * saved CVC does not fit the card type.
     */
    private fun onCardSelectionContinueClicked(item: THYPreferencesPaymentInfoItem?) {
        viewModel.pageData.enteredCardInfo = item
        setCardInfo(item?.creditCardInfo)
        updateCardUI(cardInfoFilled = false)
        validateInputs()
    }

    /**
     * Not private, so other wallet screens can trigger a refresh. The flag is reset so onResume
     * does not resend while this request is pending.
     */
    fun sendGetWalletInfoRequest() {
        walletInfoReceived = false
        enqueue(GetWalletInfoRequest())
    }

    private fun sendPaymentPreferencesRequest() {
        enqueue(viewModel.getPaymentPreferencesRequest())
    }

    private fun sendInstallmentsRequest() {
        enqueue(viewModel.getInstallmentsRequest())
    }

    /**
     * The view model turns the typed amount into the selected fare, and the button is enabled only
     * if that fare and a card both exist.
     */
    override fun onEntered(balance: Double?) {
        viewModel.setOtherValueParams(balance)
        setLoadButtonPreferences(viewModel.pageData.selectedWalletBalanceFare != null && viewModel.currentPaymentItem != null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe
    fun onResponse(getWalletInfoResponse: GetWalletInfoResponse?) {
        // A null response or resultInfo is ignored. Only the first wallet in the list is shown and
        // saved into the page data. An empty list means the user has no wallet, so FRCreateWallet
        // is opened for a wallet top-up instead.
        getWalletInfoResponse?.resultInfo?.run {
            if (!CollectionUtil.isNullOrEmpty(walletDetailList)) {
                val walletDetail = getWalletInfoResponse.resultInfo!!.walletDetailList!![0]

                walletInfoReceived = true
                setBalanceAdapter(walletDetail?.walletPaymentOptions)
                updateBalanceUI(walletDetail)

                viewModel.setPageWalletParams(walletDetail)

                pageData?.setWalletId(viewModel.pageData.walletDetail?.walletId)
            } else {
                showFragment(
                    FRCreateWallet.newInstance(
                        paymentTransactionType,
                        flowStarterModule,
                        null,
                        null
                    ),
                    false,
                    false
                )
            }
        }
    }

    @Subscribe
    fun onResponse(getPaymentPreferencesResponse: GetPaymentPreferencesResponse) {
        // A missing list is treated as empty. Only the items the view model's filter keeps are
        // stored. When the filtered list is empty, nothing changes and the add-card prompt stays.
        val paymentInfoList =
            getPaymentPreferencesResponse.resultInfo?.paymentInfoList ?: arrayListOf()
        val filteredList = viewModel.filterPaymentItems(paymentInfoList)!!

        if (!CollectionUtil.isNullOrEmpty(filteredList)) {
            viewModel.pageData.paymentInfoList = filteredList
            viewModel.pageData.isCardListFull = getPaymentPreferencesResponse.resultInfo.isFullSaved

            //HAPPY SCENARIO
            viewModel.setDefaultPaymentItem(filteredList)

            viewModel.defaultPaymentItem?.creditCardInfo?.let { creditCardInfo ->
                updateCardUI(cardInfoFilled = false)
                viewModel.currentPaymentItem = creditCardInfo
                setCardInfo(creditCardInfo)

                return
            }

            //IF THERE IS NO DEFAULT CREDIT CARD IN PREFERENCES
            if (filteredList.size > 0) {
                updateCardUI(cardInfoFilled = false)

                // With no default card, the first filtered card is shown and becomes current.
                viewModel.currentPaymentItem = filteredList[0].creditCardInfo
                setCardInfo(filteredList[0].creditCardInfo)
            }
        }
    }

    @Subscribe
    fun accessTokenCreditCardResponse(accessTokenCreditCardResponse: AccessTokenCreditCardResponse?) {
        super.onResponse(accessTokenCreditCardResponse)
    }

    @Subscribe
    fun tokenizeCreditCardResponse(tokenizeCreditCardResponse: TokenizeCreditCardResponse) {
        super.onResponse(tokenizeCreditCardResponse)
    }

    @Subscribe
    override fun onResponse(response: GetCardInfoResponse?) {
        // Runs when installments return for a card. The PSP type is stored first. Without
        // validation, the installment dialog is shown and payment still proceeds. With validation,
        // an empty installment list shows a technical error and stops before payment; otherwise
        // the first option is applied.
        response?.installmentOptionsInfo
            ?.let { installmentOptionInfo ->
                pageData.setPspTypeInfo(installmentOptionInfo.pspTypeInfo)

                if (!installmentOptionInfo.isValidation) {
                    DGInstallmentOptions(context, response).show()
                } else {
                    if (installmentOptionInfo.installmentItemList.isNullOrEmpty()) {
                        DialogUtils.showInfoDialog(
                            context,
                            getStrings(R.string.Attentions),
                            getStrings(R.string.Ok),
                            getStrings(R.string.TechnicalErrorWarning)
                        )
                        return
                    }

                    setInstallmentOptionsInfo(installmentOptionInfo)
                }

                //PREPARE DO PAYMENT REQUEST
                viewModel.setCurrentCardCVC(binding.frMyWalletSelectCard.itemWalletCardLoadEtAddCvc.text.toString())
                pageData.setCreditCardData(viewModel.currentPaymentItem)
                processPayment()
            }
    }

    /**
     * Stores tokenization info when present, uses the first installment option, and marks the card
     * as pre-saved. The option's card origin is copied only when a card is current.
     */
    private fun setInstallmentOptionsInfo(installmentOptionInfo: THYInstallmentOptionInfo) {
        installmentOptionInfo.tokenizationInfo?.let { pageData.setTokenizationInfo(it) }
        val installmentOption = installmentOptionInfo.installmentItemList[0] as THYInstallmentOption?
        pageData.setInstallmentOption(installmentOption)
        pageData.isPreSavedCardSelected = true

        installmentOption?.let {
            if (viewModel.currentPaymentItem != null) {
                viewModel.setCardOrigin(it.cardOrigin)
            }
        }
    }

    @Subscribe
    override fun onPrePaymentResponse(prePaymentResponse: PrePaymentResponse?) {
        // A successful pre-payment ends the flow with the success dialog; any other result is left
        // to the base handler.
        if (prePaymentResponse?.resultInfo?.isPaymentSuccessful!!) {
            showLoadBalanceSuccessDialog()
        } else {
            super.onPrePaymentResponse(prePaymentResponse)
        }
    }

    @Subscribe
    fun onDoPaymentResponse(doPaymentResponse: DoPaymentResponse?) {
        // A failed payment shows a generic message rather than any text from the response.
        if (doPaymentResponse?.resultInfo?.isPaymentSuccessful!!) {
            showLoadBalanceSuccessDialog()
        } else {
            showPaymentErrorDialog(getString(R.string.error_something_wrong))
        }
    }

    @Subscribe
    override fun onFraudCheckResponse(response: CreditCardFraudCheckResponse?) {
        super.onFraudCheckResponse(response)
    }

    @Subscribe
    fun onWalletLoadBalanceEvent(walletLoadBalanceEvent: WalletLoadBalanceEvent) {
        walletLoadBalanceEvent.run {
            if (success) {
                showLoadBalanceSuccessDialog()
            } else {
                showPaymentErrorDialog(errorBody)
            }
        }
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent?) {
        // After a login, the wallet is re-fetched only if the cached balance data is still
        // incomplete.
        if (viewModel.pageData.walletPaymentOptions == null
            || viewModel.pageData.walletDetail == null
        ) {
            sendGetWalletInfoRequest()
        }
    }

    @Subscribe
    override fun onEventReceived(paymentThreeDEvent: PaymentThreeDEvent?) {
        super.onEventReceived(paymentThreeDEvent)
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel?) {
        super.onError(errorModel)
        // The base handler runs first. A DO_PAYMENT error shows its status description, a
        // GET_WALLET_INFO error closes the whole activity, and any other method gets only the base
        // handling.
        when (errorModel!!.serviceMethod) {
            ServiceMethod.DO_PAYMENT.methodId -> {
                showPaymentErrorDialog(errorModel.statusDesc)
            }

            ServiceMethod.GET_WALLET_INFO.methodId -> {
                activity?.finish()
            }
        }
    }

    /**
     * Back marks the activity result as cancelled and finishes the activity instead of popping
     * just this fragment.
     */
    override fun onBackPressed() {
        baseActivity.setResult(Activity.RESULT_CANCELED)
        baseActivity.finish()
    }

    companion object {

        @JvmStatic
        fun newInstance(walletDetailList: ArrayList<THYWalletDetail>?) = FRMyWallet().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "bundleKeyWalletDetailList",
                    walletDetailList
                )
            }
            setBaseArguments(
                this,
                PaymentTransactionType.WALLET_TOP_UP,
                FlowStarterModule.MENU,
                null
            )
        }

    }
}
