/*
 * Shows the flight summary step of a booking or award flow: the chosen flights, the traveler and
 * contact rows, the selected extra services with their fares, and the price footer. Data lives in
 * the shared pageData object. Each response handler writes results back into it and then refreshes
 * the totals and rows. Pressing continue starts one of several chains. If passengers were edited,
 * it runs profile update, then fares, then continue again. Otherwise merch offer pricing leads to
 * the reservation info, mile confirmation or payment method page. Seat and baggage edits also
 * follow a fixed order: click event, seat-sell or baggage request, its response, an external
 * screen, and finally onActivityResult, which merges the result into pageData. Award payment is
 * two steps: the prepayment request first, then the purchase-basket call, which reuses the stored
 * request and tracking id.
 */
package com.weltatix.mobile.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.BookingSummaryFlightRecyclerAdapter;
import com.weltatix.mobile.adapter.list.BookingTravelerPassengerListAdapter;
import com.weltatix.mobile.adapter.pager.FRFareRulesDomesticDialog;
import com.weltatix.mobile.adapter.recycler.adapter.AdditionalServicesSelectionAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener.AdditionalServicesSelectType;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGNoInternet;
import com.weltatix.mobile.network.requests.AwardTicketPrePaymentRequest;
import com.weltatix.mobile.network.requests.GetFlightDetailRequest;
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest;
import com.weltatix.mobile.network.requests.SaveSearchRequest;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.BundleOfferItem;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.requests.model.THYContactPhonePassenger;
import com.weltatix.mobile.network.requests.model.THYOriginDestinationInformationReq;
import com.weltatix.mobile.network.requests.model.THYPassengerTypeReq;
import com.weltatix.mobile.network.requests.model.THYPaymentInfo;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.requests.model.emd.EmdFareItemInfoInterface;
import com.weltatix.mobile.network.requests.model.payment.PaymentWebViewParams;
import com.weltatix.mobile.network.responses.BasePassenger;
import com.weltatix.mobile.network.responses.CreateProfileResponse;
import com.weltatix.mobile.network.responses.GetExtraBaggageAdditionalResponse;
import com.weltatix.mobile.network.responses.GetFaresResponse;
import com.weltatix.mobile.network.responses.GetFlightDetailResponse;
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse;
import com.weltatix.mobile.network.responses.GetSeatSellResponse;
import com.weltatix.mobile.network.responses.PrePaymentResponse;
import com.weltatix.mobile.network.responses.model.BasePaymentResponseInfo;
import com.weltatix.mobile.network.responses.model.BundleOffer;
import com.weltatix.mobile.network.responses.model.GetMerchOfferPricingInfo;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.PassengerService;
import com.weltatix.mobile.network.responses.model.THYContactInfo;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYFaresResponse;
import com.weltatix.mobile.network.responses.model.THYMemberDetailInfo;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.network.responses.model.THYReservationOptionOfferItem;
import com.weltatix.mobile.network.responses.model.THYThreeDParam;
import com.weltatix.mobile.network.responses.model.XCoverInsuranceInfo;
import com.weltatix.mobile.ui.baevisa.FRBaeVisaDetailDialog;
import com.weltatix.mobile.ui.baggage.ACExtraBaggage;
import com.weltatix.mobile.ui.booking.multicity.FRSummaryMultiCity;
import com.weltatix.mobile.ui.booking.util.enums.BookingResStatus;
import com.weltatix.mobile.ui.booking.util.enums.FareFamilyType;
import com.weltatix.mobile.ui.booking.util.model.ContactPassenger;
import com.weltatix.mobile.ui.booking.util.model.EventEditContactModel;
import com.weltatix.mobile.ui.booking.util.model.EventEditPassengerModel;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSummaryFlightViewModel;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.common.util.enums.PaymentType;
import com.weltatix.mobile.ui.common.util.enums.TripType;
import com.weltatix.mobile.ui.common.util.model.MilesPaymentEvent;
import com.weltatix.mobile.ui.miles.model.enums.TransactionType;
import com.weltatix.mobile.ui.miles.view.FRAwardMileConfirmation;
import com.weltatix.mobile.ui.paidmeal.FRPaidMealDetailDialog;
import com.weltatix.mobile.ui.paidmeal.model.PaidMealSelectionDetailDialogPagerVM;
import com.weltatix.mobile.ui.paidmeal.viewmodel.PaidMealLayoutMode;
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod;
import com.weltatix.mobile.ui.petc.PetcAvihUtil;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.ui.reservation.FRReservationInfo;
import com.weltatix.mobile.ui.seat.ACSeat;
import com.weltatix.mobile.util.BookingUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.PaymentUtil;
import com.weltatix.mobile.util.PnrInfo;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.SavedPassengerUtil;
import com.weltatix.mobile.util.SpannableTextUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.ancillary.AdditionalServicesSelectionViewModel;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.ancillary.BaggageEditClickEvent;
import com.weltatix.mobile.util.ancillary.BaseAncillaryViewModel;
import com.weltatix.mobile.util.ancillary.OfferType;
import com.weltatix.mobile.util.ancillary.SeatChangeClickEvent;
import com.weltatix.mobile.util.baggage.ExtraBaggageUtil;
import com.weltatix.mobile.util.baggage.PassengerBaggage;
import com.weltatix.mobile.util.booking.BookingViewModelCreator;
import com.weltatix.mobile.util.enums.CatalogType;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.util.enums.SaleItemType;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.flowinfo.FlowInfoManager;
import com.weltatix.mobile.util.interfaces.OnSummarySelectedListener;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.util.paidmeal.PaidMealUtil;
import com.weltatix.mobile.util.payment.PaymentRequestInfo;
import com.weltatix.mobile.util.seat.PassengerSeat;
import com.weltatix.mobile.util.seat.SeatUtil;
import com.weltatix.mobile.util.speq.PassengerSpeq;
import com.weltatix.mobile.util.speq.SpeqUtil;
import com.weltatix.mobile.widget.ExpandableLayout;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses supply the flow-specific values this class reads, such as getPaymentTransactionType,
 * getFlowStarterModule and getSelectedAncillaries. They may also override getSourceType, which
 * changes how seat, baggage and logging requests identify the flow.
 */
public abstract class FRSummaryBase extends FRBaseBottomPrice implements OnSummarySelectedListener {

    /**
     * Request code for the seat map screen. onActivityResult acts on it only together with result
     * code 11.
     */
    static final private int ACTIVITY_CODE_CHANGE_SEAT = 123;
    /**
     * Request code for the extra baggage screen. onActivityResult acts on it only together with
     * result code 12.
     */
    static final private int ACTIVITY_CODE_CHANGE_BAGGAGE = 124;

    /**
     * Container for one row per traveler plus a trailing contact row. setTravelerPassengers clears
     * and refills it on first display and after every passenger edit.
     */
    @BindView(R.id.item_frsummary_ll_traveler_passenger)
    public ExpandableLayout llTravelerPassenger;
    /**
     * Arrow beside the passenger count header. It turns 180 degrees each time the passenger
     * container expands or collapses.
     */
    @BindView(R.id.item_frsummary_im_arrow)
    public ImageView imArrow;
    /**
     * Header row registered as the tap target that expands or collapses llTravelerPassenger.
     */
    @BindView(R.id.item_frsummary_ll_passenger_count)
    public RelativeLayout llPassengerCount;
    @BindView(R.id.item_frsummary_recyclerview_flights)
    public RecyclerView rvFlights;
    @BindView(R.id.item_frsummary_tv_passenger_count)
    public TTextView tvPassengerCount;
    /**
     * Lists the selected extra services, one row per service that has a price to show. It is
     * rebuilt whenever a fare changes.
     */
    @BindView(R.id.item_frsummary_recyclerview_additional_services)
    public RecyclerView rvAdditionalServices;
    /**
     * Shown only when the arrival country is the US. It then holds clickable spans that open rule
     * pages.
     */
    @BindView(R.id.item_frsummary_tv_lugage_rules)
    public TTextView tvLugageRules;
    @BindView(R.id.item_frsummary_tv_additional_services_to_purchase)
    public TTextView tvAdditionalServicesToPurchase;
    /**
     * Flight summary adapter. onSummarySelected uses its item count to tell the fare rules model
     * whether exactly one flight row is shown.
     */
    public BookingSummaryFlightRecyclerAdapter adapter;
    /**
     * Flights displayed on this page. For multicity trips or stopover bookings it holds only the
     * first option, so index 0 is the only valid position there.
     */
    public ArrayList<THYOriginDestinationOption> list;
    /**
     * Optional payment web view settings. createPaymentInfoForRequest copies them deeply before
     * attaching queryParams, so this stored object keeps its own parameter list.
     */
    public PaymentWebViewParams paymentWebViewParams;
    /**
     * Tracking id returned by prepayment. Step 2 of the purchase basket and every
     * PaymentRequestInfo built afterwards rely on it being set first.
     */
    public String paymentTrackId;
    public ArrayList<THYThreeDParam> queryParams;

    /**
     * Seat change request waiting for its seat-sell response. It is cleared once the seat map
     * opens, so later seat-sell responses are ignored.
     */
    public SeatChangeClickEvent seatChangeClickEvent;

    /**
     * Last merch offer pricing request sent. The response handler copies it into pageData so later
     * steps can reuse the exact request that was priced.
     */
    private GetMerchOfferPricingRequest getMerchOfferPricingRequest;
    /**
     * Combined per-passenger service list for seats, baggage, sports equipment, lounge and pets.
     * It is built while preparing the pricing request and saved into pageData only when the
     * response carries an a la carte offer.
     */
    private List<AlacartePassengerService> alacartePassengerServiceList;
    private List<FlightSummaryFlightViewModel> flightSearchViewModels;
    /**
     * Most recently opened detail sheet. It is kept so it can be dismissed before leaving for the
     * seat map or baggage screens.
     */
    private BSAncillaryDetailNew bsAncillaryDetail;
    private ArrayList<THYTravelerPassenger> passengerList;
    /**
     * Captured in step 1 of sendPaymentRequestForPurchaseBasket. Step 2 wraps it into the
     * purchase-basket request, so step 2 before step 1 would pass null.
     */
    private AwardTicketPrePaymentRequest awardTicketPrePaymentRequest;
    /**
     * Offer option id from the last baggage edit click. It is forwarded to the extra baggage
     * screen so only that option is edited there.
     */
    private String optionIdForSingleBaggageSelection = null;
    /**
     * Set by the passenger and contact edit events. When true in a booking flow, continue sends a
     * profile update first. It is reset after the fares response, just before continue is re-run.
     */
    private boolean isPassengerUpdated = false;
    /**
     * Copied, together with cardSubmissionAccepted, onto the PaymentRequestInfo created at the
     * start of sendPaymentRequestForPurchaseBasket.
     */
    private boolean cardSubmissionNeeded = false;
    private boolean cardSubmissionAccepted = false;

