/*
 * Abstract seat-map screen that turns a seat map response into a seat price legend and a grid of
 * seats, then lets the user assign one seat per passenger on the current segment.
 * onSeatMapResponse stores the map and calls parseSeatMapResponse, which builds the price legend
 * for the current passenger and then calls the abstract parseSeats; onSeatParsingCompleted takes
 * the finished seat list and rebuilds the grid. A chosen seat is held in the seatSelectionEvent
 * field between steps: onSeatValidated marks it and opens the price dialog, onSeatPriceConfirmed
 * moves it to the current passenger, and onSeatSelectionCancelled unmarks it. passengerPosition is
 * shared by the fare lookup, the passenger card, the layout animations and the saved state.
 * Subclasses decide how assignments are stored, removed and counted for each segment.
 */
package com.weltatix.mobile.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.SeatSpanManager;
import com.weltatix.mobile.adapter.list.SeatAdapter;
import com.weltatix.mobile.adapter.list.SeatPriceAdapter;
import com.weltatix.mobile.databinding.FrDomesticSeatSelectionBinding;
import com.weltatix.mobile.network.responses.model.THYSeatMapInfo;
import com.weltatix.mobile.network.responses.model.THYSeatMapResponseInfo;
import com.weltatix.mobile.ui.booking.util.enums.OperatingAirlineType;
import com.weltatix.mobile.ui.checkin.domestic.DGSeatPrice;
import com.weltatix.mobile.ui.checkin.domestic.FRSeatPassengersList;
import com.weltatix.mobile.ui.checkin.util.event.SeatPassengerClearAllEvent;
import com.weltatix.mobile.ui.checkin.util.event.SeatPassengerSelectionEvent;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatPriceViewModel;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.seat.viewmodel.base.BaseFlightViewModel;
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;
import com.weltatix.mobile.util.AnimationUtil;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.flight.FlightRouteViewUtil;
import com.weltatix.mobile.util.flight.RecyclerAdapterUtil;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.seat.SeatPriceConfirmEvent;
import com.weltatix.mobile.util.seat.SeatSelectionCancelEvent;
import com.weltatix.mobile.util.seat.SeatSelectionEvent;
import com.weltatix.mobile.util.seat.SeatUtil;
import com.weltatix.mobile.util.seat.SeatViewUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class FRBaseSeat<P extends BasePassengerViewModel, F extends BaseFlightViewModel<P>>
        extends FRBaseBottomPrice {
    /**
     * Bundle keys read in readBundleData; callers must put the flight view model, segment index
     * and flags under these names when opening the screen.
     */
    public static final String BUNDLE_TAG_VIEW_MODEL = "bundleTagViewModel";
    public static final String BUNDLE_TAG_SEGMENT_LIST_INDEX = "bundleTagSegmentListIndex";
    public static final String BUNDLE_TAG_PASSENGER_POS = "bundleTagPassengerPos";
    public static final String BUNDLE_TAG_RETURN_PAGE_NAME = "bundleTagReturnPageName";
    public static final String BUNDLE_TAG_MY_TRIPS_ANCILLARY_HUB = "bundleTagMyTripsAncillaryHub";
    /**
     * Base animation length in milliseconds. The derived values below are 700 ms for the slide
     * out, 400 ms for the slide in and 300 ms for the scroll delay.
     */
    private static final int ALPHA_ANIM_DURATION = 500;
    // Animation times are the duration of the animations. Some values are derived from others for following animation's setup duration
    /**
     * Duration of slide out animation that showed the next passenger {@link this#binding#frDomesticBaggageQuestionsClPassenger}
     */
    private static final int PASSENGER_SELECTION_SLIDE_OUT_ANIM_DURATION = ALPHA_ANIM_DURATION + 200;
    /**
     * Duration of slide in animation that showed the selected passenger - next passenger from {@link this#binding#frDomesticBaggageQuestionsClPassenger}
     */
    private static final int PASSENGER_SELECTION_SLIDE_IN_ANIM_DURATION = ALPHA_ANIM_DURATION - 100;
    /**
     * Scroll delay to next passenger's seat on selection
     */
    public static final int PASSENGER_SCROLL_DELAY = PASSENGER_SELECTION_SLIDE_IN_ANIM_DURATION - 100;
    /**
     * Last seat map received. It is kept so that switching passengers can parse it again with that
     * passenger's fare key; it stays null until the first valid response arrives.
     */
    private THYSeatMapInfo thySeatMapInfo;
    public FrDomesticSeatSelectionBinding binding;
    public F viewModel;
    /**
     * passengerPosition is a 0-based index into viewModel.getPassengerViewModels(). It is the only
     * value this class writes to the saved state.
     */
    public int segmentListPosition, passengerPosition;

    /**
     * When true, every seat price in the legend is blanked and the price dialog gets a flag that
     * marks the seat as part of a package.
     */
    public boolean fromSeatPackage;
    /**
     * The pending seat picked on the map but not yet confirmed. It is set outside this class, read
     * by the validate, confirm and cancel handlers, and set back to null once it is confirmed or
     * cancelled.
     */
    public SeatSelectionEvent seatSelectionEvent;
    /**
     * Adapter items of the seat grid. Adapter positions and extra-seat positions index into this
     * list.
     */
    public List<SeatViewModel> seatViewModels;
    /**
     * Flag to track whether the page is opened from the my trips ancillary hub
     */
    public boolean isMyTripsAncillaryHub;
    /**
     * Page name passed in the arguments
     */
    public String returnPageName;
    public ArrayList<SeatSelectionEvent> seatSelections;

    /**
     * Returning true pairs with onBindFragment, which casts the binding it receives to the seat
     * selection layout binding.
     */
    @Override
    public boolean isBindingEnable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills viewModel and the position fields before any later callback reads them.
        readBundleData(savedInstanceState);
    }

    @Override
    public void onBindFragment(ViewDataBinding b) {
        // The cast fails if the inflated layout is not the domestic seat selection layout.
        binding = (FrDomesticSeatSelectionBinding) b;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the passenger position is saved. The view model and segment index are read again
        // from the fragment arguments on restore.
        outState.putInt(BUNDLE_TAG_PASSENGER_POS, passengerPosition);
        super.onSaveInstanceState(outState);
    }

