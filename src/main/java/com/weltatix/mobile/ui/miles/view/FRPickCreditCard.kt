/*
 * Lets the user pick a saved credit card for a miles payment, then validates the card and checks
 * the price before opening the card detail screen. onViewCreated builds the view model and shows
 * the grand total. It then lists cards at once if payment info is cached, or requests payment
 * preferences first. Tapping a card stores it in selectedCard and requests card info. The
 * Otto-subscribed handlers chain card-info, check-price and navigation, all reading that shared
 * selectedCard. If no card exists, the flow goes to the new-card screen instead.
 */
package com.weltatix.mobile.ui.miles.view

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrProfilePickCreditCardBinding
import com.weltatix.mobile.network.requests.GetPaymentPreferencesRequest
import com.weltatix.mobile.network.requests.model.THYCreditCardInfo
import com.weltatix.mobile.network.responses.GetCardInfoResponse
import com.weltatix.mobile.network.responses.GetCheckPriceResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.ui.common.FRSDKBaseFragment
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.miles.model.FRPickCreditCardViewModel
import com.weltatix.mobile.ui.miles.model.PageDataMiles
import com.weltatix.mobile.util.PriceUtil
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRPickCreditCard : FRSDKBaseFragment() {
    private var title: String? = null
    private var inflater: LayoutInflater? = null
    /**
     * Throws if read after onDestroyView has cleared _binding and before onBindFragment sets it
     * again.
     */
    private val binding: FrProfilePickCreditCardBinding get() = _binding!!
    private lateinit var viewModel: FRPickCreditCardViewModel
    private var _binding: FrProfilePickCreditCardBinding? = null
    /**
     * Set only on a card tap, then read later by the card-info and check-price handlers.
     */
    private var selectedCard: THYCreditCardInfo? = null


    companion object {
        @JvmStatic
        fun newInstance(fromClass: String?,
                        title: String?,
                        isMilesAndSmiles: Boolean): FRPickCreditCard {
            // These keys must match the ones read back in getToolbarProperties, getGAScreenName
            // and onViewCreated.
            val args = Bundle()
            args.putString("fromClass", fromClass)
            args.putString("FRAGMENT_TITLE", title)
            args.putBoolean("isMilesAndSmiles", isMilesAndSmiles)
            val fragment = FRPickCreditCard()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        title = requireArguments().getString("FRAGMENT_TITLE")
        return super.getToolbarProperties().apply { setTitle(title) }
    }

    override fun getGAScreenName(): String? {
        val bundle = requireArguments()
        val fromClass = bundle.getString("fromClass", null)
        // Depends on the lateinit viewModel set in onViewCreated; reading it before then throws
        // UninitializedPropertyAccessException.
        return if (!TextUtils.isEmpty(fromClass)) viewModel.getScreenName(
            fromClass!!) else super.getGAScreenName()
    }

    override fun onBindFragment(binding: ViewDataBinding?) {
        // The cast fails if the base class passes a binding for any layout other than
        // getLayoutId's.
        _binding = binding as FrProfilePickCreditCardBinding
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


        viewModel = ViewModelProvider(this,
            FRPickCreditCardViewModel.FRPickCreditCardVMFactory(getPageData() as PageDataMiles))[
            FRPickCreditCardViewModel::class.java]

        viewModel.setMilesAndSmiles(requireArguments().getBoolean("isMilesAndSmiles"))

        // Clears any fare left from an earlier price check; only the GetCheckPriceResponse handler
        // sets it again.
        viewModel.pageData.setConvertedFare(null)

        binding.frPickCreditCardLlBottom.visibility = View.VISIBLE
        binding.frPickCreditCardTvTotal.text =
            PriceUtil.getSpannableAmount(viewModel.pageData.getGrandTotal())

        // Starts false; only the preferences response can set it true, when it finds a credit-card
        // entry.
        viewModel.setAnyCreditCardExist(false)

        // A cached list skips the network call. Otherwise
        // onResponse(GetPaymentPreferencesResponse) later decides whether to list cards.
        if (viewModel.pageData.paymentInfoList == null) {
            enqueue(GetPaymentPreferencesRequest())
        } else {
            setAdapter()
        }



        binding.frPickCreditCardLlAddNew.setOnClickListener {

            showFragment(
                FRNewCreditCard.newInstance(
                    PaymentTransactionType.NONE,
                    FlowStarterModule.MILES_AND_SMILES,
                    null
                )
            )
        }
    }


    private fun setAdapter() {
        viewModel.getCardInfo()
        // The non-null assertion requires cardInfo to hold a list as soon as getCardInfo returns;
        // an empty list adds no rows.
        for (creditCardInfo in viewModel.cardInfo.value!!) {
            // With a null parent, the layout_ attributes on the row's root are not applied.
            val view = inflater!!.inflate(
                R.layout.list_adapter_credit_card,
                null
            )

            val tvCardName = view.findViewById<TextView>(R.id.itemAddCreditCard_tvCardName)
            val tvCardNumber =
                view.findViewById<TextView>(R.id.itemAddCreditCard_tvCardNumber)
            tvCardName.text = creditCardInfo.maskedFullName
            tvCardNumber.text = creditCardInfo.maskedCardNo
            // The same row can be tapped again, which sends another card-info request and
            // overwrites selectedCard.
            view.setOnClickListener {
                selectedCard = creditCardInfo
                enqueue(viewModel.getCardInfoRequest(creditCardInfo))
            }
            // Posting defers each addView until the container's message queue runs, so rows appear
            // in loop order.
            binding.frPickCreditCardLlCreditCard.post {
                binding.frPickCreditCardLlCreditCard.addView(view)

            }
        }
    }


    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    @Subscribe
    fun onResponse(response: GetPaymentPreferencesResponse) {
        // If resultInfo or its list is null, nothing happens: no rows are listed and no screen is
        // opened.
        if (response.resultInfo != null && response.resultInfo.paymentInfoList != null) {
            for (info in response.resultInfo.paymentInfoList) {
                // toInt throws NumberFormatException if a code is not numeric.
                if (PaymentType.parse(info.code.toInt()) == PaymentType.CREDIT_CARD) {
                    viewModel.setAnyCreditCardExist(true)
                    break
                }
            }
            viewModel.pageData.paymentInfoList = response.resultInfo.paymentInfoList
            viewModel.pageData.isCardListFull = response.resultInfo.isFullSaved
            // For example, a list holding only non-card entries leaves the flag false, so the
            // new-card screen opens instead.
            if (viewModel.isAnyCreditCardExist.value!!) {
                setAdapter()
            } else {
                showFragment(
                    FRNewCreditCard.newInstance(
                        PaymentTransactionType.NONE,
                        FlowStarterModule.MILES_AND_SMILES,
                        null
                    )
                )
            }
        }
    }

    @Subscribe
    fun onResponse(response: GetCardInfoResponse?) {
        // Unless the installment info is present and marked valid, the flow stops here without a
        // price check.
        if (response != null &&
            response.installmentOptionsInfo != null &&
            response.installmentOptionsInfo.isValidation
        ) {

            viewModel.sendCardInfoResponse(response)
            // For WorldPay, the JWT is stored on pageData and Cardinal init runs before the price
            // check is requested.
            if (response.installmentOptionsInfo.getPspTypeInfo()
                    .getPspType() == "WorldPay"
            ) {
                viewModel.pageData
                    .setGetCardInfoJWTValue(
                        response.installmentOptionsInfo.getPspTypeInfo()
                            .getJwtValue()
                    )

                executeCardinalInitService(
                    viewModel.pageData,
                    response.installmentOptionsInfo.getPspTypeInfo()
                        .getJwtValue(),
                    getModuleType(),
                    null
                )

            }

            // Takes the first installment option; an empty list throws IndexOutOfBoundsException.
            viewModel.setCardOption(response.installmentOptionsInfo.installmentItemList[0])
            // Copies the option's cardOrigin onto the tapped card, so FRCardDetail receives it.
            if (selectedCard != null) selectedCard!!.cardOrigin =
                viewModel.cardOption.value?.cardOrigin

            enqueue(viewModel.getCheckPriceRequest())
        }
    }


    @Subscribe
    fun onResponse(response: GetCheckPriceResponse) {
        // Without a base fare, the converted fare stays null and the user remains on this screen.
        if (response.resultInfo != null && response.resultInfo.baseFare != null) {

            viewModel.pageData
                .setConvertedFare(response.resultInfo.baseFare)
            showFragment(
                FRCardDetail.newInstance(
                    selectedCard
                )
            )
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fr_profile_pick_credit_card
    }

    /**
     * Returning true makes the base class call onBindFragment with the inflated binding.
     */
    override fun isBindingEnable(): Boolean {
        return true
    }
}
