/*
 * Runs check-in seat selection for one flight segment. On view creation it asks for seat packages,
 * then for either a random seat assignment or a seat map, and its Otto @Subscribe handlers take
 * each network response and move the flow on. A seat tap triggers a seat-sell validation, and the
 * base class's price confirmation records the pick. Continue either opens a new instance of this
 * fragment for the next list position or sends an assign-seat request for the newly picked seats,
 * after which a catalog request chooses between additional services, the check-in summary, seat
 * pricing with payment, or going back. State shared with later pages lives in the PageDataCheckIn
 * page data, which every handler reads after onViewCreated has set it.
 */
package com.weltatix.mobile.ui.checkin.domestic;

import android.os.Bundle;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.ModuleType;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGSeatRules;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ErrorModel;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.AssignSeatRequest;
import com.weltatix.mobile.network.requests.CheckInValidateSeatSellRequest;
import com.weltatix.mobile.network.requests.GetCurrencyRateRequest;
import com.weltatix.mobile.network.requests.GetMerchOfferPricingRequest;
import com.weltatix.mobile.network.requests.GetSeatMapRequest;
import com.weltatix.mobile.network.requests.RandomAssignSeatRequest;
import com.weltatix.mobile.network.requests.model.AlacartePassengerService;
import com.weltatix.mobile.network.requests.model.GetCatalogRequest;
import com.weltatix.mobile.network.requests.model.ReservationIdentifier;
import com.weltatix.mobile.network.requests.model.THYSeatPassenger;
import com.weltatix.mobile.network.requests.model.THYSeatProps;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.AssignSeatResponse;
import com.weltatix.mobile.network.responses.CheckInValidateSeatSellResponse;
import com.weltatix.mobile.network.responses.GetCatalogResponse;
import com.weltatix.mobile.network.responses.GetCurrencyRateListResponse;
import com.weltatix.mobile.network.responses.GetMerchOfferPricingResponse;
import com.weltatix.mobile.network.responses.GetSeatMapResponse;
import com.weltatix.mobile.network.responses.GetSeatPackagesResponse;
import com.weltatix.mobile.network.responses.RandomAssignSeatResponse;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.SeatFareMap;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYGetCatalogResultInfo;
import com.weltatix.mobile.network.responses.model.THYPassenger;
import com.weltatix.mobile.network.responses.model.THYPassengerFlight;
import com.weltatix.mobile.network.responses.model.THYQueryAncillary;
import com.weltatix.mobile.network.responses.model.THYSeatMapInfo;
import com.weltatix.mobile.network.responses.model.THYSeatMapResponseInfo;
import com.weltatix.mobile.network.responses.model.THYSegment;
import com.weltatix.mobile.ui.checkin.ACCheckin;
import com.weltatix.mobile.ui.checkin.FRCheckInAdditionalServices;
import com.weltatix.mobile.ui.checkin.FRSeatRefundSummaryCheckin;
import com.weltatix.mobile.ui.checkin.PageDataCheckIn;
import com.weltatix.mobile.ui.checkin.util.event.SeatPassengerClearAllEvent;
import com.weltatix.mobile.ui.checkin.util.event.SeatPassengerSelectionEvent;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.ui.common.BSPackageOfferDetail;
import com.weltatix.mobile.ui.common.FRBaseBottomPrice;
import com.weltatix.mobile.ui.common.FRBaseSeat;
import com.weltatix.mobile.ui.common.util.enums.AncillaryType;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.common.util.enums.PaymentTransactionType;
import com.weltatix.mobile.ui.payment.FRPickPaymentMethod;
import com.weltatix.mobile.ui.reissue.ACReissue;
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.ReissueUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.analytics.adjust.AdjustUtil;
import com.weltatix.mobile.util.analytics.ga4.GA4Util;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.cip.CipUtil;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.CallerPage;
import com.weltatix.mobile.util.enums.SourceType;
import com.weltatix.mobile.util.enums.StatusCode;
import com.weltatix.mobile.util.fbcapi.CApiUtil;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.reissue.ModifyBookingUtil;
import com.weltatix.mobile.util.seat.SeatPriceConfirmEvent;
import com.weltatix.mobile.util.seat.SeatRefundCompletedEvent;
import com.weltatix.mobile.util.seat.SeatSelectionCancelEvent;
import com.weltatix.mobile.util.seat.SeatSelectionEvent;
import com.weltatix.mobile.util.seat.SeatUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * One instance handles one segment, chosen by segmentListPosition from the base class. Seat data
 * is kept per passenger and per segment index in the passenger view models, which is how picks
 * made here survive into later instances and pages. Most seat bookkeeping is delegated to the
 * CheckInUtil companion.
 */
public class FRDomesticSeatSelection extends FRBaseSeat<CheckInPassengerViewModel, CheckInFlightViewModel> implements View.OnClickListener {

    /**
     * Combined with a segment list position to tag the fragment of each segment. For example,
     * position 1 gives "FRDomesticSeatSelection1".
     */
    private static final String FRAGMENT_TAG = FRDomesticSeatSelection.class.getSimpleName();
    /**
     * Cast from getPageData() in onViewCreated. Every response handler and click path reads it, so
     * these rely on onViewCreated having run first.
     */
    private PageDataCheckIn pageData;
    private BSPackageOfferDetail bsPackageOfferDetail;
    /**
     * Filled in sendGetMerchOfferPricingRequest, but only when a seat payment applies; its items
     * are then copied into alacartePassengerServiceList.
     */
    private List<AlacartePassengerService> alacartePassengerServiceListForSeat;
    /**
     * Replaced with a fresh list on each pricing request. When the pricing response arrives, the
     * same list is handed to pageData, so it must not be cleared between the request and the
     * response.
     */
    private List<AlacartePassengerService> alacartePassengerServiceList = new ArrayList<>();
    private List<AlacartePassengerService> alacartePassengerServiceListForBaggage;
    /**
     * Set in onSeatSelected from the tapped seat, or from the extra seat when there is no main
     * seat view model. It is recorded even for taps that make no selection.
     */
    private boolean currentSelectedSeatChargeableState;
    /**
     * Once true, the warning that a random seat will be lost is not shown again by this fragment
     * instance. Later taps by random-seating passengers then go straight to validation.
     */
    private boolean hasRandomSeatWarningShown = false;
    /**
     * True when the last accepted tap was on an exit-row seat. It is reset when the seat-sell
     * validation fails, and it makes onClickContinue ask for the seat rules agreement in the
     * check-in flow.
     */
    private boolean exitSeatSelected = false;

    /**
     * The segmentList argument is a position in the flight's segment list, not the segment's own
     * index. A new instance is created with position + 1 for the next segment. The base arguments
     * mark both the payment transaction type and the flow starter as check-in.
     */
    public static FRDomesticSeatSelection newInstance(CheckInFlightViewModel viewModel,
                                                      int segmentList) {
        Bundle args = new Bundle();
        args.putSerializable("bundleTagViewModel", viewModel);
        args.putInt("bundleTagSegmentListIndex", segmentList);
        FRDomesticSeatSelection fragment = new FRDomesticSeatSelection();
        args.putSerializable("bundleTagViewModel", viewModel);
        fragment.setArguments(args);
        FRBaseBottomPrice.setBaseArguments(fragment, PaymentTransactionType.CHECK_IN, FlowStarterModule.CHECK_IN, null);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows a black toolbar with a back icon, a cancel action, no elevation, and the pick-a-seat
     * title.
     */
    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties properties = super.getToolbarProperties();
        properties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
        properties.setActionType(ToolbarProperties.ActionType.CANCEL);
        properties.setIconType(ToolbarProperties.IconType.BACK);
        properties.setUseToolbarElevation(false);
        properties.setTitle(getStrings(R.string.PickASeat));
        return properties;
    }

    /**
     * Seats already selected for this segment are removed from every passenger view model, so
     * re-entering a segment starts with no picks and an empty seatSelections list. This runs after
     * super.onCreate because getCurrentSegmentIndex reads viewModel and segmentListPosition.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckInUtil.Companion.removeSelectedSeatsForSegment(viewModel.getPassengerViewModels(), getCurrentSegmentIndex());
        seatSelections = new ArrayList<>();
    }

    /**
     * For flights that take random seats, clearing does not empty the map: a new random assignment
     * is requested and random selection is flagged. Otherwise the base class clears the seats, and
     * the clear flag makes the next seat-map conversion ignore earlier picks before the map is
     * loaded again.
     */
    @Override
    @Subscribe
    public void onClickClearAllSeatSelection(SeatPassengerClearAllEvent event) {
        CheckInUtil.Companion checkInUtil = CheckInUtil.Companion;
        // Same random-seat test as in onViewCreated: either the America random-seat rule, which
        // uses whether an elite member is in the booking, or the general random assignment rule
        // for this list position.
        if (checkInUtil.isAmericaRandomSeatFlight(viewModel, segmentListPosition, pageData.getCheckInInfo().isElitMemberExist()) || checkInUtil.shouldAssignRandomSeat(viewModel, segmentListPosition)) {
            boolean seatAssignmentCompletedForSegment = checkInUtil.seatPurchasingCompletedForSegment(viewModel, segmentListPosition);
            sendRandomSeatRequest(viewModel.getPassengerViewModels(), getCurrentSegmentIndex(), viewModel.getPnr(), viewModel.getSurname(), getCurrentSegment().getOperatingAirlineCode(), seatAssignmentCompletedForSegment);
            pageData.setRandomSelection(true);
        } else {
            super.onClickClearAllSeatSelection(event);
            pageData.setClearClicked(true);
            sendSeatMapRequest();
        }
    }

