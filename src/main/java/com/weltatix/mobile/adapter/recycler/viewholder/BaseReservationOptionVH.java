/*
 * Abstract base for reservation option rows: the checkbox, description and free-price views are
 * bound by ButterKnife from their layout ids, and bind keeps the model in a public field and sets
 * the description text.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import butterknife.BindView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;
import com.weltatix.mobile.ui.common.viewmodel.ReservationOptionViewModel;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public abstract class BaseReservationOptionVH extends RecyclerViewBaseViewHolder<ReservationOptionViewModel> {
    @BindView(R.id.itemReservationOption_cbCheck)
    public TCheckBox cbSelect;
    @BindView(R.id.itemReservationOption_tvOptionDesc)
    public TTextView tvOptionDesc;
    @BindView(R.id.itemReservationOption_tvFreePrice)
    public TTextView tvFree;
    public ReservationOptionViewModel model;

    public BaseReservationOptionVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ReservationOptionViewModel model, final int position) {
        super.bind(model, position);
        // Kept so later handlers can read the current model; the checkbox and free-price views are
        // left to subclasses.
        this.model = model;

        tvOptionDesc.setText(model.getOptionDesc());
    }

}
