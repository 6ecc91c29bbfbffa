/*
 * Shows one ViewPager page per flight detail, each with the flight date, departure and arrival
 * codes, and "city, airport name" lines. The view fields are filled by ButterKnife on every
 * instantiateItem call, so they always point at the most recently inflated page. They are read
 * only within that same call, right after binding.
 */
package com.weltatix.mobile.adapter.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.viewmodel.FlightDetailViewModel;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.List;

public class FlightsOnFareNotesPagerAdapter extends PagerAdapter {

    /**
     * Public so the generated FlightsOnFareNotesPagerAdapter_ViewBinding can assign it;
     * overwritten for each new page.
     */
    @BindView(R.id.itemFlightSearchParent_fDate)
    public TFlightDateView flightDateView;
    @BindView(R.id.frDashboard_tvFromCode)
    public TTextView tvFromCode;
    @BindView(R.id.frDashboard_tvToCode)
    public AutofitTextView tvToCode;
    @BindView(R.id.frDashboard_tvFromAirport)
    public AutofitTextView tvFromAirport;
    @BindView(R.id.frDashboard_tvToAirport)
    public AutofitTextView tvToAirport;

    private List<FlightDetailViewModel> flightDetails;

    public FlightsOnFareNotesPagerAdapter(List<FlightDetailViewModel> flightDetails) {
        this.flightDetails = flightDetails;
    }

    @Override
    public int getCount() {
        if (flightDetails == null || flightDetails.isEmpty()) return 0;

        return flightDetails.size();
    }

    @Override
    public float getPageWidth(final int position) {
        // Each page fills the full pager width.
        return 1f;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.fr_fare_notes_flights_item, container, false);

        // Binding must happen before the fields below are used, or they still hold the previous
        // page's views (or null on the first page).
        ButterKnife.bind(this, root);

        FlightDetailViewModel flightDetailViewModel = this.flightDetails.get(position);

        flightDateView.setCalendar(flightDetailViewModel.getFlightDate());
        tvFromCode.setText(flightDetailViewModel.getDeparturePortCode());
        tvToCode.setText(flightDetailViewModel.getArrivalPortCode());
        // City and airport name are joined with a comma, e.g. city "X" and airport "Y" show "X,
        // Y".
        tvFromAirport.setText(flightDetailViewModel.getDepartureCity() + ", " + flightDetailViewModel.getDeparturePortName());
        tvToAirport.setText(flightDetailViewModel.getArrivalCity() + ", " + flightDetailViewModel.getArrivalPortName());

        // Adding to the container and returning the same root lets isViewFromObject and
        // destroyItem work on it.
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view.equals(object);
    }
}
