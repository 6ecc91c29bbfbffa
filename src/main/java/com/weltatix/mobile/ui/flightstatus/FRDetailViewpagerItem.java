/*
 * Shows one flight's status in a pager page. onViewCreated loads the THYFlightStatus, either from
 * LocalPersistence when the page is recreated or from the arguments that newInstance set. It then
 * fills the airport, time, terminal, gate, aircraft and baggage views, colors the progress bar by
 * status and animates it. The flightStatus field is the shared state that every helper reads, so
 * it must be assigned before any of them run. Pull-to-refresh only posts a RefreshItem on the bus,
 * onSaveInstanceState writes the status back through LocalPersistence, and a gate tap can open the
 * terminal map.
 */
package com.weltatix.mobile.ui.flightstatus;

import Catalano.Core.ArraysUtil;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.network.responses.model.THYFlightStatus;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.flightstatus.util.enums.FlightStatusType;
import com.weltatix.mobile.ui.flightstatus.util.model.RefreshItem;
import com.weltatix.mobile.ui.terminalmaps.FRTerminalMap;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.WidgetUtils;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.util.toolarge.LocalPersistence;
import com.weltatix.mobile.util.toolarge.LocalPersistenceObject;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;

import java.util.Calendar;
import java.util.Date;

public class FRDetailViewpagerItem extends BaseFragment {
    /**
     * Key for the status in both the arguments Bundle and the persisted bundle, so onViewCreated
     * can read either source with the same name.
     */
    private final static String TAG_FLIGHT_STATUS = "flightStatus";
    /**
     * Null until onViewCreated assigns it; every setUp helper and onClick dereference it without
     * checking.
     */
    public THYFlightStatus flightStatus;