    @Override
    public void onFlightDetailSelected(int index) {
        // Index is a position in list. The detail request goes through enqueue, and its answer
        // arrives in onResponse(GetFlightDetailResponse), which opens the detail dialog.
        THYOriginDestinationOption option = list.get(index);
        GetFlightDetailRequest request = new GetFlightDetailRequest();
        request.setFlightSegmentList(option.getFlightSegments());
        enqueue(request);
    }

    @Override
    public void onSummarySelected(int index) {
        int summaryIndex = index;
        // Every multicity row opens fare rules for the leg selected in pageData, not for the
        // tapped adapter position.
        if (this instanceof FRSummaryMultiCity) {
            summaryIndex = pageData.getSelectedMultictyIndex();
        }

        ArrayList<THYPassengerTypeReq> passengerTypes = new ArrayList<>();
        for (THYPassengerTypeReq passengerType : pageData.getPassengerTypes()) {
            if (passengerType.getQuantity() > 0) {
                passengerTypes.add(passengerType);
            }
        }

        // The third argument is true only when the flight adapter shows a single row. The last
        // argument carries whether the flight is domestic.
        FareRulesViewModel fareRulesViewModel = BookingViewModelCreator.getFareRuleViewModel(
                summaryIndex, false, adapter.getItemCount() == 1, false, false, pageData.isDomesticFlight());

        // The key is built from the flow starter module and the selected services, letting the
        // fare rules dialog rejoin the current flow.
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getSelectedAncillaries());

        // Dialog choice follows this order. Domestic non-award trips get the domestic fare rules
        // dialog. Pay-and-fly gets the search fare rules page. Everything else gets the general
        // fare rules dialog.
        if (pageData.isDomesticFlight() && !pageData.isAward()) {
            showFragment(FRFareRulesDomesticDialog.Companion.newInstance(fareRulesViewModel, flowInfoKey, true, () -> {}));
        } else if (isPayAndFlyFlow()) {
            showFragment(FRFlightSearchFareRules.newInstance(false));
        } else {
            showFragment(FRFareRulesDialog.Companion.newInstance(fareRulesViewModel, flowInfoKey, true, () -> {}));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A freshly created view never carries a pending passenger update from an earlier
        // instance. Without this, continue could wrongly start with a profile update.
        isPassengerUpdated = false;
        pageData.setPromoCodeActive(false);
        updateLuggageVisibility();

        // The listed service selections are dropped once. The flag is then cleared, so re-entering
        // the page does not remove selections made afterwards.
        if (pageData.areAncillariesShouldBeRemoved()) {
            removeAncillariesIfExist(AncillaryType.BAGGAGE, AncillaryType.SEAT, AncillaryType.SPEQ,
                    AncillaryType.LOUNGE, AncillaryType.PACKAGE_OFFER, AncillaryType.PETC_AVIH);
            pageData.setAncillariesShouldBeRemoved(false);
        }

        if (tvPassengerCount != null) {
            // The count shown is the number of passengers returned by getPassengersByPnrType, not
            // the sum of passenger type quantities.
            tvPassengerCount.setText(String.valueOf(pageData.getPassengersByPnrType().size()));
        }

        // Round trip or one way without stopover days shows every selected option. Multicity or
        // stopover shows only the first. For example, a three-leg multicity trip gives list a size
        // of 1.
        if (pageData.getTripType() != TripType.MULTICITY && pageData.getStopOverNumberOfDays() == null) {
            list = isPayAndFlyFlow() ? pageData.getOptionList() : pageData.getSelectedFlights();
        } else {
            list = new ArrayList<>();
            list.add(isPayAndFlyFlow() ? pageData.getOptionList().get(0) : pageData.getSelectedFlights().get(0));
        }

        setFlightList();

        // Current flights in pageData are replaced by list only when insurance is chosen and no
        // exit seat is selected.
        if (pageData.isInsuranceSelected() && !pageData.isExitSeatSelected()) {
            pageData.setCurrentFlights(list);
        }

        setTravelerPassengers();

        // Registering the header makes taps on the passenger count row toggle the container.
        llTravelerPassenger.addClickableLayout(llPassengerCount);

        llTravelerPassenger.setOnStateChanged(new ExpandableLayout.OnStateChanged() {
            @Override
            public void onCollapsedClicked() {
                // Collapsing rotates the arrow from 180 to 360 degrees. Expanding below rotates it
                // from 0 to 180, so the arrow alternates between the two orientations.
                Utils.rotateView(imArrow, 180, 360);
            }

            @Override
            public void onExpandedClicked() {
                Utils.rotateView(imArrow, 0, 180);
            }
        });

        // Reservation payments skip the services list. setFlightList adds a total price row for
        // that case instead.
        if (getPaymentTransactionType() != PaymentTransactionType.RESERVATION) {
            prepareSelectedAdditionalServices();
        }

        view.findViewById(R.id.layoutGenericBottom_btnContinue).setOnClickListener(view1 -> onClickedContinue());
        // The "to purchase" label shows only when hasSelectedAnyAncillaryItemWithOutReservation
        // returns true. When no rows exist, the heading disappears with them.
        Utils.setViewVisibility(tvAdditionalServicesToPurchase, hasSelectedAnyAncillaryItemWithOutReservation());

        // GA4
        GA4Util.sendViewCardEvent(getContext(), pageData);
        // The flight summary view event goes to GA4 only for flows where a reservation option is
        // selected. The logged-in member info is sent with it.
        if(pageData.isReservationSelected()) {
            THYMemberDetailInfo memberDetailInfo = THYApp.getInstance().getLoginInfo();
            GA4Util.sendRhsFlightSummaryViewEvent(getContext(), pageData, memberDetailInfo, "flight summary");
        }
    }

    /**
     * Builds one row per selected service that has a price, plus the BAE visa row, then sorts them
     * by the configured order map. onViewCreated calls it, and so does each onActivityResult
     * branch after changing a fare, so rows always mirror pageData's current fares.
     */
    public void prepareSelectedAdditionalServices() {
        List<AdditionalServicesSelectionViewModel> viewsToBuild = new ArrayList<>();

        // Only exit seats produce a seat row. A missing seat fare shows zero in the page currency.
        // For example, a null fare with currency MILE gives "0 " followed by the localized Miles
        // label.
        if (hasSelectedSeat() && pageData.isExitSeatSelected()) {
            String fareText = pageData.getSeatFare() != null ?
                    PriceUtil.getSpannableAmount(pageData.getSeatFare()).toString() :
                    "0 " + getSeatPriceCurrencyCode();

            viewsToBuild.add(new AdditionalServicesSelectionViewModel(
                    CatalogType.SEAT,
                    R.drawable.ic_seat_frsummary,
                    Strings.getString(R.string.ExitSeatAdditionalServiceSummary),
                    fareText,
                    AncillaryUtil.getAdditionalServiceItemOrder(CatalogType.SEAT, pageData.getAdditionalServicesOrderMap()))
            );
        }

        // Like the rows below, a baggage row requires both a selection and a non-null fare. A
        // selection whose fare is still null produces no row.
        if (hasSelectedBaggage() && pageData.getBaggageFare() != null) {
            viewsToBuild.add(new AdditionalServicesSelectionViewModel(
                    CatalogType.XBAG,
                    R.drawable.ic_baggage_frsummary,
                    Strings.getString(R.string.BaggagePriceSummaryTitle),
                    PriceUtil.getSpannableAmount(pageData.getBaggageFare()).toString(),
                    AncillaryUtil.getAdditionalServiceItemOrder(CatalogType.XBAG, pageData.getAdditionalServicesOrderMap()))
            );
        }

        if (hasSelectedPaidMeal() && pageData.getPaidMealFare() != null) {
            viewsToBuild.add(new AdditionalServicesSelectionViewModel(
                    CatalogType.PAIDMEAL,
                    R.drawable.ic_paid_meal_additional_services,
                    Strings.getString(R.string.PaidMealPriceSummaryTitle),
                    PriceUtil.getSpannableAmount(pageData.getPaidMealFare()).toString(),
                    AncillaryUtil.getAdditionalServiceItemOrder(CatalogType.PAIDMEAL, pageData.getAdditionalServicesOrderMap()))
            );
        }

        if (hasSelectedSpeq() && pageData.getSpeqFare() != null) {
            viewsToBuild.add(new AdditionalServicesSelectionViewModel(
                    CatalogType.SPEQ,
                    R.drawable.ic_sport_equipment_frsummary,
                    Strings.getString(R.string.SportEquipmentAdditionalServiceSummary),
                    PriceUtil.getSpannableAmount(pageData.getSpeqFare()).toString(),
                    AncillaryUtil.getAdditionalServiceItemOrder(CatalogType.SPEQ, pageData.getAdditionalServicesOrderMap()))
            );
        }

        if (hasSelectedCip() && pageData.getCipFare() != null) {
            viewsToBuild.add(new AdditionalServicesSelectionViewModel(
                    CatalogType.LNG,
                    R.drawable.ic_cip_lounge_frsummary,
                    Strings.getString(R.string.CIPLoungeAdditionalServiceSummary),
                    PriceUtil.getSpannableAmount(pageData.getCipFare()).toString(),
                    AncillaryUtil.getAdditionalServiceItemOrder(CatalogType.LNG, pageData.getAdditionalServicesOrderMap()))
            );
        }

        if (hasSelectedPackageOffer() && pageData.getPackageOfferFare() != null) {
            viewsToBuild.add(new AdditionalServicesSelectionViewModel(
                    CatalogType.PACKAGE,
                    R.drawable.ic_package_offers_black,
                    Strings.getString(R.string.PackageOfferAdditionalServiceSummary),
                    PriceUtil.getSpannableAmount(pageData.getPackageOfferFare()).toString(),
                    AncillaryUtil.getAdditionalServiceItemOrder(CatalogType.PACKAGE, pageData.getAdditionalServicesOrderMap()))
            );
        }

        // The seat package row takes its sort position from the SEAT entry of the order map, so it
        // ranks with the seat row.
        if (hasSelectedSeatPackageOffer() && pageData.getSeatPackageOfferFare() != null) {
            viewsToBuild.add(new AdditionalServicesSelectionViewModel(
                    CatalogType.SEAT_MIX_PACKAGE,
                    R.drawable.ic_seat_frsummary,
                    Strings.getString(R.string.SeatPackageOfferAdditionalServiceSummary),
                    PriceUtil.getSpannableAmount(pageData.getSeatPackageOfferFare()).toString(),
                    AncillaryUtil.getAdditionalServiceItemOrder(CatalogType.SEAT, pageData.getAdditionalServicesOrderMap()))
            );
        }

        if (hasSelectedPetcAvih() && pageData.getPetcAvihFare() != null) {
            viewsToBuild.add(new AdditionalServicesSelectionViewModel(
                    CatalogType.PETC_AVIH,
                    R.drawable.ic_petc,
                    Strings.getString(R.string.PetcAvihAdditionalServiceSummary),
                    PriceUtil.getSpannableAmount(pageData.getPetcAvihFare()).toString(),
                    AncillaryUtil.getAdditionalServiceItemOrder(CatalogType.PETC_AVIH, pageData.getAdditionalServicesOrderMap()))
            );
        }

        // The insurance fare is built here from the insurance detail total and currency. The row
        // appears only when that total is above zero.
        if (hasSelectedInsurance()) {
            THYQueryAncillary tqAncillary = pageData.getAncillary();
            if (tqAncillary != null && tqAncillary.getxCoverInsuranceDetailInfo() != null && tqAncillary.getxCoverInsuranceDetailInfo().getTotalPrice() > 0) {
                THYFare familyTicket = new THYFare();
                familyTicket.setAmount(tqAncillary.getxCoverInsuranceDetailInfo().getTotalPrice());
                familyTicket.setCurrencyCode(tqAncillary.getxCoverInsuranceDetailInfo().getCurrency());

                viewsToBuild.add(new AdditionalServicesSelectionViewModel(
                        CatalogType.INSURANCE,
                        R.drawable.ic_insurance,
                        Strings.getString(R.string.InsuranceDesc),
                        PriceUtil.getSpannableAmount(familyTicket).toString(),
                        AncillaryUtil.getAdditionalServiceItemOrder(CatalogType.INSURANCE, pageData.getAdditionalServicesOrderMap()))
                );
            }
        }

        // The insurance detail is copied into pageData whether or not insurance is selected. The
        // INSURANCE info click later reads it from there.
        if (pageData.getAncillary() != null && pageData.getAncillary().getxCoverInsuranceDetailInfo() != null) {
            pageData.setxCoverInsuranceDetailInfo(pageData.getAncillary().getxCoverInsuranceDetailInfo());
        }

        if (pageData.isBaeVisaSelected()) {
            // The BAE visa row has no price text, only the description and icon.
            viewsToBuild.add(new AdditionalServicesSelectionViewModel(
                    CatalogType.BAEVISA,
                    R.drawable.ic_bae_visa_additional_services,
                    Strings.getString(R.string.SelectedBaeVisaDesc),
                    null,
                    AncillaryUtil.getAdditionalServiceItemOrder(CatalogType.BAEVISA, pageData.getAdditionalServicesOrderMap()))
            );
        }

        // Rows are sorted ascending by order. Integer.compare avoids the overflow a subtraction
        // comparator could hit with extreme order values.
        Collections.sort(viewsToBuild, (model1, model2) -> Integer.compare(model1.getOrder(), model2.getOrder()));

        AdditionalServicesSelectionAdapter rvAdapter = new AdditionalServicesSelectionAdapter(viewsToBuild);

        RecyclerAdapterUtil.setAdapter(rvAdditionalServices, rvAdapter, null, true);
    }

