/*
 * A horizontal TabLayout of CVDateAndPrice cells built from daily prices, with each cell keyed in
 * itemViews by the midnight time of its day. createDateViews rebuilds every tab, while addItems
 * and addLimitedItemsForIRR refresh cells for known days in place and append tabs for new days.
 * The listener set in init colours cells active or passive and reports chosen dates to
 * OnDateSelectedListener, but it skips the first selection after init or a rebuild through
 * isInited. setDisableTabs makes every existing tab swallow touches and report them through
 * onTabDisabled instead.
 */
package com.weltatix.mobile.ui.booking.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.weltatix.mobile.network.responses.model.THYDailyPrice;
import com.weltatix.mobile.ui.booking.util.model.DateSelectionItem;
import com.weltatix.mobile.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * It is UI part for custom Tab layout.
 * Contains creation date tabs by daily price items.
 */

public class CustomTabLayout extends TabLayout
{
    /**
     * The key is the day's midnight time in milliseconds; addItem and selectDate use it to find
     * the cell for a day.
     */
    private HashMap<Long, CVDateAndPrice> itemViews;
    /**
     * Stays false until the first onTabSelected after init or createDateViews, so the automatic
     * selection of the first added tab is not reported as a choice.
     */
    private boolean isInited = false;
    /**
     * Once setDisableTabs sets it, nothing here clears it.
     */
    private boolean isDisable = false;
    /**
     * Handed to each cell before its rate is applied, so zero-rate days on award tickets are not
     * shown as no data.
     */
    private boolean awardTicket = false;
    private OnDateSelectedListener listener;

    public interface OnDateSelectedListener
    {
        void onDateSelected(Date date);

        void onTabDisabled();
    }

    public CustomTabLayout(Context context)
    {
        super(context);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    private void addItem(THYDailyPrice dailyPrice)
    {
        final DateSelectionItem item = new DateSelectionItem();
        Calendar date = Calendar.getInstance();
        date.setTime(dailyPrice.getDate());
        DateUtil.setToMidnight(date);
        item.setDate(date);
        // The rate is scaled by 100 and truncated, e.g. 0.457 becomes 45.
        item.setPriceRate((int) (dailyPrice.getRate() * 100.0));
        item.setCheapestDay(dailyPrice.isCheapestDay());

        // For a day that already has a cell, the cell is re-enabled and its update is deferred
        // with post to the view's message queue.
        CVDateAndPrice dateAndPrice = itemViews.get(date.getTimeInMillis());
        if (dateAndPrice != null)
        {
            dateAndPrice.setEnableTab(true);
            dateAndPrice.post(() -> {
                dateAndPrice.setAwardTicket(awardTicket);
                dateAndPrice.setDateAndPriceRate(item);
            });
        }
        else
        {
            // For a new day, createDateView appends a tab and applies its own item; the rate is
            // then applied again here with the award flag set, and the cell is stored under its
            // midnight key.
            CVDateAndPrice dateView = createDateView(dailyPrice);
            dateView.setAwardTicket(awardTicket);
            dateView.setDateAndPriceRate(item);
            itemViews.put(item.getDate().getTimeInMillis(), dateView);
        }
    }

    /**
     * Builds a separate item from the same price and applies it before any award flag is set. The
     * tab goes at the end, so tab order follows the order the prices arrive.
     */
    private CVDateAndPrice createDateView(THYDailyPrice dailyPrice)
    {
        DateSelectionItem item = new DateSelectionItem();
        Calendar date = Calendar.getInstance();
        date.setTime(dailyPrice.getDate());
        DateUtil.setToMidnight(date);
        item.setDate(date);
        item.setCheapestDay(dailyPrice.isCheapestDay());
        item.setPriceRate((int) (dailyPrice.getRate() * 100.0));

        CVDateAndPrice dateView = new CVDateAndPrice(getContext());
        dateView.setDateAndPriceRate(item);
        TabLayout.Tab tab = newTab();
        tab.setCustomView(dateView);
        addTab(tab);
        return dateView;
    }

    private void init()
    {
        isInited = false;

        if (itemViews == null)
        {
            itemViews = new HashMap<>();
        }

        setOnTabSelectedListener(new OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(final Tab tab)
            {
                final CVDateAndPrice dateView = ((CVDateAndPrice) tab.getCustomView());


                // A selection is reported only when the tabs are not disabled, initialisation has
                // passed and the cell is enabled; otherwise the call just sets isInited, so later
                // selections can be reported.
                if (!isDisable && isInited && dateView.isEnableTab())
                {
                    dateView.setActive();
                    if (listener != null)
                    {
                        listener.onDateSelected(dateView.getDate());
                    }
                }
                else
                {
                    isInited = true;
                }
            }

            @Override
            public void onTabUnselected(Tab tab)
            {
                // Enabled cells go passive when deselected, and setPassive leaves no-data cells
                // unchanged.
                final CVDateAndPrice dateView = ((CVDateAndPrice) tab.getCustomView());

                if (!isDisable && dateView.isEnableTab())
                {
                    ((CVDateAndPrice) tab.getCustomView()).setPassive();
                }
            }

            @Override
            public void onTabReselected(Tab tab)
            {
                final CVDateAndPrice dateView = ((CVDateAndPrice) tab.getCustomView());

                // A reselect repaints the cell active without reporting the date again.
                if (!isDisable && dateView.isEnableTab())
                {
                    ((CVDateAndPrice) tab.getCustomView()).setActive();
                }
            }
        });
    }

