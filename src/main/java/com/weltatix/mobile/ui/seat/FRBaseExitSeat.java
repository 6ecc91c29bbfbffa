/*
 * Drives the seat map screen for one flight, filling in FRBaseSeat's abstract hooks with
 * ExitPassengerViewModel passengers and a SeatFlightViewModel flight. A seat map response is
 * turned into SeatViewModel rows after a short delay. Each tap goes through onSeatSelected, which
 * stores the pending SeatSelectionEvent and enqueues a seat validation request. Prices are rebuilt
 * from pageData whenever a selection changes. The current passenger is resolved from
 * passengerPosition, and the current segment is the flight's first segment. onBindFragment must
 * run before any call that reaches the seat list adapter.
 */
package com.weltatix.mobile.ui.seat;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.SeatAdapter;
import com.weltatix.mobile.databinding.FrDomesticSeatSelectionBinding;
import com.weltatix.mobile.network.requests.GetValidateSeatRequest;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.network.responses.model.OfferItem;
import com.weltatix.mobile.network.responses.model.THYBookingFlightSegment;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.network.responses.model.THYSeatMapInfo;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.ui.common.FRBaseSeat;
import com.weltatix.mobile.ui.common.util.enums.FlowStarterModule;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.ui.seat.viewmodel.ExitPassengerViewModel;
import com.weltatix.mobile.ui.seat.viewmodel.SeatFlightViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.PassengerUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Utils;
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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The fields viewModel, pageData, passengerPosition, seatSelectionEvent and seatViewModels used
 * here are inherited, not declared in this class.
 */
public abstract class FRBaseExitSeat extends FRBaseSeat<ExitPassengerViewModel, SeatFlightViewModel>
{
    /**
     * Set only when the selected seat package offer does not cover this flight. Otherwise it is
     * null, so no seat fare of this flight goes into the cloned seat fare.
     */
    public THYFare totalFare;
    /**
     * Set in onBindFragment. Its seat list is where the adapter is read as a SeatAdapter and
     * notified of changed positions.
     */
    private FrDomesticSeatSelectionBinding binding;

    @Override
    public void onBindFragment(ViewDataBinding binding)
    {
        super.onBindFragment(binding);
        // The cast assumes the bound layout is fr_domestic_seat_selection, as getLayoutId returns;
        // any other binding would throw ClassCastException.
        this.binding = (FrDomesticSeatSelectionBinding) binding;
    }

    @Override
    public ExitPassengerViewModel getCurrentPassenger()
    {
        // Looked up again on every call, so the result follows passengerPosition at call time,
        // including inside the delayed pipelines below.
        return PassengerUtil.getPassengerAtPosition(viewModel.getPassengerViewModels(), passengerPosition);
    }

