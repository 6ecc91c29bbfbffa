/*
 * Binds one price line of the reissue payment details: the amount is formatted by PriceUtil, and
 * the label is styled by whether the line is a taxes-and-fees entry with sub-prices. Only such an
 * entry gets a blue label and a clickable amount that reports its adapter position to the
 * listener; a passenger quantity suffix is appended last.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.databinding.FrReissuePaymentDetailPriceItemBinding;
import com.weltatix.mobile.ui.reissue.util.SetOnTaxAndFeesSelectedListener;
import com.weltatix.mobile.ui.reissue.util.enums.PaymentDetailPriceType;
import com.weltatix.mobile.ui.reissue.util.model.PriceModel;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;

public class ReissuePaymentDetailsPriceVH extends BindableViewHolder<FrReissuePaymentDetailPriceItemBinding, PriceModel> {

    private SetOnTaxAndFeesSelectedListener listener;

    public ReissuePaymentDetailsPriceVH(FrReissuePaymentDetailPriceItemBinding binding, SetOnTaxAndFeesSelectedListener listener) {
        super(binding);
        this.listener = listener;
    }

    @Override
    public void bind(PriceModel model, int position) {
        super.bind(model, position);

        getBinding().frPaymentDetailTvPrice.setText(PriceUtil.getSpannableAmount(model.getFare()));

        // The line counts as taxes and fees only when its description equals the HTML-resolved
        // text of the TAXES_AND_FEES resource and it holds at least one nested price model; a null
        // or empty list falls to the plain gray branch.
        if (TextUtils.equals(model.getPriceDescription(),
                Strings.getStringHtml(PaymentDetailPriceType.TAXES_AND_FEES.getStringResId()))
                && model.getPriceModels() != null
                && !model.getPriceModels().isEmpty()) {

            getBinding().frPaymentDetailTvPriceType.setText(model.getPriceDescription());
            getBinding().frPaymentDetailTvPrice.setClickable(true);
            getBinding().frPaymentDetailTvPriceType.setTextColor(ContextCompat.getColor(context, R.color.blue));
            getBinding().frPaymentDetailTvPrice.setOnClickListener(view -> listener.setOnTaxAndFeesSelected(position));
        } else {
            getBinding().frPaymentDetailTvPriceType.setText(model.getPriceDescription(true));
            getBinding().frPaymentDetailTvPriceType.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
            getBinding().frPaymentDetailTvPrice.setClickable(false);
        }

        // The quantity is a string parsed as an integer; for example "2" adds " X2" to the label,
        // while "0" or null adds nothing. It runs after setText so the suffix is not overwritten.
        if (model.getPassengerTypeQuantity() != null && Integer.valueOf(model.getPassengerTypeQuantity()) > 0) {
            getBinding().frPaymentDetailTvPriceType.append(" X" + model.getPassengerTypeQuantity());
        }
    }
}
