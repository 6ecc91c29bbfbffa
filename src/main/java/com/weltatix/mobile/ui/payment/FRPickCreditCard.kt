/*
 * Lets the user pick one of their saved payment cards and asks the backend for that card's
 * installment options before moving on. When the view is created, it builds the list from payment
 * data already in the page, or first requests payment preferences and waits for the response or
 * error. setAdapter filters the saved items by payment type into the view model and wires the
 * list. Tapping a row stores the item in the view model and enables the continue button. Continue
 * sends a card info request, and its response opens either an installment options dialog or the
 * card detail screen.
 */
package com.weltatix.mobile.ui.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.recycler.adapter.PickCreditCardAdapter
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.databinding.FrBookingPickCreditCardBinding
import com.weltatix.mobile.dialog.DGBase
import com.weltatix.mobile.dialog.DGWarning
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.requests.GetCardInfoRequest
import com.weltatix.mobile.network.requests.GetPaymentPreferencesRequest
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.payment.viewmodel.FRPickCreditCardViewModel
import com.weltatix.mobile.ui.payment.viewmodel.FRPickCreditCardViewModelFactory
import com.weltatix.mobile.util.DialogUtils
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.enums.RangedStatusCode
import com.weltatix.mobile.util.fragment.ToolbarProperties

/**
 * FRPickCreditCard.kt
 *
 * Shows list of added credit cards
 */
