/*
 * Holds a flight as a reservation instead of paying for it. Once the user accepts the fare rules,
 * a reissue or reissue exit flow sends a payment-step-1 request with payment type RESERVATION and
 * keepReservation set. A new booking with a known PNR and last name sends a create-reservation
 * request instead. The page data is cached in onViewCreated and read by every request builder, so
 * requests rely on the view having been created. Each response type is handled by its own
 * showManageBooking overload, which opens the manage-booking screen for the returned info.
 */
package com.weltatix.mobile.ui.payment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.FRFareRulesDomesticDialog;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.network.requests.CreateReservationRequest;
import com.weltatix.mobile.network.requests.GetPaymentStep1Request;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.responses.CreateReservationResponse;
import com.weltatix.mobile.network.responses.GetProcessPaymentStep1Response;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.FRBaseFlowAware;
import com.weltatix.mobile.ui.common.FRFareRulesDialog;
import com.weltatix.mobile.ui.common.FRManageBooking;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.reissue.FRFareRulesReissueInternationalDialog;
import com.weltatix.mobile.ui.reissue.PageDataReissue;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.ReissueUtil;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.busevent.BusEvent;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flowinfo.FlowInfoManager;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.notification.FCMUtil;

import java.util.ArrayList;
import java.util.HashSet;

public class FRReservation extends FRBaseBottomPrice {

    /**
     * Cast to BasePage in onViewCreated; null before then, and the request builders read it.
     */
    private BasePage pageData;

    public FRReservation() {
    }

    public static FRReservation newInstance(FlowStarterModule flowStarterModule,
                                            HashSet<AncillaryType> ancillaryTypes) {
        // An empty Bundle is set first, so the fragment already has arguments when
        // FRBaseFlowAware.setBaseArguments receives the starting module and ancillaries.
        Bundle args = new Bundle();

        FRReservation frFlightBoarding = new FRReservation();
        frFlightBoarding.setArguments(args);

        FRBaseFlowAware.setBaseArguments(frFlightBoarding, flowStarterModule, ancillaryTypes);

        return frFlightBoarding;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        // Uses the white toolbar variant with a cancel action, titled with the ReserveThisFlight
        // string.
        properties.setColor(ToolbarProperties.ToolbarColor.WHITE_NORMAL_CANCEL);
        properties.setTitle(getStrings(R.string.ReserveThisFlight));
        return properties;

    }

    @Override
    public FRBaseBottomPrice.ButtonActionType getButtonActionType() {
        return FRBaseBottomPrice.ButtonActionType.CONTINUE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_booking_reservation;
    }

    @Override
    public String getGAScreenName() {
        return getGTMEventByModule(getGAMainScreenKey());
    }

    @Override
    public String getGAMainScreenKey() {
        return "-PaymentMethod_Reservation";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageData = (BasePage) getPageData();
        // The bottom bar shows the grand total together with the grand mile value as soon as the
        // view exists.
        updateTotalPrice(pageData.getGrandTotal(), pageData.getGrandMile());
    }

    private void continueReservation() {
        // Reads getPageData again instead of using the cached field before choosing which request
        // to send.
        BasePage basePage = (BasePage) getPageData();

        // A reissue module or reissue exit flow always sends payment step 1. Otherwise a
        // create-reservation request is sent only when both the PNR and the last name are
        // non-null; if either is null, the callback does nothing.
        if (getModuleType() == ModuleType.REISSUE || basePage.isReissueExitFlow()) {
            sendPaymentRequest();
        } else if (basePage.getPnr() != null && basePage.getLastName() != null) {
            sendCreateReservationRequest();
        }
    }

    @OnClick(R.id.layoutGenericBottom_btnContinue)
    public void onClickedContinue() {
        // Built before the branch, although the reissue-international path does not use it. The
        // third flag is true only when the option list does not hold multiple flights.
        FareRulesViewModel fareRuleViewModel = BookingViewModelCreator.getFareRuleViewModel(
                -1,
                true,
                !FlightUtil.hasMultipleFlights(pageData.getOptionList()),
                false,
                false,
                pageData.isDomesticFlight());

        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getSelectedAncillaries());