    private String getSeatPriceCurrencyCode() {
        // The literal "MILE" currency is shown as the localized Miles label. Any other code,
        // including null, is returned unchanged.
        if (pageData.getCurrencyCode() != null && pageData.getCurrencyCode().equals("MILE")) {
            return Strings.getString(R.string.Miles);
        }
        return pageData.getCurrencyCode();
    }

    public void onAdditionalServiceItemInfoClick(CatalogType catalogType) {
        // Opens the detail view for the tapped service row. Most cases use the shared bottom
        // sheet, stored in bsAncillaryDetail so it can be dismissed later. The insurance sheet is
        // not stored, so dismissAncillaryDetailDialog leaves it open.
        switch (catalogType) {
            case SEAT:
                // Exit seat details pass true as the first flag. The seat package case below
                // passes false, so the same helper builds either view from the same seat and
                // package data.
                if (pageData.isExitSeatSelected()) {
                    showAncillaryDetailDialog(
                            AncillaryUtil.getDetailOfSelectedSeats(
                                    true, pageData.getSelectedFlightSeats(),
                                    true, pageData.getSelectedSeatPackageOffer(),
                                    pageData.getSeatPackageOfferFare(), pageData.isAgency(), pageData.getPassengersByPnrType()
                            ),
                            getStrings(R.string.AncillarySeatDetailsTitle)
                    );
                }
                break;
            case SEAT_MIX_PACKAGE:
                if (pageData.getSelectedSeatPackageOffer() != null) {
                    showAncillaryDetailDialog(
                            AncillaryUtil.getDetailOfSelectedSeats(
                                    false, pageData.getSelectedFlightSeats(),
                                    true, pageData.getSelectedSeatPackageOffer(),
                                    pageData.getSeatPackageOfferFare(), pageData.isAgency(), pageData.getPassengersByPnrType()
                            ),
                            getStrings(R.string.AncillarySeatDetailsTitle)
                    );
                }
                break;
            // The package offer sheet adds a total line from the package fare. It opens only when
            // that fare exists.
            case PACKAGE:
                if (pageData.getPackageOfferFare() != null) {
                    String totalPriceText = PriceUtil.getSpannableAmount(pageData.getPackageOfferFare()).toString();
                    showAncillaryDetailDialog(pageData.getPackageOffersDetailViewModels(), getStrings(R.string.PackageOffers), null, totalPriceText);
                }
                break;
            case XBAG:
                // Baggage rows are made editable here. An edit tap there comes back through
                // onClickEditBaggage, which closes this sheet and opens the baggage screen.
                if (!CollectionUtil.isNullOrEmpty(pageData.getBaggageDetailViewModels())) {
                    showAncillaryDetailDialog(
                            AncillaryUtil.getEditableBaggageViewModels(
                                    pageData.getBaggageDetailViewModels(), true),
                            getStrings(R.string.AncillaryBaggageDetailsTitle)
                    );
                }
                break;
            case SPEQ:
                showAncillaryDetailDialog(
                        pageData.getSpeqDetailViewModels(),
                        getStrings(R.string.AncillarySpeqDetailsTitle)
                );
                break;
            case LNG:
                // The lounge sheet is built with a selection type, unlike the other sheets that
                // use showAncillaryDetailDialog.
                bsAncillaryDetail = new BSAncillaryDetailNew(
                        requireContext(), pageData.getCipDetailViewModels(),
                        getStrings(R.string.CIPLounge), false,
                        AdditionalServicesSelectType.SELECT_CIPLOUNGE);
                bsAncillaryDetail.show();
                break;
            case PAIDMEAL:
                // Paid meals open in INFO layout mode. Nothing opens when the helper returns null.
                PaidMealSelectionDetailDialogPagerVM viewModel = PaidMealUtil.getPaidMealSelectionDetailDialogPagerVM(pageData.getOptionListForPaidMeal(), pageData.getTravelerPassengers(),
                        pageData.getPassengerPaidMealList(), pageData.getSelectedPaidMealMap(), PaidMealLayoutMode.INFO);

                if (viewModel != null) {
                    showFragment(FRPaidMealDetailDialog.Companion.newInstance(viewModel, null));
                }
                break;
            case INSURANCE:
                // Reads the insurance detail stored by prepareSelectedAdditionalServices. The
                // insurance row appears only when that detail exists, so a tap on it has data to
                // read.
                XCoverInsuranceInfo info = pageData.getxCoverInsuranceDetailInfo();
                THYFare totalPrice = PriceUtil.getFareForValues(info.getTotalPrice(), info.getCurrency());

                String title = getStrings(R.string.InsuranceDesc);
                String detailTitle = getStrings(R.string.MerchInsuranceTotalPriceAND);
                // The three labels are passed in this order: baggage loss, medical assistance,
                // visa fee. They pair with the insurance lines built by the helper.
                String[] labels = {
                        getStrings(R.string.InsuranceBaggageLoss),
                        getStrings(R.string.InsuranceMedicalAssistance),
                        getStrings(R.string.InsuranceVisaFee)
                };

                ArrayList<? extends BaseAncillaryViewModel> insuranceDetailViewModels =
                        AncillaryUtil.getViewModelsForInsurance(pageData.getOptionList(), totalPrice, labels, detailTitle);
                new BSAncillaryDetailNew(requireContext(), insuranceDetailViewModels, title).show();
                break;
            case BAEVISA:
                showFragment(FRBaeVisaDetailDialog.newInstance());
                break;
            case PETC_AVIH:
                // The pet sheet shows a "Total" line with the pet fare. The rows are built from
                // list, getPassengers and the selected pet map.
                String priceToShow = PriceUtil.getSpannableAmount(pageData.getPetcAvihFare()).toString();
                showAncillaryDetailDialog(
                        AncillaryUtil.getPetcAvihInfoViewModels(list, getPassengers(), pageData.getSelectedPetcAvihMap()),
                        getStrings(R.string.AncillaryPetcAvihDetailsTitle),
                        Strings.getString(R.string.Total), priceToShow
                );
                break;
        }
    }

    @Override
    public ButtonActionType getButtonActionType() {
        // The bottom button of this page always acts as a continue button.
        return ButtonActionType.CONTINUE;
    }

    @Override
    public void onTaxLayoutExpanded() {
        // Sends a GTM event each time the tax breakdown is expanded.
        sendGTMEvent("OB-PNRSummary_PriceBreakdown");
    }

