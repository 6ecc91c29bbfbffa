/*
 * Common base for baggage detail rows, typed to BaggageDetailViewModel; its bind only delegates to
 * the generic base holder, and both subclasses call it before setting their binding variable.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseViewHolder;
import com.weltatix.mobile.ui.common.viewmodel.BaggageDetailViewModel;

public class BaggageDetailVH extends RecyclerViewBaseViewHolder<BaggageDetailViewModel> {


    public BaggageDetailVH(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(BaggageDetailViewModel model, int position) {
        super.bind(model, position);
    }
}
