/*
 * Renders one day of a price histogram: date labels, a price, and an active or passive look with
 * an underline. Each bind also builds a DateSelectionItem from the day's calendar and price. A tap
 * passes the whole holder to the listener, which can then read that item and the parent layout
 * through the two getters.
 */
package com.weltatix.mobile.adapter.recycler.viewholder;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.databinding.CvBookingDateBinding;
import com.weltatix.mobile.network.responses.model.THYDailyPrice;
import com.weltatix.mobile.ui.booking.util.model.DateSelectionItem;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.interfaces.OnHistogramItemViewHolderClickListener;

public class HistogramItemVH extends BindableViewHolder<CvBookingDateBinding, THYDailyPrice> implements View.OnClickListener {

    private DateSelectionItem dateItem;
    /**
     * Overwritten by the constructor, and false hides the price label with GONE on every bind.
     */
    private boolean showPrices = true;
    private Context context;
    private OnHistogramItemViewHolderClickListener listener;

    public HistogramItemVH(CvBookingDateBinding binding, OnHistogramItemViewHolderClickListener listener, boolean showPrice) {
        super(binding);
        // Colours are read from the application's base context, not from the item view's context.
        this.context = THYApp.getInstance().getBaseContext();
        this.listener = listener;
        showPrices = showPrice;
    }

    @Override
    public void bind(THYDailyPrice dailyPrice, int position) {
        // A new item is built on each bind, so getDateItem matches the day this recycled holder
        // currently shows.
        dateItem = new DateSelectionItem();
        dateItem.setDate(dailyPrice.getCalendar());
        dateItem.setPrice(dailyPrice.getPrice());

        getBinding().dateWidgetTvDateDay.setText(dailyPrice.getDay());
        getBinding().dateWidgetTvDateMonth.setText(dailyPrice.getDayShort());
        getBinding().dateWidgetTvDateYear.setText(dailyPrice.getMonthShort());
        getBinding().dateWidgetTvPrice.setText(PriceUtil.getSpannableAmount(dailyPrice.getPrice()));

        // Active days get blue text and a visible underline. Passive days get grey text and an
        // INVISIBLE underline, which keeps the underline's space in the layout.
        if (dailyPrice.isActive())
            setActive();
        else
            setPassive();

        getBinding().dateWidgetTvPrice.setVisibility(showPrices ? View.VISIBLE : View.GONE);

        // The holder itself is the click listener, and the same object is set again on each bind.
        getBinding().dateWidgetClParent.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        listener.onHistogramItemViewHolderClick(this);
    }

    private void setActive() {
        getBinding().dateWidgetTvPrice.setTextColor(context.getResources().getColor(R.color.blue_selected));
        getBinding().dateWidgetTvDateDay.setTextColor(context.getResources().getColor(R.color.blue_selected));
        getBinding().dateWidgetTvDateMonth.setTextColor(context.getResources().getColor(R.color.blue_selected));
        getBinding().dateWidgetTvDateYear.setTextColor(context.getResources().getColor(R.color.blue_selected));
        getBinding().dateWidgetIvUnderline.setVisibility(View.VISIBLE);
    }

    private void setPassive() {
        getBinding().dateWidgetTvPrice.setTextColor(context.getResources().getColor(R.color.gray_dark));
        getBinding().dateWidgetTvDateDay.setTextColor(context.getResources().getColor(R.color.gray_dark));
        getBinding().dateWidgetTvDateMonth.setTextColor(context.getResources().getColor(R.color.gray_dark));
        getBinding().dateWidgetTvDateYear.setTextColor(context.getResources().getColor(R.color.gray_dark));
        getBinding().dateWidgetIvUnderline.setVisibility(View.INVISIBLE);
    }

    public ConstraintLayout getClParent() {
        return getBinding().dateWidgetClParent;
    }

    /**
     * Null until the first bind.
     */
    public DateSelectionItem getDateItem() {
        return dateItem;
    }
}
