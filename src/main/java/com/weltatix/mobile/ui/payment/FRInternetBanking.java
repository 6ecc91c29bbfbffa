/*
 * Lets the user pay for a booking by internet banking. The continue button opens a fare-rules
 * dialog chosen by module and route, and the dialog's callback sends a create-reservation request
 * built from the shared page data. Most event-bus handlers only forward to the base payment
 * fragment; they are re-declared here with @Subscribe because Otto looks for annotated methods on
 * the registered class itself. A CreateReservationResponse ends the flow by opening the
 * manage-booking screen with the response info. The binding must be stored in onBindFragment
 * before onViewCreated attaches the click listeners.
 */
package com.weltatix.mobile.ui.payment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.FRFareRulesDomesticDialog;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.databinding.FrBookingInternetbankingBinding;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.requests.CreateReservationRequest;
import com.weltatix.mobile.network.responses.CreateReservationResponse;
import com.weltatix.mobile.network.responses.GetFaresResponse;
import com.weltatix.mobile.network.responses.GetPromoCodeResponse;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.PromocodeAvailabilityResponse;
import com.weltatix.mobile.network.responses.PurchaseBasketResponse;
import com.weltatix.mobile.ui.booking.util.model.PaymentThreeDEvent;
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.FRFareRulesDialog;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.reissue.FRFareRulesReissueInternationalDialog;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flowinfo.FlowInfoManager;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.HashSet;

public class FRInternetBanking extends FRPaymentBase {

    /**
     * Set in onBindFragment and null until then, so any use before binding fails.
     */
    private FrBookingInternetbankingBinding binding;

    /**
     * Creates the fragment and passes the transaction type, starting module and selected
     * ancillaries to FRBaseBottomPrice.setBaseArguments; no other arguments are set here.
     */
    public static FRInternetBanking newInstance(PaymentTransactionType paymentTransactionType,
                                                FlowStarterModule flowStarterModule,
                                                HashSet<AncillaryType> ancillaryTypes) {

        FRInternetBanking frInternetBanking = new FRInternetBanking();

        FRBaseBottomPrice.setBaseArguments(
                frInternetBanking,
                paymentTransactionType,
                flowStarterModule,
                ancillaryTypes);

        return frInternetBanking;
    }

    /**
     * Reports internet banking as this screen's method, but senCreateReservationRequest takes its
     * payment type from the page data, not from this value.
     */
    @Override
    public PaymentType getPaymentType() {
        return PaymentType.INTERNET_BANKING;
    }

    /**
     * This and the other forwarding handlers add no behaviour of their own: they let the bus
     * deliver these event types to this fragment while the base class does the handling.
     */
    @Override
    @Subscribe
    public void onError(ErrorModel errorModel) {
        super.onError(errorModel);
    }

    @Override
    @Subscribe
    public void onEventReceived(PromoCodeModel events) {
        super.onEventReceived(events);
    }

    @Override
    @Subscribe
    public void onEventReceived(PaymentThreeDEvent events) {
        super.onEventReceived(events);
    }

    @Override
    @Subscribe
    public void onResponse(GetPromoCodeResponse response) {
        super.onResponse(response);
    }

    @Override
    @Subscribe
    public void onResponse(PromocodeAvailabilityResponse response) {
        super.onResponse(response);
    }

    @Override
    @Subscribe
    public void onResponse(GetFaresResponse response) {
        super.onResponse(response);
    }

    /**
     * Not forwarded: a created reservation goes straight to showManageBooking with the response's
     * info, so the response must be non-null.
     */
    @Subscribe
    public void onResponse(CreateReservationResponse response) {
        showManageBooking(response.getInfo());
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Starts from the base toolbar and only changes its colour and title.
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setTitle(getStrings(R.string.InternetBanking));
        return toolbarProperties;
    }

    @Override
    public String getGAScreenName() {
        // Screen name is the module-specific event for the key returned by getGAMainScreenKey.
        return getGTMEventByModule(getGAMainScreenKey());
    }

