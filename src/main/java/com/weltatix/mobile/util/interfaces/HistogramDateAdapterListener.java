/*
 * Callback from a date histogram adapter for a chosen date with its new and previous tab
 * positions, or for a disabled date.
 */
package com.weltatix.mobile.util.interfaces;

import java.util.Date;

public interface HistogramDateAdapterListener {
    void onDateSelected(Date selectedDate, int selectedTabPos, int previousTabPos);

    void onTabDisabled(Date date);
}