//region Animations

    /**
     * Performs animation for selected passenger. Animates the selected passenger box and configures the seats for the passenger after the slide out is done.
     * Animates {@link #binding#frDomesticBaggageQuestionsClPassenger}
     */
    private void animateToSelectedPassenger(P passengerViewModel) {
        // The card slides out over 700 ms. The delayed block runs after those same 700 ms, so the
        // card's text and seat states change while it is hidden, and then it slides back in over
        // 400 ms.
        AnimationUtil.fadeAndSlideOut(binding.frDomesticBaggageQuestionsClPassenger, PASSENGER_SELECTION_SLIDE_OUT_ANIM_DURATION);
        binding.frDomesticBaggageQuestionsClPassenger.postDelayed(() -> {
            AnimationUtil.fadeAndSlideIn(binding.frDomesticBaggageQuestionsClPassenger, PASSENGER_SELECTION_SLIDE_IN_ANIM_DURATION);
            setSelectedPassengerInfo();
            configureSeatsForSelectedPassenger(passengerViewModel, seatViewModels, PASSENGER_SELECTION_SLIDE_IN_ANIM_DURATION);
        }, PASSENGER_SELECTION_SLIDE_OUT_ANIM_DURATION);
    }
//endregion

//region Public helpers

    /**
     * Removes the selections from the given passengers and resets necessary data
     *
     * @param passengers the passenger viewmodels whose selections will be cleared
     */
    public void clearSeatsForPassengers(List<P> passengers) {
        // A segment index of -1 means there is no current segment, so there is nothing to clear.
        if (getCurrentSegmentIndex() == -1) return;
        // The subclass returns the adapter positions it changed, and only those rows are refreshed
        // instead of the whole grid.
        ArrayList<Integer> toBeClearedIndexes = clearAllSelectedSeats(seatViewModels, passengers, getCurrentSegmentIndex());
        for (int index : toBeClearedIndexes) {
            binding.frDomesticSeatSelectionRvSeats.getAdapter().notifyItemChanged(index);
        }
        // Re-enable selection of current passenger's seat
        SeatSelectionEvent currentPassengerSeatSelection = getCurrentPassenger().getSelectedSeatForSegment(getCurrentSegmentIndex());
        // The passenger whose card is shown may still own a seat that the clear step made
        // unselectable. This makes that seat tappable again so it can be re-chosen.
        if (currentPassengerSeatSelection != null && currentPassengerSeatSelection.getViewModel() != null)
            currentPassengerSeatSelection.getViewModel().setSelectable(true);
        // The card and the totals are refreshed last, after the seat data has changed.
        setSelectedPassengerInfo();
        setTotalPricesForSelections();
    }
//endregion