    @BindView(R.id.frFlightDetailPage_tvDepartureAirportCode)
    public TextView tvDepartureAirportCode;
    @BindView(R.id.frFlightDetailPage_tvArrivalAirportCode)
    public TextView tvArrivalAirportCode;
    @BindView(R.id.frFlightDetailPage_tvDepartureAirportName)
    public AutofitTextView tvDepartureAirportName;
    @BindView(R.id.frFlightDetailPage_tvArrivalAirportName)
    public AutofitTextView tvArrivalAirportName;
    @BindView(R.id.frFlightDetailPage_tvDepartureTimeTop)
    public TextView tvDepartureTimeTop;
    @BindView(R.id.frFlightDetailPage_tvDepartureTimeSub)
    public TextView tvDepartureTimeSub;
    @BindView(R.id.frFlightDetailPage_tvArrivalTimeTop)
    public TextView tvArrivalTimeTop;
    @BindView(R.id.frFlightDetailPage_tvArrivalTimeSub)
    public TextView tvArrivalTimeSub;
    @BindView(R.id.frFlightDetailPage_tvFlightDuration)
    public TextView tvFlightDuration;
    @BindView(R.id.frFlightDetailPage_tvFlightDistance)
    public TextView tvFlightDistance;
    @BindView(R.id.frFlightDetailPage_tvDepartureAirportTerminal)
    public TextView tvDepartureAirportTerminal;
    @BindView(R.id.frFlightDetailPage_tvArrivalAirportTerminal)
    public TextView tvArrivalAirportTerminal;
    @BindView(R.id.frFlightDetailPage_tvFlightOperator)
    public TextView tvFlightOperator;
    @BindView(R.id.frFlightDetailPage_tvPlusDay)
    public TTextView tvPlusDay;
    @BindView(R.id.frFlightDetailPage_tvDivertedDescription)
    public AutofitTextView tvDivertedDescription;
    @BindView(R.id.frFlightDetailPage_prgFlightStatus)
    public ProgressBar prgFlightStatus;
    @BindView(R.id.frFlightDetailPage_imFlightGate)
    public AppCompatImageView imFlightGate;
    @BindView(R.id.frFlightDetailPage_tvFlightGate)
    public TTextView tvFlightGate;
    @BindView(R.id.frFlightDetailPage_clFlightGateWarning)
    public ConstraintLayout clFlightGateWarning;
    @BindView(R.id.frFlightDetailPage_tvAircraftType)
    public TTextView tvAircraftType;
    @BindView(R.id.frFlightDetailPage_tvAircraftTypeLabel)
    public TTextView tvAircraftTypeLabel;
    @BindView(R.id.frFlightDetailPage_tvBaggageClaim)
    public TTextView tvBaggageClaim;
    @BindView(R.id.frFlightDetailPage_tvBaggageClaimLabel)
    public TTextView tvBaggageClaimLabel;
    @BindView(R.id.vp_flightdetail_swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Builds the page with the status serialized into its arguments, which onViewCreated reads
     * back when nothing was persisted.
     */
    public static FRDetailViewpagerItem newInstance(THYFlightStatus flightStatus) {
        FRDetailViewpagerItem frDetailViewpagerItem = new FRDetailViewpagerItem();
        Bundle args = new Bundle();
        args.putSerializable(TAG_FLIGHT_STATUS, flightStatus);
        frDetailViewpagerItem.setArguments(args);
        return frDetailViewpagerItem;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_flightstatus_flightdetail_viewpagerpage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle;
        // LocalPersistence returns the bundle that onSaveInstanceState stored for this
        // savedInstanceState. When it returns null, as on a first creation, the arguments are
        // used, so the fragment must have been made through newInstance.
        if ((bundle = LocalPersistence.getInstance(getBaseContext()).get(savedInstanceState)) != null) {
            flightStatus = (THYFlightStatus) bundle.getSerializable(TAG_FLIGHT_STATUS);
        } else {
            flightStatus = (THYFlightStatus) getArguments().getSerializable(TAG_FLIGHT_STATUS);
        }

        setUpAirportCodes();

        tvFlightDistance.setText(flightStatus.getFlightDistance());
        tvFlightDuration.setText(flightStatus.getFlightDuration());

        tvDepartureAirportTerminal.setText(flightStatus.getDepartureTerminalInfo());
        tvArrivalAirportTerminal.setText(flightStatus.getArrivalTerminalInfo());

        if (flightStatus.getOperatingAirline() != null) {
            tvFlightOperator.setText(flightStatus.getOperatingAirline());
        }

        setUpPorts();

        // The plus-day label is only made visible here. A difference of 1, for example, is
        // formatted into the PlusDayAnd string as "1".
        if (flightStatus.getDayDifference() != 0) {
            tvPlusDay.setVisibility(View.VISIBLE);
            tvPlusDay.setText(getStrings(R.string.PlusDayAnd,
                    String.valueOf(flightStatus.getDayDifference())));
        }

        L.d(flightStatus.getFlightStatus());

        // Colors are applied before the progress animation starts, so the bar animates with its
        // status drawable already set.
        setColorsByFlightStatus();
        setUpGateAndAircraft();

        // The fraction is scaled to the bar's percentage and the cast truncates: 0.42 gives 42,
        // and 0.999 gives 99. The bar then animates linearly from 0 to that value over 1500 ms.
        int progress = (int) (flightStatus.getProgress() * 100);
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(prgFlightStatus, "progress", 0, progress);
        progressAnimator.setDuration(1500);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();

        // The spinner is stopped at once because this page does not reload anything itself.
        // Whoever subscribes to RefreshItem on the bus has to do the reload.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            BusProvider.post(new RefreshItem());
        });

        // A dialog is shown only when the status carries a non-empty popup message.
        if (!TextUtils.isEmpty(flightStatus.getPopupMessage())) {
            showDelayWarning();
        }

