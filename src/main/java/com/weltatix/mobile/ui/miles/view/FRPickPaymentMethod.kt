/*
 * Lets the user choose a payment method for a miles transaction and routes them to the matching
 * card screen. When the view is created, it either sends a payment type request or rebuilds the
 * list from types already cached in the view model, which survives configuration changes. Server
 * responses arrive through Otto @Subscribe handlers. The payment type response fills the list, or
 * skips it when credit card is the only option. A miles login response requests the types again,
 * and the preferences response chooses between picking a saved card and entering a new one. The
 * chosen type is written to both the view model and the shared page data, which later screens
 * read.
 */
package com.weltatix.mobile.ui.miles.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.adapter.list.PickPaymentMethodAdapter
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.databinding.FrBookingPickPaymentMethodBinding
import com.weltatix.mobile.network.requests.GetPaymentPreferencesRequest
import com.weltatix.mobile.network.responses.GetMilesLoginResponse
import com.weltatix.mobile.network.responses.GetPaymentPreferencesResponse
import com.weltatix.mobile.network.responses.GetPaymentTypeResponse
import com.weltatix.mobile.network.responses.model.THYFare
import com.weltatix.mobile.network.responses.model.THYPaymentTypeItem
import com.weltatix.mobile.network.responses.model.THYPreferencesPaymentInfoItem
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.FRSDKBaseFragment
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.ui.login.ACLogin
import com.weltatix.mobile.ui.miles.model.FRPickPaymentMethodViewModel
import com.weltatix.mobile.ui.miles.model.enums.PurchasingRoute
import com.weltatix.mobile.ui.reissue.util.SimpleDividerItemDecoration
import com.weltatix.mobile.util.CollectionUtil
import com.weltatix.mobile.util.CutOverUtil
import com.weltatix.mobile.util.analytics.ga4.GA4Util
import com.weltatix.mobile.util.analytics.ga4.model.LoginEventCategory
import com.weltatix.mobile.util.extensions.getOrFalse
import com.weltatix.mobile.util.extensions.getDrawableRes
import com.weltatix.mobile.util.extensions.getOrZero
import com.weltatix.mobile.util.fragment.ToolbarProperties

class FRPickPaymentMethod : FRBaseBottomPrice() {

    private lateinit var binding: FrBookingPickPaymentMethodBinding

    /**
     * Scoped to this fragment. It holds paymentTypes, banner and selectedPaymentType, so a
     * recreated view can be rebuilt without a new network request.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(FRPickPaymentMethodViewModel::class.java)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(openFromClassName: String? = ""): FRPickPaymentMethod {
            val frPickPaymentMethod = FRPickPaymentMethod()
            val args = Bundle()
            args.putString("fromClass", openFromClassName)
            frPickPaymentMethod.arguments = args
            return frPickPaymentMethod
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_pick_payment_method
    }

    override fun onBindFragment(dataBinding: ViewDataBinding) {
        // The cast assumes the layout from getLayoutId inflates to this binding type; any other
        // layout would throw a ClassCastException here.
        binding = dataBinding as FrBookingPickPaymentMethodBinding
        binding.lifecycleOwner = this
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbar = super.getToolbarProperties()
        toolbar.setColor(ToolbarProperties.ToolbarColor.WHITE)
        toolbar.setTitle(getStrings(R.string.PickPaymentMethod))
        toolbar.setUseToolbarElevation(true)

        return toolbar
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    /**
     * Picks the analytics screen name by comparing the stored caller name with known class names.
     * An empty or unmatched name falls back to the base implementation.
     */
    override fun getGAScreenName(): String? {
        val arguments = arguments
        val openedFromClass: String? = arguments?.getString("fromClass", null)

        if (TextUtils.isEmpty(openedFromClass).not()) {
            if (TextUtils.equals(openedFromClass, FRBuyMiles::class.java.name))
                return "Miles_Smiles_My_Miles_Transactions_Buy_Miles_Payment"
            else if (TextUtils.equals(openedFromClass, FRTransfer.Companion::class.java.name))
                return "Miles_Smiles_My_Miles_Transactions_Transfer_Payment"
        }

        return super.getGAScreenName()
    }

    override fun getTotalPrice(): THYFare? {
        return pageData.grandTotal
    }

    override fun canShowPriceDetail(): Boolean {
        // Price detail is shown only when all three hold: the route is MILE_TRANSACTIONS, the
        // module is not SEAT, and passenger fares exist. A null pageData short-circuits to false.
        return if (pageData != null && pageData.purchasingRoute == PurchasingRoute.MILE_TRANSACTIONS &&
            moduleType != ModuleType.SEAT && !CollectionUtil.isNullOrEmpty(pageData.passengerFares)
        ) {
            true
        } else false
    }

