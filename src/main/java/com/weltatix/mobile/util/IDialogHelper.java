package com.weltatix.mobile.util;

import android.app.Dialog;

/**
 * Button callbacks of a two-button message dialog.
 */
public interface IDialogHelper {
    void onPositiveClick(Dialog dialog);

    void onNegativeClick(Dialog dialog);

    void onDismiss(Dialog dialog, int which);

    void onCancelButton();
}