    /**
     * Returns true when every traveler is CHD or UNN. It also returns true for an empty list,
     * since no traveler fails the check.
     */
    private boolean isAllPassengersChild() {
        for (int x = 0; x < pageData.getTravelerPassengers().size(); x++) {
            if (!Arrays.asList(PassengerTypeCode.CHD, PassengerTypeCode.UNN).contains(pageData.getTravelerPassengers().get(x).getPassengerTypeCode())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends the edited passengers and contact as a create-profile request.
     * onResponse(CreateProfileResponse) then stores the new PNR and requests fares again.
     */
    private void sendUpdatePassengerRequest() {
        ContactPassenger contactPassenger = pageData.getContactPassenger();
        ArrayList<THYContactPhonePassenger> contactPhoneList = new ArrayList<>();
        contactPhoneList.add(contactPassenger.getContactPhonePassenger());
        ArrayList<THYTravelerPassenger> passengers = new ArrayList<>();
        int index = 0;
        // Non-INF, non-CHD travelers are inserted at the front in their original order, and INF
        // and CHD are appended. Example: [CHD A, ADT B, INF C, ADT D] becomes [B, D, A, C].
        for (THYTravelerPassenger travelerPassenger : pageData.getTravelerPassengers()) {
            if (travelerPassenger.getPassengerTypeCode() != PassengerTypeCode.INF &&
                    travelerPassenger.getPassengerTypeCode() != PassengerTypeCode.CHD) {
                passengers.add(index, travelerPassenger);
                index++;
            } else {
                passengers.add(travelerPassenger);
            }
        }

        // An empty contact index is sent as null instead of an empty string.
        String contactIndex = !TextUtils.isEmpty(contactPassenger.getContactIndex()) ? contactPassenger.getContactIndex() : null;
        enqueue(PassengerUtil.createCreateProfileRequest(
                passengers,
                contactPassenger.getContactEmail(),
                contactIndex,
                contactPassenger.getContactName(),
                contactPhoneList,
                pageData.getFirstDepartureDate(),
                pageData.getToken(),
                pageData.getTimeCalledFares()
        ));
    }

    private void setFlightAdapter() {
        // The adapter receives this fragment as its selection listener, so row taps reach
        // onSummarySelected and onFlightDetailSelected.
        adapter = new BookingSummaryFlightRecyclerAdapter(flightSearchViewModels, this, isAwardTicketFlow());
        RecyclerAdapterUtil.setAdapter(rvFlights, adapter, null, null, false);
    }

    /**
     * Rebuilds the passenger container from scratch: one view per traveler from the list adapter,
     * then the contact row. Removing all views first keeps repeated calls from duplicating rows.
     */
    private void setTravelerPassengers() {
        llTravelerPassenger.removeAllViews();

        llTravelerPassenger.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.line_recyclerview_divider));
        llTravelerPassenger.setShowDividers(ExpandableLayout.SHOW_DIVIDER_MIDDLE);

        passengerList = pageData.getTravelerPassengers();

        // In pay-and-fly, the shared traveler objects in pageData are marked non-editable, which
        // affects every later reader of those objects.
        if (isPayAndFlyFlow()) {
            for (THYTravelerPassenger passenger : passengerList) {
                passenger.setEditable(false);
            }
        }

        BookingTravelerPassengerListAdapter adapter = new BookingTravelerPassengerListAdapter(getContext(),
                passengerList, new BookingTravelerPassengerListAdapter.OnContactInfoSelectedListener() {
            @Override
            public void onContactInfoSelected(int position) {
                // The edit dialog reports back through EventEditPassengerModel, handled in
                // onEvent, which replaces the traveler and calls this method again.
                showFragment(FREditPassengerDialog.newInstance(passengerList.get(position), FRSummary.class.getSimpleName(), Boolean.FALSE));
            }
        });
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The list adapter serves only as a view factory. Each view is created without a recycled
        // view and added directly, so nothing is reused between rebuilds.
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, llTravelerPassenger);
            llTravelerPassenger.addView(view);
        }

        // The contact row is always added last. Its editor reports back through
        // EventEditContactModel, which only marks passengers as updated.
        View contactView = inflater.inflate(R.layout.item_frsummary_contact_information, null);
        llTravelerPassenger.addView(contactView);
        TTextView textView = contactView.findViewById(R.id.frSummary_tvContactInfoEdit);
        textView.setText(Strings.getStringHtml(R.string.EditHtmlAnd));

