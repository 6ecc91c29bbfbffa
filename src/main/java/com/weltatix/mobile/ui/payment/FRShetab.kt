/*
 * Runs the Shetab card payment screen on top of FRPaymentBase. It binds its own layout and sets a
 * white toolbar with a cancel action and the Shetab title. Its two buttons hand off to the
 * inherited startPayment and sendFreePromoCodeRequest. Every bus handler here only forwards to the
 * base class, so promo code, fare, process-payment, 3-D, pre-payment and basket responses all
 * follow the shared flow unchanged.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrBookingShetabBinding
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

import java.util.HashSet

class FRShetab : FRPaymentBase() {

    private lateinit var binding : FrBookingShetabBinding

    override fun getLayoutId(): Int = R.layout.fr_booking_shetab

    override fun isBindingEnable(): Boolean = true

    override fun onBindFragment(binding: ViewDataBinding) {
        // The lateinit binding must be set here before setListeners reads it in onViewCreated;
        // reading it earlier throws UninitializedPropertyAccessException.
        this.binding = binding as FrBookingShetabBinding
        // Making the fragment the lifecycle owner lets LiveData bound in the layout update the
        // views while the fragment is active.
        this.binding.lifecycleOwner = this
    }

    companion object {
        /**
         * Lets Java callers write FRShetab.newInstance(...) without going through Companion; the
         * arguments are stored by setBaseArguments rather than passed to a constructor.
         */
        @JvmStatic
        fun newInstance(
            paymentTransactionType: PaymentTransactionType?,
            starterModule: FlowStarterModule,
            ancillaries: HashSet<AncillaryType>?,
        ): FRShetab {
            return FRShetab().also {
                setBaseArguments(it, paymentTransactionType, starterModule, ancillaries)
            }
        }
    }

    override fun getToolbarProperties(): ToolbarProperties {
        return super.getToolbarProperties().apply {
            color = ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL
            setTitle(getStrings(R.string.ShetabCard))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        // Continue starts the payment straight away, because this screen collects no extra fields
        // before startPayment.
        binding.frShetabLlBottom.layoutGenericBottomBtnContinue.setOnClickListener {
            startPayment()
        }
        binding.frPaymentBtnFreePromo.setOnClickListener {
            // The free promo code comes from the shared pageData, not from anything entered on
            // this screen.
            sendFreePromoCodeRequest(pageData.freePromoCode)
        }
    }

    @Subscribe
    override fun onError(errorModel: ErrorModel) {
        super.onError(errorModel)
    }

    @Subscribe
    override fun onEventReceived(promoCodeModel: PromoCodeModel) {
        super.onEventReceived(promoCodeModel)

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

    /**
     * Reports SHETAB as this screen's payment type.
     */
    override fun getPaymentType(): PaymentType? {
        return PaymentType.SHETAB
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse) {
        super.onPrePaymentResponse(response)
    }

    @Subscribe
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(response)
    }
}
