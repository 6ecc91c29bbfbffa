/*
 * Shows one detail line of a reservation option: after the base bind, the icon is set from the
 * model's resource id and the description from the model's text, with no other state kept in the
 * holder.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.databinding.ItemReservationOptionDetailBinding;
import com.weltatix.mobile.ui.common.viewmodel.ReservationOptionDetailViewModel;

public class ReservationOptionDetailVH extends BindableViewHolder<ItemReservationOptionDetailBinding, ReservationOptionDetailViewModel> {

    public ReservationOptionDetailVH(ItemReservationOptionDetailBinding binding) {
        super(binding);
    }

    @Override
    public void bind(ReservationOptionDetailViewModel model, int position) {
        super.bind(model, position);

        getBinding().itemReservationOptionDetailIvIcon.setImageResource(model.getIconResourceId());
        getBinding().itemReservationOptionDetailTvDesc.setText(model.getDescription());
    }
}
