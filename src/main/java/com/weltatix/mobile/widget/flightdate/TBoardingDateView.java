/*
 * Shows a date split into separate day, local month, English month and year text views. The init
 * method inflates the layout, binds the four views, fills them from the calendar held by
 * WebInfoManager and then applies a text color read from the DateWidget attributes. The
 * setCalendar and setTextColor methods can be called later to update the views, but they rely on
 * init having bound them first.
 */
package com.weltatix.mobile.widget.flightdate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weltatix.mobile.R;

import shared.core.app.Styleable;
import shared.core.app.manager.WebInfoManager;
import shared.core.app.util.DateUtil;
import shared.core.app.util.LanguageManager;

import java.util.Calendar;
import java.util.Locale;

public class TBoardingDateView extends RelativeLayout {
    public TextView dayView;
    public TextView localMonthView;
    public TextView foreignMonthView;
    public TextView yearView;

    public TBoardingDateView(Context context) {
        super(context);
        init(null);
    }

    public TBoardingDateView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(attrs);
    }

    public TBoardingDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        // In the layout editor preview nothing is inflated, so the four view fields stay null
        // there.
        if (isInEditMode())
            return;

        inflate(getContext(), R.layout.widget_boarding_dateview, this);
        dayView = (TextView) findViewById(R.id.dateWidget_tvDateDay);
        localMonthView = (TextView) findViewById(R.id.dateWidget_tvDateMonthLocal);
        foreignMonthView = (TextView) findViewById(R.id.dateWidget_tvDateMonthForeing);
        yearView = (TextView) findViewById(R.id.dateWidget_tvDateYear);

        localMonthView.setAllCaps(true);
        foreignMonthView.setAllCaps(true);

        // The initial date comes from the shared WebInfoManager calendar, so a freshly built view
        // shows that date until setCalendar is called again.
        setCalendar(WebInfoManager.getInstance().getCalendar());

        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.DateWidget, 0, 0);
        // index 3 of the DateWidget styleable holds the text color
        int color = a.getColor(3, getResources().getColor(R.color.black));
        // Recycling returns the TypedArray to the system, so it must come after the color has been
        // read.
        a.recycle();
        setTextColor(color);
    }

    public void setCalendar(Calendar cal) {
        dayView.setText(DateUtil.getDay(cal));
        localMonthView.setText(DateUtil.getLocalMonth(cal));
        // The second month view always gets the English name, whatever the app language is.
        foreignMonthView.setText(DateUtil.getMonthInLocale(cal, Locale.ENGLISH));
        yearView.setText(DateUtil.getYear(cal));

        // With English active, both month views would show the same name, so the second one is
        // hidden.
        if (LanguageManager.getInstance().isEnglish()) {
            foreignMonthView.setVisibility(View.GONE);
        }
    }

    public void setTextColor(int c) {
        dayView.setTextColor(c);
        localMonthView.setTextColor(c);
        foreignMonthView.setTextColor(c);
        yearView.setTextColor(c);
    }
}