    override fun getButtonActionType(): ButtonActionType? {
        return ButtonActionType.NONE
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////
    // //////////////////////////////////LifeCycle//////////////////////////////////////////////////////
    // //////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onViewCreated, which reads viewModel.pageData. The cast throws if
        // getPageData does not return a BasePage.
        viewModel.pageData = getPageData() as BasePage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears any converted fare on the shared page data every time the view is built.
        viewModel.pageData?.setConvertedFare(null)

        binding.frPickPaymentMethodRlSignInMSLogo.setOnClickListener {
            onClickedSignIn()
        }

        // Resets pspTypeInfo on the shared page data each time the view is created.
        pageData.pspTypeInfo = null

        // A null list means no payment type response has been handled yet. Otherwise the cached
        // list is shown again without a request.
        if (viewModel.paymentTypes == null) {
            sendPaymentTypeRequest()
        } else
            setAdapter()

        setBanner()
    }

    private fun paymentTypeSelected(item: THYPaymentTypeItem) {
        // Without page data the selection is dropped and no navigation happens.
        if (viewModel.pageData == null) return

        // The parsed type is kept in the view model, where the preferences response later reads it
        // to set customServiceHandler.
        viewModel.selectedPaymentType = PaymentType.parse(item.paymentTypeId)
        viewModel.pageData?.paymentType = viewModel.selectedPaymentType
        viewModel.pageData?.isPromoCodeAvailable = item.isPromoCodeAvailable

        proceedByPaymentType(viewModel.selectedPaymentType)
    }

    private fun proceedByPaymentType(paymentType: PaymentType?) {
        var nextFragment: FRSDKBaseFragment? = null
        // Only CREDIT_CARD and MILESANDSMILES lead anywhere; any other type leaves nextFragment
        // null and the screen stays put. A logged-in user's navigation waits for the
        // GetPaymentPreferencesResponse handler. Everyone else goes straight to entering a new
        // card.
        if (paymentType == PaymentType.CREDIT_CARD || paymentType == PaymentType.MILESANDSMILES) {
            if (isMsUserLoggedIn()) {
                sendPaymentPreferencesRequest()
            } else {
                nextFragment = FRNewCreditCard.newInstance(
                    PaymentTransactionType.MILE_TRANSACTION,
                    FlowStarterModule.MILES_AND_SMILES,
                    null
                )
            }
        }
        if (nextFragment != null) {
            showFragment(
                nextFragment,
                "FRPickPaymentMethodSelection"
            )
        }
    }

    private fun sendPaymentPreferencesRequest() {
        enqueue(GetPaymentPreferencesRequest())
    }

    private fun sendPaymentTypeRequest() {
        enqueue(viewModel.preparePaymentTypeRequest())
    }

    private fun setAdapter() {
        binding.frPickPaymentMethodRvMethod.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val decor = SimpleDividerItemDecoration(context)
        decor.setDividerDrawable(baseActivity.getDrawableRes(R.drawable.line_recyclerview_divider))
        // setAdapter runs on each view creation and on each list response. This check stops a
        // second divider decoration from being stacked on the same RecyclerView.
        if (binding.frPickPaymentMethodRvMethod.itemDecorationCount == 0) {
            binding.frPickPaymentMethodRvMethod.addItemDecoration(decor)
        }
        val adapter = PickPaymentMethodAdapter(viewModel.paymentTypes, fun(paymentTypeItem: THYPaymentTypeItem?) {
            // A null item from the adapter callback throws a NullPointerException here.
            paymentTypeSelected(paymentTypeItem!!)
        })
        binding.frPickPaymentMethodRvMethod.adapter = adapter
    }

