/*
 * Shows the segments of one flight in a dialog: a pager with one page per segment, a direction
 * strip and a date view are kept in step, and a check-in button hands the flight back over the
 * event bus. The flight and an optional list position travel in the fragment arguments written by
 * newInstance and are read back in onDialogViewCreated, so the dialog must be created through
 * newInstance. Paging drives the strip and the date. Taps on the strip move the pager, which then
 * updates the rest through the same page listener.
 */
package com.weltatix.mobile.ui.common;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.pager.CheckInFlightDetailPagerAdapter;
import com.weltatix.mobile.application.BaseDialogFragment;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.common.util.model.FlightDetail;
import com.weltatix.mobile.ui.common.util.model.FlightDetailSegment;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.widget.TFlightDirectionView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public class FRFlightDetailDialog extends BaseDialogFragment implements TFlightDirectionView.OnFlightClickListener {

    @BindView(R.id.frFlightDetail_fdvDetail)
    public TFlightDateView fdvDetail;
    @BindView(R.id.frFlightDetail_llFlightDirectionRoot)
    public TFlightDirectionView llFlightDirection;
    @BindView(R.id.frFlightDetail_vpFlightPager)
    public ViewPager vpPager;
    @BindView(R.id.frFlightDetail_cpiFlightPager)
    public CirclePageIndicator indicator;
    @BindView(R.id.frFlightDetail_btnDoCheckIn)
    public Button btnDoCheckIn;

    private FlightDetail flightDetail;
    private FlightDetailSegment currentFlightSegment;
    /**
     * -1 means no position was given, and getGAScreenName then falls back to the default screen
     * name.
     */
    private int position = -1;

    /**
     * Passes -1, so the analytics screen name stays the default one.
     */
    public static FRFlightDetailDialog newInstance(FlightDetail flightDetail) {
        return newInstance(flightDetail, -1);
    }

    /**
     * Values go into the arguments Bundle rather than only into fields so they survive the system
     * recreating the fragment; FlightDetail must be Serializable for putSerializable to accept it.
     */
    public static FRFlightDetailDialog newInstance(FlightDetail flightDetail, int position) {
        Bundle args = new Bundle();
        args.putSerializable("flightDetail", flightDetail);
        args.putInt("position", position);

        FRFlightDetailDialog fragment = new FRFlightDetailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.fr_flight_detail_dialog;
    }

    @Override
    public void onRootClick() {

    }

    @Override
    public String getGAScreenName() {
        // Position is zero-based, so position 2 reports "CI_Flight_Selection_Details_3".
        if (position != -1) {
            return "CI_Flight_Selection_Details_" + (position + 1);
        }

        return super.getGAScreenName();
    }

    @Override
    public void onDialogViewCreated() {
        // State is restored from the arguments, which are present only when the dialog was built
        // by newInstance.
        flightDetail = (FlightDetail) getArguments().getSerializable("flightDetail");
        position = getArguments().getInt("position");

        fdvDetail.setTextColor(Color.WHITE);

        int size = flightDetail.getSegments().size();

        // With no segments nothing below runs, so the strip, pager, indicator and button keep the
        // state the layout gives them.
        if (size == 0) return;

        llFlightDirection.setFlights(flightDetail.getDirection());
        // The first segment is selected to match the pager, which starts on page 0.
        llFlightDirection.setSelectedFlight(0);
        llFlightDirection.setOnFlightClickListener(this);

        currentFlightSegment = flightDetail.getSegments().get(0);

        // A null departure date leaves the date view unchanged.
        if (currentFlightSegment.getDepartureDate() != null) {
            fdvDetail.setCalendar(DateUtil.getCalendarFromDate(currentFlightSegment.getDepartureDate()));
        }

        // The indicator dots appear only when there is more than one page.
        if (flightDetail.getSegments().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }

        CheckInFlightDetailPagerAdapter adapter = new CheckInFlightDetailPagerAdapter(getChildFragmentManager(), flightDetail.getSegments());

        vpPager.setAdapter(adapter);
        indicator.setViewPager(vpPager);
        // Keeps currentFlightSegment, the date view and the strip selection in step with the
        // visible page; both swipes and onFlightClick end up here.
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentFlightSegment = flightDetail.getSegments().get(position);

                if (currentFlightSegment.getDepartureDate() != null) {
                    fdvDetail.setCalendar(DateUtil.getCalendarFromDate(currentFlightSegment.getDepartureDate()));
                }

                llFlightDirection.setSelectedFlight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 matches the segment already applied to the date view and the strip above.
        vpPager.setCurrentItem(0);

        if (flightDetail.isCheckInEnable()) {
            btnDoCheckIn.setVisibility(View.VISIBLE);
        } else {
            btnDoCheckIn.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.frFlightDetail_btnDoCheckIn)
    public void onClickedCheckIn() {
        // Bus listeners receive the same FlightDetail object the dialog was built with, and the
        // dialog closes right after.
        BusProvider.post(flightDetail);
        dismiss();
    }

    @OnClick(R.id.frFlightDetail_ivClose)
    public void onCloseClick() {
        dismiss();
    }

    @Override
    public void onFlightClick(int flightIndex) {
        vpPager.setCurrentItem(flightIndex);
    }
}
