/*
 * Shows the AliPay payment screen on top of the shared payment base fragment. It loads a logo
 * image from a URL held in app data, makes the continue button start payment and has a button that
 * sends the page's free promo code. Instances come from newInstance, which stores the transaction
 * type, starting module and ancillary types as base arguments. Every payment, promo, fare and 3D
 * event arrives through an Otto @Subscribe method that hands it unchanged to the base class.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrBookingAliPayBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.PurchaseReservationResponse
import com.weltatix.mobile.network.responses.model.THYWebInfo
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.util.extensions.ViewExtensions
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.L
import java.util.HashSet

class FRAliPay : FRPaymentBase() {

    /**
     * Set in onBindFragment; setUi and setListeners read it in onViewCreated, so the binding must
     * already be assigned by then or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var binding : FrBookingAliPayBinding

    companion object {
        @JvmStatic
        fun newInstance(
            type: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            ancillaryTypes: HashSet<AncillaryType>?
        ): FRAliPay {
            val pay = FRAliPay()
            // The three values go through the base helper rather than a constructor, so the base
            // class can read them from the fragment's arguments.
            setBaseArguments(pay, type, starterModule, ancillaryTypes)
            return pay
        }
    }

    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast only holds because getLayoutId supplies fr_booking_ali_pay with binding
        // enabled; any other layout would throw ClassCastException here.
        this.binding = binding as FrBookingAliPayBinding
        // Makes this fragment the lifecycle owner, so LiveData bound in the layout updates while
        // the fragment is active.
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, so pageData and the base views are ready before this screen
        // wires its own UI.
        super.onViewCreated(view, savedInstanceState)
        setUi()
        setListeners()
    }

    override fun getPaymentType(): PaymentType {
        return PaymentType.ALI_PAY
    }

    private fun setUi() {
        try {
            // Looks up the AliPay logo entry by its key in the app-wide web info store.
            val webModel: THYWebInfo = THYAppData.getInstance().getWebUrl("cctype_alipay")
            Glide.with(requireContext())
                .load(webModel.url)
                .into(binding.frAliPayImLogo)
        } catch (e: java.lang.Exception) {
            // A missing entry, a null URL or a detached context from requireContext ends up here.
            // The error is logged and the screen stays usable without the logo.
            L.e(e)
        }
    }

    private fun setListeners() {
        // The interval click listener is a member extension of ViewExtensions' companion
        with(ViewExtensions) {
            binding.frAliPayLlBottom.layoutGenericBottomBtnContinue.setIntervalClickListener { startPayment() }
        }

        binding.frAliPayBtnFreePromo.setOnClickListener {
            // The code is read from pageData at click time, not when the listener is attached.
            sendFreePromoCodeRequest(pageData.freePromoCode)
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        // Keeps the base toolbar settings and changes only the color and the title.
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.color = ToolbarProperties.ToolbarColor.WHITE
        toolbarProperties.title = getStrings(R.string.AliPay)
        return toolbarProperties
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel) {
        super.onError(errorModel)
    }

    @Subscribe
    override fun onEventReceived(promoCodeModel: PromoCodeModel) {
        super.onEventReceived(promoCodeModel)
    }

    /**
     * Not an override: it takes a nullable response and passes it to the base's purchase
     * reservation handler.
     */
    @Subscribe
    fun onResponse(response: PurchaseReservationResponse?) {
        super.onPurchaseReservationResponse(response)
    }

    @Subscribe
    override fun onEventReceived(event: PaymentThreeDEvent) {
        super.onEventReceived(event)
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep1Response) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetProcessPaymentStep2Response) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetPromoCodeResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: PromocodeAvailabilityResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onResponse(response: GetFaresResponse) {
        super.onResponse(response)
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse) {
        super.onPrePaymentResponse(response)
    }

    @Subscribe
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(response)
    }

    override fun getLayoutId() = R.layout.fr_booking_ali_pay
    override fun isBindingEnable() = true

}
