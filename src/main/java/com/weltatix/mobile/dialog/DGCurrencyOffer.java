/*
 * Cancelable warning dialog offering to pay in TRY or with a foreign card. The constructor sets
 * those two labels as defaults, then setUI may change the text. The foreign-card flag keeps the
 * same buttons and shows a TRY-card warning, and showContinue turns the dialog into a single
 * continue button.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

public class DGCurrencyOffer extends DGBase {


    public DGCurrencyOffer(Context context, boolean isForeignCardWarning, boolean showContinue) {
        super(context);

        setTitle(Strings.getString(R.string.Warning));
        setPositiveButtonText(Strings.getString(R.string.PayInTRY));
        setNegativeButtonText(Strings.getString(R.string.PayWithForeignCard));
        setCancelable(true);
        setUI(isForeignCardWarning, showContinue);
    }

    private void setUI(boolean isForeignCardWarning, boolean showContinue) {
        TextView tvDescription = (TTextView) findViewById(R.id.dgCurrencyOffer_tvDescription);
        if (isForeignCardWarning) {
            tvDescription.setText(Strings.getString(R.string.TRCardForeignCurrencyWarning));
            setPositiveButtonText(Strings.getString(R.string.PayInTRY));
            setNegativeButtonText(Strings.getString(R.string.PayWithForeignCard));
        }
        // This check runs after the foreign-card case, so when both flags are true the continue
        // text and the single-button layout win.
        if (showContinue) {
            tvDescription.setText(Strings.getString(R.string.CardForeignCurrencyWarning));
            setPositiveButtonText(Strings.getString(R.string.PaymentContinue));
            // The negative button is hidden entirely, so only the positive button remains.
            btnNegative.setVisibility(View.GONE);
        }
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.dg_currency_offer;
    }
}