//region Private helpers

    private P getNextPassengerViewModel(int currentPosition) {
        // Wraps around to the first passenger after the last one
        int nextPassengerPos = currentPosition + 1;
        // This also writes the new index into passengerPosition, which the next
        // parseSeatMapResponse uses as its fare key. With 3 passengers, position 0 gives 1 % 3 =
        // 1, and position 2 would give 3 % 3 = 0.
        passengerPosition = nextPassengerPos % viewModel.getPassengerViewModels().size();
        return viewModel.getPassengerViewModels().get(passengerPosition);
    }

    private void onSeatPriceParsingCompleted(List<SeatPriceViewModel> seatPriceViewModels) {
        // Builds the price legend only. The seat grid comes later, through parseSeats when the
        // stream completes.
        setSeatPrices(seatPriceViewModels);
    }

    /**
     * Reads data from "savedInstanceState" and Bundle extras
     */
    @SuppressWarnings("unchecked")
    private void readBundleData(Bundle savedInstanceState) {
        // Arguments are copied first and the saved state second, so a saved key overrides the
        // argument with the same name. A restored passengerPosition therefore wins over the one
        // passed in.
        Bundle bundle = new Bundle();

        if (getArguments() != null)
            bundle.putAll(getArguments());
        if (savedInstanceState != null)
            bundle.putAll(savedInstanceState);

        viewModel = (F) bundle.getSerializable(BUNDLE_TAG_VIEW_MODEL);
        // A missing segment index reads as 0, a missing return page name reads as null, and
        // missing flags read as false.
        segmentListPosition = bundle.getInt(BUNDLE_TAG_SEGMENT_LIST_INDEX);
        passengerPosition = bundle.getInt(BUNDLE_TAG_PASSENGER_POS, 0);
        isMyTripsAncillaryHub = bundle.getBoolean(BUNDLE_TAG_MY_TRIPS_ANCILLARY_HUB, false);
        returnPageName = bundle.getString(BUNDLE_TAG_RETURN_PAGE_NAME);
        // This flag's key is written as a literal and is not one of the BUNDLE_TAG constants
        // above.
        fromSeatPackage = bundle.getBoolean("bundleTagFromSeatPackage");
    }

    /**
     * Helper method for scrolling the seat maps to the chosen seat for current passenger
     */
    private void scrollToSelectedPassengerSeat() {
        P passengerViewModel = getCurrentPassenger();
        if (passengerViewModel == null) return;

        SeatSelectionEvent seatSelectionEvent = passengerViewModel.getSelectedSeatForSegment(getCurrentSegmentIndex());
        // A passenger with no seat on the current segment leaves the scroll position unchanged.
        if (seatSelectionEvent == null) return;//no seat for this passenger

        // The 300 ms delay lets the grid lay out its rows first. The seat position is used as a
        // child index, so a row not laid out yet returns null and nothing scrolls.
        binding.frDomesticSeatSelectionRvSeats.postDelayed(() -> {
            View seatView = binding.frDomesticSeatSelectionRvSeats.getChildAt(seatSelectionEvent.getPosition());
            if (seatView == null) return; //Means seat is not rendered
            // The outer scroll view is moved to the seat's Y offset inside the grid, because the
            // grid itself has nested scrolling turned off in setSeats.
            binding.frDomesticBaggageQuestionsNsvRoot.setScrollY((int) seatView.getY());
        }, PASSENGER_SCROLL_DELAY);
    }

    private void setSeatPrices(List<SeatPriceViewModel> seatPriceViewModels) {
        // With no fare entries the legend is hidden, and any adapter it had before is kept.
        if (CollectionUtil.isNullOrEmpty(seatPriceViewModels)) {
            binding.frDomesticBaggageQuestionsRvSeatPrices.setVisibility(View.GONE);
            return;
        }

        // Prices are blanked in place on the same objects before they are handed to the adapter.
        if (fromSeatPackage)
            setSeatPricesFree(seatPriceViewModels);

        binding.frDomesticBaggageQuestionsRvSeatPrices.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                binding.frDomesticSeatSelectionRvSeats.getContext(),
                getResources().getInteger(R.integer.frBaseSeat_seatPricesSpanCount)
        );

        // Animate for the first passenger seat prices
        if (passengerPosition == 0) {
            LayoutAnimationController animationController = new LayoutAnimationController(
                    AnimationUtil.getAlphaAnimation(ALPHA_ANIM_DURATION),
                    0.5f
            );
            RecyclerAdapterUtil.setAdapter(
                    binding.frDomesticBaggageQuestionsRvSeatPrices,
                    new SeatPriceAdapter(seatPriceViewModels),
                    gridLayoutManager,
                    animationController,
                    null,
                    true,
                    false
            );
        } else {
            RecyclerAdapterUtil.setAdapter(
                    binding.frDomesticBaggageQuestionsRvSeatPrices,
                    new SeatPriceAdapter(seatPriceViewModels),
                    gridLayoutManager,
                    null,
                    true,
                    false
            );
        }
    }

    /**
     * Sets the seat prices to free (for seat selection package)
     */
    private void setSeatPricesFree(List<SeatPriceViewModel> seatPriceViewModels) {
        for (SeatPriceViewModel seatPriceViewModel : seatPriceViewModels) {
            // An empty span removes the visible price text but keeps the legend items.
            seatPriceViewModel.setSeatPrice(new SpannableString(""));
        }
    }
//endregion

