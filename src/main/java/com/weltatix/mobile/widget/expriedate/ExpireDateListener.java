package com.weltatix.mobile.widget.expriedate;

/**
 * Receives the month (two digits) and year chosen in an expiry date dialog.
 */
public interface ExpireDateListener {

    void onExpireDateSelected(String month, String year);
}
