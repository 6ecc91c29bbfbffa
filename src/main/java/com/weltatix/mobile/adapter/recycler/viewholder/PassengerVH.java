/*
 * Renders one passenger row for the reissue traveler list: after the base bind, it tints the row
 * root by the model's changed flag and fills the short and full name labels from the model.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.databinding.ListAdapterReissueTravelerPassengerBinding;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;

public class PassengerVH extends BindableViewHolder<ListAdapterReissueTravelerPassengerBinding, THYTravelerPassenger> {
    public PassengerVH(ListAdapterReissueTravelerPassengerBinding binding) {
        super(binding);
    }

    @Override
    public void bind(THYTravelerPassenger model, int position) {
        super.bind(model, position);

        // Both branches set a color, since a recycled row would otherwise keep the tint of the
        // passenger bound before.
        if (model.isChanged()) {
            getBinding().itemPassengerSelectionRoot.setBackgroundColor(context.getResources().getColor(R.color.blue_soft));
        } else {
            getBinding().itemPassengerSelectionRoot.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        getBinding().itemPassengerSelectionTvShortName.setText(model.getFirstChars());
        getBinding().itemPassengerSelectionTvFullName.setText(model.getFullName());
    }
}
