/*
 * Shows a fare-rules row with a penalty text, a fare label and an optional question mark. The
 * constructor looks up the three views by ID, and bind fills them from the model's rebook data.
 * Tapping the question mark posts a FareRulesInfoClick with the No-show text and the info string.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.booking.util.enums.FareRulesType;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.ui.common.util.model.FareRulesInfoClick;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

public class FareIconItemVH extends FareBaseVH {

    public AppCompatImageView questionMark;
    public TTextView tvFare, imFare;

    public FareIconItemVH(ViewDataBinding binding) {
        super(binding);
        bindViews();
    }

    @Override
    public void bind(FareRulesViewModel item, int position) {
        super.bind(item, position);

        // With no rebook data the views keep their current content, and only the click listener is
        // set.
        if (item.getRebook() != null) {
            tvFare.setText(item.getRebook().getPenaltyInfo());
            bindFareImage(item);

            // The question mark appears only when the penalty text contains No-show and the
            // NoShowInfoFareRules string does not resolve to its own key name.
            if (item.getRebook().getPenaltyInfo().contains(noShowText) && !Strings.getString(R.string.NoShowInfoFareRules).equals("NoShowInfoFareRules")) {
                questionMark.setVisibility(View.VISIBLE);
            } else {
                questionMark.setVisibility(View.GONE);
            }
        }

        setupQuestionMarkClickListener();
    }

    private void bindFareImage(FareRulesViewModel item) {
        // An image resource of -1 hides the label. The cross image chooses the non-rebook or
        // non-refundable text by isRebook, and any other image gets the free text.
        if (item.getRebook().getFareImageResource() != -1) {
            imFare.setVisibility(View.VISIBLE);
            if (item.getRebook().getFareImageResource() == FareRulesType.CROSS.getImageResource()) {
                imFare.setText(item.isRebook() ? Strings.getString(R.string.NonRebookFareRules) : Strings.getString(R.string.NonRefundableFareRules));
            } else {
                imFare.setText(Strings.getString(R.string.FreeFareRules));
            }
        } else {
            imFare.setVisibility(View.GONE);
        }

        int feeEligible = item.getRebook().getFeeEligible();

        // A FREE or NONE fee type then replaces whatever text was set above, even when the label
        // is hidden.
        if (feeEligible == FareRulesType.FREE.getType()) {
            imFare.setText(Strings.getString(R.string.FreeReservation));
        } else if (feeEligible == FareRulesType.NONE.getType()) {
            imFare.setText(Strings.getString(R.string.ReissuePossibleBaseFeeNonRefundable));
        }
    }

    private void setupQuestionMarkClickListener() {
        questionMark.setOnClickListener(v -> {
            BusProvider.post(new FareRulesInfoClick(noShowText, R.string.NoShowInfoFareRules));
        });
    }

    private void bindViews() {
        tvFare = getBinding().getRoot().findViewById(R.id.itemFareRulesIcon_tvFare);
        imFare = getBinding().getRoot().findViewById(R.id.itemFareRulesIcon_imFare);
        questionMark = getBinding().getRoot().findViewById(R.id.itemFareRules_ivQuestion);
    }

}