    /**
     * A refund finished elsewhere only hides the refund container here; the seat data is not
     * reloaded.
     */
    @Subscribe
    public void onSeatRefundCompleted(SeatRefundCompletedEvent seatRefundCompletedEvent) {

        binding.frDomesticSeatSelectionClSeatRefund.setVisibility(View.GONE);
    }

    @Override
    @Subscribe
    public void onSeatSelectionCancelled(SeatSelectionCancelEvent seatSelectionCancelEvent) {
        super.onSeatSelectionCancelled(seatSelectionCancelEvent);
    }

    /**
     * Resolves the passenger at the base class's passengerPosition through CheckInUtil rather than
     * by direct list access.
     */
    @Override
    public CheckInPassengerViewModel getCurrentPassenger() {
        return CheckInUtil.Companion.getPassengerAtPosition(viewModel, passengerPosition);
    }

    /**
     * Acts only while a seat tap is pending and the current segment index is not -1. The seat's
     * random flag is cleared and the event is added to seatSelections before the base class
     * applies the price, so the selection is recorded first. With a package in use, the continue
     * button state is refreshed afterwards.
     */
    @Override
    @Subscribe
    public void onSeatPriceConfirmed(SeatPriceConfirmEvent seatPriceConfirmEvent) {
        if (seatSelectionEvent != null && getCurrentSegmentIndex() != -1) {
            seatSelectionEvent.getViewModel().setRandomSelection(false);
            seatSelections.add(seatSelectionEvent);
            super.onSeatPriceConfirmed(seatPriceConfirmEvent);
            setContinueButtonStateIfPackageSelected(fromSeatPackage);
        }
    }

    @Override
    @Subscribe
    public void onPassengerSelected(SeatPassengerSelectionEvent<CheckInPassengerViewModel> passengerSelectionEvent) {
        super.onPassengerSelected(passengerSelectionEvent);
    }

    /**
     * Passes false while a random assignment is in effect for this page and true otherwise.
     */
    @Override
    public void onClickPassengerSelection() {
        super.onClickPassengerSelection(!pageData.isRandomSelection());
    }

    /**
     * The direction is read before toggle() runs, so it reflects the state before the click. An
     * expanded panel spins the arrow from 180 to 360 as it collapses, and a collapsed one spins it
     * from 0 to 180.
     */
    public void onExpandClick() {
        if (binding.frIntChangeFlightTwoElSeatRefund.isExpanded()) {
            Utils.rotateView(binding.frDomesticSeatSelectionIvExpand, 180, 360);
        } else {
            Utils.rotateView(binding.frDomesticSeatSelectionIvExpand, 0, 180);
        }
        binding.frIntChangeFlightTwoElSeatRefund.toggle();
    }

