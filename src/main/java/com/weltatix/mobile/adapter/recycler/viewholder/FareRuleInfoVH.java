/*
 * Shows the additional fare rules as HTML with tappable links. When the model's rule text is empty
 * it falls back to a fixed rules string.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.text.method.LinkMovementMethod;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.widget.TTextView;

public class FareRuleInfoVH extends FareBaseVH {

    public TTextView tvFare;

    public FareRuleInfoVH(ViewDataBinding binding) {
        super(binding);
        bindViews();
    }

    @Override
    public void bind(FareRulesViewModel item, int position) {
        super.bind(item, position);

        // An empty rule selects the AdditionalImportantFareRules resource. A null rule would throw
        // NullPointerException.
        if (item.getAdditionalRule().isEmpty()) {
            tvFare.setText(Strings.getStringHtml(R.string.AdditionalImportantFareRules));
        } else {
            tvFare.setText(StringsUtil.getHtmlText(item.getAdditionalRule()));
        }

        // The link movement method lets links inside the HTML text respond to taps.
        tvFare.setMovementMethod(LinkMovementMethod.getInstance());
        tvFare.setClickable(true);
    }

    private void bindViews() {
        tvFare = getBinding().getRoot().findViewById(R.id.dgRules_tvFare);
    }

}
