/*
 * Confirmation dialog for a promo code that shows three amounts: the page's current grand total in
 * money and miles, the discount, and the discounted grand total. The last two come from the fares
 * inside the promo validation response. For award bookings the discounted total is shown as a
 * combined tax-and-total amount, unless the tax total is itself in MILE. The code appears in a
 * text view, and the buttons read Confirm and Cancel.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.page.BasePage;
import com.weltatix.mobile.network.responses.GetPromoCodeResponse;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

public class DGConfirmationPromo extends DGBase {

    private TextView etPromoCode;
    private TTextView tvTotalPrice;
    private TTextView tvDiscount;
    private TTextView tvDiscountedPrice;


    /**
     * Non-award variant: it delegates with isAward false, so the discounted price is always the
     * plain grand total from the response.
     */
    public DGConfirmationPromo(Context context, String promoCode, GetPromoCodeResponse promoCodeResponse, BasePage basePage,
                               int title) {
        this(context, promoCode, promoCodeResponse, basePage, false, title);
    }

    public DGConfirmationPromo(final Context context, String promoCode, GetPromoCodeResponse promoCodeResponse, BasePage basePage, boolean isAward,
                               int title) {
        super(context);
        setTitle(title);
        // The four views are looked up first, because every setText below needs these fields to be
        // non-null.
        setUI();
        tvTotalPrice.setText(PriceUtil.getSpannableAmountWithMile(basePage.getGrandTotal(), basePage.getGrandMile()));
        tvDiscount.setText(PriceUtil.getSpannableAmount(promoCodeResponse.getValidatePromoInfo().getGetFaresResponse().getDiscount()));
        if (isAward) {
            // For award bookings the tax total decides the format. A tax total in MILE means the
            // grand total is shown on its own.
            THYFare thyFare = promoCodeResponse.getValidatePromoInfo().getGetFaresResponse().getGrandTaxTotal();
            if (thyFare != null && TextUtils.equals(thyFare.getCurrencyCode(), "MILE")) {
                tvDiscountedPrice.setText(PriceUtil.getSpannableAmount(promoCodeResponse.getValidatePromoInfo().getGetFaresResponse().getGrandTotal()));
            } else {
                // Any other tax currency pairs the tax fare with the grand total in one mile-style
                // amount.
                tvDiscountedPrice.setText(PriceUtil.getSpannableAmountWithMile(thyFare, promoCodeResponse.getValidatePromoInfo().getGetFaresResponse().getGrandTotal()));
            }
        } else {
            tvDiscountedPrice.setText(PriceUtil.getSpannableAmount(promoCodeResponse.getValidatePromoInfo().getGetFaresResponse().getGrandTotal()));
        }
        etPromoCode.setText(promoCode);
        setPositiveButtonText(Strings.getString(R.string.Confirm));
        setNegativeButtonText(Strings.getString(R.string.Cancel));
    }

    private void setUI() {
        // The generic First, Second and Third ids hold the total, the discount and the discounted
        // price, in that order.
        etPromoCode = (TextView) findViewById(R.id.dgConfirmationPromo_etPromoCode);
        tvTotalPrice = (TTextView) findViewById(R.id.dgConfirmationPromo_tvFirst);
        tvDiscount = (TTextView) findViewById(R.id.dgConfirmationPromo_tvSecond);
        tvDiscountedPrice = (TTextView) findViewById(R.id.dgConfirmationPromo_tvThird);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dg_confirmation_promo_code;
    }
}
