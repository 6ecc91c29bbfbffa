/*
 * Shows one refund payment card as a row: card description, card number and, when present, the
 * formatted amount.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYPaymentItem;
import com.weltatix.mobile.widget.TTextView;

import common.mobile.app.adapter.recycler.base.BaseViewHolder;
import common.mobile.app.util.AmountFormatter;

public class RefundCreditCardVH extends BaseViewHolder<THYPaymentItem> {

    @Bind(R.id.itemRefundCreditCard_tvCardName)
    public TTextView tvCardName;
    @Bind(R.id.itemRefundCreditCard_tvCardNumber)
    public TTextView tvCardNumber;
    @Bind(R.id.itemRefundCreditCard_rlPriceContainer)
    public RelativeLayout rlPriceContainer;
    @Bind(R.id.itemRefundCreditCard_pvPrice)
    public TTextView pvPrice;

    public RefundCreditCardVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(THYPaymentItem item, int position) {
        super.bind(item, position);

        // A null amount hides the whole price block; the GONE branch matters because a recycled
        // holder may still show the container from an earlier item that had an amount.
        if (item.getAmount() != null) {
            rlPriceContainer.setVisibility(View.VISIBLE);
            pvPrice.setText(AmountFormatter.format(item.getAmount()));
        } else {
            rlPriceContainer.setVisibility(View.GONE);
        }

        // Name and number are set whatever the amount, so they always replace the previous item's
        // text.
        tvCardName.setText(item.getCardDescription());
        tvCardNumber.setText(item.getCardNumber());
    }
}
