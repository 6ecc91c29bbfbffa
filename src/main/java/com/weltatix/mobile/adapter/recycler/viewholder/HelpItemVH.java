/*
 * Shows one help menu entry's title and, when the row is tapped, posts a HelpItemClickEvent
 * carrying the entry's model on the bus.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.databinding.ItemHelpMenuBinding;
import com.weltatix.mobile.ui.help.event.HelpItemClickEvent;
import com.weltatix.mobile.ui.help.viewmodel.HelpItemViewModel;

public class HelpItemVH extends BindableViewHolder<ItemHelpMenuBinding, HelpItemViewModel> {


    private HelpItemViewModel viewModel;

    public HelpItemVH(ItemHelpMenuBinding binding) {
        super(binding);
    }

    @Override
    public void bind(HelpItemViewModel model, int position) {
        super.bind(model, position);
        // The listener reads this field when the row is tapped, so a recycled row posts the model
        // it was last bound with.
        viewModel = model;

        getBinding().itemHelpMenuTvDesc.setText(model.getItemTitle());

        getBinding().itemHelpMenuClRoot.setOnClickListener(view ->
                BusProvider.post(new HelpItemClickEvent(viewModel)));
    }
}
