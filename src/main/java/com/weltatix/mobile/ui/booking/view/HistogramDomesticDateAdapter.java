/*
 * Feeds a RecyclerView of data-bound date cells built from a list of daily prices, and passes cell
 * clicks on to a date listener. Each view holder is created from the binding, with this adapter as
 * its click handler and the shared showPrices flag. A click reads the cell's date and drops it if
 * it lies past DateUtil's selectable maximum. Otherwise it reports the date, the adapter position
 * and the cell's parent width. The prices field and the base adapter's items are kept as the same
 * list, and getItemCount reads the field.
 */
package com.weltatix.mobile.ui.booking.view;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.base.RecyclerViewBaseAdapter;
import com.weltatix.mobile.adapter.recycler.viewholder.HistogramItemVH;
import com.weltatix.mobile.databinding.CvBookingDateBinding;
import com.weltatix.mobile.network.responses.model.THYDailyPrice;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.interfaces.HistogramDateAdapterListener;
import com.weltatix.mobile.util.interfaces.OnHistogramItemViewHolderClickListener;

import java.util.ArrayList;
import java.util.Date;

public class HistogramDomesticDateAdapter extends RecyclerViewBaseAdapter<THYDailyPrice, HistogramItemVH> implements OnHistogramItemViewHolderClickListener
{
    private HistogramDateAdapterListener listener;
    /**
     * Defaults to true when the one-argument constructor is used; the same value is handed to
     * every view holder created afterwards.
     */
    private Boolean showPrices = true;
    /**
     * Kept alongside the base adapter's items because getItemCount and getSelectedDateIndex read
     * this field, not the base list.
     */
    private ArrayList<THYDailyPrice> prices;

    public HistogramDomesticDateAdapter(ArrayList<THYDailyPrice> prices)
    {
        super(prices);
        this.prices = prices;
    }
    public HistogramDomesticDateAdapter(ArrayList<THYDailyPrice> prices, Boolean showPrices)
    {
        super(prices);
        this.prices = prices;
        this.showPrices = showPrices;
    }
    @Override
    public int getItemCount()
    {
        return prices.size();
    }
    
    @Override
    public HistogramItemVH getViewHolder(ViewDataBinding binding, int viewType)
    {
        return new HistogramItemVH((CvBookingDateBinding) binding, this,showPrices);
    }
    
    @Override
    public void onHistogramItemViewHolderClick(RecyclerView.ViewHolder viewHolder)
    {
        HistogramItemVH order = (HistogramItemVH) viewHolder;
        Date cal = order.getDateItem().getDate().getTime();
        // Clicks made before setListener is called, or on dates past the maximum, end here without
        // any callback.
        if(listener != null && dateAvailable(cal))
            listener.onDateSelected(cal, viewHolder.getAdapterPosition(),  order.getClParent().getWidth());
    }
    
    /**
     * Returns true on or before the selectable maximum; equals is an exact millisecond match, so a
     * date one millisecond past the maximum is rejected.
     */
    private boolean dateAvailable(Date cal) {
        return cal.before(DateUtil.getSelectableMaxDate().getTime()) || cal.equals(DateUtil.getSelectableMaxDate().getTime());
    }
    
    /**
     * Returns the position of the first active price. With none active the loop runs to the end
     * and the result equals the list size, e.g. 3 for three inactive days, and 0 for an empty
     * list.
     */
    public int getSelectedDateIndex()
    {
        int index = 0;
        for(THYDailyPrice tDailyPrice : prices)
        {
            if(tDailyPrice.isActive())
            {
                break;
            }
            index++;
        }
        return index;
    }
    
    public void setListener(HistogramDateAdapterListener listener)
    {
        this.listener = listener;
    }
    
    public void setPrices(ArrayList<THYDailyPrice> days)
    {
        // Both the base items and the local field are replaced so that the item count and the
        // selected index follow the new list.
        setItems(days);
        prices = days;
    }
    
    @Override
    public int getItemLayoutId(int viewType)
    {
        return R.layout.cv_booking_date;
    }
    
    @Override
    public HistogramItemVH getViewHolder(View view, int viewType)
    {
        return null;
    }
    
    @Override
    public boolean isBindingEnable()
    {
        return true;
    }
    
    /**
     * This method must be overridden with true for split screens
     *
     * @return is screen splitted
     */
    @Override
    public boolean isSplitScreen()
    {
        return true;
    }
    
    /**
     * Decides count of lines in split screen
     *
     * @return the number of split screen
     */
    @Override
    public int splitScreenCount()
    {
        return 3;
    }
}
