/*
 * A UnionPay payment screen for the booking flow, built on FRPaymentBase. It reports
 * PaymentType.UNION and supplies its own layout, toolbar and analytics key. It wires the continue
 * and free-promo buttons to the base class's payment and promo requests. Each Otto event handler
 * here only forwards to the matching base method, so the shared payment logic handles the payment
 * steps, the 3D event, and the promo and fare responses.
 */
package com.weltatix.mobile.ui.payment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.databinding.FrBookingUnionPayBinding
import com.weltatix.mobile.network.ErrorModel
import com.weltatix.mobile.network.responses.GetFaresResponse
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response
import com.weltatix.mobile.network.responses.GetPromoCodeResponse
import com.weltatix.mobile.network.responses.PrePaymentResponse
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse
import com.weltatix.mobile.network.responses.PurchaseBasketResponse
import com.weltatix.mobile.network.responses.PurchaseReservationResponse
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel
import com.weltatix.mobile.ui.common.FRBaseBottomPrice
import com.weltatix.mobile.ui.common.util.enums.AncillaryType
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType
import com.weltatix.mobile.ui.common.util.enums.PaymentType
import com.weltatix.mobile.util.fragment.ToolbarProperties
import java.util.HashSet

class FRUnionPay : FRPaymentBase() {
    companion object {
        @JvmStatic
        fun newInstance(
            type: PaymentTransactionType?, starterModule: FlowStarterModule,
            ancillaryTypes: HashSet<AncillaryType>?
        ): FRUnionPay {
            // The arguments go through FRBaseBottomPrice.setBaseArguments, so the shared
            // bottom-price code can read the transaction type, starter module and ancillary set. A
            // null type or null ancillary set is passed on unchanged.
            val fragment = FRUnionPay()
            FRBaseBottomPrice.setBaseArguments(fragment, type, starterModule, ancillaryTypes)
            return fragment
        }
    }

    private lateinit var binding: FrBookingUnionPayBinding
    override fun onBindFragment(binding: ViewDataBinding) {
        // The cast matches because getLayoutId returns fr_booking_union_pay and isBindingEnable
        // returns true. Setting the lifecycle owner lets LiveData bound in the layout update with
        // this fragment's lifecycle.
        this.binding = binding as FrBookingUnionPayBinding
        this.binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setListeners reads the binding field, so it must run after onBindFragment has assigned
        // it; reading the lateinit field earlier throws.
        setListeners()
    }

    override fun getPaymentType(): PaymentType {
        return PaymentType.UNION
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
     * This handler is nullable and is not an override; a null response is passed to
     * onPurchaseReservationResponse as it is.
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

    override fun getToolbarProperties(): ToolbarProperties {
        val proper = super.getToolbarProperties()
        // This starts from the base toolbar properties and changes only the colour style and the
        // title.
        proper.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL)
        proper.setTitle(getStrings(R.string.UnionPay))
        return proper
    }

    private fun setListeners() {
        binding.frUnionPayLlBottom.layoutGenericBottomBtnContinue.setOnClickListener { startPayment() }
        // This sends the free promo code held in the base class's pageData.
        binding.frPaymentBtnFreePromo.setOnClickListener { sendFreePromoCodeRequest(pageData.freePromoCode) }
    }

    override fun getGAScreenName(): String {
        // For example, the key "-PaymentMethod_UnionPay" is passed to getGTMEventByModule, and its
        // result becomes the screen name.
        return getGTMEventByModule(getGAMainScreenKey())
    }

    @Subscribe
    override fun onPrePaymentResponse(response: PrePaymentResponse) {
        super.onPrePaymentResponse(response)
    }

    @Subscribe
    override fun onPurchaseBasketResponse(response: PurchaseBasketResponse) {
        super.onPurchaseBasketResponse(response)
    }

    override fun getGAMainScreenKey(): String {
        return "-PaymentMethod_UnionPay"
    }

    override fun getLayoutId(): Int {
        return R.layout.fr_booking_union_pay
    }

    override fun isBindingEnable(): Boolean {
        return true
    }
}