        contactView.setOnClickListener(view -> showFragment(FREditContactInfo.newInstance(false)));
    }

    private void showMileConfirmationFragment() {
        // Totals and price details are refreshed before the confirmation page opens, so it starts
        // from current fares.
        updateTotalPrice(getTotalPrice(), getTotalMilePrice());
        updatePriceDetails();

        showFragment(FRAwardMileConfirmation.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getSelectedAncillaries(), pageData.getAwardSelectedFareClass()));
    }

    private void updateContactPassenger(THYTravelerPassenger travelerPassenger) {
        ContactPassenger contactPassenger = pageData.getContactPassenger();

        // The contact name is rewritten only when the contact's unique id matches the edited
        // traveler's rph. The full name is built as first name, a space, then surname.
        if (TextUtils.equals(contactPassenger.getUniqueID(), travelerPassenger.getRph())) {
            contactPassenger.setContactName(travelerPassenger.getName() + " " + travelerPassenger.getSurname());
            contactPassenger.setLastName(travelerPassenger.getSurname());
            contactPassenger.setFirstName(travelerPassenger.getName());
        }
    }

    private void showAncillaryDetailDialog(ArrayList<? extends BaseAncillaryViewModel> baseAncillaryViewModel, String title) {
        showAncillaryDetailDialog(baseAncillaryViewModel, title, null, null);
    }

    /**
     * Every detail sheet opened through here replaces bsAncillaryDetail, so only the latest sheet
     * can be dismissed by dismissAncillaryDetailDialog.
     */
    private void showAncillaryDetailDialog(ArrayList<? extends BaseAncillaryViewModel> baseAncillaryViewModel,
                                           String title, String totalAmountTitle, String totalAmount) {
        bsAncillaryDetail = new BSAncillaryDetailNew(
                requireContext(), baseAncillaryViewModel, title,
                totalAmountTitle, totalAmount
        );

        bsAncillaryDetail.show();
    }

    /**
     * Routes the continue button. For non-multicity award-with-miles trips, it checks for paid
     * services. Otherwise it checks pending passenger edits, then reservation options, then paid
     * services, and finally goes straight to payment.
     */
    public void onClickedContinue() {
        // In this award branch, pending passenger edits are not sent. Any paid seat, package,
        // baggage, sports equipment, lounge or pet selection is priced first; with none, the mile
        // confirmation opens directly.
        if (pageData.getTripType() != TripType.MULTICITY && pageData.getPaymentType() == PaymentType.AWARD_WITH_MIL) {
            if ((hasSelectedSeat() && pageData.getSeatFare() != null) || pageData.getSeatPackageOfferFare() != null
                    || hasSelectedBaggage() || hasSelectedSpeq() || pageData.hasPaymentForCip()
                    || pageData.hasPaymentForPackageOffer() || hasSelectedPetcAvih()) {
                sendGetMerchOfferPricingRequest();
            } else {
                showMileConfirmationFragment();
            }
        } else {
            //If passenger is updated
            if (isPassengerUpdated && isBookingFlow()) {
                // The profile update comes before pricing. After its fares response, continue runs
                // again with the flag cleared and takes the next branch.
                sendUpdatePassengerRequest();
            } else {
                if (isReservationOptionPayment()) {
                    // Reservation option payments are always priced, even with no other services
                    // selected.
                    sendGetMerchOfferPricingRequest();
                } else {
                    if ((hasSelectedSeat() && pageData.getSeatFare() != null) || pageData.getSeatPackageOfferFare() != null
                            || hasSelectedBaggage() || hasSelectedSpeq() || pageData.hasPaymentForCip()
                            || pageData.hasPaymentForPackageOffer() || hasSelectedPetcAvih()) {
                        sendGetMerchOfferPricingRequest();
                    } else {
                        // Without a network connection, a bottom notice appears instead of the
                        // payment page.
                        if (DeviceUtil.isNetworkConnected(getContext()))
                            navigateToPickPayment();
                        else
                            showNetworkError();
                    }
                }
            }
        }
    }

    private void navigateToPickPayment() {
        // The begin checkout event is sent before the payment method page is shown. The page is
        // shown with this summary's class name as its tag.
        GA4Util.sendBeginCheckoutEvent(getContext(), pageData);
        showFragment(FRPickPaymentMethod.Companion.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getSelectedAncillaries()), FRSummary.class.getSimpleName());
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    public void onEvent(EventEditPassengerModel eventEditPassenger) {
        isPassengerUpdated = true;
        if (eventEditPassenger.getThyTravelerPassenger() != null) {
            SavedPassengerUtil.updateLocalPassenger(eventEditPassenger.getThyTravelerPassenger());
            List<THYTravelerPassenger> passengersList = pageData.getTravelerPassengers();
            for (int x = 0; x < pageData.getTravelerPassengers().size(); x++) {
                if (passengersList.get(x).getPassengerIndex() == eventEditPassenger.getThyTravelerPassenger().getPassengerIndex()) {
                    passengersList.remove(x);
                    passengersList.add(x, eventEditPassenger.getThyTravelerPassenger());
                    break;
                }
            }
            if (!isAllPassengersChild()) {
                updateContactPassenger(eventEditPassenger.getThyTravelerPassenger());
            } else {
                pageData.setLastName(eventEditPassenger.getThyTravelerPassenger().getNameModel().getLastName());
            }
            setTravelerPassengers();
        }
    }

    @SuppressWarnings({"unused", "RedundantSuppression", "EventBusException"})
    public void onLoginEvent() {
        // Acts only in the miles module. After a successful login, it saves the current search as
        // an award ticket search.
        if (getModuleType() != ModuleType.MILES) {
            return;
        }
        if (THYApp.getInstance().getLoginInfo() != null) {
            // login olunca search submit yapıyoruz
            SaveSearchRequest saveSearchRequest = new SaveSearchRequest();
            ArrayList<THYOriginDestinationInformationReq> optionList = BookingUtil.getOptionListRequest(false, pageData.getDeparturePort(), pageData.getArrivalPort(), pageData.getTripType(), pageData.getDepartureDate(), pageData.getReturnDate(), false);
            // A fare family is set only for international round trips: business when business is
            // selected, economy otherwise.
            if (!pageData.isDomesticFlight() && pageData.getTripType() == TripType.ROUNDTRIP) {
                if (pageData.isBusinessSelected()) {
                    saveSearchRequest.setFareFamily(FareFamilyType.BUSINESS.getFareType());
                } else {
                    saveSearchRequest.setFareFamily(FareFamilyType.ECONOMY.getFareType());
                }
            }

            saveSearchRequest.setOriginDestinationInformationList(optionList);
            saveSearchRequest.setPassengerTypeList(pageData.getPassengerTypes());
            saveSearchRequest.setTripType(pageData.getTripType().getValue());
            saveSearchRequest.setTransactionType(TransactionType.AWARD_TICKET);
            enqueue(saveSearchRequest);
        }
    }

    @SuppressWarnings({"unused", "RedundantSuppression"})
    public void onEventReceived(EventEditContactModel eventEditPassenger) {
        // Contact edits only mark passengers as updated. The profile update itself is sent on the
        // next continue.
        isPassengerUpdated = true;
    }

    public void onResponse(CreateProfileResponse response) {
        // When the profile info is missing, nothing is stored and no fares request follows, so
        // isPassengerUpdated stays true.
        if (response.getCreateProfileInfo() != null && response.getCreateProfileInfo().getCreateProfileResponse() != null) {
            pageData.setSummaryPromoCodeAvailable(response.getCreateProfileInfo().isPromoCodeAvailable());
            pageData.setPnr(response.getCreateProfileInfo().getCreateProfileResponse().getReferenceNo());
            // The booking last name comes from the returned air traveler list, so later fares and
            // seat requests use the name the PNR was created with.
            pageData.setLastName(PassengerUtil.getPnrLastnameAirTravelerList(response.getCreateProfileInfo().getCreateProfileResponse().getAirTraveler()));
            sendFaresRequest();
        }
    }

    public void onResponse(GetFlightDetailResponse response) {
        if (response != null && response.getFlightDetailInfo() != null) {
            showFragment(FRFlightDetailDialogNew.newInstance(response.getFlightDetailInfo()));
        }
    }

    public void onResponse(GetFaresResponse response) {
        // Prices change only when the response has at least one passenger fare. Otherwise pageData
        // keeps its old totals.
        if (response != null && response.getFaresInfo() != null && response.getFaresInfo().getGetFaresResponse() != null) {
            THYFaresResponse faresResponse = response.getFaresInfo().getGetFaresResponse();
            BookingUtil.hasFlightDifferentAirline(faresResponse.getOriginDestinationOptionList());

            if (faresResponse.getPriceInfo() != null && !CollectionUtil.isNullOrEmpty(faresResponse.getPriceInfo().getPassengerFares())) {
                pageData.setPriceInfo(faresResponse.getPriceInfo());
                pageData.setTransactionTime(faresResponse.getTransactionTime());
                pageData.setPassengerFares(faresResponse.getPriceInfo().getPassengerFares());

                // mil modulden geliyorsak ve tipi para ıse tipi odeme mandan bir baseprice donuyor
                if (getModuleType() == ModuleType.MILES && pageData.getPaymentType() != PaymentType.AWARD_WITH_MIL) {
                    pageData.setGrandTotal(faresResponse.getGrandTaxTotal());
                    pageData.setGrandMile(faresResponse.getGrandTotal());
                } else {
                    pageData.setGrandTotal(faresResponse.getGrandTotal());
                }

                updateTotalPrice(pageData.getTotalFare(), getTotalMilePrice());
                updatePriceDetails();

                // The flag is cleared before continue is re-run. Without this, continue would send
                // the profile update again and loop.
                if (isPassengerUpdated) {
                    isPassengerUpdated = false;
                    onClickedContinue();
                }
            }
        }

    }

    /**
     * Shows the luggage rules text only when the arrival country code is "us" after lowercasing.
     * For example, "US" matches. A null port leaves the current visibility unchanged.
     */
    public void updateLuggageVisibility() {
        THYPort port = null;

        // Multicity uses the arrival port only in pay-and-fly. Otherwise it uses the destination
        // selected on the first flight item.
        if (pageData.getTripType() == TripType.MULTICITY) {
            // eğer bu damga geliyorsa FRPay icerisindeyiz demektir
            if(isPayAndFlyFlow()){
                port = pageData.getArrivalPort();
            }else {
                port = pageData.getFlightItems().get(0).getSelectedTo();
            }
        } else {
            port = pageData.getArrivalPort();
        }

        if (port != null) {
            if (TextUtils.equals(port.getCountryCode().toLowerCase(Locale.ENGLISH), "us")) {
                tvLugageRules.setVisibility(View.VISIBLE);
                setupLuggageText();
            } else {
                tvLugageRules.setVisibility(View.GONE);
            }
        }
    }

    private void setupLuggageText() {
        // Each clickable span opens a web page for its key, "USLuggageRules" or
        // "OtherRegulations", with the HTML form of the matching title.
        tvLugageRules.setText(SpannableTextUtil.getSpannableStringMultiple(
                (key, typeString) -> showWebFragmentWithKey(key, String.valueOf(Strings.getStringHtml(typeString))),
                R.string.LuggageRulesIOS,
                R.string.LuggageRule,
                R.string.OtherRegulations,
                "USLuggageRules",
                "OtherRegulations",
                R.string.AmericaLuggageRules,
                R.string.OtherRegulations
        ), TextView.BufferType.SPANNABLE);
        tvLugageRules.setClickable(true);
        // LinkMovementMethod makes taps on the spans reach their click handlers. Without it, the
        // links would not respond.
        tvLugageRules.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setFlightList() {
        // Rebuilds the flight rows from list. Reservation payments also get a final row with the
        // grand total.
        flightSearchViewModels = BookingViewModelCreator.getSummaryFlights(list);

        if (getPaymentTransactionType() == PaymentTransactionType.RESERVATION) {
            flightSearchViewModels.add(BookingViewModelCreator.getFlightTotalPriceViewModel(pageData.getGrandTotal()));
        }

        setFlightAdapter();
    }

    public void sendFaresRequest() {
        // Uses the grand total's currency, or an empty string when the total or its currency is
        // missing.
        String currencyCode = (pageData.getGrandTotal() != null && pageData.getGrandTotal().getCurrencyCode() != null) ?
                pageData.getGrandTotal().getCurrencyCode() : "";

        // The fares request is a Quote for the current PNR and last name. Seats are included only
        // when a seat is selected.
        enqueue(PriceUtil.createFaresRequest(pageData.getPassengerTypes(), pageData.getPnr(), pageData.getLastName(),
                BookingResStatus.Quote.name(), BookingUtil.selectTHYInformation(pageData, false), null, currencyCode,
                pageData.getStarterCurrency(), pageData.getPaymentType() == PaymentType.AWARD_WITH_MIL,
                getModuleType() == ModuleType.MILES, hasSelectedSeat() ? pageData.getSelectedFlightSeats() : null,
                false, THYApp.getInstance().getSkyScannerSr()));
    }

    /**
     * Runs award payment in two calls. Step 1 sends the prepayment request and stores it.
     * onPrePaymentResponse then stores the tracking id and calls step 2, which sends the purchase
     * basket built from the stored request and that id.
     */
    public void sendPaymentRequestForPurchaseBasket(int paymentStep) {
        createPaymentInfoForRequest().setCardSubmissionNeeded(cardSubmissionNeeded).setCardSubmissionAccepted(cardSubmissionAccepted);
        PnrInfo pnr = createPnrInfoForRequest();

        // Odeme yapmak icin gerekli adimdan gecirme
        if (paymentStep == 1) {
            double totalAnciliaryfare = 0.00;

            // With a selected service and a mile price, the amount is the grand total plus the
            // mile price amount. For example, 120.0 plus 35.5 is sent as "155.5". Otherwise only
            // the grand total is sent.
            if(hasSelectedAnyAncillaryItem() && getTotalMilePrice() != null){
                totalAnciliaryfare = pageData.getGrandTotal().getAmount() + getTotalMilePrice().getAmount();
            } else {
                totalAnciliaryfare = pageData.getGrandTotal().getAmount();
            }

            enqueue(awardTicketPrePaymentRequest = PaymentUtil.createAwardTicketPrePaymentRequest(pnr.getPnr(), pnr.getEmdInfoList(),
                    pageData.getCountryCode(), pageData.getContactPassenger().getContactEmail(),
                    pageData.getContactPassenger().getContactPhonePassenger().getPhone(),
                    pageData.getContactPassenger().getContactPhonePassenger().getPhoneCountryCode(),
                    String.valueOf(totalAnciliaryfare),
                    pageData.getCurrencyCode(), PassengerUtil.getSurnameListFromPassengers(pageData.getPassengersByPnrType()),
                    createSaleItemList(), PaymentUtil.getStopOverInfo(pageData.getStopOverAdapterViewModels(), pageData.getStopOverNumberOfDays())));
        } else {
            enqueue(PaymentUtil.createAwardTicketPurchaseBasketWithMile(awardTicketPrePaymentRequest, paymentTrackId));
        }
    }

    public PaymentRequestInfo createPaymentInfoForRequest() {
        PaymentRequestInfo requestInfo = new PaymentRequestInfo();
        THYPaymentInfo info = new THYPaymentInfo();
        // The amount is written with Double.toString, and the payment type is always
        // AWARD_WITH_MIL regardless of flow.
        info.setAmount(Double.toString(getTotalPriceForPayment().getAmount()));
        info.setCurrency(getTotalPriceForPayment().getCurrencyCode());
        info.setPaymentType(PaymentType.AWARD_WITH_MIL.getType());
        requestInfo.setPaymentInfo(info)
                .setBrowserDetail(PaymentUtil.getClientBrowserDetail(getBaseContext(), pageData.getBrowserSessionId(), pageData.getWorldPaySessionId()))
                .setPaymentTrackingId(paymentTrackId)
                .setOrderId(pageData.getOrderId())
                .setTransactionType(getTransactionTypeByFlow());

        // A stored web view parameter set is deep-cloned before the query parameters are attached,
        // so the stored object is not changed. Without one, a new set holding only queryParams is
        // used.
        if (paymentWebViewParams != null) {
            PaymentWebViewParams clientViewParams = Utils.deepClone(paymentWebViewParams);
            clientViewParams.setPayParamList(queryParams);
            requestInfo.setClientViewParams(clientViewParams);
        } else {
            requestInfo.setClientViewParams(new PaymentWebViewParams(queryParams));
        }

        return requestInfo;
    }

    private TransactionType getTransactionTypeByFlow() {
        return PaymentUtil.getTransactionTypeByFlow(getPaymentTransactionType());
    }

    public PnrInfo createPnrInfoForRequest() {
        // The PNR info combines the PNR, passengers by PNR type, contact, EMD list and sale items.
        // The EMD list may be null when no service has one.
        PnrInfo pnrRequest = new PnrInfo();
        pnrRequest.setPnr(pageData.getPnr())
                .setPassengers(pageData.getPassengersByPnrType())
                .setContactInfo(getContactInfo())
                .setEmdInfoList(getEmdListByUserSelection())
                .setSaleItemTypes(createSaleItemList());
        return pnrRequest;
    }

    public THYContactInfo getContactInfo() {
        return PaymentUtil.getContactInfo(pageData.getContactPassenger());
    }

    /**
     * Maps each selected service to the sale item types sent with payment, then adds the ticket
     * type for the flow. Example: BAGGAGE in a booking payment gives [BAGGAGE, TICKET].
     */
    private List<SaleItemType> createSaleItemList() {
        List<SaleItemType> saleItemTypes = new ArrayList<>();

        for (AncillaryType ancillaryType : getSelectedAncillaries()) {
            switch (ancillaryType) {
                case BAGGAGE:
                    saleItemTypes.add(SaleItemType.BAGGAGE);
                    break;
                case SEAT:
                    // Seats are sold only when a paid seat or seat package offer is selected
                    if(pageData.hasPaymentForSeat() || pageData.hasPaymentForSeatPackageOffer()){
                        saleItemTypes.add(SaleItemType.SEAT);
                    }
                    break;
                case SEAT_PACKAGE_OFFER:
                    saleItemTypes.addAll(AncillaryUtil.getSaleItemListForSeatPackageOffers(pageData.getBundlePackageOfferList()));
                    break;
                case PACKAGE_OFFER:
                    saleItemTypes.addAll(AncillaryUtil.getSaleItemListForPackageOffers(pageData.getBundlePackageOfferList()));
                    break;
                case LOUNGE:
                    saleItemTypes.add(SaleItemType.LOUNGE);
                    break;
                case PAID_MEAL:
                    saleItemTypes.add(SaleItemType.PAID_MEAL);
                    break;
                case INSURANCE:
                    saleItemTypes.add(SaleItemType.INSURANCE);
                    break;
                case RESERVATION_OPTION:
                    saleItemTypes.add(SaleItemType.OPTION);
                    break;
                case BUP:
                    saleItemTypes.add(SaleItemType.BUP);
                    break;
                case SPEQ:
                    saleItemTypes.add(SaleItemType.SPEQ);
                    break;
                case PETC_AVIH:
                    saleItemTypes.add(SaleItemType.PETC_AVIH);
                    break;
            }
        }

        // Booking and reservation ticketing add TICKET, and award payments add AWARD_TICKET.
        // Reservation option payments add OPTION only when the list is still empty, so
        // RESERVATION_OPTION is not listed twice.
        if (isBookingPayment() || isReservationTicketingPayment()) {
            saleItemTypes.add(SaleItemType.TICKET);
        } else if (isAwardTicketPayment()) {
            saleItemTypes.add(SaleItemType.AWARD_TICKET);
        } else if (isReservationOptionPayment()) {
            if(saleItemTypes.isEmpty()){
                saleItemTypes.add(SaleItemType.OPTION);
            }
        }

        return saleItemTypes;
    }

    /**
     * Collects the EMD fare items for every paid selection, in this order: baggage, lounge, seats,
     * paid meal, BUP, sports equipment, bundle offers, reservation option. It returns null instead
     * of an empty list when nothing applies.
     */
    private List<EmdFareItemInfoInterface> getEmdListByUserSelection() {

        List<EmdFareItemInfoInterface> emdInfoList = new ArrayList<>();
        ArrayList<THYTravelerPassenger> travelerPassengers = pageData.getTravelerPassengers();

        // Check-in payments take passengers from the check-in page data, which assumes pageData is
        // a PageDataCheckIn in that flow.
        if (isCheckInPayment()) {
            travelerPassengers = ((PageDataCheckIn) pageData).getBookingTravelerPassengers();
        }

        if (hasSelectedBaggage()) {
            emdInfoList.addAll(AncillaryUtil.createEmdInfoForBaggage(pageData.getPassengerBaggageList(), travelerPassengers, pageData.getAlacarteOffer()));
        }

        if (pageData.hasPaymentForCip()) {
            emdInfoList.addAll(AncillaryUtil.createEmdInfoForCip(pageData.getSelectedCipList(), travelerPassengers, pageData.getAlacarteOffer()));
        }

        if (hasSelectedSeat()) {
            // Check-in seats are built from the check-in seat EMD list and check-in passengers.
            // Other flows use the selected flight seats and the seat package offer.
            emdInfoList.addAll(isCheckInPayment() ? AncillaryUtil.createEmdInfoForCheckInSeats(((PageDataCheckIn) pageData).getSeatEmdFareItemInfoList(), pageData.getAlacarteOffer(), ((PageDataCheckIn) pageData).getCheckInInfo().getPassengerList(), pageData.isAgency(), pageData.getFlowStarterModule() == FlowStarterModule.CHECK_IN) : AncillaryUtil.createEmdInfoForSeat(pageData.getSelectedFlightSeats(), pageData.getAlacarteOffer(), pageData.getSelectedSeatPackageOffer()));
        }

        if (hasSelectedPaidMeal()) {
            emdInfoList.addAll(AncillaryUtil.createEmdInfoForPaidMeal(pageData.getSelectedPaidMealMap()));
        }

        if (hasSelectedBup()) {
            emdInfoList.addAll(AncillaryUtil.createEmdInfoForBup(travelerPassengers, pageData.getPassengerBupInfo(), pageData.getAlacarteOffer()));
        }

        if (hasSelectedSpeq()) {
            emdInfoList.addAll(AncillaryUtil.createEmdInfoForSpeq(AncillaryUtil.getPassengerSpeqInfoListForSpeq(pageData.getSelectedSpeqMap()), travelerPassengers, pageData.getAlacarteOffer()));
        }

        // Bundle offer EMD items are added on every call, whether or not any service flag above is
        // set.
        emdInfoList.addAll(AncillaryUtil.getEmdFareItemByBundleOffer(pageData.getBundlePackageOfferList(), travelerPassengers));

        if (isReservationOptionPayment()) {
            List<PassengerService> passengerServiceList = new ArrayList<>();
            String offerItemID = "";
            String offerId = "";
            String owner = "";
            int i = 0;

            // Only the first bundle offer's items are scanned. The counter i advances per item and
            // also indexes the bundle offer list. A reservation item is used only while its
            // position is below the number of bundle offers, the last such item wins, and with no
            // match the empty defaults are sent.
            for (OfferItem item : pageData.getBundleOfferList().get(0).getOfferItemList()) {
                if (item.getCatalogType().equals(CatalogType.RESERVATION.getCatalogType())) {
                    if (i < pageData.getBundleOfferList().size()) {
                        passengerServiceList = item.getPassengerServiceList();
                        offerItemID = item.getOfferItemID();
                        offerId = pageData.getBundleOfferList().get(i).getOfferId();
                        owner = pageData.getBundleOfferList().get(i).getOwner();
                    }
                }
                i++;
            }
            emdInfoList.addAll(AncillaryUtil.createEmdInfoForReservation(passengerServiceList, offerItemID, offerId, owner));
        }

        return CollectionUtil.isNullOrEmpty(emdInfoList) ? null : emdInfoList;
    }

    //Booking payment prepayment response
    public void onPrePaymentResponse(PrePaymentResponse response) {
        BasePaymentResponseInfo paymentResponseInfo = response.getResultInfo();

        paymentTrackId = paymentResponseInfo.getPaymentTrackId();
        pageData.setOrderId(paymentResponseInfo.getOrderId());
        pageData.setBrowserSessionId(paymentResponseInfo.getBrowserSessionId());

        if (paymentResponseInfo.getReservationDetailsInfo() != null) {
            pageData.setHotelReservationInfo(paymentResponseInfo.getReservationDetailsInfo().getHotelReservationInfo());
        }

        sendPaymentRequestForPurchaseBasket(2);
    }

    public void onClickChangeSeat(SeatChangeClickEvent seatChangeClickEvent) {
        // The event is kept until the seat-sell response arrives. The open detail sheet is closed
        // first so the seat map is not opened beneath it.
        this.seatChangeClickEvent = seatChangeClickEvent;
        dismissAncillaryDetailDialog();

        // Agency bookings also send passenger e-ticket info. Other flows send null for it.
        enqueue(SeatUtil.INSTANCE.createGetSeatSellInfoRequest(
                pageData.getPnr(),
                pageData.getLastName(),
                true,
                getSourceType().name(),
                getModuleType().name(),
                pageData.getUserPromoCode(),
                pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null
        ));
    }

    public void onClickEditBaggage(BaggageEditClickEvent baggageEditClickEvent) {
        // The option id is stored before the request, so the baggage screen opened from the
        // response edits only that option.
        optionIdForSingleBaggageSelection = baggageEditClickEvent.getOptionId();
        dismissAncillaryDetailDialog();

        enqueue(ExtraBaggageUtil.createBaggageAdditionalRequest(
                pageData.getPnr(),
                pageData.getLastName(),
                getFlowStarterModule(),
                pageData.getUserPromoCode(),
                pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null
        ));
    }

    /**
     * A missing response or info shows a generic error toast. Otherwise the extra baggage screen
     * opens with the returned options.
     */
    public void onResponse(GetExtraBaggageAdditionalResponse response) {
        if (response != null && response.getInfo() != null) {
            goToExtraBaggage(response.getInfo().getOriginDestinationOptionList());
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }
    }

    public void onResponse(GetSeatSellResponse response) {
        // Ignored when no seat change is pending. An empty option list returns before the event is
        // cleared, so the pending change stays set.
        if (seatChangeClickEvent != null && response.getInfo() != null) {
            if (CollectionUtil.isNullOrEmpty(response.getInfo().getOptionList())) return;

            showSeatMapForChange(response.getInfo().getOptionList(),
                    seatChangeClickEvent.getSegmentRph(),
                    seatChangeClickEvent.getPassengerIndex());

            seatChangeClickEvent = null;
        }
    }

    private void goToExtraBaggage(ArrayList<THYOriginDestinationOption> options) {
        // An empty flow key is logged as a non-fatal exception, but the baggage screen still
        // opens. The source type falls back to "ErrorSourceType" in the log.
        String flowInfoKey = FlowInfoManager.createFlowInfoKeyForValues(getFlowStarterModule(), getAncillariesUserSelected());
        if (StringsUtil.isEmpty(flowInfoKey)) {
            String sourceTypeName = "ErrorSourceType";
            if (getSourceType() != null) {
                sourceTypeName = getSourceType().name();
            }
            RemoteLogger.logToCrashlyticsAsException("FlowException - Method:goToExtraBaggage ClassName:" + getClass().getSimpleName() + " isAgency:" + pageData.isAgency() + " sourceType:" + sourceTypeName + " paymentTransactionType:" + getPaymentTransactionType().name());
        }

        // The baggage screen gets the full fare and selection state so it can show totals. Its
        // result returns with request code 124 and result code 12.
        startActivityForResult(ACExtraBaggage.Companion.newIntentWithOptionals(getContext(), pageData.getFlightItems(), pageData.getDepartureInformation(), pageData.getReturnInformation(),
                options, getPassengers(), pageData.getPassengerBaggageList(), pageData.getExtraBaggageFareMap(),
                pageData.getLastName(), pageData.getPnr(), pageData.getToken(), pageData.getContactPassenger(), pageData.isAgency(), getSourceType(), flowInfoKey, optionIdForSingleBaggageSelection,
                getPaymentTransactionType(), pageData.getPassengerFares(), pageData.getTax(), pageData.getGrandTotal(), pageData.getGrandMile(), pageData.getSeatFare(), pageData.getPaidMealFare(), pageData.getSpeqFare(), pageData.getCipFare(), pageData.getSelectedFlightSeats(), true, pageData.getPassengerTypes(), pageData.getUserPromoCode(), pageData.getSelectedPackageOffer(), pageData.getSelectedSeatPackageOffer(), pageData.getSeatPackageOfferFare(), pageData.getExtraBaggageBundleOffer(), pageData.getSelectedExtraBaggageOffer(), pageData.getSelectedExtraBaggageMap(), pageData.getPetcAvihFare(), null, pageData.getDefaultCurrencyCode(), pageData.getBaggageParameters(), pageData.getTripType(), pageData.getAncillaryPriceBreakDownPopUpText()),
                ACTIVITY_CODE_CHANGE_BAGGAGE);
    }

    /**
     * Builds the selected-service set from the has-selected checks. Being a HashSet, it holds each
     * type at most once and has no defined order. It feeds the flow info key for the baggage
     * screen.
     */
    public HashSet<AncillaryType> getAncillariesUserSelected() {
        HashSet<AncillaryType> selectedAncillaries = new HashSet<>();

        if (hasReservation()) {
            selectedAncillaries.add(AncillaryType.RESERVATION_OPTION);
        }
        if (hasSelectedSeat()) {
            selectedAncillaries.add(AncillaryType.SEAT);
        }
        if (hasSelectedBaggage()) {
            selectedAncillaries.add(AncillaryType.BAGGAGE);
        }
        if (hasSelectedPaidMeal()) {
            selectedAncillaries.add(AncillaryType.PAID_MEAL);
        }
        if (hasSelectedInsurance()) {
            selectedAncillaries.add(AncillaryType.INSURANCE);
        }
        if (hasSelectedCip()) {
            selectedAncillaries.add(AncillaryType.LOUNGE);
        }
        if (hasSelectedSpeq()) {
            selectedAncillaries.add(AncillaryType.SPEQ);
        }
        if (hasSelectedPetcAvih()) {
            selectedAncillaries.add(AncillaryType.PETC_AVIH);
        }
        return selectedAncillaries;
    }

    /**
     * Always returns pageData's own traveler list. Callers receive the shared objects, so changes
     * they make show up in pageData.
     */
    public ArrayList<THYTravelerPassenger> getPassengers() {
        if (isBookingFlow()) {
            ArrayList<THYTravelerPassenger> clonedTravelerPassenger = Utils.deepClone(pageData.getTravelerPassengers());
            PassengerUtil.setCreateProfileResponseRph(clonedTravelerPassenger);
        }
        return pageData.getTravelerPassengers();
    }

    private void dismissAncillaryDetailDialog() {
        if (bsAncillaryDetail != null) {
            bsAncillaryDetail.dismiss();
        }
    }

    /**
     * Defaults to IN_FLOW. The value feeds the seat-sell request, the baggage screen, the seat map
     * and the error log.
     */
    public SourceType getSourceType() {
        return SourceType.IN_FLOW;
    }

    private void showSeatMapForChange(ArrayList<THYOriginDestinationOption> options, String segmentRph, int passengerIndex) {
        // Opens the seat map in update mode for the chosen segment and passenger. Its result
        // returns with request code 123 and result code 11.
        startActivityForResult(ACSeat.Companion.newIntentForSeatMap(
                getContext(), pageData.getPnr(), pageData.getLastName(), pageData.isTicketed(),
                segmentRph, pageData.getContactPassenger(), pageData.getTravelerPassengers(),
                pageData.getPassengerTypes(), options, pageData.isDomesticFlight(), getSourceType(),
                FlowType.UPDATE_SEAT, getCurrencyByFlow(), passengerIndex, getFlowStarterModule(),
                null, false, pageData.getTripType(), pageData.getAncillaryPriceBreakDownPopUpText()), ACTIVITY_CODE_CHANGE_SEAT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_CODE_CHANGE_SEAT && resultCode == 11) {
            PassengerSeat passengerSeat = SeatUtil.getPassengerSeat(data);
            if (passengerSeat != null) {
                // New seats are merged into the existing selection before the seat fare is
                // recomputed. The fare then reflects both old and new seats and any seat package
                // offer.
                updateSelectedFlightSeats(passengerSeat.getSelectedFlightSeats());

                pageData.setSeatFare(SeatUtil.INSTANCE.calculateFaresForSelectedSeats(
                        pageData.getSelectedFlightSeats(),
                        pageData.getSelectedSeatPackageOffer()
                ));
                updateTotalPrice(getTotalPrice());
                updatePriceDetails();
                prepareSelectedAdditionalServices();
            }
        }
        if (requestCode == ACTIVITY_CODE_CHANGE_BAGGAGE && resultCode == 12) {
            PassengerBaggage passengerBaggage = ExtraBaggageUtil.getPassengerBaggage(data);
            if (passengerBaggage != null) {
                pageData.setPassengerBaggageList(passengerBaggage.getPassengerExtraBaggageInfos());
                pageData.setBaggageFare(passengerBaggage.getBaggageFare());
                pageData.setBaggageDetailViewModels(passengerBaggage.getBaggageDetailViewModels());
                // The baggage fare map and selected baggage map are replaced only when the result
                // carries them. Otherwise the earlier maps stay.
                if (passengerBaggage.getThyExtraBaggageFareMapExtraBaggageFare() != null) {
                    pageData.setExtraBaggageFareMap(passengerBaggage.getThyExtraBaggageFareMapExtraBaggageFare());
                }
                if (passengerBaggage.getSelectedExtraBaggageHashMap() != null) {
                    pageData.setSelectedExtraBaggageMap(passengerBaggage.getSelectedExtraBaggageHashMap());
                }
                updateTotalPrice(getTotalPrice());
                updatePriceDetails();
                prepareSelectedAdditionalServices();
            }
        }

        // Sports equipment results arrive with request code 1 and result code 14. A missing
        // selected map keeps the earlier one.
        if (requestCode == 1 && resultCode == 14) {
            PassengerSpeq passengerSpeq = SpeqUtil.getPassengerSpeq(data);
            if (passengerSpeq != null) {
                pageData.setSpeqFare(passengerSpeq.getSpeqFare());
                pageData.setSpeqDetailViewModels(passengerSpeq.getSpeqDetailViewModels());
                if (passengerSpeq.getSelectedSpeqHashMap() != null) {
                    pageData.setSelectedSpeqMap(passengerSpeq.getSelectedSpeqHashMap());
                }
                updateTotalPrice(getTotalPrice());
                updatePriceDetails();
                prepareSelectedAdditionalServices();
            }
        }
    }

    /**
     * Merges seat changes into the stored selection. An empty change does nothing, and an empty
     * store takes the change as is. Otherwise each changed flight is matched by its first
     * segment's flight code and departure date; flights without a match are dropped.
     */
    private void updateSelectedFlightSeats(ArrayList<THYOriginDestinationOption> newFlightSeats) {
        if (CollectionUtil.isNullOrEmpty(newFlightSeats)) return;

        ArrayList<THYOriginDestinationOption> selectedFlightSeats = pageData.getSelectedFlightSeats();
        if (CollectionUtil.isNullOrEmpty(selectedFlightSeats)) {
            pageData.setSelectedFlightSeats(newFlightSeats);
            return;
        }

        for (THYOriginDestinationOption newFlightOption : newFlightSeats) {
            int originOptionIndex = FlightUtil.findFlightIndexByNumberAndDepartureDate(
                    selectedFlightSeats,
                    FlightUtil.getFlightCodeForFirstSegment(newFlightOption),
                    FlightUtil.getDepartureDate(newFlightOption)
            );

            if (originOptionIndex >= 0) {
                updatePassengerSeatsOnFlight(selectedFlightSeats.get(originOptionIndex), newFlightOption);
            }
        }
    }

    /**
     * Add new seats to old selected seats
     */
    private void updatePassengerSeatsOnFlight(THYOriginDestinationOption originFlight, THYOriginDestinationOption newFlight) {
        // Changed travelers only update the identifier of the stored traveler with the same index.
        // Travelers absent from the stored flight are not added unless that flight had none at
        // all.
        if (CollectionUtil.isNullOrEmpty(newFlight.getAirTravellerList())) return;

        if (CollectionUtil.isNullOrEmpty(originFlight.getAirTravellerList())) {
            originFlight.setAirTravellerList(newFlight.getAirTravellerList());
        } else {
            for (THYTravelerPassenger newTraveler : newFlight.getAirTravellerList()) {
                THYTravelerPassenger passenger = PassengerUtil.getTravelerPassengerByIndex(originFlight.getAirTravellerList(), newTraveler.getIndex());
                if (passenger != null) {
                    passenger.setIdentifier(newTraveler.getIdentifier());
                }
            }
        }
    }

    /**
     * Fills the pricing request for services. It merges per-passenger services for seats, baggage,
     * sports equipment, lounge and pets into one a la carte list. Each selected offer is then
     * sorted into the campaign list when its offer type equals CAMPAIGN, and into the bundle list
     * otherwise.
     */
    private void prepareMerchOfferPricingRequestForAncillaries(GetMerchOfferPricingRequest getMerchOfferPricingRequest) {
        List<BundleOfferItem> bundleOfferItemList = new ArrayList<>();
        List<BundleOfferItem> campaignOfferItemList = new ArrayList<>();
        List<BundleOfferItem> allSelectedItemList = new ArrayList<>();
        alacartePassengerServiceList = SeatUtil.INSTANCE.getAlacartePassengerServiceListForSeat(
                pageData.getSelectedFlightSeats(),
                pageData.isExtraSeatSelected(),
                pageData.getSelectedSeatPackageOffer()
        );

        List<AlacartePassengerService> alacartePassengerServiceListForBaggage = AncillaryUtil.getAlacartePassengerServiceForBaggage(pageData.getPassengerBaggageList());
        List<AlacartePassengerService> alacartePassengerServiceListForSpeq = AncillaryUtil.getAlacartePassengerServiceForSpeq(pageData.getSelectedSpeqMap());
        List<AlacartePassengerService> alacartePassengerServiceListForCip = AncillaryUtil.getAlacartePassengerServiceListForCip(pageData.getSelectedCipList());
        List<AlacartePassengerService> alacartePassengerServiceListForPetcAvih = PetcAvihUtil.Companion.getAlaCartePassengerListForPetcAvih(pageData.getSelectedPetcAvihMap());

        // The merged list is also kept in the field, because the response handler saves it into
        // pageData only when an a la carte offer comes back.
        alacartePassengerServiceList = AncillaryUtil.mergeAlacartePassengerServiceList(
                null, alacartePassengerServiceList,
                alacartePassengerServiceListForBaggage,
                alacartePassengerServiceListForSpeq,
                alacartePassengerServiceListForCip,
                alacartePassengerServiceListForPetcAvih
        );
        getMerchOfferPricingRequest.setAlacartePassengerServiceList(alacartePassengerServiceList);

        if (pageData.getSelectedCipOffer() != null) {
            allSelectedItemList.add(new BundleOfferItem(pageData.getSelectedCipOffer()));

        }
        if (pageData.getSelectedSpeqOffer() != null) {
            allSelectedItemList.add(new BundleOfferItem(pageData.getSelectedSpeqOffer()));
        }
        if (pageData.getSelectedPackageOffer() != null) {
            allSelectedItemList.add(new BundleOfferItem(pageData.getSelectedPackageOffer().getPackageOfferItem()));
        }
        if (pageData.getSelectedSeatPackageOffer() != null) {
            allSelectedItemList.add(new BundleOfferItem(pageData.getSelectedSeatPackageOffer()));
        }
        if (pageData.getSelectedExtraBaggageOffer() != null) {
            allSelectedItemList.add(new BundleOfferItem(pageData.getSelectedExtraBaggageOffer()));
        }

        for (BundleOfferItem bundleOfferItem : allSelectedItemList) {
            if (bundleOfferItem.getOfferType().equals(OfferType.CAMPAIGN.name())) {
                campaignOfferItemList.add(bundleOfferItem);
            } else {
                bundleOfferItemList.add(bundleOfferItem);
            }
        }

        getMerchOfferPricingRequest.setCampaignOfferItemlist(campaignOfferItemList);
        getMerchOfferPricingRequest.setBundleOfferItemList(bundleOfferItemList);
    }

    /**
     * Builds a single bundle offer item from the selected reservation option. It assumes pageData
     * holds a selected option. Fields are copied only when that option's catalog type is
     * RESERVATION.
     */
    private void prepareMerchOfferPricingRequestForReservation(GetMerchOfferPricingRequest getMerchOfferPricingRequest) {
        List<BundleOfferItem> bundleOfferItemList = new ArrayList<>();
        List<BundleOfferItem> campaignOfferItemList = new ArrayList<>();
        BundleOfferItem bundleOfferItem = new BundleOfferItem();

        THYReservationOptionOfferItem selectedOptionItem = pageData.getSelectedReservationOption();

        if (selectedOptionItem.getCatalogType().equals(CatalogType.RESERVATION.getCatalogType())) {
            bundleOfferItem.setOfferType(selectedOptionItem.getOfferType());
            bundleOfferItem.setCatalogType(selectedOptionItem.getCatalogType());
            bundleOfferItem.setOfferItemID(selectedOptionItem.getOfferItemID());
            bundleOfferItem.setTotalFare(selectedOptionItem.getTotalFare());
            bundleOfferItem.setPassengerServiceList(selectedOptionItem.getPassengerServiceList());
        }

        // The item goes to the bundle list unless its offer type is CAMPAIGN. Both lists are
        // always set, so one of them is empty.
        if (!bundleOfferItem.getOfferType().equals(OfferType.CAMPAIGN.name())) {
            bundleOfferItemList.add(bundleOfferItem);
        } else {
            campaignOfferItemList.add(bundleOfferItem);
        }

        getMerchOfferPricingRequest.setBundleOfferItemList(bundleOfferItemList);
        getMerchOfferPricingRequest.setCampaignOfferItemlist(campaignOfferItemList);
    }

    private void sendGetMerchOfferPricingRequest() {
        // A new request is built and stored on each call, so the response handler saves the
        // request that was actually sent.
        getMerchOfferPricingRequest = new GetMerchOfferPricingRequest();

        getMerchOfferPricingRequest.setCurrency(pageData.getCurrencyCode());
        getMerchOfferPricingRequest.setPromoCode(pageData.getUserPromoCode());
        // The module type is always BOOKING. The source type is AWARD_TICKET for award trips and
        // IN_FLOW otherwise.
        getMerchOfferPricingRequest.setModuleType(ModuleType.BOOKING.name());
        getMerchOfferPricingRequest.setSourceType(pageData.isAward() ? SourceType.AWARD_TICKET.name() : SourceType.IN_FLOW.name());
        getMerchOfferPricingRequest.setReservationIdentifier(new ReservationIdentifier(pageData.getPnr(), pageData.getLastName()));
        getMerchOfferPricingRequest.setPromoCode(pageData.getUserPromoCode());

        if (isReservationOptionPayment()) {
            prepareMerchOfferPricingRequestForReservation(getMerchOfferPricingRequest);
        } else {
            prepareMerchOfferPricingRequestForAncillaries(getMerchOfferPricingRequest);
        }

        enqueue(getMerchOfferPricingRequest);
    }

    /**
     * Applies the priced offers to pageData and then continues the flow. Reservation payments go
     * to reservation info. Non-multicity award-with-miles trips go to mile confirmation.
     * Everything else refreshes totals and opens the payment method page. A null response or
     * result shows an error toast and stops.
     */
    public void onResponse(GetMerchOfferPricingResponse response) {
        if (response != null && response.getResultInfo() != null) {
            GetMerchOfferPricingInfo resultInfo = response.getResultInfo();
            pageData.setGetMerchOfferPricingRequest(getMerchOfferPricingRequest);

            // Missing items trigger a warning dialog, but processing continues with whatever was
            // priced.
            if (!CollectionUtil.isNullOrEmpty(resultInfo.getMissingAlacartePassengerServiceList())
                    || !CollectionUtil.isNullOrEmpty(resultInfo.getMissingBundleOfferItemList())
                    || !CollectionUtil.isNullOrEmpty(resultInfo.getMissingCampaignOfferItemList())
            ) {
                DialogUtils.showMessageDialogWithOKButton(
                        getContext(),
                        Strings.getString(R.string.Warning),
                        Strings.getString(R.string.PassBookAnErrorOccurred),
                        Strings.getString(R.string.Ok), new DGBase.OnDialogListener() {});
            }

            List<OfferItem> allOfferItemList = new ArrayList<>();
            // The fare update path runs unless this is a reservation payment with bundle offers.
            // In that case the bundle offers are only stored, for getEmdListByUserSelection to
            // read.
            if (!isReservationOptionPayment() || resultInfo.getBundleOfferList() == null || resultInfo.getBundleOfferList().size() <= 0) {
                if (resultInfo.getAlacarteOffer() != null) {
                    pageData.setAlacarteOffer(resultInfo.getAlacarteOffer());
                    pageData.setAlacartePassengerServiceList(alacartePassengerServiceList);
                    // Each category fare becomes the sum of its base fares in the a la carte
                    // items. The selected seats get their priced fares copied onto them.
                    pageData.setSeatFare(AncillaryUtil.sumOfBaseSeatFare(resultInfo.getAlacarteOffer().getOfferItemList()));
                    pageData.setBaggageFare(AncillaryUtil.sumOfBaseBaggageFare(resultInfo.getAlacarteOffer().getOfferItemList()));
                    pageData.setSpeqFare(AncillaryUtil.sumOfBaseSpeqFare(resultInfo.getAlacarteOffer().getOfferItemList()));
                    pageData.setCipFare(AncillaryUtil.sumOfBaseCipFare(resultInfo.getAlacarteOffer().getOfferItemList()));
                    pageData.setPetcAvihFare(PetcAvihUtil.Companion.updateAndSumPetcAvihInfo(resultInfo.getAlacarteOffer().getOfferItemList(), pageData.getSelectedPetcAvihMap()));

                    pageData.setSelectedFlightSeats(SeatUtil.INSTANCE.updateFareForSelectedAlaCarteSeats(
                            pageData.getSelectedFlightSeats(),
                            resultInfo.getAlacarteOffer().getOfferItemList()
                    ));

                    allOfferItemList.addAll(resultInfo.getAlacarteOffer().getOfferItemList());
                }

                // Bundle and campaign offers are combined into one list. The lounge, sports
                // equipment and baggage fares set above are then replaced by sums over both a la
                // carte and bundle items.
                if ((resultInfo.getBundleOfferList() != null && resultInfo.getBundleOfferList().size() > 0) || (resultInfo.getCampaignOfferList() != null && resultInfo.getCampaignOfferList().size() > 0)) {
                    List<BundleOffer> bundleOfferList = new ArrayList<>();
                    if (resultInfo.getBundleOfferList() != null) {
                        bundleOfferList.addAll(resultInfo.getBundleOfferList());
                    }
                    if (resultInfo.getCampaignOfferList() != null) {
                        bundleOfferList.addAll(resultInfo.getCampaignOfferList());
                    }
                    AncillaryUtil.getTotalOfferItem(allOfferItemList, bundleOfferList);
                    pageData.setBundlePackageOfferList(bundleOfferList);
                    pageData.updatePackageOfferItem(AncillaryUtil.getUpdatedPackageOfferItem(bundleOfferList));
                    pageData.updateSeatPackageOfferItem(AncillaryUtil.getUpdatedSeatPackageOfferItem(bundleOfferList));

                    pageData.setCipFare(AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(resultInfo.getAlacarteOffer(), bundleOfferList, CatalogType.LNG));
                    pageData.setSpeqFare(AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(resultInfo.getAlacarteOffer(), bundleOfferList, CatalogType.SPEQ));
                    pageData.setBaggageFare(AncillaryUtil.sumOfBaseFareByAlacarteAndBundle(resultInfo.getAlacarteOffer(), bundleOfferList, CatalogType.XBAG));
                }
            } else {
                pageData.setBundleOfferList(resultInfo.getBundleOfferList());
            }

            // The overall service fare comes from all collected offer items. In the reservation
            // bundle branch that list is empty.
            pageData.setAncillaryOfferFare(AncillaryUtil.getAncillaryOfferFare(allOfferItemList));

            if (isReservationOptionPayment()) {
                if(pageData.isReservationSelected()){
                    THYMemberDetailInfo memberDetailInfo = THYApp.getInstance().getLoginInfo();
                    GA4Util.sendRhsFlightSummaryClickEvent(getContext(), pageData, memberDetailInfo, "flight summary");
                }
                showFragment(FRReservationInfo.Companion.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getSelectedAncillaries()));
            } else if (pageData.getTripType() != TripType.MULTICITY && pageData.getPaymentType() == PaymentType.AWARD_WITH_MIL) {
                // Mirrors the award branch in onClickedContinue. Priced award trips end on the
                // mile confirmation page, just like unpriced ones.
                showMileConfirmationFragment();
            } else {
                updateTotalPrice(getTotalPrice(), getTotalMilePrice());
                updatePriceDetails();

                if (DeviceUtil.isNetworkConnected(getContext()))
                    navigateToPickPayment();
                else
                    showNetworkError();
            }
        } else {
            DialogUtils.showToast(getContext(), getStrings(R.string.error_something_wrong));
        }
    }

    //UTILS

    private DGNoInternet dialog;

    /**
     * Shows a non-focusable, undimmed notice at the bottom with a transparent background, so the
     * page behind stays usable. After 5000 ms it closes itself, but only while it is still showing
     * and its window is still attached.
     */
    public void showNetworkError() {
        dialog = new DGNoInternet(getContext());
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The Handler is bound to the calling thread's looper, so the dismiss check runs on that
        // thread.
        new Handler().postDelayed(() -> {
            if (dialog != null && dialog.isShowing() && dialog.getWindow() != null && dialog.getWindow().getDecorView().getParent() != null) {
                dialog.dismiss();
            }
        }, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageData.isFromConfirmationPage()) {
            updateTotalPrice(getTotalPrice(), getTotalMilePrice());
            updatePriceDetails();
            BusProvider.post(new MilesPaymentEvent());
        }
    }
}
