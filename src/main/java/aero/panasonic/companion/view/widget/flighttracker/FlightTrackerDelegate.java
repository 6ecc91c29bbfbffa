/*
 * Drives the flight tracker widget and the detail popups opened from it. The constructor builds
 * and presents a FlightTrackerPresenter, checks visibility at once in LOCAL_ONLY playback mode,
 * and wires indicator clicks to one of two popup builders chosen by the tracker mode. Each builder
 * inflates content, attaches a fresh presenter, hands the view to showPopup, then registers a
 * listener that detaches that presenter once a popup stops showing. The popup field holds one
 * popup at a time, so onStop and each new showPopup dismiss it, and onDestroy detaches the main
 * presenter and cancels any pending flight info request.
 */
package aero.panasonic.companion.view.widget.flighttracker;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.model.flight.CurrentFlightInfo;
import aero.panasonic.companion.model.flight.Flight;
import aero.panasonic.companion.model.flight.FlightInfo;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.util.RTLUtils;
import aero.panasonic.companion.view.featured.FeaturedFlightModule3;
import aero.panasonic.companion.view.featured.FeaturedFlightModulePresenter3;
import aero.panasonic.companion.view.formatting.TimeFormatter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

public class FlightTrackerDelegate {

    private final FlightTrackerView flightTrackerView;
    private final FlightTrackerPresenter flightTrackerPresenter;
    private final TimeFormatter timeFormatter;
    private final SatelliteConnectivityProvider satelliteConnectivityProvider;
    private final AppConfiguration appConfiguration;
    private final AnalyticsManager analyticsManager;
    private final FlightInfoProvider flightInfoProvider;
    private final NetworkDao networkDao;
    /**
     * The popup listeners remove themselves once their popup is no longer showing. Every listener
     * hears about every popup, not just the popup it was registered with.
     */
    private final Set<PopupVisibilityChangedListener> popupVisibilityChangedListeners = new HashSet<>();

