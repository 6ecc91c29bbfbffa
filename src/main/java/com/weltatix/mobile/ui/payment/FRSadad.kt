/*
 * Payment screen for the SADAD method. The user enters an ID, and the continue button sends it as
 * a THYThreeDParam query parameter and starts the payment handled by FRPaymentBase. setUi and
 * setListeners use the lateinit binding, so onBindFragment must have run before onViewCreated.
 * Continue stays disabled until the trimmed ID reaches a minimum length taken from resources. The
 * Subscribe overrides only carry the annotation and delegate each event and response to
 * FRPaymentBase.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrBookingSadadBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.model.THYThreeDParam
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.util.TTextWatcher
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.L
import java.util.HashSet

class FRSadad : FRPaymentBase() {

    /**
     * A typed view of the bound layout; because it is lateinit, reading it before onBindFragment
     * throws.
     */
    private lateinit var binding: FrBookingSadadBinding

    /**
     * The cast assumes the bound layout is fr_booking_sadad, the one getLayoutId returns. Setting
     * lifecycleOwner lets the binding observe LiveData along this fragment's lifecycle.
     */
    override fun onBindFragment(bindableBinding: ViewDataBinding) {
        binding = bindableBinding as FrBookingSadadBinding
        binding.lifecycleOwner = this
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        toolbarProperties.setTitle(getStrings(R.string.Sadad))
        return toolbarProperties
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_sadad
    }

    override fun isBindingEnable(): Boolean {
        return true
    }

    private fun setListeners() {
        binding.FRSadadLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            // A new list is made on each click, so a repeated tap replaces the earlier parameters
            // instead of adding to them. The trim drops leading and trailing characters up to and
            // including space, so "  123 " is sent as "123".
            queryParams = ArrayList()
            queryParams?.add(THYThreeDParam("olpId", binding.frSadadEtSadadId.text.toString().trim { it <= ' ' }))

            startPayment()
        }

        binding.frSadadBtnFreePromo.setOnClickListener {
            // Uses whatever free promo code pageData holds at the time of the click.
            sendFreePromoCodeRequest(pageData.freePromoCode)
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            paymentFlowStarterModule: FlowStarterModule,
            ancillaryType: HashSet<AncillaryType>?
        ): FRSadad {
            val frSadad = FRSadad()
            // Uses the shared base argument layout for the transaction type, starter module and
            // ancillary set; this screen adds no arguments of its own.
            setBaseArguments(
                frSadad,
                paymentTransactionType,
                paymentFlowStarterModule,
                ancillaryType
            )
            return frSadad
        }
    }

     override fun getPaymentType(): PaymentType {
        return PaymentType.SADAD
    }

    /**
     * Derived from getGAMainScreenKey through getGTMEventByModule.
     */
    override fun getGAScreenName(): String {
        return getGTMEventByModule(getGAMainScreenKey())
    }

    override fun getGAMainScreenKey(): String {
        return "-PaymentMethod_Sadad"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUi()
        setListeners()
    }

    private fun setUi() {
        // Any exception while looking up or loading the logo is only logged, and the screen
        // carries on without it.
        try {
            val model = THYAppData.getInstance().getWebUrl("cctype_sadad")
            Glide.with(requireContext())
                .load(model.url)
                .into(binding.frSadadImLogo)
        } catch (ex: Exception) {
            L.e(ex)
        }

        // Continue starts disabled; only the text watcher below turns it on.
        setActionButtonState(false)

        // Re-checked on every edit, so deleting characters back below the minimum disables
        // continue again. For example, with a minimum of 10, " 123456789 " trims to 9 characters
        // and stays disabled.
        binding.frSadadEtSadadId.addTextChangedListener(object : TTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // The length is counted on the text trimmed the same way as before sending, so
                // surrounding spaces do not count toward the minimum.
                setActionButtonState(resources.getInteger(R.integer.frSadad_etIdMinLength) <= s.toString().trim { it <= ' ' }.length)
            }
        })
    }

    /**
     * Each override from here to the end only delegates to FRPaymentBase, with Subscribe marking
     * it as a bus handler on this class. Suppress silences the unused warning, since nothing here
     * calls these methods directly.
     */
    @Subscribe
    @Suppress("unused")
    override fun onError(errorModel: ErrorModel) {
        super.onError(errorModel)
    }

    @Subscribe
    @Suppress("unused")
    override fun onEventReceived(promoCodeModel: PromoCodeModel) {
        super.onEventReceived(promoCodeModel)
    }

    @Subscribe
    @Suppress("unused")
    override fun onEventReceived(paymentThreeDEvent: PaymentThreeDEvent) {
        super.onEventReceived(paymentThreeDEvent)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(getProcessPaymentStep1Response: GetProcessPaymentStep1Response) {
        super.onResponse(getProcessPaymentStep1Response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(getProcessPaymentStep2Response: GetProcessPaymentStep2Response) {
        super.onResponse(getProcessPaymentStep2Response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(getPromoCodeResponse: GetPromoCodeResponse) {
        super.onResponse(getPromoCodeResponse)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(promocodeAvailabilityResponse: PromocodeAvailabilityResponse) {
        super.onResponse(promocodeAvailabilityResponse)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(getFaresResponse: GetFaresResponse) {
        super.onResponse(getFaresResponse)
    }

    @Subscribe
    @Suppress("unused")
    override fun onPrePaymentResponse(prePaymentResponse: PrePaymentResponse) {
        super.onPrePaymentResponse(prePaymentResponse)
    }

    @Subscribe
    @Suppress("unused")
    override fun onPurchaseBasketResponse(purchaseBasketResponse: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(purchaseBasketResponse)
    }
}
