/*
 * Shows the reservation-info step and decides, when Continue is tapped, how the reservation
 * proceeds. If the selected option is free, a fare-rules dialog opens: the domestic or the general
 * variant, chosen by pageData. Its confirm callback builds a CreateReservationRequest from
 * pageData and enqueues it. A paid option instead records a click event and opens the
 * payment-method picker. The reservation response arrives through the Otto event-bus subscriber,
 * which opens the thank-you screen with the returned info.
 */
package com.weltatix.mobile.ui.reservation;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.FRFareRulesDomesticDialog;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.CreateReservationRequest;
import com.weltatix.mobile.network.responses.CreateReservationResponse;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.FRFareRulesDialog;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod;
import com.weltatix.mobile.util.ReservationUtil;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flowinfo.FlowInfoManager;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.HashSet;

public class FRReservationInfoOld extends FRBaseBottomPrice {
    /**
     * An empty Bundle is set as arguments first, and only then are the transaction type, flow
     * starter module and ancillary set handed to the base helper.
     */
    public static FRReservationInfoOld newInstance(PaymentTransactionType paymentTransactionType, FlowStarterModule flowStarterModule, HashSet<AncillaryType> ancillaryTypes) {
        Bundle bundle = new Bundle();
        FRReservationInfoOld instance = new FRReservationInfoOld();
        instance.setArguments(bundle);
        setBaseArguments(instance, paymentTransactionType, flowStarterModule, ancillaryTypes);
        return instance;
    }

    /**
     * Starts from the base properties and overrides only the color style and the title.
     */
    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
        properties.setTitle(getStrings(R.string.ReserveThisFlight));
        return properties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The view event is tagged "rhs info", the same tag the paid-path click event uses, so the
        // two can be matched.
        THYMemberDetailInfo memberInfo = THYApp.getInstance().getLoginInfo();
        GA4Util.sendRhsPopUpInfoViewEvent(getContext(), pageData, memberInfo, "rhs info");

    }

    /**
     * Fixed to RESERVATION; onClickContinue also passes this value on to the payment-method
     * picker.
     */
    @Override
    public PaymentTransactionType getPaymentTransactionType() {
        return PaymentTransactionType.RESERVATION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_reservation_info;
    }


    @Override
    public ButtonActionType getButtonActionType() {
        return ButtonActionType.CONTINUE;
    }

    @Override
    public boolean isRhsShow() {
        return false;
    }

    @OnClick(R.id.layoutGenericBottom_btnContinue)
    public void onClickContinue() {
        // Free options skip payment and are reserved after the fare rules are confirmed
        if (ReservationUtil.isFreeOffer(pageData.getSelectedReservationOption())) {
            showFareRules();
        } else {

            // The click event is sent only on the paid path; free options go to the fare rules
            // without it.
            THYMemberDetailInfo memberInfo = THYApp.getInstance().getLoginInfo();
            GA4Util.sendRhsPopUpInfoClickEvent(getContext(), pageData, memberInfo, "rhs info");

            // The picker receives the same transaction type, flow module and ancillary set this
            // fragment was built with.
            showFragment(FRPickPaymentMethod.Companion.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getSelectedAncillaries()));
        }
    }

    private void showFareRules() {
        // The third flag is true only when the option list does not hold multiple flights; the
        // domestic flag is the same one that picks the dialog below.
        FareRulesViewModel fareRuleViewModel = BookingViewModelCreator.getFareRuleViewModel(-1, true,
                !FlightUtil.hasMultipleFlights(pageData.getOptionList()), false,
                false, pageData.isDomesticFlight());

        // Built from the same flow module and ancillaries as the payment path, so both branches
        // carry the same flow identity.
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getSelectedAncillaries());

        if (pageData.isDomesticFlight()) {
            // Both dialog variants receive continueReservation as the callback, so no request is
            // sent until the user confirms there.
            showFragment(FRFareRulesDomesticDialog.Companion.newInstance(fareRuleViewModel, flowInfoKey, this::continueReservation));
        } else {
            showFragment(FRFareRulesDialog.Companion.newInstance(fareRuleViewModel, flowInfoKey, this::continueReservation));
        }

    }

    private void continueReservation() {
        sendCreateReservationRequest();
    }

    /**
     * Only the first bundle offer and that offer's first item are used; get(0) throws if either
     * list is empty. The amount and currency both come from pageData's total fare. The reply is
     * delivered to onResponse below, not returned from enqueue.
     */
    private void sendCreateReservationRequest() {
        CreateReservationRequest createReservationRequest = new CreateReservationRequest();

        createReservationRequest.setBookingReferenceID(pageData.getPnr());
        createReservationRequest.setLastName(pageData.getLastName());
        createReservationRequest.setReservationOptionOfferId(pageData.getBundleOfferList().get(0).getOfferId());
        createReservationRequest.setReservationOptionOfferItemId(pageData.getBundleOfferList().get(0).getOfferItemList().get(0).getOfferItemID());
        createReservationRequest.setAmount(pageData.getTotalFare().getAmount());
        createReservationRequest.setCurrency(pageData.getTotalFare().getCurrencyCode());
        createReservationRequest.setRhsToken(pageData.getRhsToken());

        enqueue(createReservationRequest);
    }

    /**
     * Receives the CreateReservationResponse posted on the event bus and opens the thank-you
     * screen with its reservation detail info.
     */
    @Subscribe
    public void onResponse(CreateReservationResponse response) {
        showFragment(FRReservationOptionThankYou.newInstance(response.getInfo()));
    }
}
