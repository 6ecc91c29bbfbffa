/*
 * Shows a reservation option that cannot be chosen, adding its description text to what the base
 * holder binds.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.viewmodel.ReservationOptionViewModel;
import com.weltatix.mobile.widget.TTextView;

public class DisabledReservationOptionVH extends BaseReservationOptionVH {

    @BindView(R.id.itemDisabledReservationOption_tvDesc)
    public TTextView tvDesc;

    public DisabledReservationOptionVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ReservationOptionViewModel viewModel, int location) {
        super.bind(viewModel, location);
        // Only the first detail model's description is used. An empty detail list throws
        // IndexOutOfBoundsException.
        tvDesc.setText(viewModel.getDetailViewModels().get(0).getDescription());
    }

}
