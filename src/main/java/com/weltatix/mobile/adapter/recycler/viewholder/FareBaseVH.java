/*
 * Base holder for fare-rules rows. It only forwards bind to BindableViewHolder and holds the
 * No-show marker that subclasses look for in penalty text and send in info-click events.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;

public class FareBaseVH extends BindableViewHolder<ViewDataBinding, FareRulesViewModel> {

    public static final String noShowText = "No-show";

    public FareBaseVH(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bind(FareRulesViewModel item, int position) {
        super.bind(item, position);
    }
}