        // A reissue with any international flight calls sendPaymentRequest directly from its
        // dialog and skips continueReservation's checks. Every other case goes through
        // continueReservation.
        if ((getModuleType() == ModuleType.REISSUE) && (pageData.isPnrHasAtLeastOneInternationalFlight())) {
            showFragment(FRFareRulesReissueInternationalDialog.newInstance(
                    -1,
                    true,
                    this::sendPaymentRequest));
        } else if (pageData.isDomesticFlight()) {
            showFragment(FRFareRulesDomesticDialog.Companion.newInstance(
                    fareRuleViewModel,
                    flowInfoKey,
                    this::continueReservation));
        } else {
            showFragment(FRFareRulesDialog.Companion.newInstance(
                    fareRuleViewModel,
                    flowInfoKey,
                    this::continueReservation));
        }
    }

    /**
     * Precondition: the bundle offer list needs at least one offer, and that offer at least one
     * item, or get(0) throws. Only the first offer and its first item are sent. Amount and
     * currency come from the total fare, while sendPaymentRequest uses the grand total.
     */
    public void sendCreateReservationRequest() {
        CreateReservationRequest request = new CreateReservationRequest();
        request.setBookingReferenceID(pageData.getPnr());
        request.setLastName(pageData.getLastName());
        request.setPaymentType(pageData.getPaymentType().getType());
        request.setReservationOptionOfferId(pageData.getBundleOfferList().get(0).getOfferId());
        request.setReservationOptionOfferItemId(pageData.getBundleOfferList().get(0).getOfferItemList().get(0).getOfferItemID());
        request.setAmount(pageData.getTotalFare().getAmount());
        request.setCurrency(pageData.getTotalFare().getCurrencyCode());
        request.setRhsToken(pageData.getRhsToken());
        enqueue(request);
    }

    public void sendPaymentRequest() {

        THYPaymentInfo paymentInfo = new THYPaymentInfo();
        // The amount is sent as a string built by Double.toString: for example, 1250.5 becomes
        // "1250.5" and a whole 300 becomes "300.0".
        paymentInfo.setAmount(Double.toString(pageData.getGrandTotal().getAmount()));
        paymentInfo.setCurrency(pageData.getGrandTotal().getCurrencyCode());
        paymentInfo.setPaymentType(PaymentType.RESERVATION.getType());
        // No card data is attached, and keepReservation is set to true below.
        paymentInfo.setCreditCardInfo(null);

        GetPaymentStep1Request request = new GetPaymentStep1Request();
        request.setPnrNo(pageData.getPnr());
        request.setPaymentInfo(paymentInfo);
        request.setKeepReservation(true);
        request.setCountryCode(pageData.getCountryCode());

        request.setCountryCode(pageData.getCountryCode());

        // Action type, added, removed and current flight options and the ticketed flag are copied
        // from the page data; the removed list may be replaced further down.
        request.setAction(pageData.getReissueActionType());
        request.setAddedOptionList(pageData.getAddedOptions());
        request.setRemovedOptionList(pageData.getRemovedOptions());
        request.setCurrentOptionList(pageData.getCurrentFlights());
        request.setTicketed(pageData.isTicketed());

        request.setLastName(pageData.getLastName());


        request.setReissuePassengerStatusList(pageData.getReissuePassengerStatusList());

        // Contact info is added only when a contact passenger exists. Phone fields are filled only
        // when that passenger has a phone entry; otherwise only the email is sent.
        if (pageData.getContactPassenger() != null) {
            THYContactInfo contactInfo = new THYContactInfo();
            contactInfo.setEmail(pageData.getContactPassenger().getContactEmail());
            if (pageData.getContactPassenger().getContactPhonePassenger() != null) {
                contactInfo.setPhone(pageData.getContactPassenger().getContactPhonePassenger().getPhone());
                contactInfo.setPhoneCountryCode(pageData.getContactPassenger().getContactPhonePassenger().getPhoneCountryCode());
            }
            request.setContactInfo(contactInfo);
        }

        // Added passengers, when present, are sent in place of the full traveler list.
        if (pageData.getAddedPassengers() == null) {
            request.setAirTravelerList(pageData.getTravelerPassengers());
        } else {
            request.setAirTravelerList(pageData.getAddedPassengers());
        }

        // Applies only to reissue page data. Irr is true whenever an irr type is set. When the
        // flights are not accepted, flights parsed from getAllFlightsWithSuggested are appended to
        // the removed options, starting a new list if there is none, and that list replaces the
        // one set above.
        if (pageData instanceof PageDataReissue) {
            request.setIrr(((PageDataReissue) pageData).getIrrType() != null);
            request.setAcceptedFlights(((PageDataReissue) pageData).isAcceptedFlights());

            ArrayList<THYOriginDestinationOption> removedOptionList = pageData.getRemovedOptions();

            if (!((PageDataReissue) pageData).isAcceptedFlights()) {
                if (removedOptionList == null)
                    removedOptionList = new ArrayList<>();

                removedOptionList.addAll(ReissueUtil.Companion.parseSCFlights(((PageDataReissue) pageData).getAllFlightsWithSuggested()));
                request.setRemovedOptionList(removedOptionList);
            }
        }

        // Exit flows always use the reissue payment call, with a transaction type derived from the
        // reissue type, ticketed flag and award flag. Otherwise the call type follows the current
        // module and no transaction type is set.
        if (pageData.isReissueExitFlow()) {
            request.setPaymentCallType(PaymentUtil.getPaymentCall(ModuleType.REISSUE));
            request.setTransactionType(ReissueUtil.Companion.getTransactionTypeByReissueType(
                    pageData.getReissueType(),
                    pageData.isTicketed(),
                    pageData.isAward()));
        } else {
            request.setPaymentCallType(PaymentUtil.getPaymentCall(getModuleType()));
        }

        // Module and source types follow the flow that started this screen, not the current module
        // type.
        request.setModuleType(PaymentUtil.getModuleTypeByFlow(getFlowStarterModule()));
        request.setSourceType(PaymentUtil.getSourceTypeByFlow(getFlowStarterModule()));

        enqueue(request);
    }

    @Subscribe
    public void showManageBooking(GetProcessPaymentStep1Response response) {
        // The home-request event is posted even when the response is null. The topic subscription
        // and the navigation happen only when a response exists.
        BusProvider.post(BusEvent.EventHomeRequest.getBusEventObject());
        if (response != null) {
            FCMUtil.subscribeToTopic(response.getNotifTopic());
            showFragment(FRManageBooking.Companion.newInstance(
                    response.getInfo(),
                    getPaymentTransactionType(),
                    getFlowStarterModule(),
                    getSelectedAncillaries()
            ));
        }
    }

    @Subscribe
    public void showManageBooking(CreateReservationResponse response) {
        showFragment(FRManageBooking.Companion.newInstance(
                response.getInfo(),
                getPaymentTransactionType(),
                getFlowStarterModule(),
                getSelectedAncillaries()
        ));
    }
}
