/*
 * Abstract base that fixes the model type to FlightSummaryFlightViewModel for flight summary rows
 * built from a plain View.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSummaryFlightViewModel;

public abstract class BaseFlightSummaryVH extends RecyclerViewBaseViewHolder<FlightSummaryFlightViewModel> {
    public BaseFlightSummaryVH(View itemView) {
        super(itemView);
    }
}
