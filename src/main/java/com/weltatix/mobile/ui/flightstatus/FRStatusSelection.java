/*
 * Runs a flight status search screen with three tabs (flight number, route, airport) that share
 * one child container, plus search and observed-flights buttons. The active tab is kept in
 * directionType. onViewCreated either selects the flight number tab and loads its child on first
 * display, or replays a click on the saved tab with isResume set so the labels and underline are
 * restored without replacing the child. The factory methods store arguments that changeFragment
 * reads to pick the flight number child variant. The search button posts a bus event chosen by the
 * active tab, and the observed button opens the list only when it has entries.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.flightstatus.util.ObservedFlightsController;
import com.weltatix.mobile.ui.flightstatus.util.enums.DirectionType;
import com.weltatix.mobile.ui.flightstatus.util.model.EventAirport;
import com.weltatix.mobile.ui.flightstatus.util.model.EventFlightNumber;
import com.weltatix.mobile.ui.flightstatus.util.model.EventRoute;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.enums.AnimationType;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.fragment.FragmentFactory;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

/**
 * Flight status page with tabs for searching by flight number, route or airport.
 */
public class FRStatusSelection extends BaseFragment {

    /**
     * Argument key for the widget flag; changeFragment reads it with a default of false.
     */
    private static String FROM_WIDGET = "FROM_WIDGET";

