/*
 * Shows the title row of a fare-rules section and turns a tap on it into a FareRulesInfoClick
 * posted on the bus. bind fills the title, stores the bound model as the header's tag and shows or
 * hides the optional action icon. The click handler reads that tag back, so a recycled holder
 * reports the model it was last bound with.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.common.util.model.FareRulesInfoClick;
import com.weltatix.mobile.widget.TTextView;

public class FareRulesItemHeaderVH extends FareBaseVH {

    public AppCompatImageView ivAction;
    public ConstraintLayout clHeader;
    public TTextView tvTitle;

    public FareRulesItemHeaderVH(ViewDataBinding binding) {
        super(binding);

        // Must run after super(binding), because bindViews reads its views from getBinding().
        bindViews();
    }

    @Override
    public void bind(FareRulesViewModel model, int position) {
        super.bind(model, position);

        tvTitle.setText(model.getItemHeader());
        clHeader.setTag(model);
        clHeader.setOnClickListener(view -> onClickHeader(view));

        // -1 marks a model with no action icon, and the icon is then hidden with GONE so it takes
        // no space.
        if (model.getActionIconId() != -1) {
            ivAction.setImageResource(model.getActionIconId());
            ivAction.setVisibility(View.VISIBLE);
        } else {
            ivAction.setVisibility(View.GONE);
        }
    }

    public void onClickHeader(View view) {
        FareRulesViewModel fareRulesViewModel = (FareRulesViewModel) view.getTag();

        // A rebook model opens the reissue text and any other model opens the refund text.
        BusProvider.post(
                new FareRulesInfoClick(
                        fareRulesViewModel.getItemHeader(),
                        fareRulesViewModel.isRebook() ?
                                R.string.InfoReissue
                                : R.string.InfoRefund
                )
        );
    }

    private void bindViews() {
        ivAction = (AppCompatImageView) getBinding().getRoot().findViewById(R.id.itemFareRulesIcon_ivActionIcon);
        tvTitle = (TTextView) getBinding().getRoot().findViewById(R.id.dgRules_tvTitle);
        clHeader = (ConstraintLayout) getBinding().getRoot().findViewById(R.id.dgRules_clHeader);
    }
}
