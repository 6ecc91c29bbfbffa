/*
 * Renders one cash-and-miles offer row. bind styles the card and radio button from the offer's
 * selectable and selected flags, builds a title of the mile amount plus the cash amount, and
 * attaches click handlers. The handlers post a CMOfferClickEvent on the bus with the model and
 * position saved by the latest bind, and only while that bind marked the offer selectable.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.databinding.ItemOptionCmOffersBinding;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.ui.booking.viewmodel.CMOffersModel;
import com.weltatix.mobile.ui.payment.event.CMOfferClickEvent;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;

public class CashAndMilesOffersVH extends BindableViewHolder<ItemOptionCmOffersBinding, CMOffersModel> {
    /**
     * Model, position and selectable flag from the latest bind. The click handlers read them when
     * a click happens, so a recycled holder reports the row it currently shows.
     */
    private CMOffersModel viewModel;
    private int position;
    private boolean selectable;

    public CashAndMilesOffersVH(ItemOptionCmOffersBinding binding) {
        super(binding);
    }

    @Override
    public void bind(CMOffersModel item, int position) {
        super.bind(item, position);

        this.position = position;
        this.viewModel = item;

        // A non-selectable offer gets the gray background and a disabled radio. A selectable one
        // is white, and turns blue and checked only when its model is selected.
        if (!item.isOfferSelectable()) {
            getBinding().itemCmCvContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_soft));
            getBinding().itemCmRbSelect.setEnabled(false);
            selectable = false;

        } else {
            selectable = true;

            getBinding().itemCmCvContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
            getBinding().itemCmRbSelect.setEnabled(true);

            if (item.isSelected()) {
                getBinding().itemCmRbSelect.setChecked(true);
                getBinding().itemCmCvContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_blue_soft));
            } else {
                getBinding().itemCmRbSelect.setChecked(false);
                getBinding().itemCmCvContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // The cash amount is formatted here only to test the character three places from the end.
        // A formatted amount shorter than three characters would throw
        // StringIndexOutOfBoundsException.
        SpannableString testByt = PriceUtil.getSpannableAmount(new THYFare(item.getCurrency(), null, item.getCashTotal()));
        String testValue = String.valueOf(testByt.charAt(testByt.length() - 3));
        // For any currency but JPY, a dot in that position picks the Miles-label format with comma
        // grouping; otherwise PriceUtil formats the miles as a MILE fare. JPY always uses the
        // Miles-label format.
        if (!new THYFare(item.getCurrency(), null, item.getCashTotal()).getCurrencyCode().equals("jpy".toUpperCase())) {
            if (testValue.equals(".")) {
                spannableStringBuilder.append(new SpannableString(Utils.getDotedString(String.valueOf(item.getMileTotal()), ",") + " " + Strings.getString(R.string.Miles) + " + "));
            } else {
                spannableStringBuilder.append(new SpannableString(PriceUtil.getSpannableAmount(new THYFare("MILE", null, item.getMileTotal())) + " + "));
            }
        } else {
            spannableStringBuilder.append(new SpannableString(Utils.getDotedString(String.valueOf(item.getMileTotal()), ",") + " " + Strings.getString(R.string.Miles) + " + "));
        }

        // The cash amount goes after the trailing plus sign of the miles part, so the title has
        // the form miles + cash.
        spannableStringBuilder.append(PriceUtil.getSpannableAmount(new THYFare(item.getCurrency(), null, item.getCashTotal())));
        getBinding().itemCmTvTitle.setText(SpannableString.valueOf(spannableStringBuilder));
        onClickItem();
    }

    private void onClickItem() {
        getBinding().itemCmCvContainer.setOnClickListener(v -> {
            if (selectable)
                BusProvider.post(new CMOfferClickEvent(viewModel, position));
        });

        getBinding().itemCmRbSelect.setOnClickListener(v -> {
            if (selectable)
                BusProvider.post(new CMOfferClickEvent(viewModel, position));

        });
    }
}