    public void addItems(ArrayList<THYDailyPrice> dailyPrices)
    {
        for (THYDailyPrice dailyPrice : dailyPrices)
        {
            addItem(dailyPrice);
        }
    }

    /**
     * Add items between given date range
     *
     * @param DailyPriceList daily prices to filter
     * @param departureDate center of the range
     * @param dateAddPlus days after the departure date
     * @param dateAddMinus days before the departure date
     */
    public void addLimitedItemsForIRR(ArrayList<THYDailyPrice> DailyPriceList, Date departureDate,
                                      int dateAddPlus, int dateAddMinus)
    {
        final Calendar dateBefore = Calendar.getInstance();
        final Calendar dateAfter = Calendar.getInstance();

        dateBefore.setTimeInMillis(departureDate.getTime());
        dateAfter.setTimeInMillis(departureDate.getTime());

        // The window is inclusive. For example, departure on the 10th with minus 3 and plus 3
        // keeps the 7th through the 13th. The lower bound starts at midnight, so a midnight
        // entry on the first day is kept.
        dateBefore.add(Calendar.DAY_OF_YEAR, dateAddMinus * -1);
        DateUtil.setToMidnight(dateBefore);
        // The upper bound keeps the departure time of day rather than midnight, so on the last day
        // only entries up to that time pass.
        dateAfter.add(Calendar.DAY_OF_YEAR, dateAddPlus);

        for (int i = 0; i < DailyPriceList.size(); i++)
        {
            final THYDailyPrice dailyPrice = DailyPriceList.get(i);
            final Calendar currentDate = Calendar.getInstance();
            currentDate.setTimeInMillis(dailyPrice.getDate().getTime());

            // Keeps entries where dateBefore <= date <= dateAfter; the list is scanned whole, so
            // it need not be sorted.
            if (!(currentDate.before(dateBefore) || currentDate.after(dateAfter)))
            {
                addItem(dailyPrice);
            }
        }
    }

    public void createDateViews(ArrayList<THYDailyPrice> Daily)
    {
        // Rebuilds every tab from scratch. isInited is reset, so the automatic selection of
        // the new first tab is swallowed.
        isInited = false;
        // The map is cleared together with the tabs, so addItem and selectDate cannot find cells
        // from the old set.
        itemViews.clear();
        removeAllTabs();

        for (THYDailyPrice dailyPrice : Daily)
        {
            CVDateAndPrice dateView = createDateView(dailyPrice);
            // The key comes from the cell's own date, which createDateView set to midnight, so it
            // matches the keys addItem builds.
            itemViews.put(dateView.getDate().getTime(), dateView);
        }
    }

    public boolean isDisable()
    {
        return isDisable;
    }

    /**
     * A null date is ignored; otherwise the date is taken to midnight and compared with each tab's
     * cell date.
     */
    public void selectDate(Date date)
    {
        if (date == null)
        {
            return;
        }

        Date midnightDate = DateUtil.setToMidnight(date);
        for (int i = 0; i < getTabCount(); i++)
        {
            CVDateAndPrice cvDateAndPrice = (CVDateAndPrice) getTabAt(i).getCustomView();
            if (cvDateAndPrice.getDate() != null && cvDateAndPrice.getDate().compareTo(midnightDate) == 0)
            {
                // getTabAt(i).select() below runs onTabSelected for an enabled tab that is not
                // selected, which reports the date there.
                if (listener != null && !isDisable
                        && (getTabAt(i).isSelected() || !cvDateAndPrice.isEnableTab()))
                {
                    listener.onDateSelected(date);
                }

                // The matching cell is painted active straight from the map, so even a disabled
                // cell looks selected.
                itemViews.get(midnightDate.getTime()).setActive();
                getTabAt(i).select();
                break;
            }
        }
    }

    public void setAwardTicket(boolean awardTicket)
    {
        this.awardTicket = awardTicket;
    }

    public void setDisableTabs()
    {
        isDisable = true;

        // The first child of the TabLayout is used as the tab strip. Each tab view present now
        // gets a touch listener that returns true, so taps never select a tab and only call
        // onTabDisabled; tabs added later get no such listener.
        ViewGroup tabStrip = (LinearLayout) getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++)
        {
            tabStrip.getChildAt(i).setOnTouchListener(new OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    if (listener != null)
                    {
                        listener.onTabDisabled();
                    }
                    return true;
                }
            });
        }
    }

    public void setListener(OnDateSelectedListener listener)
    {
        this.listener = listener;
    }
}
