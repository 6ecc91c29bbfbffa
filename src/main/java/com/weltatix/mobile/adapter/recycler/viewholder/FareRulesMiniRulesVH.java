/*
 * Fills the fare-rules summary card with cabin and checked baggage allowances, bonus and status
 * miles, and an extra-miles line for non-domestic fares. Each text comes from a string resource
 * whose placeholder ("<kg>" or "<mile>") is replaced with a number from the model's mini-rules
 * info. Two info buttons post a FareRulesInfoClick on the bus with a fixed title and text
 * resource. Views are found once in the constructor and only refilled in bind.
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
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

public class FareRulesMiniRulesVH extends FareBaseVH {

    public TTextView cabinBaggage, baggage, mil, extraMile, extraMileRule;
    public TTextView statusMil;
    public AppCompatImageView btnMileInfoDgRules, btnBaggageInfoDgRules;
    public ConstraintLayout clMilesBoxRule, clExtraMile;

    public FareRulesMiniRulesVH(ViewDataBinding binding) {
        super(binding);

        bindViews();
    }

    @Override
    public void bind(FareRulesViewModel model, int position) {
        super.bind(model, position);

        // These piece counts only decide whether a multiplier suffix is shown.
        int cabinBaggageExtraPiece =
                model.getMiniRulesInfo().getCarryOnBaggageAllowance().getPieces();
        int baggageExtraPiece =
                model.getMiniRulesInfo().getCheckedBaggageAllowance().getPieces();

        // A count above 1 gives a suffix, so 2 pieces give "x 2". A count of 1 or 0 gives an empty
        // suffix, which leaves only a trailing space after the kilo text.
        String cabinText = cabinBaggageExtraPiece > 1 ?
                "x " + model.getMiniRulesInfo().getCarryOnBaggageAllowance().getPieces() : "";

        String text = baggageExtraPiece > 1 ?
                "x " + model.getMiniRulesInfo().getCheckedBaggageAllowance().getPieces() : "";

        // Cabin and checked baggage share one template and differ only in kilos and suffix. For 8
        // kilos and 2 pieces, "<kg>" becomes 8 and " x 2" is appended.
        cabinBaggage.setText(
                Strings
                        .getString(R.string.BaggageKgFareRules, true)
                        .replace("<kg>",
                                String.valueOf(model.getMiniRulesInfo().getCarryOnBaggageAllowance().getKilos())) + " "
                        + cabinText);
        baggage.setText(
                Strings
                        .getString(R.string.BaggageKgFareRules, true)
                        .replace("<kg>", String.valueOf(model.getMiniRulesInfo().getCheckedBaggageAllowance().getKilos())) + " "
                        + text);
        // Bonus and status miles share the MileFareRules template, and each fills "<mile>" with
        // its own amount.
        mil.setText(
                Strings
                        .getString(R.string.MileFareRules, true)
                        .replace("<mile>", String.valueOf(model.getMiniRulesInfo().getBonusMileAmount()))
        );
        statusMil.setText(
                Strings
                        .getString(R.string.MileFareRules, true)
                        .replace("<mile>", String.valueOf(model.getMiniRulesInfo().getStatuMileAmount()))
        );
        // The extra-mile row is shown only for non-domestic fares. For domestic fares it is
        // removed with GONE and its text is left as it was.
        if (!model.isDomestic()) {
            extraMileRule.setText(
                    Strings
                            .getString(R.string.ExtraMileTextFareRules, true)
                            .replace("<mile>", String.valueOf(model.getMiniRulesInfo().getExtraMileAmount()))
            );
            clExtraMile.setVisibility(View.VISIBLE);
        } else {
            clExtraMile.setVisibility(View.GONE);
        }

        //Hide mile box if no bonus or status miles are earned
        if (model.getMiniRulesInfo().getBonusMileAmount() > 0 ||
                model.getMiniRulesInfo().getStatuMileAmount() > 0) {
            clMilesBoxRule.setVisibility(View.VISIBLE);
        } else {
            clMilesBoxRule.setVisibility(View.GONE);
        }

        // Both listeners are set again on each bind and post fixed content that does not depend on
        // the bound model.
        btnBaggageInfoDgRules.setOnClickListener(view -> BusProvider.post(
                new FareRulesInfoClick(
                        Strings.getString(R.string.BaggageAllowanceFareRules),
                        R.string.BaggageAllowanceFareRulesInfoNew
                )
        ));

        btnMileInfoDgRules.setOnClickListener(view -> BusProvider.post(
                new FareRulesInfoClick(
                        Strings.getString(R.string.MilesEarnedFareRules),
                        R.string.MilesEarnedFareRulesInfoNew
                )
        ));

    }

    private void bindViews() {
        cabinBaggage = (TTextView) getBinding().getRoot().findViewById(R.id.cabinBaggage_tvRule);
        baggage = (TTextView) getBinding().getRoot().findViewById(R.id.baggage_tvRule);
        mil = (TTextView) getBinding().getRoot().findViewById(R.id.mil_tvRule);
        extraMile = (TTextView) getBinding().getRoot().findViewById(R.id.extraMile_tvText);
        extraMileRule = (TTextView) getBinding().getRoot().findViewById(R.id.extraMile_tvRule);
        statusMil = (TTextView) getBinding().getRoot().findViewById(R.id.statu_mil_tvRule);
        btnMileInfoDgRules = (AppCompatImageView) getBinding().getRoot().findViewById(R.id.dgRules_btnMileInfo);
        btnBaggageInfoDgRules = (AppCompatImageView) getBinding().getRoot().findViewById(R.id.dgRules_btnBaggageInfo);
        clMilesBoxRule = (ConstraintLayout) getBinding().getRoot().findViewById(R.id.milesBox_clRule);
        clExtraMile = (ConstraintLayout) getBinding().getRoot().findViewById(R.id.cl_extraMile);
    }
}