//region Overrides

    private void showSeatPricePopUp(
            SeatViewModel seatViewModel, boolean isConfirmationPopup, boolean isExtraSeat
    ) {
        // The sold-out text stays as the price, and initialPrice stays null, when the seat has an
        // extra seat attached.
        String price = getStrings(R.string.SoldOutChar);
        String initialPrice = null;

        if (!isExtraSeat) {
            // A logged-in member sees the money fare and the mile fare joined as "fare / mile".
            // Anyone else sees only the money fare.
            price = isMsUserLoggedIn() ?
                    String.format(
                            "%s / %s",
                            PriceUtil.getSpannableAmount(seatViewModel.getSeatFare()).toString(),
                            PriceUtil.getSpannableAmount(seatViewModel.getSeatFareMile()).toString()) :
                    PriceUtil.getSpannableAmount(seatViewModel.getSeatFare()).toString();

            initialPrice = SeatUtil.INSTANCE.getSeatInitialPriceText(
                    seatViewModel.getInitialBaseFare(),
                    seatViewModel.getInitialBaseFareMile(),
                    isMsUserLoggedIn());
        }

        ArrayList<String> properties = SeatViewUtil
                .getSeatProperties(seatViewModel.getSeatProperties());

        // The dialog receives the seat label, the price texts, the seat property labels, the
        // confirmation flag, the current passenger's name and the package flag.
        DGSeatPrice dgSeatPrice = new DGSeatPrice(seatViewModel.getText(), price,
                initialPrice, properties, isConfirmationPopup,
                getPassengerName(), fromSeatPackage);
        showFragment(dgSeatPrice);
    }

    private String getPassengerName() {

        // Returns an empty string instead of null when there is no current passenger or the name
        // is empty, so the dialog always gets a name string.
        return getCurrentPassenger() != null &&
                !TextUtils.isEmpty(getCurrentPassenger().getFullName()) ?
                getCurrentPassenger().getFullName() : "";
    }

    /**
     * Shows the selection intro animation at the beginning of page
     * Fades out {@link #binding#frDomesticSeatSelectionTvSelectPassenger} and fades in {@link #binding#frDomesticBaggageQuestionsClPassenger} with them layered on top of one another
     */
    private void startSelectionIntroAnimation() {
        // The placeholder text starts visible, and the card starts invisible and raised by its own
        // height, so it can later slide down into place.
        binding.frDomesticSeatSelectionTvSelectPassenger.setVisibility(View.VISIBLE);
        binding.frDomesticBaggageQuestionsClPassenger.setVisibility(View.INVISIBLE);
        binding.frDomesticBaggageQuestionsClPassenger.setTranslationY(
                binding.frDomesticBaggageQuestionsClPassenger.getHeight() * -1
        );
        // The placeholder slides out over 400 ms. After 700 ms it is removed from the layout and
        // the card is made visible and slid in.
        AnimationUtil.fadeAndSlideOut(binding.frDomesticSeatSelectionTvSelectPassenger, PASSENGER_SELECTION_SLIDE_IN_ANIM_DURATION);
        binding.frDomesticBaggageQuestionsClPassenger.postDelayed(() -> {
            binding.frDomesticBaggageQuestionsClPassenger.setVisibility(View.VISIBLE);
            binding.frDomesticSeatSelectionTvSelectPassenger.setVisibility(View.GONE);
            AnimationUtil.fadeAndSlideIn(binding.frDomesticBaggageQuestionsClPassenger, PASSENGER_SELECTION_SLIDE_IN_ANIM_DURATION);
        }, PASSENGER_SELECTION_SLIDE_OUT_ANIM_DURATION);

        AnimationUtil.fadeAndSlideIn(binding.frDomesticBaggageQuestionsClPassenger, PASSENGER_SELECTION_SLIDE_IN_ANIM_DURATION);
    }

    /**
     * Called by onSeatPriceConfirmed after both earlier assignments of the current passenger have
     * been removed. It must record the pending seat for that passenger on the given segment.
     */
    public abstract void assignSeatToPassenger(P passenger, SeatSelectionEvent seatSelectionEvent, Integer segmentIndex);

    /**
     * Default used when a subclass has no extra seats. onSeatPriceConfirmed passes the returned
     * value straight to notifyItemChanged.
     */
    public Integer removePreviousAssignmentExtraSeat(P passenger, Integer segmentIndex) {
        return -1;
    }

    /**
     * @param passengerViewModel The selected passenger viewModel
     * @param segmentIndex index of the current segment
     * @return The previously assigned seat position in {@link #viewModel} seats.
     * Otherwise, returns -1.
     */
    public abstract Integer removePreviousAssignment(P passengerViewModel, Integer segmentIndex);

    /**
     * Must return the adapter positions of every seat it released, so that clearSeatsForPassengers
     * can refresh exactly those rows.
     */
    public abstract ArrayList<Integer> clearAllSelectedSeats(List<SeatViewModel> seatViewModels, List<P> passengerViewModel, Integer segmentIndex);

    /**
     * Fetches the current passenger's from respective flight view model
     *
     * @return The current passenger or null if never clicked on any passenger
     */
    public abstract P getCurrentPassenger();

    /**
     * Callers treat -1 as "no segment" and then skip clearing, confirming and opening the
     * passenger list.
     */
    public abstract Integer getCurrentSegmentIndex();

    /**
     * The returned map is handed to the passenger list dialog together with the passenger list.
     */
    public abstract HashMap<Integer, SeatViewModel> getSelectedSeatsForSegment
            (ArrayList<P> passengerViewModels, Integer segmentListPosition);

    public abstract int getTotalPassengerCount();

    public abstract boolean hasMoreThanOnePassenger();

    public abstract void setTotalPricesForSelections();

    public abstract void parseSeats(THYSeatMapInfo thySeatMapInfo);

    /**
     * Optional hook, empty here. It runs right after assignSeatToPassenger with the same event and
     * the current passenger position.
     */
    public void setSelectedSeatsToPassenger(F viewModel,SeatSelectionEvent seatSelectionEvent, int passengerPosition) {}

    /**
     * Called after the card has slid out, with the 400 ms slide-in duration, so the subclass can
     * time its seat updates to match the card.
     */
    public abstract void configureSeatsForSelectedPassenger(P currentPassenger, List<SeatViewModel> viewModels, int animDuration);

    /**
     * Updates the UI after deselection of a seat
     * @param seatSelectionCanceledEvent    The cancel event
     */
    public void onSeatSelectionCancelled(SeatSelectionCancelEvent seatSelectionCanceledEvent) {
        // Works on the pending seatSelectionEvent field. With nothing pending, the cancel does
        // nothing.
        if (seatSelectionEvent == null) return;
        SeatUtil.hideSeatNumber(seatSelectionEvent);

        if (seatSelectionEvent.getExtraSeatViewModel() != null) {
            // An attached extra seat is unmarked and refreshed at its own position too, so both
            // cells return to their unselected look.
            SeatUtil.hideSeatNumber(seatViewModels.get(seatSelectionEvent.getExtraSeatPosition()));
            binding.frDomesticSeatSelectionRvSeats.getAdapter().
                    notifyItemChanged(seatSelectionEvent.getExtraSeatPosition());
        }
        binding.frDomesticSeatSelectionRvSeats.getAdapter().
                notifyItemChanged(seatSelectionEvent.getPosition());
        // Clearing the pending seat makes a later confirm or cancel do nothing until a new seat is
        // picked.
        seatSelectionEvent = null;
    }

    /**
     * Checks the availability of selection
     * Updates the UI
     * @param seatViewModel    The chosen seatViewModel
     */
    public abstract void validateSeatSell(SeatViewModel seatViewModel);

    @Override
    public ButtonActionType getButtonActionType() {
        return ButtonActionType.CONTINUE;
    }

    public void onSeatMapResponse(THYSeatMapResponseInfo response) {
        // A response without a seat map or seat rows is ignored completely; the reservation date
        // is not stored and nothing is parsed.
        if (response != null && response.getSeatMapInfo() != null && response.getSeatMapInfo().getSeatRows() != null) {
            pageData.setReservationDateBooking(response.getReservationDate());

            // The other airline's booking reference is stored only when an operating airline code
            // is set, it is neither TK nor AJ, and the response carries a reference.
            if (pageData.getOperatingAirlineCode() != null && !pageData.getOperatingAirlineCode().equals(OperatingAirlineType.TK.name()) && !pageData.getOperatingAirlineCode().equals(OperatingAirlineType.AJ.name())) {
                if (response.getOtherAirlineBookingReferenceId() != null)
                    pageData.setOtherAirlineBookingReferenceId(response.getOtherAirlineBookingReferenceId().getId());
            }

            // The map is stored before parsing so that later passenger changes can reuse it.
            thySeatMapInfo = response.getSeatMapInfo();
            parseSeatMapResponse(response.getSeatMapInfo());
        }
    }

    public void onSeatParsingCompleted(List<SeatViewModel> seats) {
        // Ends the loading state that parseSeatMapResponse started.
        onHideLoading();
        pageData.setClearClicked(false);
        seatViewModels = seats;
        setSeats(seatViewModels);
        // The card text and the intro animation are posted to the grid's message queue, so they
        // run after the new adapter has been set.
        binding.frDomesticSeatSelectionRvSeats.post(() -> {
            setSelectedPassengerInfo();
            startSelectionIntroAnimation();
        });
        // Runs right away, but the scroll itself waits 300 ms inside the helper.
        scrollToSelectedPassengerSeat();
    }

    /**
     * Helper method for consistent grid layout creation on seat maps {@link #binding#frDomesticSeatSelectionRvSeats}
     */
    public GridLayoutManager getGridLayoutManager(List<SeatViewModel> seats) {
        // The span count comes from the seat list. SeatSpanManager then gives each item its own
        // span width, so items can take more than one column.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SeatUtil.INSTANCE.getSpanCount(seats));

        SeatSpanManager spanManager = new SeatSpanManager(seats);
        layoutManager.setSpanSizeLookup(spanManager);
        return layoutManager;
    }

    public void setFlight() {
        // The segment chosen by segmentListPosition decides which route is drawn; the chained
        // setters take effect with reDrawView.
        binding.itemCheckInFlightTfdvFlightDate.setCalendar(viewModel.getFlightDate());
        binding.itemCheckInFlightTfdRoute.setTimeTypeFace(TypeFaces.getFont(getContext(), FontType.EXTRA_BOLD))
                .setPortTypeFace(TypeFaces.getFont(getContext(), FontType.NORMAL))
                .setViewModel(FlightRouteViewUtil.getViewModelForFlights(viewModel.getFlight(), segmentListPosition))
                .setCircleColor(Utils.getColor(getContext(), R.color.gray_dark))
                .setTextColor(Utils.getColor(getContext(), R.color.white))
                .setInnerTextSize(getResources().getDimension(R.dimen.text_x_small_size))
                .setMainTextSize(getResources().getDimension(R.dimen.text_small_size))
                .setIsTextPaintWhite(true).reDrawView();
    }

    /**
     * Helper method to check whether animation to next passenger "should" happen
     */
    public boolean shouldAnimateToNextPassenger() {
        // True only when there are at least two passengers and the current one is not the last.
        // With 3 passengers, position 1 gives true and position 2 gives false, so the confirm flow
        // never wraps around to the first passenger.
        return viewModel.getPassengerViewModels().size() > 1 && !(passengerPosition >= viewModel.getPassengerViewModels().size() - 1);
    }

    public void setSeats(List<SeatViewModel> seatViewModels) {
        // A null or empty list leaves the grid as it was, along with its previous adapter.
        if (!CollectionUtil.isNullOrEmpty(seatViewModels)) {
            // The from-bottom grid animation is set only for the first passenger, as with the
            // price legend.
            if (passengerPosition == 0) {
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.grid_layout_animation_from_bottom);
                binding.frDomesticSeatSelectionRvSeats.setLayoutAnimation(controller);
            }

            binding.frDomesticSeatSelectionRvSeats.setLayoutManager(getGridLayoutManager(seatViewModels));
            binding.frDomesticSeatSelectionRvSeats.setNestedScrollingEnabled(false);
            // A new adapter is created on each call, so each re-parse rebinds every seat.
            binding.frDomesticSeatSelectionRvSeats.setAdapter(new SeatAdapter(seatViewModels));
        }
    }

    public void setPassengerSeat(SeatSelectionEvent seatSelectionEvent) {
        // The seat label is hidden when there is no selection or the selection has no seat view
        // model.
        if (seatSelectionEvent == null || seatSelectionEvent.getViewModel() == null) {
            binding.frDomesticBaggageQuestionsTvSeat.setVisibility(View.GONE);
            return;
        }

        binding.frDomesticBaggageQuestionsTvSeat.setVisibility(View.VISIBLE);
        binding.frDomesticBaggageQuestionsTvSeat.setText(seatSelectionEvent.getViewModel().getText());
        // The extra bold font is set here for the seat label.
        binding.frDomesticBaggageQuestionsTvSeat.setTypeface(
                TypeFaces.getFont(binding.frDomesticBaggageQuestionsTvSeat.getContext(), FontType.parse(FontType.EXTRA_BOLD.getIndex()))
        );
    }

    public void notifyAdapterAndScroll() {
        // The full refresh is skipped when the grid has no adapter yet; the scroll is still
        // attempted.
        if (binding.frDomesticSeatSelectionRvSeats.getAdapter() != null)
            binding.frDomesticSeatSelectionRvSeats.getAdapter().notifyDataSetChanged();

        scrollToSelectedPassengerSeat();
    }

    /**
     * The handler method for {@link SeatPriceConfirmEvent}; assigns the pending seat to the current passenger
     */
    public void onSeatPriceConfirmed(SeatPriceConfirmEvent event) {
        // Does nothing without a pending seat or a current segment.
        if (seatSelectionEvent == null || getCurrentSegmentIndex() == -1) return;
        // Order matters: the passenger's old extra seat and old seat are released and redrawn
        // first, then the new seat is assigned, so a passenger never holds two seats on one
        // segment.
        int prevAssignedPassengerExtraSeatPosition = removePreviousAssignmentExtraSeat(
                getCurrentPassenger(), getCurrentSegmentIndex());
        binding.frDomesticSeatSelectionRvSeats.getAdapter().notifyItemChanged(prevAssignedPassengerExtraSeatPosition);

        int prevAssignedPassengerPosition = removePreviousAssignment(getCurrentPassenger(), getCurrentSegmentIndex());
        binding.frDomesticSeatSelectionRvSeats.getAdapter().notifyItemChanged(prevAssignedPassengerPosition);

        assignSeatToPassenger(getCurrentPassenger(), seatSelectionEvent, getCurrentSegmentIndex());
        setSelectedSeatsToPassenger(viewModel, seatSelectionEvent, passengerPosition);

        // Both the main seat cell and the extra seat cell are redrawn after the assignment.
        binding.frDomesticSeatSelectionRvSeats.getAdapter().notifyItemChanged(seatSelectionEvent.getPosition());
        binding.frDomesticSeatSelectionRvSeats.getAdapter().notifyItemChanged(seatSelectionEvent.getExtraSeatPosition());
        setPassengerSeat(seatSelectionEvent);

        // Totals are recalculated after every confirmed change.
        setTotalPricesForSelections();

        if (shouldAnimateToNextPassenger()) {
            // This advances passengerPosition at once. With 2 passengers at position 0, the
            // position becomes 1 and the re-parse below reads fare key "2". The card animation
            // starts 300 ms later.
            P nextPassengerViewModel = getNextPassengerViewModel(passengerPosition);
            binding.frDomesticBaggageQuestionsClPassenger.postDelayed(() ->
                            animateToSelectedPassenger(nextPassengerViewModel),

                    PASSENGER_SCROLL_DELAY);
            // The stored map is parsed again so that the price legend and the grid reflect the
            // next passenger.
            parseSeatMapResponse(thySeatMapInfo);
        }
        // The pending seat is cleared even when the screen stays on the same passenger.
        seatSelectionEvent = null;
    }

    /**
     * The handler method for {@link SeatPassengerSelectionEvent} after clicking the passenger in {@link FRSeatPassengersList}
     */
    public void onPassengerSelected(SeatPassengerSelectionEvent<P> seatPassengerSelectionEvent) {
        // Choosing the passenger who is already shown does nothing.
        if (passengerPosition != seatPassengerSelectionEvent.position) {
            // Before any seat map has arrived, the choice is dropped and passengerPosition is left
            // unchanged.
            if (thySeatMapInfo == null) return;
            // The position is updated before parsing, so the fare lookup uses the chosen
            // passenger's key.
            passengerPosition = seatPassengerSelectionEvent.position;
            animateToSelectedPassenger(seatPassengerSelectionEvent.viewModel);
            parseSeatMapResponse(thySeatMapInfo);
        }
    }

    /**
     * Handles the UI set up for passenger selection card according to current passenger
     */
    public void setSelectedPassengerInfo() {
        P currentPassenger = getCurrentPassenger();
        // If there is no current passenger, means to hide card and return
        Utils.setViewVisibility(binding.frDomesticBaggageQuestionsCvPassenger, currentPassenger != null);
        if (currentPassenger == null) return;

        // Upper-casing with Locale.ROOT gives the same initials whatever the device language is.
        binding.frDomesticBaggageQuestionsTvPassengerInitials.setText(currentPassenger
                .getInitials().toUpperCase(Locale.ROOT));
        binding.frDomesticBaggageQuestionsTvPassengerName.setText(currentPassenger.getFullName());
        // Shows the seat that passenger holds on the current segment, or hides the seat label if
        // they hold none.
        setPassengerSeat(currentPassenger.getSelectedSeatForSegment(getCurrentSegmentIndex()));

        // Hide passenger expand icon and the position text if there is only one passenger
        // "passengerPosition" is 0 based, so the shown position is incremented by one
        boolean hasMoreThanOnePassenger = hasMoreThanOnePassenger();
        Utils.setViewVisibility(binding.frDomesticBaggageQuestionsIvExpandPassenger, hasMoreThanOnePassenger);
        Utils.setViewVisibility(binding.frDomesticBaggageQuestionsTvPosition, hasMoreThanOnePassenger);
        if (hasMoreThanOnePassenger) {
            // For example, position 1 out of 3 passengers is passed as 2 and 3 to the format
            // string.
            int currentPassengerPosition = passengerPosition + 1;
            int passengerTotalCount = getTotalPassengerCount();
            binding.frDomesticBaggageQuestionsTvPosition.setText(getStrings(R.string.SeatingPassengerWithIndex,
                    currentPassengerPosition, passengerTotalCount));
        }
    }

    public void onClickPassengerSelection() {
        onClickPassengerSelection(false);
    }

    public void onClickPassengerSelection(boolean hasClearAll) {
        // The card's on-screen Y and its centre X are passed on so that the passenger list opens
        // anchored at the card.
        int[] location = Utils.getViewLocationOnScreen(binding.frDomesticBaggageQuestionsCvPassenger);
        // Without a current segment, the list is not opened.
        if (getCurrentSegmentIndex() == -1) return;
        showFragment(FRSeatPassengersList.newInstance(
                viewModel.getPassengerViewModels(),
                getSelectedSeatsForSegment(viewModel.getPassengerViewModels(),
                        getCurrentSegmentIndex()),
                Utils.getCenterX(binding.frDomesticBaggageQuestionsCvPassenger),
                location[1], hasClearAll
        ), false);
    }

    public void onClickClearAllSeatSelection(SeatPassengerClearAllEvent seatPassengerClearAllEvent) {
        // Clears the seats of every passenger on the current segment. The event carries no data
        // that is read here.
        clearSeatsForPassengers(viewModel.getPassengerViewModels());
    }

    /**
     * Removes the selection from one passenger only
     *
     * @param passengerViewModel The passenger whose seat will be removed
     */
    public void removePassengerFromCurrentSeat(P passengerViewModel) {
        // Wraps the single passenger in a list so the same clearing path is used for one passenger
        // and for all.
        clearSeatsForPassengers(Collections.singletonList(passengerViewModel));
    }

    public void parseSeatMapResponse(THYSeatMapInfo thySeatMapInfo) {
        // The loading state stays until onSeatParsingCompleted hides it.
        onShowLoading();

        // The fare map is keyed by the 1-based passenger number as a string, so position 0 reads
        // key "1". Seat prices are delivered first and parseSeats runs on completion; on error
        // the failure is logged and parseSeats still runs.
        Disposable parseDisposable = Observable.fromCallable(() -> SeatUtil.getSeatFareMap(thySeatMapInfo.getSeatFareMap(), String.valueOf(passengerPosition + 1)))
                .flatMap(new Function<HashMap<String, String>, ObservableSource<List<SeatPriceViewModel>>>() {
                    @Override
                    public ObservableSource<List<SeatPriceViewModel>> apply(HashMap<String, String> seatPriceMap) throws Exception {
                        // The fare map for this passenger becomes a single emission of price
                        // legend items.
                        List<SeatPriceViewModel> seatPriceViewModels = SeatUtil.INSTANCE.getSeatPriceViewModels(seatPriceMap);
                        return Observable.just(seatPriceViewModels);
                    }
                }).subscribe(this::onSeatPriceParsingCompleted, throwable -> {
                    L.e(throwable);
                    parseSeats(thySeatMapInfo);
                }, () -> parseSeats(thySeatMapInfo));
        // The subscription is kept in the base disposable container instead of being dropped.
        getBaseDisposable().add(parseDisposable);
    }

    /**
     * @return according to the current segment, cabin type is taken from response
     */
    public String getCabinType(){
        // Returns null when there is no view model, no flight, no segments, or segmentListPosition
        // is outside the segment list.
        if (viewModel != null &&
                viewModel.getFlight() != null &&
                !CollectionUtil.isNullOrEmpty(viewModel.getFlight().getSegments())){
            if(!CollectionUtil.listContainsIndex(viewModel.getFlight().getSegments(), segmentListPosition))
                return null;

            // Segments are cast to FlightDetailSegment to read the cabin type of the current
            // segment.
            return ((FlightDetailSegment) viewModel.getFlight().getSegments().get(segmentListPosition)).getCabinType();
        }
        return null;
    }

    public void redirectToMainActivity() {
        Intent intent = new Intent(getBaseActivity(),
                MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses a MainActivity already in the task and removes
        // the activities above it, instead of starting a new instance on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Updates the UI after selection of a seat
     *
     * @param hasPriceValue    Passed to the seat price popup to hide its price tag
     */
    public void onSeatValidated(boolean hasPriceValue) {
        // Without a pending seat there is nothing to mark.
        if (seatSelectionEvent == null)
            return;
        // The flag is passed to the dialog as its confirmation-popup argument, and the extra-seat
        // check decides whether a price is shown at all.
        showSeatPricePopUp(seatSelectionEvent.getViewModel(), hasPriceValue,
                seatSelectionEvent.getExtraSeatViewModel() != null);
        // The seat number is shown on the pending seat and, below, on its extra seat. The pending
        // event stays set until it is confirmed or cancelled.
        SeatUtil.showSeatNumber(seatSelectionEvent);
        if (seatSelectionEvent.getExtraSeatViewModel() != null) {
            SeatUtil.showSeatNumber(seatViewModels.get(seatSelectionEvent.getExtraSeatPosition()));
            binding.frDomesticSeatSelectionRvSeats.getAdapter().
                    notifyItemChanged(seatSelectionEvent.getExtraSeatPosition());
        }
        binding.frDomesticSeatSelectionRvSeats.getAdapter().
                notifyItemChanged(seatSelectionEvent.getPosition());
        // Records that the seat sell step is finished by setting the left-menu flag to false on
        // the page data.
        pageData.setLeftMenuSeatSellOpened(false);
    }

    public void onSeatValidated() {
        // The variant with no arguments passes false as the confirmation flag.
        onSeatValidated(false);
    }
//endregion
}
