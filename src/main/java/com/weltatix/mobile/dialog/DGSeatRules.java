/*
 * Shows seat rules in one of two variants chosen by isSeat. If it is true, the dialog shows short
 * exit rules, an image and a separate clickable terms line. Otherwise it shows HTML seat-selection
 * text that is itself clickable. Either click opens the terms in an FRWebPage in the host
 * activity.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

public class DGSeatRules extends DGBase {
    private TTextView tvTerms;
    private TTextView tvDescription;
    private ImageView imSeatRules;
    private boolean isSeat;

    public DGSeatRules(Context context, boolean isSeat) {
        super(context);
        this.isSeat = isSeat;
        // The views are looked up before setUI, because setUI reads both them and isSeat.
        tvDescription = findViewById(R.id.dgExitRules_tvDescription);
        tvTerms = findViewById(R.id.dgExitRules_tvTerms);
        imSeatRules = findViewById(R.id.dgExitRules_imSeatRules);
        setUI();
    }

    private void setUI() {
        if (isSeat) {
            tvDescription.setText(Strings.getString(R.string.ExitShortRules));
            imSeatRules.setVisibility(View.VISIBLE);
            tvTerms.setVisibility(View.VISIBLE);
            tvTerms.setText(Strings.getStringHtml(R.string.BookingTermTextHtmlAnd));
            tvTerms.setOnClickListener(view -> showTermsAndConditions());
        } else {
            tvDescription.setText(Strings.getStringHtml(R.string.SeatSelectionShortRulesAnd));
            tvDescription.setOnClickListener(view -> showTermsAndConditions());
        }
    }

    private void showTermsAndConditions() {
        getBaseActivity().showFragment(
                FRWebPage.newInstance(
                        Strings.getString(R.string.TermsAndConditionsWithoutDot),
                        Strings.getString(R.string.ExitLongRules, true),
                        false
                )
        );
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_exit_rules;
    }
}
