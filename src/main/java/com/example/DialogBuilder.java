package com.example;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The SDK's alert dialogs; the two-argument form starts with a title.
 */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }

    public DialogBuilder(Context context, String title) {
        super(context);
        setTitle(title);
    }
}
