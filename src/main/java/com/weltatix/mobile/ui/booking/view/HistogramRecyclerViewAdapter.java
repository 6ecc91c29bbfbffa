/*
 * Shows one CVDateAndPrice view per daily price and tracks which one matches the selected date. On
 * bind, a row is marked active when DateUtil.getCompareDates reports its date equal to
 * selectedDate, and that position is stored in selectedDateIndex. A click goes from the view
 * holder back to this adapter. When enabled, the adapter reports the new date to the listener and
 * moves the highlight; when disabled, it only reports that the tab is disabled. setListener must
 * be called before the first click, since the listener is used without a null check.
 */
package com.weltatix.mobile.ui.booking.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.network.responses.model.THYDailyPrice;
import com.weltatix.mobile.ui.booking.util.model.DateSelectionItem;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.interfaces.OnHistogramItemViewHolderClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class HistogramRecyclerViewAdapter extends RecyclerView.Adapter<HistogramRecyclerViewAdapter.HistogramItemViewHolder>
        implements OnHistogramItemViewHolderClickListener {

    private Context context;
    private ArrayList<THYDailyPrice> prices;
    private HistogramRecyclerViewAdapterListener listener;
    private Date selectedDate;
    /**
     * Position of the row whose date matches selectedDate; it stays 0 until a match is found and
     * is updated on every bind of a matching row.
     */
    private int selectedDateIndex;
    /**
     * When true, clicks still change selectedDate but are reported through onTabDisabled instead
     * of selecting the row.
     */
    private boolean isDisabled = false;

    public HistogramRecyclerViewAdapter(Context context, ArrayList<THYDailyPrice> times, Date selectedDate) {
        this.context = context;
        this.prices = times;
        this.selectedDate = selectedDate;
        handleSelectedDateIndex();
    }

    @Override
    public HistogramItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code rather than inflated, so every item view is a CVDateAndPrice,
        // which the view holder's constructor cast relies on.
        CVDateAndPrice dateAndPrice = new CVDateAndPrice(context);
        return new HistogramItemViewHolder(dateAndPrice);
    }

    @Override
    public void onBindViewHolder(HistogramItemViewHolder holder, int position) {
        boolean isActive = DateUtil.getCompareDates(prices.get(position).getDate(), selectedDate) == 0;
        if (isActive)
            selectedDateIndex = position;
        holder.bind(prices.get(position), isActive, position);
        // The adapter registers itself on every bind, so recycled holders always route clicks back
        // here.
        holder.setListener(this);
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    @Override
    public void onHistogramItemViewHolderClick(RecyclerView.ViewHolder viewHolder)
    {
        HistogramItemViewHolder histogramItemViewHolder = ((HistogramItemViewHolder) viewHolder);
        // selectedDate is updated before the disabled check, so even a rejected click changes
        // which date later binds treat as active.
        selectedDate = histogramItemViewHolder.getDateAndPrice().getDate();
        if (!isDisabled()) {
            listener.onDateSelected(selectedDate, histogramItemViewHolder.getItemPosition(), histogramItemViewHolder.getDateAndPrice().getWidth());
            // The clicked row is highlighted directly, then the old index is rebound. Because
            // selectedDate has already moved, that rebind marks the old row passive.
            // selectedDateIndex is updated only after the notify, so the old position is the one
            // refreshed.
            histogramItemViewHolder.getDateAndPrice().setActive();
            notifyItemChanged(selectedDateIndex);
            selectedDateIndex = histogramItemViewHolder.getItemPosition();
        }else{
            listener.onTabDisabled(selectedDate);
        }
    }

    /**
     * Scans the whole list, so with duplicate dates the last match wins; with no match the
     * previous index is kept.
     */
    public void handleSelectedDateIndex() {
        for (int i = 0; i < prices.size(); i++) {
            if (DateUtil.getCompareDates(prices.get(i).getDate(), selectedDate) == 0) {
                selectedDateIndex = i;
            }
        }
    }

    public int getSelectedDateIndex() {
        return selectedDateIndex;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setListener(HistogramRecyclerViewAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Recomputes the index against the new list but issues no notify call.
     */
    public void setPrices(ArrayList<THYDailyPrice> prices) {
        this.prices = prices;
        handleSelectedDateIndex();
    }

    /**
     * Only stores the date; the index and the visible highlight change on the next bind or
     * setPrices.
     */
    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public interface HistogramRecyclerViewAdapterListener {
        void onDateSelected(Date date, int position, int width);
        void onTabDisabled(Date date);
    }

    public class HistogramItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CVDateAndPrice dateAndPrice;
        private OnHistogramItemViewHolderClickListener listener;
        private int position;

        public HistogramItemViewHolder(View itemView) {
            super(itemView);
            dateAndPrice = (CVDateAndPrice) itemView;
        }

        @Override
        public void onClick(View v) {
            listener.onHistogramItemViewHolderClick(this);
        }

        /**
         * Converts the price into a DateSelectionItem, with the date moved to midnight and the
         * rate scaled to a whole number by truncation, e.g. a rate of 0.456 becomes 45.
         */
        public void bind(THYDailyPrice dailyPrice, boolean isActive, int position) {
            DateSelectionItem item = new DateSelectionItem();
            Calendar cal = Calendar.getInstance();
            cal.setTime(dailyPrice.getDate());
            DateUtil.setToMidnight(cal);
            item.setDate(cal);
            item.setCheapestDay(dailyPrice.isCheapestDay());
            item.setPriceRate((int) (dailyPrice.getRate() * 100));
            dateAndPrice.setDateAndPriceRate(item);
            dateAndPrice.setOnClickListener(this);
            if (isActive)
                dateAndPrice.setActive();
            else
                dateAndPrice.setPassive();
            // The position captured here is what a click reports, so it reflects the last bind
            // rather than any later move of the item.
            this.position = position;
        }

        public CVDateAndPrice getDateAndPrice() {
            return dateAndPrice;
        }

        public int getItemPosition() {
            return position;
        }

        public void setListener(OnHistogramItemViewHolderClickListener listener) {
            this.listener = listener;
        }
    }
}