    @Override
    public void parseSeats(THYSeatMapInfo response)
    {
        // Evaluated once, before the delay, for the passenger current at call time; the conversion
        // step captures this value.
        boolean hasPetcSelection = SeatUtil.INSTANCE.checkUserHasPetcSelection(getCurrentPassenger().getRph(),
                viewModel.getFlight().getSegments(), pageData.getSelectedPetcAvihMap(),
                pageData.getPassengerPetcAvihList());

        // delay runs on the computation scheduler, then observeOn hands the item to the main
        // thread. Both the conversion in concatMap and onSeatParsingCompleted therefore run on the
        // main thread about 300 ms after the call. getCurrentPassenger() inside the conversion is
        // read at that later moment.
        Disposable disposable = Observable.just(response)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new Function<THYSeatMapInfo, ObservableSource<List<SeatViewModel>>>() {
                    @Override
                    public ObservableSource<List<SeatViewModel>> apply(THYSeatMapInfo response) throws Exception
                    {
                        return Observable.just(SeatUtil.convertResponseToViewModel(response, viewModel,
                                getCurrentPassenger(), pageData.isExtraSeatSelected(), hasPetcSelection,
                                isCheckInFlow()));
                    }
                }).subscribe(list -> onSeatParsingCompleted(list));
        // Kept in getBaseDisposable() together with the screen's other subscriptions instead of
        // being dropped.
        getBaseDisposable().add(disposable);
    }

    @Override
    public void validateSeatSell(SeatViewModel seatViewModel)
    {
        // Builds one validation request for the tapped seat. onSeatSelected stores
        // this.seatSelectionEvent before calling here, so an extra seat found there is sent as the
        // extra seat cabin element alongside the main one.
        ExitPassengerViewModel passengerViewModel = getCurrentPassenger();
        GetValidateSeatRequest request = new GetValidateSeatRequest();
        request.setTravelerPassenger(PassengerUtil.getTravelerPassenger(passengerViewModel));
        if (seatSelectionEvent.getExtraSeatViewModel() != null) {
            request.setExtraSeatCabinElement(SeatUtil.getCabinElement(seatSelectionEvent.getExtraSeatViewModel(), null));
        }
        request.setCabinElement(SeatUtil.getCabinElement(seatViewModel, null));
        enqueue(request);
    }

    @Override
    public ArrayList<Integer> clearAllSelectedSeats(List<SeatViewModel> seatViewModels,
            List<ExitPassengerViewModel> passengerViewModels, Integer segmentIndex)
    {
        return SeatUtil.INSTANCE.clearAllSelectedSeats(seatViewModels, passengerViewModels,
                segmentIndex);
    }

    @Override
    public Integer getCurrentSegmentIndex()
    {
        THYBookingFlightSegment segment = getCurrentSegment();

        // With no flight or no segments, the index falls back to 0.
        if(segment == null) return 0;
        // A segment reporting index -1 gets its rph set to "0" before getIndex() is read again and
        // returned.
        if (segment.getIndex() == -1) {
            segment.setRph("0");
        }
        return segment.getIndex();
    }

    @Override
    public Integer removePreviousAssignment(ExitPassengerViewModel passengerViewModel, Integer segmentIndex)
    {
        return SeatUtil.removePreviousAssignment(passengerViewModel, segmentIndex);
    }

    @Override
    public Integer removePreviousAssignmentExtraSeat(ExitPassengerViewModel passengerViewModel, Integer segmentIndex)
    {
        // Casts the seat list adapter to SeatAdapter to hand its items to SeatUtil. onSeatSelected
        // passes the returned position to notifyItemChanged.
        return SeatUtil.INSTANCE.removePreviousAssignmentExtraSeat(passengerViewModel,
                ((SeatAdapter) binding.frDomesticSeatSelectionRvSeats.getAdapter()).getItems(), segmentIndex);
    }

    @Override
    public void assignSeatToPassenger(ExitPassengerViewModel passengerViewModel, SeatSelectionEvent event,
            Integer segmentIndex)
    {
        // The chosen seat number is removed from the flight's unselectable seats for this
        // passenger before the assignment is written.
        SeatUtil.INSTANCE.removeUnselectableSeat(viewModel.getUnSelectableSeats(), passengerViewModel,
                event.getSeatNumber(), segmentIndex);
        SeatUtil.assignSeatToPassenger(passengerViewModel, event, segmentIndex);
    }

    @Override
    public void setSelectedSeatsToPassenger(SeatFlightViewModel viewModel, SeatSelectionEvent seatSelectionEvent,
            int passengerPosition)
    {
        SeatUtil.setSelectedSeatsToPassenger(viewModel, seatSelectionEvent, passengerPosition);
    }

    private boolean isAddAllPassengerFare()
    {
        // True only in the booking flow when the flow type is UPDATE_SEAT_PETC. The result is
        // passed to getSeatTotalFare.
        return isBookingFlow() && pageData.getFlowType() == FlowType.UPDATE_SEAT_PETC;
    }

    /**
     * Builds two sums. The first is a grand total of every fare collected in
     * listOfSelectedTotalFares, used for the bottom price. The second is a seat-only fare, this
     * flight's totalFare plus fares assigned earlier, which goes into a clone of pageData for the
     * price details.
     */
    @Override
    public void setTotalPricesForSelections()
    {
        List<THYFare> listOfSelectedTotalFares = new ArrayList<>();// We need to add all selected fares for total price

        // Stays null outside the booking, pay-and-fly, award, my-trips ancillary and check-in
        // flows, so the clone's seat fare then holds only totalFare.
        THYFare exitFare = null;

        // Reset on every call, so a fare from an earlier call is not reused once the package offer
        // covers this flight.
        totalFare = null;
        if (!SeatUtil.seatOfferIncludesSelectedOption((THYOriginDestinationOption) viewModel.getFlight(), pageData.getSelectedSeatPackageOffer())) {
            totalFare = SeatUtil.getSeatTotalFare(viewModel, isAddAllPassengerFare());
            listOfSelectedTotalFares.add(totalFare);
        }

        // The package offer fare is counted whenever an offer is selected, whether or not it
        // covers this flight.
        if (pageData.getSelectedSeatPackageOffer() != null) {
            listOfSelectedTotalFares.add(pageData.getSeatPackageOfferFare());
        }

        // In these flows the total starts from the grand total (except for my-trips ancillary
        // payment) and adds every other ancillary fare, plus fares assigned earlier on the flights
        // from getExitFlights.
        if (isBookingFlow() || isPayAndFlyFlow() || isAwardTicketFlow() || isMyTripsAncillaryPayment()
                || isCheckInFlow()) {
            if(!isMyTripsAncillaryPayment()) {
                listOfSelectedTotalFares.add(pageData.getGrandTotal());
            }

            // Add other fares

            listOfSelectedTotalFares.add(pageData.getBaggageFare());
            listOfSelectedTotalFares.add(pageData.getPaidMealFare());
            listOfSelectedTotalFares.add(pageData.getSpeqFare());
            listOfSelectedTotalFares.add(pageData.getPackageOfferFare());
            listOfSelectedTotalFares.add(pageData.getPetcAvihFare());
            listOfSelectedTotalFares.add(pageData.getCipFare());

            // Find old fares and add them to the total
            exitFare = SeatUtil.INSTANCE.getFareAssignedBefore(((THYOriginDestinationOption) viewModel.getFlight()).getOptionId(),
                    ((PageDataSeat) pageData).getExitFlights(), pageData.getSelectedSeatPackageOffer());

            // exitFare is also reused for the seat fare of the cloned page data below.
            listOfSelectedTotalFares.add(exitFare);
        }
        else if(isMenuFlow()) {
            for (THYOriginDestinationOption selectedFlight : pageData.getSelectedFlightSeats()) {
                if (!selectedFlight.getOptionId().equals(((THYOriginDestinationOption) viewModel.getFlight()).getOptionId()) && selectedFlight.getAirTravellerList() != null) {
                    for (THYTravelerPassenger passenger : selectedFlight.getAirTravellerList()) {
                        if (!SeatUtil.seatOfferIncludesSelectedOption(selectedFlight, pageData.getSelectedSeatPackageOffer()) && passenger.getIdentifier() != null && passenger.getIdentifier().getCabinElement() != null)
                            if (passenger.getIdentifier().getCabinElement().getSeat() != null && !passenger.isHasExtraSeat()) {
                                if(passenger.getIdentifier().getCabinElement().getSeat().getBaseFare() != null) {
                                    listOfSelectedTotalFares.add(passenger.getIdentifier().getCabinElement().getSeat().getBaseFare());
                                }
                            }
                    }
                }
            }
        }

        // Sum of every collected fare, used only for updateTotalPrice at the end.
        THYFare total = PriceUtil.sumPrices(listOfSelectedTotalFares);

        // The changes below are made on the value returned by Utils.deepClone, not on pageData. If
        // it returns null, the price details are not updated but the total still is.
        PageDataSeat clonedPageData = Utils.deepClone((PageDataSeat) pageData);
        if (clonedPageData != null) {
            List<THYFare> totalSeatFares = new ArrayList<>();
            totalSeatFares.add(totalFare);
            totalSeatFares.add(exitFare);

            // In the clone, the selected flight seats are replaced by the exit flights, and the
            // seat fare becomes totalFare plus exitFare.
            clonedPageData.setSelectedFlightSeats(clonedPageData.getExitFlights());
            clonedPageData.setSeatFare(PriceUtil.sumPrices(totalSeatFares));

            // Outside the booking, my-trips ancillary payment, manage-flight, award and check-in
            // flows, every non-seat fare and list is cleared in the clone, so only the seat fare
            // remains in it. This set of flows differs from the one above: pay-and-fly is cleared
            // here, while manage-flight keeps its fares.
            if (!isBookingFlow() && !isMyTripsAncillaryPayment() && !isManageFlightFlow()
                    && !isAwardTicketFlow() && !isCheckInFlow()) {
                clonedPageData.setBaggageFare(null);
                clonedPageData.setPassengerBaggageList(null);
                clonedPageData.setPaidMealFare(null);
                clonedPageData.setPassengerPaidMealList(null);
                clonedPageData.setSpeqFare(null);
                clonedPageData.setPackageOfferFare(null);
                clonedPageData.setSeatPackageOfferFare(null);
                clonedPageData.setPetcAvihFare(null);
                clonedPageData.setCipFare(null);
            }

            // Update price details according to current price
            updatePriceDetails(clonedPageData);
        }

        // Uses the full total, not the clone, together with pageData's grand mile.
        updateTotalPrice(total, pageData.getGrandMile());
    }

    @Override
    public void configureSeatsForSelectedPassenger(ExitPassengerViewModel currentPassengerViewModel,
            List<SeatViewModel> seatViewModels, int activationTime)
    {

        // Uses the passenger passed in, not getCurrentPassenger(). The value is computed before
        // the timer starts and captured by the action.
        boolean hasPetcSelection = SeatUtil.INSTANCE.checkUserHasPetcSelection(
                currentPassengerViewModel.getRph(), viewModel.getFlight().getSegments(),
                pageData.getSelectedPetcAvihMap(), pageData.getPassengerPetcAvihList());

        // Waits activationTime milliseconds on the computation scheduler, then reconfigures the
        // seats, refreshes and scrolls on the main thread.
        Disposable disposable = Completable.timer(activationTime, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(() -> {
            SeatUtil.INSTANCE.configureSeatViewModelsForPassenger(viewModel, seatViewModels,
                    currentPassengerViewModel, pageData.isExtraSeatSelected(), hasPetcSelection, isCheckInFlow());
        })).subscribe(() -> notifyAdapterAndScroll());
        getBaseDisposable().add(disposable);
    }

    @Override
    public int getTotalPassengerCount()
    {
        return PassengerUtil.getTotalPassengerCount(viewModel);
    }

    @Override
    public boolean hasMoreThanOnePassenger()
    {
        return viewModel.getPassengerViewModels().size() > 1;
    }

    @Override
    public HashMap<Integer, SeatViewModel> getSelectedSeatsForSegment(
            ArrayList<ExitPassengerViewModel> passengerViewModels, Integer segmentIndex)
    {
        return SeatUtil.INSTANCE.getSelectedSeatsForSegment(passengerViewModels, segmentIndex);
    }

