/*
 * Shows the total fare row of the flight summary list, formatting the model's total fare with
 * PriceUtil. tvPrice is filled by FlightSummaryTotalVH_ViewBinding, and the position argument is
 * not used.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.viewmodel.FlightSummaryFlightViewModel;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.widget.TTextView;

public class FlightSummaryTotalVH extends BaseFlightSummaryVH {

    @BindView(R.id.itemFlightPrice_tvTotal)
    public TTextView tvPrice;

    public FlightSummaryTotalVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FlightSummaryFlightViewModel viewModel, int position) {
        tvPrice.setText(PriceUtil.getSpannableAmount(viewModel.getTotalFare()));
    }
}