        // Runs last, so the visibility it sets on the two sub-time views is the final one.
        setUpTimeSub();
    }

    /**
     * A status in the green list gets the green bar and green sub-times, and one in the red list
     * gets red. Any other status leaves the bar drawable and text colors as the layout defines
     * them.
     */
    private void setColorsByFlightStatus() {
        final int[] greenStatuses = new int[]{
                FlightStatusType.DEPARTED_ONTIME.getStatus(),
                FlightStatusType.LANDED_ONTIME.getStatus(),
                FlightStatusType.ONTIME.getStatus(),
                FlightStatusType.TAXI_FOR_TAKEOFF_ONTIME.getStatus(),
                FlightStatusType.TAXI_FOR_DEBOARD_ONTIME.getStatus()
        };

        final int[] redStatuses = new int[]{
                FlightStatusType.DEPARTED_LATE.getStatus(),
                FlightStatusType.LANDED_LATE.getStatus(),
                FlightStatusType.CANCELLED.getStatus(),
                FlightStatusType.DIVERTED.getStatus(),
                FlightStatusType.DELAYED.getStatus(),
                FlightStatusType.TAXI_FOR_TAKEOFF_LATE.getStatus(),
                FlightStatusType.TAXI_FOR_DEBOARD_LATE.getStatus()
        };

        if (ArraysUtil.Contains(greenStatuses, flightStatus.getFlightStatus())) {
            applyColors(R.drawable.custom_progressbar_green, R.color.green, R.color.green);
        } else if (ArraysUtil.Contains(redStatuses, flightStatus.getFlightStatus())) {
            applyColors(R.drawable.custom_progressbar_red, R.color.red, R.color.red);
        }
    }

    /**
     * An empty gate or the literal "NA" shows the undefined-gate text and leaves the gate warning
     * and location icon untouched. A real gate shows the warning, and shows the icon only when
     * isShowLocationIcon is true.
     */
    private void setUpGateAndAircraft() {
        if (TextUtils.isEmpty(flightStatus.getGate())
                || flightStatus.getGate().equals("NA")) {
            tvFlightGate.setText(Strings.getString(R.string.GateNumberUnDefine));
        } else {
            tvFlightGate.setText(flightStatus.getGate());
            clFlightGateWarning.setVisibility(View.VISIBLE);
            if (flightStatus.isShowLocationIcon()) {
                imFlightGate.setVisibility(View.VISIBLE);
            }
        }

        // When there is no aircraft type, both the value and its label are hidden so no empty
        // label remains.
        if (!TextUtils.isEmpty(flightStatus.getAircraftType())) {
            tvAircraftType.setText(flightStatus.getAircraftType());
        } else {
            tvAircraftType.setVisibility(View.GONE);
            tvAircraftTypeLabel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(flightStatus.getCarousel())) {
            tvBaggageClaim.setText(flightStatus.getCarousel());
        } else {
            tvBaggageClaim.setVisibility(View.GONE);
            tvBaggageClaimLabel.setVisibility(View.GONE);
        }
    }

    /**
     * The reference point is midnight two days after today. It is compared with the departure
     * date's midnight through WidgetUtils.getDateDiff; a positive result hides both sub-time rows,
     * otherwise both are shown.
     */
    private void setUpTimeSub() {
        Calendar calendar = Calendar.getInstance();
        // Both dates are cut to midnight so the comparison counts whole days and ignores the time
        // of day.
        calendar.setTime(DateUtil.setToMidnight(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_YEAR, 2);

        Date departureDate = flightStatus.getFlightDepartureDate();
        departureDate = DateUtil.setToMidnight(departureDate);

        if (WidgetUtils.Companion.getDateDiff(calendar.getTime(), departureDate) > 0) {
            tvArrivalTimeSub.setVisibility(View.GONE);
            tvDepartureTimeSub.setVisibility(View.GONE);
        } else {
            tvArrivalTimeSub.setVisibility(View.VISIBLE);
            tvDepartureTimeSub.setVisibility(View.VISIBLE);
        }
    }

    private void setUpAirportCodes() {
        if (flightStatus.getScheduledArrivalAirport() != null) {
            tvArrivalAirportCode.setText(flightStatus.getScheduledArrivalAirport().getCode());
            tvArrivalAirportName.setText(flightStatus.getScheduledArrivalAirport().getName());
        }

        if (flightStatus.getScheduledDepartureAirport() != null) {
            tvDepartureAirportCode.setText(flightStatus.getScheduledDepartureAirport().getCode());
            tvDepartureAirportName.setText(flightStatus.getScheduledDepartureAirport().getName());
        }

        // For a diverted flight the message uses the actual arrival airport's code, so that
        // airport must be present for this status. INVISIBLE rather than GONE keeps the
        // description's space in the layout.
        if (flightStatus.getFlightStatus() == FlightStatusType.DIVERTED.getStatus()) {
            tvDivertedDescription.setText(
                    Strings.getString(R.string.DivertedDescriptionAnd,
                            flightStatus.getActualArrivalAirport().getCode()));
            tvDivertedDescription.setVisibility(View.VISIBLE);
        } else {
            tvDivertedDescription.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The top rows show the scheduled times. Each sub row prefers the actual time and falls back
     * to the estimated time when the actual time is null or empty.
     */
    private void setUpPorts() {
        tvDepartureTimeTop.setText(flightStatus.getScheduledDepartureTime());

        if (flightStatus.getActualDepartureTime() != null
                && !flightStatus.getActualDepartureTime().isEmpty()) {
            tvDepartureTimeSub.setText(flightStatus.getActualDepartureTime());
        } else {
            tvDepartureTimeSub.setText(flightStatus.getEstimatedDepartureTime());
        }

        tvArrivalTimeTop.setText(flightStatus.getScheduledArrivalTime());

        if (flightStatus.getActualArrivalTime() != null
                && !flightStatus.getActualArrivalTime().isEmpty()) {
            tvArrivalTimeSub.setText(flightStatus.getActualArrivalTime());
        } else {
            tvArrivalTimeSub.setText(flightStatus.getEstimatedArrivalTime());
        }
    }

    private void showDelayWarning() {
        DialogUtils.showMessageDialog(getContext(), flightStatus.getPopupMessage());
    }

    /**
     * requireContext throws if the fragment is not attached, so this must only run while the view
     * exists.
     */
    private void applyColors(int progressDrawableResId, int departureColorResId, int arrivalColorResId) {
        Utils.setProgressDrawable(prgFlightStatus, progressDrawableResId);
        tvDepartureTimeSub.setTextColor(ContextCompat.getColor(requireContext(), departureColorResId));
        tvArrivalTimeSub.setTextColor(ContextCompat.getColor(requireContext(), arrivalColorResId));
    }

    /**
     * The status goes into LocalPersistence under this fragment and outState, which is what
     * onViewCreated reads back after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        LocalPersistenceObject.Builder builder = new LocalPersistenceObject.Builder()
                .putSerializable(TAG_FLIGHT_STATUS, flightStatus);
        LocalPersistence.getInstance(getBaseContext()).put(this, outState, builder.build());
        super.onSaveInstanceState(outState);
    }

    /**
     * Both the gate icon and the gate text are routed here. Nothing happens unless the status
     * allows the location icon. A missing InMapperBaseUrl entry shows a warning dialog, but only
     * while a context is attached; otherwise the map opens for the scheduled departure airport and
     * gate.
     */
    @OnClick({R.id.frFlightDetailPage_imFlightGate, R.id.frFlightDetailPage_tvFlightGate})
    public void onClick(View view) {
        if (flightStatus.isShowLocationIcon()) {
            THYWebInfo urlInfo = THYAppData.getInstance().getWebUrl("InMapperBaseUrl");
            if (urlInfo == null) {
                if (getContext() != null) {
                    DialogUtils.showMessageDialog(getContext(), getStrings(R.string.Warning));
                }
            } else {
                showFragment(FRTerminalMap.newInstance(urlInfo.getUrl(),
                        flightStatus.getScheduledDepartureAirport(), flightStatus.getGate()));
            }
        }
    }

}
