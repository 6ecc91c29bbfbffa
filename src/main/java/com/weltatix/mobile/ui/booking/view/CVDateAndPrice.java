/*
 * A single date cell for the booking date tabs. It shows a day number, a short day name and a
 * short month from a DateSelectionItem, plus a price bar whose height scales with the item's price
 * rate. setDateAndPriceRate stores the item, fills the labels, animates the bar, then applies
 * either the no-data look or the passive look. After that the tab host calls setActive and
 * setPassive as the selection changes, and the isNoDataEnable flag keeps those calls from
 * recolouring the bar of a day that has no price.
 */
package com.weltatix.mobile.ui.booking.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.ui.booking.util.model.DateSelectionItem;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.ResizeAnimation;

import java.util.Date;

public class CVDateAndPrice extends LinearLayout
{

    private int defaultHeight;
    private DateSelectionItem item;
    private TextView tvDateDay;
    private TextView tvDateMonth;
    private TextView tvDateYear;
    private View viPriceRate;
    /**
     * True only when the current item has price rate 0 and awardTicket is false; while it is true,
     * setPassive does nothing and setActive leaves the bar gray.
     */
    private boolean isNoDataEnable = false;
    private boolean isEnableTab = true;
    /**
     * Read inside setDateAndPriceRate, so it has to be set before that call to affect how a zero
     * rate is shown.
     */
    private boolean awardTicket = false;

    public CVDateAndPrice(Context context)
    {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.cv_booking_dateandprice, this);

        // The cell width is one fifth of the first value returned by DeviceUtil.getScreenSize, and
        // its height fills the parent.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DeviceUtil.getScreenSize(view.getContext())[0] / 5, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(param);

        viPriceRate = findViewById(R.id.dateWidget_viPriceRate);
        tvDateDay = findViewById(R.id.dateWidget_tvDateDay);
        tvDateMonth = findViewById(R.id.dateWidget_tvDateMonth);
        tvDateYear = findViewById(R.id.dateWidget_tvDateYear);

        // Bar height in pixels for a price rate of 100; setDateAndPriceRate scales it down by the
        // rate.
        defaultHeight = getResources().getDimensionPixelOffset(R.dimen.date_price_rate_view_default_height);

    }

    /**
     * Needs item to be set; it reads all three labels from the item's Calendar.
     */
    private void setCalendar()
    {
        tvDateDay.setText(DateUtil.getDay(item.getDate()));
        tvDateMonth.setText(DateUtil.getDayShort(item.getDate()));
        tvDateYear.setText(DateUtil.getMonthShort(item.getDate()));
    }

    private void setDateTextColor(int color)
    {
        tvDateDay.setTextColor(color);
        tvDateMonth.setTextColor(color);
        tvDateYear.setTextColor(color);
    }

    /**
     * Returns null until setDateAndPriceRate has run; otherwise it returns the item's Calendar as
     * a Date, which CustomTabLayout uses as its map key and when matching dates.
     */
    public Date getDate()
    {
        if (item == null)
        {
            return null;
        }
        else
        {
            return item.getDate().getTime();
        }
    }

    public boolean isEnableTab()
    {
        return isEnableTab;
    }

    public void setEnableTab(boolean enableTab)
    {
        isEnableTab = enableTab;
    }

    /**
     * The text always turns blue; the bar turns blue only when the day has price data.
     */
    public void setActive()
    {
        setDateTextColor(getResources().getColor(R.color.text_blue));

        if (!isNoDataEnable)
        {
            viPriceRate.setBackgroundColor(getResources().getColor(R.color.blue));
        }
    }

    public void setAwardTicket(boolean awardTicket)
    {
        this.awardTicket = awardTicket;
    }

    public void setDateAndPriceRate(DateSelectionItem item)
    {
        this.item = item;

        setCalendar();

        // The rate is a percentage of defaultHeight, computed with integer division, e.g. rate 45
        // with defaultHeight 80 gives 3600 / 100 = 36 pixels; a rate of 0 collapses the bar.
        int height = ((item.getPriceRate() * defaultHeight) / 100);
        // Animates from the bar's current height to the new one; fill-after keeps the end state
        // once the animation finishes.
        ResizeAnimation resizeAnimation = new ResizeAnimation(viPriceRate, viPriceRate.getHeight(), height);
        resizeAnimation.setFillAfter(true);

        viPriceRate.startAnimation(resizeAnimation);

        if(item.getPriceRate() == 0)
        {
            // On an award ticket a zero rate is not treated as missing data, so the flag stays
            // false and later setActive or setPassive calls still recolour the bar; the soft gray
            // look is applied now either way.
            isNoDataEnable = !awardTicket;
            setNoData();
        }
        else
        {
            isNoDataEnable = false;
            setPassive();
        }
    }

    /**
     * Applies soft gray text and a soft gray bar without touching isNoDataEnable.
     */
    public void setNoData()
    {
        setDateTextColor(getResources().getColor(R.color.text_soft_gray));
        viPriceRate.setBackgroundColor(getResources().getColor(R.color.gray_soft));
    }

    /**
     * Does nothing for a no-data day, so a deselected empty day keeps its gray look. The cheapest
     * day gets a dark bar and every other day a soft gray bar, with soft gray text in both cases.
     */
    public void setPassive()
    {
        if (!isNoDataEnable)
        {
            if (item.isCheapestDay())
            {
                setDateTextColor(getResources().getColor(R.color.gray_soft));
                viPriceRate.setBackgroundColor(getResources().getColor(R.color.gray_extra_dark));
            }
            else
            {
                setDateTextColor(getResources().getColor(R.color.gray_soft));
                viPriceRate.setBackgroundColor(getResources().getColor(R.color.gray_soft));
            }
        }
    }

}
