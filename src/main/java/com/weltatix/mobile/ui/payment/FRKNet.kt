/*
 * Shows the KNET payment screen as a fragment on FRPaymentBase, adding a remote logo and the KNET
 * payment type to the shared flow. After the view is created, setUi loads the logo from a
 * configured web URL and setListeners wires continue to startPayment and the free-promo button to
 * pageData.freePromoCode. Nearly every @Subscribe method passes its bus event to the matching base
 * handler. Build instances with newInstance so the base arguments are attached.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.THYAppData
import com.weltatix.mobile.databinding.FrBookingKnetBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.util.fragment.ToolbarProperties
import com.weltatix.mobile.util.logger.L

import java.util.HashSet

class FRKNet : FRPaymentBase() {

    /**
     * Assigned in onBindFragment. Both setUi and setListeners read it, so they depend on that
     * assignment having happened first.
     */
    private lateinit var binding: FrBookingKnetBinding

    override fun onBindFragment(binding: ViewDataBinding) {
        // Throws ClassCastException if the base hands over a binding for a layout other than
        // fr_booking_knet.
        this.binding = binding as FrBookingKnetBinding
        this.binding.lifecycleOwner = this
    }

    override fun getToolbarProperties(): ToolbarProperties {
        val toolbarProperties = super.getToolbarProperties()
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE)
        toolbarProperties.setTitle(getStrings(R.string.KNet))
        return toolbarProperties
    }

    override fun getLayoutId(): Int = R.layout.fr_booking_knet

    override fun isBindingEnable(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUi runs before setListeners, and both run after the base onViewCreated.
        setUi()
        setListeners()
    }

    private fun setUi() {
        // Any failure in the lookup or in starting the image load is caught and logged. The screen
        // still opens, just without a logo.
        try {
            // Looks up the URL configured under the cctype_knet key in the app-wide THYAppData
            // singleton.
            val webInfo = THYAppData.getInstance().getWebUrl("cctype_knet")
            // Glide loads the image asynchronously into the logo view, so the logo may appear
            // after the screen is shown.
            Glide.with(requireContext()).load(webInfo.url).into(binding.frKnetImLogo)
        } catch (ex: Exception) {
            L.e(ex)
        }
    }

    private fun setListeners() {

        binding.FRKnetLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            startPayment()
        }
        binding.frKnetBtnFreePromo.setOnClickListener {
            // Sends whatever free promo code pageData holds at the moment of the click.
            sendFreePromoCodeRequest(pageData.freePromoCode)
        }
    }

    override fun getPaymentType(): PaymentType {
        return PaymentType.KNET
    }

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
    override fun onEventReceived(event: PaymentThreeDEvent) {
        super.onEventReceived(event)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(response: GetProcessPaymentStep1Response) {
        super.onResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(response: GetProcessPaymentStep2Response) {
        super.onResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(response: GetPromoCodeResponse) {
        super.onResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(response: PromocodeAvailabilityResponse) {
        super.onResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onResponse(response: GetFaresResponse) {
        super.onResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onPrePaymentResponse(response: PrePaymentResponse) {
        super.onPrePaymentResponse(response)
    }

    @Subscribe
    @Suppress("unused")
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(response)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            selectedAncillaryTypeSet: HashSet<AncillaryType>?
        ): FRKNet {
            val frKNet = FRKNet()
            // Records the transaction type, starter module and ancillary set through the base
            // helper, passing null values through unchanged.
            setBaseArguments(
                frKNet, paymentTransactionType,
                starterModule, selectedAncillaryTypeSet
            )
            return frKNet
        }
    }
}
