/*
 * Marks chosen days on a times-square calendar. The constructor turns each given date into a
 * dd-MM-yyyy string and keeps it in a set, and decorate, called for each cell, sets the day number
 * bold when the cell's date is in that set and light otherwise.
 */
package com.weltatix.mobile.ui.reissue.util;

import android.content.Context;
import android.widget.TextView;

import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.enums.FontType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

public class IRRDateDecorator implements CalendarCellDecorator {

    private HashSet<String> dateSet;
    private Context mContext;

    public IRRDateDecorator(Context context, ArrayList<Date> dates){
        this.mContext = context;
        this.dateSet = new HashSet<>();

        if (dates != null && !dates.isEmpty()) {
            for (Date date : dates) {
                // Keying by the formatted day drops the time of day, so 10:00 and 18:30 on the
                // same date match one entry; a null or empty list leaves every cell light.
                dateSet.add(DateUtil.dateToString(date, "dd-MM-yyyy"));
            }
        }
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        if (cellView == null || cellView.getDayOfMonthTextView() == null)
            return;

        String d = DateUtil.dateToString(date, "dd-MM-yyyy");
        TextView textView = cellView.getDayOfMonthTextView();
        if (dateSet.contains(d)) {
            textView.setTypeface(TypeFaces.getFont(mContext, FontType.BOLD));
        } else {
            textView.setTypeface(TypeFaces.getFont(mContext, FontType.LIGHT));
        }
    }
}
