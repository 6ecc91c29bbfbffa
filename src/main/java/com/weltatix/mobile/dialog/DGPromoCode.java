/*
 * Collects a promo code and reports the result by posting a single PromoCodeModel on BusProvider.
 * Typing is forced to upper case. The watcher makes confirm active only for acceptable text, and
 * confirm posts with active set to true. Cancel and the close icon post active set to false with
 * the current text. Every path that posts also dismisses.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.ui.booking.util.model.PromoCodeModel;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.TTextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DGPromoCode extends DGBase {
    public TextWatcher promoWatcher = new TTextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {

            // The pattern allows only letters, digits and hyphens. "AB-12" matches, "AB 12" fails.
            // Because * also matches empty text, the length check below rejects empty input.
            Pattern pattern = Pattern.compile("^[a-zA-Z0-9-]*$");
            Matcher matcher = pattern.matcher(s.toString());
            boolean isTrue = matcher.matches();

            if (s.length() > 0 && isTrue) {
                btnConfirm.setBackgroundResource(R.drawable.button_red);
                // A new listener replaces the previous one on each accepted change, so it always
                // reads the latest field text.
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promoCodeModel.setPromoCodeActive(true);
                        promoCodeModel.setPromoCodeText(etPromoCode.getText().toString());

                        BusProvider.post(promoCodeModel);

                        dismiss();
                    }
                });
            } else {
                btnConfirm.setBackgroundResource(R.drawable.button_gray);
                // Removing the listener makes the grey button do nothing until the text is valid
                // again.
                btnConfirm.setOnClickListener(null);
            }
        }
    };
    private Button btnConfirm;
    private Button btnCancel;
    private EditText etPromoCode;
    private PromoCodeModel promoCodeModel;

    public DGPromoCode(final Context context, int titleResId) {
        super(context);

        setTitle(Strings.getString(titleResId));
        // setUI must run first, because the calls below use the views it looks up.
        setUI();

        etPromoCode.addTextChangedListener(promoWatcher);
        etPromoCode.requestFocus();
        etPromoCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        // One model instance is reused and mutated by each path before it is posted.
        promoCodeModel = new PromoCodeModel();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promoCodeModel.setPromoCodeActive(false);
                promoCodeModel.setPromoCodeText(etPromoCode.getText().toString());
                BusProvider.post(promoCodeModel);
                dismiss();
            }
        });

        getImClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promoCodeModel.setPromoCodeActive(false);
                promoCodeModel.setPromoCodeText(etPromoCode.getText().toString());
                BusProvider.post(promoCodeModel);
                dismiss();
            }
        });
    }

    private void setUI() {
        etPromoCode = findViewById(R.id.dgPromoCode_etAddPromoCode);
        btnCancel = findViewById(R.id.dgPromoCode_btnCancel);
        btnConfirm = findViewById(R.id.dgPromoCode_btnConfirm);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_promo_code;
    }

}
