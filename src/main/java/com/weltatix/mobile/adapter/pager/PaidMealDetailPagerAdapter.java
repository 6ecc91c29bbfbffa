/*
 * Shows one page per flight option for paid meal selection, with a date, departure and arrival
 * codes and names, and a list of meal choices. instantiateItem binds the adapter's view fields to
 * the new page with ButterKnife and fills them from that page's view model. It also gives the list
 * an adapter whose selection callback forwards the chosen option id to the listener. Because the
 * bound fields are shared, they refer to the latest page once another is created.
 */
package com.weltatix.mobile.adapter.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.FlightSsrInfoPaidMealAdapter;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption;
import com.weltatix.mobile.ui.paidmeal.model.PaidMealSelectionDetailPagerVM;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.flight.FlightUtil;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.util.ArrayList;
import java.util.Calendar;

public class PaidMealDetailPagerAdapter extends PagerAdapter {
    @BindView(R.id.frPaidMealDetailDialogViewPagerLayout_rvSelection)
    public RecyclerView rvSelection;
    @BindView(R.id.itemReservedFlight_tfDvFlightDate)
    public TFlightDateView flightDateView;
    @BindView(R.id.itemReservedFlight_tvFromCode)
    public TTextView tvFromCode;
    @BindView(R.id.itemReservedFlight_tvFromName)
    public AutofitTextView tvFromName;
    @BindView(R.id.itemReservedFlight_tvToCode)
    public TTextView tvToCode;
    @BindView(R.id.itemReservedFlight_tvToName)
    public AutofitTextView tvToName;
    @BindView(R.id.itemReservedFlight_ivInfo)
    public ImageView ivInfo;

    /**
     * Read by getCount, which treats a null or empty list as zero pages.
     */
    private ArrayList<PaidMealSelectionDetailPagerVM> flightPaidMealSelectionVMPagerList;
    private PaidMealDetailPagerAdapterListener listener;

    public PaidMealDetailPagerAdapter(ArrayList<PaidMealSelectionDetailPagerVM> flightPaidMealSelectionVMPagerList, PaidMealDetailPagerAdapterListener listener) {
        this.flightPaidMealSelectionVMPagerList = flightPaidMealSelectionVMPagerList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return CollectionUtil.isNullOrEmpty(flightPaidMealSelectionVMPagerList) ? 0 : flightPaidMealSelectionVMPagerList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.fr_paid_meal_detail_dialog_view_pager_layout, container, false);

        // Must run before any field below is used, since the fields are bound to the page being
        // built.
        ButterKnife.bind(this, layout);

        ArrayList paidMealList = flightPaidMealSelectionVMPagerList.get(position).getPaidMealSelectionVMList();

        THYOriginDestinationOption option = flightPaidMealSelectionVMPagerList.get(position).getOption();

        Calendar calendar = Calendar.getInstance();
        // The option's first departure date must be non-null here, as Calendar.setTime
        // dereferences it.
        calendar.setTime(option.getFirstDepartureDate());

        flightDateView.setCalendar(calendar);

        // Each port is filled only when FlightUtil finds one; otherwise the layout's own text
        // stays.
        if (FlightUtil.getDeparturePort(option) != null) {
            tvFromCode.setText(FlightUtil.getDeparturePort(option).getCode());
            tvFromName.setText(String.format("%s", FlightUtil.getDeparturePort(option).getName()));
        }
        if (FlightUtil.getArrivalPort(option) != null) {
            tvToCode.setText(FlightUtil.getArrivalPort(option).getCode());
            tvToName.setText(String.format("%s", FlightUtil.getArrivalPort(option).getName()));
        }

        // INVISIBLE hides the info icon while keeping its space in the layout.
        ivInfo.setVisibility(View.INVISIBLE);

        rvSelection.setLayoutManager(RecyclerViewUtil.getLayoutManager(container.getContext()));
        // The list adapter gets the meal view models and this option's id. A selection passes its
        // option id string to the listener, which must be non-null by then.
        rvSelection.setAdapter(new FlightSsrInfoPaidMealAdapter(paidMealList,option.getOptionId(),null,s -> listener.onSelectedOptionId(s)));

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces all pages to be recreated on notifyDataSetChanged, so changed view models are
        // redrawn.
        return POSITION_NONE;
    }

    public interface PaidMealDetailPagerAdapterListener {
        void onSelectedOptionId(String selectedOptionId);
    }
}
