/*
 * Runs the PayPal variant of the payment screen on top of FRPaymentBase. The continue button calls
 * continuePayment, and the free-promo button passes the page data's promo code info to
 * showFreePromo. The response and event handlers hand each result or event unchanged to
 * FRPaymentBase, so this class adds no handling of its own, and getPaymentType reports
 * PaymentType.PAYPAL. newInstance stores the transaction type, starting module and hidden
 * ancillary types as the fragment's arguments.
 */
package com.weltatix.mobile.ui.payment;

import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.responses.GetFaresResponse;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep2Response;
import com.weltatix.mobile.network.responses.GetPromoCodeResponse;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse;
import com.weltatix.mobile.network.responses.PurchaseBasketResponse;
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent;
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;

import core.mobile.app.util.toolbar.ToolbarProperties;

import d.g.a.k;

import java.util.HashSet;

public class FRPaypal extends FRPaymentBase {


    /**
     * Starts from the base toolbar, switches it to the white variant with a cancel control, and
     * sets the localized Paypal title.
     */
    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setToolbarColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
        toolbarProperties.setTitle(getLocalizedString(R.string.Paypal));
        return toolbarProperties;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_paypal;
    }

    @OnClick(R.id.layoutGenericBottom_btnContinue)
    public void onClickedContinue() {
        continuePayment();
    }

    @OnClick(R.id.frPayment_btnFreePromo)
    public void onClickedFreePromo() {
        // pageData is reached through FRBaseBottomPrice, where it is declared, and whatever promo
        // code info it holds goes straight to showFreePromo.
        showFreePromo(((FRBaseBottomPrice) this).pageData.getPromoCodeInfo());
    }

    @k
    @Override
    public void onPrePaymentResponse(PrePaymentResponse prePaymentResponse) {
        super.onPrePaymentResponse(prePaymentResponse);
    }

    @k
    @Override
    public void onResponse(GetProcessPaymentStep1Response getProcessPaymentStep1Response) {
        super.onResponse(getProcessPaymentStep1Response);
    }

    @k
    @Override
    public void onEventReceived(PaymentThreeDEvent paymentThreeDEvent) {
        super.onEventReceived(paymentThreeDEvent);
    }

    @k
    @Override
    public void onResponse(GetProcessPaymentStep2Response response) {
        super.onResponse(response);
    }

    @k
    @Override
    public void onEventReceived(PromoCodeModel promoCodeModel) {
        super.onEventReceived(promoCodeModel);
    }

    @k
    @Override
    public void onResponse(GetPromoCodeResponse getPromoCodeResponse) {
        super.onResponse(getPromoCodeResponse);
    }

    @k
    @Override
    public void onPurchaseBasketResponse(PurchaseBasketResponse purchaseBasketResponse) {
        super.onPurchaseBasketResponse(purchaseBasketResponse);
    }

    @k
    @Override
    public void onResponse(PromocodeAvailabilityResponse promocodeAvailabilityResponse) {
        super.onResponse(promocodeAvailabilityResponse);
    }

    /**
     * Identifies the method this screen pays with as PAYPAL.
     */
    @Override
    public PaymentType getPaymentType() {
        return PaymentType.PAYPAL;
    }

    @k
    @Override
    public void onResponse(GetFaresResponse getFaresResponse) {
        super.onResponse(getFaresResponse);
    }

    @k
    @Override
    public void onError(ErrorModel errorModel) {
        super.onError(errorModel);
    }

    /**
     * Creates the fragment and records its transaction type, starting module and ancillary types
     * to hide through FRBaseBottomPrice.initArguments, so these are in place before the fragment
     * is shown.
     */
    public static FRPaypal newInstance(PaymentTransactionType transactionType,
                                       FlowStarterModule starterModule,
                                       HashSet<AncillaryType> hiddenAncillaryTypes) {
        FRPaypal fragment = new FRPaypal();
        FRBaseBottomPrice.initArguments(fragment, transactionType, starterModule, hiddenAncillaryTypes);
        return fragment;
    }
}