//    ----Custom Methods----
    private THYBookingFlightSegment getCurrentSegment()
    {
        // Only the first segment is used. The result is null when the flight or its segment list
        // is missing or empty; getCurrentSegmentIndex turns that into 0, and sendSeatMapRequest
        // then sends nothing.
        if (viewModel.getFlight() != null && !CollectionUtil.isNullOrEmpty(viewModel.getFlight().getSegments())) {
            return viewModel.getFlight().getSegments().get(0);
        }

        return null;
    }

    /**
     * Handles a seat tap through four cases, checked in order: the same position as the pending
     * selection, the passenger's own seat (deselect), a seat held by another passenger, and a free
     * seat (select and validate).
     */
    public void onSeatSelected(SeatSelectionEvent seatSelectionEvent)
    {
        // A second tap on the position already pending validation is ignored.
        if (this.seatSelectionEvent != null && this.seatSelectionEvent.getPosition() == seatSelectionEvent.getPosition()) {
            return;
        }

        // Passenger has already been assigned to this seat
        if (SeatUtil.isPassengerSeatedToSeat(getCurrentPassenger().getPassengerIndex(), seatSelectionEvent.getViewModel())) {
            // Deselect clears the extra seat first, then the main seat, refreshing each returned
            // position in the adapter.
            int extraSeatIndexToBeCleared = removePreviousAssignmentExtraSeat(getCurrentPassenger(),
                    getCurrentSegmentIndex()); // Clear this seat
            binding.frDomesticSeatSelectionRvSeats.getAdapter().notifyItemChanged(extraSeatIndexToBeCleared);

            int seatIndexToBeCleared = removePreviousAssignment(getCurrentPassenger(), getCurrentSegmentIndex()); // Clear this seat
            binding.frDomesticSeatSelectionRvSeats.getAdapter().notifyItemChanged(seatIndexToBeCleared);

            // clear local model
            viewModel.getPassengerViewModels().get(passengerPosition).setSelectedSeat(getCurrentSegmentIndex(), null);
            // Together with the line above, this clears the passenger's seat for the segment and
            // the passenger's seat list. The air traveller's seat number is blanked only when the
            // flight has an air traveller list.
            viewModel.getPassengerViewModels().get(passengerPosition).setSeats(null);
            if (((THYOriginDestinationOption) viewModel.getFlight()).getAirTravellerList() != null) {
                ((THYOriginDestinationOption) viewModel.getFlight()).getAirTravellerList().get(passengerPosition).getIdentifier().setSeatNumber("");
            }

            // Applies whatever event was pending before this tap, recomputes prices and then drops
            // the pending event, so the next tap starts fresh.
            setPassengerSeat(this.seatSelectionEvent);
            setTotalPricesForSelections();
            this.seatSelectionEvent = null;

            return;
        }

        // If selected seat has already been assigned to another passenger, do nothing!
        if (seatSelectionEvent.getViewModel().hasSeatedPassenger()) {
            return;
        }

        // Check is extra seat selection available or not
        if (getCurrentPassenger().isExtraSeatSelected()) {
            // A passenger with an extra seat needs a free seat next to the tapped one. Its
            // position and view model travel in the stored event to validateSeatSell. Example: if
            // checkExtraSeatSelectionAvailable returns 12, seatViewModels.get(12) becomes the
            // extra seat.
            int extraSeatPosition = checkExtraSeatSelectionAvailable(seatSelectionEvent.getViewModel());
            if (extraSeatPosition != -1) {
                this.seatSelectionEvent = seatSelectionEvent;
                this.seatSelectionEvent.setExtraSeatPosition(extraSeatPosition);
                this.seatSelectionEvent.setExtraSeatViewModel(seatViewModels.get(extraSeatPosition));
            }
            else {
                // On -1, a dialog is shown, the earlier pending event is kept and no request is
                // sent.
                DialogUtils.showMessageDialog(getContext(),
                        getStrings(R.string.UnavailableSeatForExtraSeatSelection));

                return;
            }
        }
        else {
            this.seatSelectionEvent = seatSelectionEvent;
        }

        // Validation is sent for the main seat; validateSeatSell reads any extra seat from
        // this.seatSelectionEvent.
        validateSeatSell(seatSelectionEvent.getViewModel());
    }

    // @return: if available, position of new seat will be returned. otherwise -1 will be returned
    private int checkExtraSeatSelectionAvailable(SeatViewModel viewModel)
    {
        // The parameter shadows the viewModel field. Only the tapped seat's left and right seat
        // numbers are passed, and the search runs over the inherited seatViewModels.
        return SeatUtil.INSTANCE.isExtraSeatAvailable(seatViewModels,
                viewModel.getLeftSeatNumber(), viewModel.getRightSeatNumber());
    }

    public void sendSeatMapRequest(FlowStarterModule flowStarterModule, String segmentId, boolean isIncludeUnchargable,
            String currency, boolean isExtraSeatSelected, String promoCode, OfferItem seatOffer,
            boolean isAccessibilityFlow)
    {
        String currenyCode = currency;
        THYBookingFlightSegment segment = getCurrentSegment();
        // Nothing is sent when the flight has no first segment.
        if (segment != null) {
            // The first segment's operating airline code is stored in pageData before the request
            // is built.
            pageData.setOperatingAirlineCode(segment.getOperatingAirlineCode());
            // Example: a null currency with a grand total in EUR gives EUR, while a currency of
            // USD is kept as given.
            if ((currency == null || currency.equals("")) && pageData.getGrandTotal() != null && pageData.getGrandTotal().getCurrencyCode() != null) {
                currenyCode = pageData.getGrandTotal().getCurrencyCode();
            }
            // Accessibility requests carry the current passenger's index and this flight's air
            // traveller list. The others pass a null index and pageData's traveler passengers.
            if (isAccessibilityFlow) {
                enqueue(SeatUtil.INSTANCE.createSeatMapRequest(segmentId, segment, isIncludeUnchargable, currenyCode,
                        flowStarterModule, isExtraSeatSelected, promoCode, getCurrentPassenger().getPassengerIndex(),
                        ((THYOriginDestinationOption) viewModel.getFlight()).getAirTravellerList(), pageData.getLastName(), seatOffer,
                        isAccessibilityFlow));
            }
            else {
                enqueue(SeatUtil.INSTANCE.createSeatMapRequest(segmentId, segment, isIncludeUnchargable, currenyCode,
                        flowStarterModule, isExtraSeatSelected, promoCode, null, pageData.getTravelerPassengers(),
                        pageData.getLastName(), seatOffer, isAccessibilityFlow));
            }
        }
    }

    @Override
    public int getLayoutId()
    {
        // Must match the FrDomesticSeatSelectionBinding cast in onBindFragment.
        return R.layout.fr_domestic_seat_selection;
    }

}