class FRPickCreditCard : FRBaseBottomPrice() {
    /**
     * Assigned in onBindFragment and used by every listener and list update, so it must be set
     * before onViewCreated runs.
     */
    private lateinit var binding: FrBookingPickCreditCardBinding
    private lateinit var inflater: LayoutInflater
    /**
     * Decides which payment type setAdapter keeps. It is read from the arguments in readBundleData
     * during onCreate.
     */
    private var isMilesAndSmiles = false
    override fun getLayoutId(): Int {
        return R.layout.fr_booking_pick_credit_card
    }
    override fun isBindingEnable(): Boolean {
        return true
    }
    /**
     * Scoped to this fragment, so the filtered list, the selected item and the error text stay
     * shared across the request callbacks below.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this, FRPickCreditCardViewModelFactory()
        )[FRPickCreditCardViewModel::class.java]
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast relies on the layout from getLayoutId producing this binding class. Setting the
        // lifecycle owner lets the layout's bindings follow this fragment's lifecycle.
        this.binding = binding as FrBookingPickCreditCardBinding
        this.binding.lifecycleOwner = this
    }

    override fun getToolbarProperties(): ToolbarProperties {
        // Uses the same key that newInstance writes. The title can be null if newInstance was
        // given a null title.
        val title = requireArguments().getString("FRAGMENT_TITLE")

        return super.getToolbarProperties().apply {
            setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
            setTitle(title)
        }
    }

    companion object {
        /**
         * The two keys written here must match the ones read in getToolbarProperties and
         * readBundleData. setBaseArguments adds the shared payment arguments to the same fragment.
         */
        fun newInstance(
            fragmentTitle: String?,
            isMilesAndSmiles: Boolean,
            paymentTransactionType: PaymentTransactionType,
            flowStarterModule: FlowStarterModule,
            selectedAncillaries: HashSet<AncillaryType>?
        ): FRPickCreditCard {
            val args = Bundle().apply {
                putString("FRAGMENT_TITLE", fragmentTitle)
                putBoolean("isMilesAndSmiles", isMilesAndSmiles)
            }
            return FRPickCreditCard().apply {
                arguments = args
                setBaseArguments(
                    this,
                    paymentTransactionType,
                    flowStarterModule,
                    selectedAncillaries
                )
            }
        }
    }

    override fun getGAScreenName(): String {
        return getGAScreenNameByModule(viewModel.pageData, getGAMainScreenKey())
    }

    override fun getGAMainScreenKey(): String {
        return "-PaymentMethod_CreditCard"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading here, before onViewCreated, means isMilesAndSmiles is already set when
        // setAdapter filters the list.
        readBundleData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pageData must be in the view model before setAdapter reads paymentInfoList and before
        // getGAScreenName uses it.
        viewModel.pageData = getPageData() as BasePage
        inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Continue stays disabled until a card row is tapped.
        setActionButtonStateWithBackground(false)

        // A null list means preferences have not been fetched yet, so the list is built once
        // onResponse or onError arrives. Otherwise the list already held is reused.
        if (pageData.paymentInfoList == null) {
            enqueue(GetPaymentPreferencesRequest())
        } else {
            setAdapter()
        }
        setViewListeners()
    }

    private fun setViewListeners() {
        binding.itemAddCreditCardLlAddNew.setOnClickListener {
            showFragment(FRNewCreditCard.newInstance(paymentTransactionType, flowStarterModule, selectedAncillaries))
        }
        binding.frPickCreditCardLlBottom.layoutGenericBottomBtnContinue
            .setOnClickListener {
                // With no card selected, tapping continue does nothing.
                viewModel.paymentInfoItem?.let { paymentInfoItem ->
                    // Remove spaces from credit card number
                    val cardNumber: String = paymentInfoItem.creditCardInfo.cardNo.replace(" ", "")
                    // For example, "1234 5678" becomes "12345678" before it goes into the request.
                    sendInstallmentsRequest(cardNumber)
                }
            }
    }

    override fun readBundleData() {
        super.readBundleData()
        isMilesAndSmiles = requireArguments().getBoolean("isMilesAndSmiles")
    }

    override fun getButtonActionType(): ButtonActionType {
        return ButtonActionType.CONTINUE
    }

    /**
     * Sends the installment request with given parameters
     * @param creditCardNumber to be given to installment request
     */
    private fun sendInstallmentsRequest(creditCardNumber: String) {
        // The view model fills the request with the card number and the flow flags. The reply
        // arrives in onResponse(GetCardInfoResponse), or in onError if it fails.
        val request = GetCardInfoRequest()
        viewModel.setInstallmentsRequest(
            request,
            creditCardNumber,
            isReservationTicketingPayment,
            isBusinessUpgradePayment,
            isMyTripsAncillaryPayment,
            isReservationOptionPayment,
            totalPrice,
            isMenuFlow,
            hasSelectedInsurance(),
            moduleType
        )
        enqueue(request)
    }

    private fun setAdapter() {
        // Clears the flag on the previously chosen item, so a rebuilt list starts with nothing
        // checked.
        viewModel.paymentInfoItem?.isSelected = false
        binding.frPickCreditCardLlCreditCard.removeAllViews()

        // Filtering runs only while the list is null. Later calls, such as after a preferences
        // response, reuse the list already built.
        if (viewModel.paymentInfoItems == null) {
            viewModel.paymentInfoItems = ArrayList()

            // When the page holds no payment items, a warning shows viewModel.errorMessage (set by
            // onError on a preferences failure), and OK opens the new card screen.
            if (viewModel.pageData.paymentInfoList.isNullOrEmpty()) {
                DGWarning(context).apply {
                    setTitle(Strings.getString(R.string.Warning))
                    setPositiveButtonText(Strings.getString(R.string.Ok))
                    setContentText(viewModel.errorMessage)
                    setOnDialogListener(object : DGBase.OnDialogListener() {
                        override fun onPositiveClicked() {
                            showFragment(
                                FRNewCreditCard.newInstance(paymentTransactionType, flowStarterModule, selectedAncillaries)
                            )
                        }
                    })
                    show()
                }
            } else {
                // Keeps only MILESANDSMILES items when isMilesAndSmiles is true, and only
                // CREDIT_CARD items otherwise. Each code is parsed with toInt, so it must be
                // numeric.
                for (paymentInfoItem in viewModel.pageData.paymentInfoList!!) {
                    if (isMilesAndSmiles) {
                        if (PaymentType.parse(paymentInfoItem.code.toInt()) == PaymentType.MILESANDSMILES) {
                            // Copies the item-level default flag onto the card info of each kept
                            // item.
                            paymentInfoItem.creditCardInfo.isDefault = paymentInfoItem.isDefault
                            viewModel.paymentInfoItems!!.add(paymentInfoItem)
                        }
                    } else {
                        if (PaymentType.parse(paymentInfoItem.code.toInt()) == PaymentType.CREDIT_CARD) {
                            paymentInfoItem.creditCardInfo.isDefault = paymentInfoItem.isDefault
                            viewModel.paymentInfoItems!!.add(paymentInfoItem)
                        }
                    }
                }
            }
        }

        binding.frPickCreditCardRvCardSelection.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The callback's index points into viewModel.paymentInfoItems, the same list the adapter
        // was given.
        val pickCreditCardAdapter =
            PickCreditCardAdapter(viewModel.paymentInfoItems) { userSelectedIndex ->
                viewModel.paymentInfoItem = viewModel.paymentInfoItems!![userSelectedIndex]
                binding.frPickCreditCardLlBottom.layoutGenericBottomBtnContinue.isClickable = true
                setActionButtonStateWithBackground(true)
                updateCreditCardItemSelectState(userSelectedIndex)
            }
        binding.frPickCreditCardRvCardSelection.adapter = pickCreditCardAdapter
    }

    /**
     * When user selects a card, only this item should be selected
     * @param selectedIndex of the clicked item
     */
    private fun updateCreditCardItemSelectState(selectedIndex: Int) {
        // With three cards, selecting index 1 sets the flags to false, true, false. The full
        // refresh then redraws every row.
        viewModel.paymentInfoItems!!.forEachIndexed { index, paymentInfo ->
            paymentInfo.isSelected = index == selectedIndex
        }
        binding.frPickCreditCardRvCardSelection.adapter!!.notifyDataSetChanged()
    }


    @Subscribe
    fun onError(errorModel: ErrorModel) {
        // A preferences failure stores the status description, or an empty string if there is
        // none. It then builds the list, which shows the warning dialog when the page holds no
        // items.
        if (errorModel.serviceMethod == ServiceMethod.GET_PAYMENT_PREFERENCES.methodId) {
            viewModel.errorMessage = errorModel.response?.statusDesc?.toString().orEmpty()
            setAdapter()
        }

        // Only an installment options failure with the popup status code shows this dialog. OK
        // returns to the payment method selection page.
        if (errorModel.serviceMethod == ServiceMethod.GET_INSTALLMENT_OPTIONS.methodId
            && errorModel.statusCode == RangedStatusCode.FAILED_WITH_POPUP.code) {
            DialogUtils.showMessageDialog(
                context,
                Strings.getString(R.string.ErrorGetCardInfo),
                object : DGBase.OnDialogListener() {
                    override fun onPositiveClicked() {
                        goToPage("FRPickPaymentMethodSelection")
                    }
                })
        }
    }

    @Subscribe
    fun onResponse(response: GetCardInfoResponse?) {
        // The view model handles the response before this method reads it.
        viewModel.setGetCardInfoResponse(response, baseActivity, viewModel.paymentInfoItem)
        val pspType = response?.installmentOptionsInfo?.pspTypeInfo?.pspType
        // Only for the "WorldPay" PSP type is the JWT saved into page data and the Cardinal init
        // service started with it.
        if (pspType == "WorldPay") {
            pageData.setGetCardInfoJWTValue(response!!.installmentOptionsInfo.pspTypeInfo.jwtValue)
            executeCardinalInitService(pageData, response.installmentOptionsInfo.pspTypeInfo.jwtValue, moduleType, null)
        }

        // When isValidation is false, the installment options dialog is shown. When it is true,
        // the card detail screen opens with the two currency offer flags, which must then be
        // non-null.
        if (!response?.installmentOptionsInfo?.isValidation!!) {
            DialogUtils.showInstallmentOptionsDialog(context, response)
        } else {
            showFragment(
                FRCardDetail.newInstance(
                    viewModel.paymentInfoItem,
                    response!!.installmentOptionsInfo.isCurrencyOffer!!,
                    response.installmentOptionsInfo.isTryCurrencyOffer!!,
                    paymentTransactionType, flowStarterModule, selectedAncillaries
                )
            )
        }
    }

    @Subscribe
    fun onResponse(response: GetPaymentPreferencesResponse) {
        // After the view model processes the response, an empty or null filtered list sends the
        // user straight to adding a new card. Otherwise the list is built.
        viewModel.setGetPaymentPreferencesResponse(response)
        if (viewModel.paymentInfoItems.isNullOrEmpty()) {
            showFragment(FRNewCreditCard.newInstance(paymentTransactionType, flowStarterModule, selectedAncillaries))
        } else {
            setAdapter()
        }
    }
}