    @Override
    public void onBindFragment(ViewDataBinding viewDataBinding) {
        super.onBindFragment(viewDataBinding);
        // The cast assumes the layout from getLayoutId produced an
        // FrBookingInternetbankingBinding. Setting the lifecycle owner lets LiveData expressions
        // in the layout follow this fragment's lifecycle.
        binding = (FrBookingInternetbankingBinding) viewDataBinding;
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both listeners need the binding stored in onBindFragment. The continue button sits
        // inside the included generic bottom layout.
        binding.frInternetBankingLlBottom.layoutGenericBottomBtnContinue.setOnClickListener(v -> onClickedContinue());
        binding.frPaymentBtnFreePromo.setOnClickListener(view1 -> onClickedFreePromo());
    }

    public void onClickedContinue() {
        // Reissues that contain any international flight use the reissue-specific fare-rules
        // dialog, which gets no view model or flow key.
        if (getModuleType() == ModuleType.REISSUE && pageData.isPnrHasAtLeastOneInternationalFlight()) {
            showFragment(FRFareRulesReissueInternationalDialog.newInstance(-1, true, this::senCreateReservationRequest));
        } else {
            // The third flag is true only when the option list does not hold multiple flights, and
            // the last flag is true when the trip is domestic.
            FareRulesViewModel fareRuleViewModel = BookingViewModelCreator.getFareRuleViewModel(
                    -1,
                    true,
                    !FlightUtil.hasMultipleFlights(pageData.getOptionList()),
                    false,
                    false,
                    pageData.isDomesticFlight());

            // Key built from the starting module and the selected ancillaries, and passed to both
            // the domestic and the international dialog.
            String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getSelectedAncillaries());

            // Domestic and international trips get different dialogs, but both receive
            // senCreateReservationRequest as their callback.
            if (pageData.isDomesticFlight()) {
                showFragment(FRFareRulesDomesticDialog.Companion.newInstance(
                        fareRuleViewModel,
                        flowInfoKey,
                        this::senCreateReservationRequest));
            } else {

                showFragment(FRFareRulesDialog.Companion.newInstance(
                        fareRuleViewModel,
                        flowInfoKey,
                        this::senCreateReservationRequest));
            }
        }
    }

    public void onClickedFreePromo() {
        // Passes the free promo code held in the page data to the base class's promo request.
        sendFreePromoCodeRequest(pageData.getFreePromoCode());
    }

    /**
     * Runs as the fare-rules dialog callback. It sends the PNR, last name, page-data payment type
     * and total fare amount and currency, so the total fare must be non-null. The reply arrives in
     * onResponse(CreateReservationResponse).
     */
    public void senCreateReservationRequest() {
        CreateReservationRequest request = new CreateReservationRequest();
        request.setBookingReferenceID(pageData.getPnr());
        request.setLastName(pageData.getLastName());
        request.setPaymentType(pageData.getPaymentType().getType());
        request.setAmount(pageData.getTotalFare().getAmount());
        request.setCurrency(pageData.getTotalFare().getCurrencyCode());
        request.setRhsToken(pageData.getRhsToken());
        enqueue(request);
    }

    @Override
    @Subscribe
    public void onPrePaymentResponse(PrePaymentResponse prePaymentResponse) {
        // Pre-payment and basket responses are handled entirely by the base class.
        super.onPrePaymentResponse(prePaymentResponse);
    }

    @Override
    @Subscribe
    public void onPurchaseBasketResponse(PurchaseBasketResponse purchaseBasketResponse) {
        super.onPurchaseBasketResponse(purchaseBasketResponse);
    }

    @Override
    public String getGAMainScreenKey() {
        // Key given to getGTMEventByModule in getGAScreenName.
        return "-PaymentMethod_InternetBanking";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_internetbanking;
    }

    @Override
    public boolean isBindingEnable() {
        return true;
    }
}
