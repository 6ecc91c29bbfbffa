/*
 * Shows the fare-rules section header taken from the model.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.viewmodel.FareRulesViewModel;
import com.weltatix.mobile.widget.TTextView;

public class FareRulesHeaderVH extends FareBaseVH {

    public TTextView tvHeader;

    public FareRulesHeaderVH(ViewDataBinding binding) {
        super(binding);
        bindViews();
    }

    @Override
    public void bind(FareRulesViewModel item, int position) {
        super.bind(item, position);
        // Newlines become spaces, so a header of "Fare\nRules" is shown as "Fare Rules".
        tvHeader.setText(item.getHeader().replace("\n", " "));
    }

    private void bindViews() {
        tvHeader = getBinding().getRoot().findViewById(R.id.dgRules_tvHeader);
    }
}
