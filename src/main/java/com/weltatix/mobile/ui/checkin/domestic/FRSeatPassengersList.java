/*
 * Shows a dialog that lists passengers for the user to pick from for a seat, and opens it with a
 * circular reveal that starts at a given point. newInstance packs the passengers, the
 * selected-seat map, the reveal center and the clear-all flag into the arguments Bundle.
 * onDialogViewCreated reads them back into fields before it touches the view, then builds the list
 * from CheckInUtil's pairing of passengers with seats. The dialog closes when a
 * SeatPassengerSelectionEvent reaches it on the Otto bus, or after a tap on the clear-all view
 * posts a SeatPassengerClearAllEvent.
 */
package com.weltatix.mobile.ui.checkin.domestic;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;

import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.SeatPassengerSelectionAdapter;
import com.weltatix.mobile.application.BindableBaseDialogFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.databinding.FrSeatPassengersListBinding;
import com.weltatix.mobile.ui.checkin.util.event.SeatPassengerClearAllEvent;
import com.weltatix.mobile.ui.checkin.util.event.SeatPassengerSelectionEvent;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.checkin.CheckInUtil;
import com.weltatix.mobile.util.fragment.ToolbarProperties;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Generic on the passenger view model type, so one dialog serves any BasePassengerViewModel
 * subclass; T is used only to type the passenger list read back from the arguments.
 */
public class FRSeatPassengersList<T extends BasePassengerViewModel> extends BindableBaseDialogFragment<FrSeatPassengersListBinding> implements View.OnClickListener {

    /**
     * newInstance and readBundleData share these keys; a mismatched key makes the read fall back
     * to 0, false or null.
     */
    private static final String BUNDLE_TAG_CENTER_X = "bundleTagCenterX";
    private static final String BUNDLE_TAG_CENTER_Y = "bundleTagCenterY";
    private static final String BUNDLE_TAG_PASSENGERS = "bundleTagPassengers";
    private static final String BUNDLE_TAG_SEATS = "bundleTagSeats";
    private static final String BUNDLE_TAG_ENABLE_CLEAR_ALL = "bundleTagEnableClearAll";

    /**
     * Filled only from the arguments, as is selectedSeats; both stay null when no arguments were
     * set.
     */
    private ArrayList<T> viewModels;
    private HashMap<Integer, SeatViewModel> selectedSeats;
    private boolean enableClearAll;
    /**
     * Reveal center, passed straight to createCircularReveal, which takes it relative to the root
     * layout.
     */
    private int centerX;
    private int centerY;

    /**
     * Passes the values as fragment arguments rather than constructor parameters, so they live in
     * the Bundle the fragment keeps; both collections go in as Serializable.
     */
    public static <T extends BasePassengerViewModel> FRSeatPassengersList newInstance(ArrayList<T> viewModels, HashMap<Integer, SeatViewModel> selectedSeatsForSegment, int centerX, int centerY, boolean enableClearAll){
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TAG_CENTER_X, centerX);
        args.putInt(BUNDLE_TAG_CENTER_Y, centerY);
        args.putSerializable(BUNDLE_TAG_PASSENGERS, viewModels);
        args.putSerializable(BUNDLE_TAG_SEATS, selectedSeatsForSegment);
        args.putBoolean(BUNDLE_TAG_ENABLE_CLEAR_ALL, enableClearAll);

        FRSeatPassengersList<T> seatPassengersList = new FRSeatPassengersList<>();
        seatPassengersList.setArguments(args);
        return seatPassengersList;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties toolbarProperties = super.getToolbarProperties();

        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.BLACK_NORMAL_CANCEL);
        toolbarProperties.setActionType(ToolbarProperties.ActionType.NONE);
        toolbarProperties.setIconType(ToolbarProperties.IconType.BACK);
        toolbarProperties.setUseToolbarElevation(false);
        toolbarProperties.setTitle(getStrings(R.string.SelectPassenger));

        return toolbarProperties;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Lets the back button dismiss the dialog.
        setCancelable(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.black_soft_transparent);
        return dialog;
    }

    @Override
    public void onDialogViewCreated() {
        // Must run first, because the visibility, reveal and list steps below all read the fields
        // it sets.
        readBundleData();
        Utils.setViewVisibility(getBinding().frSeatPassengersListTvClearAll, enableClearAll);
        animateLayout();
        setPassengers();
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        getBinding().frSeatPassengersListTvClearAll.setOnClickListener(this);
    }

    /**
     * Takes the radius from the vertical distance between centerY and each screen edge, using the
     * second element of getScreenSize as the height: on a 2000 px screen with centerY 500,
     * remainingHeight is 1500 and the radius is max(500, 1500) = 1500. The circle grows from 0 to
     * that radius over 500 ms.
     */
    private void animateLayout() {
        int radius;
        int deviceHeight = DeviceUtil.getScreenSize(getContext())[1];
        int remainingHeight = deviceHeight - centerY;
        radius = Math.max(centerY, remainingHeight);

        Animator revealAnimator =
                ViewAnimationUtils.createCircularReveal(getBinding().frSeatPassengersListClRoot, centerX, centerY, 0, radius);

        revealAnimator.setDuration(500);
        getBinding().frSeatPassengersListClRoot.setVisibility(View.VISIBLE);
        revealAnimator.start();
    }

    private void readBundleData() {
        // Without arguments every field keeps its default: null collections, center 0,0 and
        // enableClearAll false.
        if (getArguments() == null){
            return;
        }

        centerX = getArguments().getInt(BUNDLE_TAG_CENTER_X);
        centerY = getArguments().getInt(BUNDLE_TAG_CENTER_Y);
        // These casts are unchecked; newInstance stores an ArrayList and a HashMap under these
        // keys.
        viewModels = (ArrayList<T>) getArguments().getSerializable(BUNDLE_TAG_PASSENGERS);
        selectedSeats = (HashMap<Integer, SeatViewModel>) getArguments().getSerializable(BUNDLE_TAG_SEATS);
        enableClearAll = getArguments().getBoolean(BUNDLE_TAG_ENABLE_CLEAR_ALL);
    }

    /**
     * Turns off nested scrolling, then wraps each passenger with its seat through CheckInUtil and
     * hands the result to SeatPassengerSelectionAdapter.
     */
    private void setPassengers() {
        getBinding().frSeatPassengersListRvPassengers.setNestedScrollingEnabled(false);
        getBinding().frSeatPassengersListRvPassengers.setLayoutManager(RecyclerViewUtil.getLayoutManager(getContext()));
        getBinding().frSeatPassengersListRvPassengers.setAdapter(
                new SeatPassengerSelectionAdapter<>(CheckInUtil.Companion.getSeatPassengerViewModels(viewModels, selectedSeats)));
    }

    /**
     * Otto calls this when a SeatPassengerSelectionEvent is posted while this object is
     * registered; the event's content is ignored and the dialog just closes.
     */
    @Subscribe
    public void onPassengerSelected(SeatPassengerSelectionEvent passengerSelectionEvent){
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Compares by reference with the bound clear-all view, the only view that
        // setOnClickListeners gives this listener.
        if (v == getBinding().frSeatPassengersListTvClearAll){
            // Posts the event first, then closes the dialog.
            BusProvider.post(new SeatPassengerClearAllEvent());
            dismiss();
        }
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.fr_seat_passengers_list;
    }

    @Override
    public int getDialogStyle() {
        return R.style.Dialog_Fragment_Transparent_WithoutAnimation;
    }
}