    /**
     * The seat map info is emitted after a 300 ms delay that starts on the computation scheduler.
     * Because observeOn(mainThread) comes before concatMap, the conversion in apply and the
     * onSeatParsingCompleted callback both run on the Android main thread. No error consumer is
     * given to subscribe.
     */
    @Override
    public void parseSeats(THYSeatMapInfo thySeatMapInfo) {
        // Seat conversion runs off the main thread after a short delay
        Disposable seatDisposable = Observable
                .just(thySeatMapInfo)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new Function<THYSeatMapInfo, ObservableSource<List<SeatViewModel>>>() {
                    @Override
                    public ObservableSource<List<SeatViewModel>> apply(THYSeatMapInfo response) throws Exception {
                        // Conversion takes the clear flag and the extra-seat flag from pageData.
                        // After a clear-all or a package choice the flag is true, so previous
                        // picks are not shown on the new map.
                        return Observable.just(CheckInUtil.Companion.convertResponseToViewModel(response, segmentListPosition,
                                viewModel, getCurrentPassenger(), pageData.isClearClicked(), pageData.isExtraSeatSelected()));
                    }
                }).subscribe(result -> onSeatParsingCompleted(result));
        // Tracked in the base composite disposable, so a delayed parse can be disposed together
        // with the fragment's other subscriptions.
        getBaseDisposable().add(seatDisposable);
    }

    /**
     * Sends only the current passenger's type code, infant flag and English-formatted birth date,
     * plus the seat's properties. Success arrives in onValidateSeatSellResponse; failure arrives
     * in onError under VALIDATE_CHECK_IN_SEAT_SELL, which drops the pending tap.
     */
    @Override
    public void validateSeatSell(SeatViewModel seatViewModel) {
        BasePassengerViewModel passenger = getCurrentPassenger();
        THYSeatPassenger thySeatPassenger = new THYSeatPassenger().setPassengerTypeCode(passenger.getPassengerTypeCode())
                .setAccompanied(passenger.isWithInfant())
                .setBirthDate(DateUtil.dateToStringAsEn(passenger.getBirthDate()));

        CheckInValidateSeatSellRequest request = new CheckInValidateSeatSellRequest();
        request.setSeatPassenger(thySeatPassenger)
                .setSeatProps(new THYSeatProps(seatViewModel.getSeatProperties()));
        enqueue(request);
    }

    /**
     * Delegates to CheckInUtil for the given segment index and returns its list of integers to the
     * base class.
     */
    @Override
    public ArrayList<Integer> clearAllSelectedSeats(List<SeatViewModel> seatViewModels, List<CheckInPassengerViewModel> checkInPassengerViewModels, Integer segmentIndex) {
        return CheckInUtil.Companion.clearAllSelectedSeats(seatViewModels, checkInPassengerViewModels, segmentIndex);
    }

    /**
     * Returns the segment's own index field, which can differ from segmentListPosition.
     * Per-passenger seat lookups use this value, while segment navigation uses the list position.
     */
    @Override
    public Integer getCurrentSegmentIndex() {
        return getCurrentSegment().getIndex();
    }

    /**
     * Delegates to CheckInUtil, which drops the passenger's earlier seat for the segment and
     * returns the integer it reports.
     */
    @Override
    public Integer removePreviousAssignment(CheckInPassengerViewModel currentPassengerViewModel, Integer segmentIndex) {
        return CheckInUtil.Companion.removePreviousAssignment(currentPassengerViewModel, segmentIndex);
    }

    /**
     * Writes the selected seat into the passenger's data for the given segment index through
     * CheckInUtil.
     */
    @Override
    public void assignSeatToPassenger(CheckInPassengerViewModel passengerViewModel, SeatSelectionEvent event, Integer segmentIndex) {
        CheckInUtil.Companion.assignSeatToPassenger(passengerViewModel, event, segmentIndex);
    }

    /**
     * When the flight hides price tags, the price area is hidden and pageData is left unchanged.
     * Otherwise the fare is summed over selected seats of all segments, not just this one, with
     * any seat-package fare passed in. The package fare takes priority for the displayed total.
     * For example, with a package chosen and no seat fare, payment is required and the package
     * fare is shown; with a seat fare of amount 0 and no package, payment is not required.
     */
    @Override
    public void setTotalPricesForSelections() {
        boolean hidePriceTag = viewModel.getFlight().hidePriceTag();
        Utils.setViewVisibility(clPrice, !hidePriceTag);

        if (!hidePriceTag) {
            ArrayList<SeatViewModel> selectedSeats = CheckInUtil.Companion.getSelectedSeatsForAllSegments(viewModel.getPassengerViewModels());
            THYFare dueFareForSelections = SeatUtil.INSTANCE.calculateFaresForSelectedSeats(selectedSeats, pageData.getSeatPackageOfferFare());
            // Same call with the same arguments as the line above, so the null test on this value
            // also covers dueFareForSelections before getAmount() is read.
            THYFare totalFareForSelections = SeatUtil.INSTANCE.calculateFaresForSelectedSeats(selectedSeats, pageData.getSeatPackageOfferFare());

            if (totalFareForSelections != null) {
                pageData.setSeatPaymentRequired(dueFareForSelections.getAmount() > 0);
            } else {
                pageData.setSeatPaymentRequired(pageData.getSeatPackageOfferFare() != null);
            }
            // Return tag: a flight with several segments gets the tag for list position 1,
            // otherwise the payment method fragment's simple name.
            pageData.setSeatSelectionReturnTag(getTagBySegmentCount());
            pageData.setSeatFare(dueFareForSelections);
            // Display priority: a chosen seat package replaces the per-seat fare in the total. The
            // mile amount is taken from pageData's grand mile total either way.
            if (pageData.getSeatPackageOfferFare() != null) {
                updateTotalPrice(pageData.getSeatPackageOfferFare(), pageData.getGrandMile());
            } else {
                updateTotalPrice(dueFareForSelections, pageData.getGrandMile());
            }
            // With neither a seat fare nor a package fare, nothing is owed, whatever the branch
            // above decided.
            if (pageData.getSeatFare() == null && pageData.getSeatPackageOfferFare() == null) {
                pageData.setSeatPaymentRequired(false);
            }
        }
    }

    @Override
    public void configureSeatsForSelectedPassenger(CheckInPassengerViewModel currentPassenger, List<SeatViewModel> seatViewModels, int millisecondsDelay) {
        // Waits millisecondsDelay on the computation scheduler, then configures the seats and
        // refreshes the adapter on the main thread. A delay of 0 refreshes the adapter right
        // after configuring.
        Disposable selectedSeatDisposable = Completable.timer(millisecondsDelay, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(() -> {
            // The extra-seat flag from pageData decides how extra seats are marked for this
            // passenger. The configuration writes directly into the given seat view models.
            CheckInUtil.Companion.configureSeatViewModelsForPassenger(viewModel, seatViewModels, currentPassenger, segmentListPosition, pageData.isExtraSeatSelected());
        }))
                .subscribe(() -> {
                    notifyAdapterAndScroll();
                });
        // Added to the base composite so a pending timer can be disposed along with the fragment's
        // other work.
        getBaseDisposable().add(selectedSeatDisposable);
    }

    /**
     * Passenger count comes from CheckInUtil for the whole view model.
     */
    @Override
    public int getTotalPassengerCount() {
        return CheckInUtil.Companion.getTotalPassengerCount(viewModel);
    }

    /**
     * Counts only selectable passengers, so a group where just one passenger may pick a seat
     * reports false.
     */
    @Override
    public boolean hasMoreThanOnePassenger() {
        return CheckInUtil.Companion.hasMoreThanOneSelectablePassenger(viewModel);
    }

    /**
     * Map returned from CheckInUtil for the given passengers and segment index. The refund screen
     * receives it in onClickRefund.
     */
    @Override
    public HashMap<Integer, SeatViewModel> getSelectedSeatsForSegment(ArrayList<CheckInPassengerViewModel> passengerViewModels, Integer segmentIndex) {
        return CheckInUtil.Companion.getSelectedSeatsForSegment(passengerViewModels, segmentIndex);
    }

    /**
     * Order matters here. pageData must be set before anything else because every later step reads
     * it. The view model is refreshed from check-in info before passenger info and prices are
     * drawn, so they show current seats. Package state is cleared after the first price
     * calculation, so that calculation still sees any package fare left in pageData. Only then is
     * either a random assignment or the seat map requested.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pageData = (PageDataCheckIn) getPageData();

        // Enqueued first and handled on its own in onGetSeatPackagesResponse, which only toggles
        // the package banner.
        sendGetSeatPackagesRequest();

        // Brings this segment's seat data in the passenger view models in line with the latest
        // check-in info before anything is shown.
        CheckInUtil.Companion.refreshViewModelForSegment(viewModel, pageData.getCheckInInfo(), getCurrentSegmentIndex());
        setSelectedPassengerInfo();
        setFlight();
        setTotalPricesForSelections();
        clearSeatPackageAttrs();

        CheckInUtil.Companion checkInUtil = CheckInUtil.Companion;
        // Random-seat flights skip the seat map request here. Its response usually carries the
        // map, and when it does not, the handler requests one.
        if (checkInUtil.isAmericaRandomSeatFlight(viewModel, segmentListPosition, pageData.getCheckInInfo().isElitMemberExist()) || checkInUtil.shouldAssignRandomSeat(viewModel, segmentListPosition)) {
            boolean seatAssignmentCompletedForSegment = checkInUtil.seatPurchasingCompletedForSegment(viewModel, segmentListPosition);
            sendRandomSeatRequest(viewModel.getPassengerViewModels(), getCurrentSegmentIndex(), viewModel.getPnr(), viewModel.getSurname(), getCurrentSegment().getOperatingAirlineCode(), seatAssignmentCompletedForSegment);
            pageData.setRandomSelection(true);
        } else {
            sendSeatMapRequest();
        }

        // Clicks from these views all arrive in onClick and are dispatched by view identity.
        setListeners();

        // Later pages read the flight view model from pageData; the GA4 view event is sent with
        // the same pageData.
        pageData.setFlightViewModel(viewModel);
        GA4Util.sendCheckInSeatSelectionViewItem(getContext(), pageData);
    }

    /**
     * Registers this fragment as the click listener for all six interactive views, including two
     * inside the package offers view's own binding.
     */
    private void setListeners() {
        binding.frDomesticBaggageQuestionsCvPassenger.setOnClickListener(this);
        binding.frDomesticSeatSelectionIvExpand.setOnClickListener(this);
        binding.frDomesticSeatSelectionPackageOffersView.getBinding().clPackageOffersBtnSeePackages.setOnClickListener(this);
        binding.frDomesticSeatSelectionPackageOffersView.getBinding().clChangeOfferLayout.setOnClickListener(this);
        binding.frDomesticSeatSelectionBtnRefund.setOnClickListener(this);
        binding.frManageBookingClBottom.layoutGenericBottomBtnContinue.setOnClickListener(this);
    }

    /**
     * Drops any seat package offer and its fare from pageData, so prices and the seat map request
     * start without a package.
     */
    private void clearSeatPackageAttrs() {
        pageData.setSelectedSeatPackageOffer(null);
        pageData.setSeatPackageOfferFare(null);
    }


    /**
     * The passenger index list is sent only when the flow starter is check-in, and e-ticket info
     * only for agency bookings. Both are null otherwise.
     */
    private void sendGetSeatPackagesRequest() {
        enqueue(SeatUtil.INSTANCE.createSeatPackagesRequest(pageData.getPnr(), pageData.getLastName(), getFlowStarterModule(), pageData.getUserPromoCode(),
                pageData.isMultipleCheckInFlightAvailable(), getCurrentSegmentIndex(),
                getFlowStarterModule() == FlowStarterModule.CHECK_IN ? getCheckinPassengersIndexList() : null,
                pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null));
    }

    /**
     * Collects the index of every passenger view model as a string, in view-model order, whether
     * or not the passenger is selected.
     */
    private List<String> getCheckinPassengersIndexList() {
        List<String> checkinPassengerIndexes = new ArrayList<>();
        for (CheckInPassengerViewModel checkInPassengerViewModel : viewModel.getPassengerViewModels()) {
            checkinPassengerIndexes.add(checkInPassengerViewModel.getPassengerIndex().toString());
        }
        return checkinPassengerIndexes;
    }

    /**
     * Decides where to go after seats are assigned. The next seat-map index is searched from list
     * position + 1. If there is a next segment to check in and it is code share, a non-cancelable
     * warning leads to the summary. With no next segment but a code-share segment anywhere, the
     * summary opens directly. Otherwise, a fully checked-in booking with nothing to pay goes back,
     * and anything else fetches the catalog.
     */
    private void completeSeatSelection() {
        CheckInUtil.Companion checkInUtil = CheckInUtil.Companion;
        // -1 means no later segment in the list needs a seat map.
        int nextSegmentIndex = checkInUtil.getNextShowSeatMapIndex(viewModel.getFlight().getSegments(), segmentListPosition + 1);

        if (hasNextFlightToContinue() && nextSegmentIndex != -1) {
            // The code-share check reads the segment at list position + 1, not nextSegmentIndex.
            // If that segment is not code share, control falls through to the checked-in test
            // below.
            boolean isCodeShare = viewModel.getFlight().getSegments().get(segmentListPosition + 1).isCodeShare();
            if (isCodeShare) {
                DGWarning warning = DialogUtils.getMessageDialog(requireContext(), Strings.getString(R.string.CheckinCodeShareSeatWarning), new DGBase.OnDialogListener() {
                    @Override
                    public void onPositiveClicked() {
                        super.onPositiveClicked();
                        showFragment(FRCheckInSummary.newInstanceForNotCheckedIn(viewModel));
                    }
                });
                warning.setCancelable(false);
                warning.show();
                return;
            }
        } else if (checkInUtil.hasAnyCodeShare(viewModel.getFlight().getSegments())) {
            // The warning appears only when the first segment is not itself code share. The
            // summary is opened right away in either case, without waiting for the dialog.
            boolean isCodeShare = viewModel.getFlight().getSegments().get(0).isCodeShare();
            if (!isCodeShare) {
                DialogUtils.getMessageDialog(requireContext(), Strings.getString(R.string.CheckinCodeShareSeatWarning)).show();
            }
            showFragment(FRCheckInSummary.newInstanceForNotCheckedIn(viewModel));
            return;
        }

        // Compares the flight, the passenger view models and the check-in passenger list to decide
        // whether anyone still needs to check in.
        boolean allPassengersCheckedIn = checkInUtil.allPassengerCheckedIn(viewModel.getFlight(), viewModel.getPassengerViewModels(), pageData.getCheckInInfo().getPassengerList());

        // Everyone is checked in and nothing is owed, so no catalog or payment step is needed.
        if (allPassengersCheckedIn && !pageData.isSeatPaymentRequired()) {
            returnPreviousPage();
        } else {
            sendGetCatalogRequest();
        }
    }

    /**
     * Builds the catalog request for additional services, with the currency from pageData and the
     * phone country code used for both country fields. Agency bookings add their e-ticket info.
     * The extra-seat flag is passed on as well.
     */
    private void sendGetCatalogRequest() {
        GetCatalogRequest getCatalogRequest = new GetCatalogRequest();
        getCatalogRequest.setCurrency(pageData.getCurrencyCode());
        getCatalogRequest.setxCoverCountry(FlightUtil.getPhoneCountryCode());
        getCatalogRequest.setPhoneCountryCode(FlightUtil.getPhoneCountryCode());
        getCatalogRequest.setCallerPage(CallerPage.ADDITIONAL_SERVICE_TY);
        getCatalogRequest.setModuleType(getModuleType().toString());
        getCatalogRequest.setSourceType(SourceType.IN_FLOW.name());
        getCatalogRequest.setPassengerETicketInfoList(pageData.isAgency() ? pageData.getPassengerETicketInfoList() : null);

        String surname = pageData.getLastName();
        // A missing or empty last name falls back to the first traveler passenger's surname when
        // that list has entries; otherwise the value stays null or empty.
        if ((surname == null || surname.isEmpty()) && pageData.getTravelerPassengers() != null && pageData.getTravelerPassengers().size() != 0) {
            surname = pageData.getTravelerPassengers().get(0).getSurname();
        }

        getCatalogRequest.setReservationIdentifier(new ReservationIdentifier(pageData.getPnr(), surname));
        getCatalogRequest.setExtraSeatSelected(pageData.isExtraSeatSelected());
        enqueue(getCatalogRequest);
    }

    /**
     * The checked-in test runs before the null guard, so it reads pageData even when the response
     * is discarded. A response without result info changes nothing and stops the flow at this
     * point.
     */
    @Subscribe
    public void onResponse(GetCatalogResponse getCatalogResponse) {
        CheckInUtil.Companion checkInUtil = CheckInUtil.Companion;
        boolean allPassengerCheckedIn = checkInUtil.allPassengerCheckedIn(viewModel.getFlight(), viewModel.getPassengerViewModels(), pageData.getCheckInInfo().getPassengerList());

        if (getCatalogResponse == null || getCatalogResponse.getResultInfo() == null) {
            return;
        }

        pageData.setAncillary(getQueryAncillaryInfo(getCatalogResponse));
        pageData.setAncillaryPriceBreakDownPopUpText(getCatalogResponse.getResultInfo().getAncillaryPriceBreakDownPopUpText());
        pageData.setPromoCodeUsable(getCatalogResponse.getResultInfo().isPromoCodeActive());
        pageData.setReservationOptionExist(getQueryAncillaryInfo(getCatalogResponse).isReservationSaleAvailable());
        pageData.setMixPackageOptionList(getCatalogResponse.getResultInfo().getOriginDestinationOptionList());

        // Keeps only catalog travelers that match the check-in passengers, and stores them as the
        // booking's travelers for later pages.
        ArrayList<THYTravelerPassenger> filteredTravelerPassengers = checkInUtil.filterPassengers(viewModel.getPassengerViewModels(), getCatalogResponse.getResultInfo().getAirTravelerList(), pageData.getCheckInInfo().getPassengerList());
        pageData.setBookingTravelerPassengers(filteredTravelerPassengers);

        // Additional services open only when some ancillary is offered and at least one passenger
        // is not yet checked in. Otherwise the flow moves on to payment or the summary.
        if (AncillaryUtil.isAnyAncillaryExist(pageData.getAncillary()) && !allPassengerCheckedIn) {
            pageData.setCheckInCatalogBannerFlow(false);
            GA4Util.sendCheckInSeatSelection(getContext(), pageData, getLoginUserInfo(), viewModel.getPassengerViewModels());
            GA4Util.sendCheckInSeatSelectionAddToCart(getContext(), pageData);

            showFragment(FRCheckInAdditionalServices.newInstance(viewModel, true));
        } else {
            proceedByPaymentRequired();
        }
    }

    /**
     * Copies the catalog result's sale flags, images, catalog orders and links into a fresh
     * ancillary object. The xCover detail is copied only when that sale is available and the
     * detail exists. The offer is copied only when it and its item list are both non-null.
     */
    private THYQueryAncillary getQueryAncillaryInfo(GetCatalogResponse getCatalogResponse) {
        THYQueryAncillary ancillary = new THYQueryAncillary();

        THYGetCatalogResultInfo resultInfo = getCatalogResponse.getResultInfo();
        ancillary.setInsuranceSaleImageUrl(resultInfo.getInsuranceSaleImageUrl());
        ancillary.setPaidMealSaleAvailable(resultInfo.isPaidMealSaleAvailable());
        ancillary.setPaidMealSaleImageUrl(resultInfo.getPaidMealSaleImageUrl());
        ancillary.setBaeVisaSaleCatalogOrder(resultInfo.getBaeVisaSaleCatalogOrder());
        ancillary.setInsuranceSaleCatalogOrder(resultInfo.getInsuranceSaleCatalogOrder());
        ancillary.setPaidMealSaleCatalogOrder(resultInfo.getPaidMealSaleCatalogOrder());
        ancillary.setBaeVisaSaleAvailable(resultInfo.isBaeVisaSaleAvailable());
        ancillary.setBaeVisaSaleImageUrl(resultInfo.getBaeVisaSaleImageUrl());
        ancillary.setxCoverInsuranceSaleAvailable(resultInfo.isxCoverInsuranceSaleAvailable());
        ancillary.setxCoverInsuranceSecondChanceActive(resultInfo.isxCoverInsuranceSecondChanceActive());
        ancillary.setShowSeatBaseFareOnHubPage(resultInfo.isShowSeatBaseFareOnHubPage());
        ancillary.setCarRentalSaleAvailable(resultInfo.isCarRentalSaleAvailable());
        ancillary.setCarRentalDeeplinkUrl(resultInfo.getCarRentalDeeplinkUrl());
        if (resultInfo.isxCoverInsuranceSaleAvailable() && resultInfo.getxCoverInsuranceDetailInfo() != null) {
            ancillary.setxCoverInsuranceDetailInfo(resultInfo.getxCoverInsuranceDetailInfo());
        }
        if (resultInfo.getOffer() != null && resultInfo.getOffer().getOfferItemList() != null) {
            ancillary.setAllAncillariesOffer(resultInfo.getOffer());
        }
        return ancillary;
    }

    /**
     * Resolves the segment by list position; sendSeatMapRequest returns early when the result is
     * null.
     */
    private THYSegment getCurrentSegment() {
        return CheckInUtil.Companion.getSegmentByListIndex(viewModel, segmentListPosition);
    }

    /**
     * Locale.ENGLISH keeps the digits ASCII on every device locale, so tags built here match those
     * used on the next segment's fragment.
     */
    private String getFragmentTagForNextSegment(int nextSegmentListIndex) {
        return String.format(Locale.ENGLISH, "%s%d", FRAGMENT_TAG, nextSegmentListIndex);
    }

    /**
     * Used as the seat selection return tag in pageData; see setTotalPricesForSelections.
     */
    private String getTagBySegmentCount() {
        if (FlightUtil.hasMultipleSegments(viewModel.getFlight())) {
            return getFragmentTagForNextSegment(1);
        }
        return FRPickPaymentMethod.class.getSimpleName();
    }

    /**
     * True when a later segment in the list still needs check-in for this view model.
     */
    private boolean hasNextFlightToContinue() {
        return CheckInUtil.Companion.hasNextSegmentToCheckIn(viewModel, segmentListPosition);
    }

    /**
     * The target name is this class's simple name, the same string as FRAGMENT_TAG without a
     * segment suffix.
     */
    private void returnPreviousPage() {
        goToPage(getClass().getSimpleName());
    }

    /**
     * The seat info comes from CheckInUtil for the given passengers on this segment index. The
     * purchasing flag and the operating carrier code are passed through unchanged. The result
     * arrives in onRandomAssignSeatResponse, and failures arrive in onError under
     * RANDOM_ASSIGN_SEAT.
     */
    private void sendRandomSeatRequest(List<CheckInPassengerViewModel> checkInPassengerViewModels, Integer currentSegmentIndex, String pnr, String surname, String currentOACode, boolean seatPurchasingCompleted) {
        RandomAssignSeatRequest seatRequest = new RandomAssignSeatRequest();
        seatRequest.setPnr(pnr);
        seatRequest.setSurname(surname);
        seatRequest.setSeatInfo(CheckInUtil.Companion.getSelectedPassengersSeatInfoForRandomSeating(checkInPassengerViewModels, currentSegmentIndex));
        seatRequest.setSeatPurchasingCompleted(seatPurchasingCompleted);
        seatRequest.setOperatingAirlineCode(currentOACode);
        enqueue(seatRequest);
    }

    /**
     * Sends the seats picked in this flow. Success arrives in onAssignSeatResponse, and failures
     * arrive in onError under SET_ASSIGN_SEAT.
     */
    private void sendSeatAssignmentRequest(ArrayList<CheckInPassengerViewModel> checkInPassengerViewModels, HashMap<Integer, ArrayList<SeatViewModel>> seatInfo, String pnr, String surname) {
        AssignSeatRequest seatRequest = new AssignSeatRequest();
        seatRequest.setPnr(pnr);
        seatRequest.setSurname(surname);
        CheckInUtil.Companion checkInUtil = CheckInUtil.Companion;
        seatRequest.setSeatInfo(checkInUtil.getSeatInfoMap(checkInPassengerViewModels, seatInfo));
        // The same map is built again and kept in pageData, because
        // sendGetMerchOfferPricingRequest later reads it to build the seat services to price.
        pageData.setAssignSeatInfoMap(checkInUtil.getSeatInfoMap(checkInPassengerViewModels, seatInfo));
        enqueue(seatRequest);
    }

    /**
     * Builds the seat map query from the current segment's cabin, flight code, departure date and
     * location, plus the booking's PNR, surname and selected passengers. A null segment means no
     * request is sent.
     */
    private void sendSeatMapRequest() {
        THYSegment selectedSegment = getCurrentSegment();
        if (selectedSegment == null) {
            return;
        }

        // Stored first and then read back for the request. The random-seat and clear paths also
        // rely on pageData holding the current operating carrier.
        pageData.setOperatingAirlineCode(getCurrentSegment().getOperatingAirlineCode());
        GetSeatMapRequest request = new GetSeatMapRequest();
        request.setCabinClass(selectedSegment.getCabinClassCode());
        request.setFlightCode(selectedSegment.getFlightCode());
        request.setFlightDate(selectedSegment.getDepartureInformation().getDepartureDate());
        request.setLocationCode(selectedSegment.getDepartureInformation().getLocationCode());
        request.setPnr(viewModel.getPnr());
        request.setSurname(viewModel.getSurname());
        request.setFlightId(selectedSegment.getIndex());

        CheckInUtil.Companion checkInUtil = CheckInUtil.Companion;
        request.setPassengerList(checkInUtil.getPassengerIndexesAsString(pageData.getSelectedPassengerIndex()));
        request.setSeatPurchasingCompleted(checkInUtil.seatPurchasingCompletedForSegment(viewModel, segmentListPosition));
        request.setOperatingAirlineCode(pageData.getOperatingAirlineCode());

        // Every passenger flight that matches this segment index overwrites the flag, so the last
        // match in list order wins. For example, if passenger A allows selection and a later
        // passenger B does not, the request says not allowed.
        if (pageData.getCheckInInfo() != null && pageData.getCheckInInfo().getPassengerList() != null) {
            for (THYPassenger thyPassenger : pageData.getCheckInInfo().getPassengerList()) {
                for (THYPassengerFlight flight : thyPassenger.getPassengerFlightList()) {
                    if (Objects.equals(flight.getFlightIndex(), selectedSegment.getIndex())) {
                        request.setSeatSelectionAllowed(flight.getBookingInfo().isSeatSelectionAllowed());
                    }
                }
            }
        }
        // Despite its name, this variable counts selected adults travelling with an infant. The
        // adult count excludes them: 3 selected adults, 1 of them with an infant, gives adultCount
        // 2 and adultWithInfantCount 1.
        int childPassengerCount = checkInUtil.getSelectedAdultPassengerWithInfantCount(viewModel.getPassengerViewModels());
        request.setAdultCount(checkInUtil.getSelectedAdultPassengerCount(viewModel.getPassengerViewModels()) - childPassengerCount);
        request.setAdultWithInfantCount(childPassengerCount);
        // Counts passengers who have no seat yet on this segment index.
        request.setSeatlessPassengerCount(checkInUtil.getUnSeatPassengerCount(viewModel.getPassengerViewModels(), selectedSegment.getIndex()));
        request.setSourceType(SourceType.IN_FLOW.name());
        request.setModuleType(ModuleType.CHECK_IN.name());

        // A chosen seat package is sent along so the map can reflect the package.
        if (pageData.getSelectedSeatPackageOffer() != null) {
            request.setSelectedPackageOfferItem(pageData.getSelectedSeatPackageOffer());
        }

        enqueue(request);
    }

    /**
     * Used when a passenger who would get a random seat taps a seat on the map.
     */
    private void showRandomSeatWillBeLostWarning() {
        showSeatWillBeLostWarning(Strings.getString(R.string.RandomSeatWillBeLost));
    }

    /**
     * Only the positive button has a handler. Continue clears the chargeable state for the current
     * passenger and segment, validates the pending seat, and ends random selection.
     * seatSelectionEvent is non-null here because onSeatSelected stores it before showing this
     * dialog.
     */
    private void showSeatWillBeLostWarning(String warning) {
        DGWarning warningDialog = new DGWarning(getBaseActivity());
        warningDialog.setTitle(R.string.Warning);
        warningDialog.setContentText(warning);
        warningDialog.setPositiveButtonText(Strings.getString(R.string.Continue));
        warningDialog.setNegativeButtonText(Strings.getString(R.string.Cancel));
        warningDialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                CheckInUtil.Companion.updateChargeableSeat(getCurrentPassenger(), getCurrentSegmentIndex(), false);
                validateSeatSell(seatSelectionEvent.getViewModel());
                pageData.setRandomSelection(false);
            }
        });
        warningDialog.show();
    }

    /**
     * With a seat payment due and no package fare, pricing is requested only when the total has an
     * amount; if it has none, nothing further happens here. In every other case the check-in
     * summary opens.
     */
    private void proceedByPaymentRequired() {
        if ((pageData.isSeatPaymentRequired() && pageData.getSeatPackageOfferFare() == null)) {
            if (PriceUtil.hasAmount(getTotalPrice())) {
                pageData.setFlightViewModel(viewModel);
                sendGetMerchOfferPricingRequest();
            }
        } else {
            showFragment(FRCheckInSummary.newInstanceForNotCheckedIn(viewModel), false, true);
        }
    }

    /**
     * Prices the à la carte services. The currency is taken from the ancillary total fare without
     * miles, so that fare must be set in pageData by this point. Seat services are added only when
     * a seat payment exists or is required; otherwise the request carries an empty list.
     */
    private void sendGetMerchOfferPricingRequest() {
        GetMerchOfferPricingRequest getMerchOfferPricingRequest = new GetMerchOfferPricingRequest();
        alacartePassengerServiceList = new ArrayList<>();
        getMerchOfferPricingRequest.setCurrency(pageData.getAncillaryTotalFareWithoutMile().getCurrencyCode());
        getMerchOfferPricingRequest.setPromoCode(pageData.getUserPromoCode());
        getMerchOfferPricingRequest.setModuleType(ModuleType.CHECK_IN.name());
        getMerchOfferPricingRequest.setSourceType(SourceType.IN_FLOW.name());
        getMerchOfferPricingRequest.setReservationIdentifier(new ReservationIdentifier(pageData.getPnr(), pageData.getLastName()));
        getMerchOfferPricingRequest.setPromoCode(pageData.getUserPromoCode());

        if (pageData.hasPaymentForSeat() || pageData.isSeatPaymentRequired()) {
            CheckInUtil.Companion checkInUtil = CheckInUtil.Companion;
            HashMap<Integer, Integer> reservationIndexesOfPassengers = checkInUtil.getReservationIndexesOfPassengers(viewModel);
            HashMap<Integer, Integer> reservationIndexesOfSegments = checkInUtil.getReservationIndexesOfSegments(viewModel);

            alacartePassengerServiceListForSeat = checkInUtil.getAlacartePassengerServiceListForSeat(pageData.getCheckInInfo(),
                    pageData.getAssignSeatInfoMap(), pageData.getSeatMapResponseInfo(), reservationIndexesOfPassengers,
                    pageData.getFlight().getSegments(), pageData.isAgency(), reservationIndexesOfSegments);
            // The field list is refilled for each request. The pricing response handler later stores the
            // same list in pageData.
            alacartePassengerServiceList.addAll(alacartePassengerServiceListForSeat);
        }
        getMerchOfferPricingRequest.setAlacartePassengerServiceList(alacartePassengerServiceList);
        enqueue(getMerchOfferPricingRequest);
    }

    /**
     * Ignored unless an à la carte offer is present; the result info is read without a null test.
     * The offer and the services list are stored, then selected seats get their fares from the
     * offer items. The seat fare is replaced with the sum of base seat fares only if a seat fare
     * already existed.
     */
    @Subscribe
    public void onResponse(GetMerchOfferPricingResponse getMerchOfferPricingResponse) {
        if (getMerchOfferPricingResponse != null && getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer() != null) {
            pageData.setAlacarteOffer(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer());
            pageData.setAlacartePassengerServiceList(alacartePassengerServiceList);

            pageData.setSelectedFlightSeats(SeatUtil.INSTANCE.updateFareForSelectedAlaCarteSeats(pageData.getSelectedFlightSeats(), getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer().getOfferItemList()));

            //UI Updates for seat
            if (pageData.getSeatFare() != null) {
                THYFare baseFareSum = AncillaryUtil.sumOfBaseSeatFare(getMerchOfferPricingResponse.getResultInfo().getAlacarteOffer().getOfferItemList());
                pageData.setSeatFare(baseFareSum);
            }
            // Any missing service, bundle item or campaign item only shows a warning; navigation
            // to payment still happens right after, without waiting for the dialog.
            if (!CollectionUtil.isNullOrEmpty(getMerchOfferPricingResponse.getResultInfo().getMissingAlacartePassengerServiceList()) ||
                    !CollectionUtil.isNullOrEmpty(getMerchOfferPricingResponse.getResultInfo().getMissingBundleOfferItemList()) ||
                    !CollectionUtil.isNullOrEmpty(getMerchOfferPricingResponse.getResultInfo().getMissingCampaignOfferItemList())) {

                DialogUtils.showMessageDialogWithOKButton(getContext(), Strings.getString(R.string.Warning), Strings.getString(R.string.PassBookAnErrorOccurred), Strings.getString(R.string.Ok), new DGBase.OnDialogListener() {
                });

            }

            // Totals and the price breakdown are refreshed from the new fares before the payment
            // page opens.
            updateTotalPrice(getTotalPrice(), getTotalMilePrice());
            updatePriceDetails();
            navigateToPickPayment();
        }
    }

    /**
     * Opens payment with this flow's transaction type, flow starter module and selected
     * ancillaries.
     */
    private void navigateToPickPayment() {
        showFragment(FRPickPaymentMethod.Companion.newInstance(getPaymentTransactionType(), getFlowStarterModule(), getAncillariesUserSelected()));
    }

    /**
     * The payment page is told that seats are the only ancillary chosen on this screen.
     */
    public HashSet<AncillaryType> getAncillariesUserSelected() {
        HashSet<AncillaryType> list = new HashSet<>();
        list.add(AncillaryType.SEAT);
        return list;
    }

    /**
     * Two status codes end the flow early: the cancellable-popup code goes to the summary, and the
     * redirect code goes to manage booking. Otherwise new check-in info, when present, refreshes
     * pageData and this segment, and EMD fare items are remapped with the reservation indexes.
     * completeSeatSelection runs even when no check-in info came back.
     */
    @Subscribe
    public void onAssignSeatResponse(AssignSeatResponse assignSeatResponse) {
        if (assignSeatResponse.getStatusCode() == StatusCode.SUCCESS_WITH_CANCELLABLE_POPUP.getCode()) {
            showFragment(FRCheckInSummary.newInstanceForNotCheckedIn(viewModel), false, true);
            return;
        } else if (assignSeatResponse.getStatusCode() == StatusCode.REDIRECT_TO_MANAGE_BOOKING_WITH_DEEPLINK.getCode()) {
            continueToManageBooking();
            return;
        }
        if (assignSeatResponse.getCheckInInfo() != null) {
            pageData.setCheckInInfo(assignSeatResponse.getCheckInInfo());
            pageData.setSeatPurchaseTransaction(assignSeatResponse.getCheckInInfo().getSeatPurchaseTransaction());

            CheckInUtil.Companion checkInUtil = CheckInUtil.Companion;
            checkInUtil.refreshViewModelForSegment(viewModel, assignSeatResponse.getCheckInInfo(), getCurrentSegmentIndex());
            // Refits the stored seat EMD fare items to the passengers' and segments' reservation
            // indexes before pricing reads them.
            checkInUtil.updateEmdFareItems(pageData.getSeatEmdFareItemInfoList(), checkInUtil.getReservationIndexesOfPassengers(viewModel), checkInUtil.getReservationIndexesOfSegments(viewModel));
        }

        completeSeatSelection();
    }

    /**
     * Session expiry and the manage-booking redirect are checked first, whatever the service
     * method. For seat map, assign and random-assign failures, the cancellable-popup status goes
     * to the main activity and any other status goes back. Errors from methods not listed here are
     * not handled.
     */
    @Subscribe
    public void onError(ErrorModel errorModel) {
        // The host activity is cast to ACCheckin to restart the flow.
        if (errorModel.getStatusCode() == StatusCode.CHECK_IN_SESSION_EXPIRED.getCode()) {
            ((ACCheckin) getBaseActivity()).returnToBeginningOfFlow();
        } else if (errorModel.getStatusCode() == StatusCode.REDIRECT_TO_MANAGE_BOOKING_WITH_DEEPLINK.getCode()) {
            continueToManageBooking();
        } else if (errorModel.getServiceMethod() == ServiceMethod.GET_SEAT_MAP.getMethodId()) {
            if (errorModel.getStatusCode() == StatusCode.SUCCESS_WITH_CANCELLABLE_POPUP.getCode()) {
                redirectToMainActivity();
            } else {
                returnPreviousPage();
            }
        } else if (errorModel.getServiceMethod() == ServiceMethod.SET_ASSIGN_SEAT.getMethodId()) {
            if (errorModel.getStatusCode() == StatusCode.SUCCESS_WITH_CANCELLABLE_POPUP.getCode()) {
                redirectToMainActivity();
            } else {
                returnPreviousPage();
            }
        } else if (errorModel.getServiceMethod() == ServiceMethod.RANDOM_ASSIGN_SEAT.getMethodId()) {
            if (errorModel.getStatusCode() == StatusCode.SUCCESS_WITH_CANCELLABLE_POPUP.getCode()) {
                redirectToMainActivity();
            } else {
                returnPreviousPage();
            }
        } else if (errorModel.getServiceMethod() == ServiceMethod.VALIDATE_CHECK_IN_SEAT_SELL.getMethodId()) {
            // Dropping the pending tap also lets onSeatSelected accept the same seat position
            // again, since it compares positions with the pending event.
            seatSelectionEvent = null;
            exitSeatSelected = false;
        } else if (errorModel.getServiceMethod() == ServiceMethod.GET_ANCILLARY_QUERY.getMethodId()) {
            // A failed ancillary query carries on as if no ancillary were offered.
            proceedByPaymentRequired();
        }
    }

    /**
     * The same two status codes short-circuit as in onAssignSeatResponse, and missing check-in
     * info stops here. The seat fare is cleared and prices are redrawn unless the next segment is
     * being checked in. Check-in info and seat map info are then stored, and the map is shown from
     * the embedded info or requested separately.
     */
    @Subscribe
    public void onRandomAssignSeatResponse(RandomAssignSeatResponse randomAssignSeatResponse) {
        if (randomAssignSeatResponse.getStatusCode() == StatusCode.SUCCESS_WITH_CANCELLABLE_POPUP.getCode()) {
            showFragment(FRCheckInSummary.newInstanceForNotCheckedIn(viewModel), false, true);
            return;
        } else if (randomAssignSeatResponse.getStatusCode() == StatusCode.REDIRECT_TO_MANAGE_BOOKING_WITH_DEEPLINK.getCode()) {
            continueToManageBooking();
            return;
        }
        if (randomAssignSeatResponse.getCheckInInfo() == null) return;

        // The next-segment flag is set in onClickContinue when the previous segment was not
        // random, so prices carried from that segment are kept.
        if (!pageData.isNextSegmentCheckIn()) {
            pageData.setSeatFare(null);
            updatePriceDetails();
            updateTotalPrice(getTotalPrice(), getTotalMilePrice());
        }

        CheckInUtil.Companion.refreshViewModelForSegment(viewModel, randomAssignSeatResponse.getCheckInInfo(), getCurrentSegmentIndex());
        pageData.setCheckInInfo(randomAssignSeatResponse.getCheckInInfo());
        pageData.setSeatMapResponseInfo(randomAssignSeatResponse.getSeatMapResponseInfo());

        // No seat map came back with the assignment, so a separate map request follows.
        if (randomAssignSeatResponse.getSeatMapResponseInfo() == null) {
            sendSeatMapRequest();
            return;
        }

        setSelectedPassengerInfo();
        // This calls the base overload that takes the response info directly. The
        // GetSeatMapResponse handler below is not involved, so the currency rate request and the
        // refund section visibility are not updated on this path. Without map info, the existing
        // seat view models are reconfigured right away with no delay.
        if (randomAssignSeatResponse.getSeatMapResponseInfo().getSeatMapInfo() != null) {
            onSeatMapResponse(randomAssignSeatResponse.getSeatMapResponseInfo());
        } else {
            configureSeatsForSelectedPassenger(getCurrentPassenger(), seatViewModels, 0);
        }
    }

    /**
     * On confirmation it builds the manage booking URL from PNR, surname and, for agency bookings,
     * all e-ticket numbers. It then starts the reissue screen through a deep link and finishes the
     * host activity when one exists.
     */
    private void continueToManageBooking() {
        DialogUtils.showMessageDialog(requireActivity(), getStrings(R.string.ContinueToManageBookingWarning), new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                String urlWithParameters = ModifyBookingUtil.Companion.generateManageBookingUrl(viewModel.getPnr(), viewModel.getSurname(), pageData.isAgency()?
                        ReissueUtil.Companion.getAllEticketNumbersForAgencyPnrs(requireContext(),viewModel.getPnr()):null);
                startActivity(ACReissue.Companion.newIntentForDeepLink(requireContext(), urlWithParameters));
                if (getBaseActivity() != null) {
                    getBaseActivity().finish();
                }
            }
        });
    }

    /**
     * The cancellable-popup status sends the user to the summary without storing anything.
     * Otherwise a currency rate request is fired, the map info is stored and passed to the base
     * class, and package state and refund visibility are derived from pageData and the response.
     */
    @Subscribe
    public void onSeatMapResponse(GetSeatMapResponse getSeatMapResponse) {
        if (getSeatMapResponse.getStatusCode() == StatusCode.SUCCESS_WITH_CANCELLABLE_POPUP.getCode()) {
            showFragment(FRCheckInSummary.newInstanceForNotCheckedIn(viewModel), false, true);
            return;
        }

        // The source currency is the first non-null base-fare currency code found while walking
        // each passenger's seat fare map in iteration order. Null maps, fares and codes are
        // skipped at every level. For example, if the first passenger's map is empty and the
        // second holds a fare in USD, the result is USD; with no priced seats at all it is EUR.
        sendCurrencyRateListRequest(Optional.of(getSeatMapResponse).map(GetSeatMapResponse::getSeatMapResponseInfo).map(THYSeatMapResponseInfo::getSeatMapInfo)
                .map(THYSeatMapInfo::getSeatFareMap).map(SeatFareMap::getPassengerSeatFareMapList).orElse(Collections.emptyList())
                .stream()
                .filter(passengerSeatFareMap -> passengerSeatFareMap != null && passengerSeatFareMap.getSeatFareMap() != null)
                .flatMap(passengerSeatFareMap -> passengerSeatFareMap.getSeatFareMap().values().stream())
                .filter(thyFare -> thyFare != null && thyFare.getBaseFare() != null && thyFare.getBaseFare().getCurrencyCode() != null)
                .map(thyFare -> thyFare.getBaseFare().getCurrencyCode())
                .findFirst().orElse("EUR"));

        pageData.setSeatMapResponseInfo(getSeatMapResponse.getSeatMapResponseInfo());

        super.onSeatMapResponse(getSeatMapResponse.getSeatMapResponseInfo());
        // The package state is restored from pageData so later seat taps and price confirmations
        // keep the continue-button rule in place.
        fromSeatPackage = pageData.getSelectedSeatPackageOffer() != null;
        setContinueButtonStateIfPackageSelected(pageData.getSelectedSeatPackageOffer() != null);
        // The refund section is shown only when the response includes refundable seat info.
        Utils.setViewVisibility(binding.frDomesticSeatSelectionLlSeatRefund, getSeatMapResponse.getSeatMapResponseInfo().getRefundableSeatInfo() != null);
    }

    /**
     * Asks asynchronously for rates from the seat currency to each of GA4Util's target currencies;
     * the response is handled in onResponse(GetCurrencyRateListResponse).
     */
    private void sendCurrencyRateListRequest(String sourceCurrencyCode) {
        GetCurrencyRateRequest getCurrencyRateRequest = new GetCurrencyRateRequest();
        getCurrencyRateRequest.setSourceCurrencyCode(sourceCurrencyCode);
        getCurrencyRateRequest.setAsync(true);
        getCurrencyRateRequest.setTargetCurrencyCodeList(GA4Util.targetCurrencyCodeList);
        enqueue(getCurrencyRateRequest);
    }

    /**
     * Only a non-empty rate list replaces the rates held by GA4Util, CApiUtil and AdjustUtil. A
     * null or empty response keeps the previous rates.
     */
    @Subscribe
    public void onResponse(GetCurrencyRateListResponse response) {
        if (response != null && response.getCurrencyConversion() != null && response.getCurrencyConversion().getCurrencyConversionRateList() != null
                && !response.getCurrencyConversion().getCurrencyConversionRateList().isEmpty()) {
            GA4Util.currencyConversionRateList = response.getCurrencyConversion().getCurrencyConversionRateList();
            CApiUtil.Factory.setCurrencyConversionRateList(response.getCurrencyConversion().getCurrencyConversionRateList());
            AdjustUtil.INSTANCE.setCurrencyConversionRateList(response.getCurrencyConversion().getCurrencyConversionRateList());
        }
    }

    /**
     * A null response or missing result info leaves the banner as it is. An offer needs at least
     * one item to show the banner, and its item list is read without a null test.
     */
    @Subscribe
    public void onGetSeatPackagesResponse(GetSeatPackagesResponse response) {
        if (response != null && response.getResultInfo() != null) {
            // The offer is kept in pageData because the package selection dialog later reads it by
            // item index.
            if (response.getResultInfo().getOffer() != null && response.getResultInfo().getOffer().getOfferItemList().size() > 0) {
                pageData.setSeatPackageOffer(response.getResultInfo().getOffer());
                binding.frDomesticSeatSelectionPackageOffersView.setButtonSeePackagesText(Strings.getString(R.string.SeeSeatPackages));
                binding.frDomesticSeatSelectionPackageOffersView.setTvPackageOffersMessageText(Strings.getString(R.string.PackageOffersMessage));
                binding.frDomesticSeatSelectionPackageOffersView.setVisibility(View.VISIBLE);
            } else {
                binding.frDomesticSeatSelectionPackageOffersView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing without a selected package. With one, the action button is enabled only once
     * every passenger has a seat on this segment.
     */
    private void setContinueButtonStateIfPackageSelected(boolean selectedSeatPackageOffer) {
        if (selectedSeatPackageOffer) {
            // Uses the segment's own index, so only this segment's seats are counted.
            setActionButtonStateWithBackground(CheckInUtil.Companion.allPassengersSeated(viewModel.getPassengerViewModels(), getCurrentSegmentIndex()));
        }
    }

    /**
     * The see-all entry opens the package dialog in non-change mode.
     */
    public void onSeePackagesClick() {
        showPackageOfferSelectionDialog(Strings.getString(R.string.SeeAllPackages), false);
    }

    /**
     * The change entry opens the same dialog with the seat package title and the change flag set.
     */
    public void changeOfferSelection() {
        showPackageOfferSelectionDialog(Strings.getString(R.string.SeatPackageOfferTitle), true);
    }

    /**
     * Null offer items are skipped before the list reaches the bottom sheet. The sheet also
     * receives the current seat package, the selected CIP, the general package and the CIP offer,
     * so it can show what is already chosen.
     */
    private void showPackageOfferSelectionDialog(String title, boolean isFromChange) {
        ArrayList<OfferItem> offerItemList = new ArrayList<>();
        // Reads the stored seat package offer, so this needs onGetSeatPackagesResponse to have
        // stored one first.
        for (OfferItem offerItem : pageData.getSeatPackageOffer().getOfferItemList()) {
            if (offerItem != null) {
                offerItemList.add(offerItem);
            }
        }

        bsPackageOfferDetail = new BSPackageOfferDetail(requireContext(), title, offerItemList, this::onApplySelectionClicked,
                pageData.getSelectedSeatPackageOffer(), CipUtil.Companion.getSelectedCip(pageData.getSelectedCipMap()), pageData.getSelectedPackageOffer(), pageData.getSelectedSeatPackageOffer(), pageData.getSelectedCipOffer(), isFromChange, null);
        bsPackageOfferDetail.show();
    }

    /**
     * Checking an item stores that offer and its base fare, shows the change layout and clears
     * every passenger's seats so the package map starts empty. Unchecking clears both values and
     * restores the icon.
     */
    private void onApplySelectionClicked(int itemIndex, boolean isChecked, boolean isForChange) {
        // itemIndex is read against the stored offer's full item list.
        pageData.setSelectedSeatPackageOffer(isChecked ? pageData.getSeatPackageOffer().getOfferItemList().get(itemIndex) : null);
        pageData.setSeatPackageOfferFare(isChecked ? pageData.getSeatPackageOffer().getOfferItemList().get(itemIndex).getTotalFare().getBaseFare() : null);

        if (isChecked) {
            binding.frDomesticSeatSelectionPackageOffersView.getBinding().clChangeOfferLayout.setVisibility(View.VISIBLE);
            binding.frDomesticSeatSelectionPackageOffersView.getBinding().changeSelectedOfferIv.setVisibility(View.GONE);
            fromSeatPackage = true;
            pageData.setClearClicked(true);
            clearSeatsForPassengers(viewModel.getPassengerViewModels());
        } else {
            binding.frDomesticSeatSelectionPackageOffersView.getBinding().clChangeOfferLayout.setVisibility(View.GONE);
            binding.frDomesticSeatSelectionPackageOffersView.getBinding().changeSelectedOfferIv.setVisibility(View.VISIBLE);
            fromSeatPackage = false;
        }
        // With a package the map is always requested. Without one, only shouldAssignRandomSeat is
        // tested here; the America rule used in onViewCreated is not checked.
        if (pageData.getSelectedSeatPackageOffer() != null) {
            sendSeatMapRequest();
        } else {
            // Random-seat segments return to a random assignment when the package is removed.
            if (CheckInUtil.Companion.shouldAssignRandomSeat(viewModel, segmentListPosition)) {
                boolean seatAssignmentCompletedForSegment = CheckInUtil.Companion.seatPurchasingCompletedForSegment(viewModel, segmentListPosition);
                sendRandomSeatRequest(viewModel.getPassengerViewModels(), getCurrentSegmentIndex(), viewModel.getPnr(), viewModel.getSurname(), getCurrentSegment().getOperatingAirlineCode(), seatAssignmentCompletedForSegment);
                pageData.setRandomSelection(true);
            } else {
                sendSeatMapRequest();
            }
        }
        updateTotalPrice(pageData.getSeatPackageOfferFare(), null);
    }

    /**
     * A second tap on the seat that is already pending is ignored. Chargeable state is recorded
     * first; occupied seats and taps without a main seat then stop, as the comment below says. An
     * accepted tap becomes the pending event, sets the exit-row flag, and is validated, first
     * showing the random-seat warning once when it applies.
     */
    @Subscribe
    public void onSeatSelected(SeatSelectionEvent event) {
        // Positions are compared, so another seat clears this check even while a validation is
        // still under way.
        if (seatSelectionEvent != null && seatSelectionEvent.getPosition() == event.getPosition()) {
            return;
        }
        setContinueButtonStateIfPackageSelected(fromSeatPackage);

        // The extra seat's chargeable state is used only when there is no main seat view model.
        if (event.getViewModel() != null) {
            currentSelectedSeatChargeableState = event.getViewModel().isChargeable();
        } else if (event.getExtraSeatViewModel() != null) {
            currentSelectedSeatChargeableState = event.getExtraSeatViewModel().isChargeable();
        }

        // For an occupied seat, or a tap without a main seat view model, the chargeable state is
        // still recorded, but no selection is made.
        if (event.getViewModel() == null || event.getViewModel().hasSeatedPassenger()) {
            return;
        }

        seatSelectionEvent = event;

        // The exit flag tracks only the latest accepted tap, so a later non-exit tap clears it.
        if (event.getViewModel().getSeatProperties().isExit()) {
            exitSeatSelected = true;
        } else {
            exitSeatSelected = false;
        }

        // The warning applies only while no seat package is chosen, since a package replaces
        // random seating.
        if (!hasRandomSeatWarningShown && CheckInUtil.Companion.isRandomSeatingPassenger(viewModel, getCurrentPassenger(), segmentListPosition)
                && pageData.getSelectedSeatPackageOffer() == null) {
            hasRandomSeatWarningShown = true; //only show once in the flow
            showRandomSeatWillBeLostWarning(); //warn and validate
        } else {
            pageData.setRandomSelection(false);
            validateSeatSell(event.getViewModel());
        }
    }

    /**
     * The response body is not read; success only tells the base class to go on, with the flight's
     * hide-price-tag setting.
     */
    @Subscribe
    public void onValidateSeatSellResponse(CheckInValidateSeatSellResponse validateSeatSellResponse) {
        super.onSeatValidated(viewModel.getFlight().hidePriceTag());
    }

    /**
     * Opens the refund summary with this segment's index and its selected seats per passenger,
     * using an alpha enter animation.
     */
    public void onClickRefund() {
        showFragment(FRSeatRefundSummaryCheckin.Companion.newInstance(getCurrentSegmentIndex(), getSelectedSeatsForSegment(viewModel.getPassengerViewModels(), getCurrentSegmentIndex())), AnimationType.ENTER_WITH_ALPHA, true);
    }

    /**
     * Blocks with a dialog naming the passengers who still have no seat on this segment. If
     * another list position needs a seat map, a new instance opens for it; otherwise only newly
     * picked seats across all segments go on. In the check-in flow, an exit seat must first pass
     * the seat rules dialog, where Agree continues and Cancel only dismisses.
     */
    public void onClickContinue() {
        CheckInUtil.Companion checkInUtil = CheckInUtil.Companion;
        if (!checkInUtil.allPassengersSeated(viewModel.getPassengerViewModels(), getCurrentSegmentIndex())) {
            DialogUtils.showMessageDialog(getContext(), getStrings(R.string.ErrorSeatSelection) + checkInUtil.getFormattedNamesOfUnSeatedPassengerNames(viewModel.getPassengerViewModels(), getCurrentSegmentIndex()));
            return;
        }

        int nextSegmentIndex = checkInUtil.getNextShowSeatMapIndex(viewModel.getFlight().getSegments(), segmentListPosition + 1);
        // nextSegmentIndex comes from getNextShowSeatMapIndex starting at list position + 1; -1
        // means there is no later map to show.
        if (hasNextFlightToContinue() && nextSegmentIndex != -1) {
            // The flag is set only when the current segment was not randomly assigned, and nothing
            // here resets it to false.
            if (!pageData.isRandomSelection()) {
                pageData.setNextSegmentCheckIn(true);
            }
            showFragment(newInstance(viewModel, segmentListPosition + 1), getFragmentTagForNextSegment(segmentListPosition + 1));
        } else {
            // Seats are grouped by segment index for every passenger. getNewSelectedSeats keeps
            // only those picked in this flow, which are the ones to assign.
            HashMap<Integer, ArrayList<SeatViewModel>> seatsForAllSegments = checkInUtil.getAllSelectedSeatsWithSegmentIndex(viewModel.getPassengerViewModels());
            HashMap<Integer, ArrayList<SeatViewModel>> newPassengerSeats = SeatUtil.INSTANCE.getNewSelectedSeats(seatsForAllSegments);

            // Either the last tap was an exit seat or a newly picked seat in any segment is one.
            if (isCheckInFlow() && (exitSeatSelected || hasExitSeat(newPassengerSeats))) {
                DGSeatRules dialog = new DGSeatRules(getContext(), true);
                dialog.setPositiveButtonText(Strings.getString(R.string.Agree));
                dialog.setNegativeButtonText(Strings.getString(R.string.Cancel));
                dialog.setTitle(Strings.getString(R.string.TermsAndConditions));
                dialog.setOnDialogListener(new DGBase.OnDialogListener() {
                    @Override
                    public void onNegativeClicked() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClicked() {
                        continueWithSelection(newPassengerSeats);
                    }
                });
                dialog.show();
                return;
            }

            continueWithSelection(newPassengerSeats);
        }
    }

    /**
     * A null map gives false, and seats without properties are skipped. It returns true on the
     * first exit-row seat found.
     */
    private boolean hasExitSeat(HashMap<Integer, ArrayList<SeatViewModel>> seats) {
        if (seats == null) {
            return false;
        }
        for (ArrayList<SeatViewModel> seatList : seats.values()) {
            for (SeatViewModel seat : seatList) {
                if (seat.getSeatProperties() != null && seat.getSeatProperties().isExit()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With no new seats nothing is assigned and the flow goes straight to completeSeatSelection.
     * Otherwise the EMD fare items use the current segment's reservation index, and
     * onAssignSeatResponse continues the flow.
     */
    private void continueWithSelection(HashMap<Integer, ArrayList<SeatViewModel>> newPassengerSeats) {
        if (CollectionUtil.isNullOrEmpty(newPassengerSeats)) {
            completeSeatSelection();
        } else {
            pageData.setSeatEmdFareItemInfo(CheckInUtil.Companion.getEmdFareItemsForSelectedSeats(newPassengerSeats, getCurrentSegment().getReservationIndex()));
            pageData.setFlightViewModel(viewModel);
            sendSeatAssignmentRequest(viewModel.getPassengerViewModels(), newPassengerSeats, viewModel.getPnr(), viewModel.getSurname());
        }
    }

    /**
     * Compared by identity against the bound views registered in setListeners; a view that matches
     * none of them is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.frDomesticSeatSelectionBtnRefund) {
            onClickRefund();
        } else if (v == binding.frManageBookingClBottom.layoutGenericBottomBtnContinue) {
            onClickContinue();
        } else if (v == binding.frDomesticSeatSelectionPackageOffersView.getBinding().clChangeOfferLayout) {
            changeOfferSelection();
        } else if (v == binding.frDomesticBaggageQuestionsCvPassenger) {
            onClickPassengerSelection();
        } else if (v == binding.frDomesticSeatSelectionIvExpand) {
            onExpandClick();
        } else if (v == binding.frDomesticSeatSelectionPackageOffersView.getBinding().clPackageOffersBtnSeePackages) {
            onSeePackagesClick();
        }
    }

    /**
     * Inflated by the base class; the binding fields used above come from this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fr_domestic_seat_selection;
    }
}
