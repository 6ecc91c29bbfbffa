/*
 * Shows a date as three separately styled text parts: day, short month name and year. Construction
 * inflates the layout, fills the parts with today's date from the app data and then, when XML
 * attributes are given, applies a text size style, font and color to each part. Callers later
 * change the date through setCalendar and recolor the parts with the color setters.
 */
package com.weltatix.mobile.widget.flightdate;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.widget.TTextView;

import java.util.Calendar;

public class TFlightDateView extends RelativeLayout {

    private TTextView tvDateDay, tvDateMonth, tvDateYear;
    private FontType defaultFont = FontType.EXTRA_BOLD;

    public TFlightDateView(Context context) {
        super(context);
        init(null);
    }

    public TFlightDateView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(attrs);
    }

    public TFlightDateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // In the layout editor init stops before inflating, so the three text view fields stay
        // null there.
        if (isInEditMode())
            return;

        final TypedArray baseTextArray;
        final TypedArray dateSizeArray;
        final TypedArray dateArray;
        View.inflate(getContext(), R.layout.widget_dateview, this);

        tvDateDay = (TTextView) findViewById(R.id.dateWidget_tvDateDay);
        tvDateMonth = (TTextView) findViewById(R.id.dateWidget_tvDateMonth);
        tvDateYear = (TTextView) findViewById(R.id.dateWidget_tvDateYear);
        // Month text is upper-cased on display whatever case DateUtil returns.
        tvDateMonth.setAllCaps(true);

        // Today's date is shown until a caller passes another Calendar to setCalendar.
        setCalendar(THYAppData.getInstance().getTodayCalendar());

        if (attrs != null) {
            baseTextArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseTextStyle);
            dateSizeArray = getContext().obtainStyledAttributes(attrs, R.styleable.DateSizeWidget);
            dateArray = getContext().obtainStyledAttributes(attrs, R.styleable.DateWidget, 0, 0);
            try {
                // Attributes are read by their position in each styleable array; the day defaults
                // to the largest text style and month and year to the normal one.
                int day = dateSizeArray.getResourceId(0, R.style.TextXXXLarge);
                int dayFont = baseTextArray.getInt(7, defaultFont.getIndex());
                tvDateDay.setTextAppearance(day, FontType.parse(dayFont));

                int month = dateSizeArray.getResourceId(1, R.style.TextNormal);
                int monthFont = baseTextArray.getInt(5, defaultFont.getIndex());
                tvDateMonth.setTextAppearance(month, FontType.parse(monthFont));
                tvDateMonth.setMaxLines(1);
                // The BOLD typeface is set after setTextAppearance, so it replaces the typeface
                // that setTextAppearance applied from the month font attribute.
                tvDateMonth.setTypeface(TypeFaces.getFont(getContext(), FontType.BOLD));

                int year = dateSizeArray.getResourceId(2, R.style.TextNormal);
                int yearFont = baseTextArray.getInt(6, defaultFont.getIndex());
                tvDateYear.setTextAppearance(year, FontType.parse(yearFont));
                tvDateYear.setMaxLines(1);
                tvDateYear.setTypeface(TypeFaces.getFont(getContext(), FontType.BOLD));

                // A result of -1 means the attribute was not found, and month and year keep their
                // current colors.
                int nameColor = dateArray.getColor(2, -1);
                if (nameColor != -1)
                    setNameColor(nameColor);

                // Defaults to the text_blue color resource when the attribute is absent.
                setTextColor(dateArray.getColor(3, getResources().getColor(R.color.text_blue)));
            } finally {
                // The TypedArrays are recycled in finally so they are released even if applying a
                // style throws.
                baseTextArray.recycle();
                dateSizeArray.recycle();
                dateArray.recycle();
            }
        }
    }

    /**
     * Each part is formatted separately by DateUtil from the same Calendar.
     */
    public void setCalendar(Calendar calendar) {
        tvDateDay.setText(DateUtil.getDay(calendar));
        tvDateMonth.setText(DateUtil.getMonthShort(calendar));
        tvDateYear.setText(DateUtil.getYear(calendar));
    }

    /**
     * Colors only the month and year; the day keeps its own color.
     */
    public void setNameColor(int nameColor) {
        tvDateMonth.setTextColor(nameColor);
        tvDateYear.setTextColor(nameColor);
    }

    public void setTextColor(int textColor) {
        tvDateDay.setTextColor(textColor);
        tvDateMonth.setTextColor(textColor);
        tvDateYear.setTextColor(textColor);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the view's resources.
     */
    public void setColor(int color) {
        tvDateDay.setTextColor(getResources().getColor(color));
        tvDateMonth.setTextColor(getResources().getColor(color));
        tvDateYear.setTextColor(getResources().getColor(color));
    }
}
