/*
 * Callback with a single method for a dialog's positive click.
 */
package com.weltatix.mobile.util;

public interface OnDialogListener {
    public void onPositiveClicked();
}