    /**
     * An empty Bundle still makes getArguments non-null, so the flight number tab builds a plain
     * FRSearchFlightNumber with the widget flag false.
     */
    public static FRStatusSelection newInstance() {
        FRStatusSelection fragment = new FRStatusSelection();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The true flag reaches FRSearchFlightNumber.newInstance when neither deep-link string is
     * present.
     */
    public static FRStatusSelection newWidgetInstance() {
        FRStatusSelection fragment = new FRStatusSelection();
        Bundle args = new Bundle();
        args.putBoolean(FROM_WIDGET, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The manage-booking path is taken only if both strings are non-null; if either is null,
     * changeFragment falls back to the plain search child.
     */
    public static FRStatusSelection newManageBookingInstance(String flightNo, String departureDate) {
        FRStatusSelection fragment = new FRStatusSelection();
        Bundle args = new Bundle();
        args.putString("keyDeepLinkFlightNo", flightNo);
        args.putString("keyDeepLinkDepartureDate", departureDate);
        args.putBoolean("bundleTagFromManageBooking", true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same keys without the manage-booking flag, so changeFragment chooses newInstanceFromDeeplink
     * when both strings are non-null.
     */
    public static FRStatusSelection newFlightStatusInstance(String flightNo, String departureDate) {
        FRStatusSelection fragment = new FRStatusSelection();
        Bundle args = new Bundle();
        args.putString("keyDeepLinkFlightNo", flightNo);
        args.putString("keyDeepLinkDepartureDate", departureDate);
        fragment.setArguments(args);
        return fragment;
    }

    //region Constants and Variables
    @BindView(R.id.frStatusSelection_viFlightNumber)
    public View viFlightNumber;
    /**
     * viFlightNumber, viRoute and viAirport are underline indicators whose scaleX runs from 0
     * (hidden) to 1 (shown) for the selected tab.
     */
    @BindView(R.id.frStatusSelection_viRoute)
    public View viRoute;
    @BindView(R.id.frStatusSelection_viAirport)
    public View viAirport;
    @BindView(R.id.frStatusSelection_tvFlightNumber)
    public TTextView tvFlightNumber;
    @BindView(R.id.frStatusSelection_tvRoute)
    public TTextView tvRoute;
    @BindView(R.id.frStatusSelection_tvAirport)
    public TTextView tvAirport;
    @BindView(R.id.frStatusSelection_frContainer)
    public FrameLayout frContainer;
    @BindView(R.id.frStatusSelection_btnObserved)
    public TButton btnObserved;
    /**
     * True only from the restore branch of onViewCreated until onClicked ends; while true, a tab
     * handler restyles even the current tab and skips changeFragment.
     */
    private boolean isResume = false;
    // this var is used for change text appearance when user selects new tab
    private DirectionType directionType;

    /**
     * Shared singleton, fetched again in onObservedClicked so the emptiness check sees the current
     * list.
     */
    public ObservedFlightsController flightsController;
    //endregion

    @Override
    public int getLayoutId() {
        return R.layout.fr_flightstatus_selection_;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Keeps the base toolbar settings and only swaps the icon to the menu type.
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setIconType(ToolbarProperties.IconType.MENU);
        return toolbarProperties;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every indicator starts collapsed, so scaleAnimation only has to grow the selected one.
        viFlightNumber.setScaleX(0);
        viRoute.setScaleX(0);
        viAirport.setScaleX(0);
        flightsController = ObservedFlightsController.getInstance();
        // For example, three observed flights give a blue button reading the ObservedFlights
        // string plus " (3)"; a null or empty list gives gray and " (0)".
        if (flightsController.getObservedFlightList() != null && flightsController.getObservedFlightList().size() > 0) {
            btnObserved.setBackgroundResource(R.drawable.bg_blue);
            btnObserved.setText(Strings.getString(R.string.ObservedFlights) + " (" + flightsController.getObservedFlightList().size() + ")");
        } else {
            btnObserved.setBackgroundResource(R.drawable.bg_gray);
            btnObserved.setText(Strings.getString(R.string.ObservedFlights) + " (0)");
        }

        // directionType is an instance field, so it keeps its value while this fragment object
        // lives; a view rebuilt for the same object takes the else branch.
        if (directionType == null) { // null is first time when fragment is opened.
            tvFlightNumber.setTextAppearance(R.style.TextSmall_Bold_Blue, FontType.BOLD);
            tvRoute.setTextAppearance(R.style.TextSmall_Bold_Gray, FontType.BOLD);
            tvAirport.setTextAppearance(R.style.TextSmall_Bold_Gray, FontType.BOLD);
            scaleAnimation(viFlightNumber);
            directionType = DirectionType.FLIGHT_NUMBER;
            // Must run after directionType is set, because changeFragment switches on it.
            changeFragment();
        } else {
            // restore the selected tab's appearance without replacing the child fragment
            isResume = true;
            // performClick reaches onClicked through the bound listener; with isResume true the
            // handler restyles and animates but does not call changeFragment, and onClicked then
            // resets isResume to false.
            switch (directionType) {
                case FLIGHT_NUMBER:
                    tvFlightNumber.performClick();
                    break;
                case ROUTE:
                    tvRoute.performClick();
                    break;
                case AIRPORT:
                    tvAirport.performClick();
                    break;
            }
        }
    }

    /**
     * Builds the child for the current tab and shows it in frContainer with an alpha enter
     * animation.
     */
    private void changeFragment() {
        BaseFragment fragment = null;
        switch (directionType) {
            case FLIGHT_NUMBER:

                if (getArguments() != null) {
                    // Precedence is manage-booking link first, then plain deep link, then the
                    // ordinary search child with the widget flag.
                    if (getArguments().getString("keyDeepLinkDepartureDate") != null && getArguments().getString("keyDeepLinkFlightNo") != null && getArguments().getBoolean("bundleTagFromManageBooking", false)) {
                        fragment = FRSearchFlightNumber.newManageBookingInstance(getArguments().getString("keyDeepLinkFlightNo"), getArguments().getString("keyDeepLinkDepartureDate"), true);
                    } else {
                        if (getArguments().getString("keyDeepLinkDepartureDate") != null && getArguments().getString("keyDeepLinkFlightNo") != null) {
                            fragment = FRSearchFlightNumber.newInstanceFromDeeplink(getArguments().getString("keyDeepLinkFlightNo"), getArguments().getString("keyDeepLinkDepartureDate"));
                        } else {
                            fragment = FRSearchFlightNumber.newInstance(getArguments().getBoolean(FROM_WIDGET,false));
                        }
                    }
                }

                break;
            case ROUTE:
                fragment = FRRoute.newInstance();
                break;
            case AIRPORT:
                fragment = FRAirport.newInstance();
                break;
        }
        // The child fragment manager keeps the tab content nested inside this fragment's container
        // instead of the activity's.
        FragmentFactory.Builder builder = new FragmentFactory.Builder(fragment)
                .setAnimation(AnimationType.ENTER_WITH_ALPHA).setViewId(R.id.frStatusSelection_frContainer).setManager(getChildFragmentManager());
        showFragment(builder.build());
    }

    /**
     * Collapses the other two indicators and expands v, each over 300 ms; any view other than the
     * three indicators is only expanded, with nothing collapsed.
     */
    private void scaleAnimation(View v) {
        if (v.getId() == viFlightNumber.getId()) {
            viRoute.animate().scaleX(0).setDuration(300);
            viAirport.animate().scaleX(0).setDuration(300);
        } else if (v.getId() == viRoute.getId()) {
            viFlightNumber.animate().scaleX(0).setDuration(300);
            viAirport.animate().scaleX(0).setDuration(300);
        } else if (v.getId() == viAirport.getId()) {
            viRoute.animate().scaleX(0).setDuration(300);
            viFlightNumber.animate().scaleX(0).setDuration(300);
        }
        v.animate().scaleX(1).setDuration(300);
    }

    /**
     * One handler serves all five views, and isResume is cleared after every click, whichever view
     * was clicked.
     */
    @OnClick({R.id.frStatusSelection_tvFlightNumber, R.id.frStatusSelection_tvRoute, R.id.frStatusSelection_tvAirport, R.id.frStatusSelection_btnObserved, R.id.frStatusSelection_btnSearch})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.frStatusSelection_tvFlightNumber:
                onFlightNumberClicked();
                break;
            case R.id.frStatusSelection_tvRoute:
                onRouteClicked();
                break;
            case R.id.frStatusSelection_tvAirport:
                onAirportClicked();
                break;
            case R.id.frStatusSelection_btnObserved:
                onObservedClicked();
                break;
            case R.id.frStatusSelection_btnSearch:
                onSearchClicked();
                break;
        }
        isResume = false;
    }

    /**
     * Does nothing when the list is null or empty; unlike changeFragment, no container or manager
     * is set for this screen.
     */
    private void onObservedClicked() {
        flightsController = ObservedFlightsController.getInstance();
        if (flightsController.getObservedFlightList() != null && !flightsController.getObservedFlightList().isEmpty()) {
            showFragment(new FragmentFactory.Builder(FRObservedFlightList.newInstance()).setAnimation(AnimationType.ENTER_FROM_RIGHT).build());
        }
    }

    /**
     * The form lives in the child fragment, so a different event class per tab tells subscribers
     * which search to run; directionType is always set by onViewCreated before this can be
     * clicked.
     */
    private void onSearchClicked() {
        switch (directionType) {
            case FLIGHT_NUMBER:
                BusProvider.post(new EventFlightNumber());
                break;
            case ROUTE:
                BusProvider.post(new EventRoute());
                break;
            case AIRPORT:
                BusProvider.post(new EventAirport());
                break;
        }
    }

    private void onAirportClicked() {
        // A tap on the tab that is already active is ignored unless a restore is in progress; for
        // example, tapping Airport while on Airport does nothing.
        if (isResume || directionType != DirectionType.AIRPORT) {
            tvAirport.setTextAppearance(R.style.TextSmall_Bold_Blue, FontType.BOLD);
            tvRoute.setTextAppearance(R.style.TextSmall_Bold_Gray, FontType.BOLD);
            tvFlightNumber.setTextAppearance(R.style.TextSmall_Bold_Gray, FontType.BOLD);
            directionType = DirectionType.AIRPORT;
            scaleAnimation(viAirport);
            // During a restore the child already sits in the container, so it is left in place.
            if (!isResume)
                changeFragment();

        }
    }

    private void onRouteClicked() {
        // Same guard as the airport tab: repeat taps on Route are ignored outside a restore.
        if (isResume || directionType != DirectionType.ROUTE) {
            tvRoute.setTextAppearance(R.style.TextSmall_Bold_Blue, FontType.BOLD);
            tvFlightNumber.setTextAppearance(R.style.TextSmall_Bold_Gray, FontType.BOLD);
            tvAirport.setTextAppearance(R.style.TextSmall_Bold_Gray, FontType.BOLD);
            directionType = DirectionType.ROUTE;
            scaleAnimation(viRoute);
            if (!isResume)
                changeFragment();

        }
    }

    private void onFlightNumberClicked() {
        // scaleAnimation runs here before directionType is set; the order is harmless because
        // scaleAnimation does not read directionType.
        if (isResume || directionType != DirectionType.FLIGHT_NUMBER) {
            tvFlightNumber.setTextAppearance(R.style.TextSmall_Bold_Blue, FontType.BOLD);
            tvRoute.setTextAppearance(R.style.TextSmall_Bold_Gray, FontType.BOLD);
            tvAirport.setTextAppearance(R.style.TextSmall_Bold_Gray, FontType.BOLD);
            scaleAnimation(viFlightNumber);
            directionType = DirectionType.FLIGHT_NUMBER;
            if (!isResume)
                changeFragment();

        }
    }
}