    /**
     * The popup shown most recently; showPopup replaces it rather than reusing it.
     */
    private FlightTrackerPopupWindow popup;
    /**
     * Holds the flight info subscription made by shouldShowFlightTracker so onDestroy can cancel
     * it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    public FlightTrackerDelegate(
            FlightTrackerView flightTrackerView,
            TimeFormatter timeFormatter,
            SatelliteConnectivityProvider satelliteConnectivityProvider,
            AppConfiguration appConfiguration,
            AnalyticsManager analyticsManager,
            FlightInfoProvider flightInfoProvider,
            NetworkDao networkDao,
            IFEConnectivityHelper ifeConnectivityHelper) {
        this.flightTrackerView = flightTrackerView;
        this.satelliteConnectivityProvider = satelliteConnectivityProvider;
        this.appConfiguration = appConfiguration;
        this.timeFormatter = timeFormatter;
        this.analyticsManager = analyticsManager;
        this.flightInfoProvider = flightInfoProvider;
        this.networkDao = networkDao;

        flightTrackerPresenter =
                new FlightTrackerPresenter(timeFormatter, appConfiguration, flightInfoProvider, networkDao, ifeConnectivityHelper);

        flightTrackerPresenter.attachView(flightTrackerView);
        flightTrackerPresenter.present();

        if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.LOCAL_ONLY) {
            shouldShowFlightTracker();
        }
        setupFlightTrackerPopups();
    }

    public void onStop() {
        // Dismissing fires the popup's dismiss listener, which notifies the listeners and so
        // detaches that popup's presenter.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void onDestroy() {
        flightTrackerPresenter.detachView();
        // Clearing drops a flight info request that has not yet answered, so its callback no
        // longer touches the view.
        disposable.clear();
    }

    private void setupFlightTrackerPopups() {
        // The mode is read once here, so later changes to it do not affect listeners already set.
        final AppConfiguration.FlightTrackerMode flightTrackerMode = appConfiguration.getFlightTrackerMode();
        flightTrackerView.setOnProgressIndicatorClickListener(new FlightTrackerView.OnProgressIndicatorClickListener() {
            @Override
            public void OnProgressIndicatorClicked(int anchorX, int anchorY, Flight flight) {
                if (flightTrackerMode.equals(AppConfiguration.FlightTrackerMode.CURRENT_AND_FUTURE)) {
                    showCurrentAndFuturePopupModule(anchorX, anchorY);
                } else {
                    showCurrentPopupModule(anchorX, anchorY);
                }
            }
        });
        // The no-flight and upcoming indicators only get click listeners in CURRENT_AND_FUTURE
        // mode; in any other mode those taps are not handled here.
        if (flightTrackerMode.equals(AppConfiguration.FlightTrackerMode.CURRENT_AND_FUTURE)) {
            flightTrackerView.setNoFlightIndicatorClickListener(new FlightTrackerView.NoFlightIndicatorClickListener() {
                @Override
                public void onNoFlightIndicatorClicked(int anchorX, int anchorY) {
                    showCurrentAndFuturePopupModule(anchorX, anchorY);
                }
            });
            flightTrackerView.setUpcomingFlightIndicatorClickListener(new FlightTrackerView.UpcomingFlightIndicatorClickListener() {
                @Override
                public void onUpcomingFLightIndicatorCLicked(int anchorX, int anchorY) {
                    showCurrentAndFuturePopupModule(anchorX, anchorY);
                }
            });
        }

    }

    private void showCurrentPopupModule(int anchorX, int anchorY) {
        FlightInfoPopupView contentView = (FlightInfoPopupView) LayoutInflater
                .from(flightTrackerView.getContext())
                .inflate(R.layout.pacm_flight_tracker_popup_flight, null, false);

        final FlightInfoPopupViewPresenter presenter = new FlightInfoPopupViewPresenter(timeFormatter, appConfiguration, flightInfoProvider);

        presenter.attachView(contentView);
        presenter.present();

        showPopup(contentView, flightTrackerView, flightTrackerView.getContext(), anchorX, anchorY);
        // Registered after showPopup, so this listener misses the notice of its own popup being
        // shown. It acts on the first notice about a popup that is not showing, normally its own
        // dismissal, then detaches the presenter and removes itself.
        registerOnPopupVisibilityChangedListener(new PopupVisibilityChangedListener() {
            @Override
            public void onPopupVisibilityChanged(PopupWindow popupWindow) {
                if (!popupWindow.isShowing()) {
                    presenter.detachView();
                    popupVisibilityChangedListeners.remove(this);
                }
            }
        });
    }

    /**
     * Chooses visibility from the shared status in FlightTrackerPresenter.Companion: SHOW makes
     * the view visible, any status other than SHOW or UNKNOWN sets GONE, and UNKNOWN defers the
     * choice to the current flight info.
     */
    public void shouldShowFlightTracker() {
        FlightTrackerPresenter.Companion companion = FlightTrackerPresenter.Companion;
        if (companion.getFlightTrackerDisplayStatus() == FlightTrackerDisplayStatus.UNKNOWN) {

            // fetch the flight info to decide whether the tracker should be shown.
            disposable.add(flightInfoProvider
                    .flightInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(flightInfo -> {
                        // Emissions that are not FlightInfo.Current leave visibility unchanged.
                        if (flightInfo instanceof FlightInfo.Current) {
                            CurrentFlightInfo currentFlightInfo = ((FlightInfo.Current) flightInfo).getCurrentFlightInfo();

                            // A negative altitude or progress hides the tracker through the view's
                            // hide method; any other values, zero included, show it.
                            if (currentFlightInfo.getAltitude() < 0 || (currentFlightInfo.getProgress() < 0)) {
                                flightTrackerView.hide();
                            } else {
                                flightTrackerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }));

        } else if (companion.getFlightTrackerDisplayStatus() == FlightTrackerDisplayStatus.SHOW) {
            flightTrackerView.setVisibility(View.VISIBLE);
        } else {
            flightTrackerView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the current-and-future popup, whose map background is shown only for the
     * FLIGHT_TRACKER_MAP_BG style.
     */
    private void showCurrentAndFuturePopupModule(int anchorX, int anchorY) {

        FeaturedFlightModule3.FlightView contentView = (FeaturedFlightModule3.FlightView) LayoutInflater
                .from(flightTrackerView.getContext())
                .inflate(R.layout.pacm_featured_flights_3_popup, null, false);

        contentView.findViewById(R.id.mapBackground)
                .setVisibility(appConfiguration.getFlightTrackerStyle() ==
                        AppConfiguration.FlightTrackerStyle.FLIGHT_TRACKER_MAP_BG ? View.VISIBLE : View.GONE);

        if (RTLUtils.isRtl()) {
            contentView.findViewById(R.id.ascent).setRotation(-315f);
        }

        final FeaturedFlightModulePresenter3 presenter = new FeaturedFlightModulePresenter3(
                satelliteConnectivityProvider,
                appConfiguration,
                flightInfoProvider,
                networkDao);

        presenter.attachView(contentView);
        presenter.present();

        showPopup(contentView, flightTrackerView, flightTrackerView.getContext(), anchorX, anchorY);

        registerOnPopupVisibilityChangedListener(new PopupVisibilityChangedListener() {
            @Override
            public void onPopupVisibilityChanged(PopupWindow popupWindow) {
                if (!popupWindow.isShowing()) {
                    presenter.detachView();
                    popupVisibilityChangedListeners.remove(this);
                }
            }
        });
    }

    /**
     * Replaces any showing popup, shows a new one placed from the tap point, and reports it to the
     * listeners and to analytics.
     */
    private void showPopup(View contentView, View anchor, Context context, int anchorX, int anchorY) {
        final Resources resources = context.getResources();
        final int popupWidth =
                resources.getDimensionPixelSize(R.dimen.pacm_flight_tracker_popup_including_shadow_width);
        // Dismissing first fires the old popup's dismiss listener, so presenters tied to it are
        // detached before the new popup appears.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // The dismiss listener captures this final local so it reports the popup that was actually
        // dismissed, even after the popup field points to a newer one.
        final FlightTrackerPopupWindow shownPopup = new FlightTrackerPopupWindow(contentView, popupWidth, 1, anchorX);
        popup = shownPopup;
        // Fixes the width and lets the height wrap the content, overriding the height of 1 given
        // to the constructor.
        popup.setWindowLayoutMode(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                notifyPopupVisibilityChangeListeners(shownPopup);
            }
        });

        // Centres the popup on anchorX, then clamps it inside the anchor's width. With a 600-pixel
        // popup on a 1080-pixel anchor, a tap at 100 gives -200, which becomes 0, and a tap at
        // 1000 gives 700, which becomes 480. If the anchor is narrower than the popup, x ends up
        // 0.
        int x = anchorX - popupWidth / 2;
        x = Math.max(0, Math.min(x, anchor.getMeasuredWidth() - popupWidth));
        popup.showAtLocation(anchor, 0, x, anchorY);
        // Listeners see this popup as showing, so none of them detach here.
        notifyPopupVisibilityChangeListeners(popup);

        analyticsManager.onScreenEvent(AnalyticsManager.EventType.FLIGHT_TRACKER_DETAIL);
    }

    public void hideFlightTracker() {
        // Detaching here pairs with the attachView in showFlightTracker, so the two calls can
        // alternate.
        flightTrackerPresenter.detachView();
        flightTrackerView.setVisibility(View.GONE);
    }

    public void showFlightTracker() {
        flightTrackerPresenter.attachView(flightTrackerView);
        flightTrackerPresenter.present();
        flightTrackerView.setVisibility(View.VISIBLE);
    }

    public void setBackgroundColor(int colorResource) {
        // Takes a color resource id and resolves it to a color before applying it.
        flightTrackerView.setBackgroundColor(flightTrackerView.getResources().getColor(colorResource));
    }

    public void setTextStyle(int textStyle) {
        flightTrackerView.setTextStyle(textStyle);
    }

    public void setIndicatorImage(int indicatorImage) {
        flightTrackerView.setFlightTrackerIndicatorImage(indicatorImage);
    }

    public void setTimeLayout(int timeLayout) {
        flightTrackerView.setFlightTrackerTimeLayout(timeLayout);
    }

    public void registerOnPopupVisibilityChangedListener(PopupVisibilityChangedListener popupVisibilityChangedListener) {
        popupVisibilityChangedListeners.add(popupVisibilityChangedListener);
    }

    private void notifyPopupVisibilityChangeListeners(PopupWindow popup) {
        // Iterates over a copy because listeners remove themselves from the set during the
        // callback, which would otherwise break iteration over the live set.
        for (PopupVisibilityChangedListener popupVisibilityChangedListener : new HashSet<>(popupVisibilityChangedListeners)) {
            popupVisibilityChangedListener.onPopupVisibilityChanged(popup);
        }
    }

    /**
     * Called when a popup is shown or dismissed; implementations check isShowing to tell which.
     */
    public interface PopupVisibilityChangedListener {
        void onPopupVisibilityChanged(PopupWindow popup);
    }
}
