/*
 * Lets the user pick a card expiry month and year on two wheels shown as a bottom dialog, and
 * reports the choice to an ExpireDateListener. onCreate builds both wheels and preselects either a
 * passed month and year or next month of the current year. While the wheels turn, onChanged moves
 * the other wheel when the pair lands on an earlier month of the current year. The OK button
 * passes a two-digit month and the year to the listener, and cancel only dismisses.
 * showAsBottomDialog opens it and also sizes the window.
 */
package com.weltatix.mobile.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.logger.L;
import com.weltatix.mobile.widget.expriedate.ExpireDateListener;
import com.weltatix.mobile.widget.expriedate.OnWheelChangedListener;
import com.weltatix.mobile.widget.expriedate.OnWheelClickedListener;
import com.weltatix.mobile.widget.expriedate.SpinnerWheelAdapter;
import com.weltatix.mobile.widget.expriedate.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CreditCardExpireDateDialog extends Dialog implements View.OnClickListener, OnWheelChangedListener, OnWheelClickedListener {

    private WheelView monthPicker, yearPicker;

    private Calendar calendar;

    /**
     * selectedMonthIndex is a position in the month wheel's list and currentMonth is the value
     * parsed from that list. currentYear is the first year of the year wheel, so year wheel index
     * i means currentYear + i.
     */
    private int selectedMonthIndex = 0, currentMonth, currentYear;
    private ExpireDateListener expireDateListener;
    private String monthSelected;
    private String yearSelected;
    public CreditCardExpireDateDialog(Context context, ExpireDateListener expireDateListener) {
        super(context, R.style.Dialog_Fragment_EnableDim);
        this.expireDateListener = expireDateListener;
    }

    public CreditCardExpireDateDialog(Context context, ExpireDateListener expireDateListener,  String monthSelected , String yearSelected) {
        super(context, R.style.Dialog_Fragment_EnableDim);
        this.expireDateListener = expireDateListener;
        this.monthSelected = monthSelected;
        this.yearSelected = yearSelected;
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Picking a month earlier than the current calendar month while the current year is
        // selected moves the year wheel to the next year. For example, in May, choosing the third
        // entry gives 3 < 5 and bumps the year.
        if(wheel == monthPicker ) {
            selectedMonthIndex = newValue;
            currentMonth = Integer.parseInt(wheel.getViewAdapter().getValues().get(newValue));
            if (selectedMonthIndex + 1 < calendar.get(Calendar.MONTH) + 1 && Integer.parseInt(yearSelected) == calendar.get(Calendar.YEAR))
                setYearAdapter(Integer.parseInt(yearSelected) + 1);
            wheel.announceForAccessibility(String.valueOf(currentMonth));
        }
        else {
            // A year turn recomputes the year from its offset. If the stored month position then
            // falls before the current month in the current year, the month wheel is rebuilt at
            // the current month.
            yearSelected = "" + (currentYear + newValue);
            if (selectedMonthIndex + 1 < calendar.get(Calendar.MONTH) + 1 && Integer.parseInt(yearSelected) == calendar.get(Calendar.YEAR))
                setMonthAdapter(calendar.get(Calendar.MONTH) + 1);
            wheel.announceForAccessibility(yearSelected);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutCustomSpinner_imOk:
                dismissAndNotify();
                break;
            case R.id.layoutCustomSpinner_imCancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_expire_date_spinner_selection);

        monthPicker = findViewById(R.id.layoutCustomSpinner_wvMonth);
        yearPicker = findViewById(R.id.layoutCustomSpinner_wvYear);




        findViewById(R.id.layoutCustomSpinner_imOk).setOnClickListener(this);
        findViewById(R.id.layoutCustomSpinner_imCancel).setOnClickListener(this);
        findViewById(R.id.layoutCustomSpinner_imOk).setContentDescription(Strings.getString(R.string.Ok));
        findViewById(R.id.layoutCustomSpinner_imCancel).setContentDescription(Strings.getString(R.string.Close));

        int month;

        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);

        // With no preselection, the month passed on is one past the current one. Calendar months
        // start at zero, so in May MONTH is 4, month becomes 5 and the wheel is asked for 6.
        // yearSelected is filled first because setMonthAdapter reads it.
        if(monthSelected == null && yearSelected == null) {
            month = calendar.get(Calendar.MONTH) + 1;
            currentYear = calendar.get(Calendar.YEAR);
            yearSelected = "" + currentYear;
            setMonthAdapter(month + 1);
            setYearAdapter(currentYear);
        } else {
            month = monthSelected != null ? Integer.parseInt(monthSelected) : calendar.get(Calendar.MONTH) + 2;
            // A two-digit year such as "27" is widened to "2027" before parsing.
            if (yearSelected.length() == 2) {
                yearSelected = "20" + yearSelected;
            }
            int year = Integer.parseInt(yearSelected);
            setMonthAdapter(month);
            setYearAdapter(year);
        }
    }

    @Override
    public void onItemClicked(WheelView wheel, int itemIndex) {
        wheel.setCurrentItem(itemIndex);
    }

    /**
     * Hides the soft keyboard of the focused view in the host activity; any failure, such as a
     * context that is not an activity or no focused view, is ignored.
     */
    private void closeKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getContext()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(
                    ((Activity) getContext()).getCurrentFocus().getWindowToken(), 0);
        } catch (Exception ignored) { }
    }

    private void dismissAndNotify() {
        // The month number is the wheel position plus one, and the year is the first wheel year
        // plus the year position, so positions 2 and 3 give month 3 and currentYear + 3.
        setSelection(monthPicker.getCurrentItem() + 1, currentYear + yearPicker.getCurrentItem());
        dismiss();
    }

    /**
     * Pads to two digits with the US locale so the digits stay ASCII; month 3 becomes "03".
     */
    private String formatSelectedMonth(int month) {
        return String.format(Locale.US, "%02d", (month));
    }

    private String getSelectedYear(int year) {
        return String.valueOf(year);
    }

    /**
     * Spans the full screen width and 40 percent of its height, for example 800 of 2000 pixels,
     * pinned to the bottom with a transparent background and a 0.4 dim.
     */
    private void setBottomDialogConfig() {
        int screenWidth = DeviceUtil.getScreenSize(getContext())[0];
        int screenHeight = DeviceUtil.getScreenSize(getContext())[1];

        Window window = getWindow();
        window.setLayout(screenWidth, (int) (0.4f * screenHeight));
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.4f;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Builds the month list for the selected year, finds the position of the requested month in it
     * and selects that position.
     */
    private void setMonthAdapter(int month) {
        ArrayList<String> months = DateUtil.getMonthsFromIndex(yearSelected);
        selectedMonthIndex = DateUtil.getSelectedMonthIndex(months, month);
        currentMonth = Integer.parseInt(months.get(selectedMonthIndex));
        SpinnerWheelAdapter adapter = new SpinnerWheelAdapter(getContext(), months);
        monthPicker.setViewAdapter(adapter);
        monthPicker.setCurrentItem(selectedMonthIndex);
        monthPicker.addClickingListener(this);
        monthPicker.addChangingListener(this);
    }


    private void setSelection(int month, int year) {
        if (expireDateListener != null) {
            expireDateListener.onExpireDateSelected(formatSelectedMonth(month),
                    getSelectedYear(year));
        }
    }

    private void setYearAdapter(int year) {
        ArrayList<String> years = DateUtil.getYears(currentYear, 30);
        // The requested year's offset from the first wheel year becomes the selected position, so
        // currentYear + 1 selects position 1.
        int currentIndex = year - currentYear;
        SpinnerWheelAdapter adapter = new SpinnerWheelAdapter(getContext(), years);
        yearPicker.setViewAdapter(adapter);
        yearPicker.setCurrentItem(currentIndex);
        yearPicker.addClickingListener(this);
        yearPicker.addChangingListener(this);
    }

    public void showAsBottomDialog() {
        // The window is sized after show(). A BadTokenException, raised when the context cannot
        // host a window, is logged instead of crashing.
        try {
            closeKeyboard();
            show();
            setBottomDialogConfig();
        } catch (WindowManager.BadTokenException e) {
            L.e("BadToken", "Use directly an activity as context");
        }
    }
}
