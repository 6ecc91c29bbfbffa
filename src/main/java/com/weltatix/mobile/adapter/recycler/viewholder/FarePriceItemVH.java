/*
 * Shows a fare-rules row with a penalty text, a total and a question mark that posts a
 * FareRulesInfoClick with the No-show text when tapped. The penalty view is always hidden.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.common.util.model.FareRulesInfoClick;
import com.weltatix.mobile.widget.TTextView;

public class FarePriceItemVH extends FareBaseVH {

    public AppCompatImageView questionMark;
    public TTextView tvFare, tvPenalty, tvTotal;

    public FarePriceItemVH(ViewDataBinding binding) {
        super(binding);
        bindViews();
    }

    @Override
    public void bind(FareRulesViewModel item, int position) {
        super.bind(item, position);
        // Rebook data must be non-null here, unlike in FareIconItemVH.
        tvFare.setText(item.getRebook().getPenaltyInfo());
        tvTotal.setText(item.getRebook().getTotal());
        tvPenalty.setVisibility(View.GONE);

        // Any penalty text containing No-show shows the question mark here, with no check on the
        // info string.
        if (item.getRebook().getPenaltyInfo().contains(noShowText))
            questionMark.setVisibility(View.VISIBLE);
        else
            questionMark.setVisibility(View.GONE);

        // The listener is set on every bind and replaces the previous one.
        questionMark.setOnClickListener(v -> {
            BusProvider.post(new FareRulesInfoClick(noShowText, R.string.NoShowInfoFareRules));
        });
    }

    private void bindViews() {
        tvFare = getBinding().getRoot().findViewById(R.id.itemFareRulesPrice_tvFare);
        tvPenalty = getBinding().getRoot().findViewById(R.id.itemFareRulesPrice_tvPenalty);
        tvTotal = getBinding().getRoot().findViewById(R.id.itemFareRulesPrice_tvTotal);
        questionMark = getBinding().getRoot().findViewById(R.id.itemFareRules_ivQuestion);
    }
}