    private fun setBanner() {
        // Nothing is shown unless the banner URL is non-empty. The title and content only replace
        // what the layout already shows when they are non-empty.
        viewModel.banner?.let { banner ->
            if (banner.url.isNotEmpty()) {
                Glide.with(requireContext()).load(banner.url)
                    .into(binding.frPickPaymentMethodImSignInMSLogo)
                if (!TextUtils.isEmpty(banner.title)) {
                    binding.frPickPaymentMethodTvTitle.text = banner.title
                }
                if (!TextUtils.isEmpty(banner.content)) {
                    binding.frPickPaymentMethodTvContent.text = banner.content
                }
            }
        }

    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////
    // //////////////////////////////////Listeners//////////////////////////////////////////////////////
    // //////////////////////////////////////////////////////////////////////////////////////////////////
    private fun onClickedSignIn() {
        // Opens the login activity only when nobody is logged in and the cut-over check returns
        // true. If a GetMilesLoginResponse with login info later arrives, the payment types are
        // requested again.
        if (THYApp.getInstance().loginInfo == null) {
            if (CutOverUtil.showCutOverMessage(context)) {
                GA4Util.setLoginEventCategory(LoginEventCategory.PICK_PAYMENT)
                val bundle = Bundle()
                bundle.putBoolean("from_booking", true)
                startActivity(ACLogin::class.java, bundle)
            }
        }
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////
    // //////////////////////////////////Response///////////////////////////////////////////////////////
    // //////////////////////////////////////////////////////////////////////////////////////////////////
    @Subscribe
    fun onResponse(response: GetPaymentTypeResponse) {
        // A response missing the info or its list is ignored entirely, so the cached list and
        // banner stay as they were.
        if ((response.paymentTypeInfo != null) && (response.paymentTypeInfo.paymentTypeList != null)) {
            viewModel.paymentTypes = response.paymentTypeInfo.paymentTypeList

            // A single credit card option skips the method list and goes straight to card selection
            if ((viewModel.paymentTypes != null) && (viewModel.paymentTypes?.size == 1)
                && PaymentType.parse(viewModel.paymentTypes?.get(0)?.paymentTypeId.getOrZero()) == PaymentType.CREDIT_CARD
            ) {
                // A null paymentTypeId becomes 0 through getOrZero before parsing, and a null
                // promo flag becomes false.
                pageData.paymentType =
                    PaymentType.parse(viewModel.paymentTypes?.get(0)?.paymentTypeId.getOrZero())
                pageData.isPromoCodeAvailable = viewModel.paymentTypes?.get(0)?.isPromoCodeAvailable.getOrFalse()
                // selectedPaymentType is only set by paymentTypeSelected. On a first load it is
                // still null here, so this is false.
                val customServiceHandler = viewModel.selectedPaymentType == PaymentType.MILESANDSMILES
                showFragment(
                    FRPickCreditCard.newInstance(
                        arguments?.getString("fromClass", null), getStrings(R.string.PickCreditCard),
                        customServiceHandler
                    ),
                    "FRPickPaymentMethodSelection"
                )
            } else {
                // For example, two types, or one type that is not credit card, show the selectable
                // list instead.
                setAdapter()
            }

            // A response without a banner keeps the previously cached one, so setBanner can still
            // show it.
            if (response.paymentTypeInfo.banner != null) {
                viewModel.banner = response.paymentTypeInfo.banner
            }

            setBanner()
        }
    }

    @Subscribe
    fun onResponse(response: GetMilesLoginResponse) {
        if (response.loginInfo != null) {
            sendPaymentTypeRequest()
        }
    }

    @Subscribe
    fun onResponse(response: GetPaymentPreferencesResponse?) {
        val nextFragment: FRSDKBaseFragment
        // If the response, resultInfo or paymentInfoList is null, the user goes to the new-card
        // screen.
        if ((response != null) && (response.resultInfo != null) && (response.resultInfo.paymentInfoList != null)) {
            val creditCardPaymentInfo = ArrayList<THYPreferencesPaymentInfoItem>()
            // Collects only the credit card entries. code.toInt() throws NumberFormatException if
            // a code is not numeric.
            for (preferencesPaymentInfoItem in response.resultInfo.paymentInfoList) {
                val parsedPaymentType =
                    PaymentType.parse(preferencesPaymentInfoItem.code.toInt())
                if (parsedPaymentType == PaymentType.CREDIT_CARD) {
                    // Copies the entry's default flag onto its card info so the card screen can
                    // tell which saved card is the default.
                    preferencesPaymentInfoItem.creditCardInfo.isDefault = preferencesPaymentInfoItem.isDefault
                    creditCardPaymentInfo.add(preferencesPaymentInfoItem)
                }
            }
            // The full, unfiltered list is stored in page data, not just the credit card entries.
            pageData.paymentInfoList = response.resultInfo.paymentInfoList
            pageData.isCardListFull = response.resultInfo.isFullSaved
            // For example, a preferences list holding one credit card entry and one miles entry
            // leaves size 1 here, so the saved-card picker opens. With no credit card entries, new
            // card entry opens.
            nextFragment = if (creditCardPaymentInfo.size > 0) {
                // customServiceHandler is true only when the user picked MILESANDSMILES.
                val customServiceHandler = if (viewModel.selectedPaymentType != null) viewModel.selectedPaymentType == PaymentType.MILESANDSMILES
                else false
                FRPickCreditCard.newInstance(
                    arguments?.getString("fromClass", null), getStrings(R.string.PickCreditCard),
                    customServiceHandler
                )
            } else {
                FRNewCreditCard.newInstance(
                    PaymentTransactionType.MILE_TRANSACTION,
                    FlowStarterModule.MILES_AND_SMILES,
                    null
                )
            }
        } else {
            nextFragment = FRNewCreditCard.newInstance(
                PaymentTransactionType.MILE_TRANSACTION,
                FlowStarterModule.MILES_AND_SMILES,
                null
            )
        }

        // Every branch reaches this call, so each preferences response navigates exactly once,
        // under the same tag used by the other navigations.
        showFragment(
            nextFragment,
            "FRPickPaymentMethodSelection"
        )
    }
}
