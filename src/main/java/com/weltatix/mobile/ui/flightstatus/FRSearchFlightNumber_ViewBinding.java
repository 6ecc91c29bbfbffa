/*
 * Butter Knife binding for FRSearchFlightNumber. The constructor fills the fragment's public view
 * fields from the inflated layout and routes clicks on the date row to onClickedDate; unbind nulls
 * those fields and detaches the click listener. Required views fail the lookup when missing, while
 * the calendar picker is optional and stays null if absent.
 */
package com.weltatix.mobile.ui.flightstatus;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.squareup.timessquare.CalendarPickerView;
import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

public class FRSearchFlightNumber_ViewBinding implements Unbinder {
    private FRSearchFlightNumber target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View rlDateRootView;

    public FRSearchFlightNumber_ViewBinding(final FRSearchFlightNumber target, View source) {
        this.target = target;

        target.etFlightNumber = Utils.findRequiredViewAsType(source, R.id.frFlightNumber_etFlightNumber, "field 'etFlightNumber'", EditText.class);
        target.tvDateLabel = Utils.findRequiredViewAsType(source, R.id.frFlightNumber_tvDateLabel, "field 'tvDateLabel'", TextView.class);
        target.tvFlightCode = Utils.findRequiredViewAsType(source, R.id.frFlightNumber_tvFlightCode, "field 'tvFlightCode'", TTextView.class);
        View view = Utils.findRequiredView(source, R.id.frFlightNumber_dateRoot, "field 'rlDateRoot' and method 'onClickedDate'");
        target.rlDateRoot = Utils.castView(view, R.id.frFlightNumber_dateRoot, "field 'rlDateRoot'", RelativeLayout.class);
        rlDateRootView = view;
        // A debouncing listener drops rapid repeated taps, so one burst toggles the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedDate();
            }
        });
        target.fdvDate = Utils.findRequiredViewAsType(source, R.id.frFlightNumber_fdvDate, "field 'fdvDate'", TFlightDateView.class);
        // Optional lookup: a layout without the picker leaves the field null instead of failing.
        target.calendarPickerView = Utils.findOptionalViewAsType(source, R.id.frFlightNumber_calendarPickerView, "field 'calendarPickerView'", CalendarPickerView.class);
    }

    @Override
    public void unbind() {
        FRSearchFlightNumber target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFlightNumber = null;
        target.tvDateLabel = null;
        target.tvFlightCode = null;
        target.rlDateRoot = null;
        target.fdvDate = null;
        target.calendarPickerView = null;

        rlDateRootView.setOnClickListener(null);
        rlDateRootView = null;
    }
}
